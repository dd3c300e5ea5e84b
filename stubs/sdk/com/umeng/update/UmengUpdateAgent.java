/*
 * Stand-in for the Umeng update SDK, whose server can't be had here. It answers "no update"
 * (status 1) unless a test's own call to offer() has set an update; a version the user ignored
 * is kept in the app's preferences. A download is only logged (tag UmengUpdateAgent).
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	private static UmengUpdateListener mListener;
	private static UpdateResponse mOffer = null;

	/** For tests: the update the next checks offer, or null for none. */
	public static void offer(UpdateResponse update) {
		mOffer = update;
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		mListener = listener;
	}

	public static void update(Context context) {
		if (mListener != null) {
			mListener.onUpdateReturned(mOffer == null ? 1 : 0, mOffer);
		}
	}

	public static void startDownload(Context context, UpdateResponse update) {
		Log.i("UmengUpdateAgent", "download " + update.version);
	}

	public static void ignoreUpdate(Context context, UpdateResponse update) {
		context.getSharedPreferences("umeng_update", Context.MODE_PRIVATE).edit().putString("ignore", update.version).commit();
	}

	public static boolean isIgnore(Context context, UpdateResponse update) {
		return update.version.equals(context.getSharedPreferences("umeng_update", Context.MODE_PRIVATE).getString("ignore", null));
	}
}

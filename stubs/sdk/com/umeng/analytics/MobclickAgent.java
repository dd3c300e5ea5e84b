/*
 * Stand-in for the Umeng analytics SDK, which can't be had here: it logs each event it is given
 * (tag MobclickAgent) instead of sending it.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
	private static boolean mDebug = false;

	public static void setDebugMode(boolean debug) {
		mDebug = debug;
		Log.i("MobclickAgent", "debug mode " + debug);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.i("MobclickAgent", "event " + eventId + " " + map + (mDebug ? " (debug)" : ""));
	}
}

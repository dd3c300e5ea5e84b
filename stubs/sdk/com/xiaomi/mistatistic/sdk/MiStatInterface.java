/*
 * Stand-in for the Xiaomi statistics SDK, which can't be had here: it logs what it is given
 * (tag MiStatInterface) instead of sending it.
 */
package com.xiaomi.mistatistic.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MiStatInterface {

	public static void initialize(Context context, String appId, String appKey, String channel) {
		Log.i("MiStatInterface", "initialize " + appId + " " + appKey + " " + channel);
	}

	public static void setUploadPolicy(int policy, long interval) {
		Log.i("MiStatInterface", "upload policy " + policy + " " + interval);
	}

	public static void recordPageStart(Activity activity, String page) {
		Log.i("MiStatInterface", "page " + page);
	}
}

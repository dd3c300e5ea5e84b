/*
 * Stores string choices in a private preferences file named user and reads them back. A single
 * instance is created lazily under double-checked locking, and each set is written before it
 * returns.
 */
package com.brivilio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's choices (grade, course, category, stage), kept across runs.
 */
public class UserSettings {
	private static volatile UserSettings mInstance = null;
	private SharedPreferences mPrefs;

	private UserSettings(Context context) {
		mPrefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public static UserSettings getInstance(Context context) {
		if (mInstance == null) {
			synchronized (UserSettings.class) {
				if (mInstance == null) {
					mInstance = new UserSettings(context);
				}
			}
		}
		return mInstance;
	}

	public String get(String key) {
		// A key that was never set reads as the empty string, never null.
		return mPrefs.getString(key, "");
	}

	public void set(String key, String value) {
		// commit writes synchronously, so a screen started right after a set reads the new value.
		mPrefs.edit().putString(key, value).commit();
	}
}

/*
 * Loads key-value settings from a properties file in the app's assets, once, when the first
 * getInstance call builds the single instance, and answers lookups from it. Double-checked locking
 * on the class means concurrent first callers share one instance.
 */
package com.brivilio.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings, read once from the settings file in the assets.
 */
public class SystemSettings {
	private static volatile SystemSettings mInstance = null;
	private Properties mSettings = new Properties();

	private SystemSettings(Context context) {
		// Any failure to open or read the file is swallowed, leaving the properties empty, so
		// every get then returns null.
		try {
			InputStream in = context.getAssets().open("settings.properties");
			mSettings.load(in);
			in.close();
		} catch (Exception e) {
		}
	}

	public static SystemSettings getInstance(Context context) {
		if (mInstance == null) {
			synchronized (SystemSettings.class) {
				if (mInstance == null) {
					mInstance = new SystemSettings(context);
				}
			}
		}
		return mInstance;
	}

	public String get(String key) {
		return mSettings.getProperty(key);
	}
}

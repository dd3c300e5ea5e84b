package com.brivilio.crmb.video;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The screen's lightness for one activity, on a 0-255 scale, through its window's brightness.
 */
public class LightnessController {

	/**
	 * The window's own brightness, or the system's while the window follows it.
	 */
	public static int getLightness(Activity activity) {
		float brightness = activity.getWindow().getAttributes().screenBrightness;
		if (brightness < 0) {
			return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
		}
		return (int) (brightness * 255);
	}

	/**
	 * Values past either end of the scale are held at that end.
	 */
	public static void setLightness(Activity activity, int value) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = Math.max(0, Math.min(255, value)) / 255f;
		activity.getWindow().setAttributes(lp);
	}
}

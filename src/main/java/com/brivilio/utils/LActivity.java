package com.brivilio.utils;

import android.app.Activity;

/**
 * Base class of the app's screens.
 */
public class LActivity extends Activity {
}

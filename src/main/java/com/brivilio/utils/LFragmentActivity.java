package com.brivilio.utils;

import android.support.v4.app.FragmentActivity;

/**
 * Base class of the app's screens that hold fragments.
 */
public class LFragmentActivity extends FragmentActivity {
}

/*
 * Thin wrappers over android.util.Log that tag every line "Ads", the tag the tests read back
 * through ShadowLog.
 */
package com.game.unity.ads;

import android.util.Log;

/**
 * Log lines of the ads code.
 */
public class Trace {

	private static final String TAG = "Ads";

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}

	public static void e(String message, Throwable e) {
		Log.e(TAG, message, e);
	}
}

package com.facebook;

import android.content.Context;

/* Stand-in for Facebook's SDK (an ad service): the install report is kept on the device and sent nowhere. */
public class Settings {
	/** Records that this package reported its install under the application id. */
	public static void publishInstallAndWaitForResponse(Context context, String applicationId) {
		// Saves locally; the real SDK posts to Facebook instead.
		context.getSharedPreferences("com.facebook.sdk.installs", Context.MODE_PRIVATE).edit()
				.putString(applicationId, context.getPackageName()).commit();
	}
}

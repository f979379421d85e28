/*
 * Logs the install report through Trace, then has the Facebook SDK publish the install for the
 * given app id and wait for the reply.
 */
package com.game.unity.ads;

import android.content.Context;

import com.facebook.Settings;

public class FacebookHelper {

	/**
	 * Reports the install of the package to Facebook. It blocks, so it runs off the UI thread.
	 */
	public static void appInstall(Context context, String packageName, String appId) {
		Trace.d("appInstall " + packageName + " " + appId);
		Settings.publishInstallAndWaitForResponse(context, appId);
	}
}

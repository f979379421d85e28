/*
 * Package helpers: the context's own package name, whether a package is installed, and opening a
 * package's store page through an ACTION_VIEW intent.
 */
package com.game.unity.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Utils {

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// A NameNotFoundException means the package is absent, so the method returns false
			// instead of throwing.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Opens the store page of the package.
	 */
	public static void openMarket(Context context, String packageName) {
		// If no installed app handles the market scheme, startActivity throws
		// ActivityNotFoundException.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
}

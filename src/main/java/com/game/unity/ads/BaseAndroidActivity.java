/*
 * Base game activity that calls initActivityController right after the engine activity's onCreate
 * and leaves each ad, analytics and notification setting to an abstract getter. The ad controller
 * reads its unit ids, locations and banner position through these getters.
 */
package com.game.unity.ads;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * Game activity whose settings live in the app's default shared preferences.
 */
public abstract class BaseAndroidActivity extends BaseGameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs after the parent's setup, so initActivityController works on a created activity.
		super.onCreate(savedInstanceState);
		initActivityController();
	}

	public SharedPreferences getShared() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	protected abstract void initActivityController();

	public abstract void buildParams(Uri.Builder uriBuilder);

	public abstract String getAdsLocation();

	public abstract String getRewardAds();

	public abstract String getBannerAds();

	public abstract String getInterAds();

	public abstract int getAdsPosition();

	public abstract String getGoogleAnalytics();

	public abstract String getOneSignalAppId();

	public abstract String getAppAdsId();

	public abstract String getRewardVideoAdsLocation();
}

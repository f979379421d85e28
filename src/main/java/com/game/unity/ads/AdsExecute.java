/*
 * Sets up the Google Mobile Ads objects that the activity's settings ask for and routes game
 * actions to them. The constructor initialises the SDK with the app id, then creates and loads a
 * banner, an interstitial and a reward video, skipping each whose unit id is "disable", and tells
 * the listener loadDone once. actionUtils then shows the interstitial or the reward video when the
 * action appears in its location list.
 */
package com.game.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;

/**
 * Creates the ads that the activity's settings turn on, and shows them where the game asks.
 */
public class AdsExecute {

	private static final String DISABLE = "disable";

	private BaseAndroidActivity activity;
	private AdmobBanner banner;
	private AdmobInterstitial interstitial;
	private AdmobRewardVideo rewardVideo;

	public AdsExecute(Activity activity, AdsListener listener) {
		// The cast throws ClassCastException unless the activity extends BaseAndroidActivity.
		this.activity = (BaseAndroidActivity) activity;
		MobileAds.initialize(activity, this.activity.getAppAdsId());

		if (!DISABLE.equals(this.activity.getBannerAds())) {
			banner = new AdmobBanner(activity, listener);
			banner.createAndLoad(this.activity.getBannerAds(), AdSize.SMART_BANNER, this.activity.getAdsPosition());
		}
		if (!DISABLE.equals(this.activity.getInterAds())) {
			interstitial = new AdmobInterstitial(activity, listener);
			interstitial.createAndLoad(this.activity.getInterAds());
		}
		if (!DISABLE.equals(this.activity.getRewardAds())) {
			rewardVideo = new AdmobRewardVideo(activity, listener, this.activity.getRewardAds());
			rewardVideo.init();
		}
		listener.loadDone();
	}

	public void hideBanner() {
		if (banner != null)
			banner.hide();
	}

	/**
	 * The locations are lists of actions, such as "over win pause".
	 */
	public void actionUtils(String action) {
		// The two checks are separate, so one action can show both ads.
		if (interstitial != null && holds(activity.getAdsLocation(), action))
			interstitial.show();
		if (rewardVideo != null && holds(activity.getRewardVideoAdsLocation(), action)) {
			Trace.d("Reward video at " + action);
			rewardVideo.showAndLoad();
		}
	}

	private static boolean holds(String location, String action) {
		// Splits on runs of whitespace and commas, so "over, win pause" holds "win"; matches are
		// exact, so "win" does not match "winner".
		return Arrays.asList(location.trim().split("[\\s,]+")).contains(action);
	}

	/**
	 * Ends the game.
	 */
	public void quit(Object x) {
		activity.finish();
	}
}

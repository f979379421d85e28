/*
 * Callbacks from the ad controller: one per loaded ad type, one for load failures with an error
 * code, and loadDone once setup ends.
 */
package com.game.unity.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * What the ad controller tells the activity.
 */
public interface AdsListener {

	void onAdLoaded(AdView adView);

	void loadDone();

	void onAdLoaded(InterstitialAd interstitialAd);

	void onAdLoaded(RewardedVideoAd rewardedVideoAd);

	void onAdFailedToLoad(int errorCode);
}

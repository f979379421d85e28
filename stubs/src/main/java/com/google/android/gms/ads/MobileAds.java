package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/* Google Mobile Ads stand-in: nothing loads. */
public class MobileAds {
	public static void initialize(Context context, String applicationId) {
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		// New each call, unlike the library's singleton.
		return new RewardedVideoAd();
	}
}

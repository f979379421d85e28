package com.google.android.gms.ads.reward;

/* Google Mobile Ads stand-in: nothing loads. */
public class RewardedVideoAd {
	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
	}

	public boolean isLoaded() {
		// Always false in this stub.
		return false;
	}
}

package com.google.android.gms.ads;

import android.content.Context;

/* Google Mobile Ads stand-in: nothing loads. */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		// Always false, unlike a loaded real ad.
		return false;
	}
}

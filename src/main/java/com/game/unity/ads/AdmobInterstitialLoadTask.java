/*
 * Runnable that reads the wrapper's InterstitialAd and its request, then calls KAaDk.a().
 */
package com.game.unity.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import p0.KAaDk;

class AdmobInterstitialLoadTask implements Runnable {

	final AdmobInterstitial interstitial;
	private final AdRequest request;
	
	AdmobInterstitialLoadTask(AdmobInterstitial interstitial, AdRequest request) {
		this.interstitial = interstitial;
		this.request = request;
	}
	
	@Override
	public void run() {
		InterstitialAd ad = this.interstitial.interstitial;
		AdRequest adRequest = this.request;
		KAaDk.a();
	}
	
}

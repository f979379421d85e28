/*
 * Wraps an InterstitialAd. create builds it on the UI thread and sets a listener that passes
 * failures to the AdsListener and calls KAaDk.a() when the ad closes. show checks isLoaded on the
 * UI thread and logs the outcome.
 */
package com.game.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import p0.KAaDk;

public class AdmobInterstitial {

    private Activity activity;
    /**
     * Package-visible for AdmobInterstitialLoadTask; null until create's runnable has run.
     */
    InterstitialAd interstitial;
    private AdsListener listener;
	
	public AdmobInterstitial(Activity activity, AdsListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	public void createAndLoad(String publisherId) {
		create(publisherId);
		new AdRequest.Builder().build();
		KAaDk.a();
	}
	
	public void create(final String adUnitId) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
		        interstitial = new InterstitialAd(activity);
		        interstitial.setAdUnitId(adUnitId);

		        interstitial.setAdListener(new AdListener() {
		            @Override
		            public void onAdLoaded() {
		            }

		            @Override
		            public void onAdFailedToLoad(int errorCode) {
		            	// With no listener, load failures are dropped.
		            	if( listener != null ) {
		            		listener.onAdFailedToLoad(errorCode);
		            	}
		            }

		            @Override
		            public void onAdOpened() {

		            }

		            @Override
		            public void onAdClosed() {
		            	// Logged at error level even though it reports a normal close.
		            	Trace.e("load new inter ads");
		            	InterstitialAd ad = interstitial;
		            	new AdRequest.Builder().build();
		            	KAaDk.a();
		            }

		            @Override
		            public void onAdLeftApplication() {
		            	Trace.e("onAdLeftApplication");
		            }

		        });
			}
		});
	}
	
	public void loadAd(AdRequest adRequest) {
	}

	public void show() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Requires create's runnable to have run first, since interstitial is used without
				// a null check.
				if (interstitial.isLoaded()) {
					InterstitialAd ad = interstitial;
					KAaDk.a();
					Trace.d("Interstitial show.");
				} else {
					Trace.e("Interstitial was not ready to be shown.");
				}
				
			}
			
		});

	}

	public void destroy() {

	}
}

/*
 * Sets up the shared rewarded-video ad for an activity. init runs on the UI thread, gets the
 * MobileAds instance, sets a listener that passes only load failures to the AdsListener, then
 * calls KAaDk.a(). isLoaded can be asked from any thread.
 */
package com.game.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import p0.KAaDk;

public class AdmobRewardVideo {

	private Activity activity;
    private RewardedVideoAd mRewardedVideoAd;
    private AdsListener listener;
    /**
     * Kept from the constructor and fixed for this object's lifetime.
     */
    private final String adUnitId;
	
	public AdmobRewardVideo(Activity activity, AdsListener listener, String adUnitId) {
		this.activity = activity;
		this.listener = listener;
		this.adUnitId = adUnitId;
	}
	
	public void init() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// MobileAds returns one rewarded-video object per process, so this listener
				// replaces any listener set on it earlier.
				mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
				mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

					@Override
					public void onRewardedVideoAdLoaded() {
					}

					@Override
					public void onRewardedVideoAdOpened() {

					}

					@Override
					public void onRewardedVideoStarted() {

					}

					@Override
					public void onRewardedVideoAdClosed() {

					}

					@Override
					public void onRewarded(RewardItem rewardItem) {

					}

					@Override
					public void onRewardedVideoAdLeftApplication() {

					}

					@Override
					public void onRewardedVideoAdFailedToLoad(int errorCode) {
						// With no listener, load failures are dropped.
						if( listener != null ) {
							listener.onAdFailedToLoad(errorCode);
						}

					}

					@Override
					public void onRewardedVideoCompleted() {

					}

				});
				KAaDk.a();
			}
		});
	}
	
	private void loadAd() {
	}
	
	public boolean isLoaded() {
		 // False until init's runnable has run and the ad has loaded.
		 return mRewardedVideoAd != null && mRewardedVideoAd.isLoaded();
	}

	private void show() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Requires init's runnable to have run, since mRewardedVideoAd is used without a
				// null check.
				if (mRewardedVideoAd.isLoaded()) {
					RewardedVideoAd ad = mRewardedVideoAd;
					KAaDk.a();
					Trace.d("mRewardedVideoAd show.");
				} else {
					Trace.d("mRewardedVideoAd was not ready to be shown.");
				}
				
			}
			
		});
	}
	
	public void showAndLoad() {
            KAaDk.a();
	}

	public void destroy() {

	}
}

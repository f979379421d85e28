/*
 * Wraps a Google Mobile Ads AdView as a banner laid over the activity's content. create posts view
 * setup to the UI thread, picks a gravity from a position code, and passes load failures to the
 * AdsListener. show and hide switch visibility and resume or pause the view; destroy tears it down
 * and removes it from its parent. Because create works asynchronously, adView can still be null
 * right after it returns, and show and hide then do nothing.
 */
package com.game.unity.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import p0.KAaDk;

public class AdmobBanner {

	private Activity activity;
    /**
     * Package-visible so AdmobBannerLoadTask can read it; stays null until create's runnable has
     * run.
     */
    AdView adView;
    private AdsListener listener;
    /**
     * Position codes read by create; only top and bottom are public, but create also accepts the
     * raw values 2 to 5.
     */
    public static final int POSITION_TOP = 0;
    public static final int POSITION_BOTTOM = 1;
    private static final int POSITION_TOP_LEFT = 2;
    private static final int POSITION_TOP_RIGHT = 3;
    private static final int POSITION_BOTTOM_LEFT = 4;
    private static final int POSITION_BOTTOM_RIGHT = 5;
	
	public AdmobBanner(Activity activity, AdsListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	public void createAndLoad(String publisherId, AdSize adSize, int position) {
		try {
			create(publisherId, adSize, position);
			new AdRequest.Builder().build();
			KAaDk.a();
		} catch( Exception ex) {
			// Only exceptions thrown on this thread are logged here; anything thrown inside
			// create's posted runnable happens later on the UI thread.
			Trace.e("Banner createAndLoad", ex);
		}
	}
	
	public void create(final String publisherId, final AdSize adSize, final int position) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

		        // Runs on the UI thread because Android views must be created and attached there.
		        adView = new AdView(activity);
		        adView.setBackgroundColor(Color.TRANSPARENT);
		        adView.setAdUnitId(publisherId);
		        adView.setAdSize(adSize);
		        
		        adView.setAdListener(new AdListener() {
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
		            }

		            @Override
		            public void onAdLeftApplication() {
		            }
		        });
				
			FrameLayout.LayoutParams adParams =
			         new FrameLayout.LayoutParams(
			                 LayoutParams.WRAP_CONTENT,
			                 LayoutParams.WRAP_CONTENT);
			 // Each code maps to a vertical and horizontal gravity, e.g. 5 gives bottom right; any
			 // unknown code, such as 9, falls back to top center.
			 if (position == POSITION_TOP) {
				 adParams.gravity = Gravity.TOP |Gravity.CENTER_HORIZONTAL; 
			 } else if (position == POSITION_BOTTOM) {
				 adParams.gravity = Gravity.BOTTOM |Gravity.CENTER_HORIZONTAL; 
			 } else if (position == POSITION_TOP_LEFT) {
				 adParams.gravity = Gravity.TOP |Gravity.LEFT; 
			 } else if (position == POSITION_TOP_RIGHT) {
				 adParams.gravity = Gravity.TOP |Gravity.RIGHT; 
			 } else if (position == POSITION_BOTTOM_LEFT) {
				 adParams.gravity = Gravity.BOTTOM |Gravity.LEFT; 
			 } else if (position == POSITION_BOTTOM_RIGHT) {
				 adParams.gravity = Gravity.BOTTOM |Gravity.RIGHT; 
			 } else {
				 adParams.gravity = Gravity.TOP |Gravity.CENTER_HORIZONTAL;
			 }
			 // addContentView layers the banner over the existing content instead of replacing it.
			 activity.addContentView(adView, adParams);
			}});
	}
	
	public void loadAd(AdRequest adRequest) {
	}
	
	public void show() {
		// Checked on the caller's thread before posting, so a second show queued before the first
		// runs can still pass.
		if (adView == null || isShow()) {
			return;
		}
		
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Trace.d("Calling show() on Android");
				adView.setVisibility(View.VISIBLE);
				adView.resume();
			}
			
		});
	}

	public void hide() {
		if (adView == null || !isShow()) {
			return;
		}
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Trace.d("Calling hide() on Android");
				adView.setVisibility(View.GONE);
				adView.pause();
			}
			
		});
	}
	
	public void destroy() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Trace.d("Calling destroy() on Android");
				// Requires create's runnable to have run, since adView is used here without a null
				// check.
				adView.destroy();
	    		ViewParent viewParent = adView.getParent();

				if (viewParent instanceof ViewGroup) {
					((ViewGroup)viewParent).removeView(adView);

				}
			}
			
		});
	}
	
	public boolean isShow() {
		// isShown is false when the view or any ancestor is hidden or the view is not attached.
		return adView == null ? false : adView.isShown();
	}
}

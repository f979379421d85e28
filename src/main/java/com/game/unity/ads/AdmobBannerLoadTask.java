/*
 * Runnable that logs, and then, only if the banner's view exists, calls KAaDk.a(); any exception
 * is logged, not thrown.
 */
package com.game.unity.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import p0.KAaDk;

class AdmobBannerLoadTask implements Runnable {

	final AdmobBanner banner;
	private final AdRequest request;
	
	AdmobBannerLoadTask(AdmobBanner banner, AdRequest request) {
		this.banner = banner;
		this.request = request;
	}
	
	@Override
	public void run() {
		Trace.d("Calling loadAd() on Android");
		try {
			if( this.banner.adView != null ) {
				AdView view = this.banner.adView;
				AdRequest adRequest = this.request;
				KAaDk.a();
			}
		} catch( Exception ex ) {
			Trace.e("Banner loadAd", ex);
		}
		
	}

}

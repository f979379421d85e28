package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/* Google Mobile Ads stand-in: nothing loads. */
/** A plain view that can be added, shown, hidden and removed. */
public class AdView extends View {
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Ignored: no callback ever fires, unlike the real AdView.
	 */
	public void setAdListener(AdListener listener) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}

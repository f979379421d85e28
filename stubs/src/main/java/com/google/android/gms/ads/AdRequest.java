package com.google.android.gms.ads;

/* Google Mobile Ads stand-in: nothing loads. */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

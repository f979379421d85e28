package com.google.android.gms.ads;

/* Google Mobile Ads stand-in: nothing loads. */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}

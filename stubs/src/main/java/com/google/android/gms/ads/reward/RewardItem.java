package com.google.android.gms.ads.reward;

/* Google Mobile Ads stand-in: nothing loads. */
public interface RewardItem {
}

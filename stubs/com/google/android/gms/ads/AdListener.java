package com.google.android.gms.ads;

/** Stand-in for AdMob's interstitial listener; see MobileAds. */
public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here: its ads load at
 * once and show nothing on screen.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialize " + appId);
    }

    /**
     * New each call, unlike AdMob's singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}

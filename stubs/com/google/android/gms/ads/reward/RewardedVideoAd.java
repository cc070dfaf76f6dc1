package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for AdMob's rewarded video; see com.google.android.gms.ads.MobileAds. loadAd makes it
 * loaded and tells the listener; the lifecycle calls are logged.
 */
public class RewardedVideoAd {
    private static final String TAG = "RewardedVideoAd";
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Loaded at once; AdMob loads asynchronously, may fail.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public void resume(Context context) {
        Log.i(TAG, "resume " + context);
    }

    public void pause(Context context) {
        Log.i(TAG, "pause " + context);
    }

    public void destroy(Context context) {
        Log.i(TAG, "destroy " + context);
    }
}

package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity Ads service, which is not rebuilt here: once initialised it is ready, and
 * show plays no video but tells the listener that the ad started and was watched to the end.
 */
public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError {}

    private static final String PLACEMENT = "rewardedVideo";
    private static IUnityAdsListener sListener;
    private static boolean sReady;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        Log.i("UnityAds", "initialize " + gameId);
        sListener = listener;
        sReady = true;
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static void setListener(IUnityAdsListener listener) {
        sListener = listener;
    }

    public static boolean isReady() {
        return sReady;
    }

    /**
     * Always COMPLETED; Unity Ads reports SKIPPED or ERROR when they happen.
     */
    public static void show(Activity activity) {
        sListener.onUnityAdsStart(PLACEMENT);
        sListener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}

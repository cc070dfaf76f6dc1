/*
 * Calls only log; UMeng's agent tracks sessions.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/** Stand-in for UMeng's game analytics; see com.umeng.commonsdk.UMConfigure. */
public class UMGameAgent {
    private static final String TAG = "UMGameAgent";

    public static void init(Context context) {
        Log.i(TAG, "init " + context);
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context);
    }
}

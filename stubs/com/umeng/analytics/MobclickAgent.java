/*
 * Only logs; UMeng's sets the scenario.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for UMeng's analytics agent; see com.umeng.commonsdk.UMConfigure. */
public class MobclickAgent {
    public enum EScenarioType { E_UM_GAME }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.i("MobclickAgent", "setScenarioType " + type);
    }
}

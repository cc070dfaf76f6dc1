/*
 * Static bridge between the game and the analytics and ad libraries. init sets up the analytics
 * SDK in game mode and keeps the activity, and the pause and resume hooks pass the lifecycle to
 * UMGameAgent. The level callbacks and the two video methods never reach analytics. Instead they
 * fetch the AdManager for the Unity activity and show an interstitial or a video ad.
 */
package com.Melvalia;

import android.app.Activity;
import android.util.Log;

import cn.solnebex.seh.zsws.AdManager;
import cn.solnebex.seh.zsws.UnityPlayerActivity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public class UMeng_SDK {

    public static HashMap<String, Double> umeng_price = new HashMap<String, Double>();

    public static HashMap<String, String> umeng_name = new HashMap<String, String>();

    public static Activity m_activity;
    public static void init(Activity activity)
    {
        // The game scenario type is set after the SDK is configured and before UMGameAgent.init
        // runs.
        UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", "10000001",
                UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setScenarioType(activity, MobclickAgent.EScenarioType.E_UM_GAME);
        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(activity);
        m_activity = activity;
    }

    public static void OnPause(Activity activity)
    {
        UMGameAgent.onPause(activity);
    }

    public static void OnResume(Activity activity)
    {
        UMGameAgent.onResume(activity);
    }

    /**
     * StartLevel, FailLevel and FinishLevel each just log and show an interstitial. Only
     * StartLevel puts its argument in the log.
     */
    public static void StartLevel(String level)
    {
        Log.e("liny","StartLevel level="+level);
        AdManager.getInstance(UnityPlayerActivity.getInstance()).showIntAd();
    }
    public static void FailLevel(String level)
    {
        Log.e("liny","FailLevel");
        AdManager.getInstance(UnityPlayerActivity.getInstance()).showIntAd();
    }

    public static void FinishLevel(String level)
    {
        Log.e("liny","FinishLevel");
        AdManager.getInstance(UnityPlayerActivity.getInstance()).showIntAd();
    }

    public static void OnEvent(String key, String str, String codeName)
    {

    }

    public static void PayMent(String money, int source)
    {
        Log.e("liny","money="+money+" source="+source);

    }

    // infos has the form "source|id"
    public static void showGiftVedioAd(String infos)
    {
        // split takes a regex, so the pipe is escaped. A bare "|" would split between every
        // character. For example, "3|12" gives source 3 and id 12, while "3|12|x" returns without
        // showing anything.
        String[] parts = infos.split("\\|");

        if(parts.length!=2)return;

        // A part that is not a plain integer makes parseInt throw NumberFormatException, and
        // nothing here catches it.
        int source = Integer.parseInt(parts[0]);
        int id = Integer.parseInt(parts[1]);

        System.out.println(source + "-----------"+id);

        AdManager.getInstance(UnityPlayerActivity.getInstance()).showVedioAd(id);
    }

    public static void showVedioAd(String infos)
    {
        // Unlike showGiftVedioAd, this trims the whole string first, so " 3|12\n" works. Spaces
        // around the pipe, as in "3 | 12", still make parseInt throw.
        String[] parts = infos.trim().split("\\|");

        if(parts.length!=2)return;

        // source is parsed and printed, but only id reaches AdManager.
        int source = Integer.parseInt(parts[0]);
        int id = Integer.parseInt(parts[1]);

        System.out.println(source + "-----------"+id);

        AdManager.getInstance(UnityPlayerActivity.getInstance()).showVedioAd(id);
    }

}

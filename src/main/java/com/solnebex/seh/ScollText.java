/*
 * Holds scrolling-text messages until the game calls gameIsInit, then sends each one to Unity's
 * ScollText object. gameIsInit sets the flag and drains the list in arrival order. Clicks on the
 * text are passed on to PayConfig.
 */
package com.solnebex.seh;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class ScollText {
    private static boolean isGameInit = false;//游戏是否已经初始化完成了。

    private static List<String> msgArr = new ArrayList<String>();

    public static void gameIsInit(String data)
    {
        Log.i("EDLOG-Anmt", "游戏通知Java，已经初始化完成。");
        isGameInit = true;
        // The flag is set before draining, so each showAnmt call here sends its message rather
        // than queuing it again.
        while (msgArr.size() >= 1) {
            String msg = msgArr.get(0);
            msgArr.remove(0);
            Log.i("EDLOG-Anmt", "从列表获取文字："+msg);
            showAnmt(msg);
        }
    }

    public static void showAnmt(String data)
    {
        if(isGameInit)
        {
            UnityPlayer.UnitySendMessage("ScollText", "showAnmt", data);
            Log.i("EDLOG-Anmt", "向游戏传入文字："+data);
        }
        else
        {
            msgArr.add(data);
            Log.i("EDLOG-Anmt", "暂存文字："+data);
        }
    }

    public static void anmtClick(String data)
    {
        PayConfig.anmtClick(data);
        Log.i("EDLOG-Anmt", "从游戏点击横版滚动文字，传回文字："+data);

    }


}

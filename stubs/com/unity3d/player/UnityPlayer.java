package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view, which is not rebuilt here: an empty view for the
 * activity to show, and UnitySendMessage, which logs what the engine would hand to the game object.
 */
public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        Log.i("UnityPlayer", "started in " + context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnitySendMessage", gameObject + "." + method + "(" + message + ")");
    }
}

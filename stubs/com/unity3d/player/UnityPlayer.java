package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine, which is not rebuilt here: a message to a script is logged. */
public class UnityPlayer {
    /**
     * Only logs the call, unlike Unity, which calls the named method on that game object's
     * scripts.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
    }
}

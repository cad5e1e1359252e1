/*
 * Stand-in for the Unity engine's player (the engine is not rebuilt): a message for the game's
 * scripts is logged under the tag Unity, as the scripts would receive it.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}

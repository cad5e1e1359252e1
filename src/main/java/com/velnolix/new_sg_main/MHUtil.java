/*
 * Sends SDK results to the game's scripts, and asks the game activity for runtime permissions.
 */
package com.velnolix.new_sg_main;

import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class MHUtil {
    /** The game object whose scripts receive the SDK's messages. */
    public static final String UNITY_OBJECT = "GameSDK";
    public static final int PERMISSION_REQUEST = 1;

    public static void SendMsg2Unity(String method, String payload) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, payload);
    }

    /**
     * Asks for each of the "*"-joined permissions that is not yet granted; the answer reaches
     * UnityActivity.onRequestPermissionsResult.
     */
    public static void ChekPermissions(String permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions.split("\\*"))
            if (UnityActivity.mainActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        if (!missing.isEmpty())
            UnityActivity.mainActivity.requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST);
    }
}

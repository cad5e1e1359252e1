/*
 * Stand-in for QuickSDK's User class (the sign-in service is not rebuilt): login answers with a
 * local guest account and a new token each time; role reports are logged.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    private final String guestUid = "guest" + UUID.randomUUID().toString().substring(0, 8);

    public static User getInstance() { return instance; }

    public void login(Activity activity) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(guestUid);
        userInfo.setToken(UUID.randomUUID().toString());
        Log.i(QuickSDK.TAG, "login " + userInfo.getUID() + " " + userInfo.getToken());
        QuickSDK.answer(() -> QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo));
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo " + role + " isCreate=" + isCreate);
    }
}

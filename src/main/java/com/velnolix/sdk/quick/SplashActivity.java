/*
 * Shows the QuickSDK splash on a white background, then starts the game activity.
 */
package com.velnolix.sdk.quick;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        Intent intent = new Intent();
        // The target activity is named by string.
        intent.setClassName(getBaseContext().getPackageName(), "com.velnolix.new_sg_main.UnityActivity");
        startActivity(intent);
        // finish drops the splash from the back stack.
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}

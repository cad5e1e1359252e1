/*
 * Stand-in for QuickSDK's Sdk class (the real SDK is not served here): logs the lifecycle calls it
 * receives, answers init by the keys' presence and exit as a confirmed exit dialog.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() { return instance; }

    public void init(Activity activity, String productCode, String productKey) {
        Log.i(QuickSDK.TAG, "init " + productCode + " " + productKey);
        QuickSDK.answer(() -> {
            if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey))
                QuickSDK.getInstance().getInitNotifier().onFailed("product code or key missing", "");
            else
                QuickSDK.getInstance().getInitNotifier().onSuccess();
        });
    }

    public void exit(Activity activity) {
        Log.i(QuickSDK.TAG, "exit " + activity);
        QuickSDK.answer(() -> QuickSDK.getInstance().getExitNotifier().onSuccess());
    }

    public void onCreate(Activity activity) { Log.i(QuickSDK.TAG, "onCreate " + activity); }
    public void onStart(Activity activity) { Log.i(QuickSDK.TAG, "onStart " + activity); }
    public void onRestart(Activity activity) { Log.i(QuickSDK.TAG, "onRestart " + activity); }
    public void onResume(Activity activity) { Log.i(QuickSDK.TAG, "onResume " + activity); }
    public void onPause(Activity activity) { Log.i(QuickSDK.TAG, "onPause " + activity); }
    public void onStop(Activity activity) { Log.i(QuickSDK.TAG, "onStop " + activity); }
    public void onDestroy(Activity activity) { Log.i(QuickSDK.TAG, "onDestroy " + activity); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(QuickSDK.TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }

    public void onNewIntent(Intent intent) { Log.i(QuickSDK.TAG, "onNewIntent " + intent); }
}

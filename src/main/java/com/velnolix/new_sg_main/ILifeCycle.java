/*
 * The game activity's lifecycle callbacks, forwarded to an SDK.
 */
package com.velnolix.new_sg_main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Each method mirrors the Activity callback of the same name. UnityActivity calls them from its
 * overrides, mostly after the framework's own handling. OnKeyDown returns true when the SDK has
 * used the key, and then the activity's default key handling is skipped.
 */
public interface ILifeCycle {
    void OnStart();
    void OnRestart();
    void OnResume();
    void OnPause();
    void OnStop();
    void OnDestroy();
    void OnSaveInstanceState(Bundle outState);
    void OnRestoreInstanceState(Bundle savedInstanceState);
    void OnActivityResult(int requestCode, int resultCode, Intent data);
    void OnNewIntent(Intent intent);
    void OnConfigurationChanged(Configuration newConfig);
    boolean OnKeyDown(int keyCode, KeyEvent event);
    void OnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

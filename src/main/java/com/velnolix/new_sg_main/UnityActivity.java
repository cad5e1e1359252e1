/*
 * The game activity: the Unity engine runs in it, and it joins the game's scripts to the SDK. The
 * scripts' requests arrive through CallSdk as ZEvents; lifecycle callbacks go to the SDK.
 */
package com.velnolix.new_sg_main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayerActivity;
import com.velnolix.new_sg_main.event.ZEvent;
import com.velnolix.new_sg_main.event.ZEventCenter;
import com.velnolix.new_sg_main.event.ZEventFun;
import com.velnolix.sdk.quick.QuickMgr;

/**
 * One QuickMgr object serves as gameSDK, which carries out the scripts' requests, and as
 * lifeCycle, which receives the activity callbacks. Both fields stay null until onCreate sets
 * them.
 */
public class UnityActivity extends UnityPlayerActivity {

    /**
     * Set in onCreate before the permission check, because MHUtil.ChekPermissions reads it. When
     * more than one instance exists, it holds the last one created.
     */
    public static UnityActivity mainActivity;

    /**
     * The same list drives registration in onCreate and removal in onDestroy, so the two stay in
     * step. A name added here also needs a case in sdkListener, or its requests are received and
     * then ignored.
     */
    private static final String[] SDK_EVENTS = {"InitSdk", "LoginSdk", "LogoutSdk", "SwitchAccountSdk", "PaySdk",
            "TraceEventSdk", "MoreSdk"};

    private IGameSDK gameSDK;
    private ILifeCycle lifeCycle;

    /**
     * One listener instance serves every name, so RemoveEventListener can match the object that
     * was added. Each case reads only the arguments it needs. Dispatch runs in the caller's
     * thread, so CallSdk("PaySdk") with no argument throws ArrayIndexOutOfBoundsException back to
     * the caller.
     */
    private final ZEventFun sdkListener = new ZEventFun() {
        @Override
        public void OnEventCall(ZEvent ev) {
            // A null name throws NullPointerException from the String switch, and an unlisted name
            // does nothing.
            switch (ev.name) {
                case "InitSdk": gameSDK.Init(); break;
                case "LoginSdk": gameSDK.Login(ev.args[0]); break;
                case "LogoutSdk": gameSDK.Logout(ev.args[0]); break;
                case "SwitchAccountSdk": gameSDK.SwitchAccount(ev.args[0]); break;
                case "PaySdk": gameSDK.Pay(ev.args[0]); break;
                case "TraceEventSdk": gameSDK.TraceEvent(ev.args[0], ev.args[1]); break;
                case "MoreSdk": gameSDK.More(ev.args[0], ev.args[1]); break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        QuickMgr quickMgr = new QuickMgr();
        gameSDK = quickMgr;
        lifeCycle = quickMgr;
        for (String name : SDK_EVENTS) ZEventCenter.AddEventListener(name, sdkListener);
        // Asks only for whichever of the two is not yet granted. The answer returns through
        // onRequestPermissionsResult to lifeCycle.
        MHUtil.ChekPermissions("android.permission.WRITE_EXTERNAL_STORAGE*android.permission.READ_PHONE_STATE");
    }

    /**
     * Called by the game's scripts with a request name (InitSdk, LoginSdk, ...) and its arguments.
     */
    public void CallSdk(String name, String... args) {
        // ZEventCenter calls sdkListener before this returns. With no arguments, args is an empty
        // array, not null.
        ZEventCenter.DispatchEvent(new ZEvent(name, args));
    }

    public void ExitGame() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the SDK takes the press, the activity's default back handling does not run.
        if (!gameSDK.OnBackPressed()) super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK sees the key first, and because of the short-circuit ||, super.onKeyDown runs
        // only when the SDK returns false.
        return lifeCycle.OnKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifeCycle.OnStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        lifeCycle.OnRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifeCycle.OnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifeCycle.OnPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifeCycle.OnStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in reverse order. The listeners go first, so no script request reaches the
        // SDK during or after its OnDestroy, and super.onDestroy comes last.
        for (String name : SDK_EVENTS) ZEventCenter.RemoveEventListener(name, sdkListener);
        lifeCycle.OnDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifeCycle.OnSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        lifeCycle.OnRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lifeCycle.OnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lifeCycle.OnNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lifeCycle.OnConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lifeCycle.OnRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

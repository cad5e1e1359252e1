/*
 * Stand-in for QuickSDK's singleton (the real SDK is not served here): keeps the six notifiers
 * through which the other stand-in classes, and the SDK's own logout and account-switch screens,
 * answer; every answer is posted to the main looper.
 */
package com.quicksdk;

import android.os.Handler;
import android.os.Looper;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
    static final String TAG = "QuickSDK";
    private static final QuickSDK instance = new QuickSDK();

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static QuickSDK getInstance() { return instance; }

    static void answer(Runnable answer) { new Handler(Looper.getMainLooper()).post(answer); }

    /** The stand-in always shows its own exit dialog, which confirms at once. */
    public boolean isShowExitDialog() { return true; }

    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
    public InitNotifier getInitNotifier() { return initNotifier; }
    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public LoginNotifier getLoginNotifier() { return loginNotifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccountNotifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public PayNotifier getPayNotifier() { return payNotifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }
    public ExitNotifier getExitNotifier() { return exitNotifier; }
}

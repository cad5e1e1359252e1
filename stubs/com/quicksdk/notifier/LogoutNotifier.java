/*
 * Stand-in for QuickSDK's logout result callback (the real SDK is not served here).
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}

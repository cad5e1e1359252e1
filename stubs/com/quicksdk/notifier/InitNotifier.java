/*
 * Stand-in for QuickSDK's init result callback (the real SDK is not served here).
 */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}

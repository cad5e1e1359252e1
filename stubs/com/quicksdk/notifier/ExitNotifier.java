/*
 * Stand-in for QuickSDK's exit dialog result callback (the real SDK is not served here).
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}

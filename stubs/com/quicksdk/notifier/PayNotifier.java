/*
 * Stand-in for QuickSDK's payment result callback (the real SDK is not served here).
 */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String productOrderNo, String productCode, String result);
    void onCancel(String message);
    void onFailed(String productOrderNo, String message, String result);
}

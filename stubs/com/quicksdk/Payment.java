/*
 * Stand-in for QuickSDK's Payment class (the payment service is not rebuilt): logs the order and
 * the role, and always answers unpaid.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() { return instance; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i(QuickSDK.TAG, "pay " + order + " role " + role);
        QuickSDK.answer(() -> QuickSDK.getInstance().getPayNotifier()
                .onFailed(order.getCpOrderID(), "unpaid: no payment service", ""));
    }
}

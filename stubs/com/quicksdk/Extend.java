/*
 * Stand-in for QuickSDK's Extend class (the real SDK is not served here): the channel type comes
 * from the system property quicksdk.channelType, 0 when unset.
 */
package com.quicksdk;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() { return instance; }

    public int getChannelType() { return Integer.getInteger("quicksdk.channelType", 0); }
}

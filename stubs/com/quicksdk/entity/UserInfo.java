/*
 * Stand-in for QuickSDK's account entity (the sign-in service is not rebuilt): a uid and a token.
 */
package com.quicksdk.entity;

public class UserInfo {
    private String uid, token;

    public String getUID() { return uid; }
    public void setUID(String v) { uid = v; }
    public String getToken() { return token; }
    public void setToken(String v) { token = v; }
}

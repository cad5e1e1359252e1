/*
 * The requests that the game's scripts make of a sign-in and payment SDK.
 */
package com.velnolix.new_sg_main;

public interface IGameSDK {
    void Init();
    void Login(String extraParams);
    void Logout(String extraParams);
    void SwitchAccount(String extraParams);
    void TraceEvent(String eventName, String eventParams);
    void Pay(String extraParams);
    /** True when the SDK takes the back press over. */
    boolean OnBackPressed();
    void More(String type, String data);
    String GetVersion();
}

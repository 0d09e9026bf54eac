// Stand-in for NetEase NIM SDK: com.netease.nimlib.sdk.StatusCode (the login states the stand-in reports).
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED;

    /** The stand-in is never kicked out or refused, so the SDK never gives up logging in on its own. */
    public boolean wontAutoLogin() {
        return false;
    }

    /** The stand-in never drops a session by itself, so the app never has to log in again. */
    public boolean shouldReLogin() {
        return false;
    }
}

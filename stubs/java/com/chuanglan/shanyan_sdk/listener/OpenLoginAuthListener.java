// Stand-in for Chuanglan Shanyan one-key login: com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}

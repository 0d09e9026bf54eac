// Stand-in for Chuanglan Shanyan one-key login: com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}

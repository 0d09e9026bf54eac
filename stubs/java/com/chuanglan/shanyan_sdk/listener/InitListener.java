// Stand-in for Chuanglan Shanyan one-key login: com.chuanglan.shanyan_sdk.listener.InitListener.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}

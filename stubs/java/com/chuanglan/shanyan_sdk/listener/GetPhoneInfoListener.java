// Stand-in for Chuanglan Shanyan one-key login: com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}

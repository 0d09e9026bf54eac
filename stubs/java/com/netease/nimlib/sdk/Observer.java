// Stand-in for NetEase NIM SDK: com.netease.nimlib.sdk.Observer.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}

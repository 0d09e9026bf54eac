// Stand-in for NetEase NIM SDK: com.netease.nimlib.sdk.AbortableFuture.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);
}

package com.elderix.tutuyue.mvpactivity.messages;

/**
 * Result of a call-signalling request.
 */
public interface RequestCallback2<T> {

    void onSuccess(T result);

    void onFailed(int code, String message);
}

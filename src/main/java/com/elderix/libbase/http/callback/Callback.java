package com.elderix.libbase.http.callback;

import com.elderix.libbase.http.base.BaseRequest;
import com.elderix.libbase.http.exception.ApiException;

/**
 * Result of a request whose envelope is parsed: onStart when it is sent, then onSuccess with the
 * data of a code-200 envelope or onError, then onComplete. All run on the main thread.
 */
public interface Callback<T> {

    default void onStart(BaseRequest request) {
    }

    void onSuccess(T data);

    default void onError(ApiException e) {
    }

    default void onComplete() {
    }
}

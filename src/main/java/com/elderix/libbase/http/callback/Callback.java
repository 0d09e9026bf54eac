package com.elderix.libbase.http.callback;

import com.elderix.libbase.http.base.BaseRequest;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.http.model.ApiResult;

/**
 * Result of a request whose envelope is parsed: onStart when it is sent, then onSuccess with the
 * data of a code-200 envelope or onError, then onComplete. All run on the main thread.
 * onEnvelope gets every parsed envelope, whatever its code, after onSuccess/onError (a screen that
 * reads its own codes there has the last word).
 */
public interface Callback<T> {

    default void onStart(BaseRequest request) {
    }

    default void onEnvelope(ApiResult<T> result) {
    }

    void onSuccess(T data);

    default void onError(ApiException e) {
    }

    default void onComplete() {
    }
}

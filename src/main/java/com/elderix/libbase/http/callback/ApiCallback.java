package com.elderix.libbase.http.callback;

import android.content.Context;

import com.elderix.libbase.http.exception.ApiException;

/**
 * Callback whose success and error the caller must handle. The request's own lifecycle binding
 * (bindLifecycle) is what ends it with its screen.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public ApiCallback() {
    }

    /**
     * The screen that sends the request.
     */
    public ApiCallback(Context context) {
    }

    @Override
    public abstract void onSuccess(T data);

    @Override
    public abstract void onError(ApiException e);

}

package com.elderix.libbase.http.callback;

import android.app.Activity;
import android.content.Context;

import com.elderix.libbase.http.exception.ApiException;

/**
 * Callback bound to a screen: once that activity is finishing, success and error are dropped.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    private final Context context;

    public ApiCallback() {
        this(null);
    }

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public abstract void onSuccess(T data);

    @Override
    public abstract void onError(ApiException e);

    /**
     * True while the result can still be shown.
     */
    public boolean isAlive() {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}

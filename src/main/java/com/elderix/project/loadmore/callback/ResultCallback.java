package com.elderix.project.loadmore.callback;

import com.elderix.libbase.http.base.BaseRequest;
import com.elderix.libbase.http.callback.Callback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.model.ApiResult;

import java.util.Collection;

/**
 * App callback of a libbase request: onResult with the data of a code-200 envelope, onEmpty
 * instead when that data is null, "" or an empty list, onFail(code, msg) on any failure, onComplete
 * last. onErrorDetail gets every envelope the server answered with, success or not, after
 * onResult/onEmpty/onFail.
 */
public abstract class ResultCallback<T> implements Callback<T> {

    public abstract void onResult(T data);

    public abstract void onFail(String code, String msg);

    public void onStart() {
    }

    public void onEmpty() {
    }

    public void onErrorDetail(ApiResponse<Object> response) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public final void onStart(BaseRequest request) {
        onStart();
    }

    @Override
    public final void onEnvelope(ApiResult<T> result) {
        if (result instanceof ApiResponse) {
            onErrorDetail((ApiResponse<Object>) result);
        }
    }

    @Override
    public final void onSuccess(T data) {
        if (data == null || "".equals(data) || (data instanceof Collection && ((Collection) data).isEmpty())) {
            onEmpty();
        } else {
            onResult(data);
        }
    }

    @Override
    public final void onError(ApiException e) {
        onFail(e.getCode(), e.getMessage());
    }
}

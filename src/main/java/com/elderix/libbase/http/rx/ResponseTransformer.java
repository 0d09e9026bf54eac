package com.elderix.libbase.http.rx;

import android.content.Context;

import com.elderix.libbase.http.utils.HttpLog;

import java.lang.reflect.Type;

import io.reactivex.observers.DisposableObserver;

/**
 * End of a request chain built by RequestExecutor: the callbacks have already been told, so this
 * only logs a failure (an unhandled error would otherwise crash RxJava's error handler).
 */
public class ResponseTransformer extends DisposableObserver<Object> {

    private final Type type;

    public ResponseTransformer(Context context, Type type) {
        this.type = type;
    }

    @Override
    public void onNext(Object result) {
    }

    @Override
    public void onError(Throwable e) {
        HttpLog.d("request of " + type + " failed: " + e);
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Observer for BaseResponse streams that splits results into subclass callbacks. A code of 200
 * delivers the data to onSuccess; any other code goes to onFail with a toast of the server
 * message. Thrown errors are mapped to a short message and passed to onError. onFinish follows
 * each of these paths.
 */
package com.elderix.tutuyue.base;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    private static final String TAG="BaseObserver";

    private Context mContext;

    protected BaseObserver(Context context) {
        // Keeps only the application context, so the observer holds no reference to an activity.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> t) {
        if (t.getCode()==200){
            onSuccess(t.getData());
        } else {
            onFail(t.getCode(), t.getMessage());
            CommonUtils.showToast(MyApp.getAppContext(), t.getMessage());
        }
        // Runs after both the success and the failure branch, so subclasses can end loading state
        // in one place.
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        try {
            String msg;
            // The checks run in order. An HttpException shows "network error", a connect or
            // unknown-host failure shows "connection error", an interrupted IO or timeout shows
            // "connection timeout", and a parse failure shows "parse error". Any other exception
            // shows its own message.
            if (e instanceof HttpException) {
                msg = "网络错误";
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                msg = "连接错误";
            } else if (e instanceof InterruptedIOException) {
                msg = "连接超时";
            } else if (e instanceof JsonParseException || e instanceof JSONException
                    || e instanceof ParseException) {
                msg = "解析错误";
            } else {
                msg = e.getMessage();
            }
            onError(new ApiException(msg));
            ToastUtils.showShort(msg);
            Logger.e(TAG,"error:"+e.toString());
        } catch (Exception e2) {
            // If the subclass onError or the toast throws, the raw exception message is still
            // shown, and onFinish still runs below.
            String msg = e.getMessage();
            ToastUtils.showShort(msg);
        }

        onFinish();
    }

    @Override
    public void onComplete() {
        Logger.d(TAG,"onComplete");
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(ApiException e);

    protected abstract void onFail(int state, String error);

    protected abstract void onFinish();
}

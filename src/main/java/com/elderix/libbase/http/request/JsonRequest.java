/*
 * Sends a request whose data is either a JSON body or the text fields of the params, chosen by the
 * HTTP method given at construction. call wraps the user callback in a TypeCallback for
 * ApiResponse<T>. request builds the service observable and hands it to RequestExecutor with a
 * ResponseTransformer, and buildCall selects the service method.
 */
package com.elderix.libbase.http.request;

import android.text.TextUtils;

import com.elderix.libbase.http.base.BaseRequest;
import com.elderix.libbase.http.callback.Callback;
import com.elderix.libbase.http.callback.impl.TypeCallback;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.model.ApiResult;
import com.elderix.libbase.http.model.HttpMethod;
import com.elderix.libbase.http.rx.ResponseTransformer;
import com.elderix.libbase.http.util.RequestExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class JsonRequest extends BaseRequest<JsonRequest> {

    private HttpMethod method;

    public JsonRequest(String url, HttpMethod method) {
        super(url);
        this.method = method;
    }

    public <T> Disposable call(final Callback<T> callback) {
        TypeCallback<? extends ApiResult<T>, T> typeCallback = new TypeCallback<ApiResponse<T>, T>(callback) {
        };
        // Runs asynchronously: sync is false.
        return request(typeCallback, false);
    }

    protected <T> Disposable request(TypeCallback<? extends ApiResult<T>, T> callback, boolean sync) {
        Observable<ResponseBody> observable = buildCall();
        return RequestExecutor.execute(observable, callback, this, sync)
                .compose(new ResponseTransformer(getContext(), callback.getType()));
    }

    /**
     * 按请求方式创建请求
     */
    private Observable<ResponseBody> buildCall() {
        prepare();

        Observable<ResponseBody> observable = null;

        // method must be non-null, or the switch throws; OPTIONS, HEAD, TRACE and CONNECT match no
        // case and return null.
        switch (method) {
            case POST:
                // TextUtils.isEmpty treats null and "" alike, so only a non-empty body is sent as
                // JSON; otherwise the text fields are posted.
                if (!TextUtils.isEmpty(getBody())){
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBody());
                    observable = getService().postBody(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);
                }else {
                    observable = getService().post(getHeaderInfo().getHeaders(), getRequestUrl(), getParams().getStringParams());
                }

                break;
            case GET:
                // GET, DELET and PUT all pass the text fields map to the service; files in the
                // params are never sent here.
                observable = getService().get(getHeaderInfo().getHeaders(), getRequestUrl(), getParams().getStringParams());
                break;
            case DELET:
                observable = getService().delete(getHeaderInfo().getHeaders(), getRequestUrl(), getParams().getStringParams());
                break;
            case PUT:
                observable = getService().put(getHeaderInfo().getHeaders(), getRequestUrl(), getParams().getStringParams());
                break;
        }

        return observable;
    }
}

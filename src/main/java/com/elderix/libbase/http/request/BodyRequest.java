/*
 * Sends a POST or PUT whose body is built from the FormRequest state: a raw string, JSON text,
 * bytes, multipart parts, a form field map or a single file. buildCall picks the body and the
 * service call. request passes the resulting observable to RequestExecutor and composes a
 * ResponseTransformer for the callback's type, and callTyped starts that chain asynchronously with
 * a callback typed from getType().
 */
package com.elderix.libbase.http.request;

import com.elderix.libbase.http.callback.impl.TypeCallback;
import com.elderix.libbase.http.model.ApiResult;
import com.elderix.libbase.http.model.HttpMethod;
import com.elderix.libbase.http.rx.ResponseTransformer;
import com.elderix.libbase.http.util.RequestExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class BodyRequest extends FormRequest<BodyRequest> {

    private HttpMethod method;

    public BodyRequest(String url, HttpMethod method) {
        super(url);
        this.method = method;
    }

    /**
     * Builds a callback from getType() and runs request with sync set to false.
     */
    public <T> Disposable callTyped() {
        TypeCallback<? extends ApiResult<T>, T> callback = new TypeCallback<ApiResult<T>, T>(getType()) {
        };
        return request(callback, false);
    }

    protected <T> Disposable request(TypeCallback<? extends ApiResult<T>, T> callback, boolean sync) {
        // buildCall runs before execution, so prepare() and the body choice happen each time
        // request is called.
        Observable<ResponseBody> observable = buildCall();
        return RequestExecutor.execute(observable, callback, this, sync)
                .compose(new ResponseTransformer(getContext(), callback.getType()));
    }

    /**
     * 按请求方式创建请求
     */
    @Override
    protected Observable<ResponseBody> buildCall() {
        // prepare() runs before any service or header access; the PUT branches call it again and
        // use its return value to reach the service.
        prepare();

        RequestBody requestBody;

        // method must be non-null, or the switch throws. For POST, the first match wins:
        // stringBody, then jsonBody, bytesBody, multipart parts under PART or when files were
        // added, and otherwise the field map. PUT takes the same bodies, a single file or the
        // fields.
        switch (method) {
            // 只要代有Body的RequestBody
            case POST:

                if (stringBody != null) {
                    // bodyMediaType is used as set; the JSON and bytes branches instead fix their
                    // own media types.
                    requestBody = RequestBody.create(bodyMediaType, stringBody);
                return getService().post(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else if (jsonBody != null) {
                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
                    return getService().postBody(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else if (bytesBody != null) {
                    requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), bytesBody);
                    return getService().post(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else if (bodyType == BodyType.PART || !getParams().getFileParams().isEmpty()) {
                    // Parts carry every text field first, then every file, via buildPartList.
                    return getService().post(getHeaderInfo().getHeaders(), getRequestUrl(), buildPartList());

                } else {
                    // Only reached with no files and bodyType BODY, so the map holds just
                    // text/plain field bodies.
                    return getService().postForm(getHeaderInfo().getHeaders(), getRequestUrl(), buildFieldMap());
                }

            case PUT:

                if (stringBody != null) {
                    requestBody = RequestBody.create(bodyMediaType, stringBody);
                    return prepare().getService().put(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else if (jsonBody != null) {
                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
                    return prepare().getService().put(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else if (bytesBody != null) {
                    requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), bytesBody);
                    return prepare().getService().put(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else if (getParams().getFileParams().isEmpty()) {
                    // Without files, PUT ignores bodyType and passes the text fields map straight
                    // to the service.
                    return prepare().getService().put(getHeaderInfo().getHeaders(), getRequestUrl(), getParams().getStringParams());

                } else {
                    // With files, PUT sends the last file entry's body.
                    return prepare().getService().put(getHeaderInfo().getHeaders(), getRequestUrl(), buildSingleBody());
                }
        }

        // Any other method, such as GET or DELET, matches no case and yields null;
        // RequestFactoryImpl only creates this class with POST.
        return null;

    }
}

package com.elderix.libbase.http.request;

import com.elderix.libbase.http.callback.impl.TypeCallback;
import com.elderix.libbase.http.model.ApiResult;
import com.elderix.libbase.http.model.HttpMethod;
import com.elderix.libbase.http.rx.ResponseTransformer;
import com.elderix.libbase.http.util.RequestExecutor;

import u5e31.u5e69.u5d78_2;
import u5e31.u5e69.u5e6a.u5e6a_2;

import u5e6e.u5d86;
import u5e6e.u5d8d;
import u5e6e.u5d8f;

/**
 * Builds POST and PUT requests that carry a body.
 */
public class BodyRequest extends FormRequest<BodyRequest> {

    private HttpMethod method;

    public BodyRequest(String url, HttpMethod method) {
        super(url);
        this.method = method;
    }

    public <T> u5e6a_2 callTyped() {
        // The response type comes from getType(), not from a caller-supplied callback.
        TypeCallback<? extends ApiResult<T>, T> callback = new TypeCallback<ApiResult<T>, T>(getType()) {
        };
        return request(callback, false);
    }

    protected <T> u5e6a_2 request(TypeCallback<? extends ApiResult<T>, T> callback, boolean sync) {
        u5d78_2<u5d8f> observable = buildCall();
        return RequestExecutor.execute(observable, callback, this, sync)
                .帱(new ResponseTransformer(getContext(), callback.getType()));
    }

    /**
     * 按请求方式创建请求
     */
    @Override
    protected u5d78_2<u5d8f> buildCall() {
        prepare();

        u5d8d requestBody;

        // method must be non-null, or the switch throws. For POST, the first match wins:
        // stringBody, then jsonBody, bytesBody, multipart parts under PART, and otherwise the
        // field map.
        switch (method) {
            // 只要代有Body的RequestBody
            case POST:

                if (stringBody != null) {
                    // stringBody is sent with whatever bodyMediaType the caller set.
                    requestBody = u5d8d.幩(bodyMediaType, stringBody);
                return getService().post(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else if (jsonBody != null) {
                    requestBody = u5d8d.幩(u5d86.fJ("application/json; charset=utf-8"), jsonBody);
                    return getService().postBody(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else if (bytesBody != null) {
                    requestBody = u5d8d.幩(u5d86.fJ("application/octet-stream"), bytesBody);
                    return getService().post(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else if (bodyType == BodyType.PART) {
                    return getService().post(getHeaderInfo().getHeaders(), getRequestUrl(), buildPartList());

                } else {
                    return getService().postForm(getHeaderInfo().getHeaders(), getRequestUrl(), buildFieldMap());
                }

            case PUT:

                if (stringBody != null) {
                    requestBody = u5d8d.幩(bodyMediaType, stringBody);
                    return prepare().getService().put(getHeaderInfo().getHeaders(), getRequestUrl(), requestBody);

                } else {
                    // Without stringBody, PUT sends the last file entry's body, which is null when
                    // there are no files.
                    return prepare().getService().put(getHeaderInfo().getHeaders(), getRequestUrl(), buildSingleBody());
                }
        }

        // Reached only for methods other than POST and PUT.
        return null;

    }
}

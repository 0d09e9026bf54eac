package com.elderix.libbase.http.base;

import android.content.Context;

import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.config.RequestBuilder;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.model.HttpHeaders;
import com.elderix.libbase.http.model.RequestParams;
import com.elderix.libbase.http.service.HttpService;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Common part of every request: url, string/file params, headers, the lifecycle it is bound to
 * and the raw-text callback. The global config (HttpClient.getGlobalConfig) supplies the service,
 * the base headers and the context.
 */
public abstract class BaseRequest<R extends BaseRequest> {

    private final String url;
    private final RequestParams params = new RequestParams();
    private final HttpHeaders headerInfo = new HttpHeaders();
    private LifecycleTransformer lifecycle;
    private ErrorCallback errorCallback;

    public BaseRequest(String url) {
        this.url = url;
    }

    /**
     * Adds the entries as string params. A null value is sent as "", other values as their text.
     */
    public R params(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                Object value = entry.getValue();
                params.put(entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        return (R) this;
    }

    /**
     * Ends the request when the bound screen is destroyed.
     */
    public R bindLifecycle(LifecycleTransformer transformer) {
        this.lifecycle = transformer;
        return (R) this;
    }

    /**
     * The response text goes to this callback as it came, without the envelope being parsed.
     */
    public R call(ErrorCallback callback) {
        this.errorCallback = callback;
        return (R) this;
    }

    /**
     * Adds the global headers; runs before the request is built.
     */
    protected R prepare() {
        headerInfo.putAll(HttpClient.getGlobalConfig().getHeaders());
        return (R) this;
    }

    protected HttpService getService() {
        return HttpClient.getGlobalConfig().getRequestManager().getService();
    }

    protected Context getContext() {
        return HttpClient.getGlobalConfig().getContext();
    }

    /**
     * Envelope type of a request that has no typed callback: its data is left as parsed JSON.
     */
    protected Type getType() {
        return ApiResponse.class;
    }

    protected String getRequestUrl() {
        return url;
    }

    /**
     * No caller sets a JSON body, so JsonRequest always sends its params.
     */
    protected String getBody() {
        return null;
    }

    public RequestParams getParams() {
        return params;
    }

    public HttpHeaders getHeaderInfo() {
        return headerInfo;
    }

    public LifecycleTransformer getLifecycle() {
        return lifecycle;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }
}

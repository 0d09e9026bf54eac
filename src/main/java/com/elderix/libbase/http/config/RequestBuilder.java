/*
 * Collects network settings from the app and turns them into one shared RequestManager. The calls
 * have to go in order: setters first, then apply() to copy timeouts and interceptors onto the
 * OkHttp builder, then getRequestManager(), which builds the client once and caches it. Builder
 * settings changed after that have no effect until reset() and another apply(). baseUrl and
 * converterFactory are read only when the manager is built.
 */
package com.elderix.libbase.http.config;

import android.content.Context;

import com.elderix.libbase.http.model.HttpHeaders;
import com.elderix.libbase.http.response.ResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

/**
 * Global request configuration: base url, headers, interceptors, converter and timeouts. The
 * client is built on the first getRequestManager(), so interceptors added to getClientBuilder()
 * before that (HttpClient.enableDebug) are part of it.
 */
public class RequestBuilder {

    private final Context context;
    private String baseUrl;
    private final HttpHeaders headers = new HttpHeaders();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private ResponseHandler responseHandler;
    private Converter.Factory converterFactory;
    /**
     * The default timeouts of 15 seconds hold unless options() replaces this object before apply()
     * runs.
     */
    private Options options = new Options();
    private OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private RequestManager requestManager;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RequestBuilder headers(HttpHeaders headers) {
        this.headers.putAll(headers);
        return this;
    }

    public RequestBuilder addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public RequestBuilder responseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    public RequestBuilder converterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
        return this;
    }

    /**
     * Drops a client configured earlier; the settings above stay.
     */
    public RequestBuilder reset() {
        // The new builder has no timeouts or interceptors, so apply() must run again; with the
        // manager cleared, the next getRequestManager() builds a fresh client from it.
        clientBuilder = new OkHttpClient.Builder();
        requestManager = null;
        return this;
    }

    public RequestBuilder options(Options options) {
        this.options = options;
        return this;
    }

    /**
     * Puts timeouts and interceptors on the client builder. The response handler comes last, so
     * it sees the response the other interceptors give back.
     */
    public RequestBuilder apply() {
        // Timeouts are read from options at this point, so a later options() call takes effect
        // only through another apply().
        clientBuilder.connectTimeout(options.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(options.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(options.writeTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(options.retryOnConnectionFailure);
        for (Interceptor interceptor : interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        if (responseHandler != null) {
            clientBuilder.addInterceptor(responseHandler);
        }
        return this;
    }

    public OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }

    /**
     * Synchronized so that two threads asking at the same moment share one manager instead of each
     * building a client.
     */
    public synchronized RequestManager getRequestManager() {
        if (requestManager == null) {
            requestManager = new RequestManager(baseUrl, clientBuilder.build(), converterFactory);
        }
        return requestManager;
    }

    public Context getContext() {
        return context;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /**
     * Timeouts in seconds.
     */
    public static class Options {
        /**
         * Read by apply() as seconds; with retryOnConnectionFailure true, OkHttp retries a request
         * after a failed connection.
         */
        long connectTimeout = 15;
        long readTimeout = 15;
        long writeTimeout = 15;
        boolean retryOnConnectionFailure = true;
    }
}

/*
 * Builds the Retrofit service once, from the client and settings RequestBuilder hands over, with
 * the RxJava2 adapter so each call returns an Observable. createApi, createService and
 * createRepository pass the url to the factory's postBody, post and get in turn.
 */
package com.elderix.libbase.http.config;

import com.elderix.libbase.http.request.BodyRequest;
import com.elderix.libbase.http.request.JsonRequest;
import com.elderix.libbase.http.request.RequestFactory;
import com.elderix.libbase.http.request.RequestFactoryImpl;
import com.elderix.libbase.http.service.HttpService;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the service built on the global client and makes the request objects: getApi posts a
 * body (form, multipart or raw), getService posts params, getRepository reads with GET.
 */
public class RequestManager {

    private final HttpService service;
    private final RequestFactory factory = new RequestFactoryImpl();

    /**
     * Package-private so that only RequestBuilder, which caches the result, creates one.
     */
    RequestManager(String baseUrl, OkHttpClient client, Converter.Factory converterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Without a converter factory, Retrofit's built-in converters still handle the
        // ResponseBody and RequestBody types that HttpService uses.
        if (converterFactory != null) {
            builder.addConverterFactory(converterFactory);
        }
        service = builder.build().create(HttpService.class);
    }

    public HttpService getService() {
        return service;
    }

    public BodyRequest createApi(String url) {
        return factory.postBody(url);
    }

    public JsonRequest createService(String url) {
        return factory.post(url);
    }

    public JsonRequest createRepository(String url) {
        return factory.get(url);
    }
}

package com.elderix.libbase.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads each response body as text and hands it to interceptBody; the body is put back, so later
 * readers still get it.
 */
public abstract class BaseResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType contentType = body.contentType();
        String text = body.string();
        Response copy = response.newBuilder().body(ResponseBody.create(contentType, text)).build();
        return interceptBody(chain, request, copy, text);
    }

    public abstract Response interceptBody(Chain chain, Request request, Response response, String body) throws IOException;
}

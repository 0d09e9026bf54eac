/*
 * An OkHttp interceptor that passes each request down the chain unchanged and returns the response
 * as received.
 */
package com.elderix.project.data.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 拦截器
 */

public class ProceedInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response;
    }
}

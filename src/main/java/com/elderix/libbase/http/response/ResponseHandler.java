package com.elderix.libbase.http.response;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Last interceptor of the global client: remembers, per thread, the response it saw, so a raw
 * callback can be handed it (and the request it answers) on the thread that ran the call.
 */
public class ResponseHandler implements Interceptor {

    private static final ThreadLocal<Response> RESPONSE = new ThreadLocal<>();

    /**
     * The context is the one the global config is built with; nothing here needs it yet.
     */
    public ResponseHandler(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        RESPONSE.remove();
        Response response = chain.proceed(chain.request());
        RESPONSE.set(response);
        return response;
    }

    public static Response lastResponse() {
        return RESPONSE.get();
    }
}

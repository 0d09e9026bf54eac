package com.elderix.libbase.http.response;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Last interceptor of the global client: remembers, per thread, the call and response it saw, so
 * a raw callback running on that thread can be handed them.
 */
public class ResponseHandler implements Interceptor {

    private static final ThreadLocal<Call> CALL = new ThreadLocal<>();
    private static final ThreadLocal<Response> RESPONSE = new ThreadLocal<>();

    /**
     * The context is the one the global config is built with; nothing here needs it yet.
     */
    public ResponseHandler(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        CALL.set(chain.call());
        RESPONSE.remove();
        Response response = chain.proceed(chain.request());
        RESPONSE.set(response);
        return response;
    }

    public static Call lastCall() {
        return CALL.get();
    }

    public static Response lastResponse() {
        return RESPONSE.get();
    }
}

package com.elderix.project.loadmore.callback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Raw side of a request: gets the response text as it came (uploads read "data" from it), or the
 * error text with a null response when no answer came. Runs on the main thread.
 * The request is the one sent; it is null when no answer came.
 */
public interface ErrorCallback {

    void onFailure(Request request, Response response, String body);
}

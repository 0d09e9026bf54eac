package com.elderix.project.loadmore.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Raw side of a request: gets the response text as it came (uploads read "data" from it), or the
 * error text with a null response when no answer came. Runs on the main thread.
 */
public interface ErrorCallback {

    void onFailure(Call call, Response response, String body);
}

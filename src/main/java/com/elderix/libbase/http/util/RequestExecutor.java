/*
 * Turns an Observable of raw response bodies into an Execution that reports to callbacks once it
 * is composed with a ResponseTransformer. execute picks the raw-text path when the request carries
 * an ErrorCallback. Otherwise it parses each body with Gson into the envelope type the
 * TypeCallback declares. Thread switching and lifecycle binding are layered on next, and then the
 * side-effect hooks that fire the callbacks. Nothing runs until Execution.compose subscribes, so
 * every callback fires only after that call.
 */
package com.elderix.libbase.http.util;

import com.elderix.libbase.http.base.BaseRequest;
import com.elderix.libbase.http.callback.Callback;
import com.elderix.libbase.http.callback.impl.TypeCallback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.http.model.ApiResult;
import com.elderix.libbase.http.response.ResponseHandler;
import com.elderix.libbase.http.rx.ResponseTransformer;
import com.elderix.libbase.json.JsonUtils;
import com.elderix.libbase.net.rx.JsonBodyParser;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs a built call: off the main thread unless sync, results on the main thread, ended with the
 * bound lifecycle. A request with an ErrorCallback gets the raw text; otherwise the body is parsed
 * into the callback's envelope and the callback is told success (code 200) or error.
 */
public final class RequestExecutor {

    private RequestExecutor() {
    }

    /**
     * Both callback and request are dereferenced on every path, so neither may be null. With sync
     * true, no scheduler is added and the whole chain runs on the thread that later calls compose.
     */
    public static <T> Execution execute(Observable<ResponseBody> observable,
                                                 final TypeCallback<? extends ApiResult<T>, T> callback,
                                                 final BaseRequest request, boolean sync) {
        final ErrorCallback raw = request.getErrorCallback();
        Observable<Object> result;
        if (raw != null) {
            // Pairs the whole body text, read into memory by body.string(), with whatever
            // ResponseHandler.lastResponse() returns at the moment this body is mapped.
            result = observable.map(body -> (Object) new RawAnswer(ResponseHandler.lastResponse(), body.string()));
        } else {
            Gson gson = JsonUtils.getGson();
            // The adapter comes from callback.getType(), so that type must describe an ApiResult
            // subtype; the unchecked cast is not verified at runtime.
            final TypeAdapter<ApiResult<T>> adapter = (TypeAdapter<ApiResult<T>>) gson.getAdapter(TypeToken.get(callback.getType()));
            final JsonBodyParser<T> parser = new JsonBodyParser<>(adapter, gson);
            result = observable.map(body -> {
                ApiResult<T> parsed = parser.parseBody(body);
                // A null parse is turned into an ApiException with code "-1", so it reaches
                // doOnError below instead of doOnNext.
                if (parsed == null) {
                    throw new ApiException("-1", "解析错误", null);
                }
                return parsed;
            });
        }
        // subscribeOn moves the network read and parsing to the io pool, and observeOn makes the
        // hooks added after it run on the main thread.
        if (!sync) {
            result = result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        // The lifecycle transformer is composed after the thread switch, so the hooks below see
        // the stream that it may end early.
        if (request.getLifecycle() != null) {
            result = result.compose(request.getLifecycle());
        }
        final Callback<T> target = callback.getCallback();
        return new Execution(result
                .doOnSubscribe(d -> {
                    // onStart fires at subscription, before the body is read.
                    if (target != null) {
                        target.onStart(request);
                    }
                })
                .doOnNext(answer -> {
                    // A RawAnswer is only produced on the raw path, where raw is non-null, so raw
                    // can be used below without a check.
                    if (answer instanceof RawAnswer) {
                        RawAnswer rawAnswer = (RawAnswer) answer;
                        raw.onFailure(rawAnswer.response == null ? null : rawAnswer.response.request(), rawAnswer.response, rawAnswer.body);
                    } else if (target != null) {
                        ApiResult<T> apiResult = (ApiResult<T>) answer;
                        // Either branch is followed by onEnvelope. A failed envelope calls onError
                        // and the stream still completes normally rather than erroring.
                        if (apiResult.isSuccess()) {
                            target.onSuccess(apiResult.getData());
                        } else {
                            target.onError(new ApiException(apiResult.getCode(), apiResult.getMsg(), apiResult));
                        }
                        target.onEnvelope(apiResult);
                    }
                })
                .doOnError(e -> {
                    // This covers both upstream failures and the parse error thrown above. Raw
                    // listeners get only the message text, with a null request and a null
                    // response; String.valueOf turns a null message into "null".
                    if (raw != null) {
                        raw.onFailure(null, null, String.valueOf(e.getMessage()));
                    } else if (target != null) {
                        target.onError(ApiException.from(e));
                    }
                })
                .doOnTerminate(() -> {
                    // doOnTerminate runs on both completion and error, so onComplete also follows
                    // onError. It does not run when the subscription is disposed.
                    if (target != null) {
                        target.onComplete();
                    }
                }));
    }

    /**
     * A request ready to run; compose starts it with the chain's end observer.
     */
    public static final class Execution {

        /**
         * The fully assembled chain, held unsubscribed until compose.
         */
        private final Observable<Object> observable;

        Execution(Observable<Object> observable) {
            this.observable = observable;
        }

        /**
         * Subscribes the transformer, which the caller can dispose to cancel the request.
         */
        public Disposable compose(ResponseTransformer transformer) {
            return observable.subscribeWith(transformer);
        }
    }

    /**
     * Holds the response, which may be null, and the full body text, so that doOnNext can tell raw
     * answers from parsed envelopes by their type.
     */
    private static final class RawAnswer {
        final Response response;
        final String body;

        RawAnswer(Response response, String body) {
            this.response = response;
            this.body = body;
        }
    }
}

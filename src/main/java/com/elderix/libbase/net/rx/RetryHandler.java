/*
 * Turns a stream of failures into a stream of retry signals. Each error is paired with its 1-based
 * attempt number. Connection, timeout and unknown-host errors map to a signal delayed by mDelay
 * (500 ms). Any other error, or one arriving after the attempts run out, is re-emitted as an error
 * that ends the stream.
 */
package com.elderix.libbase.net.rx;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

import com.elderix.libbase.http.utils.HttpLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class RetryHandler implements Function {

    private int maxRetries; //最大重试次数
    //延迟多少毫秒后重试
    private long mDelay = 500;

    @Override
    public Object apply(Object o) throws Exception {
        return retryOnFailure((Observable) o);
    }

    public RetryHandler(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public Observable<?> retryOnFailure(Observable<? extends Throwable> observable) {
        // Zipping with range(1, maxRetries + 1) numbers the errors from 1 and completes after
        // maxRetries + 1 of them. For example, maxRetries 3 gives indices 1 to 4.
        return observable.zipWith(Observable.range(1, maxRetries + 1), new BiFunction() {
            @Override
            public Object apply(Object o, Object o1) throws Exception {
                return toRetryInfo((Throwable) o, (Integer) o1);
            }

            public RetryInfo toRetryInfo(Throwable throwable, Integer integer) {
                return new RetryInfo(throwable, integer);
            }
        }) //把异常次数跟异常原因对应起来
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return checkRetry((RetryInfo) o);
                    }

                    //再包一层Observable,决定需不需要重试,比如连接异常, 响应类异常则不用重试
                    public ObservableSource<?> checkRetry(RetryInfo retryInfo) {
                        // 第一次为1
                        if (retryInfo.index > 1) {
                            HttpLog.i("重试次数：" + retryInfo.index);
                        }
                        // With maxRetries 3, network errors 1 to 3 each wait and retry, and the
                        // fourth fails the index < 4 check and is passed on.
                        if ((retryInfo.error instanceof ConnectException
                                || retryInfo.error instanceof SocketTimeoutException
                                || retryInfo.error instanceof ConnectTimeoutException
                                || retryInfo.error instanceof UnknownHostException
                                || retryInfo.error instanceof TimeoutException) && retryInfo.index < maxRetries + 1) {
                            // The timer emits once after the delay, and that single emission is
                            // the retry signal.
                            return Observable.timer(mDelay, TimeUnit.MILLISECONDS);
                        }
                        // Errors of any other type, such as response-level failures, are passed on
                        // immediately without a delay.
                        return Observable.error(retryInfo.error);
                    }
                });
    }

    /**
     * Pairs one failure with its 1-based attempt number.
     */
    private class RetryInfo {
        private int index;
        private Throwable error;

        public RetryInfo(Throwable error, int index) {
            this.index = index;
            this.error = error;
        }
    }
}

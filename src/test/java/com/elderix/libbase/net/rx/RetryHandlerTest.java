/*
 * Checks RetryHandler as a retryWhen function: after a ConnectException it resubscribes up to its
 * retry limit and then passes the error on, while other errors go through at once. Each test
 * counts subscriptions with an AtomicInteger that is bumped inside defer.
 */
package com.elderix.libbase.net.rx;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.net.ConnectException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RetryHandlerTest {

    @SuppressWarnings("unchecked")
    private TestObserver<Object> run(Throwable error, int maxRetries, AtomicInteger attempts) {
        // defer runs the lambda again on every resubscription, so attempts counts the first
        // subscription plus each retry.
        TestObserver<Object> observer = Observable.defer(() -> {
            attempts.incrementAndGet();
            return Observable.error(error);
        }).retryWhen(new RetryHandler(maxRetries)).test();
        // The wait caps the test at 10 s. The observer is returned even if it never terminated,
        // and assertError then fails.
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return observer;
    }

    @Test
    public void connectionFailureIsRetriedMaxRetriesTimesThenPassedOn() {
        AtomicInteger attempts = new AtomicInteger();
        ConnectException error = new ConnectException("refused");

        TestObserver<Object> observer = run(error, 2, attempts);

        // With maxRetries 2 there is one first attempt plus two retries, which gives 3.
        assertEquals(3, attempts.get());
        observer.assertError(error);
    }

    @Test
    public void otherFailureIsNotRetried() {
        AtomicInteger attempts = new AtomicInteger();
        IllegalStateException error = new IllegalStateException("bad body");

        TestObserver<Object> observer = run(error, 2, attempts);

        // A single attempt shows the handler passed the error straight on without resubscribing.
        assertEquals(1, attempts.get());
        observer.assertError(error);
    }
}

/*
 * Runs a callback on the Android main thread, either once after a delay or repeatedly at a fixed
 * period, using RxJava timers. Each instance tracks one subscription in disposable. Each
 * scheduling call first cancels the previous one, so at most one task per instance is active.
 */
package com.elderix.project.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DelayTask {

    public interface TimeAction {
        void action(long time);
    }

    /**
     * Set in onSubscribe, so it refers to the most recently scheduled task.
     */
    private Disposable disposable;

    public void schedule(long delay, TimeAction listener) {
        cancel();
        // The timer emits a single 0 after delay milliseconds, so the listener receives 0;
        // onComplete then disposes the subscription.
        Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (listener != null) {
                            listener.action(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }

    public void scheduleInterval(long duration, TimeAction listener) {
        cancel();
        // interval emits 0, 1, 2 and so on, the first only after one full duration, and keeps
        // going until cancel is called; errors end it silently.
        Observable.interval(duration, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (listener != null) {
                            listener.action(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // no action needed
                    }

                    @Override
                    public void onComplete() {
                        // no action needed
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

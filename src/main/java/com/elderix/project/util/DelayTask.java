package com.elderix.project.util;

import java.util.concurrent.TimeUnit;

import u5e31.u5e69.u5d78_2;
import u5e31.u5e69.u5d7d;
import u5e31.u5e69.u5e69.u5e6a.u5e69_2;
import u5e31.u5e69.u5e6a.u5e6a_2;

public class DelayTask {

    public interface TimeAction {
        void action(long time);
    }

    private u5e6a_2 disposable;

    public void schedule(long delay, TimeAction listener) {
        u5d78_2.帱(delay, TimeUnit.MILLISECONDS).帱(u5e69_2.akY())
                .幩(new u5d7d<Long>() {
                    @Override
                    public void onSubscribe(u5e6a_2 d) {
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
        u5d78_2.幪(duration, TimeUnit.MILLISECONDS).帱(u5e69_2.akY())
                .幩(new u5d7d<Long>() {
                    @Override
                    public void onSubscribe(u5e6a_2 d) {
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
        if (disposable != null && !disposable.akW()) {
            disposable.dispose();
        }
    }
}

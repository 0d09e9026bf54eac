package com.elderix.tutuyue.utils.download;

import u5e31.u5e69.u5d7d;
import u5e31.u5e69.u5e6a.u5e6a_2;

/**
 * Keeps the last emitted task and the subscription handle. Errors are only printed.
 */
abstract public class DownloadSubscriber implements u5d7d {

    protected u5e6a_2 s;
    protected DownloadTask task;

    @Override
    public void onNext(Object task) {
        setTask((DownloadTask)task);
    }

    @Override
    public void onSubscribe(u5e6a_2 s) {
        this.s = s;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void setTask(DownloadTask task){
        this.task = task;
    }
}

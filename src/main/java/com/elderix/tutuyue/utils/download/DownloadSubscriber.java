/*
 * Base observer for download progress: each emitted item is cast to DownloadTask and stored in
 * task, the Disposable from onSubscribe is kept in s, errors are only printed, and subclasses must
 * supply onComplete.
 */
package com.elderix.tutuyue.utils.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

abstract public class DownloadSubscriber implements Observer {

    protected Disposable s;
    protected DownloadTask task;

    @Override
    public void onNext(Object task) {
        setTask((DownloadTask)task);
    }

    @Override
    public void onSubscribe(Disposable s) {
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

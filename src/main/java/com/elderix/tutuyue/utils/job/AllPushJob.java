/*
 * Rebroadcasts a socket event on the default EventBus as soon as the job queue reports the job
 * added, and the run step does nothing. Its parameters still require network, delay the run by 2.5
 * seconds and run it one at a time with other "all_push" jobs.
 */
package com.elderix.tutuyue.utils.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;

public class AllPushJob extends Job {
    SocketEvent  socketEvent;


    public AllPushJob(SocketEvent  socketEvent) {
        super(new Params(JobConfig.PRIORITY_DEFAULT)
                .requireNetwork()
                .delayInMs(2500)
                .groupBy("all_push"));
        this.socketEvent = socketEvent;
    }

    @Override
    public void onRun() throws Throwable {

    }

    @Override
    public void onAdded() {
        try {
            org.greenrobot.eventbus.EventBus.getDefault().post(socketEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // A run that throws is dropped, not retried.
        return RetryConstraint.CANCEL;
    }


}

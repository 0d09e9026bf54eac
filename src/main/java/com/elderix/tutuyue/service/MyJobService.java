/*
 * Gives the job-queue library's framework scheduler service the application's shared JobManager,
 * so scheduled jobs run through that single instance.
 */
package com.elderix.tutuyue.service;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.elderix.tutuyue.MyApp;

public class MyJobService extends FrameworkJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        return MyApp.getInstance().getJobManager();
    }

}

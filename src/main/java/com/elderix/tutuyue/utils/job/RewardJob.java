/*
 * Stores a reward notification from the socket. When the job is added, a count of new reward
 * messages kept in SPUtils is raised. If the event carries a message, its JSON is parsed with Gson
 * into a RewardMessage, stamped with the current time and user id, inserted, and announced with a
 * RewardNewsTip on EventBus.
 */
package com.elderix.tutuyue.utils.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.RewardNewsTip;
import com.elderix.project.model.data.RewardMessage;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.Logger;

public class RewardJob extends Job {
    SocketEvent socketEvent;


    public RewardJob(SocketEvent socketEvent) {
        super(new Params(JobConfig.PRIORITY_DEFAULT)
                .requireNetwork()
                .groupBy("reward_message"));
        this.socketEvent = socketEvent;
    }

    @Override
    public void onRun() throws Throwable {
    }

    @Override
    public void onAdded() {
        // Any failure, such as malformed JSON, is swallowed without logging; by then the counter
        // has already been raised.
        try {

            saveRewardMessage();

        } catch (Exception e) {
        }
    }

    private void saveRewardMessage() {
        int count = SPUtils.getInstance().getInt("rewardNewCount",0);
        SPUtils.getInstance().put("rewardNewCount",count+1);
        Logger.error("收到系统消息 = "+count+"1");
        // The counter rises even when the event or its message is empty and nothing is stored.
        if (ObjectUtils.isNotEmpty(socketEvent)&& ObjectUtils.isNotEmpty(socketEvent.getMsg())){
            RewardMessage message = new Gson().fromJson(socketEvent.getMsg(), RewardMessage.class);
            message.setTime(System.currentTimeMillis());
            message.setUserId(UserManager.getInstance().getUserId());
            DaoManager.getInstance().getDaoSession().getRewardMessageDao().insert(message);
            org.greenrobot.eventbus.EventBus.getDefault().post(new RewardNewsTip());

        }
    }


    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.RETRY;
    }


}

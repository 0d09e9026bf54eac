/*
 * Turns one socket push into a stored system notice at the moment the job is queued; onRun has no
 * work. saveSystemNews bumps a counter in shared preferences, builds a SystemNews for the current
 * user with the current time and the raw message, then picks a title by command id and, for many
 * ids, replaces the content with the W1 segment or pulls out a bracketed skip id. The notice is
 * inserted through the DAO session and a SystemNewsTip event is posted. Exceptions are swallowed,
 * so a message whose parsing fails is not stored although the counter was already bumped.
 */
package com.elderix.tutuyue.utils.job;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.bean.SystemNews;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.eventbus.SystemNewsTip;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Constants;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;

/**
 * Job-queue job carrying one SocketEvent.
 */
public class SystemNewsJob extends Job {
    SocketEvent socketEvent;
    public SystemNewsJob(SocketEvent socketEvent) {
        // Jobs that share the "order_message" group are run by the queue one at a time, and the
        // job requires network before it runs.
        super(new Params(JobConfig.PRIORITY_DEFAULT).requireNetwork().groupBy("order_message"));
        this.socketEvent = socketEvent;
    }

    /**
     * Saving happens here, when the job is added, rather than in onRun; any exception drops the
     * notice with no insert and no tip event.
     */
    @Override
    public void onAdded() {
        try {
            saveSystemNews();
        } catch (Exception e) {
        }
    }

    /**
     * The job does nothing when the queue runs it.
     */
    @Override
    public void onRun() throws Throwable {

    }

    private void saveSystemNews() {
        // Counter of received notices kept in shared preferences, starting at 0 and raised by one
        // per message.
        int guanfangTip = (int) SharedPrefsUtils.get(Constants.recentGuanfangTipKey, 0);
        SharedPrefsUtils.put(Constants.recentGuanfangTipKey, guanfangTip + 1);
        Log.e("zs", "收到系统消息"+guanfangTip+1);
        SystemNews news = new SystemNews();
        news.setUserId(UserManager.getInstance().getUserId());
        news.setTime(CommonUtils.formatDateTime(System.currentTimeMillis()));
        // Raw message is the default content; branches that find no W1 segment leave it as is.
        news.setContent(socketEvent.getMsg());
        String msg = socketEvent.getMsg();

        //实名认证推送
        if ("M5".equals(socketEvent.getCmId())) {
            // Expects exactly one local UserData row; for this command its Audi_Authentication is
            // set to 3 and saved before the notice is built.
            UserData data  = DaoManager.getInstance().getDaoSession().getUserDataDao().queryBuilder().unique();
            data.setAudi_Authentication(3);
            DaoManager.getInstance().getDaoSession().update(data);
            news.setTitle("实名审核通知");
            // 消息以"-"分段，内容取键为W1的段
            String[] segments = socketEvent.getMsg().split("-");
            // Each segment splits on "β" into key and value, and the last W1 wins, e.g.
            // "W1βhello-W2βx" gives content "hello"; a W1 segment without "β" throws and onAdded
            // drops the notice.
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                }
            }
        } else if ("M70".equals(socketEvent.getCmId())) { //声优认证推送
            // This command also sends a flag for the current user over the socket before saving.
            SocketCommands.sendFlagOn(UserManager.getInstance().getUserId());
            news.setTitle("声优认证通知");
            news.setContent(msg);
        } else if ("M116".equals(socketEvent.getCmId())) {
            news.setTitle("ID照认证通知");
            news.setContent(msg);
        } else if ("M6".equals(socketEvent.getCmId())) {
            news.setTitle("财务审核通知");
            String[] segments = socketEvent.getMsg().split("-");
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                }
            }
        } else if ("M7".equals(socketEvent.getCmId())) {
            news.setTitle("技能审核通知");
            String[] segments = socketEvent.getMsg().split("-");
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                }
            }
        } else if ("M17".equals(socketEvent.getCmId())) {
            news.setTitle("提现审核通知");
            String[] segments = socketEvent.getMsg().split("-");
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                }
            }
        } else if ("M8".equals(socketEvent.getCmId())) {
            news.setTitle("评论通知");
            news.setContent(msg);
            // Skip id is the text between the first "[" and the first "]", e.g. "new comment
            // [123]" gives "123"; without both brackets in that order substring throws and the
            // notice is dropped.
            news.setSkipId(msg.substring(msg.indexOf("[") + 1, msg.indexOf("]")));
        }  else if ("M9".equals(socketEvent.getCmId())) {
            news.setTitle("服务消息提醒");
            String[] segments = socketEvent.getMsg().split("-");
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                    // Same bracket rule, applied to the W1 value instead of the whole message.
                    news.setSkipId(keyValue[1].substring(keyValue[1].indexOf("[") + 1, keyValue[1].indexOf("]")));
                }
            }
        } else if ("M10".equals(socketEvent.getCmId())) {
            news.setTitle("订单消息提醒");
            String[] segments = socketEvent.getMsg().split("-");
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                    news.setSkipId(keyValue[1].substring(keyValue[1].indexOf("[") + 1, keyValue[1].indexOf("]")));
                }
            }
        } else if ("M11".equals(socketEvent.getCmId())) {
            // Shares its title with M10 and differs only in command id.
            news.setTitle("订单消息提醒");
            String[] segments = socketEvent.getMsg().split("-");
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                    news.setSkipId(keyValue[1].substring(keyValue[1].indexOf("[") + 1, keyValue[1].indexOf("]")));
                }
            }
        }else if ("M15".equals(socketEvent.getCmId())) {
            // This branch sets no title, only content and skip id.
            String[] segments = socketEvent.getMsg().split("-");
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                    news.setSkipId(keyValue[1].substring(keyValue[1].indexOf("[") + 1, keyValue[1].indexOf("]")));
                }
            }
        } else if ("M16".equals(socketEvent.getCmId())) {
            news.setTitle("动态消息提醒");
            news.setContent(msg);
            news.setSkipId(msg.substring(msg.indexOf("[") + 1, msg.indexOf("]")));
        }else if ("Y7".equals(socketEvent.getCmId())) {
            news.setTitle("关注消息提醒");
            String[] segments = socketEvent.getMsg().split("-");
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                }
            }
        } else if ("Y6".equals(socketEvent.getCmId())) {
            news.setTitle("点赞消息提醒");
            String[] segments = socketEvent.getMsg().split("-");
            for (String segment : segments) {
                String[] keyValue = segment.split("β");
                if ("W1".equals(keyValue[0])) {
                    news.setContent(keyValue[1]);
                }
            }
        } else if ("M25".equals(socketEvent.getCmId())) {
            news.setTitle("Vip过期消息提醒");
            news.setContent(msg);
        } else if ("M45".equals(socketEvent.getCmId())) {
            news.setTitle("VIP到期，靓号回收提醒");
            news.setContent(msg);
        } else if ("M47".equals(socketEvent.getCmId())) { // 主播申请
            news.setTitle("主播申请审核消息");
            news.setContent(msg);
        } else if ("M48".equals(socketEvent.getCmId())) { // 赠送钻石和金币
            news.setTitle("赠送钻石和金币提醒");
            news.setContent(msg);
        } else if ("M49".equals(socketEvent.getCmId())) { // 背包
            news.setTitle("背包消息");
            news.setContent(msg);
        } else if ("M50".equals(socketEvent.getCmId())) { //用户资料
            news.setTitle("用户资料审核消息");
            news.setContent(msg);
        } else if ("M51".equals(socketEvent.getCmId())) { //动态审核
            news.setTitle("动态审核消息");
            news.setContent(msg);
        } else if ("M119".equals(socketEvent.getCmId())) { // 消息格式：标题-内容
            // Splits on the first "-" into title and content, e.g. "Notice-Hello"; with no "-"
            // split[1] throws after the title is set, so both title and content hold the whole
            // message and the notice is still saved.
            try {
                String[] split = msg.split("-");
                news.setTitle(split[0]);
                news.setContent(split[1]);
            } catch (Exception e) {
            }
        }
        // Stored for every message, including unmatched command ids, which keep the raw content
        // and no title.
        news.setCmd(socketEvent.getCmId());
        DaoManager.getInstance().getDaoSession().getSystemNewsDao().insert(news);

        // Posted only after the insert, so listeners that reload the list find the new notice.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SystemNewsTip());
    }

    /**
     * Asks the queue to retry after any throwable from onRun.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.RETRY;
    }

    @Override
    protected void onCancel(int i, Throwable throwable) {

    }
}

/*
 * Persists an incoming chat message and then broadcasts it. When the queue reports the job added,
 * saveMessage updates or creates the sender's conversation summary row, stores a new MsgBean for
 * the message, raises a stored unread counter, attaches the MsgBean to the event and posts the
 * event on EventBus. All of this happens from onAdded; onRun is empty, so the run step after the
 * 600 ms delay does nothing. Conversation rows are matched by comparing the event's user name with
 * UserSendId.
 */
package com.elderix.tutuyue.utils.job;

import android.text.TextUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.elderix.gen.RecentConnectNewsDao;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.List;

public class MessageJob extends Job {
    SocketEvent socketEvent;

    public MessageJob(SocketEvent socketEvent) {
        super(new Params(JobConfig.PRIORITY_DEFAULT)
                .requireNetwork()
                .delayInMs(600)
                .groupBy("message"));
        this.socketEvent = socketEvent;
    }

    @Override
    public void onRun() throws Throwable {

    }

    @Override
    public void onAdded() {

        // Any exception from saveMessage (for example a null OtherTip or a non-numeric time) is
        // printed and swallowed, so whatever was written before the failure stays and the event is
        // not posted.
        try {
            saveMessage(socketEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Tells the queue to run the job again after a run throws.
        return RetryConstraint.RETRY;
    }

    private void saveMessage(SocketEvent  socketEvent) {
        // Finds earlier conversation rows for this sender; only the first match is read and
        // updated, and any further matches stay untouched.
        List<RecentConnectNews> bs = DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().queryBuilder().where(RecentConnectNewsDao.Properties.UserSendId.eq(socketEvent.getUserName())).list();
        // The display name is the text before the first comma of OtherTip: "a,b,c" gives "a", and
        // a tip without a comma is used whole.
        String oppoentName=socketEvent.getNewsBean().getOtherTip().split(",")[0];
        if (bs != null && bs.size() > 0) {
            // Existing conversation: one more unread message, and its latest-message fields are
            // replaced by this message's values.
            bs.get(0).setUnReadCount(bs.get(0).getUnReadCount() + 1);
            bs.get(0).setRedPacDesc(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getRedPacDesc()));
            bs.get(0).setRedPacID(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getRedPacID()));

            //红包ID不为空就改成W24
            if (!TextUtils.isEmpty(socketEvent.getNewsBean().getRedPacID())) {
                bs.get(0).setCmd("W24");
            } else {
                bs.get(0).setCmd(socketEvent.getNewsBean().getCmd());
            }

            // Sort position is whole seconds since the epoch, cut to int; e.g. 5,000,999 ms gives
            // 5,000. Message rows below use milliseconds instead.
            bs.get(0).setSortpos((int) (System.currentTimeMillis() / 1000));
            bs.get(0).setGiftCount(socketEvent.getNewsBean().getGiftCount());
            bs.get(0).setLatestSendContent(socketEvent.getNewsBean().getContent());
            bs.get(0).setLatestSendTime(socketEvent.getNewsBean().getTime());
            bs.get(0).setCurrentUserId(UserManager.getInstance().getUserId());
            // The time arrives as a string and is parsed to a long here; a non-numeric value
            // throws and ends saveMessage before anything is written.
            bs.get(0).setLatestSendMillsecs(Long.valueOf(socketEvent.getNewsBean().getTime()));
            bs.get(0).setHeadUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadUrl()));
            bs.get(0).setUserName(oppoentName);
            bs.get(0).setOtherTip(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getOtherTip()));
            bs.get(0).setHeadFrameUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadFrameUrl()));
            bs.get(0).setHonourableUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHonourableUrl()));
            bs.get(0).setIsRedName(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getIsRedName()));
            // insertOrReplace writes the modified row back under its existing key.
            DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().insertOrReplace(bs.get(0));
        } else {
            // First message from this sender: a new row starting at one unread, with UserSendId
            // set so the sender's next message finds it.
            RecentConnectNews news = new RecentConnectNews();
            news.setUnReadCount(1);
            news.setSortpos((int) (System.currentTimeMillis() / 1000));
            news.setCurrentUserId(UserManager.getInstance().getUserId());
            news.setHeadUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadUrl()));
            news.setUserName(oppoentName);
            news.setUserSendId(socketEvent.getUserName());
            //红包ID不为空就改成W24
            if (!TextUtils.isEmpty(socketEvent.getNewsBean().getRedPacID())) {
                news.setCmd("W24");
            } else {
                news.setCmd(socketEvent.getNewsBean().getCmd());
            }

            news.setGiftCount(socketEvent.getNewsBean().getGiftCount());
            news.setLatestSendContent(socketEvent.getNewsBean().getContent());
            news.setLatestSendTime(socketEvent.getNewsBean().getTime());
            news.setLatestSendMillsecs(Long.valueOf(socketEvent.getNewsBean().getTime()));
            news.setOtherTip(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getOtherTip()));
            news.setHeadFrameUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadFrameUrl()));
            news.setHonourableUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHonourableUrl()));
            news.setIsRedName(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getIsRedName()));
            news.setRedPacDesc(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getRedPacDesc()));
            news.setRedPacID(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getRedPacID()));
            DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().insertOrReplace(news);
        }

        // One MsgBean is stored per incoming message; it is marked unread and not sent by the
        // current user.
        MsgBean msgbean = new MsgBean();
        msgbean.setHeadUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadUrl()));
        msgbean.setUserName(oppoentName);
        msgbean.setOtherTip(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getOtherTip()));
        msgbean.setHeadFrameUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadFrameUrl()));
        msgbean.setHonourableUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHonourableUrl()));
        msgbean.setIsRedName(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getIsRedName()));
        msgbean.setRedPacDesc(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getRedPacDesc()));
        msgbean.setRedPacID(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getRedPacID()));
        msgbean.setCurrentUserId(UserManager.getInstance().getUserId());
        msgbean.setIsRead(false);
        msgbean.setIsSelf(false);
        // Message order uses full milliseconds, unlike the seconds used for conversation rows.
        msgbean.setSortpos(System.currentTimeMillis());

        msgbean.setResult(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getResult()));
        msgbean.setContent(socketEvent.getNewsBean().getContent());
        // Command codes map to message types: W1 to 0, W2 to 1, W3 to 3, W4 to 4, W5 to 5, W6 to
        // 6, W9 to 7 and W11 to 8; any other code sets no type here.
        if ("W1".equals(socketEvent.getNewsBean().getCmd())) {
            msgbean.setNewsType(0);
        } else if ("W2".equals(socketEvent.getNewsBean().getCmd())) {
            msgbean.setNewsType(1);
        }
        if ("W3".equals(socketEvent.getNewsBean().getCmd())) {
            msgbean.setNewsType(3);
        }
        if ("W4".equals(socketEvent.getNewsBean().getCmd())) {
            msgbean.setNewsType(4);
        }

        if ("W5".equals(socketEvent.getNewsBean().getCmd())) {
            msgbean.setNewsType(5);
        }
        if ("W6".equals(socketEvent.getNewsBean().getCmd())) {
            msgbean.setNewsType(6);
        }
        if ("W9".equals(socketEvent.getNewsBean().getCmd())) {
            msgbean.setNewsType(7);

            // Gift messages look up the gift's name, picture, effect and play type by comparing
            // each stored gift value's id, as text, with the event's gift id.
            List<Gift> gfL =DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            for (Gift gift : gfL) {
                for (Gift.GiftValueBean value : gift.getGift_value()) {
                    if (("" + value.getId()).equals(socketEvent.getNewsBean().getGiftId())) {
                        msgbean.setGiftName(value.getGift_name());
                        msgbean.setGiftPic(value.getGift_iocn());
                        msgbean.setGiftEffect(value.getGift_effects());
                        msgbean.setPlayType(value.getDraw_multiple_two());
                        // break ends the search within this gift's values only; the outer loop
                        // goes on through the remaining gifts.
                        break;
                    }
                }
            }
        }
        if ("W11".equals(socketEvent.getNewsBean().getCmd())) {
            msgbean.setNewsType(8);
        }

        //红包任务处理
        if (!TextUtils.isEmpty(socketEvent.getNewsBean().getRedPacID())) {
            // A red-packet ID takes precedence over every command mapping above, in line with the
            // W24 rule for the conversation row.
            msgbean.setNewsType(19);

        }

        msgbean.setSendTime(socketEvent.getNewsBean().getTime());
        msgbean.setUid(socketEvent.getNewsBean().getUid());
        msgbean.setUserSendId(socketEvent.getUserName());
        // This replaces the user id set from UserManager above, so the value stored under user_ID
        // in shared preferences is what gets saved.
        msgbean.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));
        msgbean.setGiftCount(socketEvent.getNewsBean().getGiftCount());
        // The gift recipient name comes from the first stored UserData row, if there is one.
        List<UserData> uds = DaoManager.getInstance().getDaoSession().getUserDataDao().loadAll();
        if (uds != null && uds.size() > 0) {
            msgbean.setGiftRecName(uds.get(0).getName_nike());
        }
        // Added as a new row rather than replacing an existing one.
        DaoManager.getInstance().getDaoSession().getMsgBeanDao().insert(msgbean);

        // Running total of unread messages kept in shared preferences, raised by one per saved
        // message; the stored value is read back as an int.
        SharedPrefsUtils.put("secret_news_unread_count", (int) SharedPrefsUtils.get("secret_news_unread_count", 0) + 1);
        // The event carries the saved MsgBean to EventBus subscribers and is posted only after
        // both database writes have gone through.
        socketEvent.setMsgBean(msgbean);
        org.greenrobot.eventbus.EventBus.getDefault().post(socketEvent);

    }


}

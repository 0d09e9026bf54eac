/*
 * Turns an order notification from the socket into a stored OrderNews row. When the job is added,
 * the order-tip counter in shared preferences is raised, the message text is parsed for an order
 * id and content, a status label is chosen from the command id, the row is inserted and an
 * OrderNewsTip is posted on EventBus. onAdded has no try, so an exception from the insert is not
 * caught here.
 */
package com.elderix.tutuyue.utils.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.bean.OrderNews;
import com.elderix.tutuyue.bean.eventbus.OrderNewsTip;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

public class OrderNewsJob extends Job {
    SocketEvent socketEvent;


    public OrderNewsJob(SocketEvent socketEvent) {
        super(new Params(JobConfig.PRIORITY_DEFAULT)
                .requireNetwork().groupBy("order_message"));
        this.socketEvent = socketEvent;
    }

    @Override
    public void onRun() throws Throwable {
    }

    @Override
    public void onAdded() {
        saveOrderNews();
    }

    private void saveOrderNews() {
        // The counter is raised before any parsing, so it counts every notification even if the
        // insert later fails.
        int count = (int) SharedPrefsUtils.get(AppConfig.recentOrdersTipKey, 0);
        SharedPrefsUtils.put(AppConfig.recentOrdersTipKey, count+1);
        OrderNews bean = new OrderNews();
        bean.setUserId((String) SharedPrefsUtils.get("user_ID", ""));
        bean.setTime(CommonUtils.formatDateTime(System.currentTimeMillis()));
        if (socketEvent.getMsg() != null) {
            String msg = socketEvent.getMsg();
            try {
                // The order id is the text between the first "[" and the first "]": "xβhi[42]-y"
                // gives "42". If "]" is missing or comes before "[", substring throws, the id
                // falls back to empty and the content stays unset.
                String orderId = msg.substring(msg.indexOf("[") + 1, msg.indexOf("]"));
                bean.setOrderid(orderId);
                // Content is the part before the first "-", taken after the first "β" when one is
                // present: the example above gives "hi[42]".
                String[] split = msg.split("-")[0].split("β");
                if (split.length > 1) {
                    bean.setContent(split[1]);
                } else {
                    bean.setContent(split[0]);
                }
            } catch (Exception e) {
                bean.setOrderid("");
            }
        }
        // Each known M-code gets a fixed status label; any other code leaves the status unset.
        if ("M19".equals(socketEvent.getCmId())) {
            bean.setOrderStatus("查看订单详情");
        } else if ("M20".equals(socketEvent.getCmId())) {
            bean.setOrderStatus("已被取消");
        } else if ("M21".equals(socketEvent.getCmId())) {
            bean.setOrderStatus("等待退款");
        } else if ("M22".equals(socketEvent.getCmId())) {
            bean.setOrderStatus("退款成功");
        } else if ("M23".equals(socketEvent.getCmId())) {
            bean.setOrderStatus("自动取消");
        } else if ("M24".equals(socketEvent.getCmId())) {
            bean.setOrderStatus("自动结算");
        } else if ("M12".equals(socketEvent.getCmId())) {
            bean.setOrderStatus("已支付");
        } else if ("M11".equals(socketEvent.getCmId())) {
            bean.setOrderStatus("已完成");
        } else if ("M10".equals(socketEvent.getCmId())) {
            bean.setOrderStatus("未支付");
        }
        DaoManager.getInstance().getDaoSession().getOrderNewsDao().insert(bean);
        org.greenrobot.eventbus.EventBus.getDefault().post(new OrderNewsTip());
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.RETRY;
    }

}

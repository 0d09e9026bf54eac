/*
 * Shows one order's details and lets either party act on it from a detail screen. initView reads
 * the order id from the intent extras, and loadOrderDetail fetches the order over HTTP. The first
 * returned record is stored in orderResponse and passed to bindOrder, which fills the summary and
 * the other party's profile. bindOrder then calls updateOrderStatusView to label the two action
 * buttons and light the five-step progress row for the current order_state code. The action
 * buttons send socket commands through SocketCommands or open the comment screen. Replies arrive
 * as SocketEvent posts on the main thread, where onReceiveCancelOrderEvent shows a toast, closes
 * the screen or reloads the order; the click handler's type value lets the reply choose its toast.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.OrderListResponse;
import com.elderix.tutuyue.bean.baseKey.OrderStateBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity without a presenter: it binds views with ButterKnife and talks to the HTTP API and the
 * socket layer itself. Each refresh reruns bindOrder and updateOrderStatusView against the same
 * views, so they must leave every view in the state its branch wants.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * tvOrderStatus is the primary action button and tvOrderCancel the secondary one;
     * updateOrderStatusView sets their text, visibility and enabled flag. tvTips carries the
     * payment-deadline hint and is hidden in every other state that touches it.
     */
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_serving)
    TextView tvServing;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_tip)
    TextView tvTips;

    /**
     * Connector bars of the progress row: view2 is tinted together with step 1, view3 with step 2,
     * view4 with step 3 and view5 with step 4. Step 5 has no connector after it.
     */
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    /**
     * Step labels of the progress row, in order: tvOrderReceived (step 1), tvPayment (step 2),
     * tvServiceTime is not part of the row, tvSure (step 3), tvServing (step 4) and tvComplete
     * (step 5), each paired with ivStatus1 to ivStatus5.
     */
    @BindView(R.id.tv_order_received)
    TextView tvOrderReceived;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    //完成
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    //图标
    @BindView(R.id.iv_status1)
    ImageView ivStatus1;
    @BindView(R.id.iv_status2)
    ImageView ivStatus2;
    @BindView(R.id.iv_status3)
    ImageView ivStatus3;
    @BindView(R.id.iv_status4)
    ImageView ivStatus4;
    @BindView(R.id.iv_status5)
    ImageView ivStatus5;

    /**
     * Profile block of the other party. bindOrder picks the orderer's or the acceptor's fields for
     * it depending on which side the signed-in user is on.
     */
    @BindView(R.id.iv_user_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_nick)
    TextView tvNick;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.iv_user_vip_lev)
    ImageView ivUserVipLev;
    @BindView(R.id.iv_user_charm_lev)
    ImageView ivUserCharmLev;
    @BindView(R.id.iv_user_treasure_lev)
    ImageView ivUserTreasureLev;
    /**
     * Order summary fields filled in bindOrder from the fetched record.
     */
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.img_cover)
    ImageView ivCover;


    /**
     * Last fetched order, null until the first successful fetch. The click handlers return early
     * while it is null. Socket replies that reload the order read its id, so they rely on it being
     * set.
     */
    private OrderListResponse orderResponse;

    /**
     * Written by the click handler just before it sends the accept or reject command in state 37,
     * and read later by the socket reply for X9 with code 300 to pick the toast text.
     */
    private int type; //0拒绝接单，  1,接单

    private List<OrderStateBean> orderStateList;

    @Override
    protected void initListener() {
        orderStateList = DaoManager.getInstance().getDaoSession().
                getOrderStateBeanDao().queryBuilder().list();
    }

    /**
     * An absent extras bundle, or an empty or missing "orderId", skips both the loading indicator
     * and the request. The screen then keeps its layout defaults.
     */
    @Override
    protected void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String id = bundle.getString("orderId", "");

            if (!TextUtils.isEmpty(id)) {
                showLoading();
                loadOrderDetail(id);
            }
        }

    }

    /**
     * Fetches the order through the signed fetchOrderOne call and schedules the result with
     * RxTransformers.applySchedulers. The reply is a list, and only its first element is used. The
     * same method refreshes the screen after socket replies, so a refresh rebinds every view from
     * the new record.
     */
    private void loadOrderDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        // The sign is computed while the map holds only order_id. Adding it after that keeps the
        // sign value out of its own input.
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService().fetchOrderOne(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<OrderListResponse>>(MyApp.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<OrderListResponse> data) {
                        // A non-empty reply is stored before binding, because
                        // updateOrderStatusView reads the field rather than the parameter.
                        if (data.size() > 0) {
                            orderResponse = data.get(0);
                            bindOrder(data.get(0));
                        } else {
                            // An empty list hides the whole detail block instead of showing an
                            // unbound layout.
                            llDetail.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {
                        // Closes the loading indicator shown in initView; refreshes that come from
                        // socket replies never called showLoading.
                        dismissLoading();
                    }
                });
    }

    private void bindOrder(OrderListResponse orderResponse) {


        // An exception while binding stops at the failing line. It is logged, and the detail
        // block is hidden instead of being left half-bound.
        try {
            llDetail.setVisibility(View.VISIBLE);
            // The L suffix makes the product long. A seconds value such as 1,700,000,000 becomes
            // 1,700,000,000,000 ms, past the int range of about 2.1 billion.
            tvCreateTime.setText(DateUtils.formatSmartTime(orderResponse.getCreate_time() * 1000L, false));
            tvServiceTime.setText(DateUtils.formatSmartTime(orderResponse.getService_time() * 1000L, false));

            tvOrderId.setText(String.valueOf(orderResponse.getOrder_id()));
            // Counts and prices are shown as the server sends them; only the fixed Chinese labels
            // are added here.
            tvNum.setText("数量x" + orderResponse.getSkill_number());
            tvTotalPrice.setText("合计：" + orderResponse.getAll_price() + "金币");
            // The label fixes the unit as coins per 30 minutes whatever getSkill_price returns.
            tvPrice.setText(orderResponse.getSkill_price() + "币/30分钟");
            // Start and stop times are joined with "至" as raw strings, without the date formatting
            // used above.
            tvTime.setText("预约时间：" + orderResponse.getSkill_time() + "至" + orderResponse.getStop_time());
            tvGameName.setText(orderResponse.getSkill_base_id_exp());

            ImageLoader.loadWithPlaceholder(this, orderResponse.getSkill_pic(), ivCover, R.drawable.icon_default_cover, R.drawable.icon_default_cover);

            // Decides which profile to show: when the signed-in id equals accept_userid, the
            // acceptor sees the orderer's head, nickname and badges and a "联系用户" button; otherwise
            // the acceptor's data is shown. The "" default means a missing stored id matches no
            // non-empty order id.
            if (orderResponse.getAccept_userid().equals(SharedPrefsUtils.getString("user_ID", ""))) {//接单
                tvContact.setText("联系用户");
                ImageLoader.loadCircleWithPlaceholder(this, orderResponse.getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                tvNick.setText(orderResponse.getName_nike());

                // Each badge is hidden when its image address is empty and shown otherwise.
                // Setting visibility both ways matters on a refresh, where a badge from the
                // previous bind must not stay visible.
                if (TextUtils.isEmpty(orderResponse.getUser_sex_addres())) {
                    ivUserSex.setVisibility(View.GONE);
                } else {
                    ivUserSex.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, orderResponse.getUser_sex_addres(), ivUserSex);
                }

                if (TextUtils.isEmpty(orderResponse.getUser_vip_pic_addres())) {
                    ivUserVipLev.setVisibility(View.GONE);
                } else {
                    ivUserVipLev.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, orderResponse.getUser_vip_pic_addres(), ivUserVipLev);
                }

                if (TextUtils.isEmpty(orderResponse.getUser_charm_lev_addres())) {
                    ivUserCharmLev.setVisibility(View.GONE);
                } else {
                    ivUserCharmLev.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, orderResponse.getUser_charm_lev_addres(), ivUserCharmLev);
                }

                if (TextUtils.isEmpty(orderResponse.getUser_treasure_lev_addres())) {
                    ivUserTreasureLev.setVisibility(View.GONE);
                } else {
                    ivUserTreasureLev.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, orderResponse.getUser_treasure_lev_addres(), ivUserTreasureLev);
                }

            } else {//下单人
                // Mirror of the branch above using the acceptor's fields, with the button labelled
                // "联系大神".
                tvContact.setText("联系大神");
                ImageLoader.loadCircleWithPlaceholder(this, orderResponse.getAccetp_user_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
                tvNick.setText(orderResponse.getAccetp_name_nike());

                if (TextUtils.isEmpty(orderResponse.getAccetp_user_sex_addres())) {
                    ivUserSex.setVisibility(View.GONE);
                } else {
                    ivUserSex.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, orderResponse.getAccetp_user_sex_addres(), ivUserSex);
                }

                if (TextUtils.isEmpty(orderResponse.getAccetp_user_vip_pic_addres())) {
                    ivUserVipLev.setVisibility(View.GONE);
                } else {
                    ivUserVipLev.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, orderResponse.getAccetp_user_vip_pic_addres(), ivUserVipLev);
                }

                if (TextUtils.isEmpty(orderResponse.getAccetp_user_charm_lev_addres())) {
                    ivUserCharmLev.setVisibility(View.GONE);
                } else {
                    ivUserCharmLev.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, orderResponse.getAccetp_user_charm_lev_addres(), ivUserCharmLev);
                }

                if (TextUtils.isEmpty(orderResponse.getAccetp_user_treasure_lev_addres())) {
                    ivUserTreasureLev.setVisibility(View.GONE);
                } else {
                    ivUserTreasureLev.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, orderResponse.getAccetp_user_treasure_lev_addres(), ivUserTreasureLev);
                }

            }

            // Runs last, after the field was set in onSuccess, so it sees the same record that was
            // just bound.
            updateOrderStatusView();
        } catch (Exception e) {
            // The exception is logged with the activity name as tag, and the stack trace goes with
            // it.
            Log.e("OrderDetailActivity", "bindOrder failed", e);
            // The views are null once the screen is gone; the reply is then only logged.
            if (llDetail != null) {
                llDetail.setVisibility(View.GONE);
                showToast("订单加载失败");
            }
        }
    }

    @Override
    protected void initData() {


    }

    /**
     * Maps order_state to the button states and the progress row. A step is lit by tinting its
     * label and connector with color_1D9AFF and swapping its icon to icon_order_light. Steps are
     * lit cumulatively, so state 111 lights steps 1 to 3 and state 112 lights steps 1 to 4.
     * Nothing here restores an unlit look, so the layout's initial drawing is the only unlit
     * state. In most branches the user whose id equals user_all_id, the side that pays, gets
     * different buttons from the acceptor.
     */
    private void updateOrderStatusView() {
        // The primary button becomes a disabled "订单已取消" label and the tip is hidden; no step is
        // lit.
        if (orderResponse.getOrder_state() == 29) {
            tvOrderStatus.setText("订单已取消");
            tvOrderStatus.setEnabled(false);
            tvTips.setVisibility(View.GONE);
        } else if (orderResponse.getOrder_state() == 34) {//等待接单

            // State 34 lights no step. The ordering user gets a disabled "等待主播接单" label, and the
            // other side gets an enabled "确认接单" button plus "拒绝接单" on the secondary one. Neither
            // of those buttons has a matching click branch for 34.
            tvTips.setVisibility(View.GONE);

            if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {
                tvOrderStatus.setText("等待主播接单");
                tvOrderStatus.setEnabled(false);
            } else {
                tvOrderStatus.setText("确认接单");
                tvOrderCancel.setText("拒绝接单");
                tvOrderStatus.setEnabled(true);
            }


        } else if (orderResponse.getOrder_state() == 35) {

        } else if (orderResponse.getOrder_state() == 36) {//去支付
            // Only the ordering user gets an enabled "去支付" button and the 15-minute tip. Clicking
            // it in this state sends sendPairUpdate, and a failed payment with code 302 opens the
            // recharge dialog. Step 1 is lit for both sides.
            if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {
                tvOrderStatus.setText("去支付");
                tvOrderStatus.setEnabled(true);
                tvTips.setText("15分钟后，如果您未付款，订单将自动关闭。");
            } else {
                tvOrderStatus.setText("等待对方付款");
                tvOrderStatus.setEnabled(false);
                tvTips.setVisibility(View.GONE);
            }
            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
        } else if (orderResponse.getOrder_state() == 37) {
            // Steps 1 and 2 lit. The ordering user waits with the secondary button hidden, while
            // the acceptor can agree or refuse; both choices go through sendCountUpdate with flag
            // 1 or 0.
            tvTips.setVisibility(View.GONE);

            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus2.setImageResource(R.drawable.icon_order_light);
            view3.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {
                tvOrderStatus.setText("等待服务同意");
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderStatus.setEnabled(false);
            } else {
                tvOrderStatus.setText("同意服务");
                tvOrderCancel.setText("拒绝服务");
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderStatus.setEnabled(true);
            }
        } else if (orderResponse.getOrder_state() == 111) {//等待服务
            // Steps 1 to 3 lit, the primary button becomes a disabled "等待服务" label, and the
            // secondary button is left as it was.
            tvTips.setVisibility(View.GONE);

            tvOrderStatus.setText("等待服务");
            tvOrderStatus.setEnabled(false);
            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus2.setImageResource(R.drawable.icon_order_light);
            view3.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvSure.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus3.setImageResource(R.drawable.icon_order_light);
            view4.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

        } else if (orderResponse.getOrder_state() == 112) {//服务中
            // Steps 1 to 4 lit. Only the ordering user sees the secondary button, labelled "确认完成";
            // the acceptor's is hidden.
            tvTips.setVisibility(View.GONE);
            tvOrderStatus.setText("服务中");
            tvOrderStatus.setEnabled(false);
            if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {

                tvOrderCancel.setText("确认完成");
                tvOrderCancel.setVisibility(View.VISIBLE);


            } else {
                tvOrderCancel.setVisibility(View.GONE);
            }

            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus2.setImageResource(R.drawable.icon_order_light);
            view3.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvSure.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus3.setImageResource(R.drawable.icon_order_light);
            view4.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvServing.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus4.setImageResource(R.drawable.icon_order_light);
            view5.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
        } else if (orderResponse.getOrder_state() == 165) {
            // All five steps lit. The ordering user keeps the primary button enabled to open the
            // comment screen and can ask for a refund with the secondary one via
            // sendRelationUpdate. The acceptor's primary button is disabled, and the secondary one
            // opens the comment screen.
            tvTips.setVisibility(View.GONE);
            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus2.setImageResource(R.drawable.icon_order_light);
            view3.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvSure.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus3.setImageResource(R.drawable.icon_order_light);
            view4.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvServing.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus4.setImageResource(R.drawable.icon_order_light);
            view5.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvComplete.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus5.setImageResource(R.drawable.icon_order_light);

            if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {

                tvOrderStatus.setText("服务完成, 去评价");
                tvOrderCancel.setText("申请退款");
                tvOrderCancel.setVisibility(View.VISIBLE);

            } else {
                tvOrderStatus.setText("服务完成");
                tvOrderStatus.setEnabled(false);
                tvOrderCancel.setText("去评价");
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderCancel.setEnabled(true);
            }

        } else if (orderResponse.getOrder_state() == 375) {
            // All steps lit, refund pending. The ordering user's secondary button is disabled with
            // a waiting text. The acceptor's two buttons accept (reversed update with flag 0) or
            // refuse (flag 1) the refund.
            tvTips.setVisibility(View.GONE);
            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus2.setImageResource(R.drawable.icon_order_light);
            view3.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvSure.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus3.setImageResource(R.drawable.icon_order_light);
            view4.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvServing.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus4.setImageResource(R.drawable.icon_order_light);
            view5.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvComplete.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus5.setImageResource(R.drawable.icon_order_light);

            if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {

                tvOrderStatus.setText("服务完成， 去评价");
                tvOrderCancel.setText("申请退款成功，等待接单人确认");
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderCancel.setEnabled(false);
                tvOrderStatus.setEnabled(true);

            } else {
                tvOrderStatus.setText("对方申请退款，同意退款");
                tvOrderCancel.setText("对方申请退款，拒绝退款");
                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderCancel.setEnabled(true);
                tvOrderStatus.setEnabled(true);
            }


        } else if (orderResponse.getOrder_state() == 376) {
            // All steps lit; both sides get the same disabled "已取消" label, so the role check does
            // not change the result.
            tvTips.setVisibility(View.GONE);
            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus2.setImageResource(R.drawable.icon_order_light);
            view3.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvSure.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus3.setImageResource(R.drawable.icon_order_light);
            view4.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvServing.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus4.setImageResource(R.drawable.icon_order_light);
            view5.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvComplete.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus5.setImageResource(R.drawable.icon_order_light);

            if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {

                tvOrderStatus.setText("已取消");
                tvOrderStatus.setEnabled(false);

            } else {
                tvOrderStatus.setText("已取消");
                tvOrderStatus.setEnabled(false);
            }

        } else if (orderResponse.getOrder_state() == 377) {
            // All steps lit. The primary label takes the server's getOrder_state_exp text and is
            // disabled, while the secondary button opens the comment screen.
            tvTips.setVisibility(View.GONE);
            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus2.setImageResource(R.drawable.icon_order_light);
            view3.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvSure.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus3.setImageResource(R.drawable.icon_order_light);
            view4.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvServing.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus4.setImageResource(R.drawable.icon_order_light);
            view5.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvComplete.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus5.setImageResource(R.drawable.icon_order_light);

            tvOrderStatus.setText(orderResponse.getOrder_state_exp());
            tvOrderStatus.setEnabled(false);

            tvOrderCancel.setText("去评价");
            tvOrderCancel.setVisibility(View.VISIBLE);
            tvOrderCancel.setEnabled(true);

        } else if (orderResponse.getOrder_state() == 378) {
            // Same display as 377, except that tvOrderCancel's enabled flag is left as it was; the
            // click handler treats 377 and 378 alike.
            tvTips.setVisibility(View.GONE);
            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus2.setImageResource(R.drawable.icon_order_light);
            view3.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvSure.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus3.setImageResource(R.drawable.icon_order_light);
            view4.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvServing.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus4.setImageResource(R.drawable.icon_order_light);
            view5.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvComplete.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus5.setImageResource(R.drawable.icon_order_light);

            tvOrderStatus.setText(orderResponse.getOrder_state_exp());
            tvOrderStatus.setEnabled(false);

            tvOrderCancel.setText("去评价");
            tvOrderCancel.setVisibility(View.VISIBLE);

        } else if (orderResponse.getOrder_state() == 383) {

        } else if (orderResponse.getOrder_state() == 384) {
            // All steps lit. The primary button is forced visible with a disabled "拒绝退款" label.
            // tvTips is hidden twice, which has the same effect as once.
            tvTips.setVisibility(View.GONE);
            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus2.setImageResource(R.drawable.icon_order_light);
            view3.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvSure.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus3.setImageResource(R.drawable.icon_order_light);
            view4.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvServing.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus4.setImageResource(R.drawable.icon_order_light);
            view5.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvComplete.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus5.setImageResource(R.drawable.icon_order_light);


            tvTips.setVisibility(View.GONE);
            tvOrderStatus.setVisibility(View.VISIBLE);
            tvOrderStatus.setText("拒绝退款");
            tvOrderStatus.setEnabled(false);


        } else if (orderResponse.getOrder_state() == 396) {
            // Only the tip and the primary label change. The label shows the server's text and
            // keeps its enabled flag.
            tvTips.setVisibility(View.GONE);
            tvOrderStatus.setText(orderResponse.getOrder_state_exp());
        } else if (orderResponse.getOrder_state() == 397) {
            // Steps 2 to 4 and their connectors are removed with GONE rather than left unlit, so
            // the row shows only step 1 followed by step 5, both lit. The secondary button opens
            // the comment screen.
            tvTips.setVisibility(View.GONE);
            tvOrderReceived.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus1.setImageResource(R.drawable.icon_order_light);
            view2.setBackgroundColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));

            tvPayment.setVisibility(View.GONE);
            ivStatus2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);

            tvSure.setVisibility(View.GONE);
            ivStatus3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);

            tvServing.setVisibility(View.GONE);
            ivStatus4.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);

            tvComplete.setTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
            ivStatus5.setImageResource(R.drawable.icon_order_light);

            tvOrderStatus.setText(orderResponse.getOrder_state_exp());
            tvOrderStatus.setEnabled(false);

            tvOrderCancel.setText("去评价");
            tvOrderCancel.setVisibility(View.VISIBLE);
            tvOrderCancel.setEnabled(true);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * No presenter is created; the network and socket calls are made directly in this activity.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * One handler for the four clickable views, dispatched on the view id. The actions depend on
     * order_state and on which side the signed-in user is. Commands sent here return no result;
     * their outcome arrives later in onReceiveCancelOrderEvent.
     */
    @OnClick({R.id.tv_contact, R.id.tv_copy, R.id.tv_order_status, R.id.tv_order_cancel})
    public void onClickViewed(View view) {

        switch (view.getId()) {
            case R.id.tv_order_status:
                // Clicks before the first fetch completes do nothing.
                if (orderResponse == null) return;

                if (orderResponse.getOrder_state() == 36) {
                    if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {
                        // Only the ordering user sends it: ordering user id, acceptor id, order id
                        // and total price. The reply comes back as cmId X5.
                        SocketCommands.sendPairUpdate(orderResponse.getUser_all_id(),
                                orderResponse.getAccept_userid(), String.valueOf(orderResponse.getOrder_id()),
                                orderResponse.getAll_price());
                    }


                } else if (orderResponse.getOrder_state() == 37) {
                    // Set before sending because the reply is asynchronous; a reply of code 300
                    // for X9 then shows "接单成功" instead of the reject text.
                    type = 1;
                    SocketCommands.sendCountUpdate(orderResponse.getAccept_userid(), orderResponse.getUser_all_id(),
                            String.valueOf(orderResponse.getOrder_id()), 1);

                } else if (orderResponse.getOrder_state() == 375) {
                    // In state 375 the acceptor sends the reversed update with flag 0. Any other
                    // user gets the comment screen, with the whole order passed as the
                    // serializable extra "data".
                    if (orderResponse.getAccept_userid().equals(SharedPrefsUtils.getString("user_ID", ""))) {
                        SocketCommands.sendCountUpdateReversed(orderResponse.getUser_all_id(),
                                orderResponse.getAccept_userid(), String.valueOf(orderResponse.getOrder_id()), 0);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", orderResponse);
                        openActivity(OrderCommentActivity.class, bundle);
                    }

                } else if (orderResponse.getOrder_state() == 165) {
                    // In state 165 only the ordering user's primary click opens the comment
                    // screen; the acceptor's click does nothing.
                    if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {

                        //评价
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", orderResponse);
                        openActivity(OrderCommentActivity.class, bundle);

                    }

                }

                break;

            case R.id.tv_order_cancel:
                if (orderResponse == null) return;
                if (orderResponse.getOrder_state() == 37) { //取消接单
                    // Same command as the primary button's state-37 branch but with flag 0. type
                    // is set to 0 so the reply shows the reject toast.
                    type = 0;
                    SocketCommands.sendCountUpdate(orderResponse.getAccept_userid(), orderResponse.getUser_all_id(),
                            String.valueOf(orderResponse.getOrder_id()), 0);

                } else if (orderResponse.getOrder_state() == 165) {

                    // The ordering user's refund request is sent through sendRelationUpdate. A 502
                    // reply for X13 then disables this button in place.
                    if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {
                        SocketCommands.sendRelationUpdate(orderResponse.getUser_all_id(),
                                orderResponse.getAccept_userid(),
                                String.valueOf(orderResponse.getOrder_id()));
                    } else {//去评价
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", orderResponse);
                        openActivity(OrderCommentActivity.class, bundle);
                    }
                } else if (orderResponse.getOrder_state() == 375) {//退款
                    // Only the acceptor sends the reversed update with flag 1 in state 375; the
                    // ordering user's button is disabled in that state.
                    if (orderResponse.getAccept_userid().equals(SharedPrefsUtils.getString("user_ID", ""))) {


                        SocketCommands.sendCountUpdateReversed(orderResponse.getUser_all_id(),
                                orderResponse.getAccept_userid(), String.valueOf(orderResponse.getOrder_id()), 1);

                    }

                } else if (orderResponse.getOrder_state() == 397) {//评价
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", orderResponse);
                    openActivity(OrderCommentActivity.class, bundle);
                } else if (orderResponse.getOrder_state() == 377 || orderResponse.getOrder_state() == 378) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", orderResponse);
                    openActivity(OrderCommentActivity.class, bundle);
                }
                break;

            case R.id.tv_copy:
                showToast("复制成功");
                if (orderResponse == null) return;
                // Copies the numeric order id as plain text; the "" concatenation turns the number
                // into a string.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderResponse.getOrder_id() + "");
                break;

            case R.id.tv_contact:

                // Contact opens a chat with the other party: the ordering user chats with the
                // acceptor, and anyone else chats with the ordering user. An exception while
                // starting the chat is caught and the screen stays as it is.
                try {
                    if (orderResponse == null) return;

                    if (orderResponse.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {
                        Navigator.startChat(this, orderResponse.getAccept_userid(), orderResponse.getAccetp_name_nike(), orderResponse.getAccpet_user_pic());
                    } else {

                        Navigator.startChat(this, orderResponse.getUser_all_id(), orderResponse.getName_nike(), orderResponse.getUser_pic());

                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Socket replies delivered on the main thread, so views can be changed here directly. Only
     * events with id 2 and a non-empty status code are handled, and unknown codes fall through
     * without effect. Codes 300 and 302 are checked against specific cmId values, while 500 and
     * 501 reload the order for any cmId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCancelOrderEvent(SocketEvent socketEvent) {

        if (socketEvent.getEventId() == 2) {
            if (!TextUtils.isEmpty(socketEvent.getStatusCode())) {
                switch (socketEvent.getStatusCode()) {
                    case "300":
                        // getCmId is compared by calling equals on it, so the reply must carry a
                        // command id.
                        if (socketEvent.getCmId().equals("X9")) {
                            if (type == 1) {
                                ToastUtils.showShort("接单成功");
                            } else {
                                ToastUtils.showShort("拒绝接单成功");
                            }
                            // A successful accept or reject closes the detail screen instead of
                            // refreshing it.
                            finish();
                        } else if (socketEvent.getCmId().equals("X5")) {
                            ToastUtils.showShort("支付成功");
                            finish();
                        }

                        break;
                    case "301":
                        showToast("订单编号格式错误");
                        break;

                    case "302":
                        if (socketEvent.getCmId().equals("X5")) {
                            // Only a 302 for X5 offers the recharge dialog; a 302 for any other
                            // command is ignored.
                            showInsufficientBalance();
                        }
                        break;

                    case "500":
                        if (socketEvent.getCmId().equals("X11")) {
                            showToast("取消订单成功");
                        } else if (socketEvent.getCmId().equals("X5")) {
                            showToast("支付成功");
                        } else if (socketEvent.getCmId().equals("X9")) {
                            loadOrderDetail(String.valueOf(orderResponse.getOrder_id()));
                        } else if (socketEvent.getCmId().equals("X13")) {
                            showToast("退款成功");
                        } else if (socketEvent.getCmId().equals("X14")) {
                            showToast("退款成功");
                        }
                        // Runs for every 500 reply, after the toast chosen above, so the screen is
                        // rebuilt from the server's new state. It reads orderResponse's id, which
                        // requires an earlier successful fetch.
                        loadOrderDetail(String.valueOf(orderResponse.getOrder_id()));
                        break;

                    case "501":
                        if (socketEvent.getCmId().equals("X11")) {
                            showToast("不允许取消订单");
                        } else if (socketEvent.getCmId().equals("X9")) {// X9
                            showToast("不允许修改订单状态");
                        } else if (socketEvent.getCmId().equals("X13")) {
                            showToast("不能退款");
                        } else if (socketEvent.getCmId().equals("X14")) {
                            showToast("拒绝退款");
                        }
                        // Refused commands also reload the order, so the buttons match the server
                        // again after the refusal toast.
                        loadOrderDetail(String.valueOf(orderResponse.getOrder_id()));


                        break;

                    case "502":
                        if (socketEvent.getCmId().equals("X11")) {
                            showToast("取消成功，但要主播确认");
                        } else if (socketEvent.getCmId().equals("X13")) {
                            showToast("申请退款成功，等待接单人确认");
                            // Updates the secondary button in place without a reload, so the
                            // change lasts until the next refresh rebinds it.
                            tvOrderCancel.setText("申请成功,等待对方确认");
                            tvOrderCancel.setEnabled(false);
                        }

                        break;

                    case "503":
                        if (socketEvent.getCmId().equals("X11")) {
                            showToast("取消订单成功，退回平台币");
                        }

                        break;
                }
            }
        }


    }

    /**
     * Confirm dialog with "前往" and "取消". The positive button opens RechargeActivity; the negative
     * one only closes the dialog.
     */
    private void showInsufficientBalance() {
        DialogUtils.DialogActionListener dialogInstance = new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                openActivity(RechargeActivity.class);
            }

            @Override
            public void onNegativeClick() {

            }
        };
        DialogUtils.createConfirmDialog(this, "余额不足", "当前余额不足，是否前往充值", "前往", "取消", true, dialogInstance).show();
    }
}

/*
 * Shows the details of one finished call record passed in through the intent, and lets the viewer
 * send a gift to the other party of that call. initView reads the record and sets up the label
 * grid. It fills the names, avatars, times and fee from the record, then asks the server for the
 * rating left on that call, whose grade label is looked up in the local database. A gift chosen in
 * GiftShopDialog is sent over the socket, and the last sent gift is kept in giftMsg next to the
 * waitingGift flag. The later result, arriving either as an EventBus S2Event or through handleF4,
 * calls dismissLoading, shows a toast or dialog and may play the gift animation, while a 12-second
 * timer calls dismissLoading if no result comes.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.gen.LablesTextDataDao;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.event.S2Event;
import com.elderix.project.model.data.CallRecordData;
import com.elderix.project.model.data.LablesTextData;
import com.elderix.project.module.live.HuibaoCenterActivity;
import com.elderix.project.util.DateUtils;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.CallComentResponce;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.GiftSendData;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.ThemeTagAdapter;
import com.elderix.tutuyue.mvpactivity.mine.MyVipActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.elderix.tutuyue.widget.GiftShopDialog;
import com.elderix.tutuyue.widget.StarBar;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallDetailActivity extends BaseActivity {
    @BindView(R.id.feed_title)
    ActivityTitle feedTitle;
    @BindView(R.id.avchat_audio_head)
    ImageView avchatAudioHead;
    @BindView(R.id.avchat_audio_nickname)
    TextView avchatAudioNickname;
    @BindView(R.id.avchat_mine_nickname)
    TextView avchatMineNickname;
    @BindView(R.id.avchat_other_head)
    ImageView avchatOtherHead;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_fee_type)
    TextView tvFeeType;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.lin_gift)
    LinearLayout linGift;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.svgAnim)
    SvgaGiftAnimView svgaGiftAnimView;
    /**
     * The record this screen describes, set once in initView from the "enity" extra; every later
     * method reads it, which is why the activity finishes when it is absent.
     */
    private CallRecordData callRecord;

    /**
     * List given to themeTagAdapter; loadCallComment appends the looked-up grade labels to it and
     * passes it back through setNewData.
     */
    List<LablesTextData> labels = new ArrayList<>();
    ThemeTagAdapter themeTagAdapter;
    @BindView(R.id.tv_like)
    TextView tv_like;

    @BindView(R.id.star)
    StarBar star;

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is used; the network request and socket sends are made directly from this
        // activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.call_detail_activity;
    }

    @Override
    protected void initView() {
        Intent i = getIntent();
        if (i != null) {
            callRecord = (CallRecordData) i.getSerializableExtra("enity");
        }
        // Without a record none of the views can be filled, so the screen closes before any view
        // setup or network call.
        if (callRecord == null) {
            finish();
            return;
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A three-column grid with vertical scrolling turned off, together with the disabled
        // nested scrolling, lets the label grid be laid out in full inside the page instead of
        // scrolling on its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        themeTagAdapter = new ThemeTagAdapter(labels, this);
        mRecyclerView.setAdapter(themeTagAdapter);
        // Shown while the label list is empty, for example when no rating exists or its label id
        // matches no stored label.
        themeTagAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty_comment, null));

        // The rating bar is display-only; loadCallComment sets its value.
        star.setClickAble(false);
        star.setStarCount(5);

        // bindCallInfo fills the views synchronously from the record, while loadCallComment starts
        // an asynchronous request whose result fills the rating later.
        bindCallInfo();
        loadCallComment();


    }

    @OnClick({R.id.avchat_audio_head, R.id.avchat_other_head, R.id.lin_gift})
    public void onViewClicked(View view) {
        // The gift entry is handled before the null check below; showGiftShop reads callRecord
        // directly.
        if (view.getId()==R.id.lin_gift){
            showGiftShop();
            return;
        }
        CallRecordData call = callRecord;
        if (call == null) {
            return;
        }
        String userId = "";
        // Each avatar opens the profile of the user whose picture bindCallInfo put there: the head
        // showing the sender picture maps to getUserid_see, the other head to getSee_userid.
        switch (view.getId()) {
            case R.id.avchat_audio_head:
                userId = call.getUserid_see();
                break;
            case R.id.avchat_other_head:
                userId = call.getSee_userid();
                break;
            default:
                return;
        }
        openUser(userId);
    }
    private void openUser(String userId){
        CommonUtils.openUserProfile(this, userId);
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
    /**
     * Requests the rating given on this call, keyed by the current user id from preferences and
     * the call's getCall_one_id as grateid.
     */
    private void loadCallComment(){
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        params.put("grateid", callRecord.getCall_one_id());
        // The sign is built only after both entries are in the map, so it covers them; a parameter
        // put in after this line would not be part of the signature.
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService()
                .fetchCallSoundGarter(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<CallComentResponce>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(CallComentResponce body) {
                        // A body without getCall_one_id counts as no rating, and the star bar and
                        // rating text are hidden.
                        if (ObjectUtils.isNotEmpty(body) && body.getCall_one_id() !=null) {
                            star.setVisibility(View.VISIBLE);
                            tv_like.setVisibility(View.VISIBLE);

                            int count_star = body.getUser_grade();
                            star.setRating(body.getUser_grade());
                            String u = "";
                            // Grades 1 and 2 read as dislike, 3 as like, and every other value,
                            // including 0, falls to the strongest wording; a grade of 4, for
                            // example, gives "4分" in the highlight colour followed by "很喜欢".
                            if (count_star == 1 || count_star == 2) {
                                u = "不喜欢";
                            } else if (count_star == 3) {
                                u = "喜欢";
                            } else {
                                u = "很喜欢";
                            }
                            SpanUtils.with(tv_like)
                                    .append(count_star + "分")
                                    .setForegroundColor(getResources().getColor(R.color.color_F8BA35))
                                    .setFontSize(13, true)
                                    .append(u)
                                    .setFontSize(13, true)
                                    .create();
                            // Grade labels are stored locally; the body carries only the label id,
                            // which is matched against the Id column of LablesTextData.
                            List<LablesTextData> lables = DaoManager
                                    .getInstance()
                                    .getDaoSession()
                                    .getLablesTextDataDao()
                                    .queryBuilder()
                                    .where(LablesTextDataDao
                                            .Properties.Id.eq(body.getUser_grade_lable_id())).list();
                            if (ObjectUtils.isNotEmpty(lables)
                            ) {
                                // Appends rather than replaces; this activity calls
                                // loadCallComment once, from initView.
                                labels.addAll(lables);
                                themeTagAdapter.setNewData(labels);
                            }



                        }else{
                            star.setVisibility(View.GONE);
                            tv_like.setVisibility(View.GONE);
                        }

                    }

                    // Errors, failures and completion are ignored, leaving the rating views
                    // untouched.
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }




    /**
     * Fills the fixed call details from the record. Its timestamps are in seconds and are
     * multiplied by the long 1000L, so the product is a long in milliseconds; a value of 90
     * becomes 90000.
     */
    private void bindCallInfo() {
        if (callRecord == null) return;
        avchatMineNickname.setText(callRecord.getSend_name_nike());
        ImageLoader.load(this, callRecord.getSend_user_pic(), avchatAudioHead);
        avchatAudioNickname.setText(callRecord.getAccpet_name_nike());
        ImageLoader.load(this, callRecord.getUser_pic(), avchatOtherHead);

        tvStartTime.setText(TimeUtils.millis2String(callRecord.getCall_time_start() * 1000L));
        // When the record's getUserid_see equals the logged-in id, the viewer sees the call as
        // spending: the coin price with the call_time stop time and duration. Otherwise they see
        // the diamond earnings with the sound_call stop time and duration, so the two sides can
        // show different end times for the same call.
        if (callRecord.getUserid_see().equals(UserManager.getInstance().getUserId())) {
            tvFeeType.setText("通话消费");
            tvCoin.setText(callRecord.getPric_number() + "金币");
            tvEndTime.setText(TimeUtils.millis2String(callRecord.getCall_time_stop() * 1000L));
            tvTime.setText(DateUtils.formatDuration(callRecord.getCall_time()));
        } else {
            tvFeeType.setText("通话收益");
            tvCoin.setText(callRecord.getUser_get_momey() + "钻石");
            tvEndTime.setText(TimeUtils.millis2String(callRecord.getSound_call_time_stop() * 1000L));
            tvTime.setText(DateUtils.formatDuration(callRecord.getSound_call_time()));
        }

    }
   GiftShopDialog giftShopDialog;
    /**
     * Recipient of the gift, chosen in showGiftShop as the party of the call who is not the
     * logged-in user; onGiftSend reads these fields when building the message and the socket
     * payload.
     */
    String userid = "";
    String recipientName = "";
    String recipientPic = "";

    /**
     * Needs a network connection and ignores rapid repeat taps; a new dialog is created on each
     * accepted tap.
     */
    public void showGiftShop() {
        if(!NetworkUtils2.isNetworkAvailable(this)){
            ToastUtils.showShort("网络连接异常，请检查您的网络状态");
            return;
        }
        if (CommonUtils.isFastClick())return;
         giftShopDialog = new GiftShopDialog();
        // Same side test as bindCallInfo, done with the null-tolerant ObjectUtils.equals: if the
        // viewer is getUserid_see the recipient is getSee_userid with the accepting user's name
        // and picture, otherwise the sender's.
        if (ObjectUtils.equals(callRecord.getUserid_see(), UserManager.getInstance().getUserId())) {
            userid = callRecord.getSee_userid();
            recipientName = callRecord.getAccpet_name_nike();
            recipientPic = callRecord.getUser_pic();
        } else {
            userid = callRecord.getUserid_see();
            recipientName = callRecord.getSend_name_nike();
            recipientPic = callRecord.getSend_user_pic();
        }
        // The dialog receives only the recipient's picture and nickname; the recipient id stays in
        // userid.
        Bundle bundle = new Bundle();
        bundle.putString("head_url", recipientPic);
        bundle.putString("nick_name", recipientName);
        giftShopDialog.setArguments(bundle);
        giftShopDialog.setListener(new GiftShopDialog.GiftSendListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onGiftSend(GiftShopDialog dialog, Gift.GiftValueBean giftBean, String count, String toUserId, String giftName, boolean isBagGift) {
                // Marks a pending reply; either result handler or the 12-second timer clears it,
                // and the timer acts only if no reply came first.
                waitingGift = true;
                  // new Handler() without arguments binds to the looper of the calling thread, so
                  // the timer runs on the same thread as this dialog callback.
                  new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          // no server reply within the timeout: hide the loading state
                          if (waitingGift) {
                              dismissLoading();
                              waitingGift = false;
                          }
                      }
                  }, 12000);
                // Kept in giftMsg so the success branch of a later reply can play this gift's
                // animation; each new send replaces it.
                giftMsg = new MsgBean();
                // The same uid, built from the current time by formatDateShort, goes into both
                // this local message and GiftSendData.
                String uid = CommonUtils.formatDateShort(System.currentTimeMillis());
                giftMsg.setUid(uid);
                // Send time in whole seconds, as a string.
                giftMsg.setSendTime(System.currentTimeMillis() / 1000 + "");
                giftMsg.setNewsType(7);
                giftMsg.setIsSelf(true);
                giftMsg.setUserSendId(userid);
                giftMsg.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));
                giftMsg.setGiftCount(count);
                giftMsg.setGiftRecName(recipientName);

                giftMsg.setGiftName(giftBean.getGift_name());
                giftMsg.setGiftPic(giftBean.getGift_iocn());
                giftMsg.setGiftEffect(giftBean.getGift_effects());
                giftMsg.setGiftCount(count);
                // Carries the sender id from preferences, the recipient, the uid, type 4 for a bag
                // gift or 1 otherwise, and the gift id, which falls back to getId when getGift_id
                // is empty. The count is parsed as an integer, and a count that is not a decimal
                // integer makes Integer.valueOf throw NumberFormatException before anything is
                // sent.
                SocketCommands.sendGift(
                        new GiftSendData(
                                (String) SharedPrefsUtils.get("user_ID", ""),
                                userid,
                                uid,
                                isBagGift ? 4 : 1,
                                TextUtils.isEmpty(giftBean.getGift_id()) ? (giftBean.getId()+"") : (giftBean.getGift_id()+""),
                                Integer.valueOf(count)
                        )
                );
            }

            @Override
            public void onDismissed() {

            }

            @Override
            public void onRecharge() {



                // Opens recharge as not live; FLAG_ACTIVITY_CLEAR_TOP reuses an existing
                // RechargeActivity in this task and closes those above it instead of stacking
                // another.
                Intent b = new Intent(CallDetailActivity.this, RechargeActivity.class);
                b.putExtra("is_live",false);
                startActivity(b.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });
        giftShopDialog.show(getSupportFragmentManager(), null);



    }

    /**
     * Last gift sent; null until the first onGiftSend, and both success branches read it without a
     * check, so a "300" reply relies on a send from this screen having happened.
     */
    private MsgBean giftMsg;
    /**
     * True from a send until a reply or the timeout.
     */
    private boolean waitingGift;

    /**
     * Result of a gift send delivered through EventBus on the main thread. Every event first
     * clears the loading state and the pending flag, whatever its code, so the 12-second timer
     * then does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    protected void onEventMainThread(S2Event event) {
        dismissLoading();
        waitingGift=false;
        String msg = event.getMsg();
        // Codes 310, 307 and 315 open dialogs leading to the VIP, recharge and exchange screens,
        // the other known codes show a toast, and unknown codes only clear the loading state.
        switch (msg) {
            case "300":
                showToast("赠送成功");
                // The animation plays only when the gift has both a name and an effect.
                if (!TextUtils.isEmpty(giftMsg.getGiftName()) && !TextUtils.isEmpty(giftMsg.getGiftEffect())) {
                    svgaGiftAnimView.setDataAndStart(giftMsg);
                }

                break;

            case "310":
                showMemberConfirm();
                break;
            case "301":

                showToast("用户已不存在");
                break;
            case "308":

                showToast("礼物ID错误");
                break;
            case "309":

                showToast("礼物数量错误");
                break;
            case "307":
                showInsufficientBalance();
                break;
            case "304":

                showToast("对方已开启消息免打扰");
                break;
            case "306":

                showToast("用户没有开启消息收费");
                break;
            case "302":

                showToast("失败时间戳不存在");
                break;
            case "315":
                showExchangeConfirm();
                break;
            case "303":

                showToast("消息UID不存在");
                break;
            case "311":
                showToast("无此礼物信息");
                break;
            default:
                break;
        }
    }
    /**
     * Used for code 315: the item can only be exchanged, and confirming opens
     * HuibaoCenterActivity.
     */
    private void showExchangeConfirm() {
        DialogUtils.createConfirmDialog(
                this,
                "温馨提示",
                "此物品仅限兑换，是否兑换？",
                "前往兑换",
                "取消",
                true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(HuibaoCenterActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }
        ).show();
    }

    /**
     * Used for code 307 on the EventBus path; confirming opens RechargeActivity.
     */
    private void showInsufficientBalance() {
        DialogUtils.createConfirmDialog(this, "余额不足", "当前余额不足，是否前往充值",  "前往", "取消", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                openActivity(RechargeActivity.class);
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    /**
     * Used for code 310; confirming opens MyVipActivity.
     */
    private void showMemberConfirm() {
        DialogUtils.createConfirmDialog(this, "权限不足", "当前权限不足，是否前往开通VIP", "确定", "取消", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                openActivity(MyVipActivity.class);
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }
    /**
     * Runs for incoming socket messages after the base handling; a message carrying both a gift
     * name and an effect plays its animation on this screen.
     */
    @Override
    protected void recviceMsgResponce(SocketEvent event) {
        super.recviceMsgResponce(event);
        if (event.getMsgBean() == null) return;
        if (!TextUtils.isEmpty(event.getMsgBean().getGiftName()) && !TextUtils.isEmpty(event.getMsgBean().getGiftEffect())) {
            svgaGiftAnimView.setDataAndStart(event.getMsgBean());
            Logger.e("zs", "礼物特效" + event.getMsgBean().getGiftEffect());
        }
    }

    /**
     * Socket-path counterpart of onEventMainThread, switching on getStatusCode and likewise
     * clearing the loading state first. It handles fewer codes: 307 gives only a bag-balance toast
     * instead of the recharge dialog, and 308, 310 and 315 fall to default with no message.
     */
    @Override
    protected void handleF4(SocketEvent event) {
        super.handleF4(event);
        dismissLoading();
        waitingGift=false;
        String statusCode = event.getStatusCode();
        switch (statusCode) {
            case "300":
                // Here the animation starts before the success toast, the reverse of the order on
                // the EventBus path.
                if (!TextUtils.isEmpty(giftMsg.getGiftName()) && !TextUtils.isEmpty(giftMsg.getGiftEffect())) {
                    svgaGiftAnimView.setDataAndStart(giftMsg);

                }
                showToast("赠送成功");
                break;
            case "301":

                showToast("用户已不存在");
                break;
            case "309":

                showToast("礼物数量错误");
                break;
            case "307":

                showToast("背包余额不足");
                break;
            case "304":
                showToast("对方已开启消息免打扰");
                break;
            case "306":
                showToast("用户没有开启消息收费");
                break;
            case "302":
                showToast("失败时间戳不存在");
                break;
            case "303":
                showToast("消息UID不存在");
                break;
            case "311":
                showToast("无此礼物信息");
                break;


            default:
                break;
        }
    }
}

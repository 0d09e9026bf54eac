/*
 * Shows an incoming voice call, or a match prompt, for the user described by the PushData in the
 * intent extras. initView reads the extras and picks one of two modes with the isMatch flag. Match
 * mode only answers by socket presence events. Call mode plays a ring, sends sendEvent71, and on
 * accept sends sendCallEvent79, then waits for a CallReCoredEnity reply before startCall launches
 * the audio call. Event bus handlers react to server replies with toasts, balance dialogs or
 * finish(). The ringStopped flag is shared by every path that stops the ring, so onDestroy stops
 * it only if no earlier path did.
 */
package com.elderix.project.module.call;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.GrabOrderEvent;
import com.elderix.project.event.NewWelfareEvent;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.PushData;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.CallReCoredEnity;
import com.elderix.tutuyue.mvpactivity.messages.AVChatSoundPlayer;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.AppContextHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveCallActivity extends BaseActivity {
    /**
     * Null when the intent has no extras. Every click path checks it before use.
     */
    private PushData pushData;
    private boolean isMatch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_hang_up)
    TextView tvHangUp;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.iv_hang_up)
    ImageView ivHangUp;
    @BindView(R.id.iv_accept)
    ImageView ivAccept;
    /**
     * Set wherever the ring is stopped, so onDestroy does not stop it a second time.
     */
    private boolean ringStopped = false;

    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        // The event bus flag is turned on here to go with the @Subscribe handlers below.
        config.setToolbarEnabled(false);
        config.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_receive_call;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent));
        // The back icon gets a top margin equal to the status bar height, so it sits below the now
        // transparent bar.
        BarUtils.addMarginTopEqualStatusBarHeight(ivBack);
        BarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // pushData and isMatch are read only from the "data" and "isMatch" extras. With no
            // extras both keep their defaults, so the screen shows call mode's layout without data
            // and nothing is sent.
            pushData = (PushData) bundle.getSerializable("data");
            isMatch = bundle.getBoolean("isMatch", false);
            if (isMatch) {
                tvHangUp.setVisibility(View.VISIBLE);
                tvAccept.setVisibility(View.VISIBLE);
                ivAccept.setImageResource(R.drawable.ic_match);
                ivHangUp.setImageResource(R.drawable.ic_ignore);
            } else {
                // The ring starts before the data check. If pushData is empty, finish() follows,
                // and onDestroy still stops the ring because ringStopped is false.
                AVChatSoundPlayer.getInstance().playType(AVChatSoundPlayer.SoundType.RING);
                tvHangUp.setVisibility(View.GONE);
                tvAccept.setVisibility(View.GONE);
                ivAccept.setImageResource(R.drawable.hang_up);
                ivHangUp.setImageResource(R.drawable.gua);
                if (ObjectUtils.isEmpty(pushData)) {
                    finish();
                    return;
                }
                try {
                    SocketCommands.sendEvent71();
                } catch (Exception e) {
                    // Any exception from sending is answered with the balance dialog instead.
                    showInsufficientBalanceDialog();
                }
            }
            if (pushData != null) {
                tvName.setText(pushData.getUsernmae());
                ImageLoader.loadCircle(this, pushData.getUserpic(), ivHead);
            }
        }
    }

    @Subscribe
    public void onEventManThread(NewWelfareEvent event) {
        try {
            // Any code other than "0" offers the use-or-give-up choice. For "0", the prompt
            // appears only when both balance and price are positive and the balance covers fewer
            // than 5 units, for example 12 / 3 = 4. A balance of 0 skips it. Parse failures, or a
            // null pushData, land in the empty catch, so no dialog is shown.
            if (!event.getCode().equals("0")) {
                showUseOrGiveUpDialog();
            } else {
                // Balance covers fewer than five units of call time
                if (Double.parseDouble(SharedPrefsUtils.getString("goldTotal","0")) > 0 && Double.parseDouble(pushData.getPrice_sound_call()) > 0 && (Double.parseDouble(SharedPrefsUtils.getString("goldTotal","0"))/Double.parseDouble(pushData.getPrice_sound_call()) < 5)){
                    showDialog();
                }
            }

        } catch (Exception e) {

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_hang_up, R.id.iv_accept})
    public void onClikcViewed(View view) {
        switch (view.getId()) {
            // Back and hang-up share one path. In match mode they decline with presence value 0,
            // and in call mode they stop the ring. Both then close the screen.
            case R.id.iv_back:
            case R.id.iv_hang_up:
                if (pushData != null && isMatch) {
                    SocketCommands.sendPresenceEvent11(pushData.getUserid(), 0);
                }
                if (!isMatch){
                    ringStopped = true;
                    AVChatSoundPlayer.getInstance().stop();
                }
                finish();
                break;
            case R.id.iv_accept:
                if (isMatch) {
                    if (pushData != null) {
                        SocketCommands.sendPresenceEvent11(pushData.getUserid(), 1);
                    }
                } else {
                    if (pushData != null) {
                        // Accepting a call does not close the screen. The reply arrives as a
                        // CallReCoredEnity and is handled in onReceiveCallotherEvent.
                        SocketCommands.sendCallEvent79(pushData.getUserid());
                    }
                }
                break;
        }
    }

    @Override
    public void onHomeClick() {
        super.onHomeClick();
        if (pushData != null) {
            // Sends the decline value 0 in either mode, whenever pushData is present.
            SocketCommands.sendPresenceEvent11(pushData.getUserid(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCallotherEvent(CallReCoredEnity enity) {
        // Only "200" and "205" start the call and close the screen. "204" opens the balance
        // dialog, other listed codes show a toast, and unlisted codes are ignored.
        switch (enity.getStautsCode()) {
            case "200":
            case "205":
                if (pushData != null) {
                    if (!isMatch){
                        ringStopped = true;
                        AVChatSoundPlayer.getInstance().stop();
                    }
                    startCall(pushData);
                    finish();
                }
                break;
            case "201":
                ToastUtils.showShort("格式错误");
                break;
            case "202":
                ToastUtils.showShort("对方未认证声优，无法给对方打电话");
                break;
            case "203":
                ToastUtils.showShort("对方开起了请匆打扰");
                break;
            case "204":
                showInsufficientBalanceDialog();
                break;
            case "206":
                ToastUtils.showShort("用户正在通话中");
                break;
        }

    }

    private void showInsufficientBalanceDialog() {
        // The positive button opens RechargeActivity. Cancelling just closes the dialog.
        DialogUtils.createConfirmDialog(this, "余额不足", "当前余额不足，是否前往充值", "前往", "取消"
                , true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }


    private void showDialog() {
        DialogPlus dialog = ImageLoadHelper.buildImageRequestWithListener(this, R.layout.dialog_free_call, Gravity.CENTER, false, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // By view id, tv_give_up (labelled as recharge below) opens RechargeActivity and
                // leaves this dialog open. tv_use dismisses the dialog and sends sendEvent71
                // again.
                switch (view.getId()) {
                    case R.id.tv_give_up:
                        ActivityUtils.startActivity(RechargeActivity.class);
                        break;
                    case R.id.tv_use:
                        dialog.dismiss();
                        SocketCommands.sendEvent71();
                        break;
                }
            }
        });
        View contentView = dialog.getHolderView();
        TextView tvUse = (TextView) contentView.findViewById(R.id.tv_use);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvGiveUp = (TextView) contentView.findViewById(R.id.tv_give_up);
        tvContent.setText("您的通话时长不足5分钟是否充值后接听?");
        tvUse.setText("继续接听");
        tvGiveUp.setText("充值");
        dialog.show();
    }

    private void showUseOrGiveUpDialog() {
        DialogPlus dialog = ImageLoadHelper.buildImageRequestWithListener(this, R.layout.dialog_free_call, Gravity.CENTER, false, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_give_up:
                        dialog.dismiss();
                        break;
                    case R.id.tv_use:
                        // Choosing "use" stops the ring, starts the call when data exists, and
                        // closes the screen. "Give up" only dismisses the dialog.
                        if (pushData != null) {
                            if (!isMatch){
                                ringStopped = true;
                                AVChatSoundPlayer.getInstance().stop();
                            }
                            startCall(pushData);
                        }
                        dialog.dismiss();
                        finish();
                        break;
                }
            }
        });
        View contentView = dialog.getHolderView();
        TextView tvUse = (TextView) contentView.findViewById(R.id.tv_use);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvGiveUp = (TextView) contentView.findViewById(R.id.tv_give_up);
        tvUse.setText("使用");
        tvGiveUp.setText("放弃");
        dialog.show();
    }

    public void startCall(PushData pushData) {
        UserData userData = UserManager.getInstance().getUserData();
        // Starts an audio call with the caller's id, name, avatar and call price. The current
        // user's nickname and picture are passed too, or empty strings when no user data is
        // cached.
        AppContextHolder.startCall(this, pushData.getUserid(), pushData.getUsernmae(), pushData.getUserpic(),
                AVChatType.AUDIO.getValue(), 1, userData != null ? CommonUtils.nullToEmpty(userData.getName_nike()) : "", userData != null ? CommonUtils.nullToEmpty(userData.getUser_pic()) : "", pushData.getPrice_sound_call());
    }

    @Subscribe
    public void onEventManThread(GrabOrderEvent event) {
        try {
            SocketEvent socketEvent = event.getSocketEvent();
            // Codes 200, 201, 202, 203 and 205 close the screen after their toast. 206 and 207
            // only show a toast. Any exception, such as a missing socket event, is swallowed.
            if (socketEvent.getMsg().equals("201")) {
                ToastUtils.showShort("失效用户");
                finish();
            } else if (socketEvent.getMsg().equals("202") || socketEvent.getMsg().equals("205")) {
                ToastUtils.showShort("手慢了，通话已被抢走");
                finish();
            } else if (socketEvent.getMsg().equals("203")) {
                ToastUtils.showShort("此单已被你占住，等待接听用户来电");
                finish();
            } else if (socketEvent.getMsg().equals("200")) {
                ToastUtils.showShort("成功接单，等待用户来电话。");
                finish();
            } else if (socketEvent.getMsg().equals("206")) {
                ToastUtils.showShort("格式错误");
            } else if (socketEvent.getMsg().equals("207")) {
                ToastUtils.showShort("拒绝此单成功");
            }
        } catch (Exception e) {

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Match mode never starts the ring, so only call mode may still need it stopped.
        if (!isMatch && !ringStopped){
            AVChatSoundPlayer.getInstance().stop();
        }
    }
}

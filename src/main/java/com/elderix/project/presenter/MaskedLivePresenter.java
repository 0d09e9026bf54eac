package com.elderix.project.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.V1Event;
import com.elderix.project.module.live.HuibaoRecordActivity;
import com.elderix.project.records.ZegoCallbacks;
import com.elderix.tutuyue.utils.CommandSender;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * Masked room: asks the room socket for the chip game, joins the media room, turns socket login
 * and entry results into the screen's extra-info events, and shows the room's small dialogs.
 */
public class MaskedLivePresenter {

    /**
     * Media engine account of the app; none is given in the app, the stand-in engine ignores it.
     */
    private static final long ZEGO_APP_ID = 0L;
    private static final String ZEGO_APP_SIGN = "";

    private final ZegoCallbacks.ZegoEventListener view;

    public MaskedLivePresenter(ZegoCallbacks.ZegoEventListener view) {
        this.view = view;
    }

    /**
     * Asks the room socket for the chip game's settings (answered by V1Event).
     */
    public void loadRoomInfo() {
        CommandSender.reportV1();
    }

    /**
     * Creates the media engine with the screen as its event listener and logs the user into
     * roomId.
     */
    public void joinRoom(String roomId, Application application) {
        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(ZEGO_APP_ID, ZEGO_APP_SIGN, false,
                ZegoScenario.GENERAL, application, ZegoCallbacks.handlerFor(view));
        engine.loginRoom(roomId, new ZegoUser(UserManager.getInstance().getUserId()));
    }

    /**
     * Socket login result (action 1).
     */
    public void notifyLoginResult(String code, int action) {
        view.onSocketResult(code, "登录房间失败(" + code + ")", action);
    }

    /**
     * Socket room entry result (action 2): msg is the answer code.
     */
    public void notifyRoomEnterResult(String msg, int action) {
        view.onSocketResult(msg, "进入房间失败(" + msg + ")", action);
    }

    /**
     * The record of the user's chip game rewards.
     */
    public void loadMvpHistory(Activity activity) {
        ActivityUtils.startActivity(HuibaoRecordActivity.class);
    }

    /**
     * Input for a room chat message; a non-empty text is sent through the screen.
     */
    public void showCommentDialog(Activity activity) {
        final EditText input = new EditText(activity);
        input.setSingleLine(true);
        new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton("发送", (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        view.onChatMessageWritten(text);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * What the slot machine won: the reward's picture and count.
     */
    public void showRewardDialog(Activity activity, int num, String picUrl) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(activity);
        int size = (int) (80 * activity.getResources().getDisplayMetrics().density);
        content.addView(picture, new LinearLayout.LayoutParams(size, size));
        TextView count = new TextView(activity);
        count.setText("x" + num);
        content.addView(count);
        ImageLoader.load(activity, picUrl, picture);
        new AlertDialog.Builder(activity)
                .setTitle("恭喜获得")
                .setView(content)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Rules of the chip game; the limit per side comes from the room's settings when known.
     */
    public void showRuleDialog(Activity activity, V1Event lotteryInfo) {
        String rule = "选择筹码押注同性、男生或女生，开奖后按结果获得奖励。";
        if (lotteryInfo != null && lotteryInfo.getMax() > 0) {
            rule += "\n每项押注不能超过" + lotteryInfo.getMax() + "。";
        }
        new AlertDialog.Builder(activity)
                .setTitle("规则")
                .setMessage(rule)
                .setPositiveButton("确定", null)
                .show();
    }
}

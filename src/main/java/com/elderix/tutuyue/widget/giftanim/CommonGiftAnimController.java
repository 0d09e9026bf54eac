/*
 * Plays gift and room-entry notices inside rootView. Combo gifts go to a GiftFrameManager that is
 * built on first use over ll_combo with two frames. Plain gifts and join-room notices share one
 * FIFO queue and one view in ll_common and play one at a time. joinRoomFlags runs parallel to the
 * queue and records which layout each item needs; the single view is swapped between the gift
 * layout and the join-room layout on demand, and a null ivGift marks the join-room layout.
 * AnimatorUtils reports back through onShow, which marks playback busy so new items only queue,
 * and onHide, which drops the finished item and starts the next.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通动画控制
 */

public class CommonGiftAnimController implements AnimatorUtils.AnimCallback {

    private GiftFrameManager comboManager;
    private Activity activity;
    /**
     * True while nothing is playing; the show methods start an item only when this is true,
     * otherwise the item waits in the queue.
     */
    private boolean isFinish = true;
    private List<MsgBean> newMsgCommon;
    // Parallel to newMsgCommon: true for join-room items, false for normal gifts.
    private final List<Boolean> joinRoomFlags = new ArrayList<>();

    //通用礼物动画
    private LinearLayout commonContainer;
    //通用礼物
    private View commonView;
    //礼物图片
    private ImageView ivGift;
    //头像
    private ImageView ivHead;
    //显示名称
    private TextView tvNick;
    //描述
    private TextView tvDesc;
    //用户等级
    ImageView ivUserLev;
    //魅力等级
    ImageView ivCharmLev;
    //勋章
    ImageView ivTreasureLev;
    private View rootView;


    public CommonGiftAnimController(Activity activity, View layout){
        this.activity = activity;

        if (newMsgCommon == null) {
            newMsgCommon = new ArrayList<>();
        }

        rootView = layout;
    }

    /**
     * 连击礼物
     * @param model
     */
    public void showCombo(MsgBean model) {
        if (null == model) return;
        // The combo manager is built once, on the first combo gift, over ll_combo with two frames;
        // later calls reuse it with the same settings.
        LinearLayout combocontainer = rootView.findViewById(R.id.ll_combo);
        if (comboManager == null) {
            comboManager = new GiftFrameManager(activity);
            comboManager.attachContainer(combocontainer,2).setHideMode(false).setAnimatorProvider(
                    new GiftEffectAnimator());
        }
        comboManager.showGift(model);

    }

    /**
     * 普通礼物
     * @param model
     */

    public void showCommon(MsgBean model) {
        if (null == model) return;
        enqueueCommon(model);
    }

    @SuppressLint("InflateParams")
    private void enqueueCommon(MsgBean model) {
        if (model != null && newMsgCommon != null) {
            // commonView is inflated here in the layout of whichever of showCommon or showJoinRoom
            // runs first. showCommonAnim and showJoinRoomAnim swap in the other layout when needed.
            if (commonView == null) {
                commonContainer = rootView.findViewById(R.id.ll_common);
                inflateGiftView();
            }
            newMsgCommon.add(model);
            // Each add to newMsgCommon is paired with a flag, so the two lists stay the same
            // length and onHide can remove both at the same index.
            joinRoomFlags.add(false);
            showCommonAnim();
        }
    }

    /**
     * Puts a gift layout in the container in place of the current view. Inflated without a parent
     * and then added by hand, so the container's default layout params apply.
     */
    @SuppressLint("InflateParams")
    private void inflateGiftView() {
        commonContainer.removeView(commonView);
        commonView = LayoutInflater.from(activity).inflate(R.layout.view_common_anim_gift, null);
        ivGift = commonView.findViewById(R.id.iv_gift);
        ivHead = commonView.findViewById(R.id.iv_head);
        tvNick = commonView.findViewById(R.id.tv_nick_name);
        tvDesc = commonView.findViewById(R.id.tv_desc);
        commonContainer.addView(commonView);
    }

    /** Puts a join-room layout in the container in place of the current view. */
    @SuppressLint("InflateParams")
    private void inflateJoinRoomView() {
        commonContainer.removeView(commonView);
        commonView = LayoutInflater.from(activity).inflate(R.layout.view_anim_joinroom, null);
        // ivGift is set to null to mark that the join-room layout is now in place; showCommonAnim
        // and showJoinRoomAnim test it to decide whether to swap.
        ivGift = null;
        tvDesc = commonView.findViewById(R.id.tv_desc);
        ivHead = commonView.findViewById(R.id.iv_head);
        tvNick = commonView.findViewById(R.id.tv_nick_name);
        ivUserLev = commonView.findViewById(R.id.iv_user_lev);
        ivCharmLev = commonView.findViewById(R.id.iv_charm_lev);
        ivTreasureLev = commonView.findViewById(R.id.iv_treasure_lev);
        commonContainer.addView(commonView);
    }

    private void showCommonAnim() {
        if (newMsgCommon != null && !newMsgCommon.isEmpty() && isFinish) {
            // A null ivGift means the join-room layout is showing, so the gift layout is put back
            // first.
            if (ivGift == null) {
                inflateGiftView();
                // A join-room item slid the container out and hid it.
                commonContainer.setTranslationX(0);
                commonContainer.setVisibility(View.VISIBLE);
            }
            // Plays the queue head, which may be an earlier item than the one just added.
            MsgBean gift = newMsgCommon.get(0);
            ImageLoader.load(activity, gift.getGiftPic(), ivGift);
            ImageLoader.load(activity, gift.getHeadUrl(), ivHead);
            tvNick.setText(gift.getUserName());
            if (TextUtils.isEmpty(gift.getGiftRecName())) {
                gift.setGiftRecName(" ");
            } else {
                // Receiver names over six characters are shortened in the bean itself, for example
                // "ABCDEFGH" to "ABCDEF...", and an empty name becomes a space.
                if (gift.getGiftRecName().length() > 6) {
                    gift.setGiftRecName(String.format("%s...", gift.getGiftRecName().substring(0, 6)));
                }
            }
            // send_gift_desc takes the receiver name and then the gift name as its two format
            // arguments.
            tvDesc.setText(String.format(activity.getString(R.string.send_gift_desc), gift.getGiftRecName(), gift.getGiftName()));
            // Index 0 matches the queue head that onHide later removes.
            AnimatorUtils.showTimedScale(commonView, ivGift, this, 0);
        }
    }

    @SuppressLint("InflateParams")
    public void showJoinRoom(MsgBean joinRoomBean) {
        if (joinRoomBean != null && newMsgCommon != null) {
            if (commonView == null) {
                commonContainer = rootView.findViewById(R.id.ll_common);
                inflateJoinRoomView();
            }
            newMsgCommon.add(joinRoomBean);
            joinRoomFlags.add(true);
            showJoinRoomAnim();
        }
    }

    private void showJoinRoomAnim() {
        if (newMsgCommon != null && !newMsgCommon.isEmpty() && isFinish) {
            // A non-null ivGift means the gift layout is showing, so it is replaced by the
            // join-room layout.
            if (ivGift != null) {
                inflateJoinRoomView();
            }
            MsgBean joinRoom = newMsgCommon.get(0);
            ImageLoader.load(activity, joinRoom.getHeadUrl(), ivHead);
            // All three badges are shown or hidden by whether getHonourableUrl is set, though each
            // loads a different URL: honourable, head frame and receiver head.
            if (!TextUtils.isEmpty(joinRoom.getHonourableUrl())) {
                if (ivUserLev != null) {
                    ivUserLev.setVisibility(View.VISIBLE);
                    ImageLoader.load(activity, joinRoom.getHonourableUrl(), ivUserLev);
                }
            } else {
                if (ivUserLev != null) {
                    ivUserLev.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(joinRoom.getHonourableUrl())) {
                if (ivCharmLev != null) {
                    ivCharmLev.setVisibility(View.VISIBLE);
                    ImageLoader.load(activity, joinRoom.getHeadFrameUrl(), ivCharmLev);
                }
            } else {
                if (ivCharmLev != null) {
                    ivCharmLev.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(joinRoom.getHonourableUrl())) {
                if (ivTreasureLev != null) {
                    ivTreasureLev.setVisibility(View.VISIBLE);
                    ImageLoader.load(activity, joinRoom.getRecHeadUrl(), ivTreasureLev);
                }
            } else {
                if (ivTreasureLev != null) {
                    ivTreasureLev.setVisibility(View.GONE);
                }
            }

            if (tvNick != null) {
                tvNick.setText(joinRoom.getUserName());
            }


            if (tvDesc != null) {
                tvDesc.setText("乘坐"+joinRoom.getGiftRecName()+"进入房间");
            }
            // Slides the container in from the screen width, passing this so playback reports back
            // through onShow and onHide.
            AnimatorUtils.slideInAndDelay(ScreenUtil.screenWidth, commonContainer, this);
        }
    }


    public void clear() {
        // With the queue null, showCommon and showJoinRoom drop new items and onHide skips
        // removal; joinRoomFlags is left unchanged.
        newMsgCommon = null;
        if (commonContainer != null) {
            commonContainer.removeAllViews();
        }
    }

    @Override
    public void onShow(int index) {
        // Marks playback busy so that items added meanwhile only queue.
        isFinish = false;
        MsgBean giftBean = newMsgCommon.get(index);

    }

    @Override
    public void onHide(int index) {
        // After the item at index is removed, the next head is played the way the method that
        // queued it plays it. The isFinish check below is always true at this point.
        isFinish = true;
        if (newMsgCommon != null && !newMsgCommon.isEmpty() && isFinish) {
            newMsgCommon.remove(index);
            joinRoomFlags.remove(index);
        }
        // The head's flag picks the layout. An empty queue goes to showJoinRoomAnim, which does
        // nothing when newMsgCommon is empty.
        if (!joinRoomFlags.isEmpty() && !joinRoomFlags.get(0)) {
            showCommonAnim();
        } else {
            showJoinRoomAnim();
        }
    }
}

/*
 * A single combo-gift slot: bindGift fills the sender, receiver and count fields from a MsgBean,
 * show makes it visible and loads its images, and a GiftAnimationProvider supplies the enter,
 * refresh and exit animations. Combo progress is held in two counters: mixedCount, the count
 * already shown, and curr_amount, the target that callers raise through setMultiAmount.
 * startCountdown either steps the shown count at once or arms a 3 s hide timer plus a 300 ms
 * ticker. The ticker steps the count as soon as the target passes it, which also cancels the hide
 * timer. When the timer fires, finishGift clears showing and reports to the GiftFinishListener.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.Logger;

public class ComboGiftFrameView extends FrameLayout implements Handler.Callback {
    /**
     * Both handlers are built without a Looper, so they bind to the looper of the thread that
     * creates the view and route messages to handleMessage. mHandler carries the hide task and
     * code 1002; comboHandler carries only the 300 ms ticker.
     */
    private Handler mHandler = new Handler(this);
    private Handler comboHandler = new Handler(this);
    private Runnable hideTask,comboTicker;
    // index
    private int mIndex = 1;
    // 礼物连击的点击次数
    private int mixedCount = 1;

    /**
     * Target combo count that mixedCount steps toward; bindGift sets it from the bean's
     * multi_amount and setMultiAmount raises it.
     */
    private int curr_amount = 1;

    private Context mContext;
    // 当前展示的礼物
    private MsgBean gift;
    // 是否正在播放礼物显示
    private boolean showing = false;
    // 酷炫效果是否结束
    private boolean pendingEnd = true;
    // 可外部控制，是否隐藏后从队列移除
    private boolean hideMode = false;
    // 是否在展示时，暂停销毁
    private boolean paused = false;
    // gift展示的回调
    private GiftFinishListener finishListener;
    // gift动画的布局
    private RelativeLayout giftInfo;
    // gift的礼物icon
    private ImageView ivGift;
    private ImageView ivLight;
    //头像
    private ImageView ivHead;
    //gift动画的信息
    private RelativeLayout giftInfoLayout;
    private TextView tvNick;
    private TextView tvDesc;
    // 动画效果提供
    private GiftAnimationProvider animatorProvider;
    private LayoutInflater inflater;
    private View rootView;

    private boolean pauseFlag = false;

    public ComboGiftFrameView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        initView();
    }

    public ComboGiftFrameView(Context mContext) {
        this(mContext, null);
    }

    private void initView() {
        // Inflated with no parent and then added, so rootView gets this frame's default layout
        // params.
        rootView = inflater.inflate(R.layout.view_multi_anim_gift, null);
        giftInfo = rootView.findViewById(R.id.rl_gift_info);
        ivGift = rootView.findViewById(R.id.iv_gift);
        ivLight = rootView.findViewById(R.id.light);
        ivHead = rootView.findViewById(R.id.iv_head);
        tvNick = rootView.findViewById(R.id.tv_nick_name);
        tvDesc = rootView.findViewById(R.id.tv_desc);
        giftInfoLayout = rootView.findViewById(R.id.rl_gift_info);
        addView(rootView);
    }

    public ImageView getAnimGift() {
        return ivGift;
    }

    public void setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
    }

    /**
     * 当前view隐藏的视图显示

     */
    public void setGiftViewEndVisibility(boolean isEmpty) {
        // GONE only when hide mode is on and the queue is empty; otherwise INVISIBLE keeps the
        // frame's space in the layout.
        if (hideMode && isEmpty) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置gift的显示
     *
     * @param gift
     */
    public boolean bindGift(MsgBean gift) {
        if (gift == null)
            return false;
        this.gift = gift;

        // getGiftCount is parsed as an integer, so a non-numeric count throws
        // NumberFormatException out of bindGift. With count "1" and multi_amount 1, both counters
        // start at 1 and startCountdown goes straight to the hide timer.
        mixedCount = Integer.valueOf(gift.getGiftCount());
        curr_amount = gift.getMulti_amount();
        tvNick.setText(TextUtils.isEmpty(gift.getUserName()) ? "" : gift.getUserName());
        if (TextUtils.isEmpty(gift.getGiftRecName())) {
            gift.setGiftRecName(" ");
        } else {
            // Names longer than six characters are cut and written back into the bean, so
            // "ABCDEFGH" becomes "ABCDEF...". An empty name becomes a single space.
            if (gift.getGiftRecName().length() > 6) {
                gift.setGiftRecName(String.format("%s...", gift.getGiftRecName().substring(0, 6)));
            }
        }
        String desc = String.format("<font color='#FFAF00'>打赏</font><font color='#FFFFFF'>%s</font>", gift.getGiftRecName());
        tvDesc.setText(Html.fromHtml(desc));

        //根据布局内容自适应view大小
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // Measuring with UNSPECIFIED lets the info block take its natural size for the new texts.
        giftInfoLayout.measure(widthMeasureSpec, heightMeasureSpec);
        return true;
    }

    public void setMultiAmount(int amount){
        curr_amount = amount;
    }

    public MsgBean getGift() {
        return gift;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 1002：连击计数递增
        if (msg.what == 1002){
            // Steps by the bean's own gift count, not straight to curr_amount: with count "1",
            // mixedCount 1 and curr_amount 3, one message gives 2. stopTicker then cancels both
            // the ticker and the hide timer, so stepping and hiding resume only when
            // startCountdown is called again.
            mixedCount=mixedCount+Integer.valueOf(gift.getGiftCount());
            Logger.error("zs","礼物mCombo："+mixedCount);
            refreshAnimation(false);
            stopTicker();
        }
        // Every message is reported as handled, including codes other than 1002.
        return true;
    }

    public void setMCombo(int mCombo) {
        this.mixedCount = mCombo;
    }

    /**
     * 礼物展示结束
     */
    private void finishGift() {
        // This also zeroes mixedCount through setCurrentShowStatus.
        setCurrentShowStatus(false);
        stopTicker();
        if (finishListener != null) {
            // GiftFrameManager registers itself here and starts the exit animation from this call.
            finishListener.onGiftFinished(this);
        }
    }

    /** 停止所有任务 */
    private void stopTicker() {
        // Removes every pending ticker run on comboHandler; a 1002 already queued on mHandler
        // stays queued.
        cancelTicker();
        if (hideTask != null) {
            mHandler.removeCallbacks(hideTask);
            hideTask = null;
        }
    }

    /**
     * 设置gift在frame上的位置
     *
     * @param index
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        Log.i("GiftFrameLayout", "index : " + mIndex);
        return mIndex;
    }

    /** 设置gift动画监听 */
    public void setGiftAnimationListener(GiftFinishListener listener) {
        finishListener = listener;
    }

    /** 当前是否正在显示gift，如果显示，则不添加下一个显示 */
    public boolean isShowing() {
        return showing;
    }

    public void setCurrentShowStatus(boolean status) {
        // Resets the shown combo count to 0 whatever status is passed.
        this.mixedCount = 0;
        this.showing = status;
    }

    public void setPendingEnd(boolean end) {
        pendingEnd = end;
    }

    /** 返回连击数：true 取目标数，false 取当前计数 */
    public int pickCount(boolean useCurrent) {
        if (useCurrent) {
            return curr_amount;
        } else {
            return mixedCount;
        }
    }

    /**
     * 展示gift
     */
    public void show() {
        setVisibility(View.VISIBLE);
        // showing is set before the null check, so the frame counts as showing even when no gift
        // is bound.
        showing = true;
        pendingEnd = false;

        if (gift == null)
            return;
        ImageLoader.load(getContext(),  gift.getHeadUrl(), ivHead);
        ImageLoader.load(getContext(), gift.getGiftPic(), ivGift);
    }

    public void startCountdown() {
        if(mHandler != null){
            // If the target is already ahead, step at once; otherwise give the gift 3 s on screen
            // and poll every 300 ms for a raised target.
            if (curr_amount > mixedCount){
                mHandler.sendEmptyMessage(1002);
            }else {
                //发送消息定时显示其他操作按钮
                hideTask = new ComboHideTask();
                mHandler.postDelayed(hideTask, 3000);
                startTicker();
            }
        }
    }

    // 开启礼物connect任务
    private void startTicker() {
        comboTicker = new Runnable() {
            @Override
            public void run() {
                if (curr_amount > mixedCount){
                    mHandler.sendEmptyMessage(1002);
                }
                // The ticker reposts itself until cancelTicker clears comboHandler, and sends 1002
                // on each run in which the target is ahead.
                comboHandler.postDelayed(comboTicker, 300);
            }
        };
        comboHandler.postDelayed(comboTicker, 300L);
    }

    public void cancelTicker() {
        comboHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 开启动画
     *
     * @param animatorProvider
     *            动画效果实现
     */
    public AnimatorSet playEnterAnimation(GiftAnimationProvider animatorProvider) {
        // The provider is stored even when null because refreshAnimation uses the stored one;
        // refresh does nothing until a non-null provider has been passed here.
        this.animatorProvider = animatorProvider;
        if (animatorProvider == null) {
            return null;
        }
        return animatorProvider.createShowAnimator(this, rootView);
    }



    /**
     * 刷新动画，根据连击
     *
     */
    public void refreshAnimation(boolean pickCurr) {
        if (animatorProvider != null) {
            animatorProvider.createRefreshAnimator(this,rootView, pickCurr);
        }
    }

    /**
     * 结束动画
     *
     * @param animatorProvider
     *            动画效果实现
     */
    public AnimatorSet playExitAnimation(GiftAnimationProvider animatorProvider) {
        if (animatorProvider == null) {
            return null;
        }
        return animatorProvider.createHideAnimator( this, rootView);
    }

    /** gift动画监听 */
    public interface GiftFinishListener {
        void onGiftFinished(ComboGiftFrameView frame);
    }

    private class ComboHideTask implements Runnable {

        @Override
        public void run() {
            // A set pauseFlag puts the hide off once by 500 ms and is cleared, so each set buys
            // one delay. The rerun then finishes the gift unless the flag was set again.
            if (!pauseFlag) {
                finishGift();
            } else {
                pauseFlag = false;
                if(mHandler !=null && hideTask !=null){
                    mHandler.postDelayed(hideTask, 500);
                }
            }
        }
    }

}

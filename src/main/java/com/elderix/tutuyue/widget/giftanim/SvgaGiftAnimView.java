/*
 * Plays queued gift messages one at a time as full-screen SVGA animations, with a panel showing
 * the sender, the receiver and the gift. The head of pendingGifts is the gift being played, and it
 * stays queued until it finishes. playCurrentGift starts the head when nothing is playing.
 * SvgaLoader loads its effect and reports back through handler message 2, which starts the player,
 * or message 1 on failure. The player's onFinished and message 1 both lead to onGiftFinished,
 * which drops the head, hides the views and starts the next gift. isPlaying is static, so every
 * instance shares one flag.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.config.AppConfig;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SvgaGiftAnimView extends FrameLayout {
    private Context context;
    private RelativeLayout giftInfoLayout;
    private ImageView ivHead;
    private TextView tvNick;
    private TextView tvDesc;
    private SVGAImageView svgaView;
    private List<MsgBean> pendingGifts;
    private Handler handler;
    /**
     * Set before loading begins and cleared on finish, failure, stop and clear, and when effects
     * are off with gifts queued; playCurrentGift starts nothing while it is true.
     */
    public static boolean isPlaying = false;
    /**
     * While false, playCurrentGift fills the sender panel for each gift it starts.
     */
    private static boolean userInfoShown=false;
    private com.opensource.svgaplayer.SVGAParser parser;
    /**
     * The last loaded video, written by the load callback and read when handler message 2 arrives.
     */
    private SVGAVideoEntity videoItem;

    public SvgaGiftAnimView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SvgaGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SvgaGiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setDataAndStart(MsgBean entity) {
        if (entity == null) {
            return;
        }

        // With effects on, the gift is queued and started if nothing is playing. With effects off,
        // the gift is dropped and any queued gifts are discarded.
        if(AppConfig.isOpenEffect()){//添加动画
            pendingGifts.add(entity);
            playCurrentGift();
        }else{//关闭动画

            if(ObjectUtils.isNotEmpty(pendingGifts)){//关闭动画,清空队列
                pendingGifts.clear();
                isPlaying=false;

            }
        }

    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_svga_gift, this);
        svgaView = rootView.findViewById(R.id.iv_svga);
        giftInfoLayout = rootView.findViewById(R.id.rl_gift_info);

        ivHead = rootView.findViewById(R.id.iv_head);
        tvNick = rootView.findViewById(R.id.tv_nick_name);
        tvDesc = rootView.findViewById(R.id.tv_desc);

        pendingGifts = new ArrayList<>();

        // Message 2 plays the stored videoItem, and message 1 treats the current gift as finished;
        // returning false lets Handler.handleMessage run as well.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                    case 2:
                        try {
                            if (svgaView != null && videoItem != null) {

                                svgaView.setVideoItem(videoItem);

                                Logger.error("svgAnim", "view showAnim");
                                svgaView.setVisibility(View.VISIBLE);
                                svgaView.startAnimation();
                            } else {
                                // If the view or video is missing, or starting throws, isPlaying
                                // is reset but the head stays queued, so it is tried again on the
                                // next playCurrentGift call.
                                isPlaying = false;
                            }
                        } catch (Exception e) {
                            isPlaying = false;
                        }
                        break;
                    case 1:
                        onGiftFinished();
                        break;
                }
                return false;
            }
        });

        // One loop per gift, so onFinished marks the end of each gift.
        svgaView.setLoops(1);

        svgaView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onFinished() {
                onGiftFinished();
            }

            @Override
            public void onPause() {
                Logger.error("onRepeat");
            }
        });
        // The player is sized to the full screen width and height and stays hidden until a video
        // is ready.
        RelativeLayout.LayoutParams svgaViewParams = new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());
        svgaView.setLayoutParams(svgaViewParams);
        svgaView.setVisibility(View.GONE);
        parser = new com.opensource.svgaplayer.SVGAParser(context);

        pendingGifts = new ArrayList<>();

    }

    /**
     * Exceptions are swallowed so a failure here does not escape into the handler or player
     * callback that called it.
     */
    private void onGiftFinished() {
        try {
            isPlaying = false;
            if (pendingGifts != null && !pendingGifts.isEmpty()) {
                pendingGifts.remove(0);
            }
            svgaView.setVisibility(View.GONE);

            giftInfoLayout.setVisibility(View.GONE);
            playCurrentGift();
        } catch (Exception ignored) {

        }
    }

    /**
     * Stops the current gift and drops it from the queue, but does not start the next one.
     */
    public void stop() {
        if (svgaView != null && svgaView.isAnimating()) {
            svgaView.stopAnimation();
        }
        isPlaying = false;
        if (pendingGifts != null && !pendingGifts.isEmpty()) {
            pendingGifts.remove(0);
        }
        if (svgaView != null) {
            svgaView.setVisibility(View.GONE);
        }
        giftInfoLayout.setVisibility(View.GONE);
    }

    private void playCurrentGift() {
        if (pendingGifts == null || pendingGifts.isEmpty()) {
            return;
        }
        if (isPlaying) {
            return;
        }

        MsgBean entity = pendingGifts.get(0);
        if (entity == null) {
            return;
        }

        if(!userInfoShown){
            setGiftUserInfo(entity);
        }


        Logger.error("svgAnim", "view loadAnim = " + entity.getGiftEffect());

        // playType 0 fits the whole animation inside the view; any other value fills the view and
        // crops the overflow.
        if (entity.getPlayType() == 0) {
            if(svgaView!=null){
                svgaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        } else {
            if(svgaView!=null){
                svgaView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        isPlaying = true;
        SvgaLoader.load(parser, entity.getGiftEffect(), new SvgaLoader.SvgaLoadCallback() {
            @Override
            public void onLoaded(SVGAVideoEntity videoItem) {
                SvgaGiftAnimView.this.videoItem = videoItem;
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailed() {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    private void setGiftUserInfo(MsgBean entity) {
        // Each gift shows its sender again; a shop preview has none, so the panel stays hidden.
        giftInfoLayout.setVisibility(TextUtils.isEmpty(entity.getUserName()) ? View.GONE : View.VISIBLE);
        tvNick.setText(entity.getUserName());
        ImageLoader.load(context,entity.getHeadUrl(),ivHead);
        tvDesc.setText(String.format("送给%s一个%s", entity.getGiftRecName(), entity.getGiftName()));
    }

    /**
     * Releases the queue, the player view and the parser; isPlaying is reset only when a queue
     * existed.
     */
    public void clear() {
        if (pendingGifts != null) {
            pendingGifts.clear();
            pendingGifts=null;
            isPlaying=false;
        }

        if (svgaView != null) {
            svgaView.stopAnimation();
            svgaView=null;
            parser=null;
        }

    }

}

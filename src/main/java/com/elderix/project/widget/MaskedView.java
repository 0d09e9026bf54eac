/*
 * Renders one mic seat: either an empty-seat image, or the occupant's avatar, nickname, vote count
 * and up to three frame slots, each with its own countdown. bindMicData reads a MicMaskedData,
 * sets visibilities, loads images and wires the avatar and four option buttons to the
 * MicPositionListener. Tapping the avatar opens the options panel, and picking an option closes
 * it. Each countdown text has its own DelayTask field, cancelled before a new one starts and again
 * when the view leaves the window. playSvga plays a seat animation chosen by whether the given
 * user is the current user.
 */
package com.elderix.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.MicMaskedData;
import com.elderix.project.util.DelayTask;
import com.elderix.tutuyue.R;

public class MaskedView extends RelativeLayout {
    private ImageView ivEmptySeat;
    private ImageView ivHead;
    private TextView tvNick;
    private LinearLayout llSeat1;
    private LinearLayout llSeat3;
    private LinearLayout llSeat6;
    private RelativeLayout moreLayout;
    private ImageView ivOption1;
    private ImageView ivOption2;
    private ImageView ivOption3;
    private ImageView ivOption4;
    private SVGAImageView svgaImageView;
    private MicPositionListener micPositionListener;
    private TextView tvVote;
    private ImageView ivFrame1;
    private ImageView ivFrame3;
    private ImageView ivFrame4;
    private TextView tvCountdown1;
    private TextView tvCountdown2;
    private TextView tvCountdown3;
    /**
     * One timer per countdown text: helper 1 drives tvCountdown1, 2 drives tvCountdown2, and 3
     * drives tvCountdown3. Each is null until its first start.
     */
    private DelayTask countdownHelper1;
    private DelayTask countdownHelper2;
    private DelayTask countdownHelper3;
    private ImageView iv1;

    /**
     * The listener may be set before or after bindMicData, since the click handlers read the field
     * only when clicked.
     */
    public void setOnClickMicPosition(MicPositionListener listener){
        this.micPositionListener = listener;
    }

    public MaskedView(Context context) {
        super(context);
        initView();
    }

    public MaskedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaskedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout. Every constructor runs this, so the fields are set before any bind.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_masked, this, true);
        iv1 = view.findViewById(R.id.iv_1);
        ivEmptySeat = view.findViewById(R.id.iv_2);
        ivHead = view.findViewById(R.id.iv_head);
        tvNick = view.findViewById(R.id.tv_nick);
        llSeat1 = view.findViewById(R.id.ll_sb1);
        llSeat3 = view.findViewById(R.id.ll_sb3);
        llSeat6 = view.findViewById(R.id.ll_sb6);
        moreLayout = view.findViewById(R.id.rl_more);
        ivOption1 = view.findViewById(R.id.iv_xieh);
        ivOption2 = view.findViewById(R.id.iv_siben);
        ivOption3 = view.findViewById(R.id.iv_gift);
        ivOption4 = view.findViewById(R.id.iv_unlike);
        svgaImageView = view.findViewById(R.id.svga);
        tvVote = view.findViewById(R.id.tv_piao);
        ivFrame1 = view.findViewById(R.id.iv_renwu1);
        ivFrame3 = view.findViewById(R.id.iv_renwu3);
        ivFrame4 = view.findViewById(R.id.iv_renwu4);
        tvCountdown1 = view.findViewById(R.id.tv_oclock1);//倒计时
        tvCountdown2 = view.findViewById(R.id.tv_oclock2);//倒计时
        tvCountdown3 = view.findViewById(R.id.tv_oclock3);//倒计时
    }

    /**
     * Each call overwrites visibilities, texts and click handlers from the previous call. The
     * option handlers capture micData, so a click reports the data of the latest bind that set
     * them.
     */
    public void bindMicData(final MicMaskedData micData) {

        // Any exception, for example a null state or a non-numeric married time reaching parseInt,
        // ends the bind at that point and keeps whatever changes were already made.
        try {
            // The occupied layout needs a state other than "0" and a married user id of "0". State
            // "0" or any other married id shows the empty seat. A state other than "0" and "1"
            // with married id "0" changes nothing.
            if (!micData.getState().equals("0")&&micData.getGet_married_userid().equals("0")) {
                if (micData.getState().equals("1")) {
                    ivEmptySeat.setVisibility(GONE);
                    ivHead.setVisibility(VISIBLE);
                    tvNick.setVisibility(VISIBLE);
                    // The frame rows are hidden first, so a null marry list leaves them hidden.
                    llSeat1.setVisibility(GONE);
                    llSeat3.setVisibility(GONE);
                    llSeat6.setVisibility(GONE);
                    // A vote of 0 hides the badge; for example, 5 shows "+5".
                    if (micData.getVote() == 0){
                        tvVote.setVisibility(GONE);
                    }else {
                        tvVote.setVisibility(VISIBLE);
                        tvVote.setText("+" + micData.getVote());
                    }
                    svgaImageView.setVisibility(VISIBLE);
                    // The SVGA view is made visible here but only plays after playSvga is called.
                    ImageLoader.load(getContext(), micData.getUserpic(), ivHead);
                    // On the user's own seat the name gets a "(我)" suffix and no click handlers
                    // are set. Handlers attached by an earlier bind for another user are
                    // removed.
                    if (micData.getUserid().equals(UserManager.getInstance().getUserId())) {
                        tvNick.setBackgroundResource(R.drawable.shape_tv_name_bg);
                        tvNick.setText(micData.getUsernmae() + "(我)");
                        ivHead.setOnClickListener(null);
                        ivOption1.setOnClickListener(null);
                        ivOption2.setOnClickListener(null);
                        ivOption3.setOnClickListener(null);
                        ivOption4.setOnClickListener(null);
                    } else {
                        tvNick.setBackgroundResource(R.drawable.pusher_info_background);
                        tvNick.setText(micData.getUsernmae());
                        // The avatar opens the options panel even with no listener set, while each
                        // option below hides the panel only when a listener exists.
                        ivHead.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (micPositionListener!=null){
                                    micPositionListener.onAvatarClick();
                                }
                                moreLayout.setVisibility(VISIBLE);
                            }
                        });
                        // The listener receives the micData of this bind, the data that was on
                        // screen when the handler was set.
                        ivOption1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (micPositionListener!=null){
                                    micPositionListener.onOptionOne(micData);
                                    moreLayout.setVisibility(GONE);
                                }
                            }
                        });
                        ivOption2.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (micPositionListener!=null){
                                    micPositionListener.onOptionTwo(micData);
                                    moreLayout.setVisibility(GONE);
                                }
                            }
                        });
                        ivOption3.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (micPositionListener!=null){
                                    micPositionListener.onOptionThree(micData);
                                    moreLayout.setVisibility(GONE);
                                }
                            }
                        });
                        ivOption4.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (micPositionListener!=null){
                                    micPositionListener.onOptionFour(micData);
                                    moreLayout.setVisibility(GONE);
                                }
                            }
                        });
                    }
                    // List size picks the slots: 0 hides llSeat1, llSeat3 and llSeat6; 1 shows
                    // llSeat1; 2 shows llSeat1 and llSeat6; 3 or more shows all three and ignores
                    // entries past the third.
                    if (micData.getMarryDataList() != null) {
                        switch (micData.getMarryDataList().size()) {
                            case 0:
                                llSeat1.setVisibility(GONE);
                                llSeat3.setVisibility(GONE);
                                llSeat6.setVisibility(GONE);
                                break;
                            case 1:
                                llSeat1.setVisibility(VISIBLE);
                                llSeat3.setVisibility(GONE);
                                llSeat6.setVisibility(GONE);
                                ImageLoader.load(getContext(), micData.getMarryDataList().get(0).getUser_employ_frame(), ivFrame1);
                                // The married time string is parsed as an int and passed as
                                // remaining seconds. Timers for the unused countdowns are
                                // cancelled so their texts stop changing, though they keep their
                                // last value.
                                startCountdownOne(Integer.parseInt(micData.getMarryDataList().get(0).getGet_married_time()));
                                if (countdownHelper2 != null) {
                                    countdownHelper2.cancel();
                                }
                                if (countdownHelper3 != null) {
                                    countdownHelper3.cancel();
                                }
                                break;
                            case 2:
                                llSeat1.setVisibility(VISIBLE);
                                llSeat3.setVisibility(GONE);
                                llSeat6.setVisibility(VISIBLE);
                                ImageLoader.load(getContext(), micData.getMarryDataList().get(0).getUser_employ_frame(), ivFrame1);
                                ImageLoader.load(getContext(), micData.getMarryDataList().get(1).getUser_employ_frame(), ivFrame4);
                                startCountdownOne(Integer.parseInt(micData.getMarryDataList().get(0).getGet_married_time()));
                                startCountdownThree(Integer.parseInt(micData.getMarryDataList().get(1).getGet_married_time()));
                                // With two entries, countdown two gets no new value, so only its
                                // timer is stopped here.
                                if (countdownHelper2 != null) {
                                    countdownHelper2.cancel();
                                }
                                break;
                            default:
                                llSeat1.setVisibility(VISIBLE);
                                llSeat3.setVisibility(VISIBLE);
                                llSeat6.setVisibility(VISIBLE);
                                // With three or more entries, entry 1 goes to ivFrame3 with
                                // countdown two and entry 2 goes to ivFrame4 with countdown three.
                                // With two entries, entry 1 goes to ivFrame4 with countdown three.
                                ImageLoader.load(getContext(), micData.getMarryDataList().get(0).getUser_employ_frame(), ivFrame1);
                                ImageLoader.load(getContext(), micData.getMarryDataList().get(1).getUser_employ_frame(), ivFrame3);
                                ImageLoader.load(getContext(), micData.getMarryDataList().get(2).getUser_employ_frame(), ivFrame4);
                                startCountdownOne(Integer.parseInt(micData.getMarryDataList().get(0).getGet_married_time()));
                                startCountdownTwo(Integer.parseInt(micData.getMarryDataList().get(1).getGet_married_time()));
                                startCountdownThree(Integer.parseInt(micData.getMarryDataList().get(2).getGet_married_time()));
                                break;
                        }
                    }
                }
            } else {
                // The empty seat also hides the options panel, the animation view and the vote
                // badge. Click handlers and countdown timers from an earlier bind are left as they
                // were.
                ivEmptySeat.setVisibility(VISIBLE);
                ivHead.setVisibility(GONE);
                tvNick.setVisibility(GONE);
                llSeat1.setVisibility(GONE);
                llSeat3.setVisibility(GONE);
                llSeat6.setVisibility(GONE);
                moreLayout.setVisibility(GONE);
                svgaImageView.setVisibility(GONE);
                tvVote.setVisibility(GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Exposes the options panel so callers can show or hide it from outside this view.
     */
    public RelativeLayout getRlMore() {
        return moreLayout;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdownHelper1 != null) {
            countdownHelper1.cancel();
        }
        if (countdownHelper2 != null) {
            countdownHelper2.cancel();
        }
        if (countdownHelper3 != null) {
            countdownHelper3.cancel();
        }
    }

    /**
     * Nothing happens when svgaImageView is null. Otherwise a running animation is stopped first.
     * Then "me.svga" plays for the current user and "other.svga" for anyone else, including a null
     * userId.
     */
    public void playSvga(String userId) {
        if (svgaImageView != null) {
            if (svgaImageView.isAnimating()) {
                svgaImageView.stopAnimation();
            }
            String shao = "other.svga";
            if (userId != null && userId.equals(UserManager.getInstance().getUserId())) {//自己的
                shao = "me.svga";
            }
            // Parsing reports through a callback, so the drawable is swapped in and started there.
            // A parse error leaves the view without a new animation.
            SVGAParser parser = new SVGAParser(getContext());
            parser.parse(shao, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Each interval of 1000 ms shows remainingSeconds minus the value DelayTask passes as time,
     * and stops at "0". For example, 5 with time 3 shows "2"; once time reaches 5 it shows "0" and
     * cancels its timer. A value of 0 or less cancels any running timer and shows "0" at once.
     */
    private void startCountdownOne(final int remainingSeconds) {
        if (remainingSeconds > 0) {
            if (countdownHelper1 != null) {
                countdownHelper1.cancel();
            }
            countdownHelper1 = new DelayTask();
            countdownHelper1.scheduleInterval(1000L, new DelayTask.TimeAction() {
                @Override
                public void action(long time) {
                    // The check is strictly greater than zero, so the last positive value shown is
                    // "1" and the next tick writes "0".
                    if ((remainingSeconds - time) > 0) {
                        if (tvCountdown1 != null) {
                            tvCountdown1.setText(String.valueOf(remainingSeconds - time));
                        }
                    } else {
                        if (tvCountdown1 != null) {
                            tvCountdown1.setText("0");
                        }
                        if (countdownHelper1 != null) {
                            countdownHelper1.cancel();
                        }
                    }
                }
            });
        } else {
            if (countdownHelper1 != null) {
                countdownHelper1.cancel();
            }
            if (tvCountdown1 != null) {
                tvCountdown1.setText("0");
            }
        }
    }

    /**
     * Same logic as startCountdownOne, writing tvCountdown2 through countdownHelper2.
     */
    private void startCountdownTwo(final int remainingSeconds) {
        if (remainingSeconds > 0) {
            if (countdownHelper2 != null) {
                countdownHelper2.cancel();
            }
            countdownHelper2 = new DelayTask();
            countdownHelper2.scheduleInterval(1000L, new DelayTask.TimeAction() {
                @Override
                public void action(long time) {
                    if ((remainingSeconds - time) > 0) {
                        if (tvCountdown2 != null) {
                            tvCountdown2.setText(String.valueOf(remainingSeconds - time));
                        }
                    } else {
                        if (tvCountdown2 != null) {
                            tvCountdown2.setText("0");
                        }
                        if (countdownHelper2 != null) {
                            countdownHelper2.cancel();
                        }
                    }
                }
            });
        } else {
            if (countdownHelper2 != null) {
                countdownHelper2.cancel();
            }
            if (tvCountdown2 != null) {
                tvCountdown2.setText("0");
            }
        }
    }

    /**
     * Same logic as startCountdownOne, writing tvCountdown3 through countdownHelper3.
     */
    private void startCountdownThree(final int remainingSeconds) {
        if (remainingSeconds > 0) {
            if (countdownHelper3 != null) {
                countdownHelper3.cancel();
            }
            countdownHelper3 = new DelayTask();
            countdownHelper3.scheduleInterval(1000L, new DelayTask.TimeAction() {
                @Override
                public void action(long time) {
                    if ((remainingSeconds - time) > 0) {
                        if (tvCountdown3 != null) {
                            tvCountdown3.setText(String.valueOf(remainingSeconds - time));
                        }
                    } else {
                        if (tvCountdown3 != null) {
                            tvCountdown3.setText("0");
                        }
                        if (countdownHelper3 != null) {
                            countdownHelper3.cancel();
                        }
                    }
                }
            });
        } else {
            if (countdownHelper3 != null) {
                countdownHelper3.cancel();
            }
            if (tvCountdown3 != null) {
                tvCountdown3.setText("0");
            }
        }
    }

    /**
     * Callbacks for seat taps. The option callbacks receive the MicMaskedData bound when the
     * handlers were set, and none fire on the current user's own seat.
     */
    public interface MicPositionListener {
        void onAvatarClick();
        void onOptionOne(MicMaskedData micMaskedData);
        void onOptionTwo(MicMaskedData micMaskedData);
        void onOptionThree(MicMaskedData micMaskedData);
        void onOptionFour(MicMaskedData micMaskedData);
    }
}

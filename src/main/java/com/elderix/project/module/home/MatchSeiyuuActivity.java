/*
 * Runs the voice-actor matching screen: on start it requests RECORD_AUDIO, sends the matchId from
 * the intent through SocketCommands, starts a 60-second countdown and fetches a candidate list
 * whose avatars it places and animates on frmImage. Results arrive as EventBus events:
 * MatchResultEvent updates the status text or ends the attempt, CallToSeiyuuEvent stores the
 * chosen user's details and asks to call them, and CallReCoredEnity decides whether startCall
 * runs. The disposable field holds the countdown subscription shared by the timer, the event
 * handlers, the retry button and onDestroy, and each of them disposes it before restarting or
 * leaving. The userId, nickName, headUrl and price fields must be filled by CallToSeiyuuEvent
 * before startCall can pass real values.
 */
package com.elderix.project.module.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.CallToSeiyuuEvent;
import com.elderix.project.event.MatchResultEvent;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.MatchSeiBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.socket.CallReCoredEnity;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.AppContextHolder;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.SolarSystemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MatchSeiyuuActivity extends BaseActivity{


    @BindView(R.id.exit)
    ImageView exit;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.frm_image)
    FrameLayout frmImage;
    /**
     * Created in code rather than bound, so which ones are non-null depends on the result count in
     * showAvatars: one result sets only avatarTopLeft, two to four set avatarTopLeft and
     * avatarCenter, and five or more set all five.
     */
    CircleImageView avatarTopLeft,avatarTopRight,avatarBottomRight,avatarBottomLeft,avatarCenter;
    @BindView(R.id.tv_match)
    TextView tvMatch;
    @BindView(R.id.img_mine_head)
    ImageView imgMineHead;
    @BindView(R.id.solarSystemView)
    SolarSystemView solarSystemView;
    /**
     * Subscription of the one-second countdown, assigned in onSubscribe; every path that stops or
     * restarts matching disposes it first so that two timers never count at once.
     */
    private Disposable disposable;
    /**
     * Ticks counted since the countdown started; it reaches 60 after about a minute, because
     * interval emits its first tick only after one second. It is reset to 0 on timeout and
     * whenever a live countdown is cancelled.
     */
    private int elapsedSeconds = 0;
    /**
     * Taken from the intent extras and sent again by the retry button, so a retry reuses the same
     * matchId.
     */
    private String matchId;
    /**
     * These four are filled only by the CallToSeiyuuEvent handler and read by startCall; until
     * that event arrives they are null.
     */
    private String userId;
    private String nickName;
    private String headUrl;
    private String price;
    private String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Decides what tv_match does: when true it restarts matching, when false it cancels the
     * current attempt and shows the failed state. Set true on codes 201/202 or a manual cancel,
     * and set false only by code 200.
     */
    private boolean matchFailed = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_match_seiyuu;
    }

    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        // Turns on EventBus for this screen; the three @Subscribe handlers below depend on events
        // reaching it.
        config.setToolbarEnabled(false);
        config.setEventBusEnabled(true);
    }

    @Override
    public void onAttachedToWindow() {
        // Colours the status bar and pushes the exit button below it, so the button is not drawn
        // under the status bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_A833FF));

        BarUtils.addMarginTopEqualStatusBarHeight(exit);
    }

    @Override
    protected void initView() {
        // The permission result is not awaited: the rest of initView runs straight away, and a
        // grant does nothing while a denial only logs the first denied permission.
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        Logger.e("onRequestPermissionFailure",deniedPermissions.get(0));
                    }

                    @Override
                    public void onNeverAskAgain(List<String> neverAskAgainPermissions) {
                        Logger.e("onRequestPermissionFailure",neverAskAgainPermissions.get(0));
                    }
                },
                new com.tbruyelle.rxpermissions2.RxPermissions(this), PermissionHelper.createErrorHandler(this),permissions);
        Bundle bundle = getIntent().getExtras();
        // Without extras no matchId is sent and no countdown starts, so the screen then never
        // times out by itself.
        if (bundle != null){
            matchId = bundle.getString("matchId");
            SocketCommands.sendZoneEvent10Text(matchId);
            startCountdown();
        }

        // This local shadows the bound field but finds the same view; the runnable reposts itself
        // every SolarSystemView.frameRate milliseconds and calls invalidate each time, which keeps
        // the view redrawing as a frame loop.
        SolarSystemView solarSystemView = findViewById(R.id.solarSystemView);
        solarSystemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                solarSystemView.invalidate();
                solarSystemView.postDelayed(this, SolarSystemView.frameRate);
            }
        }, SolarSystemView.frameRate);
        // Runs after the socket request above, so the avatar list loads in parallel with the match
        // attempt.
        requestMatch();
    }

    private void showAvatars(List<MatchSeiBean> matchSeiBeanList) {
        // Loads the current user's own picture before branching, so it shows even when the
        // candidate list has an unusual size.
        ImageLoader.loadCircle(this,UserManager.getInstance().getUserData().getUser_pic(),imgMineHead);
        // Picks a layout by count: one result places a single avatar, two to four place only the
        // first two, and five or more place the first five; items past index 4 are never shown.
        if (matchSeiBeanList.size() ==1){
            // 动态创建 ImageView 并设置位置
            avatarTopLeft = new CircleImageView(this);
            // Positions are absolute pixels inside frmImage; for example, if the screen is 1080 px
            // wide and dip2px(75) returns 225, X is 540 − 225 = 315.
            avatarTopLeft.setX(DisplayUtil.getScreenWidth()/2- DisplayUtil.dip2px(75));
            avatarTopLeft.setY(DisplayUtil.dip2px(40));
            // 创建布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DisplayUtil.dip2px(35), DisplayUtil.dip2px(35)
            );
            frmImage.addView(avatarTopLeft, params);
            ImageLoader.loadCircle(this,matchSeiBeanList.get(0).getSound_pic(),avatarTopLeft);
            animateOneAvatar();
        }else if (matchSeiBeanList.size() >=2 && matchSeiBeanList.size() <5){
            // 动态创建 ImageView 并设置位置
            avatarTopLeft = new CircleImageView(this);
            avatarTopLeft.setX(DisplayUtil.getScreenWidth()/2- DisplayUtil.dip2px(75));
            avatarTopLeft.setY(DisplayUtil.dip2px(40));
            // 创建布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DisplayUtil.dip2px(35), DisplayUtil.dip2px(35)
            );
            frmImage.addView(avatarTopLeft, params);
            ImageLoader.loadCircle(this,matchSeiBeanList.get(0).getSound_pic(),avatarTopLeft);

            // 动态创建 ImageView 并设置位置
            avatarCenter = new CircleImageView(this);
            // The centre avatar's left edge sits exactly at half the screen width, so the 35 dp
            // image lies just to the right of centre rather than on it.
            avatarCenter.setX(DisplayUtil.getScreenWidth()/2);
            avatarCenter.setY(DisplayUtil.dip2px(250));
            // 创建布局参数
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                    DisplayUtil.dip2px(35), DisplayUtil.dip2px(35)
            );
            frmImage.addView(avatarCenter, params1);
            ImageLoader.loadCircle(this,matchSeiBeanList.get(1).getSound_pic(),avatarCenter);
            animateTwoAvatars();
        }else if (matchSeiBeanList.size() >=5){
            // 动态创建 ImageView 并设置位置
            avatarTopLeft = new CircleImageView(this);
            avatarTopLeft.setX(DisplayUtil.getScreenWidth()/2- DisplayUtil.dip2px(75));
            avatarTopLeft.setY(DisplayUtil.dip2px(40));
            // 创建布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DisplayUtil.dip2px(35), DisplayUtil.dip2px(35)
            );
            frmImage.addView(avatarTopLeft, params);
            ImageLoader.loadCircle(this,matchSeiBeanList.get(0).getSound_pic(),avatarTopLeft);
            // 动态创建 ImageView 并设置位置
            avatarCenter = new CircleImageView(this);
            avatarCenter.setX(DisplayUtil.getScreenWidth()/2);
            avatarCenter.setY(DisplayUtil.dip2px(250));
            // 创建布局参数
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                    DisplayUtil.dip2px(35), DisplayUtil.dip2px(35)
            );
            frmImage.addView(avatarCenter, params1);
            ImageLoader.loadCircle(this,matchSeiBeanList.get(1).getSound_pic(),avatarCenter);

            // 动态创建 ImageView 并设置位置
            avatarTopRight = new CircleImageView(this);
            // Mirrors avatarTopLeft across the centre at the same 40 dp height; the list index
            // loaded here is 4, not 2, so list order and slot order differ.
            avatarTopRight.setX(DisplayUtil.getScreenWidth()/2+DisplayUtil.dip2px(75.0f));
            avatarTopRight.setY(DisplayUtil.dip2px(40));
            // 创建布局参数
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
                    DisplayUtil.dip2px(35), DisplayUtil.dip2px(35)
            );
            frmImage.addView(avatarTopRight, params3);
            ImageLoader.loadCircle(this,matchSeiBeanList.get(4).getSound_pic(),avatarTopRight);

            // 动态创建 ImageView 并设置位置
            avatarBottomRight = new CircleImageView(this);
            // Index mapping for the five-avatar layout: 0 top-left, 1 centre, 2 bottom-right, 3
            // bottom-left, 4 top-right.
            avatarBottomRight.setX(DisplayUtil.getScreenWidth()/2+DisplayUtil.dip2px(75.0f));
            avatarBottomRight.setY(DisplayUtil.dip2px(190));
            // 创建布局参数
            FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(
                    DisplayUtil.dip2px(35), DisplayUtil.dip2px(35)
            );
            frmImage.addView(avatarBottomRight, params4);
            ImageLoader.loadCircle(this,matchSeiBeanList.get(2).getSound_pic(),avatarBottomRight);

            // 动态创建 ImageView 并设置位置
            avatarBottomLeft = new CircleImageView(this);
            // Uses 95 dp rather than 75 dp, so the bottom-left avatar sits farther from the centre
            // than the bottom-right one.
            avatarBottomLeft.setX(DisplayUtil.getScreenWidth()/2-DisplayUtil.dip2px(95.0f));
            avatarBottomLeft.setY(DisplayUtil.dip2px(190));
            // 创建布局参数
            FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(
                    DisplayUtil.dip2px(35), DisplayUtil.dip2px(35)
            );
            frmImage.addView(avatarBottomLeft, params5);
            ImageLoader.loadCircle(this,matchSeiBeanList.get(3).getSound_pic(),avatarBottomLeft);

            animateFiveAvatars();
        }
    }
    /**
     * Plays in two stages: first avatarTopLeft and avatarCenter grow and fade in over 3 s, then
     * the other three do the same over another 3 s, after which all five are hidden. It needs all
     * five avatar fields set, which showAvatars does just before calling it.
     */
    private void animateFiveAvatars() {
        // 先只显示第1个和第2个头像
        avatarTopRight.setVisibility(View.INVISIBLE);
        avatarBottomRight.setVisibility(View.INVISIBLE);
        avatarBottomLeft.setVisibility(View.INVISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        // Each avatar starts at scale 0 and alpha 0 and ends at full size and opacity;
        // play().with() makes all six animators run together.
        animatorSet.play(ObjectAnimator.ofFloat(avatarTopLeft, View.SCALE_X, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarTopLeft, View.SCALE_Y, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarTopLeft, View.ALPHA, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarCenter, View.SCALE_X, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarCenter, View.SCALE_Y, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarCenter, View.ALPHA, 0, 1));
        animatorSet.setDuration(3000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Returns early if any of the six view fields is null, so a callback that fires
                // after the views are gone does nothing instead of throwing.
                if (isAvatarViewMissing()){
                    return;
                }
                // The three later avatars were hidden before stage one, so they are made visible
                // here just before their own grow-in starts.
                avatarTopRight.setVisibility(View.VISIBLE);
                avatarBottomRight.setVisibility(View.VISIBLE);
                avatarBottomLeft.setVisibility(View.VISIBLE);
                // 第1和第2个头像的动画结束后，显示第3，4，5个头像
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.play(ObjectAnimator.ofFloat(avatarBottomRight, View.SCALE_X, 0, 1))
                        .with(ObjectAnimator.ofFloat(avatarBottomRight, View.SCALE_Y, 0, 1))
                        .with(ObjectAnimator.ofFloat(avatarBottomRight, View.ALPHA, 0, 1))
                        .with(ObjectAnimator.ofFloat(avatarBottomLeft, View.SCALE_X, 0, 1))
                        .with(ObjectAnimator.ofFloat(avatarBottomLeft, View.SCALE_Y, 0, 1))
                        .with(ObjectAnimator.ofFloat(avatarBottomLeft, View.ALPHA, 0, 1))
                        .with(ObjectAnimator.ofFloat(avatarTopRight, View.SCALE_X, 0, 1))
                        .with(ObjectAnimator.ofFloat(avatarTopRight, View.SCALE_Y, 0, 1))
                        .with(ObjectAnimator.ofFloat(avatarTopRight, View.ALPHA, 0, 1));
                animatorSet2.setDuration(3000);
                animatorSet2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isAvatarViewMissing()){
                            return;
                        }
                        // After both stages all five avatars are hidden again, leaving the area
                        // empty.
                        avatarTopLeft.setVisibility(View.INVISIBLE);
                        avatarTopRight.setVisibility(View.INVISIBLE);
                        avatarBottomRight.setVisibility(View.INVISIBLE);
                        avatarCenter.setVisibility(View.INVISIBLE);
                        avatarBottomLeft.setVisibility(View.INVISIBLE);
                        AnimatorSet animatorSet3 = new AnimatorSet();
                        // Animates frmImage's scale from 1 to 1 for 3 s, so its size stays as it
                        // is.
                        animatorSet3.play(ObjectAnimator.ofFloat(frmImage, View.SCALE_X, 1, 1))
                                .with(ObjectAnimator.ofFloat(frmImage, View.SCALE_Y, 1, 1));
                        animatorSet3.setDuration(3000);
                        animatorSet3.setInterpolator(new DecelerateInterpolator());
                        animatorSet3.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                animatorSet2.setInterpolator(new DecelerateInterpolator());
                animatorSet2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }



    /**
     * Same single stage as the first half of animateFiveAvatars, for avatarTopLeft and
     * avatarCenter only; both are hidden when it ends.
     */
    private void animateTwoAvatars() {

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(avatarTopLeft, View.SCALE_X, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarTopLeft, View.SCALE_Y, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarTopLeft, View.ALPHA, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarCenter, View.SCALE_X, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarCenter, View.SCALE_Y, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarCenter, View.ALPHA, 0, 1));
        animatorSet.setDuration(3000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each view is null-checked separately, so a missing one does not stop the others
                // from being handled.
                if (avatarTopLeft != null){
                    avatarTopLeft.setVisibility(View.INVISIBLE);
                }
                if (avatarCenter != null){
                    avatarCenter.setVisibility(View.INVISIBLE);
                }
                if (frmImage != null){
                    AnimatorSet animatorSet3 = new AnimatorSet();
                    animatorSet3.play(ObjectAnimator.ofFloat(frmImage, View.SCALE_X, 1, 1))
                            .with(ObjectAnimator.ofFloat(frmImage, View.SCALE_Y, 1, 1));
                    animatorSet3.setDuration(3000);
                    animatorSet3.setInterpolator(new DecelerateInterpolator());
                    animatorSet3.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Grows and fades in avatarTopLeft alone over 3 s with deceleration, then hides it.
     */
    private void animateOneAvatar() {

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(avatarTopLeft, View.SCALE_X, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarTopLeft, View.SCALE_Y, 0, 1))
                .with(ObjectAnimator.ofFloat(avatarTopLeft, View.ALPHA, 0, 1));
        animatorSet.setDuration(3000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (avatarTopLeft != null){
                    avatarTopLeft.setVisibility(View.INVISIBLE);
                }
                if (frmImage != null){
                    AnimatorSet animatorSet3 = new AnimatorSet();
                    animatorSet3.play(ObjectAnimator.ofFloat(frmImage, View.SCALE_X, 1, 1))
                            .with(ObjectAnimator.ofFloat(frmImage, View.SCALE_Y, 1, 1));
                    animatorSet3.setDuration(3000);
                    animatorSet3.setInterpolator(new DecelerateInterpolator());
                    animatorSet3.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }
    /**
     * True if any avatar field or frmImage is null; the five-avatar callbacks use it because they
     * touch all six views.
     */
    private boolean isAvatarViewMissing() {
        return avatarTopLeft == null || avatarTopRight == null || avatarBottomRight == null || avatarBottomLeft == null || avatarCenter == null || frmImage == null;
    }
    /**
     * Fetches the candidates whose avatars fill frmImage; its result only feeds the animation,
     * while the actual match result arrives later through MatchResultEvent.
     */
    private void requestMatch() {
        Map<String, String> maps = new HashMap<>();
        // An empty string is sent when no user ID is stored, since the default given here is "".
        String userid = SharedPrefsUtils.getString("user_ID", "");
        maps.put("userid", userid);
        int pageId =1;
        maps.put("pageid", pageId+"");
        // The user's sex flag picks userpop: true sends "0" and false sends "1".
        if (UserManager.getInstance().getUserData().getUser_sex()){
            maps.put("userpop","0");
        }else {
            maps.put("userpop","1");
        }
        // The signature is built from the map before "sign" is put in, so the sign is not part of
        // its own input; any parameter added after this line would not be covered by it.
        String sign = CommonUtils.buildSign2(maps);//签名
        maps.put("sign", sign);
        NetworkClient.getApiService().fetchPushUserIds(maps).compose(RxTransformers.applySchedulers()).subscribe(new BaseObserver<List<MatchSeiBean>>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(List<MatchSeiBean> matchSeiBeanList) {
                // A null or empty list leaves frmImage empty, and errors, failures and finish are
                // all ignored, so a failed fetch only means no avatars.
                if (matchSeiBeanList != null && matchSeiBeanList.size() > 0){
                    // Any exception thrown while building or animating avatars is caught and
                    // printed, so the screen stays usable without them.
                    try {
                        showAvatars(matchSeiBeanList);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onFail(int status, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });

    }


    /**
     * Has no threadMode, so EventBus uses its default POSTING mode and this runs on whichever
     * thread posts the event. Codes 201 and 202 end the attempt, 200 shows the calling text, 208
     * shows the low-balance dialog, and other codes change nothing.
     */
    @Subscribe
    public void onEventManThread(MatchResultEvent event){
        // An empty or null code is skipped, so the equals calls below never run on null.
        if (ObjectUtils.isNotEmpty(event.getCode())){
            if (event.getCode().equals("201") || event.getCode().equals("202")){
                // Stops the countdown so the timeout cannot also close the screen after the
                // failure is shown; elapsedSeconds is reset only if the timer was still live.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                    elapsedSeconds = 0;
                }
                // Makes the next tap on tv_match restart matching instead of cancelling it; the
                // message shown means no suitable voice actor was matched, try again later.
                matchFailed = true;
                tvDesc.setText("没能匹配到符合的声优，请稍后重试");
                tvMatch.setVisibility(View.VISIBLE);
                tvMatch.setText("继续匹配");
                // Sent on every exit from an active match: failure, timeout, cancel, destroy and a
                // chosen call.
                SocketCommands.sendPresenceEvent12();
            }else if (event.getCode().equals("200")){
                // Shows a message that the call is being placed and asks the user to wait;
                // resetting matchFailed makes tv_match act as cancel again.
                tvDesc.setText("正在努力帮你呼叫中！请耐心等待。");
                matchFailed = false;
            }else if (event.getCode().equals("208")){
                // Tells the user the balance is too low to match; unlike 201/202 the countdown
                // keeps running, so the 60 s timeout can still close the screen.
                tvDesc.setText("余额不足，无法匹配");
                showLowBalanceDialog();
            }
        }
    }

    /**
     * Emits on the computation scheduler every 1000 ms and moves each tick to the main thread, so
     * onTick may touch views and finish the activity. Callers must dispose any earlier timer
     * first, because this overwrites the disposable field.
     */
    private void startCountdown() {
        Observable
                .interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the handle as soon as subscribing starts, before the first tick,
                        // so callers can cancel the timer right after this method returns.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // Counts ticks itself instead of using the emitted value, so that a reset of
                    // elapsedSeconds by other code takes effect. On the 60th tick it disposes the
                    // timer, sends sendPresenceEvent12, shows the no-match toast and closes the
                    // screen.
                    public void onTick(Long tick) {
                        elapsedSeconds++;
                        if (elapsedSeconds == 60) {
                            elapsedSeconds = 0;
                            // The isDisposed check means the timeout actions run only if nothing
                            // else has already stopped this timer.
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                                SocketCommands.sendPresenceEvent12();
                                ToastUtils.showShort("没能匹配到符合的声优，请稍后重试");
                                MatchSeiyuuActivity.this.finish();
                            }
                        }

                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no tick can run finish or touch views after the activity is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Runs even when the attempt already ended, so every way of leaving the screen sends this
        // command.
        SocketCommands.sendPresenceEvent12();
    }

    @Subscribe
    public void onEventManThread(CallToSeiyuuEvent event){
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        SocketCommands.sendPresenceEvent12();
        String[] splitList = event.getSocketEvent().getMsg().split("-");
        userId = splitList[0];
        nickName = splitList[1];
        headUrl = splitList[2];
        price = splitList[3];
        // Asks to call userId; the answer comes back as a CallReCoredEnity, handled by
        // onReceiveCallotherEvent.
        SocketCommands.sendCallEvent79(userId);
    }

    /**
     * Runs on the main thread, so each branch may show toasts or dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCallotherEvent(CallReCoredEnity callReCoredEnity) {
        //返回状态码 200 正常
        //返回状态码 201 格式错误
        //返回状态码 202 对方未认证声优，无法给对方打电话
        //返回状态码 203 对方开起了请勿打扰
        //返回状态码 204 余额不足
        //返回状态码 206 用户在通话中
        switch (callReCoredEnity.getStautsCode()) {
            case "200":
            // Both 200 and 205 start the call; any code not listed here is ignored without
            // feedback.
            case "205":
                startCall();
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
                // Code 204 shares the low-balance dialog with MatchResultEvent code 208.
                showLowBalanceDialog();
                break;
            case "206":
                ToastUtils.showShort("用户正在通话中");
                break;
        }
    }

    /**
     * Starts an audio call to the user stored by CallToSeiyuuEvent, passing the current user's
     * nickname and picture (empty strings if the user data is null) and the stored price, then
     * closes this screen.
     */
    public void startCall(){
        try {
            UserData userData = UserManager.getInstance().getUserData();
            // nullToEmpty turns a missing nickname or picture into an empty string, so null user
            // data or null fields do not reach the call screen.
            AppContextHolder.startCall(this, userId, nickName, headUrl,
                    AVChatType.AUDIO.getValue(), 1, userData != null ? CommonUtils.nullToEmpty(userData.getName_nike()) : "",
                    userData != null ? CommonUtils.nullToEmpty(userData.getUser_pic()) : "", price);
            // finish runs only if startCall returns without throwing; an exception is caught and
            // ignored, and the activity then stays open.
            finish();
        }catch (Exception e){

        }

    }

    @OnClick({R.id.exit,R.id.tv_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaving goes through onDestroy, which stops the timer and sends sendPresenceEvent12.
            case R.id.exit:
                finish();
                break;
            case R.id.tv_match:
                // In the failed state a tap restarts matching: it disposes any old timer, starts a
                // fresh 60 s countdown and resends the same matchId, while matchFailed stays true
                // until a 200 result arrives.
                if (matchFailed){
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                        elapsedSeconds = 0;
                    }
                    startCountdown();
                    SocketCommands.sendZoneEvent10Text(matchId);
                }else {
                    // Otherwise the tap cancels: it stops the timer and shows the same failed
                    // state as result codes 201/202, so the next tap retries.
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                        elapsedSeconds = 0;
                    }
                    matchFailed = true;
                    tvDesc.setText("没能匹配到符合的声优，请稍后重试");
                    tvMatch.setVisibility(View.VISIBLE);
                    tvMatch.setText("继续匹配");
                    SocketCommands.sendPresenceEvent12();
                }
                break;
        }
    }
    /**
     * 显示余额不足对话框
     */
    private void showLowBalanceDialog() {
        // Titled "insufficient balance" and saying less than one minute of call balance remains;
        // the "go" button opens RechargeActivity and the cancel callback does nothing, so this
        // screen stays as it is in both cases.
        DialogUtils.createConfirmDialog(this, "余额不足",
                "当前拨打余额不足1分钟，请先充值", "前往", "取消",
                true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // 跳转充值
                        ActivityUtils.startActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show();
    }

}

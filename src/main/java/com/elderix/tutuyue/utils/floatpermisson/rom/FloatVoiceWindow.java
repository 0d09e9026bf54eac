/*
 * Shows a draggable, rotating avatar bubble for a voice recording as a system overlay window, held
 * by a lazily created singleton, and ties it to the shared AudioPlayer. show attaches the bubble
 * only when none is attached and hands the recording's URL to the player. A later show while
 * attached changes nothing, so updateSound is the way to switch recordings. The player's
 * completion listener, the close button and FloatWindowVoiceService's onDestroy all call
 * removeWindow, which detaches the view and clears the player. A tap opens the voice detail page
 * and leaves the bubble in place.
 */
package com.elderix.tutuyue.utils.floatpermisson.rom;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.mvpactivity.main.VoiceDetailActivity;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.widget.roateimage.RotateCircleImageView;

public class FloatVoiceWindow {

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private View rootView;
    private Point screenSize = new Point();
    private Rect windowRect = new Rect();
    private ImageView closeButton;
    private RotateCircleImageView iconView;
    private Context context;
    private boolean draggedFlag = false;
    private boolean clickFlag = false;
    private int statusBarHeight = 0;
    private SoundBean soundBean;
    private boolean pendingState;

    private FloatVoiceWindow() {
    }

    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final FloatVoiceWindow INSTANCE = new FloatVoiceWindow();
    }

    public static FloatVoiceWindow getInstance() {
        return FloatVoiceWindow.SingletonHolder.INSTANCE;
    }

    @SuppressLint("CheckResult")
    public void show(Context context, SoundBean soundBean) {
        // The bean is stored only when nothing is attached, and an attached window then makes show
        // return. So show(A) followed by show(B) keeps A.
        if (windowManager == null && rootView == null) {
            this.soundBean = soundBean;
        }
        if (isShowing()) {
            return;
        }
        this.context = context;
        draggedFlag = draggedFlag;
        clickFlag = clickFlag;
        pendingState = pendingState;
        // Unlike FloatRoomWindow, no earlier view is removed here; the isShowing check above is
        // what prevents a second bubble.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        rootView = LayoutInflater.from(context).inflate(R.layout.float_app, null);
        windowManager.getDefaultDisplay().getSize(screenSize);

        closeButton = rootView.findViewById(R.id.close);
        iconView = rootView.findViewById(R.id.icon);
        iconView.startRotate();
        if (this.soundBean != null) {
            ImageLoader.loadWithPlaceholder(context, this.soundBean.getUser_pic(), iconView, R.drawable.ic_default_head, R.drawable.ic_default_head);
        }
        setupListeners(context);
        // Audio is handed over before the window is added. With no bean or an empty sound URL,
        // playSound returns without touching the player.
        playSound(this.soundBean != null ? this.soundBean.getUser_sound() : null);
        layoutParams = new WindowManager.LayoutParams();
        WindowManager.LayoutParams layoutParams_rom = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is used from API 26 and TYPE_SYSTEM_ALERT before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            layoutParams_rom.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            layoutParams_rom.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = ScreenUtil.dip2px(76f);
        layoutParams.height = ScreenUtil.dip2px(61f);
        // x is placed dip2px(30f) from the right edge, farther in than the room bubble's
        // dip2px(5f). With screenWidth 1080 and dip2px(30f) returning 90, x is 990.
        layoutParams.x = ScreenUtil.screenWidth - ScreenUtil.dip2px(30f);
        layoutParams.y = ScreenUtil.screenHeight - ScreenUtil.dip2px(200f);
        windowManager.addView(rootView, layoutParams);
    }

    public void updateSound(SoundBean soundBean) {
        // Expects a non-null bean. A bean with the same user_id as the current one is a no-op:
        // updateSound with user 7 while user 7's bean is held leaves the audio untouched.
        if (this.soundBean != null && this.soundBean.getUser_id().equals(soundBean.getUser_id())) {
            return;
        }
        this.soundBean = soundBean;
        // Without an attached window only the bean is kept.
        if (!isShowing()) {
            return;
        }
        // The avatar and audio are switched to the new bean in place, without re-adding the
        // window.
        ImageLoader.loadWithPlaceholder(context, soundBean.getUser_pic(), iconView, R.drawable.ic_default_head,
                R.drawable.ic_default_head);
        playSound(this.soundBean.getUser_sound());
    }

    private void playSound(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The shared AudioPlayer singleton gets the URL and a listener whose onComplete removes
        // the bubble, which in turn clears the player.
        AudioPlayer.getInstance().setAudioUrl(url);
        AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
            @Override
            public void onComplete() {
                removeWindow(true);
            }

            @Override
            public void onProgress(String url, String timeLeft, int position, int duration) {
            }
        });
    }

    public void removeWindow(boolean pauseAnim) {
        try {
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
                rootView = null;
                // The shared AudioPlayer is cleared only when there was a view to remove.
                AudioPlayer.getInstance().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This branch runs when removeViewImmediate threw, since rootView is still set, and
            // the fields are reset and the player cleared anyway. If clear itself threw, rootView
            // is already null and nothing is retried.
            if (rootView != null) {
                windowManager = null;
                rootView = null;
                AudioPlayer.getInstance().clear();
            }
        }
    }

    public boolean isShowing() {
        // Ignores visibility: a bubble hidden by hideWindow still counts as showing, so show will
        // not rebuild it.
        return windowManager != null && rootView != null;
    }

    //事件监听
    private void setupListeners(Context context) {
        rootView.setOnClickListener((view) -> {
            // A tap opens the detail page but, unlike the room bubble, does not remove the window.
            openDetail(context, view);
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only removes the bubble and clears the player; no event is posted.
                removeWindow(true);
            }
        });

        final int scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop()/*获得mTouchSlop*/;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        rootView.setOnTouchListener(new View.OnTouchListener() {
            int startX;
            int startY;
            int targetX;
            boolean isClick;
            int downRawX;
            int downRawY;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = (int) motionEvent.getX();
                            startY = (int) motionEvent.getY();
                            downRawX = (int) motionEvent.getRawX();
                            downRawY = (int) motionEvent.getRawY();
                            // isClick stays true until the finger travels the touch slop on either
                            // axis. UP treats true as a tap that opens the detail.
                            isClick = true;
                            // Consuming DOWN keeps the gesture in this listener and bypasses the
                            // view's own click detection. The click listener then fires only
                            // through performClick on UP.
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            if (Math.abs(downRawX - motionEvent.getRawX()) >= scaledTouchSlop ||
                                    Math.abs(downRawY - motionEvent.getRawY()) >= scaledTouchSlop) {
                                isClick = false;
                            }
                            // Breaks to the position update below, so every MOVE repositions the
                            // bubble, including small ones within the slop.
                            break;
                        case MotionEvent.ACTION_UP:
                            if (rootView != null) {
                                if (isClick) {
                                    rootView.performClick();
                                }
                                targetX = (layoutParams.x + rootView.getMeasuredWidth() / 2) >=
                                        windowManager.getDefaultDisplay().getWidth() / 2 ?
                                        windowManager.getDefaultDisplay().getWidth() - rootView.getMeasuredWidth() : 0;
                            }
                            // False after a tap, true after a drag.
                            return !isClick;
                        default:
                            return false;
                    }
                    // The grab point stays under the finger. A DOWN at (20, 30) inside the view
                    // and a raw MOVE to (500, 800) with a 72-pixel status bar give x 480 and y
                    // 698.
                    layoutParams.x = (int) (motionEvent.getRawX() - startX);
                    layoutParams.y = (int) (motionEvent.getRawY() - startY - statusBarHeight);
                    updateLayout();
                    return true;
                } catch (Exception exception) {
                    return false;
                }
            }
        });
    }

    private void openDetail(Context context, View view) {
        // Without a bean there is nothing to send to the detail page, so the tap is ignored.
        if (context == null || soundBean == null) {
            return;
        }
        Intent sIntent = new Intent(context, VoiceDetailActivity.class);
        // NEW_TASK lets the activity start from a non-activity context such as
        // FloatWindowVoiceService, which passes itself to show.
        sIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The bean travels under the same "SeiyuuData" key that FloatWindowVoiceService reads.
        sIntent.putExtra("SeiyuuData", soundBean);
        PendingIntent pi = PendingIntent.getActivity(context, 0, sIntent, 0);
        try {
            pi.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    //更新悬浮窗的位置
    private void updateLayout() {
        try {
            if (rootView != null && layoutParams != null) {
                // Skips updates once removeWindow has nulled rootView.
                windowManager.updateViewLayout(rootView, layoutParams);
            }
        } catch (Exception e) {

        }
    }

    //单纯隐藏悬浮窗
    public void hideWindow() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    //显示悬浮窗
    public void showWindow() {
        // Reverses hideWindow. It has no effect after removeWindow, since rootView is then null.
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }
}

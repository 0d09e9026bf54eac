/*
 * Shows a small draggable overlay window for a call and reopens AVChatActivity when it is tapped.
 * The overlay shows either a running Chronometer or a waiting label. One shared instance holds the
 * window manager, the inflated view and the layout params. show() first dismisses the
 * FloatExitWindow overlay, replaces any view this instance already added, then adds a fresh 70dp
 * square near the bottom-right. The touch listener drags the window by editing the shared
 * layoutParams and calling updateLayout, and turns a press that stays within touch slop into a
 * click.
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
import android.os.SystemClock;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Chronometer;
import android.widget.TextView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.eventbus.CloseCallEnity;
import com.elderix.tutuyue.mvpactivity.messages.AVChatActivity;
import com.elderix.tutuyue.utils.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class FloatCallWindow {
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * windowManager and mView are set together in show() and cleared together by both dismiss
     * methods; isShowing tests exactly this pair.
     */
    private View mView;
    private Point screenSize = new Point();
    private Rect bounds = new Rect();
    private int statusBarHeight = 0;
    private Chronometer timer;
    private TextView timeText;

    private FloatCallWindow() {
    }

    /**
     * The holder class is initialised on the first getInstance() call, so INSTANCE is created
     * once, lazily, under the JVM's class-initialisation lock.
     */
    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final FloatCallWindow INSTANCE = new FloatCallWindow();
    }

    public static FloatCallWindow getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @SuppressLint("CheckResult")
    public void show(Context context, boolean callEstablished, Long timeBase) {
        // Showing the call overlay always takes down the exit overlay, which also releases its
        // audio player.
        FloatExitWindow.getInstance().dismiss();
        if (windowManager == null && mView == null) {
            this.context = context;
        }
        // A repeated show() removes the view it added earlier before inflating a new one, so
        // overlays do not pile up.
        if (windowManager != null && mView != null) {
            windowManager.removeViewImmediate(mView);
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = LayoutInflater.from(context).inflate(R.layout.float_call, null);
        final Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getSize(screenSize);
        timeText = (TextView) mView.findViewById(R.id.tv_time);
        timer = (Chronometer) mView.findViewById(R.id.avchat_audio_time);
        // timeBase is used as a Chronometer base, so it must be on the
        // SystemClock.elapsedRealtime() clock. A base 65000 ms in the past shows 01:05.
        if (callEstablished) {
            timer.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
            timer.setBase(timeBase);
            timer.start();
        } else {
            timer.setVisibility(View.GONE);
            timeText.setVisibility(View.VISIBLE);
            timeText.setText("等待中");
        }
        setupListeners(context);
        layoutParams = new LayoutParams();
        LayoutParams mLayoutParams = new LayoutParams();
        // From Android 8.0 an app overlay must use TYPE_APPLICATION_OVERLAY; earlier releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
            mLayoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
            mLayoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL lets touches
        // outside the square reach other windows.
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = ScreenUtil.dip2px(70);
        layoutParams.height = ScreenUtil.dip2px(70);
        // With LEFT|TOP gravity these are top-left coordinates: x sits 5dp short of the right
        // screen edge, and y sits 200dp above the bottom.
        layoutParams.x = ScreenUtil.screenWidth - ScreenUtil.dip2px(5);
        layoutParams.y = ScreenUtil.screenHeight - ScreenUtil.dip2px(200);
        windowManager.addView(mView, layoutParams);
    }

    /**
     * Switches an overlay already showing the waiting label over to the timer, counting up from
     * 00:00 because the base is the current elapsedRealtime. It does nothing when nothing is
     * shown, and it ignores any exception.
     */
    public void startTimer() {
        try {
            if (windowManager != null && mView != null) {
                if (timer != null && timeText != null) {
                    timer.setVisibility(View.VISIBLE);
                    timeText.setVisibility(View.GONE);
                    timer.setBase(SystemClock.elapsedRealtime());
                    timer.start();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes the overlay the same way dismiss() does. It then posts a CloseCallEnity on the
     * default EventBus, which happens even when no overlay was shown.
     */
    public void dismissAndPostClose(boolean resetPoint) {
        try {
            if (windowManager != null && mView != null) {
                windowManager.removeViewImmediate(mView);
                windowManager = null;
                mView = null;
                if (timer != null) {
                    timer.stop();
                }
            }
            EventBus.getDefault().post(new CloseCallEnity());
        } catch (Exception e) {

        }
    }

    /**
     * Stops the timer only after a successful removal. If removal throws, both fields are still
     * cleared, so isShowing() turns false and the next show() starts clean.
     */
    public void dismiss() {
        try {
            if (windowManager != null && mView != null) {
                windowManager.removeViewImmediate(mView);
                windowManager = null;
                mView = null;
                if (timer != null) {
                    timer.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            windowManager = null;
            mView = null;
        }
    }

    /**
     * Registers the tap action and the drag handler on the new view. The status-bar height comes
     * from the platform dimen resource and stays 0 if that resource is not found.
     */
    private void setupListeners(Context context) {
        mView.setOnClickListener(v -> openChatActivity(context, v));
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        mView.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state; ACTION_DOWN resets it each time.
            int startX, startY;
            int downRawX, downRawY;
            int snapX;
            boolean isClick;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // getX/getY give the finger's offset inside the view. Keeping it stops
                            // the window from jumping so that its corner sits under the finger.
                            startX = (int) event.getX();
                            startY = (int) event.getY();
                            downRawX = (int) event.getRawX();
                            downRawY = (int) event.getRawY();
                            isClick = true;
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Once the finger strays touchSlop pixels or more on either axis, the
                            // gesture counts as a drag. For example, with a slop of 24, moving
                            // from raw x 500 to 520 is still a click, but moving to 525 is a drag.
                            if (Math.abs(downRawX - event.getRawX()) >= touchSlop || Math.abs(downRawY - event.getRawY()) >= touchSlop) {
                                isClick = false;
                            }
                            // Example: raw (600, 900), in-view offset (30, 40) and a 72px status
                            // bar give x = 570 and y = 900 - 40 - 72 = 788.
                            layoutParams.x = (int) (event.getRawX() - startX);
                            layoutParams.y = (int) (event.getRawY() - startY - statusBarHeight);
                            updateLayout();
                            return true;
                        case MotionEvent.ACTION_UP:
                            if (null != mView) {
                                if (isClick) {
                                    // 判定为一次点击操作
                                    mView.performClick();
                                }
                                // snapX is 0 when the window's centre lies in the left half of the
                                // display, and otherwise the x that puts the window flush with the
                                // right edge. For example, with a width of 1080, a view of 210 and
                                // x = 300, the centre is 405, which is below 540, so snapX is 0.
                                if (layoutParams.x + mView.getMeasuredWidth() / 2 < windowManager.getDefaultDisplay().getWidth() / 2) {
                                    snapX = 0;
                                } else {
                                    snapX = windowManager.getDefaultDisplay().getWidth() - mView.getMeasuredWidth();
                                }
                            }
                            // A drag consumes the up event. After a click, performClick has
                            // already run above, so the listener reports the event as not handled.
                            return !isClick;
                    }
                } catch (Exception e) {
                }
                // Any other action, such as ACTION_CANCEL, and any exception caught above, end
                // here.
                return false;
            }
        });
    }

    /**
     * 打开聊天界面
     */
    private void openChatActivity(Context context, View v) {
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. The
        // overlay is dismissed even if the PendingIntent was cancelled.
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        dismiss();
    }

    /**
     * 更新悬浮窗
     */
    private void updateLayout() {
        // Pushes the edited layoutParams to the window manager. Once dismissed, mView is null and
        // this does nothing, and any failure while dragging is ignored.
        try {
            if (mView != null && layoutParams != null) {
                windowManager.updateViewLayout(mView, layoutParams);
            }
        } catch (Exception e) {
        }
    }

    public boolean isShowing() {
        return windowManager != null && mView != null;
    }

    /**
     * Only makes the view GONE; the window stays attached and isShowing() stays true until a
     * dismiss call.
     */
    public void hideWindow() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }
}

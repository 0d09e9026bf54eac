/*
 * Shows a draggable 70dp overlay that plays the asset test.mp3 on a loop while it is on screen,
 * and opens MainNewActivity when tapped. One shared instance holds the window manager, view,
 * layout params and MediaPlayer. show() replaces any view it added before, adds a new one near the
 * bottom-right, then loads the asset into the player and starts it. dismiss() removes the view and
 * releases the player. The touch listener drags the window by editing layoutParams and treats a
 * press within touch slop as a click.
 */
package com.elderix.tutuyue.utils.floatpermisson.rom;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.elderix.project.module.home.MainNewActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.ScreenUtil;

import java.io.IOException;

public class FloatExitWindow {
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View mView;
    /**
     * Created on the first show() after a dismiss, reused by repeated show() calls, and released
     * and nulled by dismiss().
     */
    private MediaPlayer mediaPlayer;
    private AssetManager assetManager;
    private Point screenSize = new Point();
    private Rect bounds = new Rect();
    private int statusBarHeight = 0;


    private FloatExitWindow() {

    }

    /**
     * The holder class is initialised on the first getInstance() call, which creates INSTANCE
     * once.
     */
    private static class ExitSingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final FloatExitWindow INSTANCE = new FloatExitWindow();
    }

    public static FloatExitWindow getInstance() {
        return ExitSingletonHolder.INSTANCE;
    }

    @SuppressLint("CheckResult")
    public void show(Context context) {
        if (windowManager == null && mView == null) {
            this.context = context;
        }
        // A second show() removes its earlier view first, so only one exit overlay is attached.
        if (windowManager != null && mView != null) {
            windowManager.removeViewImmediate(mView);
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = LayoutInflater.from(context).inflate(R.layout.float_exit, null);
        final Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getSize(screenSize);
        setupListeners(context);
        layoutParams = new WindowManager.LayoutParams();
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
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = ScreenUtil.dip2px(70);
        layoutParams.height = ScreenUtil.dip2px(70);
        // With LEFT|TOP gravity, x is 5dp short of the right edge and y is 200dp above the bottom
        // of the screen.
        layoutParams.x = ScreenUtil.screenWidth - ScreenUtil.dip2px(5);
        layoutParams.y = ScreenUtil.screenHeight - ScreenUtil.dip2px(200);
        windowManager.addView(mView, layoutParams);

        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            assetManager = context.getResources().getAssets();
            AssetFileDescriptor fileDescriptor = assetManager.openFd("test.mp3");
            // reset() returns a reused player to the idle state, where setDataSource is allowed.
            // The offset and length pick the asset's bytes out of the package file that the
            // descriptor refers to.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The player keeps its own reference to the data, so the asset descriptor can be
            // closed once setDataSource returns. prepare() is synchronous, so start() follows
            // directly.
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            // After the first play-through, this restarts playback and turns on looping, so the
            // sound repeats until dismiss() releases the player.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Logger.e("播放音频");
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * FloatCallWindow.show() also calls this. If removal throws, the catch still clears the fields
     * and releases the player, so the next show() starts from a clean state.
     */
    public void dismiss() {
        try {
            if (windowManager != null && mView != null) {
                windowManager.removeViewImmediate(mView);
                windowManager = null;
                mView = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            windowManager = null;
            mView = null;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Registers the tap action and the drag handler. The status-bar height is read from the
     * platform dimen resource and stays 0 if it is missing.
     */
    private void setupListeners(Context context) {
        mView.setOnClickListener(v -> openMainActivity(context, v));
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        mView.setOnTouchListener(new View.OnTouchListener() {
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
                            // The finger's offset inside the view is kept so that dragging moves
                            // the window without it jumping under the finger.
                            startX = (int) event.getX();
                            startY = (int) event.getY();
                            downRawX = (int) event.getRawX();
                            downRawY = (int) event.getRawY();
                            isClick = true;
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // A movement of touchSlop pixels or more on either axis turns the
                            // gesture into a drag, so no click follows.
                            if (Math.abs(downRawX - event.getRawX()) >= touchSlop || Math.abs(downRawY - event.getRawY()) >= touchSlop) {
                                isClick = false;
                            }
                            // The new top-left is the raw finger position minus the in-view
                            // offset, and y also subtracts statusBarHeight. For example, raw (600,
                            // 900), offset (30, 40) and a 72px bar give (570, 788).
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
                                // snapX is 0 when the window's centre is left of the display's
                                // middle, and otherwise the right-edge x: display width minus view
                                // width.
                                if (layoutParams.x + mView.getMeasuredWidth() / 2 < windowManager.getDefaultDisplay().getWidth() / 2) {
                                    snapX = 0;
                                } else {
                                    snapX = windowManager.getDefaultDisplay().getWidth() - mView.getMeasuredWidth();
                                }
                            }
                            // Drags consume the up event; a click has already been delivered
                            // through performClick.
                            return !isClick;
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });
    }

    /**
     * 打开主界面
     */
    private void openMainActivity(Context context, View v) {
        // NEW_TASK is required to start an activity from a non-activity context. The overlay and
        // its sound are dismissed even if sending fails.
        Intent intent = new Intent(context, MainNewActivity.class);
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
        // Applies the edited layoutParams to the attached window, does nothing after dismiss(),
        // and ignores failures.
        try {
            if (mView != null && layoutParams != null) {
                windowManager.updateViewLayout(mView, layoutParams);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Only hides the view; it stays attached and the player keeps playing until dismiss().
     */
    public void hideWindow() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }
}

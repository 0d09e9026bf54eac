/*
 * Shows a draggable, rotating avatar bubble for a live room as a system overlay window, held by a
 * lazily created singleton. show records the room only when no window is attached, tears down any
 * previous view and adds a fresh one. The windowManager and rootView pair being non-null is the
 * one signal that the bubble is attached, and removeWindow clears both. A tap opens the live play
 * activity and removes the bubble, the close button posts a CloseRoomEnity event and removes it,
 * and dragging moves it under the finger.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.eventbus.CloseRoomEnity;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.widget.roateimage.RotateCircleImageView;

import org.greenrobot.eventbus.EventBus;

public class FloatRoomWindow {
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
    /**
     * Subtracted from the y position while dragging. It stays 0 when the system status_bar_height
     * dimension cannot be found.
     */
    private int statusBarHeight = 0;
    private RoomListResponse roomInfo;
    private boolean pendingState;

    private FloatRoomWindow() {
    }

    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final FloatRoomWindow INSTANCE = new FloatRoomWindow();
    }

    public static FloatRoomWindow getInstance() {
        return FloatRoomWindow.SingletonHolder.INSTANCE;
    }

    @SuppressLint("CheckResult")
    public void show(Context context, RoomListResponse roomInfo) {
        FloatExitWindow.getInstance().dismiss();
        // While a window is attached, the new room is ignored. After show(A), a call to show(B)
        // rebuilds the bubble but keeps A and its avatar.
        if (windowManager == null && rootView == null) {
            this.roomInfo = roomInfo;
        }
        this.context = context;
        draggedFlag = draggedFlag;
        clickFlag = clickFlag;
        pendingState = pendingState;
        // show always inflates and adds a new view, so removing the old one first keeps only one
        // bubble attached.
        removeWindow(false);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflating with no parent drops the layout's root size, so the window size comes only
        // from the width and height set below.
        rootView = LayoutInflater.from(context).inflate(R.layout.float_app, null);
        windowManager.getDefaultDisplay().getSize(screenSize);

        closeButton = rootView.findViewById(R.id.close);
        iconView = rootView.findViewById(R.id.icon);
        iconView.startRotate();

        if (this.roomInfo != null) {
            ImageLoader.loadWithPlaceholder(context, this.roomInfo.getSend_user_pic(), iconView, R.drawable.ic_default_head, R.drawable.ic_default_head);
        }
        setupListeners(context);
        layoutParams = new WindowManager.LayoutParams();
        WindowManager.LayoutParams layoutParams_rom = new WindowManager.LayoutParams();
        // The overlay type depends on the platform level: TYPE_APPLICATION_OVERLAY from API 26,
        // TYPE_SYSTEM_ALERT before. Both need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            layoutParams_rom.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            layoutParams_rom.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable lets keys and the keyboard go to the window behind. Not touch modal lets
        // touches outside the bubble pass to other windows.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = ScreenUtil.dip2px(76f);
        layoutParams.height = ScreenUtil.dip2px(61f);
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner. For example, if
        // screenWidth is 1080 and dip2px(5f) returns 15, x is 1065, near the right edge.
        layoutParams.x = ScreenUtil.screenWidth - ScreenUtil.dip2px(5f);
        layoutParams.y = ScreenUtil.screenHeight - ScreenUtil.dip2px(200f);
        windowManager.addView(rootView, layoutParams);
    }

    public void removeWindow(boolean pauseAnim) {
        try {
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
                rootView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fields are reset even when removal fails, so the next show inflates and adds a
            // new view instead of treating the old one as attached.
            windowManager = null;
            rootView = null;
        }
    }

    //事件监听
    private void setupListeners(Context context) {
        rootView.setOnClickListener((view) -> {
            openRoom(context, view);
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CloseRoomEnity());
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
                            // isClick is true from DOWN and is cleared once the finger travels the
                            // touch slop on either axis. UP treats true as a tap.
                            isClick = true;
                            // Consuming DOWN keeps the rest of the gesture here and stops the
                            // view's own click handling. The click listener then runs only through
                            // performClick on UP.
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            if (Math.abs(downRawX - motionEvent.getRawX()) >= scaledTouchSlop ||
                                    Math.abs(downRawY - motionEvent.getRawY()) >= scaledTouchSlop) {
                                isClick = false;
                            }
                            // Falls out of the switch into the position update, so every MOVE
                            // moves the bubble, even one within the slop.
                            break;
                        case MotionEvent.ACTION_UP:
                            if (rootView != null) {
                                if (isClick) {
                                    // A tap runs the root click listener, which opens the room and
                                    // removes the window.
                                    rootView.performClick();
                                }
                                targetX = (layoutParams.x + rootView.getMeasuredWidth() / 2) >=
                                        windowManager.getDefaultDisplay().getWidth() / 2 ?
                                        windowManager.getDefaultDisplay().getWidth() - rootView.getMeasuredWidth() : 0;
                            }
                            // Returns false after a tap and true after a drag.
                            return !isClick;
                        default:
                            return false;
                    }
                    // startX and startY are the touch offset inside the view, so the grab point
                    // stays under the finger. With a DOWN at (20, 30), a raw MOVE to (500, 800)
                    // and a status bar of 72, the window moves to (480, 698).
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

    private void openRoom(Context context, View view) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a Service, such as
        // FloatWindowService, which passes itself to show.
        Intent sIntent = new Intent(context, LivePlayNewActivity.class);
        sIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, 0, sIntent, 0);
        try {
            pi.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        // The bubble is removed even if sending the PendingIntent failed.
        removeWindow(true);
    }

    //更新悬浮窗的位置
    private void updateLayout() {
        try {
            // Does nothing once removeWindow has nulled rootView, so late touch events cannot
            // update a detached view.
            if (rootView != null && layoutParams != null) {
                windowManager.updateViewLayout(rootView, layoutParams);
            }
        } catch (Exception e) {

        }
    }

    //单纯隐藏悬浮窗
    public void hideWindow() {
        // Only hides the view. The window stays attached and isShowing still returns true.
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return windowManager != null && rootView != null;
    }
}

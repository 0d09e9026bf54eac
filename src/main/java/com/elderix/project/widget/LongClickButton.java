/*
 * A button that, once a LongClickListener is set, takes over its own touch handling and reports
 * press start and press end instead of normal clicks.
 */
package com.elderix.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class LongClickButton extends AppCompatButton {
    private LongClickListener longClickListener;


    public LongClickButton(Context context) {
        super(context);
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLongClickbleListener(LongClickListener listener) {
        this.longClickListener = listener;
    }
    public LongClickListener getListener(){
        return longClickListener;
    }


    /**
     * With a listener set, super is never called, so click listeners, pressed state and other
     * button handling get no events. Without one, the button acts normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (longClickListener != null) { //本按钮上已经设置了回调
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {//按下后调用
                longClickListener.onStart();
            }
            // ACTION_UP or ACTION_CANCEL ends the press.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {//抬起后调用
                longClickListener.onComplete();
            }
            // Move events also end here, without a callback.
            return true;//吃掉按钮事件
        }
        return super.dispatchTouchEvent(event);
    }

    public interface LongClickListener {
        void onStart();

        void onComplete();
    }
}

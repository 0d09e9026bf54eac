/*
 * Draws a vertical index bar of two fixed labels plus A to Z, one per equal slot, and turns
 * touches into selections. dispatchTouchEvent maps the touch height to a slot, reports a changed
 * slot to the listener, stores it in selectedIndex and shows it in the optional overlay. onDraw
 * reads selectedIndex to draw that entry darker.
 */
package com.elderix.tutuyue.city.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elderix.tutuyue.R;

public class SideLetterBar extends View {
    // 显示的字母列表
    private static final String[] indexLetters = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
            "X", "Y", "Z"};

    // 字母变化监听器
    private OnLetterChangedListener listener;
    /**
     * Index of the highlighted entry, or -1 for none. It is also the last slot reported, so a
     * repeat of the same slot is not reported again.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();

    // 当前view是否被点击
    private boolean touching = false;

    // 该符号显示的文本view
    private TextView overlayView;

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(Context context) {
        super(context);
    }

    public void setOverlay(TextView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置背景颜色
        if (touching) {
            canvas.drawColor(Color.TRANSPARENT);
        }

        // 字母起始位置
        float x;
        int y;
        int height = getHeight(); // getHeight of view
        int width = getWidth(); // getWidth of view
        // This is integer division. A height of 570 with 28 entries gives 20-pixel slots and
        // leaves 10 empty pixels below Z.
        int singleHeight = height / indexLetters.length; // 平分这个高度

        for (int i = 0; i < indexLetters.length; i++) {
            // Set on every pass because paint.reset() at the end of the loop clears the size,
            // color and anti-aliasing.
            paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
            paint.setColor(getResources().getColor(R.color.cp_gray));
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.cp_gray_deep));
            }

            x = width / 2 - paint.measureText(indexLetters[i]) / 2.0F;
            // The baseline sits at the bottom of slot i, so with 20-pixel slots entry 2, "A", is
            // drawn at y = 60.
            y = singleHeight * i + singleHeight;
            canvas.drawText(indexLetters[i], x, y, paint);

            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return super.onTouchEvent(event); }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        OnLetterChangedListener listener = this.listener;
        final int oldSelected = selectedIndex;

        // Slot under the finger, computed from the full view height. For example, y = 65 on a
        // 560-pixel view gives 65 / 560 * 28 = 3.25, so c = 3 ("B"). Because the cast truncates
        // toward zero, a y slightly above the top still gives 0.
        final int c = (int) ((y / getHeight()) * indexLetters.length);

        // Only ACTION_UP or ACTION_CANCEL ends a press. It clears the highlight and hides the
        // overlay, and other actions fall to default.
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.touching = false;
                this.selectedIndex = -1;
                invalidate();

                if (overlayView != null) {
                    overlayView.setVisibility(GONE);
                }

                break;
            case MotionEvent.ACTION_DOWN:
                this.touching = true;
                // 按下时同样选中字母
            case MotionEvent.ACTION_MOVE:
                // Acts only when the slot changes. With no listener set, nothing is highlighted or
                // shown.
                if (oldSelected != c && listener != null) {
                    // Touches above or below the bar give out-of-range slots, which are ignored,
                    // so the previous highlight stays.
                    if (c >= 0 && c < indexLetters.length) {
                        listener.onLetterChanged(indexLetters[c]);
                        this.selectedIndex = c;
                        invalidate();

                        if (overlayView != null) {
                            overlayView.setVisibility(VISIBLE);
                            overlayView.setText(indexLetters[c]);
                        }
                    }
                }

                break;
            default:
                break;
        }

        // Every event is consumed here without calling super, so onTouchEvent is not reached from
        // this path.
        return true;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    // 字母变化监听器
    public interface OnLetterChangedListener {
        void onLetterChanged(String s);
    }
}

/*
 * A RecyclerView whose rows can be dragged sideways to reveal a menu. A row can slide only when it
 * is a ViewGroup with exactly two children; the second child is the menu, and its width limits the
 * drag. onInterceptTouchEvent records the touched row on down and takes over once a horizontal
 * move or fling is seen. onTouchEvent then scrolls that row, and on release it starts a Scroller
 * that computeScroll replays onto the row until the row rests fully open or closed. The layout
 * manager must be a LinearLayoutManager, because positions are mapped to children through it.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {


    //滑动的view
    private ViewGroup slidingItem;
    //手指上次的X坐标，按下的X，Y坐标
    private float lastX, downX, downY;
    // 菜单的宽度
    private int menuWidth;
    //滚动实现
    private Scroller mScroller;
    //最小滑动距离
    private int mTouchSlop;
    //判断是否可以滑动
    private boolean isSliding;
    //速度追踪
    private VelocityTracker mVelocityTracker;
    //按下处的item位置
    private int touchPosition;
    /**
     * Reused by pointToPosition so that each touch does not allocate a new Rect.
     */
    private Rect childRect;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        trackVelocity(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any snap animation where it is, so a row can be grabbed
                // mid-way.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                lastX = x;
                downX = x;
                //down坐标
                downY = y;
                //点击处的索引
                touchPosition = pointToPosition(x, y);
                if (touchPosition != NO_POSITION) {
                    View oldView = slidingItem;
                    // The child index is the adapter position minus the first visible position;
                    // for example, touching position 7 with 5 first visible selects child 2. A
                    // different row that was left open is snapped shut at once.
                    slidingItem = (ViewGroup) getChildAt(touchPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());//每次滑动的item
                    if (oldView != null && slidingItem != oldView) {
                        if (oldView.getScrollX() != 0) {//说明上个item还是向左移动状态
                            oldView.scrollTo(0, 0);
                        }
                    }
                    if (slidingItem.getChildCount() == 2) {
                        menuWidth = slidingItem.getChildAt(1).getWidth();//获取需要滑动展示的部分的长度
                    } else {
                        menuWidth = -1;//表示不能滑动
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Units are pixels per second, so the 600 below means 600 px/s.
                mVelocityTracker.computeCurrentVelocity(1000);
                float xVelocity = mVelocityTracker.getXVelocity();
                float yVelocity = mVelocityTracker.getYVelocity();
                //先判断的是否滑动速度大于600且x滑动大于y滑动，再判断x滑动距离
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)
                        || Math.abs(x - downX) >= mTouchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    // Returning true sends the rest of the gesture to onTouchEvent, and isSliding
                    // tells it to move the row.
                    isSliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                resetVelocityTracker();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any gesture not claimed as a slide, such as a tap or a vertical scroll, closes an open
        // row at once and is handled as a normal list touch.
        if (!isSliding || touchPosition == NO_POSITION) {
            closeSlidingItem();
            resetVelocityTracker();
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (menuWidth != -1) {
                    // gap is positive when the finger moves left. A step is applied only if
                    // scrollX stays within (0, menuWidth]. For example, with menuWidth 200 and
                    // scrollX 190, a gap of 20 would reach 210 and is skipped, yet lastX still
                    // advances.
                    float gap = lastX - x;
                    if ((slidingItem.getScrollX() + gap) <= menuWidth && (slidingItem.getScrollX() + gap) > 0) {
                        slidingItem.scrollBy((int) gap, 0);
                    }
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (menuWidth != -1) {
                    //初始位置
                    int scrollX = slidingItem.getScrollX();
                    // A leftward fling below -600 px/s opens the row fully, and a rightward one of
                    // at least 600 px/s closes it. Otherwise the row snaps by position: with
                    // menuWidth 200 and scrollX 120, the 100 midpoint is reached, so it opens by
                    // 80 px. The duration in ms equals the distance in px.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    if (mVelocityTracker.getXVelocity() < -600) {
                        //滑动
                        mScroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                    } else if (mVelocityTracker.getXVelocity() >= 600) {
                        mScroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else {
                        if (scrollX >= menuWidth / 2) {
                            mScroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                        } else {
                            mScroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    invalidate();
                }
                // Per-gesture state is cleared so the next down starts fresh; -1 marks that no row
                // can slide.
                menuWidth = -1;
                isSliding = false;
                touchPosition = NO_POSITION;
                resetVelocityTracker();
                break;
        }
        return true;
    }

    private void resetVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            // recycle returns the tracker to the pool, and setting it to null makes trackVelocity
            // obtain a new one on the next event.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * 根据坐标x、y来匹配子view所在的position
     */
    public int pointToPosition(int x, int y) {        //获取第一个view的索引
        int firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = childRect;
        if (frame == null) {
            childRect = new Rect();
            frame = childRect;
        }
        //从后往前找   从下往上找
        for (int i = getChildCount() - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                //求出child在Recyclerview上的边界Rect
                child.getHitRect(frame);
                // Hit rects are in this view's coordinates. The result takes child i to be at
                // adapter position firstVisiblePosition + i. If no visible child is under the
                // point, the result is NO_POSITION.
                if (frame.contains(x, y)) {
                    return firstVisiblePosition + i;
                }
            }
        }
        return NO_POSITION;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame copies its position onto the row and invalidates
        // again. That brings this method back on the next draw until the animation ends.
        if (mScroller.computeScrollOffset()) {
            slidingItem.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 改变状态
     *
     */
    public void closeSlidingItem() {
        // Closes the row instantly with scrollTo, without going through the Scroller.
        if (slidingItem != null) {
            if (slidingItem.getScrollX() != 0) {
                slidingItem.scrollTo(0, 0);
            }
        }
    }
}

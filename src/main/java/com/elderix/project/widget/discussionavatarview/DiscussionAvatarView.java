/*
 * Lays out equal-size avatars in a row, each overlapping the previous one, and keeps at most
 * maxCount of them. When the row is already full, addAvatar either removes the oldest avatar at
 * once or animates the shared offset while fading the new avatar in and the oldest out, requesting
 * layout each frame. onMeasure sizes the children and sums the visible width, and onLayout places
 * them shifted by offset. In both orderings the newest avatar sits rightmost and the leftmost is
 * removed; appendToEnd decides which overlapping avatar draws on top.
 */
package com.elderix.project.widget.discussionavatarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elderix.tutuyue.R;

/**
 * 自定义头像
 */
public class DiscussionAvatarView extends ViewGroup {

    /**
     * Pixels subtracted from every child's x in onLayout. It runs from 0 up to the old avatar's
     * step width during the animation and is 0 at all other times.
     */
    private int offset; //当前的偏移量
    /**
     * Also decides which index is removed when the row is full: index 0 when true, the last index
     * when false.
     */
    private boolean appendToEnd;// 当元素添加到最后
    private boolean animate;// 是否显示动画
    /**
     * Each later child starts this fraction of a width after the previous one. So 0.5 makes
     * neighbours overlap by half, and 1 puts them edge to edge.
     */
    private float overlapRatio;// 重叠比率
    /**
     * The number of avatars kept after an add; a value of 0 or less makes addAvatar ignore every
     * call.
     */
    private int maxCount;// 最大数量
    private int borderColor; //边框颜色
    private boolean circleAvatar;//是否为圆形
    /**
     * Radius in pixels; every child is sized to twice this value.
     */
    private int avatarSize; //头像大小
    /**
     * Kept so that a new addAvatar call can cancel a slide that is still running.
     */
    private ValueAnimator animator;
    private LayoutInflater inflater;
    private Context mContext;
    private AvatarAnimationListener animationListener;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView);
        if (ta != null) {
            // 头像半径，跟其它的不同，这个是用整型的dp
            int radiusDp = ta.getInteger(R.styleable.DiscussionAvatarView_da_avatar_radius, 13);//默认大小
            // 重叠率
            overlapRatio = ta.getFloat(R.styleable.DiscussionAvatarView_da_overlap_ratio, 0.5f);
            // 最大个数
            maxCount = ta.getInteger(R.styleable.DiscussionAvatarView_da_max_count, 6);
            // 添加到后面(true的话后添加的头像叠在前添加的头像的上方
            appendToEnd = ta.getBoolean(R.styleable.DiscussionAvatarView_da_from_end, true);
            // 是否显示动画
            animate = ta.getBoolean(R.styleable.DiscussionAvatarView_da_is_anim, true);
            // 圆形头像
            circleAvatar = ta.getBoolean(R.styleable.DiscussionAvatarView_da_is_circle, true);
            //边框颜色
            borderColor = ta.getColor(R.styleable.DiscussionAvatarView_da_border_color, 0xffff0000);
            // The radius attribute is read as an integer dp value and converted with
            // DensityUtil.dip2px.
            avatarSize = DensityUtil.dip2px(context, radiusDp);
            ta.recycle();
        }
    }

    /**
     * Forces every child to a square of avatarSize*2 before measuring it. Height is the tallest
     * child, and an EXACTLY spec overrides either the width or the height total.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //总高度
        int totalHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        //总宽度
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int allChildWidth = 0;
        int allChildHeight = 0;
        //计算控件的总长度
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            layoutParams.width = avatarSize * 2;
            layoutParams.height = layoutParams.width;
            childView.setLayoutParams(layoutParams);
            //计算出子控件的大小
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            int currWidth = childView.getMeasuredWidth();
            int currHeight = childView.getMeasuredHeight();

            // 如果现在的数量小于最大的数量
            if (i < maxCount) {
                // 总宽度相加重叠区域
                if (i == 0) {
                    allChildWidth += currWidth;
                } else {
                    allChildWidth += currWidth * overlapRatio;
                }
            }

            allChildHeight = Math.max(allChildHeight, currHeight);
        }

        // 宽度明确的则取总宽度大小
        allChildWidth = widthMode == MeasureSpec.EXACTLY
                ? totalWidth : allChildWidth;
        // 高度不明确的则取子控件中的最大高度
        allChildHeight = heightMode == MeasureSpec.EXACTLY
                ? totalHeight : allChildHeight;
        setMeasuredDimension(allChildWidth, allChildHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Both edges start at -offset, so the whole row shifts left while the animation runs.
        int left = -offset; // 左边的宽度, 涉及到动画效果, 要设置偏移量
        int right = -offset; // 右边的宽度

        for (int i = 0; i < childCount;
             i++) {
            // When appendToEnd is false, children are walked from the last index, so index 0 (the
            // newest) is placed rightmost.
            View child = appendToEnd ? getChildAt(i) : getChildAt(childCount - i - 1);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int cl, cr, ct, cb;
            ct = 0;
            cb = childHeight;
            // Each child spans its full width: the first right edge is its width, and later right
            // edges advance by width*overlapRatio, as left does. With 52 px, a ratio of 0.5 and
            // offset 0, the children sit at 0-52, 26-78 and 52-104, all top-aligned.
            if (i == 0) {
                right += childWidth;
            } else {
                right = (int) (right + childWidth * overlapRatio);
            }
            cl = left;
            cr = right;

            child.layout(cl, ct, cr, cb);
            left = (int) (left + childWidth * overlapRatio);
        }

    }


    /**
     * Adds an avatar without animation callbacks.
     */
    public void addAvatar(String avatarUrl) {
        addAvatar(avatarUrl, null);
    }

    /**
     * 外界调用方法
     *
     * @param avatarUrl         头像地址
     * @param animationListener 回调
     */
    public void addAvatar(String avatarUrl, AvatarAnimationListener animationListener) {
        // The listener replaces the previous one even when the call returns early; a running
        // animation keeps the value it read when it was set up.
        this.animationListener = animationListener;
        if (maxCount <= 0) {
            return;
        }

        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }

        //如果有正在执行的动画则取消
        if (animator != null) {
            // Cancelling a running animator also delivers onAnimationEnd. That removes the pending
            // extra avatar and resets offset before the new avatar is added.
            animator.cancel();
        }

        final View oldAvatar;
        // The count is taken before adding, so the row counts as full when it already holds
        // maxCount avatars.
        final int childCount = getChildCount();
        final ImageView newAvatar = (ImageView) inflater.inflate(R.layout.avatar, this, false);
        AvatarLoader.loadAvatar(mContext, avatarUrl, newAvatar, circleAvatar, borderColor);
        //设置头像
        if (appendToEnd) {
            addView(newAvatar);
        } else {
            addView(newAvatar, 0);
        }

        // Example: maxCount 6 with 6 avatars gives 7 after addView, and one is removed to get back
        // to 6. Without animation the removal happens at once; with animation it happens at the
        // end of the slide.
        if (childCount >= maxCount) { //判断现在的数量是否达到前面设置的数量
            if (animate) {
                int countNum = getChildCount();
                if (appendToEnd) {
                    oldAvatar = getChildAt(0);
                } else {
                    oldAvatar = getChildAt(countNum - 1);
                }

                // Slides by exactly one step, the old avatar's measured width times overlapRatio.
                // After the slide, the second avatar sits where the first one was.
                animator = ValueAnimator.ofInt(0, (int) (oldAvatar.getMeasuredWidth() * overlapRatio));
                animator.setDuration(1000); //动画周期
                final View finalOldAvatar = oldAvatar;
                final AvatarAnimationListener listener = animationListener;
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        offset = (int) animation.getAnimatedValue(); //当前的偏移开始量

                        long d = animation.getDuration(); //整体的周期
                        long c = animation.getCurrentPlayTime(); //目前所处的周期时间
                        // p is the elapsed time over the 1000 ms duration. At 250 ms the new
                        // avatar has alpha 0.25 and the old one 0.75.
                        float p = ((float) c) / (float) d;//已经播放到动画周期的那个阶段
                        newAvatar.setAlpha(p); //透明度
                        finalOldAvatar.setAlpha(1 - p);//透明度
                        //重新布局 //为的就是让 offest 起作用
                        requestLayout();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (listener != null) {
                            listener.onAnimationStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            // Resets offset and every alpha before removing the oldest avatar, so
                            // the remaining row lays out unshifted and fully opaque.
                            offset = 0;
                            int count = getChildCount();
                            for (int i = 0; i < count; i++) {
                                getChildAt(i).setAlpha(1);
                            }
                            //动画结束后，如果有数量限制，则删掉多出来的头像
                            if (appendToEnd) {
                                removeViewAt(0);
                            } else {
                                removeViewAt(count - 1);
                            }
                            if (listener != null) {
                                listener.onAnimationEnd();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                animator.start();
            } else {
                // Without animation the oldest avatar is removed immediately.
                offset = 0; //重置
                if (appendToEnd) {
                    removeViewAt(0);
                } else {
                    removeViewAt(getChildCount() - 1);
                }
            }
        }
    }

    /***
     * 手动设置最大数量
     *
     * @param maxCount 最大数量
     */
    public void setMaxCount(int maxCount) {
        // Trims from the oldest end until the count equals the new maximum, so 8 avatars with a
        // maximum of 5 lose 3. A larger maximum removes nothing.
        this.maxCount = maxCount;
        int childCount = getChildCount();
        if (childCount > this.maxCount) {
            int count = childCount - this.maxCount;
            for (int i = 0; i < count; i++) {
                if (appendToEnd) {
                    removeViewAt(0);
                } else {
                    removeViewAt(getChildCount() - 1);
                }
            }
        }
    }

}

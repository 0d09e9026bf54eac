/*
 * Builds a title bar entirely in code: a return icon at the start, a single-line title centred in
 * the bar, and a "more" text at the end, each placed with RelativeLayout rules. Texts can come
 * from layout attributes or from the setters. setReturnListener and setMoreListener replace the
 * click handlers. onMeasure fixes the height at 48dp unless the parent gives an exact height.
 */
package com.elderix.tutuyue.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.tutuyue.R;

/**
 * Title bar of a screen: a return button on the left (finishes the activity unless a return
 * listener is set), the title in the middle and an optional "more" text on the right. The title
 * and more texts can be given in the layout (attrs titleText, moreText).
 */
public class ActivityTitle extends RelativeLayout {

    private final ImageView returnView;
    private final TextView titleView;
    private final TextView moreView;

    public ActivityTitle(Context context) {
        this(context, null);
    }

    public ActivityTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same 12dp horizontal padding is applied to the side views on both sides, so each is
        // wider than its icon or text.
        int padding = dp(12);
        returnView = new ImageView(context);
        returnView.setImageResource(R.drawable.icon_base_back);
        returnView.setPadding(padding, 0, padding, 0);
        LayoutParams returnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        returnParams.addRule(ALIGN_PARENT_START);
        addView(returnView, returnParams);
        // The default handler finishes the screen only when the view's context is itself an
        // Activity; for any other context the click does nothing. setReturnListener replaces this
        // handler entirely, so a custom listener has to finish the screen itself if that is still
        // wanted.
        returnView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred in the whole bar, not in the space between the side views, so a
        // long title can run underneath them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        moreView = new TextView(context);
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        moreView.setGravity(Gravity.CENTER);
        moreView.setPadding(padding, 0, padding, 0);
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        moreParams.addRule(ALIGN_PARENT_END);
        addView(moreView, moreParams);

        // attrs is null when the view is built with the one-argument constructor, and the texts
        // then stay empty until the setters are called. An attribute missing from the layout
        // yields null, which shows as empty text.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivityTitle);
            titleView.setText(a.getString(R.styleable.ActivityTitle_titleText));
            moreView.setText(a.getString(R.styleable.ActivityTitle_moreText));
            // The TypedArray must be recycled once its values have been read.
            a.recycle();
        }
    }

    /** One bar high (48dp) unless the layout gives an exact height, so the page below gets the rest. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content, or any parent that leaves the height open, becomes exactly 48dp; an
        // explicit height such as 60dp, or match_parent in a parent with a fixed size, arrives as
        // EXACTLY and is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The cast truncates the result: 12dp at a density of 2.75 gives 33 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setReturnListener(View.OnClickListener listener) {
        returnView.setOnClickListener(listener);
    }

    public View getReturnView() {
        return returnView;
    }

    public void setMoreText(String text) {
        moreView.setText(text);
    }

    public void setMoreTextColor(int color) {
        moreView.setTextColor(color);
    }

    public void setMoreListener(View.OnClickListener listener) {
        moreView.setOnClickListener(listener);
    }
}

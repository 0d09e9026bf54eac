/*
 * Keeps the text on one line that ends in a marquee repeating without limit, and keeps the view
 * selected and reporting focus so the marquee runs.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls when it is too long to fit.
 */
public class MarqueeView extends AppCompatTextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // Always true, so the marquee keeps scrolling even while another view holds the real
        // focus.
        return true;
    }
}

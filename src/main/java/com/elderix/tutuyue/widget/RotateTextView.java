/*
 * Tilts the normal text drawing by a fixed angle around the view's center.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn tilted (a badge on the version dialog).
 */
public class RotateTextView extends AppCompatTextView {

    private static final float DEGREES = -15f;

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation to this view's own text, so anything drawn on the
        // canvas afterwards is not tilted.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}

/*
 * An ImageView whose content is clipped to a rounded rectangle. onSizeChanged records the view's
 * rectangle, and each onDraw rebuilds the clip path from that rectangle and the per-corner radii
 * before ImageView draws. Only the top corners are rounded until roundBottomCorners is called.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.elderix.tutuyue.R;

public class RoundImageView extends ImageView {

    private float radius;
    private float[] radii = new float[8];//周围圆角半径
    private Path path;
    private RectF bounds;
    private PaintFlagsDrawFilter drawFilter;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // The default of 10 is in pixels. The eight slots are x/y radius pairs in Path order
        // (top-left, top-right, bottom-right, bottom-left), so slots 4 to 7 are the bottom
        // corners.
        radius = a.getDimension(R.styleable.RoundImageView_riv_radius, 10);
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        radii[4] = 0;
        radii[5] = 0;
        radii[6] = 0;
        radii[7] = 0;
        a.recycle();
        path = new Path();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // bounds is set only in onSizeChanged, so drawing relies on a size having been assigned
        // first.
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.setDrawFilter(drawFilter);
        // The clip sits between save and restore, so it does not carry over to later drawing on
        // the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, w, h);
    }

    public void roundBottomCorners() {
        radii[4] = radius;
        radii[5] = radius;
        radii[6] = radius;
        radii[7] = radius;
        // postInvalidate queues the redraw, so this can be called off the UI thread.
        postInvalidate();
    }
}

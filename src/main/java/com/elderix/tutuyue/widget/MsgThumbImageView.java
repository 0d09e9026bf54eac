/*
 * Draws an image loaded by Glide, clipped to the shape of a second drawable. Each load method
 * first stores the shape from a resource id and then gives this view to Glide as the target.
 * onDraw paints the shape into an offscreen layer and composites the image over it with SRC_IN, so
 * only pixels inside the shape remain. A resource id of 0 clears the shape, and the view then
 * draws like a plain ImageView.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elderix.tutuyue.R;

public class MsgThumbImageView extends ImageView {
    /**
     * Shape whose alpha decides where the image shows; null means the image is drawn without
     * clipping.
     */
    private Drawable blendDrawable;
    /**
     * Shared by every instance; SRC_IN keeps the incoming pixels only where the layer beneath
     * already has alpha.
     */
    private static final Paint maskPaint = createMaskPaint();

    private static Paint createMaskPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint;
    }

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blendDrawable != null ){
            int width  = getWidth();
            int height = getHeight();
            float w = (float)width;
            float h = (float)height;
            // The shape goes into this outer layer. The two restore calls below pop both layers,
            // innermost first.
            canvas.saveLayer( 0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);

            if( blendDrawable != null ) {
                blendDrawable.setBounds( 0, 0, width, height);
                blendDrawable.draw(canvas);
            }
            // The image is drawn into this second layer, and on restore it is blended onto the
            // shape through maskPaint; for example, a rounded-rect shape leaves the image with
            // rounded corners.
            canvas.saveLayer( 0, 0, w, h, maskPaint, Canvas.ALL_SAVE_FLAG);
            super.onDraw(canvas);
            canvas.restore();
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    public void loadImageResource(int mask, int resId) {
        setBlendDrawable(resId);
        Glide.with(getContext().getApplicationContext()).load(mask).into(this);
    }

    public void loadImage(String url, int width, int height, int resId) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null url shows the default image, still clipped to the given shape.
            loadImageResource(R.drawable.nim_image_default, resId);
        } else {
            setBlendDrawable(resId);
            RequestOptions options = new RequestOptions()
                    .override(width, height)
                    .fitCenter()
                    .placeholder(R.drawable.nim_image_default)
                    .error(R.drawable.nim_image_default);

            Glide.with(getContext().getApplicationContext())
                    .load(url)
                    .apply(options)
                    .into(MsgThumbImageView.this);
        }
    }

    private void setBlendDrawable(int blendDrawableId) {
        this.blendDrawable = blendDrawableId != 0 ? getResources().getDrawable(blendDrawableId) : null;
    }
}

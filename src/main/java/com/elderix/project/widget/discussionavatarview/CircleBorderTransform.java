/*
 * Glide transformation that crops a bitmap to its centered square, draws that square as a circle,
 * and strokes a colored ring along the inside of the circle's edge.
 */
package com.elderix.project.widget.discussionavatarview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleBorderTransform extends BitmapTransformation {
    /**
     * Stored in pixels: the constructor multiplies the dp value by the system display density.
     */
    private float borderWidth;//边框宽度
    private Paint borderPaint;//边框画笔

    public CircleBorderTransform(Context context, int borderwidth, int borderColor) {
        //密度
        float density = Resources.getSystem().getDisplayMetrics().density;
        borderWidth = density * borderwidth;
        //边框画笔
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the output size comes from the source bitmap.
        return circleCrop(pool, toTransform);
    }


    private Bitmap circleCrop(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }
        //取最小那一条边
        int side = (int) (Math.min(toTransform.getWidth(), toTransform.getHeight()) - borderWidth / 2);
        Bitmap squared = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - side) / 2, (toTransform.getHeight() - side) / 2, side, side);
        // A pooled ARGB_8888 bitmap is reused when one is returned; otherwise a new one is
        // created.
        Bitmap result = pool.get(side, side, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = side / 2f;
        //画出头像
        canvas.drawCircle(r, r, r, paint);
        //画边框
        if (borderPaint != null) {
            // A stroke is centered on its path, so radius r - borderWidth/2 puts the ring's outer
            // edge on the bitmap edge. With r = 39 and width 4, the ring covers radii 35 to 39.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}

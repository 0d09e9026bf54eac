/*
 * setUrlList rebuilds the view from scratch each time. It starts a new horizontal row at every
 * third picture and fills the rows with fixed-size, center-cropped images that Glide loads.
 * drawable2Bitmap is a separate static helper that turns a drawable into a bitmap.
 */
package com.elderix.tutuyue.widget.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Up to nine pictures in rows of three.
 */
public class NineGridTestLayout extends LinearLayout {

    private static final int MAX = 9;
    private static final int COLUMNS = 3;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setUrlList(List<String> urls) {
        removeAllViews();
        // A null list gives no pictures, and more than nine are cut to the first nine; five urls
        // make one row of three and one row of two.
        int count = urls == null ? 0 : Math.min(urls.size(), MAX);
        // 90dp per picture; at density 2 that is 180px, with a 9px gap to the right and below.
        int size = (int) (getResources().getDisplayMetrics().density * 90);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(0, 0, size / 20, size / 20);
            row.addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).into(image);
        }
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1, so at least 1px is used because a bitmap
        // can't be 0 wide; the drawable's bounds are changed as a side effect.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}

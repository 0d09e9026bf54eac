/*
 * Glide transformation that crops each loaded bitmap to a circle with
 * TransformationUtils.circleCrop. A fixed ID feeds both the disk cache key and hashCode, and
 * equals treats all instances as one.
 */
package com.elderix.project.widget.discussionavatarview;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops to a circle, without a border.
 */
public class CircleTransformation extends BitmapTransformation {

    /**
     * Changing this string changes the disk cache key, so circle crops cached under the old key
     * are no longer found.
     */
    private static final String ID = "com.elderix.project.widget.discussionavatarview.CircleTransformation";

    /**
     * The context parameter is not used.
     */
    public CircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes());
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches the constant hashCode, so Glide sees requests
        // using different instances as the same transformation.
        return o instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}

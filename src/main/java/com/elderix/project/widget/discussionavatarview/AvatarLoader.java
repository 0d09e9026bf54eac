/*
 * Loads an avatar URL into an ImageView with Glide and caches the transformed resource on disk.
 * The load is skipped when the context is null or is a destroyed Activity.
 */
package com.elderix.project.widget.discussionavatarview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AvatarLoader {
    /**
     * circle picks the bordered transform with borderColor, and otherwise a circle transform
     * without a border. Activity and non-Activity contexts take the same two paths once the
     * destroyed check has passed.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, boolean circle, int borderColor) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) { //在低于API17的时候，activity.isDestroyed()是找不到的，故做此处理
            //做版本判断，高于17的版本才去调，否则可能直接闪退
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            if (circle) { //如果是圆形头像
                loadCircle(context, url, imageView, borderColor);
            } else {
                loadPlain(context, url, imageView);
            }
        } else {
            if (circle) {
                loadCircle(context, url, imageView, borderColor);
            } else {
                loadPlain(context, url, imageView);
            }
        }
    }

    //显示无边框头像
    private static void loadPlain(Context context, String url, ImageView imageView) {
        // Applies CircleTransformation; borderColor is not used here.
        Glide.with(context).load(url).transform(new CircleTransformation(context)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    //显示带边框的圆形头像
    private static void loadCircle(Context context, String url, ImageView imageView, int borderColor) {
        // The border width 2 is passed in dp, and CircleBorderTransform converts it to pixels.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new CircleBorderTransform(context, 2, borderColor)).into(imageView);
    }
}

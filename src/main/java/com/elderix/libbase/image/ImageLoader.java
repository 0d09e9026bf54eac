package com.elderix.libbase.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 图片加载封装类
 */
public class ImageLoader {

    // ==================== 普通加载方法 ====================

    /**
     * 基础加载图片到 ImageView
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    public static void load(Context context, String url, ImageView imageView) {
        // Delegates with 0 for both the placeholder and the error resource ids.
        loadWithPlaceholder(context, url, imageView, 0, 0);
    }

    /**
     * 带占位图和错误图的加载方法
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param placeholder 占位图资源ID
     * @param error 错误图资源ID
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholder, int error) {
        // A null context returns without loading and without any error or callback.
        if (context == null) return;
        
        // 检查 Context 有效性（避免 Activity 已销毁时加载）
        if (context instanceof Activity) {
            // Only a direct Activity context is checked. A ContextWrapper around a destroyed
            // Activity passes through.
            Activity activity = (Activity) context;
            // Destroyed or finishing Activities skip the load silently. Glide.with throws
            // IllegalArgumentException for a destroyed Activity.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(context)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                // 使用 ARGB_8888 格式
                .format(DecodeFormat.PREFER_ARGB_8888);

        // Nothing is requested until into() runs. Every loader sets the same
        // DiskCacheStrategy.AUTOMATIC.
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * 按指定尺寸加载图片
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param placeholder 占位图
     * @param error 错误图
     * @param width 宽度
     * @param height 高度
     */
    public static void loadWithOverride(Context context, String url, ImageView imageView, 
                                        int placeholder, int error, int width, int height) {
        // The same null and Activity checks are repeated in every loader. Keep them in step.
        if (context == null) return;
        
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        
        // override sets the decode size in pixels instead of the view's measured size.
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(context)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .override(width, height)  // 指定输出尺寸
                .format(DecodeFormat.PREFER_ARGB_8888);

        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    // ==================== 圆形头像加载 ====================

    /**
     * 加载圆形头像
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        loadCircleWithPlaceholder(context, url, imageView, 0, 0);
    }

    /**
     * 加载圆形头像（带占位图）
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param placeholder 占位图
     * @param error 错误图
     */
    public static void loadCircleWithPlaceholder(Context context, String url, ImageView imageView,
                                                  int placeholder, int error) {
        if (context == null) return;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        
        // ARGB_8888 keeps alpha at 4 bytes per pixel, e.g. a 1080×1080 image decodes to 4,665,600
        // bytes, about 4.7 MB.
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(context)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .transform(new CircleCrop());

        requestBuilder.into(imageView);
    }

    // ==================== 圆角图片加载 ====================

    /**
     * 加载圆角图片
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param radius 圆角半径 (px)
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int radius) {
        loadRoundedWithPlaceholder(context, url, imageView, radius, 0, 0);
    }

    /**
     * 加载圆角图片（带占位图）
     *
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标 ImageView
     * @param radius 圆角半径 (px)
     * @param placeholder 占位图
     * @param error 错误图
     */
    public static void loadRoundedWithPlaceholder(Context context, String url, ImageView imageView,
                                                   int radius, int placeholder, int error) {
        if (context == null) return;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        
        // radius is passed to RoundedCorners exactly as given, in pixels. Convert from dp before calling.
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(context)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .transform(new RoundedCorners(radius));

        requestBuilder.into(imageView);
    }
}

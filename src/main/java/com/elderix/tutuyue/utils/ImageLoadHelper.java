/*
 * Factory methods for DialogPlus dialogs that inflate the given layout into a transparent content
 * area, place it by gravity, and set cancelability and a click listener. The four variants differ
 * only in the overlay color behind the content, transparent or transparent_40, and in whether a
 * dismiss listener is attached. Each call returns a newly created dialog without showing it, so
 * the caller must call show().
 */
package com.elderix.tutuyue.utils;

import android.content.Context;

import com.elderix.tutuyue.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 功能：对话框构建工具类
 */
public class ImageLoadHelper {

    /**
     * Transparent overlay with both a click listener and a dismiss listener.
     */
    public static DialogPlus buildImageRequest(Context context, int layoutId, int gravity, boolean isCancel, OnClickListener listener, OnDismissListener dismissListener) {
        return DialogPlus
                .newDialog(context)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent)
                .setContentHolder(new ViewHolder(layoutId))
                .setGravity(gravity)
                .setCancelable(isCancel)
                .setOnDismissListener(dismissListener)
                .setOnClickListener(listener)
                .create();
    }

    /**
     * Same as buildImageRequest but without a dismiss listener, despite the WithListener name.
     */
    public static DialogPlus buildImageRequestWithListener(Context context, int layoutId, int gravity, boolean isCancel, OnClickListener listener) {
        return DialogPlus
                .newDialog(context)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent)
                .setContentHolder(new ViewHolder(layoutId))
                .setGravity(gravity)
                .setCancelable(isCancel)
                .setOnClickListener(listener)
                .create();
    }

    /**
     * Same as buildImageRequestWithListener except for the transparent_40 overlay color.
     */
    public static DialogPlus buildDimmedImageRequest(Context context, int layoutId, int gravity, boolean isCancel, OnClickListener listener) {
        return DialogPlus
                .newDialog(context)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(layoutId))
                .setGravity(gravity)
                .setCancelable(isCancel)
                .setOnClickListener(listener)
                .create();
    }

    /**
     * The transparent_40 counterpart of buildImageRequest: it takes both a click listener and a
     * dismiss listener.
     */
    public static DialogPlus buildDimmedImageRequestWithListener(Context context, int layoutId, int gravity, boolean isCancel, OnClickListener listener, OnDismissListener dismissListener) {
        return DialogPlus
                .newDialog(context)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(layoutId))
                .setGravity(gravity)
                .setCancelable(isCancel)
                .setOnClickListener(listener)
                .setOnDismissListener(dismissListener)
                .create();
    }
}

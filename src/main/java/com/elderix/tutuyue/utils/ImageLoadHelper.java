package com.elderix.tutuyue.utils;

import android.content.Context;

import com.elderix.tutuyue.R;
import com.dialog.core.PopupDialog;
import com.dialog.core.DialogClickListener;
import com.dialog.core.DialogDismissListener;
import com.dialog.core.DialogLayoutConfig;

/**
 * 功能：对话框构建工具类
 */
public class ImageLoadHelper {

    /**
     * Transparent background and transparent overlay, so the screen behind is not tinted. Both the
     * click and the dismiss listener are attached, and the cancelable flag is passed through as
     * given.
     */
    public static PopupDialog buildImageRequest(Context context, int layoutId, int viewId, boolean isCancel, DialogClickListener listener, DialogDismissListener dismissListener) {
        return PopupDialog
                .newBuilder(context)
                .setBackgroundColorRes(R.color.transparent)
                .setOverlayColorRes(R.color.transparent)
                .setLayoutConfig(new DialogLayoutConfig(layoutId))
                .setViewId(viewId)
                .setCancelable(isCancel)
                .setOnDismissListener(dismissListener)
                .setOnClickListener(listener)
                .create();
    }

    /**
     * Same as buildImageRequest, but no dismiss listener is set, so closing the popup gives the
     * caller no callback.
     */
    public static PopupDialog buildImageRequestWithListener(Context context, int layoutId, int viewId, boolean isCancel, DialogClickListener listener) {
        return PopupDialog
                .newBuilder(context)
                .setBackgroundColorRes(R.color.transparent)
                .setOverlayColorRes(R.color.transparent)
                .setLayoutConfig(new DialogLayoutConfig(layoutId))
                .setViewId(viewId)
                .setCancelable(isCancel)
                .setOnClickListener(listener)
                .create();
    }

    /**
     * Same as buildImageRequestWithListener, except the overlay uses R.color.transparent_40
     * instead of R.color.transparent. This is the dimmed variant without a dismiss listener.
     */
    public static PopupDialog buildDimmedImageRequest(Context context, int layoutId, int viewId, boolean isCancel, DialogClickListener listener) {
        return PopupDialog
                .newBuilder(context)
                .setBackgroundColorRes(R.color.transparent)
                .setOverlayColorRes(R.color.transparent_40)
                .setLayoutConfig(new DialogLayoutConfig(layoutId))
                .setViewId(viewId)
                .setCancelable(isCancel)
                .setOnClickListener(listener)
                .create();
    }

    /**
     * Dimmed overlay as in buildDimmedImageRequest, plus a dismiss listener. Use this when the
     * caller must react to every close, not only to clicks.
     */
    public static PopupDialog buildDimmedImageRequestWithListener(Context context, int layoutId, int viewId, boolean isCancel, DialogClickListener listener, DialogDismissListener dismissListener) {
        return PopupDialog
                .newBuilder(context)
                .setBackgroundColorRes(R.color.transparent)
                .setOverlayColorRes(R.color.transparent_40)
                .setLayoutConfig(new DialogLayoutConfig(layoutId))
                .setViewId(viewId)
                .setCancelable(isCancel)
                .setOnClickListener(listener)
                .setOnDismissListener(dismissListener)
                .create();
    }
}

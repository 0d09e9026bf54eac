/*
 * Ties a loading dialog to the request lifecycle by holding a dialog reference from the start
 * callback until the completion callback.
 */
package com.elderix.project.loadmore.callback;

import android.content.Context;

import com.elderix.libbase.dialog.LoadingDialog;
import com.elderix.libbase.dialog.LoadingDialogUtil;

/**
 * ResultCallback that shows a loading dialog on the given screen from onStart until onComplete.
 */
public abstract class LoadingDialogCallback<T> extends ResultCallback<T> {

    private final Context context;
    private LoadingDialog dialog;

    public LoadingDialogCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        // The empty string is passed as the dialog text.
        dialog = LoadingDialogUtil.showLoading(context, "");
    }

    @Override
    public void onComplete() {
        // The isShowing check keeps a dialog that was already closed elsewhere from being
        // dismissed again, and clearing the field afterwards makes a repeated onComplete do
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

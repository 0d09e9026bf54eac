/*
 * Creates and shows a loading dialog for a context, returning null when the context is null.
 */
package com.elderix.libbase.dialog;

import android.content.Context;
import android.text.TextUtils;

public class LoadingDialogUtil {

    public static LoadingDialog showLoading(Context context, String message) {
        if (context == null) {
            return null;
        }
        LoadingDialog progressDg = new LoadingDialog(context);
        progressDg.show();
        // setMessage comes after show() because the message view exists only once onCreate has
        // inflated the layout.
        if (TextUtils.isEmpty(message)) {
            progressDg.setMessage("正在加载中...");
        } else {
            progressDg.setMessage(message);
        }
        return progressDg;
    }
}

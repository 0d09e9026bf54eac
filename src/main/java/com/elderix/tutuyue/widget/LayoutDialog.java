package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog showing the given layout with the given theme.
 */
public class LayoutDialog extends Dialog {

    public LayoutDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}

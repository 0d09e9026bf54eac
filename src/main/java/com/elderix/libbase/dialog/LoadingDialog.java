/*
 * Shows a centered, lightly dimmed loading dialog with a spinning image and an optional message
 * line. onCreate inflates the layout, sets up the window and looks up the message view. The
 * spinner animation starts each time window focus changes. setMessage shows or hides the message
 * text.
 */
package com.elderix.libbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.tutuyue.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Custom_Progress);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView imageView = findViewById(R.id.spinnerImageView);
        // The spinner image's background must be an AnimationDrawable in the layout, or this cast
        // throws.
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_loading_dialog);
        setCancelable(true);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A dim amount of 0.2 darkens the content behind the dialog only slightly; 0 would leave
        // it as is and 1 would black it out.
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);
        // The back key can still cancel the dialog, because setCancelable is true, but taps
        // outside its window do not.
        setCanceledOnTouchOutside(false);

        messageView = findViewById(R.id.message);
    }

    TextView messageView;

    /**
     * 设置提示文字，为空时隐藏
     *
     * @param message 提示文字
     */
    public void setMessage(CharSequence message) {

        // Null or empty text sets the view to GONE, so it takes no space at all.
        if (TextUtils.isEmpty(message)) {
            this.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = this.findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }
}

/*
 * Provides a bottom-anchored text input dialog whose window fills the screen; it brings up the
 * soft keyboard when shown and closes itself when the keyboard goes away. Typed text goes to
 * InputDialogListener.onTextSent, while emoticon picks and the optional emoji button go to
 * onGiftSent. Most closing paths lead to cancel. cancel detaches the layout listener, runs dismiss
 * through Dialog.cancel to hide the keyboard, and then clears the activity reference. The keyboard
 * helpers check that reference before they touch the input method service.
 */
package com.elderix.tutuyue.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.utils.SoftKeyboardWatcher;
import com.elderix.tutuyue.widget.emoij.EmoticonPickerView;
import com.elderix.tutuyue.widget.emoij.EmoticonSelectListener;

public class EmojiInputDialog extends Dialog implements View.OnLayoutChangeListener, EmoticonSelectListener  {
    EditText editText;
    private Activity activity;
    private boolean showEmojiButton;
    private boolean cancelable;
    private boolean cancelOnOutsideTouch;
    private InputDialogListener listener;
    private String hintText;
    private String content;
    private int screenHeight = 0;
    /**
     * Set in onCreate to a third of the display height. onLayoutChange treats growth of the
     * input's bottom beyond this value as the keyboard closing.
     */
    private int keyHeight = 0;

    private EmoticonPickerView emojiPicker;
    Handler handler = new Handler();
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };
    /**
     * hideEmojiPicker removes any pending run of this task before it hides the picker, so a queued
     * show cannot bring the picker back after a tap on the text field.
     */
    private Runnable showEmojiTask = new Runnable() {
        @Override
        public void run() {
            emojiPicker.setVisibility(View.VISIBLE);
        }
    };
    public EmojiInputDialog(Activity context, boolean showEmojiButton, boolean cancelable, boolean canceledOnTouchOutside, String hintText, InputDialogListener listener) {
        super(context, R.style.MyDialog);
        this.activity = context;
        this.hintText = hintText;
        this.showEmojiButton = showEmojiButton;
        this.cancelable = cancelable;
        this.cancelOnOutsideTouch = canceledOnTouchOutside;
        this.listener = listener;
    }
    /**
     * Same as the other constructor, but it also keeps content. When content is non-empty,
     * onCreate puts it in the field instead of the hint.
     */
    public EmojiInputDialog(Activity context, boolean showEmojiButton, boolean cancelable, boolean canceledOnTouchOutside, String hintText, String content, InputDialogListener listener) {
        super(context, R.style.MyDialog);
        this.activity = context;
        this.hintText = hintText;
        this.showEmojiButton = showEmojiButton;
        this.cancelable = cancelable;
        this.cancelOnOutsideTouch = canceledOnTouchOutside;
        this.listener = listener;
        this.content = content;
    }


    @Override
    public void onEmoticonSelected(TalkFaceBean.GiftValueBean giftValueBean) {
        if(listener!=null) {
            listener.onGiftSent(giftValueBean);
        }
    }

    public interface InputDialogListener {
        void onTextSent(String msg);
        void onGiftSent(TalkFaceBean.GiftValueBean bean);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        manager.getDefaultDisplay().getSize(outPoint);
        screenHeight = outPoint.y;
        // On a display 1920 pixels tall this gives 640, which is the jump onLayoutChange must
        // exceed.
        keyHeight = outPoint.y / 3;
        setContentView(R.layout.dialog_editext);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnOutsideTouch);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions match the parent, so the dialog window spans the screen while the
        // gravity set above pins it to the bottom.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        editText = (EditText) findViewById(R.id.edit_text);
        emojiPicker = (EmoticonPickerView) findViewById(R.id.emoticon_picker_view);


        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down the picker is hidden and the keyboard is requested 200 ms later.
                // Returning false lets the field still handle the touch and take focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideEmojiPicker();
                    handler.postDelayed(showKeyboardTask, 200);
                }
                return false;
            }
        });
        editText.addOnLayoutChangeListener(this);
        if (!TextUtils.isEmpty(content)){
            editText.setText(content);
        }else {
            editText.setHint(hintText);
        }
        findViewById(R.id.dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmojiInputDialog.this.cancel();
            }
        });
        // This cancels on any touch event that reaches the root view, not only on a completed
        // click.
        findViewById(R.id.dialog).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                EmojiInputDialog.this.cancel();
                return false;
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the listener runs. The text is read afterwards,
                // which works because the cancel path does not clear the field.
                if (!TextUtils.isEmpty(editText.getText())) {
                    EmojiInputDialog.this.cancel();

                    if (listener != null) {
                        listener.onTextSent(editText.getText().toString());
                    }
                } else {
                    Toast toast = Toast.makeText(activity, "消息为空!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        ImageView emojiButton = findViewById(R.id.emoji_button);
        if (showEmojiButton) {
            emojiButton.setVisibility(View.VISIBLE);
        } else {
            emojiButton.setVisibility(View.GONE);
        }
        // This button sends a null bean, unlike onEmoticonSelected. It uses dismiss so the keyboard is
        // hidden on the way out.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) {
                    listener.onGiftSent(null);
                }
                dismiss();
            }
        });
        // Any report from the watcher that the keyboard is hidden cancels the dialog.
        SoftKeyboardWatcher.attach(activity, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                cancel();
            }

            @Override
            public void onKeyboardShown(int height) {
            }
        });
    }


    private void hideKeyboard() {
        // cancel sets activity to null, so once the dialog has been cancelled this does nothing.
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    private void hideEmojiPicker() {
        handler.removeCallbacks(showEmojiTask);
        if (emojiPicker != null) {
            emojiPicker.setVisibility(View.GONE);
        }
    }

    private void showKeyboard() {
        if (activity != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }
    @Override
    public void cancel() {
        // The layout listener is removed first, so the layout pass caused by the keyboard closing
        // during dismissal cannot call cancel again.
        editText.removeOnLayoutChangeListener(this);
        // Dialog.cancel goes through dismiss, so hideKeyboard runs here while activity is still
        // set. Setting activity to null only afterwards keeps that order.
        super.cancel();
        activity = null;
    }
    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    @Override
    public void show() {
        // On the first call super.show runs onCreate, which is what makes editText non-null by the
        // time it is checked here.
        super.show();
        if (editText != null) {
            // Clearing this window flag lets the field interact with the input method. The
            // keyboard is then requested 200 ms after the field has taken focus.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, 0); // 显示键盘逻辑
                }
            }, 200);
        }

    }

    // 键盘收起导致布局明显变高时关闭对话框
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Bottoms of zero from the first layout are skipped. With keyHeight at 640, a bottom that
        // moves from 1100 to 1800 grows by 700 and cancels, while a change of 300 does not.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            cancel();
        }
    }
}

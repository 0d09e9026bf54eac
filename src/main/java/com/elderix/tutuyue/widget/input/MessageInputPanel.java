/*
 * Drives a chat input bar already present in the activity's layout: the text field, a send button
 * that swaps with a more button, an emoji picker, a lazily inflated grid of actions, and a toggle
 * button. Each of the three show paths (keyboard, emoji picker, actions grid) first hides the
 * other two. Shows are posted on uiHandler with a 200 ms delay, and every hide removes the
 * matching pending show, so a quick close cancels it. Sends, panel openings and toggle changes are
 * reported through InputPanelCallback, and emoji choices go to a separately set
 * EmoticonSelectListener.
 */
package com.elderix.tutuyue.widget.input;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.utils.MenuItem2;
import com.elderix.tutuyue.utils.StringUtils;
import com.elderix.tutuyue.widget.emoij.EmoticonPickerView;
import com.elderix.tutuyue.widget.emoij.EmoticonSelectListener;

import java.util.List;

public class MessageInputPanel implements EmoticonSelectListener {
    protected Handler uiHandler;
    private Activity activity;
    private InputPanelCallback callback;
    protected LinearLayout bottomLayout;
    private List<MenuItem2> actions;
    protected View moreButton;
    protected View emojiButton;
    protected View sendButton;
    protected EditText inputText;
    /**
     * When true, the send button is always shown and the more button hidden, and updateSendButton
     * leaves them alone.
     */
    private boolean quickSend;
    protected View textLayout;
    private TextWatcher textWatcher;
    private EmoticonSelectListener emoticonListener;
    /**
     * Cleared by hideKeyboard, so the next showKeyboard moves the cursor to the end of the text
     * once.
     */
    private boolean cursorAtEnd = true;
    /**
     * Guards ActionsPagerBinder.bind so the pager is bound only once per inflated actions layout.
     */
    private boolean actionsBuilt = false;

    public MessageInputPanel(Activity activity, List<MenuItem2> actions, InputPanelCallback callback, boolean quickSend) {
        this.activity = activity;
        this.callback = callback;
        this.actions = actions;
        uiHandler = new Handler();
        this.quickSend = quickSend;
        // Order matters: init looks up the views that the listener binding and reset then use.
        // reset(false) sets the initial send/more button state without touching the text.
        init();
        bindClickListeners();
        bindInputListeners();
        reset(false);
    }

    private void init() {
        FrameLayout switchLayout = activity.findViewById(R.id.switchLayout);
        // switchLayout is only ever made visible here; when quickSend is false, its visibility
        // stays as inflated.
        if (quickSend) {
            switchLayout.setVisibility(View.VISIBLE);
        }
        bottomLayout = (LinearLayout) activity.findViewById(R.id.messageActivityBottomLayout);
        textLayout = activity.findViewById(R.id.textMessageLayout);

        moreButton = activity.findViewById(R.id.buttonMoreFuntionInText);
        emojiButton = activity.findViewById(R.id.emoji_button);
        sendButton = activity.findViewById(R.id.buttonSendMessage);
        inputText = (EditText) activity.findViewById(R.id.editTextMessage);
        emoticonPicker = (EmoticonPickerView) activity.findViewById(R.id.emoticon_picker_view);
        toutiaoButton = (ImageView) activity.findViewById(R.id.button_toutiao);
    }

    private void bindClickListeners() {
        emojiButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        toutiaoButton.setOnClickListener(clickListener);
    }

    public void setTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    private void bindInputListeners() {
        // quick send button (in texting mode)
        if (quickSend) {
            moreButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }

        // input field
        inputText.setInputType(EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE | EditorInfo.TYPE_CLASS_TEXT);

        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field starts the keyboard path and closes the emoji and actions
                // panels. Returning false leaves the EditText to handle the touch itself, such as
                // moving the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showInput(true);
                }
                return false;
            }
        });
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateSendButton(inputText);
            }
        });
        inputText.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton(inputText);

                // 限制EditText字符个数
                int editEnd = inputText.getSelectionEnd();
                // The listener removes itself while trimming so its own deletions do not re-enter
                // afterTextChanged.
                inputText.removeTextChangedListener(this);
                // Characters are removed one at a time just before the cursor until
                // StringUtils.getDisplayLength is at most 1000 or the cursor reaches 0. With a
                // display length of 1003 and the cursor at the end, three trailing characters go.
                // A cursor at 0 stops the trimming even if the text is still over the limit.
                while (StringUtils.getDisplayLength(s.toString()) > 1000 && editEnd > 0) {
                    s.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                // Puts the cursor where the trimming stopped, then re-attaches the listener before
                // forwarding to the external watcher, which sees the trimmed text.
                inputText.setSelection(editEnd);
                inputText.addTextChangedListener(this);
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * Passing true empties the field, for example after a send; the text change then also
     * refreshes the send/more buttons.
     */
    public void reset(boolean clearEditText) {
        if (clearEditText) {
            inputText.setText("");
        }

        updateSendButton(inputText);
    }

    public String getInputText() {
        return inputText.getText().toString();
    }

    private boolean toutiaoOn;

    private void updateSendButton(EditText editText) {
        if (quickSend) {
            return;
        }

        // Whitespace-only text counts as empty, so "   " keeps the more button. Send appears only
        // for non-blank text while the field has focus.
        boolean isEmpty = TextUtils.isEmpty(StringUtils.removeWhitespace(editText.getText().toString()));
        if (!isEmpty && editText.hasFocus()) {
            moreButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
        }
    }

    protected View actionsLayout;

    private void hideActions() {
        // Cancels a show still waiting on its 200 ms delay, so hiding within that window keeps the
        // layout hidden.
        uiHandler.removeCallbacks(showActionsRunnable);

        if (actionsLayout != null) {
            actionsLayout.setVisibility(View.GONE);
        }
    }

    private void showInput(boolean needAnim) {
        hideEmoticons();
        hideActions();

        inputText.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.VISIBLE);

        if (needAnim) {
            // The keyboard is shown after 200 ms, after the other panels have been hidden;
            // hideKeyboard cancels this runnable if it is still pending.
            uiHandler.postDelayed(showKeyboardRunnable, 200);
        } else {
            hideKeyboard();
        }
    }

    // show the soft keyboard, the same time adjust the cursor to end
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            showKeyboard(inputText);
        }
    };

    private void showKeyboard(EditText editText) {
        // Focus comes first because showSoftInput acts on the view that has focus.
        editText.requestFocus();
        if (!cursorAtEnd) {
            editText.setSelection(editText.getText().length());
            cursorAtEnd = true;
        }

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }

        if (callback != null) {
            callback.onPanelShown();
        }
    }

    private void hideKeyboard() {
        // The cursor flag is reset so the next keyboard opening jumps to the end. Clearing focus
        // below also fires the focus listener, which swaps send back to more unless quickSend is
        // set.
        cursorAtEnd = false;
        uiHandler.removeCallbacks(showKeyboardRunnable);

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
        inputText.clearFocus();
    }

    // show more actions, hide keyboard and emoticons
    private Runnable showActionsRunnable = new Runnable() {
        @Override
        public void run() {
            actionsLayout.setVisibility(View.VISIBLE);
        }
    };

    private void showActions() {
        // The actions view is built before the other panels are hidden, so the posted runnable
        // always finds a non-null actionsLayout.
        ensureActionsView();

        hideEmoticons();
        hideKeyboard();

        uiHandler.postDelayed(showActionsRunnable, 200);
        if (callback != null) {
            callback.onPanelShown();
        }
    }

    private void ensureActionsView() {
        if (actionsLayout == null) {
            // View.inflate with a root attaches the layout to bottomLayout and returns
            // bottomLayout itself. actionsView is therefore that container, and the lookups search
            // within it.
            actionsView = View.inflate(activity, R.layout.nim_message_activity_actions_layout, bottomLayout);
            actionsLayout = actionsView.findViewById(R.id.actionsLayout);
            // A freshly inflated layout needs its pager bound, so the flag is reset before
            // bindActions.
            actionsBuilt = false;
        }
        bindActions(actionsView);
    }

    View actionsView;

    private void bindActions(View v) {
        if (actionsBuilt) {
            return;
        }

        ActionsPagerBinder.bind(v, actions);
        actionsBuilt = true;
    }

    protected EmoticonPickerView emoticonPicker;
    private ImageView toutiaoButton;
    private Runnable hidePanelsRunnable;

    private void toggleActions() {
        // A layout that has not been inflated yet counts as hidden, so the first press of the more
        // button inflates and opens it.
        boolean isHidden = actionsLayout == null || actionsLayout.getVisibility() == View.GONE;
        if (isHidden) {
            showActions();
        } else {
            hideActions();
        }
    }

    private void toggleEmoticons() {
        boolean isHidden = emoticonPicker == null || emoticonPicker.getVisibility() == View.GONE;
        if (isHidden) {
            showEmoticons();
        } else {
            hideEmoticons();
        }
    }

    // these are the same as acions
    private Runnable showEmoticonsRunnable = new Runnable() {
        @Override
        public void run() {
            emoticonPicker.setVisibility(View.VISIBLE);
        }
    };

    private void showEmoticons() {
        hideKeyboard();
        hideActions();

        // Refocuses the field after hideKeyboard cleared focus, so the send/more state follows the
        // text while the picker is open.
        inputText.requestFocus();

        uiHandler.postDelayed(showEmoticonsRunnable, 200);

        emoticonPicker.setVisibility(View.VISIBLE);
        // The panel registers itself as the picker's listener on every opening, so selections pass
        // through onEmoticonSelected.
        emoticonPicker.setListener(this);
        if (callback != null) {
            callback.onPanelShown();
        }
    }

    private void hideEmoticons() {
        uiHandler.removeCallbacks(showEmoticonsRunnable);

        if (emoticonPicker != null) {
            emoticonPicker.setVisibility(View.GONE);
        }
    }

    private void sendMessage() {
        String content = inputText.getText().toString();
        if (callback != null) {
            callback.onSendText(content);
        }
    }

    public boolean dismissPanels(boolean animated) {
        // Only the emoji picker and the actions grid count toward the result. An open keyboard
        // alone returns false, though it is still hidden.
        boolean wasShown = (emoticonPicker != null && emoticonPicker.getVisibility() == View.VISIBLE)
                || (actionsLayout != null && actionsLayout.getVisibility() == View.VISIBLE);
        scheduleHide(animated);
        return wasShown;
    }

    private void scheduleHide(final boolean animated) {
        // One runnable is created lazily and reused for every later dismissal.
        if (hidePanelsRunnable == null) {
            hidePanelsRunnable = new Runnable() {
                @Override
                public void run() {
                    hideKeyboard();
                    hideActions();
                    hideEmoticons();
                }
            };
        }

        // An animated dismissal hides at once; otherwise the hide waits for the system double-tap
        // timeout.
        long timeDelay = animated ? 0 : ViewConfiguration.getDoubleTapTimeout();
        uiHandler.postDelayed(hidePanelsRunnable, timeDelay);
    }

    @Override
    public void onEmoticonSelected(TalkFaceBean.GiftValueBean emotionId) {
        Log.e("zs", "选择表情" + emotionId.getId());
        if (emoticonListener != null) {
            emoticonListener.onEmoticonSelected(emotionId);
        }
    }

    public void setListener(EmoticonSelectListener listener) {
        this.emoticonListener = listener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == sendButton) {
                sendMessage();
            } else if (v == moreButton) {
                toggleActions();
            } else if (v == emojiButton) {
                toggleEmoticons();
            } else if (v.getId() == R.id.button_toutiao && callback != null) {
                toutiaoOn = !toutiaoOn;
                if (toutiaoOn) {
                    toutiaoButton.setBackgroundResource(R.drawable.toutiao);
                } else {
                    toutiaoButton.setBackgroundResource(R.drawable.toutiao_normal);
                }
                callback.onToutiaoToggled(toutiaoOn);
            }
        }
    };

    /**
     * Implemented by the host. onPanelShown fires when the keyboard, actions grid or emoji picker
     * opens. onSendText receives the raw field text without the panel clearing it.
     * onToutiaoToggled gets the toggle button's new state.
     */
    public interface InputPanelCallback {
        void onPanelShown();

        void onSendText(String content);

        void onToutiaoToggled(boolean b);

    }
}

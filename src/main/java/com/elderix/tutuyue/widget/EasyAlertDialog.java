/*
 * A configurable alert dialog with an optional title bar and title button, a main message, a
 * second message line, and positive and negative buttons. Every setter stores its value in a field
 * and also pushes it into the matching view once that view exists. onCreate looks the views up by
 * id and applies whatever was stored, so setters work both before and after the dialog is first
 * shown. The color value -99999999 and the size value -1E08F mean "not set", and in that case the
 * layout's own styling is left alone. Extra click handlers in clickListeners are attached by view
 * id during onCreate.
 */
package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

public class EasyAlertDialog extends Dialog {

    /**
     * This is the layout that onCreate passes to setContentView. The two shorter constructors set
     * it to the default alert layout.
     */
    private int resourceId;

    private Context context;

    /**
     * An xmlId of -1 means no layout is set here. The shorter constructors rely on this and fill
     * in resourceId afterwards, so that onCreate inflates the default layout.
     */
    public EasyAlertDialog(Context context, int xmlId, int theme) {
        super(context, theme);
        this.context = context;

        if (-1 != xmlId) {
            setContentView(xmlId);
            resourceId = xmlId;
        }

        // The window itself covers the whole screen. The visible width comes from the inner
        // layout, which onCreate sizes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * 使用默认布局
     */
    public EasyAlertDialog(Context context, int theme) {
        this(context, -1, theme);
        resourceId = R.layout.nim_easy_alert_dialog_default_layout;
    }

    public EasyAlertDialog(Context context) {
        this(context, R.style.dialog_default_style);
        resourceId = R.layout.nim_easy_alert_dialog_default_layout;
    }

    ////////////////////////////////// TITLE BUTTON/////////////////////////////////////////
    private ImageButton titleButton;
    private boolean titleButtonVisible = false;

    ////////////////////////////////// TITLE BAR ////////////////////////////////////////
    private View titleBar;
    private boolean titleVisible = false;
    private CharSequence title = "";
    private TextView titleView;
    /**
     * -99999999 is the "not set" marker for every color field, and -1E08F is the marker for every
     * text size field. Each apply step compares against these markers before touching the view.
     */
    private int titleTextColor = -99999999;
    private float titleTextSize = -1E08F;

    @Override
    public void setTitle(CharSequence title) {
        // Visibility follows emptiness. null and "" both hide the bar. A null title leaves the
        // stored text unchanged, while "" is stored.
        titleVisible = !TextUtils.isEmpty(title);
        setTitleVisible(titleVisible);

        if (title != null) {
            this.title = title;
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
        if (titleBar != null) {
            titleBar.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleButtonVisible(boolean visible) {
        titleButtonVisible = visible;
        if (titleButton != null) {
            titleButton.setVisibility(titleButtonVisible ? View.VISIBLE : View.GONE);
        }
    }

    ////////////////////////////////// Message TextView /////////////////////////////////////
    private TextView messageView;
    private TextView message2View;
    private boolean messageVisible = true;
    private CharSequence message = "";
    private CharSequence message2 = "";
    private int messageTextColor = -99999999;
    private float messageTextSize = -1E08F;


    /**
     * Unlike the title, the message starts out visible (messageVisible is true).
     */
    public void setMessageVisible(boolean visible) {
        messageVisible = visible;
        if (messageView != null) {
            messageView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setMessage(CharSequence message) {
        // A null message is ignored, so the previously stored text stays.
        if (message != null) {
            this.message = message;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
    }

    ////////////////////////////// Positive Button ////////////////////////////////////
    private Button positiveButton;
    private CharSequence positiveText = "";
    private boolean positiveVisible = true;

    private int positiveTextColor = -99999999;
    private float positiveTextSize = -1E08F;

    private View.OnClickListener positiveListener;

    //////////////////////////// Negative Button //////////////////////////////////////////
    private Button negativeButton;
    private View buttonDivider;
    private CharSequence negativeText = "";
    private boolean negativeVisible = false;

    private int negativeTextColor = -99999999;
    private float negativeTextSize = -1E08F;

    private View.OnClickListener negativeListener;

    /**
     * A null or empty text falls back to the ok string resource. colorId is handed straight to
     * setTextColor, so it is used as a color value. Passing the markers for color or size keeps
     * the layout's styling. Once the view exists, only text, color, size and listener are updated,
     * not visibility.
     */
    public void setPositiveButton(CharSequence text, int colorId, float textSize, View.OnClickListener l) {
        positiveVisible = true;
        positiveText = TextUtils.isEmpty(text) ? context.getString(R.string.ok) : text;
        positiveTextColor = colorId;
        positiveTextSize = textSize;
        positiveListener = l;

        if (positiveButton != null) {
            positiveButton.setText(positiveText);
            if (-99999999 != positiveTextColor) {
                positiveButton.setTextColor(positiveTextColor);
            }
            if (-1E08F != positiveTextSize) {
                positiveButton.setTextSize(positiveTextSize);
            }
            positiveButton.setOnClickListener(positiveListener);
        }
    }

    /**
     * Calling this is what turns the negative button on, because negativeVisible starts out false.
     * An empty text falls back to the cancel string. If the view already exists, the button and
     * the divider next to it are both made visible.
     */
    public void setNegativeButton(CharSequence text, int colorId, float textSize, View.OnClickListener listener) {
        negativeVisible = true;
        negativeText = TextUtils.isEmpty(text) ? context.getString(R.string.cancel) : text;
        negativeTextColor = colorId;
        negativeTextSize = textSize;
        negativeListener = listener;

        if (negativeButton != null) {
            negativeButton.setVisibility(View.VISIBLE);
            if (buttonDivider != null) {
                buttonDivider.setVisibility(View.VISIBLE);
            }
            negativeButton.setText(negativeText);
            if (-99999999 != negativeTextColor) {
                negativeButton.setTextColor(negativeTextColor);
            }
            if (-1E08F != negativeTextSize) {
                negativeButton.setTextSize(negativeTextSize);
            }
            negativeButton.setOnClickListener(negativeListener);
        }
    }

    /**
     * Shortcut that passes the markers for color and size, so only the text and listener take
     * effect.
     */
    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        setPositiveButton(text, -99999999, -1E08F, listener);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        setNegativeButton(text, -99999999, -1E08F, listener);
    }

    ////////////////////////////////// ADVANCE SETTINGS ////////////////////////////////////
    private HashMap<Integer, View.OnClickListener> clickListeners = new HashMap<Integer, View.OnClickListener>();

    /**
     * Order matters: each view is looked up and then given the state that setters stored before
     * the dialog was created. Setters called after this point update the views directly instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resourceId);

        // If any lookup, cast or setter throws, the steps after it are skipped and the exception
        // is discarded. onCreate still returns, and the dialog shows with whatever had been
        // applied up to that point.
        try {
            // dialog width
            ViewGroup dialogLayout = (ViewGroup) findViewById(R.id.easy_alert_dialog_layout);
            if (dialogLayout != null) {
                ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
                // Only the inner layout is narrowed, to ScreenUtil.getScaledSmallSide(). The
                // surrounding full-screen window stays as the constructor set it.
                layoutParams.width = ScreenUtil.getScaledSmallSide();
                dialogLayout.setLayoutParams(layoutParams);
            }

            // titleBar
            titleBar = findViewById(R.id.easy_dialog_title_view);
            // Reapplies the stored flag so that a title set before creation shows or hides the bar
            // now that it exists.
            if (titleBar != null) {
                setTitleVisible(titleVisible);
            }

            titleButton = (ImageButton) findViewById(R.id.easy_dialog_title_button);
            if (titleButton != null) {
                setTitleButtonVisible(titleButtonVisible);
            }

            // title
            titleView = (TextView) findViewById(R.id.easy_dialog_title_text_view);
            if (titleView != null) {
                titleView.setText(title);

                if (-99999999 != titleTextColor) {
                    titleView.setTextColor(titleTextColor);
                }

                if (-1E08F != titleTextSize) {
                    titleView.setTextSize(titleTextSize);
                }
            }

            // message
            messageView = (TextView) findViewById(R.id.easy_dialog_message_text_view);
            if (messageView != null) {
                messageView.setText(message);
                setMessageVisible(messageVisible);

                if (-99999999 != messageTextColor) {
                    messageView.setTextColor(messageTextColor);
                }

                if (-1E08F != messageTextSize) {
                    messageView.setTextSize(messageTextSize);
                }
            }
            message2View = (TextView) findViewById(R.id.easy_dialog_message_2);
            // The second message line is shown only when message2 holds text. Otherwise the view
            // keeps the visibility it has in the layout.
            if (message2View != null && !TextUtils.isEmpty(message2)) {
                message2View.setVisibility(View.VISIBLE);
                message2View.setText(message2);
            }

            // positive button
            positiveButton = (Button) findViewById(R.id.easy_dialog_positive_btn);
            // The positive button is forced visible, and its stored text, listener and any set
            // color or size are applied.
            if (positiveVisible && positiveButton != null) {
                positiveButton.setVisibility(View.VISIBLE);
                if (-99999999 != positiveTextColor) {
                    positiveButton.setTextColor(positiveTextColor);
                }

                if (-1E08F != positiveTextSize) {
                    positiveButton.setTextSize(positiveTextSize);
                }

                positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(positiveListener);
            }

            // negative button
            negativeButton = (Button) findViewById(R.id.easy_dialog_negative_btn);
            buttonDivider = findViewById(R.id.easy_dialog_btn_divide_view);
            // The negative button and the divider are touched only when setNegativeButton has been
            // called. Otherwise both keep their layout visibility.
            if (negativeVisible) {
                negativeButton.setVisibility(View.VISIBLE);
                buttonDivider.setVisibility(View.VISIBLE);

                if (-99999999 != negativeTextColor) {
                    negativeButton.setTextColor(negativeTextColor);
                }

                if (-1E08F != negativeTextSize) {
                    negativeButton.setTextSize(negativeTextSize);
                }

                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(negativeListener);
            }

            // other button
            if (clickListeners != null && clickListeners.size() != 0) {
                for (Map.Entry<Integer, View.OnClickListener> entry : clickListeners.entrySet()) {
                    View btn = findViewById(entry.getKey());
                    if (btn != null && entry.getValue() != null)
                        btn.setOnClickListener(entry.getValue());
                }
            }

        } catch (Exception e) {
        }
    }
}

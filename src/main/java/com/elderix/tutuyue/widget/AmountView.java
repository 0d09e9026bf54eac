/*
 * Builds a horizontal "-", amount, "+" row of three 30dp square text cells in the constructor,
 * with the amount starting at "1". The cells are public because the view keeps no count of its
 * own: the screen attaches the button clicks and writes the amount text.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "- n +" counter; the screen handles the buttons and sets the amount text.
 */
public class AmountView extends LinearLayout {

    public final TextView minusButton;
    public final TextView amountText;
    public final TextView plusButton;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusButton = cell(context, "-");
        amountText = cell(context, "1");
        plusButton = cell(context, "+");
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 30dp is recomputed for each cell; at a density of 3 every cell is 90 px square.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        addView(view, new LayoutParams(size, size));
        return view;
    }
}

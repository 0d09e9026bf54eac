/*
 * Builds a tag row in the constructor: a 60×20dp image loaded by Glide from tagUrl, followed by
 * the count text. Sizes are the dp value multiplied by the density and truncated, so 60dp at a
 * density of 2.75 gives 165 px.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A user tag: its picture and how many times it was given.
 */
public class BiaoqianView2 extends LinearLayout {

    public BiaoqianView2(Context context, String tagUrl, String number) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        addView(image, new LayoutParams((int) (60 * density), (int) (20 * density)));
        Glide.with(context).load(tagUrl).into(image);
        TextView count = new TextView(context);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        count.setText(number);
        addView(count);
        int margin = (int) (5 * density);
        // Leaves 5dp of empty space after and below the view.
        setPadding(0, 0, margin, margin);
    }
}

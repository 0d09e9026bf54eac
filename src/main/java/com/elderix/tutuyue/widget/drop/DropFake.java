package com.elderix.tutuyue.widget.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread-count badge: a small centered label over its own background.
 */
public class DropFake extends AppCompatTextView {

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}

package com.elderix.tutuyue.widget.squarprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square countdown frame of the room's timed red packet; the room screen drives it.
 */
public class SquareProgressView extends View {

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Wraps a NumberPicker whose values are the indices 0 to size-1 and shows the texts as its
 * displayed values. A value change coming from the picker is passed to the listener as that index.
 */
package com.elderix.tutuyue.widget.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker over a list of texts. setItems keeps the texts, refreshItems shows them (keeping
 * the selected index when it is still in range); the listener gets the index the wheel stops on.
 */
public class LoopView extends FrameLayout {

    private final NumberPicker picker;
    private List<String> items = new ArrayList<>();
    /**
     * Index for the next refreshItems only; it is reset to -1 after use. It starts at 0, so the
     * first refresh selects the first text unless another index was set.
     */
    private int initPosition;
    private OnItemSelectedListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (listener != null) {
                listener.onItemSelected(newVal);
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setInitPosition(int position) {
        this.initPosition = position;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void refreshItems() {
        int selected = picker.getValue();
        // The old texts are cleared before the range changes, so the picker never holds an array
        // that doesn't match its new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list gives a range of 0..0 with no texts set.
        picker.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            picker.setDisplayedValues(items.toArray(new String[0]));
        }
        int position = initPosition >= 0 ? initPosition : selected;
        initPosition = -1;
        // Clamped into the new range: a kept index of 7 becomes 4 after the list shrinks to five
        // texts.
        picker.setValue(Math.min(Math.max(position < 0 ? selected : position, 0), picker.getMaxValue()));
    }
}

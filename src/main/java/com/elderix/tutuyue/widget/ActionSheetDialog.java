/*
 * Builds a list dialog anchored to the bottom of the screen. Calls must come in this order: build
 * creates the dialog and its container, addSheetItem queues each option, and show fills the
 * container in the order the options were added, ending with a black cancel row. A click on an
 * option calls its listener with the option's 1-based index and then closes the sheet.
 */
package com.elderix.tutuyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of text items and a cancel item; an item click closes the sheet and reports the
 * item's index (from 1, in the order added).
 */
public class ActionSheetDialog {

    public enum SheetColor {
        /**
         * The values are ARGB; Blue is also used when addSheetItem is given a null color.
         */
        Black(Color.BLACK), Blue(0xFF037BFF), Red(0xFFFD4A2E);

        private final int color;

        SheetColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick2(int which);
    }

    private final Context context;
    private final List<TextView> items = new ArrayList<>();
    private Dialog dialog;
    private LinearLayout content;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog build() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetColor color, final OnSheetItemClickListener listener) {
        // The index is fixed when the item is added, from the count at that moment: the third item
        // added gets 3.
        final int which = items.size() + 1;
        TextView item = itemView(text, (color == null ? SheetColor.Blue : color).color);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick2(which);
            }
            // The listener runs before the dismiss. The dialog field is set by build, so build
            // must have been called before any click.
            dialog.dismiss();
        });
        items.add(item);
        return this;
    }

    public void show() {
        // Clearing the container first lets show be called again without duplicating rows.
        content.removeAllViews();
        for (TextView item : items) {
            content.addView(item);
        }
        // The cancel row is not kept in items, so it takes no index and closes the sheet without
        // calling any listener.
        TextView cancel = itemView("取消", Color.BLACK);
        cancel.setOnClickListener(v -> dialog.dismiss());
        content.addView(cancel);
        dialog.show();
    }

    private TextView itemView(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        // 48dp is converted to pixels with the screen density, for example 48 × 3 = 144 px at a
        // density of 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}

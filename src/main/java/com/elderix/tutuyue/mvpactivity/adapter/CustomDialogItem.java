/*
 * One text row of a custom dialog list, created and bound by MultiItemAdapter through
 * BaseItemHolder. initViews finds the single TextView after inflation, and bindData expects a Pair
 * of text and colour resource id; data of any other type leaves the row unchanged.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.util.Pair;
import android.widget.TextView;

import com.elderix.tutuyue.R;

public class CustomDialogItem extends BaseItemHolder {
    private TextView titleView;

    @Override
    protected void initViews() {
        titleView = (TextView) view.findViewById(R.id.custom_dialog_text_view);
    }

    @Override
    protected void bindData(Object data) {
        if (data instanceof Pair) {
            Pair<CharSequence, Integer> pair = (Pair<CharSequence, Integer>) data;
            titleView.setText(pair.first);
            titleView.setTextColor(context.getResources().getColor(pair.second));
        }
    }

    @Override
    protected int getResId() {
        return R.layout.nim_custom_dialog_list_item;
    }
}

/*
 * Feeds one page of MenuItem2 actions to a GridView as one icon-and-title cell per item, in list
 * order.
 */
package com.elderix.tutuyue.widget.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.MenuItem2;

import java.util.List;

public class ActionsGridAdapter extends BaseAdapter {
    private List<MenuItem2> actions;
    private Context context;

    public ActionsGridAdapter(Context context, List<MenuItem2> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public int getCount() {
        // The list is used as given; a null list throws here.
        return actions.size();
    }

    @Override
    public Object getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        // A recycled cell is reused as is. The icon and title below are re-bound on every call, so
        // content left from another position is overwritten.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout
                    .nim_actions_item_layout, null);
        }

        MenuItem2 item = actions.get(position);

        ImageView imageView = contentView.findViewById(R.id.imageView);
        // The icon is applied as the ImageView's background, not its source image, and the title
        // is looked up from a string resource id.
        imageView.setBackgroundResource(item.getIconResId());

        TextView textView = contentView.findViewById(R.id.textView);
        textView.setText(context.getString(item.getTitleResId()));

        return contentView;
    }
}

/*
 * Inflates the same layoutRes for every row into an ItemViewHolder and passes each item, with its
 * position, to onBindItem. The list is stored by reference, so changes the caller makes to it show
 * up after a notify call.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of one row layout over a list; subclasses bind each item to its ItemViewHolder.
 */
public abstract class ClickableRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    private final LayoutInflater inflater;
    private final List<T> list;
    private final int layoutRes;

    public ClickableRecyclerAdapter(Context context, List<T> list, int layoutRes) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.layoutRes = layoutRes;
    }

    protected abstract void onBindItem(ItemViewHolder holder, T model, int position);

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return new ItemViewHolder(inflater.inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        onBindItem(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }
}

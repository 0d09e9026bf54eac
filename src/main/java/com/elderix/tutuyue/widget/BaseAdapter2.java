/*
 * Adapter over the list reference it is given, which it does not copy; subclasses create and bind
 * the rows. Each bind also installs a click listener that reports the clicked item and its
 * position to the listener set through setOnItemClickListener.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list; subclasses make and bind the rows, a row click reports the
 * item and its position.
 */
public abstract class BaseAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    protected final List<T> list;
    protected final LayoutInflater inflater;
    private OnItemClickListener<T> onItemClickListener;

    public BaseAdapter2(List<T> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
        // The position is read when the click happens rather than taken from the bind-time
        // argument, so a row that has moved since binding still reports its current item.
        // NO_POSITION, which occurs while a change is still pending in the layout, is ignored.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(list.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows; getItem still reads the list directly.
        return list == null ? 0 : list.size();
    }
}

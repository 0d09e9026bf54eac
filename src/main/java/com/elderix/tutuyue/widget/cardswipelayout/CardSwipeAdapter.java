/*
 * Allows no dragging, and allows swiping left or right only for the card at layout position 0. A
 * finished swipe removes that item from the shared list and refreshes the whole adapter, which
 * makes the layout manager build the next stack. The listener then learns which item left and,
 * once the list is empty, that all are gone. During a swipe the card is tilted by how far it has
 * moved, and the listener gets that ratio.
 */
package com.elderix.tutuyue.widget.cardswipelayout;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipe rules of a card deck laid out by CardLayoutManager: only the top card (position 0) can be
 * swiped, left or right. A swiped card's item is removed from the list and the listener is told.
 * Calling onSwiped(holder, ItemTouchHelper.LEFT or RIGHT) directly does the same for a card that
 * was animated off by code.
 */
public class CardSwipeAdapter<T> extends ItemTouchHelper.Callback {

    public static final int SWIPED_LEFT = 1;
    public static final int SWIPED_RIGHT = 4;

    private final RecyclerView.Adapter adapter;
    private final List<T> list;
    private CardSwipeListener<T> listener;

    public CardSwipeAdapter(RecyclerView.Adapter adapter, List<T> list) {
        this.adapter = adapter;
        this.list = list;
    }

    public void setOnSwipeListener(CardSwipeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags are 0, so the helper never asks onMove to reorder.
        int swipeFlags = viewHolder.getLayoutPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Drops the listener that started swipes, because the same view can be reused for another
        // position.
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getLayoutPosition();
        // Keeps a stale or out-of-range position away from list.remove.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        T item = list.remove(position);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSwiped(viewHolder, item, direction == ItemTouchHelper.LEFT ? SWIPED_LEFT : SWIPED_RIGHT);
            if (list.isEmpty()) {
                listener.onAllSwiped();
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // The tilt and the progress report happen only while a listener is set.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && listener != null) {
            // At least 1 so a zero width can't cause a division by zero. With a width of 1000 and
            // dX of -250 the ratio is -0.5 and the card turns -7.5 degrees.
            float half = Math.max(1f, recyclerView.getWidth() / 2f);
            float ratio = Math.max(-1f, Math.min(1f, dX / half));
            viewHolder.itemView.setRotation(ratio * 15f);
            listener.onSwiping(viewHolder, ratio, dX < 0 ? SWIPED_LEFT : SWIPED_RIGHT);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the tilt set during the swipe so a reused view starts upright.
        viewHolder.itemView.setRotation(0f);
    }
}

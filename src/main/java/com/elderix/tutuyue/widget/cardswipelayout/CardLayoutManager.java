/*
 * On every layout all attached views are scrapped and at most three are rebuilt, each centered at
 * its measured size, then shrunk and moved down in proportion to its position so only the top card
 * is full size. The top card gets a touch listener that hands its ViewHolder to the
 * ItemTouchHelper on a finger down, which is how a swipe starts in this layout. Lower cards have
 * any such listener removed.
 */
package com.elderix.tutuyue.widget.cardswipelayout;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the first cards of the list as a centered stack, position 0 on top, each lower card a
 * little smaller and lower. Touching the top card starts its swipe in the given ItemTouchHelper.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    private static final int SHOW_COUNT = 3;
    private static final float SCALE_GAP = 0.05f;

    private final RecyclerView recyclerView;
    private final ItemTouchHelper itemTouchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.recyclerView = recyclerView;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int shown = Math.min(SHOW_COUNT, getItemCount());
        // A 14dp step converted to pixels; at density 2 it is 28px, so position 2 sits 56px lower
        // than the top card.
        float gap = 14 * recyclerView.getResources().getDisplayMetrics().density;
        // Adding from the last shown position down to 0 makes position 0 the last child added, so
        // it is drawn over the others.
        for (int position = shown - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            // Position 1 is scaled to 0.95 and position 2 to 0.9.
            view.setScaleX(1 - SCALE_GAP * position);
            view.setScaleY(1 - SCALE_GAP * position);
            view.setTranslationY(gap * position);
            if (position == 0) {
                final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                view.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startSwipe(holder);
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs.
                    return false;
                });
            } else {
                // Views are recycled between positions, so a card that used to be on top may still
                // carry the swipe listener.
                view.setOnTouchListener(null);
            }
        }
    }
}

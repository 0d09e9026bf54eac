package com.elderix.tutuyue.widget.cardswipelayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipes of the top card of a card deck. Directions: CardSwipeAdapter.SWIPED_LEFT (1, a pass) or
 * CardSwipeAdapter.SWIPED_RIGHT (4, a like).
 */
public interface CardSwipeListener<T> {

    /**
     * While the top card is dragged; ratio runs from -1 (left) to 1 (right).
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /**
     * The card left the deck; its item has been removed from the list.
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T item, int direction);

    /**
     * The last card left the deck.
     */
    void onAllSwiped();
}

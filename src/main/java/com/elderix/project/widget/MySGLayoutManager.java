/*
 * A staggered grid layout manager whose layout pass catches any exception thrown by the standard
 * layout, prints its stack trace and returns, so the exception never reaches the RecyclerView.
 */
package com.elderix.project.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MySGLayoutManager extends StaggeredGridLayoutManager {
    public MySGLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}

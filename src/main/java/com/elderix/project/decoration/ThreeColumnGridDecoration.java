/*
 * Sets per-cell offsets for a 3-column grid, putting a gap between neighbouring cells and a gap
 * above each row after the first.
 */
package com.elderix.project.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing of 10dp between the cells of a 3-column grid, none on the outer edges.
 */
public class ThreeColumnGridDecoration extends RecyclerView.ItemDecoration {

    private static final int COLUMNS = 3;
    /**
     * Worked at density 3, space is 30px: column 0 gets left 0 and right 20, column 1 gets 10 and
     * 10, column 2 gets 20 and 0, so each gap sums to 30.
     */
    private final int space = (int) (10 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % COLUMNS;
        outRect.left = column * space / COLUMNS;
        outRect.right = space - (column + 1) * space / COLUMNS;
        outRect.top = position >= COLUMNS ? space : 0;
    }
}

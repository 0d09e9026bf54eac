/*
 * A LinearLayout whose only field, a RecyclerView, is filled from the id recycle_view by
 * DynamicGiftView_ViewBinding.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elderix.tutuyue.R;

public class DynamicGiftView extends LinearLayout {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    protected DynamicGiftView() {
        super(null);
    }
}

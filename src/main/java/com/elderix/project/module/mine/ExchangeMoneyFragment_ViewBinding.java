/*
 * Binds ExchangeMoneyFragment's list and refresh layout into its fields by resource id, and nulls
 * them again in unbind.
 */
package com.elderix.project.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ExchangeMoneyFragment_ViewBinding implements Unbinder {
    private ExchangeMoneyFragment target;

    public ExchangeMoneyFragment_ViewBinding(ExchangeMoneyFragment target, View source) {
        this.target = target;

        // Each lookup fails with its quoted description if the id is missing or the view is of
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExchangeMoneyFragment target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}

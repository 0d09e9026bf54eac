/*
 * Binds ApplyListActivity's two view fields to their views in the given root and clears them again
 * on unbind; each lookup fails if the view is missing or of another type.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ApplyListActivity_ViewBinding implements Unbinder {
    private ApplyListActivity target;

    public ApplyListActivity_ViewBinding(ApplyListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApplyListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}

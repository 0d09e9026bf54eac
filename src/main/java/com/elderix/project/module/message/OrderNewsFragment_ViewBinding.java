/*
 * Looks up the refresh layout and list view of an OrderNewsFragment in its root view and stores
 * them in the fragment's fields; unbind clears them once, and a second call to it throws.
 */
package com.elderix.project.module.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class OrderNewsFragment_ViewBinding implements Unbinder {
  private OrderNewsFragment target;

  public OrderNewsFragment_ViewBinding(OrderNewsFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw, so the layout must hold
    // both ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds the fragment's list and refresh layout from its view and releases them again. The
 * constructor fills both fields by id and fails if either view is absent or of another type.
 * unbind clears them and may run only once.
 */
package com.elderix.project.module.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class HaremRelationsFragment_ViewBinding implements Unbinder {
  private HaremRelationsFragment target;

  public HaremRelationsFragment_ViewBinding(HaremRelationsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HaremRelationsFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}

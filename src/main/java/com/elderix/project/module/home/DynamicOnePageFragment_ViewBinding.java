/*
 * Assigns the fragment's list and refresh-layout fields from the inflated view and nulls them on
 * unbind; a missing id or a wrong view type makes the lookup throw.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class DynamicOnePageFragment_ViewBinding implements Unbinder {
  private DynamicOnePageFragment target;

  public DynamicOnePageFragment_ViewBinding(DynamicOnePageFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'rvContent'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicOnePageFragment target = this.target;
    // A second unbind throws, so the fragment must call it once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.mRefreshLayout = null;
  }
}

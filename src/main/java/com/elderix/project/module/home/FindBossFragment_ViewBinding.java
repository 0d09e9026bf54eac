/*
 * Connects FindBossFragment to its layout by finding the required recycler view and refresh layout
 * inside source and assigning them to the fragment's fields. unbind sets both fields back to null
 * and throws if called again after the bindings were cleared.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class FindBossFragment_ViewBinding implements Unbinder {
  private FindBossFragment target;

  public FindBossFragment_ViewBinding(FindBossFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'rvContent'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindBossFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Connects DynamicChildFragment's rvContent and mRefreshLayout fields to the views with matching
 * ids in the given root, and fails if either view is missing. unbind later sets both fields back
 * to null and throws on a second call, which is why the fragment checks mRefreshLayout for null in
 * late callbacks.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class DynamicChildFragment_ViewBinding implements Unbinder {
  private DynamicChildFragment fragment;

  public DynamicChildFragment_ViewBinding(DynamicChildFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'rvContent'", RecyclerView.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicChildFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.rvContent = null;
    fragment.mRefreshLayout = null;
  }
}

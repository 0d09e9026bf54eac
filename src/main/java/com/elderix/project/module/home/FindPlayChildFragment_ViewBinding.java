/*
 * Looks up FindPlayChildFragment's RecyclerView and SwipeRefreshLayout in the inflated view,
 * assigns them to its fields, and nulls them again on unbind.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class FindPlayChildFragment_ViewBinding implements Unbinder {
  private FindPlayChildFragment target;

  public FindPlayChildFragment_ViewBinding(FindPlayChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'rvContent'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindPlayChildFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.mRefreshLayout = null;
  }
}

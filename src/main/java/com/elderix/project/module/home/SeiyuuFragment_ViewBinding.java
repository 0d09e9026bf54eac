/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views looked up by id in the
 * inflated layout, and releases them again. Both lookups are required lookups and fail if an id is
 * missing or has another type. unbind nulls both fields and may run only once, because a second
 * call throws.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class SeiyuuFragment_ViewBinding implements Unbinder {
  private SeiyuuFragment target;

  public SeiyuuFragment_ViewBinding(SeiyuuFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'rvContent'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SeiyuuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Looks up the activity's list and refresh layout by id when bound and assigns them to its fields,
 * failing if either view is missing or of another type. unbind nulls both fields and throws if
 * called a second time, after the target has been cleared.
 */
package com.elderix.project.module.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LoveNewsActivity_ViewBinding implements Unbinder {
  private LoveNewsActivity target;

  public LoveNewsActivity_ViewBinding(LoveNewsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LoveNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * Fills DynamicCommentView's RecyclerView and SwipeRefreshLayout fields with the views found by id
 * in source, and unbind sets both back to null.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class DynamicCommentView_ViewBinding implements Unbinder {
  private DynamicCommentView target;

  public DynamicCommentView_ViewBinding(DynamicCommentView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking the id fails here with a message naming the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicCommentView target = this.target;
    // target is cleared before the fields, so unbind works once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

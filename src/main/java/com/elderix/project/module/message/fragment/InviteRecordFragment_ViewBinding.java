/*
 * Fills the list view and refresh layout fields of an InviteRecordFragment from its root view, and
 * clears both in unbind. unbind nulls its own target reference first, so a second call throws
 * IllegalStateException.
 */
package com.elderix.project.module.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class InviteRecordFragment_ViewBinding implements Unbinder {
  private InviteRecordFragment target;

  public InviteRecordFragment_ViewBinding(InviteRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}

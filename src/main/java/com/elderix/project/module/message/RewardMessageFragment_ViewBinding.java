/*
 * Copies the refresh layout and list view of a RewardMessageFragment from its root view into the
 * fragment's bound fields. unbind nulls them and throws if the bindings were already cleared.
 */
package com.elderix.project.module.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RewardMessageFragment_ViewBinding implements Unbinder {
  private RewardMessageFragment target;

  public RewardMessageFragment_ViewBinding(RewardMessageFragment target, View source) {
    this.target = target;

    // Throws when either id is missing from the layout or the view found has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}

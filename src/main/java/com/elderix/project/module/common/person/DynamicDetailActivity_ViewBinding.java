/*
 * Binds DynamicDetailActivity's list, refresh layout and like icon by id, and sends clicks on the
 * comment and like areas to onClickViewed. It keeps those two clickable views so that unbind can
 * detach their listeners and clear every bound field.
 */
package com.elderix.project.module.common.person;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  private View viewLinComment;

  private View viewLinCollect;

  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    // Kept so unbind can null the activity's fields and detect a second unbind.
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'ivLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_comment, "method 'onClickViewed'");
    viewLinComment = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so one tap runs onClickViewed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collect, "method 'onClickViewed'");
    viewLinCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ivLike = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    viewLinComment.setOnClickListener(null);
    viewLinComment = null;
    viewLinCollect.setOnClickListener(null);
    viewLinCollect = null;
  }
}

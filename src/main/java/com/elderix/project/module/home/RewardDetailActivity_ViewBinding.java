/*
 * Binds RewardDetailActivity's list, refresh layout and comment button from an inflated view tree,
 * failing when an ID is missing or has the wrong type. Clicks on the button go through a
 * debouncing listener to onClickViewed. unbind nulls those fields and detaches the listener, and
 * works only once.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  private View btnCommentView;

  public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'button' and method 'onClickViewed'");
    target.button = Utils.castView(view, R.id.btn_comment, "field 'button'", AppCompatButton.class);
    // Kept only so unbind can remove the click listener.
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.button = null;

    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}

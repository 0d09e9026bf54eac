/*
 * Looks up btn_rank once for both the field and the click handler, then forwards its clicks
 * through a debouncing listener to onViewClicked. unbind clears the field and the listener.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveRankFragment_ViewBinding implements Unbinder {
  private LiveRankFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View clickedView;

  public LiveRankFragment_ViewBinding(final LiveRankFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_rank, "field 'btnRank' and method 'onViewClicked'");
    target.btnRank = Utils.castView(view, R.id.btn_rank, "field 'btnRank'", Button.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRank = null;

    // Removing the listener drops its reference to the fragment, so the button no longer holds on
    // to it.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}

/*
 * Wires MyCarFragment's list, action bar and button to the inflated layout, and routes clicks on
 * the button to onClickViewed. The button view is also kept in tvCheckView, so unbind can remove
 * its listener after the target's fields are cleared. unbind may run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MyCarFragment_ViewBinding implements Unbinder {
  private MyCarFragment target;

  private View tvCheckView;

  public MyCarFragment_ViewBinding(final MyCarFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'relativeLayout'", RelativeLayout.class);
    // A single lookup serves both the field and the click handler, so the error message names
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClickViewed'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    // ButterKnife's DebouncingOnClickListener filters clicks that arrive back to back, then passes
    // the click on to onClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.relativeLayout = null;
    target.tvCheck = null;

    // Removing the listener drops its reference to the fragment.
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}

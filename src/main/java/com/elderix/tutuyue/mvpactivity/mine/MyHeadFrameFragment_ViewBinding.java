/*
 * Assigns MyHeadFrameFragment's list, layout and check-button fields from views found by id in the
 * given root, and routes clicks on the button to onClickViewed. A missing id or a wrong view type
 * throws during construction; unbind reverses every assignment.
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

public class MyHeadFrameFragment_ViewBinding implements Unbinder {
  private MyHeadFrameFragment target;

  private View tvCheckView;

  public MyHeadFrameFragment_ViewBinding(final MyHeadFrameFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClickViewed'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, on top of the
    // fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHeadFrameFragment target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.relativeLayout = null;
    target.tvCheck = null;

    // Detaching the listener keeps the held view from referring to the fragment after unbinding.
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}

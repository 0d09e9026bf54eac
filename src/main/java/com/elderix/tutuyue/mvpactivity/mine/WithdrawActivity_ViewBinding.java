/*
 * Connects WithdrawActivity's three annotated fields to views found under the given root and sends
 * taps on the confirm and rules views to onClickViewed. The root must contain all five ids,
 * because each lookup is required and fails if a view is missing. Unbind reverses this: it clears
 * the activity's fields and both click listeners, so the views stop referring to the activity.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View viewSure;

  private View viewTips;

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mEtNum'", EditText.class);
    target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'tvDiamondCount'", TextView.class);
    target.tvServiceChange = Utils.findRequiredViewAsType(source, R.id.tv_service_change, "field 'tvServiceChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickViewed'");
    viewSure = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a fast double tap calls onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips, "method 'onClickViewed'");
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.tvDiamondCount = null;
    target.tvServiceChange = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
  }
}

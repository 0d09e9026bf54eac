/*
 * Binds the title view and routes clicks on the apply button to onClickViewed through a debouncing
 * listener; unbind drops the title field and the listener.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class ApplyZhuboActivity_ViewBinding implements Unbinder {
  private ApplyZhuboActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewApply;

  public ApplyZhuboActivity_ViewBinding(final ApplyZhuboActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.apply_title, "field 'mTitle'", ActivityTitle.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClickViewed'");
    viewApply = view;
    // The debouncing listener drops clicks that come too quickly after one another, on top of the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyZhuboActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}

/*
 * Connects ShimingrenzhengActivity to its layout. It looks up each required view by id, stores it
 * in the activity's field, and sends clicks on the two image views and the submit button to
 * onClickViewed. unbind undoes all of this, and a second call throws.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ShimingrenzhengActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private ShimingrenzhengActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View ivZmView;

  private View ivFmView;

  private View tvSubmitView;

  public ShimingrenzhengActivity_ViewBinding(final ShimingrenzhengActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type. The quoted text names
    // the field in the error message.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEtName'", EditText.class);
    target.mEtSFZ = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEtSFZ'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'onClickViewed'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    ivZmView = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so one fast double tap calls onClickViewed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'onClickViewed'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    ivFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickViewed'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ShimingrenzhengActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtSFZ = null;
    target.ivZm = null;
    target.ivFm = null;
    target.tvSubmit = null;
    target.tvTip = null;

    // Listeners are removed so the views no longer hold a reference back into the activity.
    ivZmView.setOnClickListener(null);
    ivZmView = null;
    ivFmView.setOnClickListener(null);
    ivFmView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

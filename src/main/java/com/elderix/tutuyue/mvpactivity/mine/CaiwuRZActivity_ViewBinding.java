/*
 * Binds CaiwuRZActivity's nine view fields by id and sends tv_submit clicks to onClickViewed
 * through a debouncing listener; unbind nulls every field and detaches that listener.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class CaiwuRZActivity_ViewBinding implements Unbinder {
  private CaiwuRZActivity target;

  /**
   * Holds the submit view separately so unbind can still remove its listener after tvSubmit has
   * been nulled.
   */
  private View viewTvSubmit;

  public CaiwuRZActivity_ViewBinding(final CaiwuRZActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEtAddress'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mEtAccount'", EditText.class);
    target.radioBank = Utils.findRequiredViewAsType(source, R.id.radio_bank, "field 'radioBank'", RadioButton.class);
    target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Looked up as a plain View first so the same reference serves both the tvSubmit field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickViewed'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, which keeps a double tap from running onClickViewed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaiwuRZActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.mEtAddress = null;
    target.mEtAccount = null;
    target.radioBank = null;
    target.radioAlipay = null;
    target.rg = null;
    target.tvSubmit = null;
    target.llAddress = null;

    // Cleared through the saved view because target.tvSubmit was already set to null above.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}

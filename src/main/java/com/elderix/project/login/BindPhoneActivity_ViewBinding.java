/*
 * Connects BindPhoneActivity's five annotated fields to views found under the given root and
 * routes clicks on the get-code and register buttons to onClickViewed. unbind undoes this: it
 * clears the fields, detaches both listeners and drops the target, and a second call throws.
 */
package com.elderix.project.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Both button references are kept only so that unbind can remove their listeners.
   */
  private View codeView;
  private View registerView;

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The get-code view is both a field and a click target, so it is looked up once and then cast.
    // A required lookup fails if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClickViewed'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    codeView = view;
    // Clicks pass through Butterknife's debouncing listener before they reach the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    target.mEtSurePsd = Utils.findRequiredViewAsType(source, R.id.et_sure_psd, "field 'mEtSurePsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickViewed'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Setting target to null right after this check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPsd = null;
    target.mEtSurePsd = null;

    // Detaching the listeners stops the views from referencing the anonymous listeners, which
    // capture the activity.
    codeView.setOnClickListener(null);
    codeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}

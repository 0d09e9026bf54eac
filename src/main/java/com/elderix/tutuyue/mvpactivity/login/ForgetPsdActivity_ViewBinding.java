/*
 * Connects ForgetPsdActivity to its layout. The three text fields are looked up by id and cast,
 * and the get-code, login and back views are wired to onClickViewed through debouncing listeners.
 * tv_get_code is both stored in mTvGetCode and given a click listener. unbind clears the fields
 * and listeners and may run only once.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ForgetPsdActivity target;

  private View viewTvGetCode;

  private View viewTvLogin;

  private View viewIvBack;

  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    // One lookup serves both the field and the click; castView then checks that the view is a
    // TextView and fails with the quoted field name if not.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClickViewed'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    // The debouncing listener drops a repeat click that arrives before the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClickViewed'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPsdActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPsd = null;
    target.mTvGetCode = null;

    // Each listener is cleared before the view reference is dropped, so no view keeps a path back
    // to the activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

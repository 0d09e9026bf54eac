/*
 * Connects RegisterActivity's layout to its seven view fields and sends clicks from five views
 * into its onClickViewed method. The constructor looks up each required view under the source
 * view, and unbind, callable once, nulls those fields and detaches every listener.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private RegisterActivity target;

  private View tvGetCodeView;

  private View tvRegisterView;

  private View ivCheckView;

  private View tvHtmlUserView;

  private View tvHtmlPrivateView;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field or method if the id is
   * missing or the view has the wrong type. A layout without any of these ids therefore fails at
   * bind time.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // Looked up once and cast, so the field and the click source are the same View.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClickViewed'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    target.mEtSurePsd = Utils.findRequiredViewAsType(source, R.id.et_sure_psd, "field 'mEtSurePsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClickViewed'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClickViewed'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The two protocol links get listeners only; they have no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_html_user, "method 'onClickViewed'");
    tvHtmlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_html_private, "method 'onClickViewed'");
    tvHtmlPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPsd = null;
    target.mEtSurePsd = null;
    target.mTvRegister = null;
    target.ivCheck = null;

    // Removing the listeners drops their captured reference to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvHtmlUserView.setOnClickListener(null);
    tvHtmlUserView = null;
    tvHtmlPrivateView.setOnClickListener(null);
    tvHtmlPrivateView = null;
  }
}

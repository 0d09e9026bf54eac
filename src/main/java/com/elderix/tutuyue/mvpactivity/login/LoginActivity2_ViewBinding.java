/*
 * Connects LoginActivity2's layout to the activity's fields and its single click handler. The
 * constructor looks up each required view under the given root view. It assigns thirteen typed
 * views to activity fields and routes clicks from thirteen views into onClickViewed, keeping each
 * clickable view in a private field. unbind reverses this by nulling the activity's fields and
 * detaching every listener; it may run only once per binding.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LoginActivity2 target;

  /**
   * Each clickable view is held here so unbind can remove its listener, including views such as
   * the forget-password one that have no field on the activity.
   */
  private View tvLoginView;

  private View tvJumpView;

  private View tvGetCodeView;

  private View tvForgetPsdView;

  private View ivPhoneLoginView;

  private View ivWechatLoginView;

  private View ivWechatView;

  private View ivQqView;

  private View tvWechatView;

  private View tvQqView;

  private View ivQqLoginView;

  private View rlLoginQuickView;

  private View ivBackView;

  /**
   * source is the root view searched for every id. Each ButterKnife Utils lookup throws an
   * IllegalStateException naming the quoted field or method when the id is missing or the view has
   * the wrong type, so a layout lacking any of these ids fails here rather than later with a null
   * field.
   */
  public LoginActivity2_ViewBinding(LoginActivity2 target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEditPsd'", EditText.class);
    // A view that is both a field and a click source is looked up once and then cast, so the field
    // and the listener share the same View object.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClickViewed'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // click is released. onClickViewed receives the clicked view and must tell the sources apart
    // by id, because every listener in this constructor calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClickViewed'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvProtocol2 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_t, "field 'tvProtocol2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClickViewed'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvTitle'", TextView.class);
    // Only a listener is attached here; the activity gets no field for this view, so the private
    // field is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "method 'onClickViewed'");
    tvForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_login, "method 'onClickViewed'");
    ivPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClickViewed'");
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClickViewed'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClickViewed'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClickViewed'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClickViewed'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClickViewed'");
    ivQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The quick-login container is a RelativeLayout, but only its clicks are bound, so it is kept
    // as a plain View.
    view = Utils.findRequiredView(source, R.id.rl_login_quick, "method 'onClickViewed'");
    rlLoginQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  /**
   * Must be called at most once; after it runs, the activity's bound fields are null, and any code
   * that reads them will fail.
   */
  @Override
  public void unbind() {
    LoginActivity2 target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binding is marked as spent as soon as the
    // check passes.
    this.target = null;

    target.mEditPhone = null;
    target.mEditPsd = null;
    target.tvLogin = null;
    target.tvJump = null;
    target.llPsd = null;
    target.rlLogin = null;
    target.llView = null;
    target.tvProtocol = null;
    target.tvProtocol2 = null;
    target.mTvGetCode = null;
    target.etCode = null;
    target.llCode = null;
    target.tvTitle = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // activity reachable through its click handler.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvForgetPsdView.setOnClickListener(null);
    tvForgetPsdView = null;
    ivPhoneLoginView.setOnClickListener(null);
    ivPhoneLoginView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    ivQqLoginView.setOnClickListener(null);
    ivQqLoginView = null;
    rlLoginQuickView.setOnClickListener(null);
    rlLoginQuickView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

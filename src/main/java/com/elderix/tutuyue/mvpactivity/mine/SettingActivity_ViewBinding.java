/*
 * Wires SettingActivity to its layout. The constructor finds each required view in source, stores
 * it in the activity's field and, for clickable rows, attaches a debouncing listener that calls
 * onClickViewed. unbind reverses this by nulling the activity's fields and removing each listener
 * through the view references kept here. After one unbind the target is null, so a second call
 * throws.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also marks whether the bindings are still
   * live.
   */
  private SettingActivity target;

  private View viewAbout;

  private View viewYoungMode;

  private View viewHmd;

  private View viewFeedBack;

  private View viewExitApp;

  private View viewYinsi;

  private View viewZhuxiao;

  private View viewPrice;

  private View viewLoginState;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onClickViewed'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    viewYinsi = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hmd, "field 'tvHmd' and method 'onClickViewed'");
    target.tvHmd = Utils.castView(view, R.id.tv_hmd, "field 'tvHmd'", TextView.class);
    viewHmd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onClickViewed'");
    target.tvFeedBack = Utils.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClickViewed'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_app, "field 'btnExitApp' and method 'onClickViewed'");
    target.btnExitApp = Utils.castView(view, R.id.btn_exit_app, "field 'btnExitApp'", TextView.class);
    viewExitApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    // The switches and the title bar are only found and cast. Their listeners are set by the
    // activity in initListener.
    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchMessage'", Switch.class);
    target.switchMessageSend = Utils.findRequiredViewAsType(source, R.id.switch_message_send, "field 'switchMessageSend'", Switch.class);
    target.switchAcceptPhone = Utils.findRequiredViewAsType(source, R.id.switch_accept_phone, "field 'switchAcceptPhone'", Switch.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_setting, "field 'mTitle'", ActivityTitle.class);
    // This divider is kept as a plain View, so no cast is needed.
    target.viewAcceptPhone = Utils.findRequiredView(source, R.id.view_accept_phone, "field 'viewAcceptPhone'");
    target.llAcceptPhone = Utils.findRequiredViewAsType(source, R.id.ll_accept_phone, "field 'llAcceptPhone'", LinearLayout.class);
    // tv_zhuxiao, tv_young_mode, tv_price and tv_login_state have no field, only the click method. The view is kept just so
    // its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'onClickViewed'");
    viewZhuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_young_mode, "method 'onClickViewed'");
    viewYoungMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onClickViewed'");
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_state, "method 'onClickViewed'");
    viewLoginState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and cleared first, so a repeated unbind fails at the null check instead
    // of clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYinsi = null;
    target.tvHmd = null;
    target.tvFeedBack = null;
    target.tvAbout = null;
    target.btnExitApp = null;
    target.switchMessage = null;
    target.switchMessageSend = null;
    target.switchAcceptPhone = null;
    target.mTitle = null;
    target.viewAcceptPhone = null;
    target.llAcceptPhone = null;

    // Each listener is removed before the stored view is dropped. This stops the listeners from
    // keeping a reference to the activity.
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
    viewHmd.setOnClickListener(null);
    viewHmd = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewExitApp.setOnClickListener(null);
    viewExitApp = null;
    viewZhuxiao.setOnClickListener(null);
    viewZhuxiao = null;
    viewYoungMode.setOnClickListener(null);
    viewYoungMode = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewLoginState.setOnClickListener(null);
    viewLoginState = null;
  }
}

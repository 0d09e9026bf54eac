/*
 * Connects ChatRoomTestActivity to its layout. The constructor finds the status label and the text
 * field and stores them in the activity, then sends clicks on six buttons to its one onViewClicked
 * method. Each button is kept here so unbind can remove its listener. unbind may run once, after
 * the constructor.
 */
package com.elderix.tutuyue.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ChatRoomTestActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private ChatRoomTestActivity target;

  private View viewBtnExitApp;

  private View viewBtnConnect;

  private View viewBtnCloseConnect;

  private View viewBtnLogin;

  private View viewBtnSendMsg;

  private View viewBtnRevokeMsg;

  public ChatRoomTestActivity_ViewBinding(final ChatRoomTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a mismatched layout fails at bind time.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_exit_app, "method 'onViewClicked'");
    viewBtnExitApp = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // previous one, so a quick double tap does not send a command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onViewClicked'");
    viewBtnConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_connect, "method 'onViewClicked'");
    viewBtnCloseConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onViewClicked'");
    viewBtnSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revoke_msg, "method 'onViewClicked'");
    viewBtnRevokeMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomTestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call.
    this.target = null;

    target.tvState = null;
    target.edit_content = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    viewBtnExitApp.setOnClickListener(null);
    viewBtnExitApp = null;
    viewBtnConnect.setOnClickListener(null);
    viewBtnConnect = null;
    viewBtnCloseConnect.setOnClickListener(null);
    viewBtnCloseConnect = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnSendMsg.setOnClickListener(null);
    viewBtnSendMsg = null;
    viewBtnRevokeMsg.setOnClickListener(null);
    viewBtnRevokeMsg = null;
  }
}

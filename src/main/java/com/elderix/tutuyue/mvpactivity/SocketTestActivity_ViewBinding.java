/*
 * Wires SocketTestActivity to its layout. The constructor looks up the tvState label and seven
 * buttons in the given root view and points each button's click at onViewClicked, which dispatches
 * on the view id. It keeps the buttons in fields so that unbind can detach them later.
 * Construction must come first; unbind clears the activity's view field and every listener, and it
 * may run only once.
 */
package com.elderix.tutuyue.mvpactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class SocketTestActivity_ViewBinding implements Unbinder {
  private SocketTestActivity target;

  private View viewChatRoom;

  private View viewExitApp;

  private View viewConnect;

  private View viewCloseConnect;

  private View viewLogin;

  private View viewSendMsg;

  private View viewRevokeMsg;

  public SocketTestActivity_ViewBinding(final SocketTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout change fails at bind time rather than on first use.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chat_room, "method 'onViewClicked'");
    viewChatRoom = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread runs its
    // next task, so a quick double tap sends one command rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_app, "method 'onViewClicked'");
    viewExitApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onViewClicked'");
    viewConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_connect, "method 'onViewClicked'");
    viewCloseConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onViewClicked'");
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revoke_msg, "method 'onViewClicked'");
    viewRevokeMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SocketTestActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;

    // Removing the listeners means the buttons no longer hold references back to the activity
    // after unbind.
    viewChatRoom.setOnClickListener(null);
    viewChatRoom = null;
    viewExitApp.setOnClickListener(null);
    viewExitApp = null;
    viewConnect.setOnClickListener(null);
    viewConnect = null;
    viewCloseConnect.setOnClickListener(null);
    viewCloseConnect = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewRevokeMsg.setOnClickListener(null);
    viewRevokeMsg = null;
  }
}

/*
 * Connects ReceiveCallActivity's view fields and click handler to its inflated layout. The
 * constructor finds each required view by id, assigns it to the activity's field, and routes
 * clicks on the back, hang-up and accept views to onClikcViewed. It keeps those three views so
 * unbind can remove their listeners and clear every reference.
 */
package com.elderix.project.module.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ReceiveCallActivity_ViewBinding implements Unbinder {
  private ReceiveCallActivity target;

  private View ivBackView;

  private View ivHangUpView;

  private View ivAcceptView;

  public ReceiveCallActivity_ViewBinding(final ReceiveCallActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used to report which field and method need the view if the id is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClikcViewed'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener forwards clicks to onClikcViewed, which tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikcViewed(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvHangUp = Utils.findRequiredViewAsType(source, R.id.tv_hang_up, "field 'tvHangUp'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hang_up, "field 'ivHangUp' and method 'onClikcViewed'");
    target.ivHangUp = Utils.castView(view, R.id.iv_hang_up, "field 'ivHangUp'", ImageView.class);
    ivHangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikcViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept, "field 'ivAccept' and method 'onClikcViewed'");
    target.ivAccept = Utils.castView(view, R.id.iv_accept, "field 'ivAccept'", ImageView.class);
    ivAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikcViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveCallActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvHangUp = null;
    target.tvAccept = null;
    target.ivHangUp = null;
    target.ivAccept = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold the
    // activity through their click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHangUpView.setOnClickListener(null);
    ivHangUpView = null;
    ivAcceptView.setOnClickListener(null);
    ivAcceptView = null;
  }
}

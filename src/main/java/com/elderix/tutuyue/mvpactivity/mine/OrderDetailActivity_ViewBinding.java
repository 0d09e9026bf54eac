/*
 * Fills OrderDetailActivity's view fields with views looked up by id in a source view tree. It
 * also sends taps on four of those views (order status, cancel, contact and copy) to the
 * activity's onClickViewed method through debouncing listeners. The constructor does every lookup
 * in one pass, and each "required" lookup raises an error naming the field if the view is absent
 * or has the wrong type. unbind undoes this exactly once: it nulls the activity's fields and
 * detaches the four listeners. The clickable views are also held in this object's own fields so
 * unbind can still reach them after the activity's references are cleared.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * The next four fields are kept only so unbind can remove each view's click listener; the copy
   * view has no activity field, so copyView is its sole reference.
   */
  private View orderStatusView;

  private View orderCancelView;

  private View contactView;

  private View copyView;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused local that holds each clickable view between its lookup, the cast into the activity's
    // field and listener registration.
    View view;
    target.tvOrderReceived = Utils.findRequiredViewAsType(source, R.id.tv_order_received, "field 'tvOrderReceived'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvServing = Utils.findRequiredViewAsType(source, R.id.tv_serving, "field 'tvServing'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status1, "field 'ivStatus1'", ImageView.class);
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status2, "field 'ivStatus2'", ImageView.class);
    target.ivStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status3, "field 'ivStatus3'", ImageView.class);
    target.ivStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_status4, "field 'ivStatus4'", ImageView.class);
    target.ivStatus5 = Utils.findRequiredViewAsType(source, R.id.iv_status5, "field 'ivStatus5'", ImageView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvNick'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.ivUserVipLev = Utils.findRequiredViewAsType(source, R.id.iv_user_vip_lev, "field 'ivUserVipLev'", ImageView.class);
    target.ivUserCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_user_charm_lev, "field 'ivUserCharmLev'", ImageView.class);
    target.ivUserTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_user_treasure_lev, "field 'ivUserTreasureLev'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'ivCover'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'onClickViewed'");
    target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    orderStatusView = view;
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // handled, so a quick double tap reaches onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four handlers call the same method with the tapped view, so the activity must tell
        // them apart from v itself.
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onClickViewed'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    orderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClickViewed'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTips'", TextView.class);
    // Only the click method is bound for this id; no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickViewed'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is nulled.
    OrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to views of a layout that is no
    // longer used.
    target.tvOrderReceived = null;
    target.tvPayment = null;
    target.tvSure = null;
    target.tvServing = null;
    target.tvComplete = null;
    target.ivStatus1 = null;
    target.ivStatus2 = null;
    target.ivStatus3 = null;
    target.ivStatus4 = null;
    target.ivStatus5 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.llDetail = null;
    target.ivHead = null;
    target.tvNick = null;
    target.ivUserSex = null;
    target.ivUserVipLev = null;
    target.ivUserCharmLev = null;
    target.ivUserTreasureLev = null;
    target.ivCover = null;
    target.tvGameName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvTotalPrice = null;
    target.tvCreateTime = null;
    target.tvServiceTime = null;
    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.tvOrderCancel = null;
    target.tvContact = null;
    target.tvTips = null;

    // The listeners capture target, so detaching them removes the views' references back to the
    // activity; the saved view fields are nulled afterwards.
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}

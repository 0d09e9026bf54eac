/*
 * Binds the gift shop fragment's layout views into its fields and sends clicks on seven views to
 * its single onViewClicked handler, then undoes both on unbind. The constructor finds each view in
 * the given source view by id and fails at once if a required view is missing or has the wrong
 * type. It keeps its own reference to each clickable view so the listener can be removed later.
 * unbind must run exactly once after the constructor, because a second call finds target already
 * null and throws.
 */
package com.elderix.tutuyue.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GiftShopDialog$GiftShopFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value here means the bindings are already cleared.
   */
  private GiftShopDialog.GiftShopFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener. This includes
   * lin_count and tv_duihuan, which have no field on the target.
   */
  private View restMoneyView;

  private View nameView;

  private View rechargeView;

  private View sendView;

  private View getUsersView;

  private View countView;

  private View exchangeView;

  public GiftShopDialog$GiftShopFragment_ViewBinding(final GiftShopDialog.GiftShopFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted description goes into the error message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    View view;
    // A view that is both a field and a click source is looked up once, cast for the field, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_rest_money, "field 'tvRestMoney' and method 'onViewClicked'");
    target.tvRestMoney = Utils.castView(view, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
    restMoneyView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before it calls doClick, which
    // passes the clicked view on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recycleViewGiftcount = Utils.findRequiredViewAsType(source, R.id.recycle_view_giftcount, "field 'recycleViewGiftcount'", RecyclerView.class);
    target.lin_gift_count = Utils.findRequiredViewAsType(source, R.id.lin_gift_count, "field 'lin_gift_count'", ConstraintLayout.class);
    target.imgGiftCount = Utils.findRequiredViewAsType(source, R.id.img_gift_count, "field 'imgGiftCount'", ImageView.class);
    target.anchor_rv_avatar = Utils.findRequiredViewAsType(source, R.id.anchor_rv_avatar, "field 'anchor_rv_avatar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_get_users, "field 'lin_get_users' and method 'onViewClicked'");
    target.lin_get_users = Utils.castView(view, R.id.lin_get_users, "field 'lin_get_users'", LinearLayout.class);
    getUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCusomizeNum = Utils.findRequiredViewAsType(source, R.id.edit_customize_num, "field 'etCusomizeNum'", EditText.class);
    target.tvCustomizeSure = Utils.findRequiredViewAsType(source, R.id.tv_customize_sure, "field 'tvCustomizeSure'", TextView.class);
    // This view has no field on the target, so only its click listener is bound and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.lin_count, "method 'onViewClicked'");
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftShopDialog.GiftShopFragment target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after its view is destroyed, and any
    // code reading them afterwards sees null.
    target.pager = null;
    target.indicator = null;
    target.tvRestMoney = null;
    target.flexBox = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvRecharge = null;
    target.btnSend = null;
    target.tvNum = null;
    target.recycleViewGiftcount = null;
    target.lin_gift_count = null;
    target.imgGiftCount = null;
    target.anchor_rv_avatar = null;
    target.lin_get_users = null;
    target.etCusomizeNum = null;
    target.tvCustomizeSure = null;

    // The listeners are removed because each anonymous listener captures the target and would
    // otherwise keep the fragment reachable from the view.
    restMoneyView.setOnClickListener(null);
    restMoneyView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    getUsersView.setOnClickListener(null);
    getUsersView = null;
    countView.setOnClickListener(null);
    countView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}

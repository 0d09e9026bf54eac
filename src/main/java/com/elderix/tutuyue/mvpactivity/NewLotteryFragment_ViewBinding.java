/*
 * Connects NewLotteryFragment to its layout. The constructor fills the fragment's view fields,
 * such as the lucky panel and the price, money and count labels, and sends clicks on seven views
 * to its one onViewClicked method. Three of those views, lin_1, lin_10 and lin_100, are both
 * stored in fields and clickable; the other four are only clickable. unbind clears every field set
 * here, removes every listener, and throws if called again.
 */
package com.elderix.tutuyue.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.LottrView.LuckyMonkeyPanelView;

public class NewLotteryFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The view fields below exist only so unbind can remove their click
   * listeners.
   */
  private NewLotteryFragment target;

  private View viewLin1;

  private View viewLin10;

  private View viewLin100;

  private View viewIvBag;

  private View viewIvRule;

  private View viewIvHuibao;

  private View viewIvXymd;

  public NewLotteryFragment_ViewBinding(final NewLotteryFragment target, View source) {
    this.target = target;

    View view;
    target.luckyPanel = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'luckyPanel'", LuckyMonkeyPanelView.class);
    // A single lookup serves both the iv1 field and the click handler, so the same view is also
    // kept in viewLin1.
    view = Utils.findRequiredView(source, R.id.lin_1, "field 'iv1' and method 'onViewClicked'");
    // castView throws unless the view with id lin_1 is an ImageView, so that layout element must
    // keep that type.
    target.iv1 = Utils.castView(view, R.id.lin_1, "field 'iv1'", ImageView.class);
    viewLin1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this one have no listener and need nothing in unbind except
    // clearing the field.
    target.tvTime1Price = Utils.findRequiredViewAsType(source, R.id.tv_time_1_price, "field 'tvTime1Price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_10, "field 'iv10' and method 'onViewClicked'");
    target.iv10 = Utils.castView(view, R.id.lin_10, "field 'iv10'", ImageView.class);
    viewLin10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_100, "field 'iv100' and method 'onViewClicked'");
    target.iv100 = Utils.castView(view, R.id.lin_100, "field 'iv100'", ImageView.class);
    viewLin100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvJinbiDesc = Utils.findRequiredViewAsType(source, R.id.tv_jinbi_desc, "field 'tvJinbiDesc'", TextView.class);
    target.tvXingyunNum = Utils.findRequiredViewAsType(source, R.id.tv_xingyun_num, "field 'tvXingyunNum'", TextView.class);
    target.ivBaoshi = Utils.findRequiredViewAsType(source, R.id.iv_baoshi, "field 'ivBaoshi'", ImageView.class);
    target.tvXingyunAll = Utils.findRequiredViewAsType(source, R.id.tv_xingyun_all, "field 'tvXingyunAll'", TextView.class);
    // From here to the end of the constructor, views are bound only for clicks and get no field in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.iv_bag, "method 'onViewClicked'");
    viewIvBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onViewClicked'");
    viewIvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huibao, "method 'onViewClicked'");
    viewIvHuibao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xymd, "method 'onViewClicked'");
    viewIvXymd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewLotteryFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the ten fields set in the constructor is cleared here, in the same order.
    target.luckyPanel = null;
    target.iv1 = null;
    target.tvTime1Price = null;
    target.iv10 = null;
    target.iv100 = null;
    target.tvMoney = null;
    target.tvJinbiDesc = null;
    target.tvXingyunNum = null;
    target.ivBaoshi = null;
    target.tvXingyunAll = null;

    // Each click target loses its listener before its reference is dropped; without this, the
    // views would keep the fragment reachable.
    viewLin1.setOnClickListener(null);
    viewLin1 = null;
    viewLin10.setOnClickListener(null);
    viewLin10 = null;
    viewLin100.setOnClickListener(null);
    viewLin100 = null;
    viewIvBag.setOnClickListener(null);
    viewIvBag = null;
    viewIvRule.setOnClickListener(null);
    viewIvRule = null;
    viewIvHuibao.setOnClickListener(null);
    viewIvHuibao = null;
    viewIvXymd.setOnClickListener(null);
    viewIvXymd = null;
  }
}

/*
 * Binds BuyYuekaActivity's views. The constructor finds the title, the three price texts and the
 * confirm button in the source view, stores them in the activity's fields, and routes a click on
 * the confirm button to onClickViewed. unbind undoes this, and can be called only once.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class BuyYuekaActivity_ViewBinding implements Unbinder {
  private BuyYuekaActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity holds no field for
   * this button.
   */
  private View viewSure;

  public BuyYuekaActivity_ViewBinding(final BuyYuekaActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.yueka_title, "field 'mTitle'", ActivityTitle.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickViewed'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyYuekaActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvGoodsName = null;
    target.tvTotalMoney = null;
    target.tvRealMoney = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}

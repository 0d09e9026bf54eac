/*
 * Binds MyWalletActivity's views from its layout. The constructor must run before unbind, which
 * undoes each lookup and listener and drops the activity reference.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

/**
 * Butter Knife binding that looks up the five fields by id and sends taps on the eight wallet
 * entries to onClickViewed.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Ids whose taps reach onClickViewed. clickViews is sized from this array, so index i in one
   * matches index i in the other.
   */
  private static final int[] CLICKS = {R.id.tv_recharge, R.id.tv_withdraw, R.id.ll_red_record, R.id.ll_xf_record,
      R.id.ll_zuanshi, R.id.ll_shiming, R.id.ll_caiwu, R.id.tv_change};

  private MyWalletActivity target;

  private final View[] clickViews = new View[CLICKS.length];

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'tvDiamondCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivCaiwu = Utils.findRequiredViewAsType(source, R.id.iv_caiwu, "field 'ivCaiwu'", ImageView.class);
    target.ivShiming = Utils.findRequiredViewAsType(source, R.id.iv_shiming, "field 'ivShiming'", ImageView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      // findRequiredView throws when an id is absent from source, so all eight ids must exist in
      // the layout.
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClickViewed'");
      // A DebouncingOnClickListener ignores a second tap that arrives before the first has been
      // handled, so a double tap calls onClickViewed once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickViewed(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldCount = null;
    target.tvDiamondCount = null;
    target.tvMoney = null;
    target.ivCaiwu = null;
    target.ivShiming = null;

    // Listeners are detached before the references are cleared, so the views no longer call back
    // into the released activity.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}

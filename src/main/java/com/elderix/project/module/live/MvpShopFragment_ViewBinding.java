/*
 * Binds MvpShopFragment's grid, price label and buy bar by id, and routes clicks on tv_buy, which
 * has no field of its own, to onClickViewed through a debouncing listener. unbind nulls those
 * three fields and detaches the listener; calling it a second time throws IllegalStateException.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MvpShopFragment_ViewBinding implements Unbinder {
  private MvpShopFragment target;

  /**
   * Held only so unbind can remove the tv_buy listener.
   */
  private View buyView;

  public MvpShopFragment_ViewBinding(MvpShopFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickViewed'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MvpShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvPrice = null;
    target.llBuy = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}

/*
 * Binds CarFragment's recycler view, price text and buy bar by id and sends tv_buy clicks to
 * onClickViewed through a debouncing listener. tv_buy has no field, so the saved viewTvBuy is the
 * only reference unbind can use to detach that listener.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  private View viewTvBuy;

  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // Only the click method is bound for tv_buy; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickViewed'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvPrice = null;
    target.llBuy = null;

    // Removing the listener drops its reference to the fragment along with the bound fields.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}

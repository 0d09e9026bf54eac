/*
 * Binds UserEmployFrameFragment's grid, price label and buy bar by id, and routes taps on the buy
 * button to the fragment's onClickViewed through a debouncing listener. The buy button is kept
 * only in this binding, because the fragment has no field for it. unbind() nulls the three
 * fragment fields and removes the button's listener, and a second call throws.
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

public class UserEmployFrameFragment_ViewBinding implements Unbinder {
  private UserEmployFrameFragment target;

  /**
   * Held only so unbind() can remove the listener on the buy button.
   */
  private View buyView;

  public UserEmployFrameFragment_ViewBinding(final UserEmployFrameFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // tv_buy is required in the layout even though no field receives it. A missing id throws here.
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
    UserEmployFrameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvPrice = null;
    target.llBuy = null;

    // Removing the listener lets the fragment be released while the button view may still be
    // alive.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}

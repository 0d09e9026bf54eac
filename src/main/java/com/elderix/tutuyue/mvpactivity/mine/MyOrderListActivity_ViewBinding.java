/*
 * Looks up the RecyclerView and SwipeRefreshLayout of the order list by id and assigns them to the
 * fields of MyOrderListActivity, throwing if either is missing or of the wrong type. unbind nulls
 * both fields and drops the target; a second call throws IllegalStateException. Because unbind
 * nulls mRefreshLayout, the callbacks in requestOrders check it for null.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

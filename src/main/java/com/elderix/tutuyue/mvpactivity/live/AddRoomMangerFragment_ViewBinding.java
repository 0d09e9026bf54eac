/*
 * Binds AddRoomMangerFragment to its view. It assigns the user list to mRecyclerView and routes
 * clicks on the back and confirm views to onViewClicked, keeping both views so unbind can remove
 * their listeners. unbind also nulls the list field, and it throws if the bindings were already
 * cleared.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class AddRoomMangerFragment_ViewBinding implements Unbinder {
  private AddRoomMangerFragment target;

  private View viewBack;

  private View viewOk;

  public AddRoomMangerFragment_ViewBinding(final AddRoomMangerFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddRoomMangerFragment target = this.target;
    // target is null only after unbind, so a second call fails here before touching any cleared
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

/*
 * Binds SetRoomMangerFragment to its layout: it looks up the count label and the list, and routes
 * clicks on the back and add views to onViewClicked through DebouncingOnClickListener. unbind
 * clears those fields and listeners.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.SlideRecyclerView;

public class SetRoomMangerFragment_ViewBinding implements Unbinder {
  private SetRoomMangerFragment target;

  private View backView;

  private View addMangerView;

  /**
   * findRequiredView and findRequiredViewAsType fail with an error if an id is missing from the
   * layout. The description strings name the field or method in that error.
   */
  public SetRoomMangerFragment_ViewBinding(final SetRoomMangerFragment target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", SlideRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_manger, "method 'onViewClicked'");
    addMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetRoomMangerFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    addMangerView.setOnClickListener(null);
    addMangerView = null;
  }
}

/*
 * Connects SearchActivity's annotated fields and click method to its layout: the constructor looks
 * up each view by id, casting it to the field's type, and wires the search, cancel and delete
 * views to onViewClicked through debouncing listeners. unbind reverses all of this and may be
 * called only once.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private SearchActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View imgSearchView;

  private View tvCancelView;

  private View ivDeleteView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or has a different type.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.historyRecycleView = Utils.findRequiredViewAsType(source, R.id.history_recycle_view, "field 'historyRecycleView'", RecyclerView.class);
    target.gpHistory = Utils.findRequiredViewAsType(source, R.id.gp_history, "field 'gpHistory'", Group.class);
    target.recycleViewKey = Utils.findRequiredViewAsType(source, R.id.key_recycle_view, "field 'recycleViewKey'", RecyclerView.class);
    target.recycleViewUser = Utils.findRequiredViewAsType(source, R.id.recycle_view_user, "field 'recycleViewUser'", RecyclerView.class);
    target.gpUser = Utils.findRequiredViewAsType(source, R.id.gp_user, "field 'gpUser'", Group.class);
    target.recycleViewLive = Utils.findRequiredViewAsType(source, R.id.recycle_view_live, "field 'recycleViewLive'", RecyclerView.class);
    target.gpLive = Utils.findRequiredViewAsType(source, R.id.gp_live, "field 'gpLive'", Group.class);
    target.recycleViewGood = Utils.findRequiredViewAsType(source, R.id.recycle_view_good, "field 'recycleViewGood'", RecyclerView.class);
    target.gpGoods = Utils.findRequiredViewAsType(source, R.id.gp_goods, "field 'gpGoods'", Group.class);
    target.svResult = Utils.findRequiredViewAsType(source, R.id.sv_result, "field 'svResult'", ScrollView.class);
    // Each clickable view gets its own debouncing listener, and all three call onViewClicked,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Throws on a second call, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once binding ends.
    target.editContent = null;
    target.historyRecycleView = null;
    target.gpHistory = null;
    target.recycleViewKey = null;
    target.recycleViewUser = null;
    target.gpUser = null;
    target.recycleViewLive = null;
    target.gpLive = null;
    target.recycleViewGood = null;
    target.gpGoods = null;
    target.svResult = null;

    // Listeners are removed so the views no longer call back into the activity.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}

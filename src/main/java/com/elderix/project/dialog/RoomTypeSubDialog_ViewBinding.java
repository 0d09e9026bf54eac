/*
 * Connects RoomTypeSubDialog to its inflated layout. The constructor finds each view by id, stores
 * it in the dialog's fields and routes taps on tv_sure, iv_back and tv_sure2 to onClickViewed.
 * unbind reverses this by nulling those fields and removing the three listeners, and it may be
 * called only once.
 */
package com.elderix.project.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RoomTypeSubDialog_ViewBinding implements Unbinder {
  private RoomTypeSubDialog target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the dialog's fields
   * are cleared.
   */
  private View tvSureView;

  private View ivBackView;

  private View tvSure2View;

  @UiThread
  public RoomTypeSubDialog_ViewBinding(RoomTypeSubDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so a layout mismatch fails at binding time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickViewed'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on a confirm button
    // does not call onClickViewed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickViewed'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'etContent'", EditText.class);
    // tv_sure2 has no field in the dialog; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_sure2, "method 'onClickViewed'");
    tvSure2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomTypeSubDialog target = this.target;
    // A second call throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.ivBack = null;
    target.llEdit = null;
    target.etContent = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSure2View.setOnClickListener(null);
    tvSure2View = null;
  }
}

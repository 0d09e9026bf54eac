/*
 * Connects CreateRoomActivity's annotated fields to views found under the given root view, and
 * sends clicks on the cover, both size options and begin to onClickViewed, which switches on the
 * clicked view's id. Every lookup requires the view to exist, and its description string is used
 * in the error for a view that is missing or of the wrong type. unbind clears the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class CreateRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  private CreateRoomActivity target;

  /**
   * Held so unbind can remove the listener. The cover view is both a field and a click target, so
   * one lookup serves both.
   */
  private View viewIvCover;

  private View viewTvSingle;

  private View viewTvMore;

  private View viewBtnBegin;

  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickViewed'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewIvCover = view;
    // The debouncing listener filters out clicks that repeat too quickly and passes the rest on to
    // onClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    target.tvRoomSub = Utils.findRequiredViewAsType(source, R.id.tv_room_sub, "field 'tvRoomSub'", TextView.class);
    target.mEtRoomName = Utils.findRequiredViewAsType(source, R.id.edit_room_name, "field 'mEtRoomName'", EditText.class);
    target.aSwitchPsd = Utils.findRequiredViewAsType(source, R.id.switch_psd, "field 'aSwitchPsd'", Switch.class);
    target.mEtRoomPsd = Utils.findRequiredViewAsType(source, R.id.edit_room_psd, "field 'mEtRoomPsd'", EditText.class);
    target.cardViewPsd = Utils.findRequiredViewAsType(source, R.id.card_view_psd, "field 'cardViewPsd'", CardView.class);
    target.mEtRoomDesc = Utils.findRequiredViewAsType(source, R.id.edit_room_desc, "field 'mEtRoomDesc'", EditText.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_single, "field 'tvSingle' and method 'onClickViewed'");
    target.tvSingle = Utils.castView(view, R.id.tv_single, "field 'tvSingle'", TextView.class);
    viewTvSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClickViewed'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // Begin has a click handler but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.btn_begin, "method 'onClickViewed'");
    viewBtnBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds references to them.
    target.ivCover = null;
    target.tvRoomSub = null;
    target.mEtRoomName = null;
    target.aSwitchPsd = null;
    target.mEtRoomPsd = null;
    target.cardViewPsd = null;
    target.mEtRoomDesc = null;
    target.tvTotalNum = null;
    target.tvSingle = null;
    target.tvMore = null;
    target.mRecyclerView = null;

    // Removing the listeners keeps the views from calling back into the cleared activity.
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewTvSingle.setOnClickListener(null);
    viewTvSingle = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewBtnBegin.setOnClickListener(null);
    viewBtnBegin = null;
  }
}

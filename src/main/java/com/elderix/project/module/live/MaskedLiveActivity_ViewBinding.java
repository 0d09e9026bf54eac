/*
 * Connects MaskedLiveActivity to the views of its inflated layout. The constructor looks up each
 * view by id under source and stores it in the matching activity field. For seven views it also
 * installs a debouncing click listener that forwards to the activity's onClickViewed. unbind
 * undoes this in one pass: it nulls the twenty activity fields and detaches each listener it
 * installed. A binding is meant to be unbound once, because a second unbind throws.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.elderix.project.widget.MaskedView;
import com.elderix.tutuyue.R;

public class MaskedLiveActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value here is what marks the binding as already unbound.
   */
  private MaskedLiveActivity target;

  /**
   * Each clickable view is kept here, apart from the activity field, because unbind nulls those
   * fields first and still needs these references to remove the listeners; edit_msg and
   * iv_exit_room are referenced only here.
   */
  private View relrootView;
  private View ivRefreshView;
  private View ivRoomAudioSwitchView;
  private View ivHuaTongView;
  private View ivEnterView;
  private View editMsgView;
  private View ivExitRoomView;

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException, naming the
   * field or method, when an id is missing from source, and castView throws when the view has
   * another type. A layout lacking any of these ids therefore fails here instead of leaving a null
   * field.
   */
  public MaskedLiveActivity_ViewBinding(MaskedLiveActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.relroot, "field 'relroot' and method 'onClickViewed'");
    target.relroot = Utils.castView(view, R.id.relroot, "field 'relroot'", ConstraintLayout.class);
    relrootView = view;
    // DebouncingOnClickListener drops a repeat click that lands before the previous one has been
    // handled, so rapid taps reach onClickViewed once. p0 is the clicked view, which lets the
    // single shared handler branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClickViewed'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which finds and casts in one
    // call and keeps no extra reference in the binding.
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_room_audio_switch, "field 'ivRoomAudioSwitch' and method 'onClickViewed'");
    target.ivRoomAudioSwitch = Utils.castView(view, R.id.iv_close_room_audio_switch, "field 'ivRoomAudioSwitch'", ImageView.class);
    ivRoomAudioSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mic, "field 'ivHuaTong' and method 'onClickViewed'");
    target.ivHuaTong = Utils.castView(view, R.id.img_mic, "field 'ivHuaTong'", ImageView.class);
    ivHuaTongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.maskedView1 = Utils.findRequiredViewAsType(source, R.id.masked_view1, "field 'maskedView1'", MaskedView.class);
    target.maskedView2 = Utils.findRequiredViewAsType(source, R.id.masked_view2, "field 'maskedView2'", MaskedView.class);
    target.maskedView3 = Utils.findRequiredViewAsType(source, R.id.masked_view3, "field 'maskedView3'", MaskedView.class);
    target.maskedView4 = Utils.findRequiredViewAsType(source, R.id.masked_view4, "field 'maskedView4'", MaskedView.class);
    target.maskedView5 = Utils.findRequiredViewAsType(source, R.id.masked_view5, "field 'maskedView5'", MaskedView.class);
    target.maskedView6 = Utils.findRequiredViewAsType(source, R.id.masked_view6, "field 'maskedView6'", MaskedView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", DanmuContainerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.siben_svga, "field 'svgaImageView'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_enter, "field 'iv_enter' and method 'onClickViewed'");
    target.iv_enter = Utils.castView(view, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    ivEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.llSibenResult = Utils.findRequiredViewAsType(source, R.id.ll_siben_result, "field 'llSibenResult'", LinearLayout.class);
    target.ivSiben1 = Utils.findRequiredViewAsType(source, R.id.iv_siben1, "field 'ivSiben1'", ImageView.class);
    target.ivSiben2 = Utils.findRequiredViewAsType(source, R.id.iv_siben2, "field 'ivSiben2'", ImageView.class);
    target.ivRoomBg = Utils.findRequiredViewAsType(source, R.id.iv_room_bg, "field 'ivRoomBg'", ImageView.class);
    // edit_msg and iv_exit_room have no activity field; they are looked up only to receive the
    // click listener, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.edit_msg, "method 'onClickViewed'");
    editMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_room, "method 'onClickViewed'");
    ivExitRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  /**
   * Meant to run once after the constructor; the activity's bound view fields are null afterwards.
   */
  @Override
  public void unbind() {
    MaskedLiveActivity target = this.target;
    // On a second call target is already null, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above still fires on a later call even if a step
    // below throws.
    this.target = null;

    target.relroot = null;
    target.ivRefresh = null;
    target.tvRefreshTime = null;
    target.ivRoomAudioSwitch = null;
    target.ivHuaTong = null;
    target.maskedView1 = null;
    target.maskedView2 = null;
    target.maskedView3 = null;
    target.maskedView4 = null;
    target.maskedView5 = null;
    target.maskedView6 = null;
    target.viewFlipper = null;
    target.barrageView = null;
    target.mRecyclerView = null;
    target.svgaImageView = null;
    target.iv_enter = null;
    target.llSibenResult = null;
    target.ivSiben1 = null;
    target.ivSiben2 = null;
    target.ivRoomBg = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable; the stored View reference is then dropped too.
    relrootView.setOnClickListener(null);
    relrootView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivRoomAudioSwitchView.setOnClickListener(null);
    ivRoomAudioSwitchView = null;
    ivHuaTongView.setOnClickListener(null);
    ivHuaTongView = null;
    ivEnterView.setOnClickListener(null);
    ivEnterView = null;
    editMsgView.setOnClickListener(null);
    editMsgView = null;
    ivExitRoomView.setOnClickListener(null);
    ivExitRoomView = null;
  }
}

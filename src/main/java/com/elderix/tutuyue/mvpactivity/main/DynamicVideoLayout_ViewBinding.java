/*
 * Butter Knife binding for DynamicVideoLayout: finds the video player and the play icon, stores
 * them in the layout's fields, and routes clicks on both to its onClick through debouncing
 * listeners. Both views are also kept here, so unbind can detach their listeners after nulling the
 * layout's fields. unbind throws if the binding was already cleared.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.wxplayer.WxPlayer;

public class DynamicVideoLayout_ViewBinding implements Unbinder {
  private DynamicVideoLayout target;

  private View viewVideoView;

  private View viewIvPlay;

  public DynamicVideoLayout_ViewBinding(final DynamicVideoLayout target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click listener, so a missing id fails here with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'onClick'");
    target.videoView = Utils.castView(view, R.id.videoView, "field 'videoView'", WxPlayer.class);
    viewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicVideoLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.iv_play = null;

    // Detaching the listeners stops clicks from reaching a layout whose fields are now null.
    viewVideoView.setOnClickListener(null);
    viewVideoView = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
  }
}

/*
 * Fills VideoActivity's container and player fields from the layout, and wires the back view to
 * onClickViewed with a debouncing listener. unbind clears them again and throws
 * IllegalStateException on a second call.
 */
package com.elderix.project.module.common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.elderix.tutuyue.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * The back view is kept so unbind can remove its listener.
   */
  private View view2131296852;

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRelativeLayout'", RelativeLayout.class);
    // Binding fails at once if video_view is missing or is not a JzvdStd.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.videoView = null;

    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}

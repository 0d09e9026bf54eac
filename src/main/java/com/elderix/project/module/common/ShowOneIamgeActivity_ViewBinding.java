/*
 * Connects ShowOneIamgeActivity's photo and container fields to the layout, and sends taps on the
 * photo and the back view to onClickViewed through debouncing listeners. unbind nulls the fields
 * and removes both listeners, and it throws IllegalStateException if called a second time.
 */
package com.elderix.project.module.common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.elderix.tutuyue.R;

public class ShowOneIamgeActivity_ViewBinding implements Unbinder {
  private ShowOneIamgeActivity target;

  /**
   * Both clickable views are kept so unbind can clear their click listeners.
   */
  private View view2131297438;
  private View view2131296852;

  @UiThread
  public ShowOneIamgeActivity_ViewBinding(final ShowOneIamgeActivity target, View source) {
    this.target = target;

    View view;
    // The photo is needed both as a field and as a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.photoView, "field 'mPhotoView' and method 'onClickViewed'");
    target.mPhotoView = Utils.castView(view, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // Fails at bind time if rl is missing or is not a RelativeLayout.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRelativeLayout'", RelativeLayout.class);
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
    ShowOneIamgeActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mRelativeLayout = null;

    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}

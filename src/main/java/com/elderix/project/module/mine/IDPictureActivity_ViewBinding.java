/*
 * Butter Knife binder for IDPictureActivity. It finds the photo view and the submit button in the
 * root view, casts them into the activity's fields, and routes clicks on both to onClickViewed
 * through debouncing listeners. Both views are also kept here so that unbind can detach their
 * listeners after the activity's fields are cleared.
 */
package com.elderix.project.module.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.RoundImageView;

public class IDPictureActivity_ViewBinding implements Unbinder {
  private IDPictureActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View ivPictureView;
  private View btnAuthView;

  public IDPictureActivity_ViewBinding(IDPictureActivity target, View source) {
    this.target = target;

    View ivPictureView = Utils.findRequiredView(source, R.id.iv_id_picture, "field 'ivPictures' and method 'onClickViewed'");
    target.ivPictures = Utils.castView(ivPictureView, R.id.iv_id_picture, "field 'ivPictures'", RoundImageView.class);
    this.ivPictureView = ivPictureView;
    // A debouncing listener drops rapid repeat taps before forwarding the view to onClickViewed,
    // where the view id selects the action.
    ivPictureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    View btnAuthView = Utils.findRequiredView(source, R.id.btn_authentication, "field 'btnAT' and method 'onClickViewed'");
    target.btnAT = Utils.castView(btnAuthView, R.id.btn_authentication, "field 'btnAT'", AppCompatButton.class);
    this.btnAuthView = btnAuthView;
    btnAuthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IDPictureActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPictures = null;
    target.btnAT = null;

    // The listeners are detached after the fields are cleared, and the stored views are released
    // as well.
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    btnAuthView.setOnClickListener(null);
    btnAuthView = null;
  }
}

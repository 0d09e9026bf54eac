/*
 * Binds the picture and play icon image views of an AutoPicFragment from its root view and
 * releases them in unbind, which throws if the bindings were already cleared.
 */
package com.elderix.project.module.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class AutoPicFragment_ViewBinding implements Unbinder {
  private AutoPicFragment target;

  public AutoPicFragment_ViewBinding(AutoPicFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivPlay = null;
  }
}

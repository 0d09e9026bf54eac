/*
 * Binds vp2 from the layout to IDPhotoActivity; unbind clears it and throws if it is called a
 * second time.
 */
package com.elderix.project.module.discovery;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class IDPhotoActivity_ViewBinding implements Unbinder {
  private IDPhotoActivity target;

  public IDPhotoActivity_ViewBinding(IDPhotoActivity target, View source) {
    this.target = target;

    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    IDPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp2 = null;
  }
}

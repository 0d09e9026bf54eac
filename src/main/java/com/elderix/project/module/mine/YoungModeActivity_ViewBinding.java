/*
 * Binds YoungModeActivity's title field to the ActivityTitle with id title_young, and throws if it
 * is missing or of another type. unbind clears the field and throws if called a second time.
 */
package com.elderix.project.module.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class YoungModeActivity_ViewBinding implements Unbinder {
  private YoungModeActivity target;

  public YoungModeActivity_ViewBinding(YoungModeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_young, "field 'title'", ActivityTitle.class);
  }

  @Override
  public void unbind() {
    YoungModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

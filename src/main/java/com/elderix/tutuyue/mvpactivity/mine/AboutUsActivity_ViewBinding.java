/*
 * Binds AboutUsActivity's title and two text views when constructed and clears them on unbind.
 * There are no click handlers, so unbind only sets the three fields to null.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with the id or if that view is of another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.about_title, "field 'mTitle'", ActivityTitle.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvAppName = null;
    target.tvVersion = null;
  }
}

/*
 * Looks up the tab layout and the custom view pager by id and stores them on the activity, failing
 * if either view is missing or of the wrong type. unbind releases both fields and throws if it
 * runs again once the target is cleared.
 */
package com.elderix.project.module.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.project.widget.CustomsChildViewPager;
import com.elderix.tutuyue.R;

public class MessageInteractiveActivity_ViewBinding implements Unbinder {
  private MessageInteractiveActivity target;

  public MessageInteractiveActivity_ViewBinding(MessageInteractiveActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomsChildViewPager.class);
  }

  @Override
  public void unbind() {
    MessageInteractiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

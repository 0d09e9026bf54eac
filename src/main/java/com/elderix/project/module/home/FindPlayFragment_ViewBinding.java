/*
 * Looks up FindPlayFragment's tab layout and view pager in the inflated view, assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class FindPlayFragment_ViewBinding implements Unbinder {
  private FindPlayFragment target;

  public FindPlayFragment_ViewBinding(FindPlayFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing from the layout or the view has another
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindPlayFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

/*
 * Binds HomeChildFragment's tabLayout and viewPager to views found by id in source, each of the
 * expected type, and unbind sets both fields back to null.
 */
package com.elderix.project.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.project.widget.CustomsChildViewPager;
import com.elderix.tutuyue.R;

public class HomeChildFragment_ViewBinding implements Unbinder {
  private HomeChildFragment target;

  public HomeChildFragment_ViewBinding(HomeChildFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomsChildViewPager.class);
  }

  @Override
  public void unbind() {
    HomeChildFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

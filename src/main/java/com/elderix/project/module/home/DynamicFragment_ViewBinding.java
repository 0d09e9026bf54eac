/*
 * Connects DynamicFragment's tabLayout and viewPager fields to the views with matching ids in the
 * given root, and fails if either view is missing; unbind sets both back to null and throws if
 * called again.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment fragment;

  public DynamicFragment_ViewBinding(DynamicFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DynamicFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.tabLayout = null;
    fragment.viewPager = null;
  }
}

/*
 * Binds the dress screen's TabLayout and ViewPager fields from the inflated layout, failing if
 * either id is missing or holds a view of another class. unbind sets both fields and the stored
 * target to null, so a second call throws IllegalStateException.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elderix.tutuyue.R;

public class MyDressActivity_ViewBinding implements Unbinder {
  private MyDressActivity target;

  public MyDressActivity_ViewBinding(MyDressActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

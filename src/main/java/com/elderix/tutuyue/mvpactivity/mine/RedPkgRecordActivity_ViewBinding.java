package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class RedPkgRecordActivity_ViewBinding implements Unbinder {
  private RedPkgRecordActivity target;

  public RedPkgRecordActivity_ViewBinding(RedPkgRecordActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    RedPkgRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.xTabLayout = null;
  }
}

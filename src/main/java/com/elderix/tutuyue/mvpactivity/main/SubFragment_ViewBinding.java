/*
 * Butter Knife binding for SubFragment: the constructor finds the tab layout, the pager and the
 * two images, and routes both image clicks to onClickViewed. It keeps the two clickable views so
 * unbind can remove their listeners. unbind nulls the fragment's fields and may be called only
 * once.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class SubFragment_ViewBinding implements Unbinder {
  private SubFragment target;

  private View ivNewWelfareView;

  private View ivPushTalkView;

  /**
   * Every lookup is required; a missing id or the wrong view type throws IllegalStateException
   * naming the field.
   */
  public SubFragment_ViewBinding(SubFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_new_welfare, "field 'ivNewWelfare' and method 'onClickViewed'");
    target.ivNewWelfare = Utils.castView(view, R.id.iv_new_welfare, "field 'ivNewWelfare'", ImageView.class);
    ivNewWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, which dispatches on p0's id; the debouncing
        // listener drops a click that comes too soon after the last one.
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_push_talk, "field 'ivPushTalk' and method 'onClickViewed'");
    target.ivPushTalk = Utils.castView(view, R.id.iv_push_talk, "field 'ivPushTalk'", ImageView.class);
    ivPushTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivNewWelfare = null;
    target.ivPushTalk = null;

    ivNewWelfareView.setOnClickListener(null);
    ivNewWelfareView = null;
    ivPushTalkView.setOnClickListener(null);
    ivPushTalkView = null;
  }
}

/*
 * Binds DiscoveryFragment's views and clicks. The constructor looks up the tab strip, the pager
 * and the filter icon, and it fails if a required id is missing from the layout. Both icon clicks
 * go through debounced listeners to onClickViewed. The two icon views are kept so that unbind can
 * detach their listeners and null the bound fields; unbind may run only once and throws on a
 * second call.
 */
package com.elderix.project.module.discovery;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  private View viewIvFilter;

  private View viewIvRank;

  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClickViewed'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClickViewed'");
    viewIvRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivFilter = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment.
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewIvRank.setOnClickListener(null);
    viewIvRank = null;
  }
}

/*
 * Butter Knife binding for HomeFragment: assigns the tab layout, pager, tag list, status spacer
 * and rank icon by id, and wires the rank icon and the search text to onClickViewed through
 * debouncing listeners. The search view is bound only for its click, so the fragment has no field
 * for it and it is kept here just so its listener can be detached. unbind nulls the five fields
 * and both listeners and throws if the binding was already cleared.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewIvRank;

  private View viewTvSearch;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    // ivRank is both a field and a click source, so a single lookup feeds the cast and the
    // listener, and the failure message names both.
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onClickViewed'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    viewIvRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
    target.tvStatusHeight = Utils.findRequiredViewAsType(source, R.id.tv_status_height, "field 'tvStatusHeight'", TextView.class);
    // Looked up only for its click, so a missing tv_search fails with a message naming just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickViewed'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivRank = null;
    target.viewPager = null;
    target.rvTag = null;
    target.tvStatusHeight = null;

    // Detaching both listeners stops a late click from calling onClickViewed on a fragment whose
    // views are now null.
    viewIvRank.setOnClickListener(null);
    viewIvRank = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}

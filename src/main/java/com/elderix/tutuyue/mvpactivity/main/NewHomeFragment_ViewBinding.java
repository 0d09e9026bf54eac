/*
 * Connects NewHomeFragment to its inflated layout: the constructor assigns the four view fields
 * and sends clicks on the rank and search views to onClickViewed. unbind undoes all of this. If
 * the layout lacks any of these ids, the findRequired calls make the constructor throw.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Kept so unbind can detach the click listener from the rank view.
   */
  private View ivRankView;

  /**
   * Kept for the same reason as ivRankView; the search view has no field on the fragment.
   */
  private View searchView;

  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onClickViewed'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    ivRankView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickViewed'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second call finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivRank = null;
    target.viewPager = null;
    target.rvTag = null;

    // Listeners are removed as well as fields nulled, so the views no longer hold references back
    // to the fragment.
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

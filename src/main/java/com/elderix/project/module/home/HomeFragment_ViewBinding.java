/*
 * Wires HomeFragment's views. The constructor looks up each field by id in source and, for the
 * flipper, tv, rank icon, search text and live-all label, also installs a click listener that
 * forwards to onViewClicked. Those five clickable views are kept in fields so unbind can detach
 * their listeners. unbind nulls every bound field and throws if called a second time.
 */
package com.elderix.project.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elderix.project.widget.AutoScrollRecyclerView;
import com.elderix.tutuyue.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These are kept only so unbind can clear their listeners; tv_live_all has a listener but no
   * field on HomeFragment.
   */
  private View viewViewFlipper;

  private View viewTv;

  private View viewTvLiveAll;

  private View viewTvSearch;

  private View viewIvRank;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'gpEmpty'", Group.class);
    target.gpMsg = Utils.findRequiredViewAsType(source, R.id.gp_msg, "field 'gpMsg'", Group.class);
    // One findRequiredView lookup serves both the field and the listener; the text names both in
    // the exception thrown when the id is missing, and castView checks the type.
    view = Utils.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper' and method 'onViewClicked'");
    target.viewFlipper = Utils.castView(view, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    viewViewFlipper = view;
    // DebouncingOnClickListener ignores further clicks until the handled one has cleared, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHiTalk = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rvHiTalk'", AutoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    viewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStatusHeight = Utils.findRequiredViewAsType(source, R.id.tv_status_height, "field 'tvStatusHeight'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    viewIvRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Even with no field, the lookup still throws if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_live_all, "method 'onViewClicked'");
    viewTvLiveAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpEmpty = null;
    target.gpMsg = null;
    target.viewFlipper = null;
    target.rvHiTalk = null;
    target.tv = null;
    target.tvStatusHeight = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvContent = null;
    target.ivRank = null;
    target.rvLive = null;
    target.appBarLayout = null;
    target.tvSearch = null;

    // The anonymous listeners capture the final target, so clearing them stops the detached views
    // from keeping a reference to the fragment.
    viewViewFlipper.setOnClickListener(null);
    viewViewFlipper = null;
    viewTv.setOnClickListener(null);
    viewTv = null;
    viewIvRank.setOnClickListener(null);
    viewIvRank = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvLiveAll.setOnClickListener(null);
    viewTvLiveAll = null;
  }
}

/*
 * Binds the reward hall screen's title bar, filter button, pull-to-refresh list, empty-state image
 * and top-reward panel into twenty activity fields, and routes taps on three views (filter, back
 * and rank) to the activity's single onClickViewed handler. The constructor finds each view by id
 * and assigns it. For each clickable view it also keeps the View in a private field, because
 * unbind needs that reference to detach the listener. unbind nulls the twenty fields, removes all
 * three listeners and marks the binding cleared, so a second call throws.
 */
package com.elderix.project.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RewardHallActivity_ViewBinding implements Unbinder {
  private RewardHallActivity target;

  /**
   * These three fields exist only so unbind can remove click listeners; ic_back and iv_rank have
   * no activity field, so these are the only references to them.
   */
  private View ivFilterView;

  private View icBackView;

  private View ivRankView;

  public RewardHallActivity_ViewBinding(final RewardHallActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the three clickable views, each stored into its own field right
    // after lookup.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The lookup and the cast are split because this view serves both a field and a click; the
    // description names both, so a missing id reports either use.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClickViewed'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    // The debouncing listener lets only one click through until the main thread re-enables clicks,
    // so a fast double tap reaches onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this handler and pass the tapped view, so the handler has to tell
        // them apart from v itself.
        target.onClickViewed(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ivNoReward = Utils.findRequiredViewAsType(source, R.id.iv_no_reward, "field 'ivNoReward'", ImageView.class);
    target.llRewardTop = Utils.findRequiredViewAsType(source, R.id.ll_reward_top, "field 'llRewardTop'", LinearLayout.class);
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", ImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.ivLeftUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_lev_left, "field 'ivLeftUserVip'", ImageView.class);
    target.ivLeftCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev_left, "field 'ivLeftCharmLev'", ImageView.class);
    target.ivLeftTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev_left, "field 'ivLeftTreasureLev'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", ImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.ivRightUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_lev_right, "field 'ivRightUserVip'", ImageView.class);
    target.ivRightCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev_right, "field 'ivRightCharmLev'", ImageView.class);
    target.ivRightTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev_right, "field 'ivRightTreasureLev'", ImageView.class);
    target.ivGiftTop = Utils.findRequiredViewAsType(source, R.id.iv_gift_top, "field 'ivGiftTop'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvGiftPrice'", TextView.class);
    target.tvRewardTopContent = Utils.findRequiredViewAsType(source, R.id.tv_reward_top_content, "field 'tvRewardTopContent'", TextView.class);
    // The back view is wired for clicks only and is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClickViewed'");
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClickViewed'");
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    RewardHallActivity target = this.target;
    // Same once-only guard as a fragment binding: null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivFilter = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.ivNoReward = null;
    target.llRewardTop = null;
    target.ivLeftHead = null;
    target.tvLeftName = null;
    target.ivLeftUserVip = null;
    target.ivLeftCharmLev = null;
    target.ivLeftTreasureLev = null;
    target.ivRightHead = null;
    target.tvRightName = null;
    target.ivRightUserVip = null;
    target.ivRightCharmLev = null;
    target.ivRightTreasureLev = null;
    target.ivGiftTop = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.tvRewardTopContent = null;

    // These views are non-null here because the guard above lets this code run only once after
    // construction; dropping each listener also drops the anonymous class's hold on target.
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
  }
}

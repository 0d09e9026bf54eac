/*
 * Copies eighteen views out of a fragment's inflated layout into the fragment's fields, then
 * clears them again on unbind. The constructor looks up each view by resource id, checks its class
 * and assigns it; unbind nulls every field it set and drops its own fragment reference. No click
 * listeners are attached, so the lookups can run in any order. A binding must be built from a view
 * that already contains all these ids, and can be unbound only once.
 */
package com.elderix.project.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RewardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and doubles as the already-cleared marker: null means unbind
   * has run.
   */
  private RewardFragment rewardFragment;

  /**
   * Each lookup is required: Butterknife throws IllegalStateException, naming the quoted field, if
   * the id is missing from source or the view found is not of the given class. The layout ids and
   * the fragment's field types must therefore stay in step.
   */
  public RewardFragment_ViewBinding(RewardFragment rewardFragment, View source) {
    this.rewardFragment = rewardFragment;
    rewardFragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    rewardFragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    rewardFragment.ivNoReward = Utils.findRequiredViewAsType(source, R.id.iv_no_reward, "field 'ivNoReward'", ImageView.class);
    rewardFragment.llRewardTop = Utils.findRequiredViewAsType(source, R.id.ll_reward_top, "field 'llRewardTop'", LinearLayout.class);
    rewardFragment.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", ImageView.class);
    rewardFragment.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    rewardFragment.ivLeftUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_lev_left, "field 'ivLeftUserVip'", ImageView.class);
    rewardFragment.ivLeftCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev_left, "field 'ivLeftCharmLev'", ImageView.class);
    rewardFragment.ivLeftTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev_left, "field 'ivLeftTreasureLev'", ImageView.class);
    rewardFragment.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", ImageView.class);
    rewardFragment.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    rewardFragment.ivRightUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_lev_right, "field 'ivRightUserVip'", ImageView.class);
    rewardFragment.ivRightCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev_right, "field 'ivRightCharmLev'", ImageView.class);
    rewardFragment.ivRightTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev_right, "field 'ivRightTreasureLev'", ImageView.class);
    rewardFragment.ivGiftTop = Utils.findRequiredViewAsType(source, R.id.iv_gift_top, "field 'ivGiftTop'", ImageView.class);
    rewardFragment.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    rewardFragment.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvGiftPrice'", TextView.class);
    rewardFragment.tvRewardTopContent = Utils.findRequiredViewAsType(source, R.id.tv_reward_top_content, "field 'tvRewardTopContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field nulled before any view is cleared, so a
    // second call finds null and throws instead of clearing twice.
    RewardFragment rewardFragment = this.rewardFragment;
    if (rewardFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.rewardFragment = null;
    // Nulling each field stops the fragment from keeping the old view hierarchy reachable once
    // that hierarchy is gone; every field assigned in the constructor is cleared here.
    rewardFragment.refreshLayout = null;
    rewardFragment.mRecyclerView = null;
    rewardFragment.ivNoReward = null;
    rewardFragment.llRewardTop = null;
    rewardFragment.ivLeftHead = null;
    rewardFragment.tvLeftName = null;
    rewardFragment.ivLeftUserVip = null;
    rewardFragment.ivLeftCharmLev = null;
    rewardFragment.ivLeftTreasureLev = null;
    rewardFragment.ivRightHead = null;
    rewardFragment.tvRightName = null;
    rewardFragment.ivRightUserVip = null;
    rewardFragment.ivRightCharmLev = null;
    rewardFragment.ivRightTreasureLev = null;
    rewardFragment.ivGiftTop = null;
    rewardFragment.tvGiftName = null;
    rewardFragment.tvGiftPrice = null;
    rewardFragment.tvRewardTopContent = null;
  }
}

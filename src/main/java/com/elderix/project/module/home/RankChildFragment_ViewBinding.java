/*
 * Looks up every view of RankChildFragment's layout by id and assigns it to the matching field,
 * casting each one to the field's type, while view is kept as a plain View. It has no click
 * handlers, so it stores only the target. unbind nulls every field so the fragment no longer holds
 * the destroyed view hierarchy, and it throws if called a second time.
 */
package com.elderix.project.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RankChildFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, whose null check relies on it.
   */
  private RankChildFragment target;

  public RankChildFragment_ViewBinding(RankChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout must contain all thirteen ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.ivRank, "field 'ivRank'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.ivUserLev = Utils.findRequiredViewAsType(source, R.id.iv_user_lev, "field 'ivUserLev'", ImageView.class);
    // Bound without a type check because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.gpBot = Utils.findRequiredViewAsType(source, R.id.gp_bot, "field 'gpBot'", Group.class);
  }

  @Override
  public void unbind() {
    RankChildFragment target = this.target;
    // Reading into a local and then clearing this.target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvRank = null;
    target.ivRank = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.ivUserSex = null;
    target.ivUserLev = null;
    target.view = null;
    target.ivCharmLev = null;
    target.ivTreasureLev = null;
    target.tvValue = null;
    target.gpBot = null;
  }
}

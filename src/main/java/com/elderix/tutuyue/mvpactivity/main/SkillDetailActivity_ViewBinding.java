/*
 * Binds nine view fields of SkillDetailActivity to views of its inflated layout by id, and clears
 * them again on unbind. Each constructor lookup goes through findRequiredViewAsType, which fails
 * when the id is missing or the view has another type, and names the field in the message. The
 * fields are package-private on the activity, and this class sits in the same package, so it
 * assigns them directly.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.TitleLayout;

public class SkillDetailActivity_ViewBinding implements Unbinder {
  private SkillDetailActivity target;

  public SkillDetailActivity_ViewBinding(SkillDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'mTvDesc'", TextView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  public void unbind() {
    SkillDetailActivity target = this.target;
    // unbind may run once. target is nulled first, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. The callbacks in loadData check
    // mRefreshLayout for null, which covers responses arriving after unbind.
    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.mRecyclerView = null;
    target.mTvTypeName = null;
    target.mTvDesc = null;
    target.ivTopBg = null;
    target.titleLayout = null;
  }
}

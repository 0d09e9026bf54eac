/*
 * Connects the level and wealth fragment's eight view fields to views found in an inflated layout,
 * and releases them again. The constructor looks up each required id under source and assigns the
 * result to the matching field on the target. A missing id, or a view of the wrong class, fails at
 * that lookup. unbind clears both the target reference and all eight fields, and may run only once
 * per binding.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MineLevelWealthFragment_ViewBinding implements Unbinder {
  private MineLevelWealthFragment target;

  public MineLevelWealthFragment_ViewBinding(MineLevelWealthFragment target, View source) {
    this.target = target;

    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvUpTip = Utils.findRequiredViewAsType(source, R.id.tv_up_tip, "field 'tvUpTip'", TextView.class);
    target.pbLevel = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pbLevel'", ProgressBar.class);
    // pbLevelBg is fetched as a plain View with no cast, so a view of any class at that id
    // satisfies it.
    target.pbLevelBg = Utils.findRequiredView(source, R.id.pb_level_bg, "field 'pbLevelBg'");
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineLevelWealthFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLevel = null;
    target.tvCurrentNum = null;
    target.tvUpTip = null;
    target.pbLevel = null;
    target.pbLevelBg = null;
    target.tvCurrent = null;
    target.tvNext = null;
    target.rvIcon = null;
  }
}

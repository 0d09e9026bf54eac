/*
 * Assigns SkillLevelTagActivity's recycler and title views from the source root, failing if either
 * id is missing or of the wrong type. unbind clears both fields and may run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class SkillLevelTagActivity_ViewBinding implements Unbinder {
  private SkillLevelTagActivity target;

  public SkillLevelTagActivity_ViewBinding(SkillLevelTagActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.skill_title, "field 'mTitle'", ActivityTitle.class);
  }

  @Override
  public void unbind() {
    SkillLevelTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
  }
}

/*
 * Sets PersonalSkillFragment's RecyclerView field from the recycle_view id in source, failing with
 * the field name if that view is absent. unbind sets the field back to null and throws
 * IllegalStateException if called a second time.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class PersonalSkillFragment_ViewBinding implements Unbinder {
  private PersonalSkillFragment target;

  public PersonalSkillFragment_ViewBinding(PersonalSkillFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalSkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mRecyclerView stays null until a new binding is made.
    target.mRecyclerView = null;
  }
}

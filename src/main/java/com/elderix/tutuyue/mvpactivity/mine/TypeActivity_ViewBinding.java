/*
 * Binds TypeActivity's grid RecyclerView and its title widget from the layout by id. No click
 * listeners are attached, so unbind() only nulls the two fields. Calling unbind() a second time
 * throws.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class TypeActivity_ViewBinding implements Unbinder {
  private TypeActivity target;

  public TypeActivity_ViewBinding(TypeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException at bind time, naming the
    // quoted field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.skill_title, "field 'mTitle'", ActivityTitle.class);
  }

  @Override
  public void unbind() {
    TypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above detect a repeated unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
  }
}

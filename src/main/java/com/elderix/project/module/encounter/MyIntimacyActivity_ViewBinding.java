/*
 * Binds MyIntimacyActivity's recyclerView to the recycle_view view in the given hierarchy and
 * clears it again on unbind, which throws if it is called twice.
 */
package com.elderix.project.module.encounter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MyIntimacyActivity_ViewBinding implements Unbinder {
  private MyIntimacyActivity target;

  public MyIntimacyActivity_ViewBinding(MyIntimacyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyIntimacyActivity target = this.target;
    // A second call finds the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

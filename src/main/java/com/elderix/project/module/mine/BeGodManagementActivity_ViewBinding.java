/*
 * Connects BeGodManagementActivity to its layout: the constructor finds the required RecyclerView
 * by id and stores it in mRecyclerView, and unbind clears that field again.
 */
package com.elderix.project.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class BeGodManagementActivity_ViewBinding implements Unbinder {
  private BeGodManagementActivity target;

  public BeGodManagementActivity_ViewBinding(BeGodManagementActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BeGodManagementActivity target = this.target;
    // Binding can be cleared only once, because target is nulled on the first call and a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

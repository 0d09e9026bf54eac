/*
 * Sets DynamicGiftView's RecyclerView field from the recycle_view id in source; unbind sets it
 * back to null.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class DynamicGiftView_ViewBinding implements Unbinder {
  private DynamicGiftView target;

  public DynamicGiftView_ViewBinding(DynamicGiftView target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails at this lookup, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicGiftView target = this.target;
    // Nulling target first makes unbind single-use: calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

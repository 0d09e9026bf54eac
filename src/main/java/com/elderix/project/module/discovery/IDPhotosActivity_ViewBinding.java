/*
 * Binds the rv and srl views of an IDPhotosActivity to its fields by id when constructed, and sets
 * both fields back to null on unbind.
 */
package com.elderix.project.module.discovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class IDPhotosActivity_ViewBinding implements Unbinder {
  private IDPhotosActivity target;

  public IDPhotosActivity_ViewBinding(IDPhotosActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IDPhotosActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}

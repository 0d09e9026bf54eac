/*
 * Assigns RoomGiftActivity's message list from the layout by id, throwing if the view is missing
 * or is not a RecyclerView. unbind clears that field and throws if it is called again.
 */
package com.elderix.project.module.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RoomGiftActivity_ViewBinding implements Unbinder {
  private RoomGiftActivity target;

  public RoomGiftActivity_ViewBinding(RoomGiftActivity target, View source) {
    this.target = target;

    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageListView = null;
  }
}

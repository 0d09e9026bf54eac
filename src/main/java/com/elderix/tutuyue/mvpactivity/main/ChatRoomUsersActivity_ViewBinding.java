/*
 * Butter Knife binding for ChatRoomUsersActivity: the constructor finds the title bar and the list
 * by id and assigns them to the activity's fields, failing if either view is missing. unbind nulls
 * both fields once and throws if it is called again.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class ChatRoomUsersActivity_ViewBinding implements Unbinder {
  private ChatRoomUsersActivity target;

  public ChatRoomUsersActivity_ViewBinding(ChatRoomUsersActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_attention, "field 'mTitle'", ActivityTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatRoomUsersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}

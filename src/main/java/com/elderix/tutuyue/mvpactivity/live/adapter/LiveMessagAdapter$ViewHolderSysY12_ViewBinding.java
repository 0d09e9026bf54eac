/*
 * Connects the heading text and the nested goods list of the TYPE_SYS_Y12 row
 * (audio_room_sysy12_adapter) to a LiveMessagAdapter.ViewHolderSysY12, and nulls both fields in a
 * single allowed unbind.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveMessagAdapter$ViewHolderSysY12_ViewBinding implements Unbinder {
  private LiveMessagAdapter.ViewHolderSysY12 target;

  public LiveMessagAdapter$ViewHolderSysY12_ViewBinding(LiveMessagAdapter.ViewHolderSysY12 target,
      View source) {
    this.target = target;

    target.tvGonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);
    // The id here is recycle_view, and the view must be an AndroidX RecyclerView for the cast to
    // succeed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveMessagAdapter.ViewHolderSysY12 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGonggao = null;
    target.recyclerView = null;
  }
}

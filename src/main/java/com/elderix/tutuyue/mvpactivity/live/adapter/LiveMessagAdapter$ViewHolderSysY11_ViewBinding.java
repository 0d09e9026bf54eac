/*
 * Connects the two text views and the image of the row shown for TYPE_SYS_Y11, inflated from
 * audio_room_sysy11_adapter, to a LiveMessagAdapter.ViewHolderSysY11. ButterKnife.bind in the
 * holder's constructor creates this object, and unbind, allowed once, nulls all three fields.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveMessagAdapter$ViewHolderSysY11_ViewBinding implements Unbinder {
  private LiveMessagAdapter.ViewHolderSysY11 target;

  public LiveMessagAdapter$ViewHolderSysY11_ViewBinding(LiveMessagAdapter.ViewHolderSysY11 target,
      View source) {
    this.target = target;

    // The field nimMessageItemBefore is looked up under the id nim_message_before; the quoted text
    // in any error names the field, not the id.
    target.nimMessageItemBefore = Utils.findRequiredViewAsType(source, R.id.nim_message_before, "field 'nimMessageItemBefore'", TextView.class);
    target.nim_message_next = Utils.findRequiredViewAsType(source, R.id.nim_message_next, "field 'nim_message_next'", TextView.class);
    target.img_bei = Utils.findRequiredViewAsType(source, R.id.img_bei, "field 'img_bei'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveMessagAdapter.ViewHolderSysY11 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nimMessageItemBefore = null;
    target.nim_message_next = null;
    target.img_bei = null;
  }
}

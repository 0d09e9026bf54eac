/*
 * Binds the text body and content frame of a ViewHolderSysgg row. LiveMessagAdapter inflates
 * audio_room_sysgg_adapter with this holder for three view types (TYPE_SYS_GG, TYPE_SYS_NOTICE and
 * TYPE_ENTER), so this one binding serves all three. unbind nulls both fields and throws if it
 * runs a second time.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveMessagAdapter$ViewHolderSysgg_ViewBinding implements Unbinder {
  private LiveMessagAdapter.ViewHolderSysgg target;

  public LiveMessagAdapter$ViewHolderSysgg_ViewBinding(LiveMessagAdapter.ViewHolderSysgg target,
      View source) {
    this.target = target;

    target.nimMessageItemTextBody = Utils.findRequiredViewAsType(source, R.id.nim_message_item_text_body, "field 'nimMessageItemTextBody'", TextView.class);
    target.messageItemContent = Utils.findRequiredViewAsType(source, R.id.message_item_content, "field 'messageItemContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveMessagAdapter.ViewHolderSysgg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nimMessageItemTextBody = null;
    target.messageItemContent = null;
  }
}

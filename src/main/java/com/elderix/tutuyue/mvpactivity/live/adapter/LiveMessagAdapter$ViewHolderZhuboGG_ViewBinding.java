/*
 * Connects the text body and the two surrounding layouts of the TYPE_ZHUBO_GG row, inflated from
 * audio_room_zhubogg_adapter, to a LiveMessagAdapter.ViewHolderZhuboGG. ButterKnife.bind in the
 * holder's constructor creates this object. unbind nulls all three fields once and throws on a
 * second call.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveMessagAdapter$ViewHolderZhuboGG_ViewBinding implements Unbinder {
  private LiveMessagAdapter.ViewHolderZhuboGG target;

  public LiveMessagAdapter$ViewHolderZhuboGG_ViewBinding(LiveMessagAdapter.ViewHolderZhuboGG target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes findRequiredViewAsType throw
    // IllegalStateException with this field text.
    target.nimMessageItemTextBody = Utils.findRequiredViewAsType(source, R.id.nim_message_item_text_body, "field 'nimMessageItemTextBody'", TextView.class);
    target.messageItemContent = Utils.findRequiredViewAsType(source, R.id.message_item_content, "field 'messageItemContent'", FrameLayout.class);
    target.messageItemBody = Utils.findRequiredViewAsType(source, R.id.message_item_body, "field 'messageItemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveMessagAdapter.ViewHolderZhuboGG target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nimMessageItemTextBody = null;
    target.messageItemContent = null;
    target.messageItemBody = null;
  }
}

/*
 * Connects the four views of the row LiveMessagAdapter shows for TYPE_GAME_FAIL to a
 * LiveMessagAdapter.ViewHolderFile, and releases them later. ButterKnife.bind in the holder's
 * constructor creates this object, passing the inflated audio_room_gamefaile_adapter row as
 * source. The constructor assigns each holder field, and unbind sets the same fields back to null.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveMessagAdapter$ViewHolderFile_ViewBinding implements Unbinder {
  private LiveMessagAdapter.ViewHolderFile target;

  public LiveMessagAdapter$ViewHolderFile_ViewBinding(LiveMessagAdapter.ViewHolderFile target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field text given here, if
    // source has no view with this id or if that view is not of the requested class.
    target.nimMessageItemTextBody = Utils.findRequiredViewAsType(source, R.id.nim_message_item_text_body, "field 'nimMessageItemTextBody'", TextView.class);
    target.messageItemContent = Utils.findRequiredViewAsType(source, R.id.message_item_content, "field 'messageItemContent'", FrameLayout.class);
    target.img_gift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'img_gift'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveMessagAdapter.ViewHolderFile target = this.target;
    // unbind works only once: the first call sets target to null, so any later call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nimMessageItemTextBody = null;
    target.messageItemContent = null;
    target.img_gift = null;
    target.tv_right = null;
  }
}

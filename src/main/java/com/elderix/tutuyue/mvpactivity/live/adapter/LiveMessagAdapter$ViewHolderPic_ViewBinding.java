/*
 * Connects the nine views of the picture row, inflated from audio_room_pic_adapter for TYPE_PIC,
 * to a LiveMessagAdapter.ViewHolderPic, and releases them in unbind. ButterKnife.bind in the
 * holder's constructor creates this object. The adapter reads these fields on every bind, so they
 * must not be cleared while the holder is still in use.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.CircleImageView;

public class LiveMessagAdapter$ViewHolderPic_ViewBinding implements Unbinder {
  private LiveMessagAdapter.ViewHolderPic target;

  public LiveMessagAdapter$ViewHolderPic_ViewBinding(LiveMessagAdapter.ViewHolderPic target,
      View source) {
    this.target = target;

    // The first seven lookups match the other avatar rows. A missing id, or a view of another
    // class, makes findRequiredViewAsType throw IllegalStateException.
    target.messageItemPortraitLeft = Utils.findRequiredViewAsType(source, R.id.message_item_portrait_left, "field 'messageItemPortraitLeft'", CircleImageView.class);
    target.imgHeadFrame = Utils.findRequiredViewAsType(source, R.id.img_head_frame, "field 'imgHeadFrame'", ImageView.class);
    target.tvNickLeft = Utils.findRequiredViewAsType(source, R.id.tv_nick_left, "field 'tvNickLeft'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.ivUserLev = Utils.findRequiredViewAsType(source, R.id.iv_user_lev, "field 'ivUserLev'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.llInfoLeft = Utils.findRequiredViewAsType(source, R.id.ll_info_left, "field 'llInfoLeft'", LinearLayout.class);
    // ivGif is the main picture; the adapter fills it either with an asset bitmap or with the
    // image named by content.
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveMessagAdapter.ViewHolderPic target = this.target;
    // Only one unbind is allowed; target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageItemPortraitLeft = null;
    target.imgHeadFrame = null;
    target.tvNickLeft = null;
    target.ivUserSex = null;
    target.ivUserLev = null;
    target.ivCharmLev = null;
    target.ivTreasureLev = null;
    target.llInfoLeft = null;
    target.ivGif = null;
  }
}

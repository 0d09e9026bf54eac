/*
 * Connects the eight views of the gift row, inflated from audio_room_gift_adapter, to a
 * LiveMessagAdapter.ViewHolderGift, and releases them again. ButterKnife.bind in the holder's
 * constructor creates this object. The constructor fills each holder field from source, and unbind
 * nulls the same fields, after which the holder's views can no longer be reached through them.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.CircleImageView;

public class LiveMessagAdapter$ViewHolderGift_ViewBinding implements Unbinder {
  private LiveMessagAdapter.ViewHolderGift target;

  public LiveMessagAdapter$ViewHolderGift_ViewBinding(LiveMessagAdapter.ViewHolderGift target,
      View source) {
    this.target = target;

    // The portrait is cast to the app's CircleImageView. If the layout has a view of another class
    // under this id, findRequiredViewAsType throws IllegalStateException naming the field.
    target.messageItemPortraitLeft = Utils.findRequiredViewAsType(source, R.id.message_item_portrait_left, "field 'messageItemPortraitLeft'", CircleImageView.class);
    target.imgHeadFrame = Utils.findRequiredViewAsType(source, R.id.img_head_frame, "field 'imgHeadFrame'", ImageView.class);
    target.tvNickLeft = Utils.findRequiredViewAsType(source, R.id.tv_nick_left, "field 'tvNickLeft'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.ivUserLev = Utils.findRequiredViewAsType(source, R.id.iv_user_lev, "field 'ivUserLev'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    // tvContent is the row's only body text; the adapter writes the styled gift line into it once
    // the gift icon has loaded.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveMessagAdapter.ViewHolderGift target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageItemPortraitLeft = null;
    target.imgHeadFrame = null;
    target.tvNickLeft = null;
    target.ivUserSex = null;
    target.ivUserLev = null;
    target.ivCharmLev = null;
    target.ivTreasureLev = null;
    target.tvContent = null;
  }
}

/*
 * Connects the fourteen views of the row shown for TYPE_SHAIZI, inflated from
 * audio_room_shaizi_adapter, to a LiveMessagAdapter.ViewHolderShazi, and releases them again.
 * ButterKnife.bind in the holder's constructor creates this object, so every field is assigned
 * before the holder reaches onBindViewHolder. unbind nulls the same fields and may run only once.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.CircleImageView;

public class LiveMessagAdapter$ViewHolderShazi_ViewBinding implements Unbinder {
  private LiveMessagAdapter.ViewHolderShazi target;

  public LiveMessagAdapter$ViewHolderShazi_ViewBinding(LiveMessagAdapter.ViewHolderShazi target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the named class. A missing or
    // mismatched view throws IllegalStateException, and its message uses the quoted field text.
    target.messageItemPortraitLeft = Utils.findRequiredViewAsType(source, R.id.message_item_portrait_left, "field 'messageItemPortraitLeft'", CircleImageView.class);
    target.imgHeadFrame = Utils.findRequiredViewAsType(source, R.id.img_head_frame, "field 'imgHeadFrame'", ImageView.class);
    target.tvNickLeft = Utils.findRequiredViewAsType(source, R.id.tv_nick_left, "field 'tvNickLeft'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.ivUserLev = Utils.findRequiredViewAsType(source, R.id.iv_user_lev, "field 'ivUserLev'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.llInfoLeft = Utils.findRequiredViewAsType(source, R.id.ll_info_left, "field 'llInfoLeft'", LinearLayout.class);
    target.messageTeamItemNameLayout = Utils.findRequiredViewAsType(source, R.id.message_team_item_name_layout, "field 'messageTeamItemNameLayout'", RelativeLayout.class);
    // ivGiftRight ends each bind showing a dice drawable, which is set after Glide clears the
    // view.
    target.ivGiftRight = Utils.findRequiredViewAsType(source, R.id.iv_gift_right, "field 'ivGiftRight'", ImageView.class);
    // tv_count receives the message content as plain text.
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
    target.messageItemContent = Utils.findRequiredViewAsType(source, R.id.message_item_content, "field 'messageItemContent'", FrameLayout.class);
    target.messageItemBody = Utils.findRequiredViewAsType(source, R.id.message_item_body, "field 'messageItemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveMessagAdapter.ViewHolderShazi target = this.target;
    // target is null only after an earlier unbind, so this check makes repeated calls fail.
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
    target.messageTeamItemNameLayout = null;
    target.ivGiftRight = null;
    target.tv_count = null;
    target.textLayout = null;
    target.messageItemContent = null;
    target.messageItemBody = null;
  }
}

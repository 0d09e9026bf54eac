/*
 * Binds the invite-picture fragment's views from an inflated layout into the fragment's fields and
 * later releases them. The constructor finds each view by resource id, checks its type and stores
 * it on the target. unbind clears the same fields and the held target, so the fragment no longer
 * points at the old views. Binding happens once, after the layout exists, and each binding allows
 * exactly one unbind.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class InvitePicFragment_ViewBinding implements Unbinder {
  private InvitePicFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * is not of the requested class. A layout change therefore fails at bind time rather than
   * showing up later as a null field.
   */
  public InvitePicFragment_ViewBinding(InvitePicFragment target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // Field names do not always follow the ids: rl_top fills relativeLayout.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'relativeLayout'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
    target.tvInviteCode1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_code1, "field 'tvInviteCode1'", TextView.class);
    target.tvInviteCode2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_code2, "field 'tvInviteCode2'", TextView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    target.tvInviteCode3 = Utils.findRequiredViewAsType(source, R.id.tv_invite_code3, "field 'tvInviteCode3'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The QR code views are bound in the order 3, 1, 2, and each iv_qrcodeN id fills ivCodeN.
    target.ivCode3 = Utils.findRequiredViewAsType(source, R.id.iv_qrcode3, "field 'ivCode3'", ImageView.class);
    target.ivCode1 = Utils.findRequiredViewAsType(source, R.id.iv_qrcode1, "field 'ivCode1'", ImageView.class);
    target.ivCode2 = Utils.findRequiredViewAsType(source, R.id.iv_qrcode2, "field 'ivCode2'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvitePicFragment target = this.target;
    // target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.relativeLayout = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvUserId = null;
    target.tvInviteCode1 = null;
    target.tvInviteCode2 = null;
    target.llType1 = null;
    target.llType2 = null;
    target.llType3 = null;
    target.tvInviteCode3 = null;
    target.scrollView = null;
    target.ivCode3 = null;
    target.ivCode1 = null;
    target.ivCode2 = null;
  }
}

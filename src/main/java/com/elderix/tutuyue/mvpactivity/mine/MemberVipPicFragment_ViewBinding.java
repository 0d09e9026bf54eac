/*
 * Connects MemberVipPicFragment's eleven view fields to the views with the matching ids inside a
 * source view and later releases them. The constructor looks each id up with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or of the wrong type, so the
 * layout must contain every id listed. unbind drops the target and clears the same fields; it must
 * be called at most once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MemberVipPicFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; becomes null after unbind, which marks the binding as
   * used.
   */
  private MemberVipPicFragment target;

  /**
   * Assignment order does not matter, but each id must exist in source with the stated widget type
   * or construction fails before any later field is set.
   */
  public MemberVipPicFragment_ViewBinding(MemberVipPicFragment target, View source) {
    this.target = target;

    target.ivVipPic = Utils.findRequiredViewAsType(source, R.id.iv_vip_pic, "field 'ivVipPic'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivVipLev = Utils.findRequiredViewAsType(source, R.id.iv_vip_lev, "field 'ivVipLev'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.ivLianghao = Utils.findRequiredViewAsType(source, R.id.iv_lianghao, "field 'ivLianghao'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberVipPicFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call is caught by the check above even if one of the
    // clears fails.
    this.target = null;

    target.ivVipPic = null;
    target.ivSex = null;
    target.ivVipLev = null;
    target.ivCharmLev = null;
    target.ivTreasureLev = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvUserId = null;
    target.tvDay = null;
    target.tvMsgCount = null;
    target.ivLianghao = null;
  }
}

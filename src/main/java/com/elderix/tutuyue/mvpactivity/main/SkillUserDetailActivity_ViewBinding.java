/*
 * Connects SkillUserDetailActivity's fields and click handling to the inflated layout using Butter
 * Knife's generated-binding pattern. The constructor looks up each required view in source by id,
 * casts it into the matching activity field, and wires the six clickable views to the activity's
 * single onViewClicked. Each of those clickable views is also kept in a private field here, so
 * unbind can later detach its listener. unbind reverses all of this and may run only once per
 * instance.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.JudgeNestedScrollView;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.StarBar;
import com.elderix.tutuyue.widget.TitleLayout;

public class SkillUserDetailActivity_ViewBinding implements Unbinder {
  private SkillUserDetailActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; for iv_voice, tv_chat and
   * tv_order these fields are the only references, because the activity has no field for them.
   */
  private View imgHeadView;

  private View imgCoverView;

  private View tvConcernView;

  private View ivVoiceView;

  private View tvChatView;

  private View tvOrderView;

  /**
   * Must run after the activity's layout exists in source, because every lookup is required:
   * Butter Knife throws IllegalStateException with the quoted description when an id is missing or
   * the view has the wrong type.
   */
  public SkillUserDetailActivity_ViewBinding(SkillUserDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so it can be stored in its own
    // private field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    imgHeadView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous
    // debounced click has finished being posted, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same method, so onViewClicked must tell the views apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarBar.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
    target.commentRecycleView = Utils.findRequiredViewAsType(source, R.id.comment_recycle_view, "field 'commentRecycleView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'img_cover' and method 'onViewClicked'");
    target.img_cover = Utils.castView(view, R.id.img_cover, "field 'img_cover'", ImageView.class);
    imgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivSkillLevel = Utils.findRequiredViewAsType(source, R.id.iv_skill_level, "field 'ivSkillLevel'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_Id, "field 'tvId'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSkillName = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvSkillPrice = Utils.findRequiredViewAsType(source, R.id.tv_skill_price, "field 'tvSkillPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvVoiceLong = Utils.findRequiredViewAsType(source, R.id.tv_voice_long, "field 'tvVoiceLong'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_concern, "field 'tvConcern' and method 'onViewClicked'");
    target.tvConcern = Utils.castView(view, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    tvConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.gpVoice = Utils.findRequiredViewAsType(source, R.id.gp_voice, "field 'gpVoice'", Group.class);
    target.gpBot = Utils.findRequiredViewAsType(source, R.id.gp_bot, "field 'gpBot'", Group.class);
    target.gpComment = Utils.findRequiredViewAsType(source, R.id.gp_comment, "field 'gpComment'", Group.class);
    target.gpAbout = Utils.findRequiredViewAsType(source, R.id.gp_about, "field 'gpAbout'", Group.class);
    // iv_voice is bound only for clicks; the activity gets no field for it, and the description
    // string mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onViewClicked'");
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared first, so a second call finds null and throws instead
    // of unbinding twice.
    SkillUserDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later code that touches them,
    // such as a late callback, must expect null.
    target.imgHead = null;
    target.tvName = null;
    target.tvAbout = null;
    target.star = null;
    target.titleLayout = null;
    target.flexBox = null;
    target.commentRecycleView = null;
    target.scrollView = null;
    target.img_cover = null;
    target.ivSex = null;
    target.ivSkillLevel = null;
    target.ivCharmLev = null;
    target.ivTreasureLev = null;
    target.tvId = null;
    target.tvState = null;
    target.tvSkillName = null;
    target.imgLevel = null;
    target.tvOrderCount = null;
    target.tvSkillPrice = null;
    target.tvDesc = null;
    target.tvVoiceLong = null;
    target.tvCommentCount = null;
    target.tvConcern = null;
    target.tvServiceTime = null;
    target.gpVoice = null;
    target.gpBot = null;
    target.gpComment = null;
    target.gpAbout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    tvConcernView.setOnClickListener(null);
    tvConcernView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}

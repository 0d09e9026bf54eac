/*
 * Binds the view fields of an IntimacyActivity to views found by resource id in a given view
 * hierarchy, and routes clicks on four text views to the activity's onClickViewed handler. The
 * constructor looks up each required view, checks its type and assigns it to the matching activity
 * field. It also keeps its own references to the clickable views so that unbind can later detach
 * their listeners. unbind clears the activity's fields and those listeners, and it can run only
 * once: a second call throws.
 */
package com.elderix.project.module.encounter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class IntimacyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how unbind detects a repeated call.
   */
  private IntimacyActivity target;

  /**
   * Kept separately from target.tvTip so unbind can still remove the click listener after the
   * activity's field has been nulled; the three fields below serve the same purpose for the apply
   * buttons.
   */
  private View tvTipView;

  private View tvApply1View;

  private View tvApply2View;

  private View tvApply3View;

  /**
   * source is the root searched for every id. Each findRequired lookup fails with an exception
   * naming the quoted field when the id is absent or the view has the wrong type, so a missing
   * view stops construction instead of leaving a null field.
   */
  public IntimacyActivity_ViewBinding(final IntimacyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because these need both a typed field and a raw View to hold
    // the listener.
    View view;
    target.ivRelationBg = Utils.findRequiredViewAsType(source, R.id.iv_relation_bg, "field 'ivRelationBg'", ImageView.class);
    target.rlRelation = Utils.findRequiredViewAsType(source, R.id.rl_relation, "field 'rlRelation'", RelativeLayout.class);
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'textView1'", TextView.class);
    target.llRelation = Utils.findRequiredViewAsType(source, R.id.ll_relations, "field 'llRelation'", LinearLayout.class);
    target.ivLoveLevel = Utils.findRequiredViewAsType(source, R.id.iv_love_level, "field 'ivLoveLevel'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.iv_bg1, "field 'ivBg1'", ImageView.class);
    target.ivRelation1 = Utils.findRequiredViewAsType(source, R.id.iv_relation1, "field 'ivRelation1'", ImageView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.ivBg2 = Utils.findRequiredViewAsType(source, R.id.iv_bg2, "field 'ivBg2'", ImageView.class);
    target.ivRelation2 = Utils.findRequiredViewAsType(source, R.id.iv_relation2, "field 'ivRelation2'", ImageView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.ivBg3 = Utils.findRequiredViewAsType(source, R.id.iv_bg3, "field 'ivBg3'", ImageView.class);
    target.ivRelation3 = Utils.findRequiredViewAsType(source, R.id.iv_relation3, "field 'ivRelation3'", ImageView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ZzHorizontalProgressBar.class);
    target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.tv_total_progress, "field 'tvTotalProgress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType,
    // because the untyped view must also be saved and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClickViewed'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClickViewed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler, which must tell the buttons apart by v's id.
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply1, "field 'tvApply1' and method 'onClickViewed'");
    target.tvApply1 = Utils.castView(view, R.id.tv_apply1, "field 'tvApply1'", TextView.class);
    tvApply1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply2, "field 'tvApply2' and method 'onClickViewed'");
    target.tvApply2 = Utils.castView(view, R.id.tv_apply2, "field 'tvApply2'", TextView.class);
    tvApply2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply3, "field 'tvApply3' and method 'onClickViewed'");
    target.tvApply3 = Utils.castView(view, R.id.tv_apply3, "field 'tvApply3'", TextView.class);
    tvApply3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    // The progress bars and labels below are bound without listeners.
    target.talkBar = Utils.findRequiredViewAsType(source, R.id.talk_bar, "field 'talkBar'", ZzHorizontalProgressBar.class);
    target.talkProgress = Utils.findRequiredViewAsType(source, R.id.talk_progress, "field 'talkProgress'", TextView.class);
    target.giftBar = Utils.findRequiredViewAsType(source, R.id.gift_bar, "field 'giftBar'", ZzHorizontalProgressBar.class);
    target.giftProgress = Utils.findRequiredViewAsType(source, R.id.gift_progress, "field 'giftProgress'", TextView.class);
    target.lin_today = Utils.findRequiredViewAsType(source, R.id.lin_today, "field 'lin_today'", LinearLayout.class);
    target.tvRzs = Utils.findRequiredViewAsType(source, R.id.tv_renzhengshu, "field 'tvRzs'", TextView.class);
    target.tvQinmiDesc = Utils.findRequiredViewAsType(source, R.id.tv_qinmi_desc, "field 'tvQinmiDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken and the field cleared before anything else, so a second unbind sees
    // null and throws.
    IntimacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding its views after unbinding.
    target.ivRelationBg = null;
    target.rlRelation = null;
    target.ivHeadLeft = null;
    target.ivHeadRight = null;
    target.textView1 = null;
    target.llRelation = null;
    target.ivLoveLevel = null;
    target.rl1 = null;
    target.ivBg1 = null;
    target.ivRelation1 = null;
    target.rl2 = null;
    target.ivBg2 = null;
    target.ivRelation2 = null;
    target.rl3 = null;
    target.ivBg3 = null;
    target.ivRelation3 = null;
    target.tv_progress = null;
    target.progress_bar = null;
    target.tvTotalProgress = null;
    target.tvTime = null;
    target.tvTip = null;
    target.tvApply1 = null;
    target.tvApply2 = null;
    target.tvApply3 = null;
    target.talkBar = null;
    target.talkProgress = null;
    target.giftBar = null;
    target.giftProgress = null;
    target.lin_today = null;
    target.tvRzs = null;
    target.tvQinmiDesc = null;

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above; doing it in the opposite order would not help, since tvTip and the others are now
    // null.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvApply1View.setOnClickListener(null);
    tvApply1View = null;
    tvApply2View.setOnClickListener(null);
    tvApply2View = null;
    tvApply3View.setOnClickListener(null);
    tvApply3View = null;
  }
}

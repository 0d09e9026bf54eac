/*
 * Connects ContributionFragment's view fields to views found by id under the given root, and sends
 * clicks on the day, week and month tabs to onClickViewed. The constructor sets every field, and
 * unbind clears them and removes the tab listeners. unbind can run only once per instance, because
 * a second call finds target already null and throws.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ContributionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks that the bindings have been cleared.
   */
  private ContributionFragment target;

  /**
   * The three tab views are kept here only so that unbind can remove their click listeners after
   * the fragment's fields are nulled.
   */
  private View viewDay;

  private View viewWeek;

  private View viewMonth;

  public ContributionFragment_ViewBinding(final ContributionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // names the field and method it serves and is used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClickViewed'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewDay = view;
    // DebouncingOnClickListener suppresses clicks that follow each other in quick succession. p0
    // is the clicked view, and onClickViewed chooses its case by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClickViewed'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClickViewed'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it to the given class. It throws if the id
    // is missing or the view has a different type.
    target.llNo1 = Utils.findRequiredViewAsType(source, R.id.lin_no1, "field 'llNo1'", LinearLayout.class);
    target.llNo2 = Utils.findRequiredViewAsType(source, R.id.lin_no2, "field 'llNo2'", LinearLayout.class);
    target.llNo3 = Utils.findRequiredViewAsType(source, R.id.llNo3, "field 'llNo3'", LinearLayout.class);
    target.ivUserHead1 = Utils.findRequiredViewAsType(source, R.id.iv_user_head1, "field 'ivUserHead1'", ImageView.class);
    target.ivHeadFrmale1 = Utils.findRequiredViewAsType(source, R.id.iv_head_frmale1, "field 'ivHeadFrmale1'", ImageView.class);
    target.tvNick1 = Utils.findRequiredViewAsType(source, R.id.tv_nick1, "field 'tvNick1'", TextView.class);
    target.ivUserSex1 = Utils.findRequiredViewAsType(source, R.id.iv_user_sex1, "field 'ivUserSex1'", ImageView.class);
    target.ivTreasureLev1 = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev1, "field 'ivTreasureLev1'", ImageView.class);
    target.ivCharmLev1 = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev1, "field 'ivCharmLev1'", ImageView.class);
    // Uses tv_caifu_count, the same unsuffixed id the fragment declares for tvCaifuCount1.
    target.tvCaifuCount1 = Utils.findRequiredViewAsType(source, R.id.tv_caifu_count, "field 'tvCaifuCount1'", TextView.class);
    target.ivUserHead2 = Utils.findRequiredViewAsType(source, R.id.iv_user_head2, "field 'ivUserHead2'", ImageView.class);
    target.ivHeadFrmale2 = Utils.findRequiredViewAsType(source, R.id.iv_head_frmale2, "field 'ivHeadFrmale2'", ImageView.class);
    target.tvNick2 = Utils.findRequiredViewAsType(source, R.id.tv_nick2, "field 'tvNick2'", TextView.class);
    target.ivUserSex2 = Utils.findRequiredViewAsType(source, R.id.iv_user_sex2, "field 'ivUserSex2'", ImageView.class);
    target.ivTreasureLev2 = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev2, "field 'ivTreasureLev2'", ImageView.class);
    target.ivCharmLev2 = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev2, "field 'ivCharmLev2'", ImageView.class);
    target.tvCaifuCount2 = Utils.findRequiredViewAsType(source, R.id.tv_caifu_count2, "field 'tvCaifuCount2'", TextView.class);
    target.ivUserHead3 = Utils.findRequiredViewAsType(source, R.id.iv_user_head3, "field 'ivUserHead3'", ImageView.class);
    target.ivHeadFrmale3 = Utils.findRequiredViewAsType(source, R.id.iv_head_frmale3, "field 'ivHeadFrmale3'", ImageView.class);
    target.tvNick3 = Utils.findRequiredViewAsType(source, R.id.tv_nick3, "field 'tvNick3'", TextView.class);
    target.ivUserSex3 = Utils.findRequiredViewAsType(source, R.id.iv_user_sex3, "field 'ivUserSex3'", ImageView.class);
    target.ivTreasureLev3 = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev3, "field 'ivTreasureLev3'", ImageView.class);
    target.ivCharmLev3 = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev3, "field 'ivCharmLev3'", ImageView.class);
    target.tvCaifuCount3 = Utils.findRequiredViewAsType(source, R.id.tv_caifu_count3, "field 'tvCaifuCount3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rank_recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared so that its fields can still
    // be reset. Any later call fails the null check.
    ContributionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor set, so the fragment no longer points at views
    // from this binding.
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.llNo1 = null;
    target.llNo2 = null;
    target.llNo3 = null;
    target.ivUserHead1 = null;
    target.ivHeadFrmale1 = null;
    target.tvNick1 = null;
    target.ivUserSex1 = null;
    target.ivTreasureLev1 = null;
    target.ivCharmLev1 = null;
    target.tvCaifuCount1 = null;
    target.ivUserHead2 = null;
    target.ivHeadFrmale2 = null;
    target.tvNick2 = null;
    target.ivUserSex2 = null;
    target.ivTreasureLev2 = null;
    target.ivCharmLev2 = null;
    target.tvCaifuCount2 = null;
    target.ivUserHead3 = null;
    target.ivHeadFrmale3 = null;
    target.tvNick3 = null;
    target.ivUserSex3 = null;
    target.ivTreasureLev3 = null;
    target.ivCharmLev3 = null;
    target.tvCaifuCount3 = null;
    target.recyclerView = null;

    // The retained tab references are used here because target.tvDay and the other tab fields have
    // already been set to null.
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
  }
}

/*
 * Connects the fragment's annotated fields and tab click handler to views inside a given root
 * view, and later clears them. The constructor looks up each required id in source, casts the view
 * to the field's type and assigns it on the target. The three tab views also get click listeners
 * that forward to onClickViewed. References to those three views are kept so that unbind can
 * remove their listeners after it nulls every field on the target. unbind can run only once per
 * binding.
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

public class CharmFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and a second unbind detects the null and
     * throws.
     */
    private CharmFragment target;
    /**
     * Tab views kept only so that unbind can detach their click listeners.
     */
    private View tvDayView;
    private View tvWeekView;
    private View tvMonthView;

    public CharmFragment_ViewBinding(final CharmFragment target, View source) {
        this.target = target;
        // findRequiredView throws an exception naming the field and the method when the id is
        // missing from source, so binding stops here for a layout without this tab.
        View tvDay = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClickViewed'");
        target.tvDay = Utils.castView(tvDay, R.id.tv_day, "field 'tvDay'", TextView.class);
        tvDayView = tvDay;
        // The debouncing listener drops taps that arrive before an earlier tap has been handled.
        // It then calls onClickViewed with the tapped view, and the fragment switches on that
        // view's id.
        tvDay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The week and month tabs are wired the same way and share onClickViewed.
        View tvWeek = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClickViewed'");
        target.tvWeek = Utils.castView(tvWeek, R.id.tv_week, "field 'tvWeek'", TextView.class);
        tvWeekView = tvWeek;
        tvWeek.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        View tvMonth = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClickViewed'");
        target.tvMonth = Utils.castView(tvMonth, R.id.tv_month, "field 'tvMonth'", TextView.class);
        tvMonthView = tvMonth;
        tvMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The remaining fields are lookups only, with no listeners. The fragment's bind methods
        // set the row click listeners instead.
        target.llNo1 = Utils.findRequiredViewAsType(source, R.id.lin_no1, "field 'llNo1'", LinearLayout.class);
        target.llNo2 = Utils.findRequiredViewAsType(source, R.id.lin_no2, "field 'llNo2'", LinearLayout.class);
        // The third row container uses the id llNo3, unlike the lin_no ids of the first two rows.
        target.llNo3 = Utils.findRequiredViewAsType(source, R.id.llNo3, "field 'llNo3'", LinearLayout.class);
        target.ivUserHead1 = Utils.findRequiredViewAsType(source, R.id.iv_user_head1, "field 'ivUserHead1'", ImageView.class);
        target.ivHeadFrmale1 = Utils.findRequiredViewAsType(source, R.id.iv_head_frmale1, "field 'ivHeadFrmale1'", ImageView.class);
        target.tvNick1 = Utils.findRequiredViewAsType(source, R.id.tv_nick1, "field 'tvNick1'", TextView.class);
        target.ivUserSex1 = Utils.findRequiredViewAsType(source, R.id.iv_user_sex1, "field 'ivUserSex1'", ImageView.class);
        target.ivTreasureLev1 = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev1, "field 'ivTreasureLev1'", ImageView.class);
        target.ivCharmLev1 = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev1, "field 'ivCharmLev1'", ImageView.class);
        // tv_caifu_count has no number in its id and is the first row's count view.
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
        // The target is read into a local and the field is cleared first, so any later unbind call
        // fails the check and throws.
        CharmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling these fields drops the fragment's references to the views. The fragment must not
        // touch these views after this point.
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

        // Removing the listeners from the kept tab views stops those views from calling into the
        // fragment.
        tvDayView.setOnClickListener(null);
        tvDayView = null;
        tvWeekView.setOnClickListener(null);
        tvWeekView = null;
        tvMonthView.setOnClickListener(null);
        tvMonthView = null;
    }
}

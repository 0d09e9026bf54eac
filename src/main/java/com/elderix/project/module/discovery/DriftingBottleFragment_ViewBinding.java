/*
 * Connects the fragment's layout to DriftingBottleFragment. The constructor assigns five display
 * views to the fragment's fields, then finds ten clickable views, keeps each in a field and gives
 * it a debouncing listener that forwards to onClickViewed. unbind reverses all of this and throws
 * if called a second time. Each lookup is a required one, so a layout missing any of these ids
 * fails during construction.
 */
package com.elderix.project.module.discovery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.elderix.tutuyue.R;

public class DriftingBottleFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private DriftingBottleFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners afterwards.
     */
    private View rengLayout;
    private View laoLayout;
    private View cpView;
    private View blindView;

    private View bombView;
    private View dhsView;

    private View gameView;
    private View rewardMoneyView;
    private View luckyTreasureView;
    private View taskMoneyView;

    public DriftingBottleFragment_ViewBinding(DriftingBottleFragment target, View source) {
        this.target = target;
        // The quoted field description is only used in the exception message when the id is
        // missing or the view has the wrong type.
        target.tvRengCount = Utils.findRequiredViewAsType(source, R.id.tv_reng_count, "field 'tvRengCount'", TextView.class);
        target.tvLaoCount = Utils.findRequiredViewAsType(source, R.id.tv_lao_count, "field 'tvLaoCount'", TextView.class);
        target.svgaGiftAnimView = Utils.findRequiredViewAsType(source, R.id.svgaImg2, "field 'svgaGiftAnimView'", SVGAImageView.class);
        target.tvLuckyUnread = Utils.findRequiredViewAsType(source, R.id.tv_lucky_unread, "field 'tvLuckyUnread'", TextView.class);
        target.tvTaskUnread = Utils.findRequiredViewAsType(source, R.id.tv_task_unread, "field 'tvTaskUnread'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_reng, "method 'onClickViewed'");
        rengLayout = view;
        // Butter Knife's debouncing listener drops a click that arrives right after another bound
        // click, before forwarding to the fragment. The fragment then applies its own 5000 ms
        // checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lao, "method 'onClickViewed'");
        laoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_game, "method 'onClickViewed'");
        gameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cp, "method 'onClickViewed'");
        cpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_blind, "method 'onClickViewed'");
        blindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reward_money, "method 'onClickViewed'");
        rewardMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lucky_treasure, "method 'onClickViewed'");
        luckyTreasureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_task_money, "method 'onClickViewed'");
        taskMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bomb, "method 'onClickViewed'");
        bombView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dhs, "method 'onClickViewed'");
        dhsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DriftingBottleFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other step, so a repeated call is caught by the check above
        // even if a later step fails.
        this.target = null;
        target.tvRengCount = null;
        target.tvLaoCount = null;
        target.svgaGiftAnimView = null;
        target.tvLuckyUnread = null;
        target.tvTaskUnread = null;

        // Removing each listener releases the anonymous listener, which holds a reference to the
        // fragment, from the view.
        rengLayout.setOnClickListener(null);
        rengLayout = null;
        laoLayout.setOnClickListener(null);
        laoLayout = null;
        gameView.setOnClickListener(null);
        gameView = null;
        cpView.setOnClickListener(null);
        cpView = null;
        blindView.setOnClickListener(null);
        blindView = null;
        rewardMoneyView.setOnClickListener(null);
        rewardMoneyView = null;
        luckyTreasureView.setOnClickListener(null);
        luckyTreasureView = null;
        taskMoneyView.setOnClickListener(null);
        taskMoneyView = null;
        bombView.setOnClickListener(null);
        bombView = null;
        dhsView.setOnClickListener(null);
        dhsView = null;
    }
}

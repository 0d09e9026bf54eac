/*
 * Binds SkillCertificationNewActivity's views with ButterKnife. The constructor looks up each
 * required view in source, assigns four fields on the target and gives six views a debounced click
 * listener that forwards to target.onClickViewed. Every view that gets a listener is also kept in
 * a field here so that unbind can detach the listener later. The constructor must run once before
 * unbind, and unbind may run only once.
 */
package com.elderix.project.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class SkillCertificationNewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private SkillCertificationNewActivity target;

    /**
     * Holds each view that received a click listener so unbind can remove it. ll_voice,
     * edit_price, iv_skill_cover and tv_skill_rule get a listener but no field on the target.
     */
    private View viewSkillType;
    private View viewWechatQq;
    private View viewVoice;
    private View viewEditPrice;
    private View viewSkillCover;
    private View viewSkillRule;

    public SkillCertificationNewActivity_ViewBinding(SkillCertificationNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that quotes this description string when source
        // lacks the id, so the layout must contain every id bound in this constructor.
        view = Utils.findRequiredView(source, R.id.tv_skill_type, "field 'mTvSkillType' and method 'onClickViewed'");
        target.mTvSkillType = Utils.castView(view, R.id.tv_skill_type, "field 'mTvSkillType'", TextView.class);
        viewSkillType = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap reaches onClickViewed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_qq, "field 'mtvWechatOrQQ' and method 'onClickViewed'");
        target.mtvWechatOrQQ = Utils.castView(view, R.id.tv_wechat_qq, "field 'mtvWechatOrQQ'", TextView.class);
        viewWechatQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // These two views are bound as fields only and get no listener, so unbind only nulls them.
        target.mEtZwjs = Utils.findRequiredViewAsType(source, R.id.edit_zwjs, "field 'mEtZwjs'", EditText.class);
        target.tvVpvDesc = Utils.findRequiredViewAsType(source, R.id.tv_vpv_desc, "field 'tvVpvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onClickViewed'");
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_price, "method 'onClickViewed'");
        viewEditPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_skill_cover, "method 'onClickViewed'");
        viewSkillCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skill_rule, "method 'onClickViewed'");
        viewSkillRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        SkillCertificationNewActivity target = this.target;
        // A second unbind call reaches this throw because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSkillType = null;
        target.mtvWechatOrQQ = null;
        target.mEtZwjs = null;
        target.tvVpvDesc = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners capture target and would otherwise keep the activity reachable through its
        // views.
        viewSkillType.setOnClickListener(null);
        viewSkillType = null;
        viewWechatQq.setOnClickListener(null);
        viewWechatQq = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewEditPrice.setOnClickListener(null);
        viewEditPrice = null;
        viewSkillCover.setOnClickListener(null);
        viewSkillCover = null;
        viewSkillRule.setOnClickListener(null);
        viewSkillRule = null;
    }
}

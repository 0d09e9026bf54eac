/*
 * Binds SkillEditActivity's views with ButterKnife. The constructor assigns four fields on the
 * target from source, then gives six views a debounced click listener that forwards to
 * target.onClickViewed, and keeps those views so that unbind can detach the listeners. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.elderix.project.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class SkillEditActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private SkillEditActivity target;

    /**
     * Views with listeners, kept only so unbind can remove them; none of them is assigned to a
     * field on the target.
     */
    private View viewSkillCover;
    private View viewVoice;
    private View viewJgsm;
    private View viewYyqm;
    private View viewLzyy;
    private View viewVoiceSkill;

    public SkillEditActivity_ViewBinding(SkillEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, quoting the description string, if the id is missing from
        // source or the view is not of the given class.
        target.etSkillPrice = Utils.findRequiredViewAsType(source, R.id.edit_skill_price, "field 'etSkillPrice'", EditText.class);
        target.etSkillDesc = Utils.findRequiredViewAsType(source, R.id.edit_skill_desc, "field 'etSkillDesc'", EditText.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.swichSkillCover = Utils.findRequiredViewAsType(source, R.id.switch_skill_cover, "field 'swichSkillCover'", Switch.class);
        // Each listener calls onClickViewed with the clicked view, which chooses its action by
        // view id.
        view = Utils.findRequiredView(source, R.id.iv_skill_cover, "method 'onClickViewed'");
        viewSkillCover = view;
        // The debouncing listener drops repeat clicks until the main thread re-enables it, so one
        // quick double tap opens a picker or screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onClickViewed'");
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // iv_jgsm is wired to onClickViewed here, while initView also sets the activity itself as
        // this view's listener.
        view = Utils.findRequiredView(source, R.id.iv_jgsm, "method 'onClickViewed'");
        viewJgsm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yyqm, "method 'onClickViewed'");
        viewYyqm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lzyy, "method 'onClickViewed'");
        viewLzyy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vioce_skill, "method 'onClickViewed'");
        viewVoiceSkill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        SkillEditActivity target = this.target;
        // A second unbind call lands on this throw because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSkillPrice = null;
        target.etSkillDesc = null;
        target.tvDesc = null;
        target.swichSkillCover = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would keep the activity reachable through its view.
        viewSkillCover.setOnClickListener(null);
        viewSkillCover = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewJgsm.setOnClickListener(null);
        viewJgsm = null;
        viewYyqm.setOnClickListener(null);
        viewYyqm = null;
        viewLzyy.setOnClickListener(null);
        viewLzyy = null;
        viewVoiceSkill.setOnClickListener(null);
        viewVoiceSkill = null;
    }
}

/*
 * Binds XiadanActivity to its layout: the constructor finds each required view in source, casts it
 * and stores it in the matching target field. It sends clicks from the commit button, the skill
 * row and the time row to onViewClicked through DebouncingOnClickListener. The three clickable
 * views are also kept here so unbind can remove their listeners. unbind clears target before
 * anything else, so a second call throws.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.AmountView;

public class XiadanActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses that null to detect a repeated call.
     */
    private XiadanActivity target;

    private View btnCommitView;
    private View skillView;
    private View timeView;

    public XiadanActivity_ViewBinding(final XiadanActivity target, View source) {
        this.target = target;
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
        target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.btnSkills = Utils.findRequiredViewAsType(source, R.id.btn_skills, "field 'btnSkills'", ImageView.class);
        target.tvLiuyan = Utils.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tvLiuyan'", TextView.class);
        target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
        target.tv_skill_name = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tv_skill_name'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
        // btn_commit serves both as a field and as a click source, so it is found once with
        // findRequiredView and then cast with castView rather than looked up twice.
        View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_skill and rl_time have no field in the activity; their views are stored only so
        // unbind can reach them.
        view = Utils.findRequiredView(source, R.id.rl_skill, "method 'onViewClicked'");
        skillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        XiadanActivity target = this.target;
        // A repeated unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRemark = null;
        target.tvFontCount = null;
        target.amountView = null;
        target.tvName = null;
        target.tv_price = null;
        target.btnSkills = null;
        target.tvLiuyan = null;
        target.tv_sum = null;
        target.tv_skill_name = null;
        target.ivCover = null;
        target.tvServiceTime = null;
        target.imgWx = null;
        target.btnCommit = null;

        // Removing the listeners stops these views from keeping the target reachable through the
        // click wrappers.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        skillView.setOnClickListener(null);
        skillView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}

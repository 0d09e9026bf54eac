/*
 * Connects PublishVoiceActivity's package-private view fields and click handlers to the inflated
 * layout. The constructor finds each view by id, casts it to the field's type and assigns it. It
 * then sets debouncing click listeners that forward to the two onViewClicked overloads, and keeps
 * the clickable views so unbind can detach them. unbind clears every field and listener and may
 * run only once.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class PublishVoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind, so a second unbind throws.
     */
    private PublishVoiceActivity target;
    /**
     * These four are kept only so unbind can remove their click listeners.
     */
    private View viewFrm1;
    private View viewLlServiceSkill;
    private View viewFrm2;
    private View viewFrm3;

    public PublishVoiceActivity_ViewBinding(PublishVoiceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing or the view has the wrong
        // type, so a layout change fails here rather than later.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_publish, "field 'mTitle'", ActivityTitle.class);
        target.tvVoiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tvVoiceDesc'", EditText.class);
        target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
        target.tv_skill_type = Utils.findRequiredViewAsType(source, R.id.tv_skill_type, "field 'tv_skill_type'", TextView.class);
        target.imgAgain = Utils.findRequiredViewAsType(source, R.id.img_again, "field 'imgAgain'", ImageView.class);
        target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
        target.imgPause = Utils.findRequiredViewAsType(source, R.id.img_pause, "field 'imgPause'", ImageView.class);
        target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.linVoice = Utils.findRequiredViewAsType(source, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
        // frm_1 is both a field and a click target, hence the separate find and cast.
        view = Utils.findRequiredView(source, R.id.frm_1, "field 'frm1' and method 'onViewClicked'");
        target.frm1 = Utils.castView(view, R.id.frm_1, "field 'frm1'", FrameLayout.class);
        viewFrm1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // frm_1, frm2 and frm3 share the View overload, which switches on the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_skill, "method 'onViewClicked'");
        viewLlServiceSkill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The skill row uses the no-argument overload, which opens the skill picker.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.frm2, "method 'onViewClicked'");
        viewFrm2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frm3, "method 'onViewClicked'");
        viewFrm3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishVoiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.tvVoiceDesc = null;
        target.tvFontCount = null;
        target.tv_skill_type = null;
        target.imgAgain = null;
        target.tvAgain = null;
        target.imgPause = null;
        target.tvPause = null;
        target.tvTime = null;
        target.tvVoiceTime = null;
        target.linVoice = null;
        target.frm1 = null;

        // Removing the click listeners stops these views from calling into the activity after
        // unbinding.
        viewFrm1.setOnClickListener(null);
        viewFrm1 = null;
        viewLlServiceSkill.setOnClickListener(null);
        viewLlServiceSkill = null;
        viewFrm2.setOnClickListener(null);
        viewFrm2 = null;
        viewFrm3.setOnClickListener(null);
        viewFrm3 = null;
    }
}

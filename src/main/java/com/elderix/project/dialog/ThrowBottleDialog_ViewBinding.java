/*
 * ButterKnife binding for ThrowBottleDialog: the constructor looks up each required view in source
 * by id and assigns it to the dialog's package-visible fields. Each of the five clickable views
 * also gets a DebouncingOnClickListener that forwards to onClickViewed. Those views are kept in
 * fields so unbind can detach their listeners, and unbind nulls every field it set.
 */
package com.elderix.project.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.project.widget.LongClickButton;
import com.elderix.project.widget.TimeImageView;
import com.elderix.project.widget.VoiceBottlePlayView;
import com.elderix.tutuyue.R;

public class ThrowBottleDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ThrowBottleDialog target;

    private View huatongView;
    private View rightView;
    private View leftView;
    private View voiceView;
    private View recordCancelView;

    /**
     * A layout missing any of these ids makes the findRequired calls throw, with the description
     * string naming the field and method.
     */
    public ThrowBottleDialog_ViewBinding(ThrowBottleDialog target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'etContent'", EditText.class);
        // Each clickable view is fetched once as View, then cast for the field and kept for later
        // listener removal.
        View view = Utils.findRequiredView(source, R.id.iv_huatong, "field 'ivHuatong' and method 'onClickViewed'");
        target.ivHuatong = Utils.castView(view, R.id.iv_huatong, "field 'ivHuatong'", ImageView.class);
        huatongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClickViewed'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClickViewed'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // Fields without click handling are fetched and typed in one call and need no stored
        // reference.
        target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", LongClickButton.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TimeImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onClickViewed'");
        target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", VoiceBottlePlayView.class);
        view = Utils.findRequiredView(source, R.id.iv_record_cancel, "field 'ivRecordCancle' and method 'onClickViewed'");
        target.ivRecordCancle = Utils.castView(view, R.id.iv_record_cancel, "field 'ivRecordCancle'", ImageView.class);
        recordCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThrowBottleDialog target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.ivHuatong = null;
        target.ivRight = null;
        target.ivLeft = null;
        target.btnRecord = null;
        target.timeView = null;
        target.rlVoice = null;
        target.vp = null;
        target.ivRecordCancle = null;

        huatongView.setOnClickListener(null);
        huatongView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        recordCancelView.setOnClickListener(null);
        recordCancelView = null;
    }
}

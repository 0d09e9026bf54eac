/*
 * Finds the views of the ConfessionRewardActivity screen inside a source view and fills the
 * activity's fields with them. It also sends taps on thirteen controls to the activity's single
 * onClickViewed method. Ten of those controls are also activity fields. The other three, ll_gift,
 * iv_voice and tv_submit, only get a listener and are reachable solely through the private view
 * fields here. unbind nulls the activity's fields and detaches every listener, and calling it a
 * second time throws IllegalStateException.
 */
package com.elderix.project.module.discovery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ConfessionRewardActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which makes any later unbind call fail
     * fast.
     */
    private ConfessionRewardActivity target;

    /**
     * This field and the twelve below keep each clickable view so unbind can remove its listener
     * after the activity's fields are already null. For three of them this binding holds the only
     * reference.
     */
    private View viewMale;

    private View viewFemale;

    private View viewSexBuxian;

    private View viewTypeVoice;

    private View viewTypeTxt;

    private View viewTypeBuxian;

    private View viewContact;

    private View viewPic;

    private View viewDelPic;

    private View viewDelVoice;

    private View viewGift;

    private View viewVoice;

    private View viewSubmit;

    /**
     * Every lookup searches source and throws if an id is missing or has the wrong class. The
     * string argument names the field or method in the error message.
     */
    public ConfessionRewardActivity_ViewBinding(final ConfessionRewardActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It carries the uncast View from the lookup to the field
        // cast, the view-field store and the listener hookup.
        View view;
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvGiftGold = Utils.findRequiredViewAsType(source, R.id.tv_gift_gold, "field 'tvGiftGold'", TextView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        // Lookup and cast are separate steps so the same View can both be stored in viewMale and
        // receive a listener.
        view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onClickViewed'");
        target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
        viewMale = view;
        // The debouncing wrapper drops a click that arrives before the previous one has been
        // re-enabled. Repeated quick taps on these choice controls therefore call onClickViewed
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The thirteen listeners share this method, so the activity has to distinguish the
                // controls by the id of the View v it receives.
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onClickViewed'");
        target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
        viewFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // tvSexBuxian and tvTypeBuxian below are separate controls with separate ids and view
        // fields, although both route to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_buxian_sex, "field 'tvSexBuxian' and method 'onClickViewed'");
        target.tvSexBuxian = Utils.castView(view, R.id.tv_buxian_sex, "field 'tvSexBuxian'", TextView.class);
        viewSexBuxian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_voice, "field 'tvTypeVoice' and method 'onClickViewed'");
        target.tvTypeVoice = Utils.castView(view, R.id.tv_type_voice, "field 'tvTypeVoice'", TextView.class);
        viewTypeVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_txt, "field 'tvTypeTxt' and method 'onClickViewed'");
        target.tvTypeTxt = Utils.castView(view, R.id.tv_type_txt, "field 'tvTypeTxt'", TextView.class);
        viewTypeTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_buxian, "field 'tvTypeBuxian' and method 'onClickViewed'");
        target.tvTypeBuxian = Utils.castView(view, R.id.tv_type_buxian, "field 'tvTypeBuxian'", TextView.class);
        viewTypeBuxian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClickViewed'");
        target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // etContent gets no listener here; only views passed to setOnClickListener in this
        // constructor react to taps through it.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClickViewed'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        viewPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_pic, "field 'ivDelPic' and method 'onClickViewed'");
        target.ivDelPic = Utils.castView(view, R.id.iv_delete_pic, "field 'ivDelPic'", ImageView.class);
        viewDelPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_voice, "field 'ivDelVoice' and method 'onClickViewed'");
        target.ivDelVoice = Utils.castView(view, R.id.iv_delete_voice, "field 'ivDelVoice'", ImageView.class);
        viewDelVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // rlVoice, tvVoiceDesc and tvCount are display-only bindings with no click handler.
        target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        target.tvVoiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tvVoiceDesc'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // This description names only the method, because no activity field receives ll_gift.
        // viewGift is the sole stored reference to it.
        view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onClickViewed'");
        viewGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The id iv_voice is bound only as a click source. It is not the same view as ivDelVoice,
        // which is bound to iv_delete_voice.
        view = Utils.findRequiredView(source, R.id.iv_voice, "method 'onClickViewed'");
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // tv_submit is bound only for clicks; the activity receives it only as the v argument of
        // onClickViewed.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickViewed'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    /**
     * Clears the seventeen activity fields and the thirteen listeners. It must be called at most
     * once per binding.
     */
    @Override
    public void unbind() {
        ConfessionRewardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the field clearing, so a second call throws at the check above instead of
        // running setOnClickListener on fields that are already null.
        this.target = null;

        target.tvGiftName = null;
        target.tvGiftGold = null;
        target.ivGift = null;
        target.tvMale = null;
        target.tvFemale = null;
        target.tvSexBuxian = null;
        target.tvTypeVoice = null;
        target.tvTypeTxt = null;
        target.tvTypeBuxian = null;
        target.tvContact = null;
        target.etContent = null;
        target.ivPic = null;
        target.ivDelPic = null;
        target.ivDelVoice = null;
        target.rlVoice = null;
        target.tvVoiceDesc = null;
        target.tvCount = null;

        // Removing the listeners drops the anonymous classes that captured target. Without this
        // the views could keep the activity reachable after unbind.
        viewMale.setOnClickListener(null);
        viewMale = null;
        viewFemale.setOnClickListener(null);
        viewFemale = null;
        viewSexBuxian.setOnClickListener(null);
        viewSexBuxian = null;
        viewTypeVoice.setOnClickListener(null);
        viewTypeVoice = null;
        viewTypeTxt.setOnClickListener(null);
        viewTypeTxt = null;
        viewTypeBuxian.setOnClickListener(null);
        viewTypeBuxian = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewPic.setOnClickListener(null);
        viewPic = null;
        viewDelPic.setOnClickListener(null);
        viewDelPic = null;
        viewDelVoice.setOnClickListener(null);
        viewDelVoice = null;
        viewGift.setOnClickListener(null);
        viewGift = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}

/*
 * Connects EditPersonActivity to its layout. It looks up views by id, assigns the ones the
 * activity keeps as fields, and attaches click listeners to the clickable rows. Every listener
 * forwards the clicked view to the same target.onClickViewed, so that single method receives
 * clicks from all fourteen sources. Views that only need a listener are kept in private fields
 * here rather than on the activity, so unbind can detach their listeners. unbind must run once: it
 * nulls the activity's fields, removes each listener and drops the stored views, and a second call
 * throws.
 */
package com.elderix.project.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.project.widget.VoicePlayView;
import com.elderix.tutuyue.R;

public class EditPersonActivity_ViewBinding implements Unbinder {
    private EditPersonActivity target;

    /**
     * Each of these holds a view that got a click listener, kept so unbind can call
     * setOnClickListener(null) on it.
     */
    private View viewVoicePlay;
    private View viewVoice;
    private View viewDelete;
    private View viewHead;
    private View viewNick;
    private View viewUserId;
    private View viewPhone;
    private View viewBirth;
    private View viewShiming;
    private View viewInterest;
    private View viewJob;
    private View viewSignature;
    private View viewAddress;
    private View viewVideo;

    /**
     * target is final so the anonymous listeners can capture it.
     */
    public EditPersonActivity_ViewBinding(final EditPersonActivity target, View source) {
        this.target = target;

        View view;
        // Ten plain field bindings; each fails with its quoted description if the id is missing or
        // the view is of another type.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        target.tvShiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // This view is looked up once and used twice: its description names both the field and the
        // method, and the same view becomes the voicePlayView field and a click source.
        view = Utils.findRequiredView(source, R.id.voice_play_view, "field 'voicePlayView' and method 'onClickViewed'");
        // castView checks the view against VoicePlayView before it is stored in the field.
        target.voicePlayView = Utils.castView(view, R.id.voice_play_view, "field 'voicePlayView'", VoicePlayView.class);
        viewVoicePlay = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a double tap calls onClickViewed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // These three views are fields only and get no listener.
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
        // ll_del, like voice_play_view, is both the llDelete field and a click source.
        view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDelete' and method 'onClickViewed'");
        target.llDelete = Utils.castView(view, R.id.ll_del, "field 'llDelete'", LinearLayout.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // From here on each view is looked up only for its click listener, and the activity gets
        // no field for it.
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClickViewed'");
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onClickViewed'");
        viewNick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_userid, "method 'onClickViewed'");
        viewUserId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClickViewed'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onClickViewed'");
        viewBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shiming, "method 'onClickViewed'");
        viewShiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_interest, "method 'onClickViewed'");
        viewInterest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_job, "method 'onClickViewed'");
        viewJob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_signature, "method 'onClickViewed'");
        viewSignature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // lin_voice is stored in viewVoice, while viewVoicePlay holds the separate
        // voice_play_view.
        view = Utils.findRequiredView(source, R.id.lin_voice, "method 'onClickViewed'");
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClickViewed'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // The last of the fourteen click sources.
        view = Utils.findRequiredView(source, R.id.rl_video, "method 'onClickViewed'");
        viewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditPersonActivity target = this.target;
        // A second unbind throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means the guard above trips on any later call.
        this.target = null;

        // Nulling these lets the activity drop the views; its code must not use them after unbind.
        target.ivHead = null;
        target.tvNick = null;
        target.tvUserId = null;
        target.tvPhone = null;
        target.tvBirth = null;
        target.tvShiming = null;
        target.tvInterest = null;
        target.tvJob = null;
        target.tvSignature = null;
        target.tvAddress = null;
        target.voicePlayView = null;
        target.tvNotice = null;
        target.recyclerView = null;
        target.videoCover = null;
        target.llDelete = null;

        // Each listener is removed before the reference is dropped, so the views no longer call
        // into the detached activity.
        viewVoicePlay.setOnClickListener(null);
        viewVoicePlay = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewNick.setOnClickListener(null);
        viewNick = null;
        viewUserId.setOnClickListener(null);
        viewUserId = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewBirth.setOnClickListener(null);
        viewBirth = null;
        viewShiming.setOnClickListener(null);
        viewShiming = null;
        viewInterest.setOnClickListener(null);
        viewInterest = null;
        viewJob.setOnClickListener(null);
        viewJob = null;
        viewSignature.setOnClickListener(null);
        viewSignature = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
    }
}

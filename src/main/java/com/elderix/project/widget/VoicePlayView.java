/*
 * A voice playback control: a button whose background switches between stop and play drawables, an
 * animated image and a duration label, inflated from view_voice_play. start sets the stop
 * background and runs the image's AnimationDrawable. stop restores the play background and halts
 * the animation. setTime writes the label, and getPlayView lets callers attach click handling to
 * the button.
 */
package com.elderix.project.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.elderix.tutuyue.R;

public class VoicePlayView extends RelativeLayout {
    private AppCompatButton recordButton;
    private AppCompatImageView playAnimImage;
    private AppCompatTextView timeText;
    private AnimationDrawable animation;

    public VoicePlayView(Context context) {
        super(context);
        initView();
    }
    public VoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_voice_play, this, true);
        recordButton = inflate.findViewById(R.id.iv_record);
        playAnimImage = inflate.findViewById(R.id.iv_anim_play);
        timeText = inflate.findViewById(R.id.tv_voice_desc);
    }
    public void start() {
        // The background changes before the animation is looked up, so it is set even when no
        // animation can run.
        recordButton.setBackgroundResource(R.drawable.record_stop_bg_reward_detail_dialog);
        try {
            // A drawable that is not an AnimationDrawable throws here; the method then returns
            // with animation null, and stop skips it.
            animation = (AnimationDrawable) playAnimImage.getDrawable();
        } catch (Exception e) {
            animation = null;
            return;
        }
        animation.start();
    }
    public void stop() {
        // Safe to call before start, since animation is only stopped when start has assigned it.
        recordButton.setBackgroundResource(R.drawable.record_bg_reward_detail_dialog);
        if (animation != null) {
            animation.stop();
        }
    }
    public void setTime(String time) {
        if (timeText != null) {
           timeText.setText(time);
        }
    }
    public View getPlayView() {
        // Returns the button itself, so click listeners set on it fire on the record button.
        return recordButton;
    }
}

/*
 * Plays one user's voice clip from the intent's SoundBean through the shared AudioPlayer and lets
 * the user pause, resume and skip four seconds back or forward. initView fills the header, hides
 * the floating voice window and registers a listener whose onProgress keeps the position and
 * duration fields current. onViewClicked reads those fields to compute seek targets. onHomeClick
 * hands playback back to the floating window before finishing.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.widget.CircleImageView;

public class VoiceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_pause)
    ImageView imgPause;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    /**
     * Null when the intent lacks "SeiyuuData"; initView then stops before setting up the header or
     * the player listener.
     */
    private SoundBean sound;//语音数据
    /**
     * Last known playback position in milliseconds, from onProgress or from a seek made while
     * paused.
     */
    private int position;
    /**
     * Clip length in milliseconds as reported by onProgress; it stays 0 until the first progress
     * callback.
     */
    private int duration;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            sound = (SoundBean) intent.getSerializableExtra("SeiyuuData");
        }
        if (sound == null)
            return;
        SpanUtils.with(tvName)
                .append("\"").setForegroundColor(ColorUtils.getColor(R.color.color_7c7c7c)).setFontSize(20, true)
                .append(sound.getUser_name()).setForegroundColor(ColorUtils.getColor(R.color.title_color)).setFontSize(20, true)
                .append("\"的个人主页  ").setForegroundColor(ColorUtils.getColor(R.color.color_7c7c7c)).setFontSize(20, true).create();
        ImageLoader.loadWithPlaceholder(this, sound.getUser_pic(), imgHead, R.drawable.ic_default_head, R.drawable.ic_default_head);

        FloatVoiceWindow.getInstance().hideWindow();
        // The listener checks the bound views for null because
        // VoiceDetailActivity_ViewBinding.unbind clears them while the shared player can still
        // call back.
        AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
            @Override
            public void onComplete() {
                // When playback ends, the floating window is removed and the middle button goes
                // back to its start state.
                FloatVoiceWindow.getInstance().removeWindow(true);
                if (imgPause != null && tvPause != null) {
                    imgPause.setImageResource(R.drawable.audio_begin);
                    tvPause.setText("开始");
                }
            }

            @Override
            public void onProgress(String audioUrl, String time, int pos, int dur) {
                // position and duration are only updated while tvTime is still bound, so after
                // unbinding they keep their last values.
                if (tvTime != null) {
                    tvTime.setText(time);
                    position = pos;
                    duration = dur;
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.voice_detail;
    }

    @OnClick({R.id.frm_1, R.id.frm2, R.id.frm3, R.id.linll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linll://去个人主页
                // Type 0 opens the plain user profile; any other type opens
                // SkillUserDetailActivity with the skill ids.
                if (sound.getType() == 0)
                    CommonUtils.openUserProfile(this, sound.getUser_id());
                else {//进入技能大厅
                    Intent intent = new Intent(VoiceDetailActivity.this, SkillUserDetailActivity.class);
                    intent.putExtra("skill_id", sound.getSkill_id());//技能id
                    intent.putExtra("skill_base_id", sound.getSkill_base_id());//技能基类id
                    intent.putExtra("user_id", sound.getUser_id());//用户id
                    startActivity(intent);
                }
                break;
            case R.id.frm_1:
                // Steps back 4000 ms, clamped at 0: from position 2500, begin is -1500, so the
                // seek goes to 0.
                int begin = position - 4000;
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().seekTo(begin < 0 ? 0 : begin);
                } else {
                    AudioPlayer.getInstance().seekTo(begin < 0 ? 0 : begin);
                    position = begin < 0 ? 0 : begin;
                    tvTime.setText(formatTime((begin < 0 ? 0 : begin) / 1000));
                }
                break;
            case R.id.frm2://暂停 开始
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().pauseAudio();
                    imgPause.setImageResource(R.drawable.audio_begin);
                    tvPause.setText("开始");
                } else {
                    // A prepared clip resumes from where it paused; otherwise setting the URL
                    // loads it. Either way the button switches to its pause state.
                    if (AudioPlayer.getInstance().isPrepared()) {
                        AudioPlayer.getInstance().playAudio();
                    } else {
                        AudioPlayer.getInstance().setAudioUrl(sound.getUser_sound());
                    }
                    imgPause.setImageResource(R.drawable.audio_pause);
                    tvPause.setText("暂停");
                }
                break;
            case R.id.frm3:
                // Steps forward 4000 ms, clamped at duration: with position 58000 and duration
                // 60000, end is 62000, so the seek goes to 60000 and the label shows "01:00".
                int end = position + 4000;
                if (AudioPlayer.getInstance().isPlaying()) {
                    if (end >= duration) {
                        AudioPlayer.getInstance().seekTo(duration);
                    } else {
                        AudioPlayer.getInstance().seekTo(end);
                    }
                } else {
                    if (end >= duration) {
                        position = duration;
                        AudioPlayer.getInstance().seekTo(duration);
                        tvTime.setText(formatTime(duration / 1000));
                    } else {
                        position = end;
                        AudioPlayer.getInstance().seekTo(end);
                        tvTime.setText(formatTime(end / 1000));
                    }
                }
                break;
        }
    }

    @Override
    public void onHomeClick() {
        // isShowing is checked after showWindow, so the player is cleared only when the floating
        // window could not take over playback.
        FloatVoiceWindow.getInstance().showWindow();
        if (!FloatVoiceWindow.getInstance().isShowing()) {
            AudioPlayer.getInstance().clear();
        }
        finish();
        super.onHomeClick();
    }

    /**
     * Formats whole seconds as mm:ss with two-digit padding: 75 gives "01:15", 7 gives "00:07".
     * Minutes are not capped, so 6000 gives "100:00".
     */
    private String formatTime(int time) {
        String result;
        if (time >= 60) {
            int minute = time / 60;
            int second = time % 60;
            result = (minute < 10 ? "0" + minute : "" + minute) + (second < 10 ? ":0" + second : ":" + second);
        } else {
            result = time < 10 ? "00:0" + time : "00:" + time;
        }
        return result;
    }
}

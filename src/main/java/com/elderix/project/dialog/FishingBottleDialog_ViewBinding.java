/*
 * Connects FishingBottleDialog's annotated view fields and its click handler to the inflated
 * layout, and undoes both. The constructor looks up each view by id and fails at once if one is
 * missing or of the wrong type. For the six clickable views it installs a debouncing listener that
 * forwards to onClickViewed. unbind nulls the dialog's fields and detaches those listeners, and it
 * may run only once per binding.
 */
package com.elderix.project.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.project.widget.LongClickButton;
import com.elderix.project.widget.TimeImageView;
import com.elderix.project.widget.VoiceBottlePlayView;
import com.elderix.tutuyue.R;

public class FishingBottleDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws.
   */
  private FishingBottleDialog target;

  /**
   * This and the following view fields are kept only so unbind can detach their click listeners
   * after the dialog's own fields are nulled.
   */
  private View viewIvRight;

  private View viewIvHuatong;

  private View viewIvRecordCancel;

  private View viewVp;

  private View viewVoicePlayView;

  private View viewIvLeft;

  /**
   * ButterKnife.bind(this, view) in the dialog creates this object, with the inflated root as
   * source.
   */
  public FishingBottleDialog_ViewBinding(FishingBottleDialog target, View source) {
    this.target = target;

    // The quoted description goes into the exception thrown when the id is missing or the view has
    // the wrong type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivSex'", ImageView.class);
    target.ivUserLev = Utils.findRequiredViewAsType(source, R.id.iv_user_lev, "field 'ivUserLev'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'etContent'", EditText.class);
    View view;
    // The view is looked up and cast in two steps so that the uncast view can be kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClickViewed'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // The debouncing listener drops repeat clicks that come before it re-enables on a later
    // main-thread pass, so a double tap runs onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huatong, "field 'ivHuatong' and method 'onClickViewed'");
    target.ivHuatong = Utils.castView(view, R.id.iv_huatong, "field 'ivHuatong'", ImageView.class);
    viewIvHuatong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp, "field 'voicePlayView' and method 'onClickViewed'");
    target.voicePlayView = Utils.castView(view, R.id.vp, "field 'voicePlayView'", VoiceBottlePlayView.class);
    viewVp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    // btnRecord and timeView get no click binding here; their listeners are set in bindData.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", LongClickButton.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TimeImageView.class);
    view = Utils.findRequiredView(source, R.id.voice_play_view, "field 'voiceView' and method 'onClickViewed'");
    target.voiceView = Utils.castView(view, R.id.voice_play_view, "field 'voiceView'", VoiceBottlePlayView.class);
    viewVoicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    // rlVoice is bound for visibility only; clicks inside it reach onClickViewed through
    // ivRecordCancle and voiceView.
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_record_cancel, "field 'ivRecordCancle' and method 'onClickViewed'");
    target.ivRecordCancle = Utils.castView(view, R.id.iv_record_cancel, "field 'ivRecordCancle'", ImageView.class);
    viewIvRecordCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClickViewed'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  /**
   * The target is cleared first, so any later call hits the null check and throws.
   */
  @Override
  public void unbind() {
    FishingBottleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the dialog must not touch its views after this runs.
    target.ivHead = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivUserLev = null;
    target.ivCharmLev = null;
    target.ivTreasureLev = null;
    target.tvContent = null;
    target.etContent = null;
    target.ivRight = null;
    target.ivHuatong = null;
    target.voicePlayView = null;
    target.btnRecord = null;
    target.timeView = null;
    target.voiceView = null;
    target.rlVoice = null;
    target.ivRecordCancle = null;
    target.ivLeft = null;

    // Removes each forwarding listener so a stray click cannot call onClickViewed on the unbound
    // dialog.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvHuatong.setOnClickListener(null);
    viewIvHuatong = null;
    viewVp.setOnClickListener(null);
    viewVp = null;
    viewVoicePlayView.setOnClickListener(null);
    viewVoicePlayView = null;
    viewIvRecordCancel.setOnClickListener(null);
    viewIvRecordCancel = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}

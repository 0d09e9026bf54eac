/*
 * Wires VoiceSettingActivity to its layout. The constructor looks up each view by id in the given
 * root and stores it in the activity's field. For ten of those views it also installs a click
 * listener that forwards to target.onClickViewed, so that one handler serves all ten and must tell
 * them apart by the clicked view. unbind undoes this work by clearing the activity's fields and
 * detaching the ten listeners through references this object keeps. The constructor runs before
 * unbind, and unbind works only once, because a second call finds target already null and throws.
 */
package com.elderix.project.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class VoiceSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which also marks this binding as already cleared.
   */
  private VoiceSettingActivity target;

  /**
   * Each viewXxx field holds the raw view that received a listener, so unbind can detach it after
   * it has already nulled the activity's fields.
   */
  private View viewTvDay;

  private View viewTvWeek;

  private View viewTvMonth;

  private View viewTvSoundPrice;

  private View viewIvCover;

  private View viewLinVoice;

  /**
   * The ll_sign, ll_voice_sign, iv_tip and ll_fee views have no activity field, so these
   * references are unbind's only handle on them.
   */
  private View viewLlSign;

  private View viewLlVoiceSign;

  private View viewIvTip;

  private View viewLlFee;

  public VoiceSettingActivity_ViewBinding(final VoiceSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root has no view with this id and puts the description string
    // in its message. castView then checks the view against TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClickViewed'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewTvDay = view;
    // ButterKnife's debouncing listener drops a click that arrives before the reset posted after
    // the previous click has run, so a fast double tap reaches onClickViewed once. That reset is
    // shared by every such listener, so taps on two different views in that window also collapse
    // to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClickViewed'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    viewTvWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClickViewed'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // These are display-only views, bound to fields by id and type, with no listener and so no
    // kept reference.
    target.tvAcceptTimes = Utils.findRequiredViewAsType(source, R.id.tv_accept_times, "field 'tvAcceptTimes'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.tvZuanshiTotal = Utils.findRequiredViewAsType(source, R.id.tv_zuanshi_total, "field 'tvZuanshiTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sound_price, "field 'tvSoundPrice' and method 'onClickViewed'");
    target.tvSoundPrice = Utils.castView(view, R.id.tv_sound_price, "field 'tvSoundPrice'", TextView.class);
    viewTvSoundPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // Both switches are bound by type only, and this binding sets no listener on either.
    target.switchNotDisturb = Utils.findRequiredViewAsType(source, R.id.switch_not_disturb, "field 'switchNotDisturb'", Switch.class);
    target.switchMatchGrab = Utils.findRequiredViewAsType(source, R.id.switch_match_grab, "field 'switchMatchGrab'", Switch.class);
    target.tvConnectivity = Utils.findRequiredViewAsType(source, R.id.tv_connectivity, "field 'tvConnectivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickViewed'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewIvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    // The field is typed RelativeLayout, so the layout's view with this id must be a
    // RelativeLayout or castView throws.
    view = Utils.findRequiredView(source, R.id.lin_voice, "field 'lin_voice' and method 'onClickViewed'");
    target.lin_voice = Utils.castView(view, R.id.lin_voice, "field 'lin_voice'", RelativeLayout.class);
    viewLinVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tv_voice_desc = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tv_voice_desc'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // From here on the description names only the method, because these views get a click listener
    // but are never stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onClickViewed'");
    viewLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_sign, "method 'onClickViewed'");
    viewLlVoiceSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onClickViewed'");
    viewIvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fee, "method 'onClickViewed'");
    viewLlFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and nulled before the clearing, so a repeated unbind hits the
    // exception instead of clearing twice.
    VoiceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvAcceptTimes = null;
    target.tvCallTime = null;
    target.tvZuanshiTotal = null;
    target.tvSoundPrice = null;
    target.switchNotDisturb = null;
    target.switchMatchGrab = null;
    target.tvConnectivity = null;
    target.ivCover = null;
    target.tvSign = null;
    target.tvVoice = null;
    target.lin_voice = null;
    target.tv_voice_desc = null;
    target.tvStatus = null;

    // Listeners are removed through the kept views, which drops the anonymous listeners, and each
    // of those holds the activity.
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
    viewTvWeek.setOnClickListener(null);
    viewTvWeek = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewTvSoundPrice.setOnClickListener(null);
    viewTvSoundPrice = null;
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewLinVoice.setOnClickListener(null);
    viewLinVoice = null;
    viewLlSign.setOnClickListener(null);
    viewLlSign = null;
    viewLlVoiceSign.setOnClickListener(null);
    viewLlVoiceSign = null;
    viewIvTip.setOnClickListener(null);
    viewIvTip = null;
    viewLlFee.setOnClickListener(null);
    viewLlFee = null;
  }
}

/*
 * Binds BeVoiceActorActivity's fields and clicks to a layout. The constructor looks up each
 * required view by id, stores nine of them in the activity's fields, and gives eight views a
 * debouncing listener that forwards to onClickViewed. Five of those eight have no field and are
 * looked up only for their click. Each clicked view is also kept in this class, because unbind
 * needs it to detach the listener after clearing the activity's fields.
 */
package com.elderix.project.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class BeVoiceActorActivity_ViewBinding implements Unbinder {
  private BeVoiceActorActivity target;

  /**
   * Views that hold a click listener, kept so unbind can remove it; lin_voice is stored as
   * voiceView and ll_voice_sign as voiceSignView.
   */
  private View coverView;
  private View voiceView;
  private View qrCodeView;
  private View voiceSignView;
  private View timbreView;
  private View areaView;
  private View submitView;
  private View signView;

  public BeVoiceActorActivity_ViewBinding(final BeVoiceActorActivity target, View source) {
    this.target = target;

    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'mEtPrice'", EditText.class);
    target.tvTimbre = Utils.findRequiredViewAsType(source, R.id.tv_timbre, "field 'tvTimbre'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);


    View view;
    // Where a view is both a field and a click target, findRequiredView and castView share one
    // lookup. The description string names both uses for the error raised when the id is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_cover,
            "field 'ivCover' and method 'onClickViewed'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    coverView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one is handled,
    // so a quick double tap reaches onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });

    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tv_voice_desc = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tv_voice_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_voice,
            "field 'lin_voice' and method 'onClickViewed'");
    target.lin_voice = Utils.castView(view, R.id.lin_voice, "field 'lin_voice'", RelativeLayout.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_qrcode,
            "field 'ivQRCode' and method 'onClickViewed'");
    target.ivQRCode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQRCode'", ImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_voice_sign, "method 'onClickViewed'");
    voiceSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll__timbre, "method 'onClickViewed'");
    timbreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClickViewed'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickViewed'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onClickViewed'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  /**
   * Can run only once: target is nulled first, so a second call throws.
   */
  @Override
  public void unbind() {
    BeVoiceActorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrice = null;
    target.tvTimbre = null;
    target.tvArea = null;
    target.tvVoice = null;
    target.ivCover = null;
    target.tvSign = null;
    target.tv_voice_desc = null;
    target.lin_voice = null;
    target.ivQRCode = null;

    // Listeners are removed so the retained views no longer call into the activity, and then the
    // references are dropped.
    coverView.setOnClickListener(null);
    coverView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    voiceSignView.setOnClickListener(null);
    voiceSignView = null;
    timbreView.setOnClickListener(null);
    timbreView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}

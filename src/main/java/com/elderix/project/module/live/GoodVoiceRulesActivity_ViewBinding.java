/*
 * Binds GoodVoiceRulesActivity to its layout by storing its two image views in the activity's
 * fields. Clicks on the back button and the two tabs go to onClickViewed, and each clicked view is
 * kept so that unbind can detach its listener and clear the fields, once.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class GoodVoiceRulesActivity_ViewBinding implements Unbinder {
  private GoodVoiceRulesActivity target;

  private View ivBackActiveView;

  private View tv1View;

  private View tv2View;

  public GoodVoiceRulesActivity_ViewBinding(GoodVoiceRulesActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view is not an ImageView, and the message
    // names the field.
    target.ivRules = Utils.findRequiredViewAsType(source, R.id.iv_bangdan, "field 'ivRules'", ImageView.class);
    target.ivActBg = Utils.findRequiredViewAsType(source, R.id.iv_act_bg, "field 'ivActBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_active, "method 'onClickViewed'");
    ivBackActiveView = view;
    // Each debounced listener passes the clicked view on, so onClickViewed can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClickViewed'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClickViewed'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw rather than repeat the cleanup.
    GoodVoiceRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRules = null;
    target.ivActBg = null;

    ivBackActiveView.setOnClickListener(null);
    ivBackActiveView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}

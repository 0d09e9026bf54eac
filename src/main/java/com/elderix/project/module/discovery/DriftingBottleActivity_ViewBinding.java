/*
 * Binds DriftingBottleActivity's views and clicks. The constructor looks up the two count labels
 * and the animation view, and it fails if a required id is missing from the layout. It routes the
 * throw and fish taps through debounced listeners to onClickViewed. The two tap views are kept so
 * that unbind can detach their listeners and null the bound fields; unbind may run only once and
 * throws on a second call.
 */
package com.elderix.project.module.discovery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.elderix.tutuyue.R;

public class DriftingBottleActivity_ViewBinding implements Unbinder {
  private DriftingBottleActivity target;

  private View viewLlReng;

  private View viewLlLao;

  public DriftingBottleActivity_ViewBinding(final DriftingBottleActivity target, View source) {
    this.target = target;

    View view;
    target.tvRengCount = Utils.findRequiredViewAsType(source, R.id.tv_reng_count, "field 'tvRengCount'", TextView.class);
    target.tvLaoCount = Utils.findRequiredViewAsType(source, R.id.tv_lao_count, "field 'tvLaoCount'", TextView.class);
    target.svgaGiftAnimView = Utils.findRequiredViewAsType(source, R.id.svgaImg2, "field 'svgaGiftAnimView'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reng, "method 'onClickViewed'");
    viewLlReng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lao, "method 'onClickViewed'");
    viewLlLao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    DriftingBottleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRengCount = null;
    target.tvLaoCount = null;
    target.svgaGiftAnimView = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    viewLlReng.setOnClickListener(null);
    viewLlReng = null;
    viewLlLao.setOnClickListener(null);
    viewLlLao = null;
  }
}

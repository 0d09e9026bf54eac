/*
 * Connects VoiceDetailActivity's fields and click handler to its inflated layout. The constructor
 * looks up every required view, assigns the five display views to the activity's fields, and
 * attaches debouncing click listeners to four clickable views. Each listener forwards to
 * onViewClicked. It also keeps those four views so that unbind can detach their listeners and
 * clear the activity's references.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.CircleImageView;

public class VoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the binding as spent.
   */
  private VoiceDetailActivity target;

  private View frm1View;

  private View frm2View;

  private View frm3View;

  private View linllView;

  public VoiceDetailActivity_ViewBinding(final VoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or has another type; the string names the field in
    // that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgPause = Utils.findRequiredViewAsType(source, R.id.img_pause, "field 'imgPause'", ImageView.class);
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.frm_1, "method 'onViewClicked'");
    frm1View = view;
    // The debouncing listener is meant to stop rapid repeated taps from reaching onViewClicked;
    // every listener forwards the tapped view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frm2, "method 'onViewClicked'");
    frm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frm3, "method 'onViewClicked'");
    frm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linll, "method 'onViewClicked'");
    linllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceDetailActivity target = this.target;
    // A second unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the activity's player callbacks check its views for null.
    target.tvTime = null;
    target.imgPause = null;
    target.tvPause = null;
    target.tvName = null;
    target.imgHead = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // classes.
    frm1View.setOnClickListener(null);
    frm1View = null;
    frm2View.setOnClickListener(null);
    frm2View = null;
    frm3View.setOnClickListener(null);
    frm3View = null;
    linllView.setOnClickListener(null);
    linllView = null;
  }
}

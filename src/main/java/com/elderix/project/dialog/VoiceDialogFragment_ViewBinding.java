/*
 * Binds the dialog's views into VoiceDialogFragment fields and routes clicks on retry, begin, save
 * and close to onClickViewed through debounced listeners. The constructor does all lookups once.
 * unbind clears the fields and listeners and can run only once.
 */
package com.elderix.project.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class VoiceDialogFragment_ViewBinding implements Unbinder {
  private VoiceDialogFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewRetry;

  private View viewBegin;

  private View viewSave;

  private View viewClose;

  public VoiceDialogFragment_ViewBinding(final VoiceDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // the layout and these fields must stay in step.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onClickViewed'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onClickViewed'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    viewBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickViewed'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The close icon has a click handler but no field, so unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickViewed'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceDialogFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTimeDesc = null;
    target.tvRetry = null;
    target.tvBegin = null;
    target.tvSave = null;

    // Removing the listeners drops the references the anonymous listeners hold to the target.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewBegin.setOnClickListener(null);
    viewBegin = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}

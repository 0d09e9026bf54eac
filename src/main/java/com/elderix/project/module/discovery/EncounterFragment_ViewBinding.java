/*
 * Binds the encounter layout to EncounterFragment: it sets recyclerView and routes taps on the
 * dislike and like buttons to onClickViewed through debouncing listeners. unbind clears the field
 * and both listeners and may run only once.
 */
package com.elderix.project.module.discovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class EncounterFragment_ViewBinding implements Unbinder {
  private EncounterFragment target;

  /**
   * Kept so that unbind can detach this button's listener.
   */
  private View dislikeView;

  private View likeView;

  public EncounterFragment_ViewBinding(final EncounterFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_dislike, "method 'onClickViewed'");
    dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onClickViewed'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EncounterFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    dislikeView.setOnClickListener(null);
    dislikeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}

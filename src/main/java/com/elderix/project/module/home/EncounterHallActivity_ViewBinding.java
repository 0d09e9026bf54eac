/*
 * Connects EncounterHallActivity to its layout. The constructor looks up the required recycler
 * view and the like and dislike buttons inside source, and sends both buttons' clicks to
 * onClickViewed through debouncing listeners. unbind detaches the listeners, clears the references
 * and throws if the bindings were already cleared.
 */
package com.elderix.project.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class EncounterHallActivity_ViewBinding implements Unbinder {
  private EncounterHallActivity target;

  /**
   * Kept so unbind can remove the click listener from this button.
   */
  private View dislikeView;

  private View likeView;

  public EncounterHallActivity_ViewBinding(final EncounterHallActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_dislike, "method 'onClickViewed'");
    dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onClickViewed'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    EncounterHallActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    dislikeView.setOnClickListener(null);
    dislikeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}

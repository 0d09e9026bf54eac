/*
 * Connects a ForbiddenFragment to its views. The constructor finds the required RecyclerView and
 * back icon inside the source view and keeps the fragment. Back-icon clicks are debounced and sent
 * to onViewClicked. unbind undoes this exactly once: it clears the field and the click listener so
 * the fragment stops holding those views.
 */
package com.elderix.project.module.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ForbiddenFragment_ViewBinding implements Unbinder {
  private ForbiddenFragment target;

  private View viewIvBack;

  public ForbiddenFragment_ViewBinding(final ForbiddenFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForbiddenFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

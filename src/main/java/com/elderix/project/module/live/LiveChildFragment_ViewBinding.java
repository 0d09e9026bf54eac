/*
 * Binds the fragment's two view fields. The constructor looks up the recycler view and the refresh
 * layout by id as required views of the given types, and assigns them to the target. unbind nulls
 * both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.elderix.project.module.live;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveChildFragment_ViewBinding implements Unbinder {
  private LiveChildFragment target;

  @UiThread
  public LiveChildFragment_ViewBinding(LiveChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}

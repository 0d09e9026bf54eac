/*
 * Attaches a debounced click listener to the logout button that forwards to
 * LogoutActivity.onClickViewed, and removes it on unbind. The debouncing listener collapses rapid
 * repeated taps, so the confirm dialog is not opened twice.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  private View logoutView;

  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClickViewed'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check on target makes a second unbind throw; the button reference is then cleared
    // so it no longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}

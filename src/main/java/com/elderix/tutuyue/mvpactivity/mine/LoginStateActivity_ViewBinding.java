/*
 * Binds LoginStateActivity's title bar and list by resource id and clears both on unbind. A lookup
 * fails at bind time if its view is missing or of the wrong type. unbind nulls the held target
 * first, so a second call throws.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class LoginStateActivity_ViewBinding implements Unbinder {
  private LoginStateActivity target;

  public LoginStateActivity_ViewBinding(LoginStateActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", ActivityTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoginStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
  }
}

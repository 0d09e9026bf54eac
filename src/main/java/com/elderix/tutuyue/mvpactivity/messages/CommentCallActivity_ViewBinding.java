/*
 * Looks up six views of the call rating screen by id into CommentCallActivity's fields and sends
 * debounced taps on the commit button to onViewClicked(). unbind() clears those fields and the
 * button listener, and a second call throws IllegalStateException.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.StarBar;

public class CommentCallActivity_ViewBinding implements Unbinder {
  private CommentCallActivity target;

  /**
   * The commit button has no field in the activity, so this reference is the only way unbind() can
   * reach it.
   */
  private View commitButtonView;

  public CommentCallActivity_ViewBinding(final CommentCallActivity target, View source) {
    this.target = target;

    View view;
    target.imgHeadUrl = Utils.findRequiredViewAsType(source, R.id.img_head_url, "field 'imgHeadUrl'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarBar.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentCallActivity target = this.target;
    // The check fails once this.target has been cleared, so only the first unbind() call gets
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadUrl = null;
    target.tvNickName = null;
    target.linTop = null;
    target.star = null;
    target.tvLike = null;
    target.mRecyclerView = null;

    // Removing the listener releases the reference to the target that the listener holds.
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}

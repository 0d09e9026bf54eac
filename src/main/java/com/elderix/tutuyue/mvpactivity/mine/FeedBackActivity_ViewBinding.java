/*
 * Connects FeedBackActivity's two EditText fields and the tv_chat click handler to the layout in
 * source, and undoes this in unbind. A lookup fails with the quoted description if an id is
 * missing, and unbind throws on a second call.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so that unbind can remove the click listener from the chat view.
   */
  private View chatView;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mEtAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClickViewed'");
    chatView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClickViewed runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mEtAccount = null;

    chatView.setOnClickListener(null);
    chatView = null;
  }
}

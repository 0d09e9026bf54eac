/*
 * Connects EditInviteActivity's mEtPhone to the edit_phone view and sends tv_register clicks
 * through a debouncing listener to onClickViewed. unbind clears the field, detaches the listener
 * and drops the target.
 */
package com.elderix.project.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class EditInviteActivity_ViewBinding implements Unbinder {
  private EditInviteActivity target;

  /**
   * The register view is kept only so that unbind can detach its listener.
   */
  private View registerView;

  public EditInviteActivity_ViewBinding(final EditInviteActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickViewed'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditInviteActivity target = this.target;
    // The target is set to null right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;

    registerView.setOnClickListener(null);
    registerView = null;
  }
}

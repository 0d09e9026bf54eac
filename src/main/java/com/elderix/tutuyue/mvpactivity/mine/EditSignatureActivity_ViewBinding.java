/*
 * Points EditSignatureActivity's signature field at the required edit_sign view under a source
 * view, and sets it back to null on unbind. Calling unbind twice throws IllegalStateException.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class EditSignatureActivity_ViewBinding implements Unbinder {
  private EditSignatureActivity activity;

  public EditSignatureActivity_ViewBinding(EditSignatureActivity activity, View source) {
    this.activity = activity;

    activity.mEtSign = Utils.findRequiredViewAsType(source, R.id.edit_sign, "field 'mEtSign'", EditText.class);
  }

  @Override
  public void unbind() {
    EditSignatureActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mEtSign = null;
  }
}

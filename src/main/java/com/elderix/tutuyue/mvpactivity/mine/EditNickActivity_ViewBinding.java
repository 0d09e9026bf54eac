/*
 * Points EditNickActivity's nickname field at the required edit_nick view under a source view, and
 * sets it back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class EditNickActivity_ViewBinding implements Unbinder {
  private EditNickActivity activity;

  public EditNickActivity_ViewBinding(EditNickActivity activity, View source) {
    this.activity = activity;

    activity.mEtNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'mEtNick'", EditText.class);
  }

  @Override
  public void unbind() {
    EditNickActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mEtNick = null;
  }
}

/*
 * Points EditTalkPriceActivity's title and two price fields at required views under a source view,
 * looked up by feed_title, edit_price and edit_price_voice. unbind sets all three back to null and
 * may run only once; a second call throws IllegalStateException because the activity reference is
 * already gone.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class EditTalkPriceActivity_ViewBinding implements Unbinder {
  private EditTalkPriceActivity activity;

  public EditTalkPriceActivity_ViewBinding(EditTalkPriceActivity activity, View source) {
    this.activity = activity;

    activity.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", ActivityTitle.class);
    activity.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    activity.mEtPriceVoice = Utils.findRequiredViewAsType(source, R.id.edit_price_voice, "field 'mEtPriceVoice'", EditText.class);
  }

  @Override
  public void unbind() {
    EditTalkPriceActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.title = null;
    target.editPrice = null;
    target.mEtPriceVoice = null;
  }
}

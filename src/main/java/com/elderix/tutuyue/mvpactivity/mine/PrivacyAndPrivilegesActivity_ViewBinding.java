/*
 * Binds the eight Switch fields of PrivacyAndPrivilegesActivity to the views switch1 through
 * switch8 in a source view, and clears them on unbind. No listeners are attached here, because the
 * activity registers its own change listeners. unbind may run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class PrivacyAndPrivilegesActivity_ViewBinding implements Unbinder {
  private PrivacyAndPrivilegesActivity target;

  public PrivacyAndPrivilegesActivity_ViewBinding(PrivacyAndPrivilegesActivity target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field if its id is absent or the view is not a
    // Switch.
    target.mSwitch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'mSwitch1'", Switch.class);
    target.mSwitch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'mSwitch2'", Switch.class);
    target.mSwitch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'mSwitch3'", Switch.class);
    target.mSwitch4 = Utils.findRequiredViewAsType(source, R.id.switch4, "field 'mSwitch4'", Switch.class);
    target.mSwitch5 = Utils.findRequiredViewAsType(source, R.id.switch5, "field 'mSwitch5'", Switch.class);
    target.mSwitch6 = Utils.findRequiredViewAsType(source, R.id.switch6, "field 'mSwitch6'", Switch.class);
    target.mSwitch7 = Utils.findRequiredViewAsType(source, R.id.switch7, "field 'mSwitch7'", Switch.class);
    target.mSwitch8 = Utils.findRequiredViewAsType(source, R.id.switch8, "field 'mSwitch8'", Switch.class);
  }

  @Override
  public void unbind() {
    PrivacyAndPrivilegesActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch1 = null;
    target.mSwitch2 = null;
    target.mSwitch3 = null;
    target.mSwitch4 = null;
    target.mSwitch5 = null;
    target.mSwitch6 = null;
    target.mSwitch7 = null;
    target.mSwitch8 = null;
  }
}

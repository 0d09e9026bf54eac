/*
 * Binds RandomActivity's annotated view fields to views looked up in a source view, and clears
 * them on unbind. The constructor requires each id to exist, and requires the seven image fields
 * to be ImageViews. unbind can run only once per binding.
 */
package com.elderix.project;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class RandomActivity_ViewBinding implements Unbinder {
  private RandomActivity target;

  public RandomActivity_ViewBinding(RandomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, naming
    // the field in its message.
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", ImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", ImageView.class);
    target.ivHead4 = Utils.findRequiredViewAsType(source, R.id.iv_head4, "field 'ivHead4'", ImageView.class);
    target.ivHead5 = Utils.findRequiredViewAsType(source, R.id.iv_head5, "field 'ivHead5'", ImageView.class);
    target.ivHead6 = Utils.findRequiredViewAsType(source, R.id.iv_head6, "field 'ivHead6'", ImageView.class);
    target.ivHeadMain = Utils.findRequiredViewAsType(source, R.id.iv_head_main, "field 'ivHeadMain'", ImageView.class);
    target.layView = Utils.findRequiredView(source, R.id.view, "field 'layView'");
    target.circle = Utils.findRequiredView(source, R.id.circle, "field 'circle'");
  }

  @Override
  public void unbind() {
    RandomActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and every bound field drops this binding's references to the activity and
    // its views.
    this.target = null;

    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.ivHead4 = null;
    target.ivHead5 = null;
    target.ivHead6 = null;
    target.ivHeadMain = null;
    target.layView = null;
    target.circle = null;
  }
}

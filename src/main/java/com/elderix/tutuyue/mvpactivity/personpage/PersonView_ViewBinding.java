/*
 * Connects PersonView's nine view fields to the views with matching ids in source, and unbind
 * clears them all. The constructor must run before unbind, and unbind may run only once.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.R;

public class PersonView_ViewBinding implements Unbinder {
  private PersonView target;

  public PersonView_ViewBinding(PersonView target, View source) {
    this.target = target;

    // Each field is looked up as a required view of the stated type. A layout missing one of these
    // ids fails during construction with a message naming the field, before the later fields are
    // set.
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
    target.giftRecycleView = Utils.findRequiredViewAsType(source, R.id.gift_recycle_view, "field 'giftRecycleView'", RecyclerView.class);
    target.decorationRecycleView = Utils.findRequiredViewAsType(source, R.id.decoration_recycle_view, "field 'decorationRecycleView'", RecyclerView.class);
    target.tvOrderLv = Utils.findRequiredViewAsType(source, R.id.tv_order_lv, "field 'tvOrderLv'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvHobbit = Utils.findRequiredViewAsType(source, R.id.tv_hobbit, "field 'tvHobbit'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonView target = this.target;
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of nulling the same fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the PersonView no longer holds references to any of the nine views.
    target.flexBox = null;
    target.giftRecycleView = null;
    target.decorationRecycleView = null;
    target.tvOrderLv = null;
    target.tvState = null;
    target.tvStar = null;
    target.tvWork = null;
    target.tvHobbit = null;
    target.tvSign = null;
  }
}

/*
 * Binds the three views of CityPickerActivity by id at construction, failing if any is missing,
 * and clears them again in unbind.
 */
package com.elderix.tutuyue.city;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.city.view.SideLetterBar;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mListView'", ListView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'mOverlay'", TextView.class);
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second unbind throws because the first clears target; after the first, the activity's view
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLetterBar = null;
    target.mOverlay = null;
  }
}

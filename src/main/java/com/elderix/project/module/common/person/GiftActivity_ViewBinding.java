/*
 * Finds the five views GiftActivity needs by id and assigns them to its fields, failing if any is
 * missing from the layout. unbind nulls them all and throws if called a second time.
 */
package com.elderix.project.module.common.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class GiftActivity_ViewBinding implements Unbinder {
  private GiftActivity target;

  public GiftActivity_ViewBinding(GiftActivity target, View source) {
    // Kept so unbind can clear the fields later and detect a repeated unbind.
    this.target = target;

    target.detailToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_person, "field 'detailToolbar'", Toolbar.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails at the check above.
    this.target = null;

    target.detailToolbar = null;
    target.tvNick = null;
    target.ivHead = null;
    target.tvGiftCount = null;
    target.recyclerView = null;
  }
}

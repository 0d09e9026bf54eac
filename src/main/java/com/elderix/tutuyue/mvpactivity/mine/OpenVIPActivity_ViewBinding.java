/*
 * Butter Knife binding for OpenVIPActivity: the constructor fills the title, picture and date
 * fields from the source view and sends taps on the confirm button to onClickViewed. Unbind
 * reverses both steps and may run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class OpenVIPActivity_ViewBinding implements Unbinder {
  private OpenVIPActivity target;

  private View viewSure;

  public OpenVIPActivity_ViewBinding(final OpenVIPActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'mTitle'", ActivityTitle.class);
    target.ivVipPic = Utils.findRequiredViewAsType(source, R.id.iv_vip_pic, "field 'ivVipPic'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // The button is kept in viewSure so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickViewed'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivVipPic = null;
    target.tvDay = null;

    // Clearing the listener stops a late tap from calling onClickViewed on an activity whose
    // fields are already null.
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}

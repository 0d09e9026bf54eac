/*
 * Looks up the four required views of the announcement detail screen by id into
 * GNewsDetailActivity's fields; no click listeners are set here. unbind() nulls those four fields.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class GNewsDetailActivity_ViewBinding implements Unbinder {
  private GNewsDetailActivity target;

  public GNewsDetailActivity_ViewBinding(GNewsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type.
    target.titleAttention = Utils.findRequiredViewAsType(source, R.id.title_attention, "field 'titleAttention'", ActivityTitle.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
  }

  @Override
  public void unbind() {
    GNewsDetailActivity target = this.target;
    // Clearing this.target first makes any later unbind() call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleAttention = null;
    target.tvTitle = null;
    target.imgPic = null;
    target.tvBody = null;
  }
}

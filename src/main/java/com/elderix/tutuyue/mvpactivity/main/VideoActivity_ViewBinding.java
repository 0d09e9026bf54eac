/*
 * Butter Knife binding for VideoActivity: the constructor assigns the list, the more button and
 * the praise layout to the activity's fields, and routes clicks on tv_more and tv_title_back to
 * onViewClicked. It keeps both clickable views so unbind can detach them. unbind nulls the fields
 * and throws if it is called a second time.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.VerticalRecyclerView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View tvMoreView;

  private View tvTitleBackView;

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", VerticalRecyclerView.class);
    // A missing or wrongly typed view throws IllegalStateException, so the layout must contain
    // every one of these ids.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPraiseAnim = Utils.findRequiredViewAsType(source, R.id.iv_praise_anim, "field 'ivPraiseAnim'", RelativeLayout.class);
    // The back button gets only a listener; the activity has no field for it, so tvTitleBackView
    // is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onViewClicked'");
    tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // target is copied and cleared first so that a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMore = null;
    target.ivPraiseAnim = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
  }
}

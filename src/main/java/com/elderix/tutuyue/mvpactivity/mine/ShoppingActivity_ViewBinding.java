/*
 * Binds the shopping screen's views to ShoppingActivity fields and sends clicks from seven of them
 * to the single onClickViewed handler, which tells them apart by the view passed in. The
 * constructor looks up every view once from the source root. unbind later clears the same fields
 * and listeners. It may run only once per instance, since a second call finds target already null
 * and throws.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

public class ShoppingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ShoppingActivity target;

  /**
   * Clicked views are kept only so unbind can detach their listeners; the head, frame and
   * animation views get no listener and so no field here.
   */
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View yiwenView;
  private View backView;
  private View moreView;

  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, with the description naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClickViewed'");
    // Fails at bind time if the found view is not a TextView.
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before passing
    // the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClickViewed'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClickViewed'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClickViewed'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // These three become fields only, with no click handling.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    target.svgaGiftAnimView = Utils.findRequiredViewAsType(source, R.id.svgAnim, "field 'svgaGiftAnimView'", SvgaGiftAnimView.class);
    // These views get only a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.iv_yiwen, "method 'onClickViewed'");
    yiwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClickViewed'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ivHead = null;
    target.ivFrame = null;
    target.svgaGiftAnimView = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    yiwenView.setOnClickListener(null);
    yiwenView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}

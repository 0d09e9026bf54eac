/*
 * Binds RankFragment's pager and its three period tabs by id and sends clicks on any tab to the
 * single onViewClicked handler. Each tab view is kept in its own field so unbind can remove its
 * listener after nulling the fragment's fields. The target field also acts as a guard, so unbind
 * can run only once.
 */
package com.elderix.project.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.project.widget.CustomsChildViewPager;
import com.elderix.tutuyue.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  /**
   * Kept only for unbind, which removes each tab's listener through these fields.
   */
  private View tvDayView;

  private View tvMonthView;

  private View tvYearView;

  public RankFragment_ViewBinding(final RankFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomsChildViewPager.class);
    // The same local is reused for each tab: found, cast into the fragment's field, stored, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvDay, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tvDay, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // All three tabs call onViewClicked, which tells them apart by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvYear = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the fragment.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}

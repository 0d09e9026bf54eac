/*
 * Binds the task-center screen's views from the inflated layout into TaskCenterActivity fields and
 * routes taps on five of them to the activity's onClickViewed. The constructor looks up each view
 * by id, casts it to its field type and attaches a debouncing click listener, keeping its own
 * reference to each clickable view. unbind() must be called only once: it nulls the activity's
 * view fields, removes the listeners and drops those references.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * Each of these clickable-view references is kept only so unbind() can remove its listener,
   * including for views the activity has no field for.
   */
  private View tvZuanshiView;

  private View tvPriceView;

  private View tvMoreView;

  private View ivBackView;

  private View tvRuleView;

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout,
    // and the quoted text is used in that message, so a layout change fails at bind time.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvSignDay = Utils.findRequiredViewAsType(source, R.id.rv_sign_day, "field 'rvSignDay'", RecyclerView.class);
    // The view is looked up once and used twice: cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_zuanshi, "field 'tvZuanshi' and method 'onClickViewed'");
    target.tvZuanshi = Utils.castView(view, R.id.tv_zuanshi, "field 'tvZuanshi'", TextView.class);
    tvZuanshiView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one's re-enable is posted, so rapid double taps run onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClickViewed'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    target.tvSignDesc = Utils.findRequiredViewAsType(source, R.id.tv_sign_desc, "field 'tvSignDesc'", TextView.class);
    // The field tvMore is filled from the tv_unfold id, so the field name and the layout id
    // differ.
    view = Utils.findRequiredView(source, R.id.tv_unfold, "field 'tvMore' and method 'onClickViewed'");
    target.tvMore = Utils.castView(view, R.id.tv_unfold, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.rvNovice = Utils.findRequiredViewAsType(source, R.id.rv_novice, "field 'rvNovice'", RecyclerView.class);
    target.rvDaily = Utils.findRequiredViewAsType(source, R.id.rv_daily, "field 'rvDaily'", RecyclerView.class);
    // The back and rule views get only a click listener and no activity field, so onClickViewed
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClickViewed'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second unbind() call throws here because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rvSignDay = null;
    target.tvZuanshi = null;
    target.tvPrice = null;
    target.tvSignDay = null;
    target.tvSignDesc = null;
    target.tvMore = null;
    target.rvNovice = null;
    target.rvDaily = null;

    // Removing the listeners lets the anonymous listeners, and through them the activity, be
    // released even if the views are still referenced.
    tvZuanshiView.setOnClickListener(null);
    tvZuanshiView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}

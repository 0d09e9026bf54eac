/*
 * Connects a GoodVoiceActivity to the views of its inflated layout, and later releases them. The
 * constructor looks up each view under the source by id and stores seventeen of them in the
 * activity's fields. It also wires nine clickable views to the activity's single onClickViewed
 * handler and keeps its own reference to each of those views. unbind reverses all of this: it
 * clears the activity's fields, detaches every listener and drops the kept views, and it can
 * succeed only once per binding.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class GoodVoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GoodVoiceActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * View fields below.
   */
  private View tvBtn1View;

  private View tvBtn2View;

  private View tvBtn3View;

  private View tvBtn4View;

  private View tvBtn5View;

  private View tvSybView;

  private View tvGsbView;

  private View ivActiveRuleView;

  private View ivBackView;

  /**
   * Every lookup uses a required-view helper. If the layout lacks one of these ids, or holds a
   * view of the wrong type, binding fails here with an exception quoting the description string,
   * instead of leaving a null field.
   */
  public GoodVoiceActivity_ViewBinding(GoodVoiceActivity target, View source) {
    this.target = target;

    View view;
    // tv_btn1 to tv_btn5 are both stored as TextView fields and made clickable. Each gets its own
    // listener, and every listener forwards the clicked view so onClickViewed can tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1' and method 'onClickViewed'");
    target.tvBtn1 = Utils.castView(view, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
    tvBtn1View = view;
    // The debouncing listener lets Butter Knife drop a click that arrives right after another, so
    // a quick double tap reaches onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2' and method 'onClickViewed'");
    target.tvBtn2 = Utils.castView(view, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    tvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn3, "field 'tvBtn3' and method 'onClickViewed'");
    target.tvBtn3 = Utils.castView(view, R.id.tv_btn3, "field 'tvBtn3'", TextView.class);
    tvBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn4, "field 'tvBtn4' and method 'onClickViewed'");
    target.tvBtn4 = Utils.castView(view, R.id.tv_btn4, "field 'tvBtn4'", TextView.class);
    tvBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn5, "field 'tvBtn5' and method 'onClickViewed'");
    target.tvBtn5 = Utils.castView(view, R.id.tv_btn5, "field 'tvBtn5'", TextView.class);
    tvBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // These views are only assigned to fields and get no listener, so unbind has nothing to detach
    // for them.
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.tvDate4 = Utils.findRequiredViewAsType(source, R.id.tv_date4, "field 'tvDate4'", TextView.class);
    target.tvDate5 = Utils.findRequiredViewAsType(source, R.id.tv_date5, "field 'tvDate5'", TextView.class);
    target.tvBeginDesc = Utils.findRequiredViewAsType(source, R.id.tv_begin_desc, "field 'tvBeginDesc'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.ivActBg = Utils.findRequiredViewAsType(source, R.id.iv_act_bg, "field 'ivActBg'", ImageView.class);
    target.ivActDesc = Utils.findRequiredViewAsType(source, R.id.iv_act_desc, "field 'ivActDesc'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_novice, "field 'recyclerView'", RecyclerView.class);
    target.ivBangdan = Utils.findRequiredViewAsType(source, R.id.iv_bangdan, "field 'ivBangdan'", ImageView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
    // These four views trigger onClickViewed but have no field on the activity, so the reference
    // saved next is the only one kept.
    view = Utils.findRequiredView(source, R.id.tv_syb, "method 'onClickViewed'");
    tvSybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gsb, "method 'onClickViewed'");
    tvGsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_active_rule, "method 'onClickViewed'");
    ivActiveRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else means a second call
    // sees null and throws, rather than clearing the same target twice.
    GoodVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the views even if the activity instance
    // outlives its layout.
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.tvBtn4 = null;
    target.tvBtn5 = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvDate3 = null;
    target.tvDate4 = null;
    target.tvDate5 = null;
    target.tvBeginDesc = null;
    target.tvBeginTime = null;
    target.ivActBg = null;
    target.ivActDesc = null;
    target.recyclerView = null;
    target.ivBangdan = null;
    target.tvCountDown = null;

    // Removing each listener drops the listener objects, which hold the activity captured from the
    // constructor, from the views.
    tvBtn1View.setOnClickListener(null);
    tvBtn1View = null;
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    tvBtn3View.setOnClickListener(null);
    tvBtn3View = null;
    tvBtn4View.setOnClickListener(null);
    tvBtn4View = null;
    tvBtn5View.setOnClickListener(null);
    tvBtn5View = null;
    tvSybView.setOnClickListener(null);
    tvSybView = null;
    tvGsbView.setOnClickListener(null);
    tvGsbView = null;
    ivActiveRuleView.setOnClickListener(null);
    ivActiveRuleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

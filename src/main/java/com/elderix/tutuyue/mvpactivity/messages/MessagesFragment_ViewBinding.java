/*
 * Binds MessagesFragment's views. The constructor finds the list, the two count badges and the
 * reward dot and stores them in the fragment, then wires the four entry rows so that a click
 * reaches onClickViewed, which tells them apart by view id. unbind clears the fragment's fields
 * and the row listeners, and can be called only once.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  /**
   * The four rows are kept here only so unbind can remove their listeners, because the fragment
   * has no fields for them.
   */
  private View viewSysNews;

  private View viewInteractive;

  private View viewLoveNews;

  private View viewCallRecord;

  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSysCount = Utils.findRequiredViewAsType(source, R.id.tv_sys_count, "field 'tvSysCount'", TextView.class);
    target.tvInteractiveCount = Utils.findRequiredViewAsType(source, R.id.tv_interactive_count, "field 'tvInteractiveCount'", TextView.class);
    target.ivRewardDot = Utils.findRequiredViewAsType(source, R.id.iv_reward_dot, "field 'ivRewardDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sys_news, "method 'onClickViewed'");
    viewSysNews = view;
    // The listener is debounced, so a quick second tap that lands while the first click is still
    // pending is dropped and a row does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interactive, "method 'onClickViewed'");
    viewInteractive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love_news, "method 'onClickViewed'");
    viewLoveNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_record, "method 'onClickViewed'");
    viewCallRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvSysCount = null;
    target.tvInteractiveCount = null;
    target.ivRewardDot = null;

    viewSysNews.setOnClickListener(null);
    viewSysNews = null;
    viewInteractive.setOnClickListener(null);
    viewInteractive = null;
    viewLoveNews.setOnClickListener(null);
    viewLoveNews = null;
    viewCallRecord.setOnClickListener(null);
    viewCallRecord = null;
  }
}

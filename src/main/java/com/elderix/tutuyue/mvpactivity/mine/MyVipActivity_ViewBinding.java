/*
 * Connects MyVipActivity's view fields to its inflated layout and sends clicks on tv_kaitong to
 * onClickViewed. unbind clears those fields and the click listener, and calling it a second time
 * throws.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  private View viewTvKaitong;

  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    // Each view must exist in the source layout with the given type. The quoted text names the
    // field or method in the error raised when it does not.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kaitong, "field 'tvKaitong' and method 'onClickViewed'");
    target.tvKaitong = Utils.castView(view, R.id.tv_kaitong, "field 'tvKaitong'", TextView.class);
    viewTvKaitong = view;
    // The debouncing listener ignores rapid repeat clicks, so the open button cannot start
    // OpenVIPActivity twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above instead
    // of writing to a released activity.
    this.target = null;

    target.mRecyclerView = null;
    target.tvMemberNum = null;
    target.mViewPager = null;
    target.tvEmpty = null;
    target.tvKaitong = null;

    viewTvKaitong.setOnClickListener(null);
    viewTvKaitong = null;
  }
}

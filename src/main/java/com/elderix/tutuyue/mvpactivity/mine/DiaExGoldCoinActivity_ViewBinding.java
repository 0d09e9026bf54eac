/*
 * Points DiaExGoldCoinActivity's four view fields at views found under a source view, and routes
 * taps on the sure button to onClickViewed. unbind clears those fields and the listener again.
 * Every lookup is marked required, so the layout must contain each id.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class DiaExGoldCoinActivity_ViewBinding implements Unbinder {
  private DiaExGoldCoinActivity activity;

  /**
   * Kept so that unbind can remove the click listener afterwards.
   */
  private View sureView;

  public DiaExGoldCoinActivity_ViewBinding(final DiaExGoldCoinActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.mEtNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mEtNum'", EditText.class);
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.coin_title, "field 'mTitle'", ActivityTitle.class);
    activity.tvDiamondCount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'tvDiamondCount'", TextView.class);
    activity.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickViewed'");
    sureView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they are forwarded to
    // onClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiaExGoldCoinActivity target = activity;
    // unbind may run only once; a second call throws because the activity reference was already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mEtNum = null;
    target.mTitle = null;
    target.tvDiamondCount = null;
    target.tvContent = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}

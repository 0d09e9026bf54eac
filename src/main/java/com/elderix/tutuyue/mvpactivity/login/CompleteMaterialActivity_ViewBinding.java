/*
 * Connects CompleteMaterialActivity to its inflated layout. Each view is looked up by id in the
 * source view and stored in the activity's fields, and the five clickable rows are wired to the
 * activity's onClickViewed. The click views are also kept here so that unbind can detach their
 * listeners and drop every reference to the activity and its views. Construction must come after
 * the layout exists, and unbind may run only once.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class CompleteMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private CompleteMaterialActivity target;

  private View viewRlMale;

  private View viewRlFemale;

  private View viewLlNick;

  private View viewLlBirth;

  private View viewTvComplete;

  public CompleteMaterialActivity_ViewBinding(final CompleteMaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its AsType form throw if the id is absent from the layout, naming the
    // quoted member in the error; the AsType form also checks the view's class.
    target.ivCheckFemale = Utils.findRequiredViewAsType(source, R.id.iv_check_female, "field 'ivCheckFemale'", ImageView.class);
    target.ivCheckMale = Utils.findRequiredViewAsType(source, R.id.iv_check_male, "field 'ivCheckMale'", ImageView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etCode'", EditText.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    // ll_view is bound as a plain View, with no cast.
    target.view = Utils.findRequiredView(source, R.id.ll_view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.rl_male, "method 'onClickViewed'");
    viewRlMale = view;
    // The debouncing listener drops a repeat click that arrives before the main thread runs again,
    // so two taps in the same cycle give one call to onClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_female, "method 'onClickViewed'");
    viewRlFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onClickViewed'");
    viewLlNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onClickViewed'");
    viewLlBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClickViewed'");
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteMaterialActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckFemale = null;
    target.ivCheckMale = null;
    target.tvBirth = null;
    target.edit_name = null;
    target.etCode = null;
    target.llInvite = null;
    target.view = null;

    // Each listener is removed before its view is dropped, so the view no longer holds the
    // anonymous class that references the activity.
    viewRlMale.setOnClickListener(null);
    viewRlMale = null;
    viewRlFemale.setOnClickListener(null);
    viewRlFemale = null;
    viewLlNick.setOnClickListener(null);
    viewLlNick = null;
    viewLlBirth.setOnClickListener(null);
    viewLlBirth = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}

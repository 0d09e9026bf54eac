/*
 * Binds the views of an OrderRewardActivity from a source view and sends clicks on eight of them
 * to the activity's onClickViewed. The constructor finds each view by id, casts it to the field's
 * type and stores it in the activity. Each clickable view is also kept in this class, so unbind
 * can later detach its listener. The three EditText fields get no listener. unbind clears both
 * sides and works only once: a second call throws.
 */
package com.elderix.project.module.discovery;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class OrderRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private OrderRewardActivity target;

  /**
   * This and the other View fields below exist only so unbind can remove each listener; the
   * activity never reads them.
   */
  private View maleView;

  private View femaleView;

  private View buxianView;

  private View skillTypeView;

  private View typeVoiceView;

  private View typeTxtView;

  private View typeBuxianView;

  private View submitView;

  public OrderRewardActivity_ViewBinding(final OrderRewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string if the layout has no
    // view with this id, so a renamed id breaks binding at construction.
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onClickViewed'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    maleView = view;
    // All eight listeners call the same onClickViewed, so the activity must tell the views apart
    // by v's id. The debouncing base class ignores a click that comes in while an earlier one is
    // still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onClickViewed'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buxian, "field 'tvBuxian' and method 'onClickViewed'");
    target.tvBuxian = Utils.castView(view, R.id.tv_buxian, "field 'tvBuxian'", TextView.class);
    buxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skill_type, "field 'mTvSkillType' and method 'onClickViewed'");
    target.mTvSkillType = Utils.castView(view, R.id.tv_skill_type, "field 'mTvSkillType'", TextView.class);
    skillTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    // Bound by type only, with no listener, so unbind only nulls these three fields.
    target.etLevel = Utils.findRequiredViewAsType(source, R.id.et_level, "field 'etLevel'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'etContent'", EditText.class);
    target.etGold = Utils.findRequiredViewAsType(source, R.id.et_gold, "field 'etGold'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type_voice, "field 'tvTypeVoice' and method 'onClickViewed'");
    target.tvTypeVoice = Utils.castView(view, R.id.tv_type_voice, "field 'tvTypeVoice'", TextView.class);
    typeVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_txt, "field 'tvTypeTxt' and method 'onClickViewed'");
    target.tvTypeTxt = Utils.castView(view, R.id.tv_type_txt, "field 'tvTypeTxt'", TextView.class);
    typeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_buxian, "field 'tvTypeBuxian' and method 'onClickViewed'");
    target.tvTypeBuxian = Utils.castView(view, R.id.tv_type_buxian, "field 'tvTypeBuxian'", TextView.class);
    typeBuxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    // The submit view is not stored in an activity field, which is why its description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickViewed'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRewardActivity target = this.target;
    // Reading this.target into a local and checking it first makes a repeated unbind fail fast
    // instead of hitting the nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding is already
    // marked as cleared.
    this.target = null;

    target.tvMale = null;
    target.tvFemale = null;
    target.tvBuxian = null;
    target.mTvSkillType = null;
    target.etLevel = null;
    target.etContent = null;
    target.etGold = null;
    target.tvTypeVoice = null;
    target.tvTypeTxt = null;
    target.tvTypeBuxian = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    buxianView.setOnClickListener(null);
    buxianView = null;
    skillTypeView.setOnClickListener(null);
    skillTypeView = null;
    typeVoiceView.setOnClickListener(null);
    typeVoiceView = null;
    typeTxtView.setOnClickListener(null);
    typeTxtView = null;
    typeBuxianView.setOnClickListener(null);
    typeBuxianView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

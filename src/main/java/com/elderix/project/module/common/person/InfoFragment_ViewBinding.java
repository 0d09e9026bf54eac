/*
 * Connects InfoFragment's @BindView fields to the views of an inflated layout and later releases
 * them. The constructor looks up each field's id in source and stores the view on the target.
 * unbind clears the fields again and may be called at most once per instance.
 */
package com.elderix.project.module.common.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

/**
 * Holds the fragment only from construction until unbind; a null target marks the bindings as
 * cleared.
 */
public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in source with the given type; a missing id or a
    // mismatched type fails with an exception whose message names the field from the description
    // string.
    target.giftRecycleView = Utils.findRequiredViewAsType(source, R.id.gift_recycle_view, "field 'giftRecycleView'", RecyclerView.class);
    target.decorationRecycleView = Utils.findRequiredViewAsType(source, R.id.decoration_recycle_view, "field 'decorationRecycleView'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.rvRelation = Utils.findRequiredViewAsType(source, R.id.recycle_view_relation, "field 'rvRelation'", RecyclerView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvMedal = Utils.findRequiredViewAsType(source, R.id.tv_medal, "field 'tvMedal'", TextView.class);
    target.llRelationNone = Utils.findRequiredViewAsType(source, R.id.ll_relation_none, "field 'llRelationNone'", LinearLayout.class);
    target.ivFrame1 = Utils.findRequiredViewAsType(source, R.id.iv_head_frame1, "field 'ivFrame1'", ImageView.class);
    target.ivFrame2 = Utils.findRequiredViewAsType(source, R.id.iv_head_frame2, "field 'ivFrame2'", ImageView.class);
    target.ivFrame3 = Utils.findRequiredViewAsType(source, R.id.iv_head_frame3, "field 'ivFrame3'", ImageView.class);
    target.tvRelationName1 = Utils.findRequiredViewAsType(source, R.id.tv_relation_name1, "field 'tvRelationName1'", TextView.class);
    target.tvRelationName2 = Utils.findRequiredViewAsType(source, R.id.tv_relation_name2, "field 'tvRelationName2'", TextView.class);
    target.tvRelationName3 = Utils.findRequiredViewAsType(source, R.id.tv_relation_name3, "field 'tvRelationName3'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the fragment reachable.
    this.target = null;

    // Nulling the view fields stops the fragment from holding views after unbinding; fragment code
    // that runs later sees null in these fields.
    target.giftRecycleView = null;
    target.decorationRecycleView = null;
    target.tvState = null;
    target.tvStar = null;
    target.tvSign = null;
    target.tvRelation = null;
    target.rvRelation = null;
    target.tvGift = null;
    target.tvMedal = null;
    target.llRelationNone = null;
    target.ivFrame1 = null;
    target.ivFrame2 = null;
    target.ivFrame3 = null;
    target.tvRelationName1 = null;
    target.tvRelationName2 = null;
    target.tvRelationName3 = null;
  }
}

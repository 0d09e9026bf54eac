/*
 * Connects MusicListFragment's fields to views in its inflated layout. The constructor looks up
 * each required view, assigns it to the matching fragment field, and sends clicks on tv_add,
 * tv_diange, tv_tuijian and iv_back to onViewClicked through debouncing listeners. unbind reverses
 * all of this.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MusicListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; afterwards null marks the bindings as cleared.
   */
  private MusicListFragment target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View tvAddView;

  private View tvDiangeView;

  private View tvTuijianView;

  private View ivBackView;

  /**
   * Each findRequiredView call throws if the id is absent or has the wrong type, naming the field
   * in the message, so a layout mismatch fails at bind time rather than later.
   */
  public MusicListFragment_ViewBinding(final MusicListFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diange, "field 'tvDiange' and method 'onViewClicked'");
    target.tvDiange = Utils.castView(view, R.id.tv_diange, "field 'tvDiange'", TextView.class);
    tvDiangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian' and method 'onViewClicked'");
    target.tvTuijian = Utils.castView(view, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    tvTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are looked up without click handlers.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.recycle_view_search, "field 'mRvSearch'", RecyclerView.class);
    target.mEtMusic = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtMusic'", EditText.class);
  }

  @Override
  public void unbind() {
    MusicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvAdd = null;
    target.tvDiange = null;
    target.tvTuijian = null;
    target.ivBack = null;
    target.rlSearch = null;
    target.llTitle = null;
    target.mRvSearch = null;
    target.mEtMusic = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDiangeView.setOnClickListener(null);
    tvDiangeView = null;
    tvTuijianView.setOnClickListener(null);
    tvTuijianView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Connects AddMusicListFragment to its inflated view. The title, the select-all label and the song
 * list are assigned to the fragment's fields. The back, select-all and confirm views each get a
 * click handler that calls onViewClicked. unbind nulls those fields and removes each listener, and
 * it throws if it is called a second time.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class AddMusicListFragment_ViewBinding implements Unbinder {
  private AddMusicListFragment target;

  private View viewBack;

  private View viewAdd;

  private View viewSure;

  public AddMusicListFragment_ViewBinding(final AddMusicListFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_add is looked up once and used twice: cast to TextView as the fragment's field, and used
    // as a click target. So the label and its clicks come from the same view.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMusicListFragment target = this.target;
    // target serves as the bound flag: it is null only after unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_add = null;
    target.mRecyclerView = null;

    // Removing the listeners drops each view's reference back to the fragment.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}

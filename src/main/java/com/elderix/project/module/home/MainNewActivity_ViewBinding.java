/*
 * Connects a MainNewActivity to its layout. The constructor looks up fourteen views by id and
 * stores them in the activity's fields. It then finds five background views and sends their
 * clicks, debounced, to the activity's onClickViewed. It keeps those five views itself so that
 * unbind can later detach their listeners. unbind must run only once after construction: it clears
 * the activity's view fields and the listeners, and drops the activity reference.
 */
package com.elderix.project.module.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class MainNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared, so a
   * second unbind throws.
   */
  private MainNewActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four background fields
   * below serve the same purpose.
   */
  private View homeBgView;

  private View liveBgView;

  private View beachBgView;

  private View newsBgView;

  private View mineBgView;

  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent from source or the view is not of the given class, and
    // the error names the quoted field.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tvBeach = Utils.findRequiredViewAsType(source, R.id.tv_beach, "field 'tvBeach'", TextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.ivBeach = Utils.findRequiredViewAsType(source, R.id.iv_beach, "field 'ivBeach'", ImageView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.ivBotBg = Utils.findRequiredViewAsType(source, R.id.iv_bot_bg, "field 'ivBotBg'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'frameLayout'", FrameLayout.class);
    target.gpBeach = Utils.findRequiredViewAsType(source, R.id.gp_beach, "field 'gpBeach'", Group.class);
    target.gpLive = Utils.findRequiredViewAsType(source, R.id.gp_live, "field 'gpLive'", Group.class);
    // These five views get no activity field; the local variable is reused for each, so the copy
    // saved in the matching field is what unbind relies on.
    view = Utils.findRequiredView(source, R.id.iv_home_bg, "method 'onClickViewed'");
    homeBgView = view;
    // The debouncing listener suppresses repeated clicks in quick succession; all five views share
    // onClickViewed, which receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_bg, "method 'onClickViewed'");
    liveBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beach_bg, "method 'onClickViewed'");
    beachBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_bg, "method 'onClickViewed'");
    newsBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_bg, "method 'onClickViewed'");
    mineBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainNewActivity target = this.target;
    // Copying target to a local lets the field be nulled at once while the local is still used for
    // clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields will see null instead of a view.
    target.tvHome = null;
    target.tvLive = null;
    target.tvBeach = null;
    target.tvNews = null;
    target.tvMine = null;
    target.ivHome = null;
    target.ivLive = null;
    target.ivBeach = null;
    target.ivNews = null;
    target.ivMine = null;
    target.ivBotBg = null;
    target.frameLayout = null;
    target.gpBeach = null;
    target.gpLive = null;

    // Each anonymous listener captures the activity, so it is detached from its view before the
    // reference is dropped.
    homeBgView.setOnClickListener(null);
    homeBgView = null;
    liveBgView.setOnClickListener(null);
    liveBgView = null;
    beachBgView.setOnClickListener(null);
    beachBgView = null;
    newsBgView.setOnClickListener(null);
    newsBgView = null;
    mineBgView.setOnClickListener(null);
    mineBgView = null;
  }
}

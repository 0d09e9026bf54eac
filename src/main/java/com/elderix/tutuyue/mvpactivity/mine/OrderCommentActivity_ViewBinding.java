/*
 * Binds OrderCommentActivity's annotated fields to views found in the given source view, and wires
 * the five star images to its onClickViewed handler. The constructor looks up each id, casts the
 * view to the field's type and assigns it into the activity. The star views are also kept here so
 * unbind can detach their listeners. unbind reverses all of this once and throws on a second call.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderCommentActivity target;

  /**
   * Kept only so unbind can remove this star's click listener, as with the four fields that
   * follow.
   */
  private View viewStar1;

  private View viewStar2;

  private View viewStar3;

  private View viewStar4;

  private View viewStar5;

  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'mTitle'", ActivityTitle.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'ivCover'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    // Each star is looked up once, cast into its field, stored for unbind and given a listener.
    // The description names both the field and the method because the view serves both.
    view = Utils.findRequiredView(source, R.id.iv_star1, "field 'ivStar1' and method 'onClickViewed'");
    target.ivStar1 = Utils.castView(view, R.id.iv_star1, "field 'ivStar1'", ImageView.class);
    viewStar1 = view;
    // DebouncingOnClickListener drops a click that comes right after another. It then forwards to
    // onClickViewed with the tapped view, whose id selects the star count.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star2, "field 'ivStar2' and method 'onClickViewed'");
    target.ivStar2 = Utils.castView(view, R.id.iv_star2, "field 'ivStar2'", ImageView.class);
    viewStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star3, "field 'ivStar3' and method 'onClickViewed'");
    target.ivStar3 = Utils.castView(view, R.id.iv_star3, "field 'ivStar3'", ImageView.class);
    viewStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star4, "field 'ivStar4' and method 'onClickViewed'");
    target.ivStar4 = Utils.castView(view, R.id.iv_star4, "field 'ivStar4'", ImageView.class);
    viewStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star5, "field 'ivStar5' and method 'onClickViewed'");
    target.ivStar5 = Utils.castView(view, R.id.iv_star5, "field 'ivStar5'", ImageView.class);
    viewStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.mTitle = null;
    target.ivCover = null;
    target.tvGameName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mRvTag = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;

    // Listeners are removed so a tap on a star after unbind no longer calls into the activity.
    viewStar1.setOnClickListener(null);
    viewStar1 = null;
    viewStar2.setOnClickListener(null);
    viewStar2 = null;
    viewStar3.setOnClickListener(null);
    viewStar3 = null;
    viewStar4.setOnClickListener(null);
    viewStar4 = null;
    viewStar5.setOnClickListener(null);
    viewStar5 = null;
  }
}

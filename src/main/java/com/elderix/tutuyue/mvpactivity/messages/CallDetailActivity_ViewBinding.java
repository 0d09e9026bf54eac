/*
 * Looks up the detail screen's views by resource id in a source view hierarchy and stores them in
 * CallDetailActivity's fields. It also sends taps on three of those views, the two avatar images
 * and the gift row, to the activity's single onViewClicked(View) handler. The constructor does
 * every lookup at once, and each required lookup throws if the id is missing or the view has
 * another type. unbind() undoes all of this: it nulls each field it set, removes the three click
 * listeners and drops its own references, and it may run only once per instance.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.elderix.tutuyue.widget.StarBar;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

public class CallDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind(), which is also how a second
   * unbind() call is detected.
   */
  private CallDetailActivity target;

  /**
   * The binding keeps its own reference to each clickable view because unbind() nulls the matching
   * activity field but still has to remove the listener afterwards.
   */
  private View audioHeadView;

  private View otherHeadView;

  private View linGiftView;

  /**
   * source is the root searched for every id; target receives the views and the click callbacks.
   */
  public CallDetailActivity_ViewBinding(final CallDetailActivity target, View source) {
    this.target = target;

    View view;
    target.feedTitle = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'feedTitle'", ActivityTitle.class);
    // Clickable views use a separate find and cast so the untyped View can be kept for listener
    // removal; the description text names both the field and the method so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.avchat_audio_head, "field 'avchatAudioHead' and method 'onViewClicked'");
    target.avchatAudioHead = Utils.castView(view, R.id.avchat_audio_head, "field 'avchatAudioHead'", ImageView.class);
    audioHeadView = view;
    // The debouncing listener in ButterKnife drops a tap that arrives while an earlier one is
    // still pending, so a fast double tap on an avatar does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so the one activity method can tell the two avatars and the
        // gift row apart.
        target.onViewClicked(v);
      }
    });
    target.avchatMineNickname = Utils.findRequiredViewAsType(source, R.id.avchat_mine_nickname, "field 'avchatMineNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avchat_other_head, "field 'avchatOtherHead' and method 'onViewClicked'");
    target.avchatOtherHead = Utils.castView(view, R.id.avchat_other_head, "field 'avchatOtherHead'", ImageView.class);
    otherHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.avchatAudioNickname = Utils.findRequiredViewAsType(source, R.id.avchat_audio_nickname, "field 'avchatAudioNickname'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'tvFeeType'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gift, "field 'linGift' and method 'onViewClicked'");
    target.linGift = Utils.castView(view, R.id.lin_gift, "field 'linGift'", LinearLayout.class);
    linGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id svgAnim differs from the field name; the mapping is only by the id given here.
    target.svgaGiftAnimView = Utils.findRequiredViewAsType(source, R.id.svgAnim, "field 'svgaGiftAnimView'", SvgaGiftAnimView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so any later unbind() call
    // hits the IllegalStateException instead of clearing the fields again.
    CallDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree once the bindings
    // end.
    target.feedTitle = null;
    target.avchatAudioHead = null;
    target.avchatMineNickname = null;
    target.avchatOtherHead = null;
    target.avchatAudioNickname = null;
    target.tvCoin = null;
    target.tvTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tv1 = null;
    target.star = null;
    target.mRecyclerView = null;
    target.tvFeeType = null;
    target.tv_like = null;
    target.linGift = null;
    target.svgaGiftAnimView = null;

    // Each listener holds the target, so it is removed before the view reference is dropped;
    // otherwise the views would keep the activity reachable.
    audioHeadView.setOnClickListener(null);
    audioHeadView = null;
    otherHeadView.setOnClickListener(null);
    otherHeadView = null;
    linGiftView.setOnClickListener(null);
    linGiftView = null;
  }
}

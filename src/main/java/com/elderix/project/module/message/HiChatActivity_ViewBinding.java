/*
 * Connects HiChatActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also attaches a click handler to the top bar and to the
 * scroll-to-last view, and that handler forwards to the activity's onClick. The two clickable
 * views are kept here as well so unbind can detach their listeners. unbind clears every field and
 * both listener views, and must be called only once.
 */
package com.elderix.project.module.message;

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
import com.elderix.tutuyue.widget.CircleImageView;

public class HiChatActivity_ViewBinding implements Unbinder {
  private HiChatActivity target;

  /**
   * Kept only so unbind can remove the click listener from the top bar.
   */
  private View relTopView;

  private View scrollLastView;

  /**
   * Every lookup is required: a missing id or a wrong view type makes the binding fail.
   */
  public HiChatActivity_ViewBinding(HiChatActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'mRecyclerView'", RecyclerView.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target.relParent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'relParent'", RelativeLayout.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.rel_top, "field 'relTop' and method 'onClick'");
    target.relTop = Utils.castView(view, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    relTopView = view;
    // The debouncing listener drops clicks that follow too closely on one already being handled,
    // then passes the clicked view to the activity's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.ivUserLev = Utils.findRequiredViewAsType(source, R.id.iv_user_lev, "field 'ivUserLev'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scroll_last, "field 'tvScrollLast' and method 'onClick'");
    target.tvScrollLast = Utils.castView(view, R.id.tv_scroll_last, "field 'tvScrollLast'", TextView.class);
    scrollLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HiChatActivity target = this.target;
    // Throws on a second call, since the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.editTextMessage = null;
    target.relParent = null;
    target.relTop = null;
    target.tvNickname = null;
    target.tvMessage = null;
    target.imgHead = null;
    target.ivUserSex = null;
    target.ivUserLev = null;
    target.ivCharmLev = null;
    target.ivTreasureLev = null;
    target.llParent = null;
    target.tvScrollLast = null;

    // Detaching the listeners removes their hold on the activity through the captured target.
    relTopView.setOnClickListener(null);
    relTopView = null;
    scrollLastView.setOnClickListener(null);
    scrollLastView = null;
  }
}

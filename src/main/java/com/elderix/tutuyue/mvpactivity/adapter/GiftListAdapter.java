/*
 * Renders Gift.GiftValueBean entries as list_item_gift cells for the reward grid, using the same
 * binding as the shop grid. Each cell shows a price, a name with an optional quantity, an icon
 * with a placeholder, a highlight for one selected adapter position and a tag for some gifts. The
 * selection is stored from outside and is not refreshed here.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.widget.GiftRewardGridFragment;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Gift;

public class GiftListAdapter extends BaseQuickAdapter<Gift.GiftValueBean, BaseViewHolder> {
  /**
   * -1 selects nothing, since convert highlights only the cell whose adapter position equals this
   * value.
   */
  private int selectedPosition = -1;

  private GiftRewardGridFragment fragment;

  public GiftListAdapter(GiftRewardGridFragment fragment) {
    super(R.layout.list_item_gift);
    this.fragment = fragment;
  }

  /**
   * Stores the position without notifying; the caller must refresh the affected cells afterwards.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  @Override protected void convert(BaseViewHolder helper, Gift.GiftValueBean item) {

    helper.setText(R.id.tv_price, String.valueOf(item.getGift_money()));
    // TextUtils.isEmpty covers both null and "", so either case shows only the gift name; "2"
    // gives "Name x2".
    if (TextUtils.isEmpty(item.getPrice_number())){
      helper.setText(R.id.tv_name, item.getGift_name());
    }else {
      helper.setText(R.id.tv_name, item.getGift_name()+" x"+item.getPrice_number());
    }
    ImageView ivGift = helper.getView(R.id.iv_gift);
    ImageLoader.loadWithPlaceholder(mContext, item.getGift_iocn(), ivGift, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
    // The background is set on every bind because holders are reused across positions.
    if (selectedPosition == helper.getAdapterPosition()) {
      helper.itemView.setBackgroundResource(R.drawable.bg_gift_checked);
    } else {
      helper.itemView.setBackgroundColor(Color.TRANSPARENT);
    }
    TextView ivTag = helper.getView(R.id.iv_tag);
    // The tag text comes from getGift_Draw_number when base_number or draw_probability_one is 1.
    // In every other case it is set to GONE.
    if (item.getBase_number() == 1 || item.getDraw_probability_one() == 1) {
      ivTag.setText(item.getGift_Draw_number());
      ivTag.setVisibility(View.VISIBLE);

    } else {
      ivTag.setVisibility(View.GONE);

    }
  }
}

/*
 * Binds each RechargeData to a recharge option tile: the price in 元, the coins it buys, an
 * optional bonus line, and a blue or grey style depending on whether the item is checked. The list
 * and each item's checked flag belong to the caller and are only read here, so after changing a
 * flag the caller must refresh the rows for the new style to show.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RechargeData;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 充值
 */
public class RechargeAdapter extends BaseQuickAdapter<RechargeData, BaseViewHolder> {

    public RechargeAdapter(List<RechargeData> data) {
        super(R.layout.layout_recharge_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeData item) {
        helper.setText(R.id.tv_money, item.getGroup_key() + "元");
        helper.setText(R.id.tv_count, "可得" + item.getGroup_values() + "金币");
        // Money_free must be non-null, since equals is called on it. Only the exact string "0"
        // hides the bonus line; any other text, such as "50", shows 获赠50金币.
        if (item.getMoney_free().equals("0")) {
            helper.setVisible(R.id.tv_extra, false);
        } else {
            helper.setVisible(R.id.tv_extra, true);
            helper.setText(R.id.tv_extra, "获赠" + item.getMoney_free() + "金币");
        }
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_recharge_item_checked);
            helper.setTextColor(R.id.tv_money, DisplayUtil.getColor2(mContext, R.color.color_1D9AFF));
            helper.setTextColor(R.id.tv_count, DisplayUtil.getColor2(mContext, R.color.color_1D9AFF));
            helper.setTextColor(R.id.tv_extra, DisplayUtil.getColor2(mContext, R.color.color_1D9AFF));

        } else {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_recharge_item);
            helper.setTextColor(R.id.tv_money, DisplayUtil.getColor2(mContext, R.color.color_6C6C6C));
            helper.setTextColor(R.id.tv_count, DisplayUtil.getColor2(mContext, R.color.color_6C6C6C));
            helper.setTextColor(R.id.tv_extra, DisplayUtil.getColor2(mContext, R.color.color_6C6C6C));
        }

    }


}

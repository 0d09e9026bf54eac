package com.elderix.tutuyue.mvpactivity.mine;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RechargeData;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;

import java.util.List;

/**
 * 充值
 */
public class RechargeAdapter extends u5e6a_2<RechargeData, u5e31_2> {

    public RechargeAdapter(List<RechargeData> data) {
        super(R.layout.layout_recharge_item, data);
    }

    /**
     * Binds one recharge package: the price in yuan, the coins received and an optional bonus.
     */
    @Override
    protected void 幩(u5e31_2 helper, RechargeData item) {
        helper.幩(R.id.tv_money, item.getGroup_key() + "元");
        helper.幩(R.id.tv_count, "可得" + item.getGroup_values() + "金币");
        // A money_free of exactly "0" means no bonus, and the bonus text is set only in the other
        // branch.
        if (item.getMoney_free().equals("0")) {
            helper.嶂(R.id.tv_extra, false);
        } else {
            helper.嶂(R.id.tv_extra, true);
            helper.幩(R.id.tv_extra, "获赠" + item.getMoney_free() + "金币");
        }
        // Both branches set the background and all three text colours, so a row's look depends
        // only on the current item's checked flag.
        if (item.isChecked()) {
            helper.憰(R.id.ll_item, R.drawable.shape_recharge_item_checked);
            helper.憱(R.id.tv_money, DisplayUtil.getColor2(mContext, R.color.color_1D9AFF));
            helper.憱(R.id.tv_count, DisplayUtil.getColor2(mContext, R.color.color_1D9AFF));
            helper.憱(R.id.tv_extra, DisplayUtil.getColor2(mContext, R.color.color_1D9AFF));

        } else {
            helper.憰(R.id.ll_item, R.drawable.shape_recharge_item);
            helper.憱(R.id.tv_money, DisplayUtil.getColor2(mContext, R.color.color_6C6C6C));
            helper.憱(R.id.tv_count, DisplayUtil.getColor2(mContext, R.color.color_6C6C6C));
            helper.憱(R.id.tv_extra, DisplayUtil.getColor2(mContext, R.color.color_6C6C6C));
        }

    }


}

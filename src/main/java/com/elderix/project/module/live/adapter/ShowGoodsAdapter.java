/*
 * Lists goods as rows with a gift picture and a description line that gives the name, the amount
 * and the coin value.
 */
package com.elderix.project.module.live.adapter;

import com.elderix.project.model.data.Y12AndY2Data;
import com.elderix.tutuyue.R;
import com.elderix.libbase.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShowGoodsAdapter extends BaseQuickAdapter<Y12AndY2Data.ShowGoodsBean, BaseViewHolder> {

    public ShowGoodsAdapter(List<Y12AndY2Data.ShowGoodsBean> data) {
        super(R.layout.item_y12_and_y2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Y12AndY2Data.ShowGoodsBean item) {
        ImageLoader.load(mContext, item.getGift_pic(), helper.getView(R.id.iv_gift));
        // For the two coin gift names, the amount after "x" is gift_money rather than gift_number.
        // Both numbers in the text are then the money value.
        if (item.getGift_name().equals("中奖金币") || item.getGift_name().equals("金币")) {
            helper.setText(R.id.tv_desc, item.getGift_name() + "x" + item.getGift_money() + "(价值" + item.getGift_money() + "金币)");
        } else {
            helper.setText(R.id.tv_desc, item.getGift_name() + "x" + item.getGift_number() + "(价值" + item.getGift_money() + "金币)");
        }
    }
}

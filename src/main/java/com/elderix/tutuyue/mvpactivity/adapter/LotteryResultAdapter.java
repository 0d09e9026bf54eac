/*
 * Binds each BegResponse to an item_lottery_result row as a result line: gift picture, name
 * followed by "x" and price_number in the color_1D9AFF colour, and the gift money in tv_price,
 * which this adapter makes visible.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;

import java.util.List;

public class LotteryResultAdapter extends BaseQuickAdapter<BegResponse, BaseViewHolder> {

    public LotteryResultAdapter(List<BegResponse> data) {
        super(R.layout.item_lottery_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BegResponse item) {
        // Any exception during binding is caught and dropped, so a row that fails part way keeps
        // what was set before the failure plus any older values from recycling.
        try {
            ImageLoader.load(mContext, item.getGfit_pic(), (ImageView) helper.getView(R.id.iv_gift));
            Logger.e("名字：" + item.getGift_name() + "  价格：" + item.getGift_money());
            helper.setText(R.id.tv_name, item.getGift_name() + "x" + item.getPrice_number());
            helper.setTextColor(R.id.tv_name, DisplayUtil.getColor2(mContext, R.color.color_1D9AFF));
            helper.setText(R.id.tv_price, item.getGift_money() + "");
            helper.setVisible(R.id.tv_price, true);
        } catch (Exception e) {
        }
    }

}

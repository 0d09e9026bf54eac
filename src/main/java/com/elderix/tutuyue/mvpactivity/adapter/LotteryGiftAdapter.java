/*
 * Binds each BegResponse to an item_lottery_result row: gift picture, then the gift name followed
 * by "x" and the item's number, logging the name on each bind.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.utils.Logger;

import java.util.List;

public class LotteryGiftAdapter extends BaseQuickAdapter<BegResponse, BaseViewHolder> {

    public LotteryGiftAdapter(List<BegResponse> data) {
        super(R.layout.item_lottery_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BegResponse item) {
        ImageLoader.load(mContext, item.getGfit_pic(), (ImageView) helper.getView(R.id.iv_gift));
        Logger.e("名字：" + item.getGift_name());
        if (item.getGift_name().contains("&")) {
            // Only the text before the first "&" is kept, e.g. "Rose&gold" with number 3 shows
            // "Rosex3".
            helper.setText(R.id.tv_name, item.getGift_name().split("&")[0] + "x" + item.getNumber());
        } else {
            helper.setText(R.id.tv_name, item.getGift_name() + "x" + item.getNumber());
        }
    }
}

/*
 * Shows shop items as cards in item_shop_user_employ_frame: image from group_values, name from
 * group_name and a price line, with the card background marking the checked item.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ShopUserResponse;

import java.util.List;

public class ShopUserEmployAdapter extends BaseQuickAdapter<ShopUserResponse, BaseViewHolder> {

    public ShopUserEmployAdapter(List<ShopUserResponse> data) {
        super(R.layout.item_shop_user_employ_frame, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopUserResponse item) {

        ImageLoader.load(mContext, item.getGroup_values(), (ImageView) helper.getView(R.id.iv_frame));
        helper.setText(R.id.tv_desc, item.getGroup_name());
        // The text joins create_sys, a slash, group_values_one and "天"; "100" and "7" give
        // "100/7天".
        helper.setText(R.id.tv_price, item.getCreate_sys() + "/" + item.getGroup_values_one() + "天");

        // Both branches set a background, so a recycled card never keeps the checked drawable.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.shape_bg_shop_item);

        } else {
            helper.setBackgroundColor(R.id.card_view, ColorUtils.getColor(R.color.app_white));
        }

    }
}

/*
 * Shows the shop's MVP items as cards with a frame image, a description and a total price. A
 * checked item gets a highlighted card background, and the rest get plain white.
 */
package com.elderix.project.module.live.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.elderix.project.model.data.MvpShopData;
import com.elderix.tutuyue.R;
import com.elderix.libbase.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MvpShopAdapter extends BaseQuickAdapter<MvpShopData, BaseViewHolder> {

    public MvpShopAdapter(List<MvpShopData> data) {
        super(R.layout.item_shop_mvp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MvpShopData item) {
        ImageLoader.load(mContext, item.getGroup_values(), helper.getView(R.id.iv_frame));
        // A quantity of exactly "1" shows the bare name, and any other quantity appends "x" and
        // the quantity, such as "Frame x3".
        if (item.getGroup_values_two().equals("1")) {
            helper.setText(R.id.tv_desc, item.getGroup_name());
        } else {
            helper.setText(R.id.tv_desc, item.getGroup_name() + "x" + item.getGroup_values_two());
        }
        // The total price is quantity times unit price: for example "3" and "100" give "300". Both
        // values must be integer strings, or parseInt throws.
        helper.setText(R.id.tv_price, "" + Integer.parseInt(item.getGroup_values_two()) * Integer.parseInt(item.getGroup_values_one()));
        // Both branches set the background, so a recycled card never keeps the highlight of
        // another item.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.shape_bg_shop_item);
        } else {
            helper.setBackgroundColor(R.id.card_view, ColorUtils.getColor(R.color.app_white));
        }
    }
}

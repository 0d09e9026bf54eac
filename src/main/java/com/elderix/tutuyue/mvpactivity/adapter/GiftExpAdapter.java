/*
 * Shows each GiftExpBean in a gift_count_item row, with the draw number in tv_count and the draw
 * text in tv_name.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.GiftExpBean;

import java.util.List;

public class GiftExpAdapter extends BaseQuickAdapter<GiftExpBean, BaseViewHolder> {

    public GiftExpAdapter(List<GiftExpBean> data) {
        super(R.layout.gift_count_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftExpBean item) {
        // Both views are set on every bind, so a recycled row keeps none of its earlier text.
        helper.setText(R.id.tv_count, item.getDraw_number());
        helper.setText(R.id.tv_name, item.getDraw_Exp());
    }
}

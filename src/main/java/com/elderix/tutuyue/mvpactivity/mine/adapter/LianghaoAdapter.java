/*
 * Lists number IDs with their prices, one per row, and wires the buy button to the adapter's
 * item-child click listener so the host handles the purchase.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.LianghaoResponse;

import java.util.List;

public class LianghaoAdapter extends BaseQuickAdapter<LianghaoResponse, BaseViewHolder> {

    public LianghaoAdapter(List<LianghaoResponse> data) {
        super(R.layout.item_shop_lianghao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LianghaoResponse item) {
        helper.setText(R.id.tv_lianghao, item.getNumber_id());
        helper.setText(R.id.tv_money, item.getNumber_money());
        helper.addOnClickListener(R.id.tv_buy);
    }
}

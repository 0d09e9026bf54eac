/*
 * Fills item_huibao_center rows for exchangeable gifts with a picture, a name, a key value and an
 * exchange button. Taps on the button go to the base adapter's child-click listener.
 */
package com.elderix.project.module.live.adapter;

import com.elderix.project.model.data.ExchangeGiftData;
import com.elderix.tutuyue.R;
import com.elderix.libbase.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExchangeGiftAdapter extends BaseQuickAdapter<ExchangeGiftData, BaseViewHolder> {

    public ExchangeGiftAdapter(List<ExchangeGiftData> data) {
        super(R.layout.item_huibao_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeGiftData item) {
        // The picture URL comes from group_values_two, and group_key is shown in the tv_suipian
        // field.
        ImageLoader.load(mContext, item.getGroup_values_two(), helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getGroup_name());
        helper.setText(R.id.tv_suipian, item.getGroup_key());
        helper.addOnClickListener(R.id.iv_exchange);
    }
}

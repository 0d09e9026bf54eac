/*
 * Shows each SoundpmData option as "key-value金币/分钟" in an item_match_call row. The check mark's
 * visibility follows the item's isChecked flag through setGone.
 */
package com.elderix.tutuyue.mvpactivity.main.adapter;

import com.elderix.project.model.data.SoundpmData;
import com.elderix.tutuyue.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MatchCallAdapter extends BaseQuickAdapter<SoundpmData, BaseViewHolder> {
    public MatchCallAdapter(List<SoundpmData> sk) {
        super(R.layout.item_match_call, sk);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoundpmData item) {
        helper.setText(R.id.tv_price, item.getGroup_key() + "-" + item.getGroup_values() + "金币/分钟");
        helper.setGone(R.id.iv_check, item.isChecked());
    }
}

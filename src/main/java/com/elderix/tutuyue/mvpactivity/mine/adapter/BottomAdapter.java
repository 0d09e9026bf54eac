/*
 * Renders each BottomData as a single text row in item_bottom, whose color marks whether that
 * entry is checked; a change of isChecked shows only after the row is rebound.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.project.model.data.BottomData;
import com.elderix.tutuyue.R;

import java.util.List;

public class BottomAdapter extends BaseQuickAdapter<BottomData, BaseViewHolder> {

    public BottomAdapter(List<BottomData> data) {
        super(R.layout.item_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomData item) {
        // Both branches set a color so a recycled row never keeps the previous item's color:
        // checked gives color_151414, otherwise color_999999.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_switch_child, ColorUtils.getColor(R.color.color_151414));
        } else {
            helper.setTextColor(R.id.tv_switch_child, ColorUtils.getColor(R.color.color_999999));
        }

        helper.setText(R.id.tv_switch_child, item.getTitle());

    }
}

/*
 * Binds each RoomType to a tile with a background image and, when a live count is present, a line
 * joining the count with "人正在" and the group key.
 */
package com.elderix.project.module.home.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomType;

import java.util.List;

public class LiveMatchAdapter extends BaseQuickAdapter<RoomType, BaseViewHolder> {
    public LiveMatchAdapter(List<RoomType> data) {
        super(R.layout.item_live_macth, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomType item) {
        ImageLoader.load(mContext, item.getGroup_values_two(), helper.getView(R.id.iv_bg));
        // An empty count hides the label. Both branches set visibility so a recycled tile does not
        // keep an old count.
        if (ObjectUtils.isEmpty(item.getLiveCount())) {
            helper.setVisible(R.id.tv_live_num, false);
        } else {
            helper.setVisible(R.id.tv_live_num, true);
            helper.setText(R.id.tv_live_num, item.getLiveCount() + "人正在" + item.getGroup_key());
        }
    }
}

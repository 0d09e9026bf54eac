/*
 * Fills one packet_detail_adapter row per AllPacketBean with an avatar, the receiving user's name,
 * the one_number value and the formatted creation time. Each convert call reads only its own item
 * and the base adapter's mContext.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.AllPacketBean;

import java.util.List;

public class PacketDetailAdapter extends BaseQuickAdapter<AllPacketBean, BaseViewHolder> {

    public PacketDetailAdapter(List<AllPacketBean> data) {
        super(R.layout.packet_detail_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPacketBean item) {

        ImageView imageView = helper.getView(R.id.img_head);
        ImageLoader.load(mContext, item.getAccpetuser_pic(), imageView);
        helper.setText(R.id.tv_name, item.getAccpetusernmae());
        helper.setText(R.id.tv_coin, item.getOne_number());
        // The creation time is turned into a long and treated as epoch milliseconds. millis2String
        // formats it with TimeUtils' default pattern.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(Long.valueOf(item.getCreatetime()).longValue()));
    }
}

/*
 * Shows each RoomTypeBean as a selectable chip labelled with group_key. The item's own isSelect
 * flag picks between two pairs of text colour and background. Because selection lives in the
 * beans, a caller that changes the selection must update the flags and refresh the adapter before
 * rows repaint.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;

import java.util.List;

public class RoomThemeAdapter extends BaseQuickAdapter<RoomTypeBean, BaseViewHolder> {

    private Context context;

    public RoomThemeAdapter(List<RoomTypeBean> data, Context context) {
        super(R.layout.item_room_theme, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomTypeBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_name);
        textView.setText(item.getGroup_key());
        // Both branches set a colour and a background because row views are recycled. If only the
        // selected style were applied, a reused view would keep it after its new item is no longer
        // selected.
        if (item.isSelect()) {
            textView.setTextColor(ColorUtils.getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_app_color);
        } else {
            textView.setTextColor(ColorUtils.getColor(R.color.color_5A5859));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_f7f5f6);
        }


    }

}

/*
 * Lists sent red-packet records in the same item_recevice_red_pkg layout as received ones, showing
 * the total amount prefixed with "-".
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SendPkgData;
import com.elderix.tutuyue.utils.DateUtils;

import java.util.List;

public class SendPkgAdapter extends BaseQuickAdapter<SendPkgData, BaseViewHolder> {
    public SendPkgAdapter(List<SendPkgData> data) {
        super(R.layout.item_recevice_red_pkg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendPkgData item) {
        helper.setText(R.id.tv_desc, item.getTypename());
        // createtime is treated as seconds and scaled to milliseconds with a long factor before
        // formatting.
        helper.setText(R.id.tv_time, DateUtils.formatMillis(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
        // The color is set here explicitly, while the received list keeps the layout's own color
        // for tv_money.
        helper.setTextColor(R.id.tv_money, ColorUtils.getColor(R.color.color_333333));
        helper.setText(R.id.tv_money, "-" + item.getMoney_all());
    }
}

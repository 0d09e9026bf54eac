/*
 * Lists received red-packet records in item_recevice_red_pkg: type name, time as "MM-dd HH:mm",
 * and the amount prefixed with "+".
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ReceivcePkgData;
import com.elderix.tutuyue.utils.DateUtils;

import java.util.List;

public class ReceivePkgAdapter extends BaseQuickAdapter<ReceivcePkgData, BaseViewHolder> {
    public ReceivePkgAdapter(List<ReceivcePkgData> data) {
        super(R.layout.item_recevice_red_pkg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivcePkgData item) {
        helper.setText(R.id.tv_desc, item.getTypename());
        // createtime is read as seconds; the 1000L factor converts it to milliseconds in long
        // arithmetic, so 90 becomes 90,000 and large values cannot overflow an int.
        helper.setText(R.id.tv_time, DateUtils.formatMillis(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
        helper.setText(R.id.tv_money, "+" + item.getOne_number());

    }
}

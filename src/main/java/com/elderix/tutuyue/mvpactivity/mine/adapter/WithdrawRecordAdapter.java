/*
 * Shows one withdrawal record as its time, amount text and status text, each read from the
 * WithdrawResponse.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.WithdrawResponse;
import com.elderix.tutuyue.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawResponse, BaseViewHolder> {
    public WithdrawRecordAdapter(List<WithdrawResponse> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawResponse item) {
        // Createtime is in seconds. The L suffix makes the product a long, so 3,000,000 becomes
        // 3,000,000,000 ms without int overflow before it is formatted as MM-dd HH:mm.
        helper.setText(R.id.tv_time, DateUtils.formatMillis(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
        helper.setText(R.id.tv_count, item.getMoneyall());
        helper.setText(R.id.tv_status, item.getDate_state());
    }
}

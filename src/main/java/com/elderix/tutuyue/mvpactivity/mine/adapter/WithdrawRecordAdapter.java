package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.WithdrawResponse;
import com.elderix.tutuyue.utils.DateUtils;
import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;

import java.util.List;

public class WithdrawRecordAdapter extends u5e6a_2<WithdrawResponse, u5e31_2> {
    public WithdrawRecordAdapter(List<WithdrawResponse> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    protected void 幩(u5e31_2 helper, WithdrawResponse item) {
        // createtime is in seconds. Multiplying by the long 1000L gives milliseconds without int
        // overflow: 1,700,000,000 s becomes 1,700,000,000,000 ms.
        helper.幩(R.id.tv_time, DateUtils.formatMillis(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
        helper.幩(R.id.tv_count, item.getMoneyall());
        // The status text is shown as the server sends it.
        helper.幩(R.id.tv_status, item.getDate_state());
    }
}

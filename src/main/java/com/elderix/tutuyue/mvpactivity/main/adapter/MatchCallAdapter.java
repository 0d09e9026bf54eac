package com.elderix.tutuyue.mvpactivity.main.adapter;

import com.elderix.project.model.data.SoundpmData;
import com.elderix.tutuyue.R;
import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;

import java.util.List;

public class MatchCallAdapter extends u5e6a_2<SoundpmData, u5e31_2> {
    public MatchCallAdapter(List<SoundpmData> sk) {
        super(R.layout.item_match_call, sk);
    }

    @Override
    protected void 幩(u5e31_2 helper, SoundpmData item) {
        // Joins key and value with a dash and a per-minute coin suffix: "1" and "5" give
        // "1-5金币/分钟".
        helper.幩(R.id.tv_price, item.getGroup_key() + "-" + item.getGroup_values() + "金币/分钟");
        helper.嶀(R.id.iv_check, item.isChecked());
    }
}

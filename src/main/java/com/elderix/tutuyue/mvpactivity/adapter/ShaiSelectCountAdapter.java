/*
 * Binds ShaiSelectCount items to shaicount_adapter rows. Each row shows the count with a 个 suffix,
 * and the selected entry gets a highlighted background.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ShaiSelectCount;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ShaiSelectCountAdapter extends BaseQuickAdapter<ShaiSelectCount, BaseViewHolder> {

    public ShaiSelectCountAdapter(List<ShaiSelectCount> data, Context context) {
        super(R.layout.shaicount_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShaiSelectCount item) {
        helper.setText(R.id.tv_count, item.getCount() + "个");
        // The else branch clears the background with resource 0, since a recycled row may still
        // carry the selected background.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.frm_bg, R.drawable.select_count_bg);
        } else {
            ((FrameLayout) helper.getView(R.id.frm_bg)).setBackgroundResource(0);
        }
    }
}

/*
 * Shows each entry as a row with a circular avatar and its body text, plus agree and refuse
 * buttons. The owner of the adapter handles the button taps through the base adapter's child-click
 * listener.
 */
package com.elderix.project.module.live.adapter;

import com.elderix.project.model.data.ElopementData;
import com.elderix.tutuyue.R;
import com.elderix.libbase.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ElopementAdapter extends BaseQuickAdapter<ElopementData, BaseViewHolder> {

    public ElopementAdapter(List<ElopementData> data) {
        super(R.layout.item_elopement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElopementData item) {
        ImageLoader.loadCircle(mContext, item.getUserPic(), helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_content, item.getBody_exp());
        // This only registers the two buttons as child-click targets. The owner's listener then
        // gets the view id and the row position and decides what agree or refuse does.
        helper.addOnClickListener(R.id.iv_agree);
        helper.addOnClickListener(R.id.iv_refuse);
    }
}

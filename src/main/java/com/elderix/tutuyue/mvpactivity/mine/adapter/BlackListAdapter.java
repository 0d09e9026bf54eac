/*
 * Binds each blocked-user entry to an item_black_list row: a circular avatar with the default head
 * drawable, then nickname and signature, with the remove button registered for child clicks.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BlacktListBean;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlacktListBean, BaseViewHolder> {

    public BlackListAdapter(List<BlacktListBean> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlacktListBean item) {
        ImageLoader.loadCircleWithPlaceholder(mContext, item.getUser_pic(), helper.getView(R.id.iv_user_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_name, item.getName_nike());
        helper.setText(R.id.tv_sign, item.getUser_Signature());
        // Taps on btn_remove go to the adapter's item-child click listener, so the host decides
        // what removal does.
        helper.addOnClickListener(R.id.btn_remove);
    }
}

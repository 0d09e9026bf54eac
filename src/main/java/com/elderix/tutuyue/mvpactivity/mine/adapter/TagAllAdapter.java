/*
 * Shows each tag as one image whose URL depends on its checked state: group_values_one when
 * checked and group_values_two when not, so toggling isChecked and rebinding swaps the picture.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.TagAllBean;

import java.util.List;

public class TagAllAdapter extends BaseQuickAdapter<TagAllBean, BaseViewHolder> {

    public TagAllAdapter(List<TagAllBean> data) {
        super(R.layout.item_tag_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagAllBean item) {
        if (!item.isChecked()) {
            // 非选中状态
            ImageLoader.load(mContext, item.getGroup_values_two(), (ImageView) helper.getView(R.id.iv_tag));
        } else {
            // 选中状态
            ImageLoader.load(mContext, item.getGroup_values_one(), (ImageView) helper.getView(R.id.iv_tag));
        }
    }
}

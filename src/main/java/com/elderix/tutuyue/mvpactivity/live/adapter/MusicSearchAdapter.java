/*
 * Binds music search results with song and singer names. For type 2 items it shows the add button
 * in either its "添加" or its "已添加" state.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.ColorUtils;
import com.elderix.project.model.data.MusicSearchData;
import com.elderix.tutuyue.R;

import java.util.List;

public class MusicSearchAdapter  extends BaseQuickAdapter<MusicSearchData.DataBean.InfoBean, BaseViewHolder> {
    public MusicSearchAdapter(List<MusicSearchData.DataBean.InfoBean> data) {
        super(R.layout.item_list_music, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicSearchData.DataBean.InfoBean item) {
        helper.setText(R.id.tv_song, item.getSongname());
        helper.setText(R.id.tv_name, item.getSingername());
        // Items of any other type leave iv_use untouched, so a recycled row keeps whatever state
        // it last showed.
        if (item.getType() == 2) {
            if (!item.isSelect()) {
                // addOnClickListener runs only while the song is not yet added. Each branch sets text, background
                // and text colour, so a row follows its own select flag.
                helper.addOnClickListener(R.id.iv_use);
                helper.setText(R.id.iv_use, "添加");
                helper.setBackgroundRes(R.id.iv_use, R.drawable.btn_shape_selector);
                helper.setTextColor(R.id.iv_use, ColorUtils.getColor(R.color.white));
            } else {
                // The added state registers no child click, so tapping "已添加" produces no
                // item-child click callback.
                helper.setText(R.id.iv_use, "已添加");
                helper.setBackgroundRes(R.id.iv_use, R.drawable.shape_gray_24);
                helper.setTextColor(R.id.iv_use, ColorUtils.getColor(R.color.color_333333));
            }
        }
    }
}

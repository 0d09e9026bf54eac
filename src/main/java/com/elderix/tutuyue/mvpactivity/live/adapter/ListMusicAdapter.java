/*
 * Binds Song rows in two modes chosen by getType. Type 2 is an add list with "添加"/"已添加" states.
 * Type 1 is a play list with "播放"/"正在播放" states. Only the idle state of each mode registers iv_use
 * as a clickable child.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.ColorUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Song;

import java.util.List;

public class ListMusicAdapter  extends BaseQuickAdapter<Song, BaseViewHolder> {
    public ListMusicAdapter(List<Song> data) {
        super(R.layout.item_list_music, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        helper.setText(R.id.tv_song, item.getSong());
        helper.setText(R.id.tv_name, item.getSinger());
        // Any type other than 1 or 2 leaves iv_use as the layout or a recycled row last set it.
        if (item.getType() == 2) {
            if (!item.isSelect()) {
                // addOnClickListener is called only in the not-yet-added state.
                helper.addOnClickListener(R.id.iv_use);
                helper.setText(R.id.iv_use, "添加");
                helper.setBackgroundRes(R.id.iv_use, R.drawable.btn_shape_selector);
                helper.setTextColor(R.id.iv_use, ColorUtils.getColor(R.color.white));
            } else {
                helper.setText(R.id.iv_use, "已添加");
                helper.setBackgroundRes(R.id.iv_use, R.drawable.shape_gray_24);
                helper.setTextColor(R.id.iv_use, ColorUtils.getColor(R.color.color_333333));
            }
        }else if (item.getType() == 1) {
            // Here isPlay decides the state instead of isSelect, and the grey "正在播放" state
            // registers no click or long-click.
            if (!item.isPlay()) {
                helper.addOnClickListener(R.id.iv_use);
                // ll gets addOnLongClickListener only while the song is not playing. Each branch sets text, background
                // and text colour for iv_use.
                helper.addOnLongClickListener(R.id.ll);
                helper.setText(R.id.iv_use, "播放");
                helper.setBackgroundRes(R.id.iv_use, R.drawable.btn_shape_selector);
                helper.setTextColor(R.id.iv_use, ColorUtils.getColor(R.color.white));
            }else {
                helper.setText(R.id.iv_use, "正在播放");
                helper.setBackgroundRes(R.id.iv_use, R.drawable.shape_gray_24);
                helper.setTextColor(R.id.iv_use, ColorUtils.getColor(R.color.color_333333));
            }
        }
    }
}

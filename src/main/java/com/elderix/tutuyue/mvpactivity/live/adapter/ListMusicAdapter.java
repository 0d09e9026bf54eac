package com.elderix.tutuyue.mvpactivity.live.adapter;

import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;
import com.blankj.utilcode.util.ColorUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Song;

import java.util.List;

public class ListMusicAdapter  extends u5e6a_2<Song, u5e31_2> {
    public ListMusicAdapter(List<Song> data) {
        super(R.layout.item_list_music, data);
    }

    @Override
    protected void 幩(u5e31_2 helper, Song item) {
        helper.幩(R.id.tv_song, item.getSong());
        helper.幩(R.id.tv_name, item.getSinger());
        // Type 2 rows offer adding and type 1 rows offer playback. Any other type sets only the
        // song and singer text.
        if (item.getType() == 2) {
            if (!item.isSelect()) {
                // cj is called only in the not-yet-added state.
                helper.cj(R.id.iv_use);
                helper.幩(R.id.iv_use, "添加");
                helper.憰(R.id.iv_use, R.drawable.btn_shape_selector);
                helper.憱(R.id.iv_use, ColorUtils.getColor(R.color.white));
            } else {
                helper.幩(R.id.iv_use, "已添加");
                helper.憰(R.id.iv_use, R.drawable.shape_gray_24);
                helper.憱(R.id.iv_use, ColorUtils.getColor(R.color.color_333333));
            }
        }else if (item.getType() == 1) {
            if (!item.isPlay()) {
                helper.cj(R.id.iv_use);
                // ll gets ck only while the song is not playing. Each branch sets text, background
                // and text colour for iv_use.
                helper.ck(R.id.ll);
                helper.幩(R.id.iv_use, "播放");
                helper.憰(R.id.iv_use, R.drawable.btn_shape_selector);
                helper.憱(R.id.iv_use, ColorUtils.getColor(R.color.white));
            }else {
                helper.幩(R.id.iv_use, "正在播放");
                helper.憰(R.id.iv_use, R.drawable.shape_gray_24);
                helper.憱(R.id.iv_use, ColorUtils.getColor(R.color.color_333333));
            }
        }
    }
}

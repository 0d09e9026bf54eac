/*
 * Binds each Song row with its title and singer, and shows a blue check drawable chosen by the
 * song's select flag.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Song;

import java.util.List;

public class AddMusicAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    public AddMusicAdapter(List<Song> data) {
        super(R.layout.item_add_music, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        helper.setText(R.id.tv_song,item.getSong());
        helper.setText(R.id.tv_name,item.getSinger());
        // Both branches set the image, so a reused row never keeps the previous song's check
        // state.
        if (item.isSelect()){
            helper.setImageResource(R.id.iv_check,R.drawable.blue_ok);
        }else {
            helper.setImageResource(R.id.iv_check,R.drawable.blue_no_ok);
        }
    }
}

package com.elderix.tutuyue.mvpactivity.live.adapter;

import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Song;

import java.util.List;

public class AddMusicAdapter extends u5e6a_2<Song, u5e31_2> {

    public AddMusicAdapter(List<Song> data) {
        super(R.layout.item_add_music, data);
    }

    @Override
    protected void 幩(u5e31_2 helper, Song item) {
        helper.幩(R.id.tv_song,item.getSong());
        helper.幩(R.id.tv_name,item.getSinger());
        // Both branches set iv_check, so the icon always follows this item's select flag.
        if (item.isSelect()){
            helper.憭(R.id.iv_check,R.drawable.blue_ok);
        }else {
            helper.憭(R.id.iv_check,R.drawable.blue_no_ok);
        }
    }
}

/*
 * Binds each bomb game result entry to an item_bomb_game_result row, showing its position, the
 * username and a circle-cropped avatar. The base adapter calls convert once per visible row with
 * the entry from the list given to the constructor.
 */
package com.elderix.project.module.live.adapter;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.GameDetail;
import com.elderix.libbase.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BombGameResultAdapter extends BaseQuickAdapter<GameDetail.DaGameall, BaseViewHolder> {

    public BombGameResultAdapter(List<GameDetail.DaGameall> data) {
        super(R.layout.item_bomb_game_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetail.DaGameall item) {
       // Concatenating with an empty string makes the position a String whatever its declared
       // type, so the text overload of setText is the one chosen.
       helper.setText(R.id.tv_position,""+item.getWeizi());
       helper.setText(R.id.tv_nick,item.getUsername());
        ImageLoader.loadCircle(mContext, item.getUser_pic(), helper.getView(R.id.iv_head));

    }
}

/*
 * Binds each SearchLive result to one item_search_live row. The BaseQuickAdapter base calls
 * convert once per bound row. convert loads the room cover and the room-type icon from URLs, fills
 * the room name, nickname and room ID, starts the row's animation and toggles the password icon.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SearchLive;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchLiveAdapter extends BaseQuickAdapter<SearchLive, BaseViewHolder> {
    private Context context;

    public SearchLiveAdapter(List<SearchLive> datas, Context context) {
        super(R.layout.item_search_live, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLive item) {
        ImageLoader.loadRounded(mContext, item.getRoom_pic(), (ImageView) helper.getView(R.id.iv_head), 4);

        helper.setText(R.id.tv_room_name, item.getRoom_name());
        helper.setText(R.id.tv_nick, item.getUsername());

        /*
         * 房间ID
         * */
        helper.setText(R.id.tv_live, item.getRootServiceNumberIdExt());
        /*
         * 不同房间对应的图片
         * */
        ImageLoader.load(mContext, item.getRoom_type(), (ImageView) helper.getView(R.id.iv_type));


        /*
         * 是否显示基友安利
         * */
        helper.setVisible(R.id.gp_live, true);
        //播放安利动画
        AnimationDrawable animationDrawable =
                (AnimationDrawable) ((ImageView) helper.getView(R.id.iv_anim)).getDrawable();
        // The cast assumes iv_anim holds an AnimationDrawable; a row whose image has no drawable
        // at all skips the start.
        if (animationDrawable != null) {
            animationDrawable.start();
        }

        /*
         * 是否显示密码锁头像
         * */
        if (item.isRoomPasswrodExt()) {
            // Both branches set visibility because a recycled row keeps whatever the previous item
            // left.
            helper.setVisible(R.id.iv_head_psd, true);
        } else {
            helper.setVisible(R.id.iv_head_psd, false);
        }
    }
}

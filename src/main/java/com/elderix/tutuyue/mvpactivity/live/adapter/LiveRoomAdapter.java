/*
 * Binds room cards from RoomListResponse items. It sets the rounded cover, the tag image, the
 * name, the host nickname, the people count, a lock icon and an animated indicator. The raw
 * adapter type means the cast in convert is the only type check.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomListResponse;

import java.util.List;

/**
 * Items must be RoomListResponse. The cast in convert sits outside the try block in convertRoom.
 */
public class LiveRoomAdapter extends BaseQuickAdapter {

    public LiveRoomAdapter(List data) {
        super(R.layout.item_live_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A non-RoomListResponse item throws ClassCastException here, outside convertRoom's catch.
        convertRoom(helper, (RoomListResponse) item);
    }


    /**
     * 展示主播卡片(房间)
     */
    protected void convertRoom(BaseViewHolder helper, RoomListResponse item) {
        // Any exception below is logged, and a failure part-way leaves the later views of this
        // card unchanged.
        try {
            ImageLoader.loadRoundedWithPlaceholder(mContext, item.getRoom_pic(), ((ImageView) helper.getView(R.id.iv_skill_cover)), 8,
                    R.drawable.icon_default_cover, R.drawable.icon_default_cover);
            // The room type value is used directly as the image source for the tag view.
            ImageLoader.load(mContext, item.getRoom_type(), (ImageView) helper.getView(R.id.iv_biaoqian));
            helper.setText(R.id.tv_desc, "#" + item.getRoom_name());
            helper.setText(R.id.tv_nick, item.getSend_name_nike());
            // An empty or null count shows "0" instead of a blank label.
            if (TextUtils.isEmpty(item.getRoot_service_number_id())) {
                helper.setText(R.id.tv_live_people, "0");
            } else {
                helper.setText(R.id.tv_live_people, item.getRoot_service_number_id());
            }
            // Only "0" or a null value passes false for iv_psd.
            if (item.getRoom_passwrod() == null || item.getRoom_passwrod().equals("0")) {
                helper.setVisible(R.id.iv_psd,false);
            } else {
                helper.setVisible(R.id.iv_psd,true);
            }

            // Casting the drawable can fail if iv_anim holds something other than an
            // AnimationDrawable. That failure is caught below, after all text fields are already
            // set.
            ImageView imgView = (ImageView) helper.getView(R.id.iv_anim);
            AnimationDrawable anim = (AnimationDrawable) imgView.getDrawable();
            // start is called on every bind. A null drawable is skipped.
            if (anim != null) anim.start();
        } catch (Exception e) {
            Log.e("LiveRoomAdapter", "convertRoom failed", e);
        }

    }
}

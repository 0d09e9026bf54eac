/*
 * Binds room list entries to a two-column grid with a square cover image. Each cell shows a tag
 * image, the room name, a nickname, a people count, a lock icon for protected rooms and a looping
 * indicator animation. Any exception thrown while binding is logged and the rest of that row's
 * setup is skipped.
 */
package com.elderix.project.module.live.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.libbase.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The adapter is raw-typed, so convert casts each item to RoomListResponse. An item of another
 * type throws before the try block is reached.
 */
public class TwoRoomAdapter extends BaseQuickAdapter {

    /**
     * The cover side is half of the screen width minus 36dp. For example, 1080 px at a density of
     * 3 gives (1080 - 108) / 2 = 486.
     */
    int width = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(36)) / 2;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRoom(helper,(RoomListResponse) item);
    }

    public TwoRoomAdapter(List data) {
        super(R.layout.item_two_room, data);
    }


    protected void bindRoom(BaseViewHolder holder,final RoomListResponse room) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            holder.getView(R.id.iv_skill_cover).setLayoutParams(params);
            // The default cover is shown while the image loads and when loading fails.
            ImageLoader.loadWithPlaceholder(mContext, room.getRoom_pic(), holder.getView(R.id.iv_skill_cover), R.drawable.icon_default_cover,R.drawable.icon_default_cover);
            // The room_type value is used as an image URL for the tag image.
            ImageLoader.load(mContext, room.getRoom_type(), holder.getView(R.id.iv_biaoqian));

            holder.setText(R.id.tv_desc, "#" + room.getRoom_name());



            holder.setText(R.id.tv_nick, room.getSend_name_nike());
            // An empty or null count shows "0" instead of blank text.
            if (TextUtils.isEmpty(room.getRoot_service_number_id())) {
                holder.setText(R.id.tv_live_people,"0");
            } else {
                holder.setText(R.id.tv_live_people,room.getRoot_service_number_id());
            }

            // Password "0" or a missing password hides the lock icon, and any other value shows it.
            if (room.getRoom_passwrod() == null || room.getRoom_passwrod().equals("0")) {
                holder.setVisible(R.id.iv_psd, false);
            } else {
                holder.setVisible(R.id.iv_psd, true);
            }

            // The indicator's drawable must be an AnimationDrawable. Any other type throws, and
            // the catch below handles it.
            AnimationDrawable animationPic = (AnimationDrawable) (((ImageView) holder.getView(R.id.iv_anim)).getDrawable());
            if (animationPic != null) {
                animationPic.start();
            }
        } catch (Exception ex) {
            // Steps after the failing one do not run, so a row can stay partly bound.
            Log.e("TwoRoomAdapter", "bindRoom failed", ex);
        }
    }
}

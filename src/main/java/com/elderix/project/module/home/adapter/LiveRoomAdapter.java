/*
 * Binds live room entries to tiles showing a rounded cover, a type tag image, the room name after
 * "#", the host nickname, a people count, a lock icon for password rooms and a looping animation.
 * The adapter is raw-typed, and convert casts each item to RoomListResponse outside the try block
 * in bindRoom. The list must therefore hold only that type.
 */
package com.elderix.project.module.home.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomListResponse;

import java.util.List;

public class LiveRoomAdapter extends BaseQuickAdapter {
    public LiveRoomAdapter(List data) {
        super(R.layout.item_home_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindRoom(helper, (RoomListResponse) o);
    }

    /**
     * 房间
     */
    protected void bindRoom(BaseViewHolder helper, RoomListResponse item) {
        // Any exception while binding is logged. The remaining views then keep whatever a
        // recycled row showed.
        try {
            ImageLoader.loadRoundedWithPlaceholder(mContext, item.getRoom_pic(), helper.getView(R.id.iv_skill_cover), 8, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
            ImageLoader.load(mContext, item.getRoom_type(), helper.getView(R.id.iv_biaoqian));
            helper.setText(R.id.tv_desc, "#" + item.getRoom_name());
            helper.setText(R.id.tv_nick, item.getSend_name_nike());
            if (TextUtils.isEmpty(item.getRoot_service_number_id())) {
                // An empty value shows "0" people instead of a blank label.
                helper.setText(R.id.tv_live_people, "0");
            } else {
                helper.setText(R.id.tv_live_people, item.getRoot_service_number_id());

            }
            // Password "0" or no password means an open room.
            if (item.getRoom_passwrod() == null || item.getRoom_passwrod().equals("0")) {
                // setGone with false collapses the lock icon so it takes no space; any other
                // password value shows it.
                helper.setGone(R.id.iv_psd, false);
            } else {
                helper.setGone(R.id.iv_psd, true);
            }
            ImageView imageView = helper.getView(R.id.iv_anim);
            // The image view's drawable is cast to an AnimationDrawable and, when present, started
            // again on every bind.
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            if (animationDrawable != null)
                animationDrawable.start();
        } catch (Exception ex) {
            Log.e("LiveRoomAdapter", "bindRoom failed", ex);
        }

    }
}

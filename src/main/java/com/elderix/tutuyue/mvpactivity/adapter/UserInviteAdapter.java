/*
 * Binds each Micinfo to a row with an avatar, an avatar frame, a nickname and an invite button
 * whose background shows whether the user was already invited.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Micinfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//邀请麦上用户
public class UserInviteAdapter extends BaseQuickAdapter<Micinfo, BaseViewHolder> {
    public UserInviteAdapter(List<Micinfo> micinfos) {
        super(R.layout.item_user_invite, micinfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, Micinfo item) {

        ImageLoader.load(mContext, item.getUserpic(), (ImageView) helper.getView(R.id.img_head));
        ImageLoader.load(mContext, item.getUser_employ_frame(), (ImageView) helper.getView(R.id.img_head_frame));
        helper.setText(R.id.tv_nickname,item.getUsernmae());
        // Both branches set a background, so a recycled row never keeps the previous row's state.
        if (item.isInvite()) {
            helper.setBackgroundRes(R.id.tv_invite,R.drawable.invite_gray_bg);
        } else {
            helper.setBackgroundRes(R.id.tv_invite,R.drawable.order_bg);
        }
        // Taps on the button go to the base adapter's item-child click listener, not to the row
        // click.
        helper.addOnClickListener(R.id.tv_invite);
    }
}

/*
 * Binds a room member row: circular avatar, nickname, an optional honour badge and head frame, a
 * flexbox of extra tag images and a check icon. The tag images are new ImageViews built in code on
 * every bind from a comma-separated URL list.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.utils.DisplayUtil;

import java.util.List;

public class RoomUserAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {

    public RoomUserAdapter(List<RoomUser> data) {
        super(R.layout.item_room_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUser item) {
        ImageLoader.loadCircleWithPlaceholder(mContext, item.getHeadUrl(), helper.getView(R.id.img_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        helper.setText(R.id.tv_nick, item.getNickName());
        FlexboxLayout flexboxLayout = helper.getView(R.id.flex_box);
        // Holders are recycled, so the previous item's tag images must be removed first; without
        // this each rebind would append to the old tags.
        flexboxLayout.removeAllViews();
        // 设置用户荣耀和头饰标签
        if (!TextUtils.isEmpty(item.getHonourableUrl())) {
            helper.setVisible(R.id.im_hor, true);
            ImageLoader.load(mContext, item.getHonourableUrl(), (ImageView) helper.getView(R.id.im_hor));
        } else {
            helper.setVisible(R.id.im_hor, false);
        }
        if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
            helper.setVisible(R.id.img_head_frame, true);
            ImageLoader.load(mContext, item.getHeadFrameUrl(), (ImageView) helper.getView(R.id.img_head_frame));
        } else {
            helper.setVisible(R.id.img_head_frame, false);

        }
        // 设置用户其他标签图片列表
        if (!TextUtils.isEmpty(item.getOtherTip())) {
            String[] otherTip = item.getOtherTip().split(",");
            for (int i = 0; i < otherTip.length; i++) {
                if (!TextUtils.isEmpty(otherTip[i])) {
                    if (otherTip[i].startsWith("http") || otherTip[i].startsWith("https")) {
                        ImageView imageView = new ImageView(mContext);
                        // Each tag is 15dp tall with wrap-content width; setPadding takes pixels,
                        // so the right gap is 5px.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(15.0F));
                        imageView.setLayoutParams(layoutParams);
                        imageView.setPadding(0, 0, 5, 0);
                        ImageLoader.load(mContext, otherTip[i], imageView);
                        flexboxLayout.addView(imageView);
                    }
                }
            }
        }

        // Both states set an image, blue_ok or blue_no_ok, so recycling never carries the last
        // check state.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_check, R.drawable.blue_ok);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.blue_no_ok);
        }
    }
}

package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MyUserFrameResponse;
import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;

import java.util.List;

/**
 * 头像框
 */
public class ShopFrameAdapter extends u5e6a_2<MyUserFrameResponse, u5e31_2> {

    public ShopFrameAdapter(List<MyUserFrameResponse> data) {
        super(R.layout.item_my_shop, data);
    }

    @Override
    protected void 幩(u5e31_2 helper, MyUserFrameResponse item) {
        ImageLoader.load(mContext, item.getFrameUrl(), (ImageView) helper.cl(R.id.iv_frame));
        helper.幩(R.id.tv_desc, item.getFrameName());
        // day is the validity period in days.
        helper.幩(R.id.tv_price, "有限期：" + item.getDay() + "天");

        // isChecked drives the card background: a drawable when checked, plain white otherwise.
        // Each bind sets one, so no earlier look carries over.
        if (item.isChecked()) {
            helper.憰(R.id.card_view, R.drawable.shape_bg_shop_item);
        } else {
            helper.憯(R.id.card_view, ColorUtils.getColor(R.color.app_white));
        }

        // isSelected is separate from isChecked and only drives the iv_zhuangban mark.
        if (item.isSelected()) {
            helper.嶀(R.id.iv_zhuangban, true);
        } else {
            helper.嶀(R.id.iv_zhuangban, false);
        }


    }
}

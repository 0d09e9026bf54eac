/*
 * Shows one avatar frame with its name and days of validity, using two independent flags. Checked
 * switches the card between a drawable background and plain white, and selected shows or removes
 * the iv_zhuangban marker. Both flags are only read here; the caller changes them and refreshes
 * the rows.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MyUserFrameResponse;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 头像框
 */
public class ShopFrameAdapter extends BaseQuickAdapter<MyUserFrameResponse, BaseViewHolder> {

    public ShopFrameAdapter(List<MyUserFrameResponse> data) {
        super(R.layout.item_my_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyUserFrameResponse item) {
        ImageLoader.load(mContext, item.getFrameUrl(), (ImageView) helper.getView(R.id.iv_frame));
        helper.setText(R.id.tv_desc, item.getFrameName());
        helper.setText(R.id.tv_price, "有限期：" + item.getDay() + "天");

        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.shape_bg_shop_item);
        } else {
            // A plain color set here replaces the checked drawable when a recycled card becomes
            // unchecked.
            helper.setBackgroundColor(R.id.card_view, ColorUtils.getColor(R.color.app_white));
        }

        if (item.isSelected()) {
            helper.setGone(R.id.iv_zhuangban, true);
        } else {
            helper.setGone(R.id.iv_zhuangban, false);
        }


    }
}

/*
 * Shows owned decoration items as cards with frame image, name and a validity line. Two
 * independent flags drive each card: isChecked sets the card background and isSelected shows the
 * iv_zhuangban marker.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MyCarResponse;

import java.util.List;

public class MyShopAdapter extends BaseQuickAdapter<MyCarResponse, BaseViewHolder> {

    public MyShopAdapter(List<MyCarResponse> data) {
        super(R.layout.item_my_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarResponse item) {

        ImageLoader.load(mContext, item.getFrameUrl(), (ImageView) helper.getView(R.id.iv_frame));
        helper.setText(R.id.tv_desc, item.getFrameName());
        // A getDay of 30 gives "有效期：30天".
        helper.setText(R.id.tv_price, "有效期："+item.getDay() + "天");

        // Each flag is applied in both branches so a recycled card drops the previous item's
        // background and marker.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.card_view, R.drawable.shape_bg_shop_item);

        } else {
            helper.setBackgroundColor(R.id.card_view, ColorUtils.getColor(R.color.app_white));
        }


        if(item.isSelected()){
            helper.setVisible(R.id.iv_zhuangban,true);
        }
       else{
            helper.setVisible(R.id.iv_zhuangban, false);
        }

    }
}

/*
 * Shows one level entry per row: an icon loaded from the item's URL and its title. The title is
 * greyed when it is the text "敬请期待" and dark otherwise.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.LevelIcon;

import java.util.List;

public class LevelIconAdapter extends BaseQuickAdapter<LevelIcon, BaseViewHolder> {

    public LevelIconAdapter(List<LevelIcon> data) {
        super(R.layout.item_level_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelIcon item) {
        ImageLoader.load(mContext, item.getLevelIcon(), (ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv, item.getTitle());
        // 根据返回的标题段位名称是否为 “敬请期待”，来区分用户的段位显示样式
        TextView tv_level = helper.getView(R.id.tv);
        // This is an exact string match, so any other title, even one with extra spaces, gets
        // color_333333; getTitle must not return null here or equals throws.
        if (item.getTitle().equals("敬请期待")) {
            tv_level.setTextColor(ColorUtils.getColor(R.color.color_999999));
        } else {
            tv_level.setTextColor(ColorUtils.getColor(R.color.color_333333));
        }
    }
}

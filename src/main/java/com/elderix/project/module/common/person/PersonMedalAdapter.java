/*
 * Binds each UserMedalBean to an item_person_medal row. BaseQuickAdapter calls convert per visible
 * row, which picks one of two image URLs depending on whether the medal is held and then sets the
 * medal's name.
 */
package com.elderix.project.module.common.person;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;

import java.util.List;

public class PersonMedalAdapter extends BaseQuickAdapter<UserMedalBean, BaseViewHolder> {

    public PersonMedalAdapter(List<UserMedalBean> datas) {
        super(R.layout.item_person_medal, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMedalBean item) {
        // Both branches load into the same ImageView, so a recycled holder always gets its image
        // replaced. The URL comes from getGroup_values_two when isHave is true and from
        // getGroup_values when it is false.
        if (item.isHave()) {
            ImageLoader.loadWithPlaceholder(mContext, item.getGroup_values_two(), (ImageView) helper.getView(R.id.iv_medal_pic), R.drawable.icon_default_cover, R.drawable.icon_default_cover);

        } else {
            ImageLoader.loadWithPlaceholder(mContext, item.getGroup_values(), (ImageView) helper.getView(R.id.iv_medal_pic), R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        }
        // The name is set no matter which image branch ran.
        helper.setText(R.id.tv_medal_name, item.getGroup_name());
    }
}

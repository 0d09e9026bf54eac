/*
 * Shows medals as a cover image plus a name in item_per_decor cells. The item's isHave flag picks
 * the image URL: group_values_two when true, group_values otherwise. The default cover drawable is
 * used while loading and on error.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;

import java.util.List;

public class UserMedalAdapter extends BaseQuickAdapter<UserMedalBean, BaseViewHolder> {

    private Context context;

    public UserMedalAdapter(List<UserMedalBean> data, Context context) {
        super(R.layout.item_per_decor, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMedalBean item) {

        // Both branches load into the same img_cover view, so a recycled cell always gets the
        // image that matches its current item's flag.
        if (item.isHave()) {
            ImageLoader.loadWithPlaceholder(context,item.getGroup_values_two(), (ImageView) helper.getView(R.id.img_cover),R.drawable.icon_default_cover,R.drawable.icon_default_cover);
        }else {
            ImageLoader.loadWithPlaceholder(context,item.getGroup_values(), (ImageView) helper.getView(R.id.img_cover),R.drawable.icon_default_cover,R.drawable.icon_default_cover);
        }

        helper.setText(R.id.tv_xun_name, item.getGroup_name());
    }
}

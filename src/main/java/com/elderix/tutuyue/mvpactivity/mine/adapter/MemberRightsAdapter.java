/*
 * Binds membership-perk entries to item_menber_rights rows: an image chosen by create_sys, with
 * icon_default_cover as its drawables, and the perk name from group_name.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MemberRightsResponse;

import java.util.List;

public class MemberRightsAdapter extends BaseQuickAdapter<MemberRightsResponse, BaseViewHolder> {

    public MemberRightsAdapter(List<MemberRightsResponse> data) {
        super(R.layout.item_menber_rights, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRightsResponse item) {

        // A create_sys of "0" takes the image URL from group_values; any other value, including ""
        // or "1", takes it from group_values_one. A null create_sys throws here.
        if(item.getCreate_sys().equals("0")){
            ImageLoader.loadWithPlaceholder(mContext, item.getGroup_values(), (ImageView) helper.getView(R.id.iv_member), R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        }else {
            ImageLoader.loadWithPlaceholder(mContext, item.getGroup_values_one(), (ImageView) helper.getView(R.id.iv_member), R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        }


        helper.setText(R.id.tv_member, item.getGroup_name());
    }
}

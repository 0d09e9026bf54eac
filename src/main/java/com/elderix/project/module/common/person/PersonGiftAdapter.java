/*
 * Binds each PersonalCenterData.UserGiftBean in the list to an item_person_gift row.
 * BaseQuickAdapter calls convert once per visible row with that row's holder and item, and the row
 * gets the gift icon, name and count.
 */
package com.elderix.project.module.common.person;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.PersonalCenterData;
import com.elderix.tutuyue.R;

import java.util.List;

public class PersonGiftAdapter extends BaseQuickAdapter<PersonalCenterData.UserGiftBean, BaseViewHolder> {

    public PersonGiftAdapter(List<PersonalCenterData.UserGiftBean> datas) {
        super(R.layout.item_person_gift, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterData.UserGiftBean item) {
        // ic_placeholder is passed for both drawable arguments of the loader.
        ImageLoader.loadWithPlaceholder(mContext, item.getGift_iocn(), (ImageView) helper.getView(R.id.iv_gift_pic), R.drawable.ic_placeholder, R.drawable.ic_placeholder);
        helper.setText(R.id.tv_gift_name, item.getGift_name());
        // The count is shown with an "X" prefix; for example, a gift number of 3 is displayed as
        // "X3".
        helper.setText(R.id.tv_gift_num, "X" + item.getGift_number());
    }
}

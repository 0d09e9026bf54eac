/*
 * Binds each PersonalCenterData gift entry into an item_per_gift cell. The cell shows the gift
 * name, a count written as "X" plus gift_number, and the gift icon. The generic placeholder
 * drawable serves as both the loading and the error image, and convert reads only its own item.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.PersonalCenterData;
import com.elderix.tutuyue.R;

import java.util.List;

public class UserGiftAdapter extends BaseQuickAdapter<PersonalCenterData.UserGiftBean, BaseViewHolder> {

    private Context context;

    public UserGiftAdapter(List<PersonalCenterData.UserGiftBean> data, Context context) {
        super(R.layout.item_per_gift, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterData.UserGiftBean item) {


        ((TextView) helper.getView(R.id.tv_name)).setText(item.getGift_name());
        // Concatenation turns the count into a string, so gift_number 5 shows "X5". It also avoids
        // the setText overload that reads an int as a string resource id.
        helper.setText(R.id.tv_count, "X" + item.getGift_number());


        ImageLoader.loadWithPlaceholder(context,item.getGift_iocn(), (ImageView) helper.getView(R.id.gift_icon),R.drawable.ic_placeholder,R.drawable.ic_placeholder);
    }
}

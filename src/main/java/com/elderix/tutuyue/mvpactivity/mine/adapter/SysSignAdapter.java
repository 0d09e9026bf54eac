/*
 * Renders the sign-in reward days: day label, gift icon, gift name with count, a highlight for the
 * selected day and a status tag chosen by signType.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SysSignData;

import java.util.List;

public class SysSignAdapter extends BaseQuickAdapter<SysSignData, BaseViewHolder> {

    private int selectedPos = -1;

    public SysSignAdapter(List<SysSignData> data) {
        super(R.layout.item_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysSignData item) {

        helper.setText(R.id.tv_day, item.getDaynameshow());
        ImageView imageView = helper.getView(R.id.iv_gift);
        ImageLoader.loadWithPlaceholder(mContext, item.getGift_icon(), imageView, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        // A gift name "A" with giftnumber 3 gives "AX3".
        helper.setText(R.id.tv_name, item.getGift_name() + "X" + item.getGiftnumber());

        // Selection changes both the row background and the name color; the unselected branch
        // resets both, since rows are recycled.
        if (item.isSelect()) {
            helper.itemView.setBackgroundResource(R.drawable.bg_sign_checked);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_FF6903));

        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_888888));
        }

        // signType 0 hides the tag, 1 shows has_sign and 2 shows not_sign; any other value leaves
        // iv_tag as the recycled row last had it.
        if (item.getSignType() == 0) {
            helper.setVisible(R.id.iv_tag, false);
        } else if (item.getSignType() == 1) {
            helper.setVisible(R.id.iv_tag, true);
            helper.setImageResource(R.id.iv_tag, R.drawable.has_sign);
        } else if (item.getSignType() == 2) {
            helper.setVisible(R.id.iv_tag, true);
            helper.setImageResource(R.id.iv_tag, R.drawable.not_sign);
        }
    }
}

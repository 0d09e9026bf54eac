/*
 * Binds room category tiles. Each icon is square, sized to a third of the screen width less 44 dp,
 * and a live-count label appears only when a count is present.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomType;
import com.elderix.tutuyue.utils.DisplayUtil;

import java.util.List;

public class RoomTypeAdapter extends BaseQuickAdapter<RoomType, BaseViewHolder> {
    /**
     * Both sizes are computed once, when the adapter is constructed, and shared by every row.
     */
    int width = DisplayUtil.getScreenWidth();
    /**
     * On a 1080 px screen where dip2px(44) gives 132, this is (1080 - 132) / 3.0 = 316. The int
     * cast drops any fraction.
     */
    int height = (int) ((width-DisplayUtil.dip2px(44.0F)) / 3.0 );

    public RoomTypeAdapter(List<RoomType> data) {
        super(R.layout.item_room_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomType item) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height, height);
        helper.getView(R.id.iv_type).setLayoutParams(layoutParams);

        // The image request uses the same height for both dimensions, matching the square layout
        // params above.
        ImageLoader.loadWithOverride(mContext, item.getGroup_values_one(), (ImageView) helper.getView(R.id.iv_type),
                R.drawable.icon_default_cover, R.drawable.icon_default_cover,
                height, height);


        // An empty or null count hides the label completely, using setGone(false).
        if (ObjectUtils.isEmpty(item.getLiveCount())) {
            helper.setGone(R.id.tv_live_num, false);
        } else {
            helper.setGone(R.id.tv_live_num, true);
            helper.setText(R.id.tv_live_num, item.getLiveCount());
        }
    }
}

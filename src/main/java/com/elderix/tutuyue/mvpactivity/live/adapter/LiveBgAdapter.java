/*
 * Binds room background thumbnails. Each image is sized to a third of the screen width at a
 * 110:165 aspect ratio, and a selection marker follows the item's check flag.
 */
package com.elderix.tutuyue.mvpactivity.live.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.RoomPicBean;
import com.elderix.tutuyue.utils.DisplayUtil;

import java.util.List;

public class LiveBgAdapter extends BaseQuickAdapter<RoomPicBean, BaseViewHolder> {

    public LiveBgAdapter(List<RoomPicBean> data) {
        super(R.layout.item_live_bg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomPicBean item) {
        // Integer math runs left to right. On a 1080 px wide screen the width is 360 and the
        // height is 360*165/110 = 540.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth() / 3,
                DisplayUtil.getScreenWidth() /3*165/110 );
        helper.getView(R.id.iv_bg).setLayoutParams(layoutParams);

        ImageLoader.load(mContext,item.getGroup_values_one(), (ImageView) helper.getView(R.id.iv_bg));
        // setGone shows iv_select only when isCheck is true, and hides it otherwise.
        helper.setGone(R.id.iv_select,item.isCheck());
    }
}

/*
 * Shows news lines (nickname, a full-width colon, then the content) with a round head image, in a
 * list that looks endless. getItemCount reports Integer.MAX_VALUE, and getItem, getNewsItem and
 * getItemViewType fold any position back into the real data with a modulo. convert casts each item
 * to SocketEvent.NewsBean and passes it to bindNews.
 */
package com.elderix.project.module.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;

public class HiTalkAdapter extends BaseQuickAdapter {
    public HiTalkAdapter() {
        super(R.layout.item_hitalk);
    }

    @Override
    public Object getItem(int position) {
        return getNewsItem(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNews(helper, (SocketEvent.NewsBean)item);
    }

    // endless list: positions wrap around the data
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


    /**
     * Text longer than 15 characters is cut to its first 15 and gets "..." appended, so a
     * 20-character line shows as 18 characters. The color rotates with layout position modulo 6,
     * where remainder 0 keeps color_999999. For example, position 8 gives 2 and so color_5C81F0.
     */
    protected void bindNews(BaseViewHolder helper, SocketEvent.NewsBean item) {
        String str = item.getNickName()+"："+item.getContent();
        int besSize = 15;
        if (str.length() > besSize) {
            str = str.substring(0, besSize) + "...";
        }
        helper.setText(R.id.tv, str);
        int color = R.color.color_999999;
        switch (helper.getLayoutPosition() % 6) {
            case 1:
                color = R.color.color_866BF6;
                break;
            case 2:
                color = R.color.color_5C81F0;
                break;
            case 3:
                color = R.color.color_71C0FF;
                break;
            case 4:
                color = R.color.color_FF2D80;
                break;
            case 5:
                color = R.color.color_CD7F5E;
                break;
        }
        helper.setTextColor(R.id.tv, ColorUtils.getColor(color));
        ImageLoader.loadCircleWithPlaceholder(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.iv), R.drawable.icon_default_cover, R.drawable.icon_default_cover);
    }


    public SocketEvent.NewsBean getNewsItem(int position) {
        // Wraps the position into the data list; with 4 items, position 9 reads item 1.
        position = position % getData().size();
        return (SocketEvent.NewsBean) getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Header count is added so the wrap length covers headers plus data: with 1 header and 3
        // items, position 10 maps to 2. An empty adapter wraps by 1 instead, which avoids a modulo
        // by zero.
        int size = getHeaderLayoutCount() + getData().size();
        return super.getItemViewType(position % (size > 0 ? size : 1));
    }
}

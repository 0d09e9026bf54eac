/*
 * Binds each OrderNews item into an item_order_news row. The content and the order status are
 * joined into one styled TextView, each part with its own colour resource. A second view shows the
 * item's time after a fixed label. BaseQuickAdapter calls convert for every bound row, and nothing
 * is kept between rows.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.OrderNews;

import java.util.List;

public class OrderNewsAdapter extends BaseQuickAdapter<OrderNews, BaseViewHolder> {

    private Context context;

    public OrderNewsAdapter(List<OrderNews> data, Context context) {
        super(R.layout.item_order_news, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderNews item) {

        // Each append starts a new span, and the setFontSize and setForegroundColor calls after it
        // style only that span. Both parts are set to 13 with the true flag (scaled units), and
        // create() writes the combined text into tv_content.
        SpanUtils.with((TextView) helper.getView(R.id.tv_content))
                .append(item.getContent())
                .setFontSize(13, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .append(item.getOrderStatus())
                .setFontSize(13, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_activity_blue_bg))
                .create();

        helper.setText(R.id.tv_reason, "消息时间:" + item.getTime());
    }
}

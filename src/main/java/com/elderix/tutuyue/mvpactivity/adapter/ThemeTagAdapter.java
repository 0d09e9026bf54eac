/*
 * Shows each LablesTextData as a tag chip whose text is group_values. The item's checked flag
 * picks between white text on the shape_app_color background and color_5A5859 text on the
 * shape_f7f5f6 background.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.project.model.data.LablesTextData;
import com.elderix.tutuyue.R;

import java.util.List;

/**
 * 主题标签
 */
public class ThemeTagAdapter extends BaseQuickAdapter<LablesTextData, BaseViewHolder> {

    private Context context;

    public ThemeTagAdapter(List<LablesTextData> data, Context context) {

        super(R.layout.item_tag_theme, data);
        this.context = context;
    }

    /**
     * Both branches set the text colour and call helper.setBackgroundRes, so a recycled row never keeps the look
     * of the other checked state.
     */
    @Override
    protected void convert(BaseViewHolder helper, LablesTextData item) {
        TextView textView = (TextView) helper.getView(R.id.tv_name);
        // The checked state is read from the item on each bind, so a change to isChecked shows
        // only once the row is bound again, for example after a notify call.
        textView.setText(item.getGroup_values());
        if (item.isChecked()) {
            textView.setTextColor(ColorUtils.getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_app_color);
        } else {

            textView.setTextColor(ColorUtils.getColor(R.color.color_5A5859));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_f7f5f6);

        }

    }
}

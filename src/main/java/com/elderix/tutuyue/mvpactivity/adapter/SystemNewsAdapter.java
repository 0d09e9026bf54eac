/*
 * Binds SystemNews entries to item_sys_news rows with content, time and title. The lin_bottom area
 * is shown only for entries that carry a skip id.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SystemNews;

import java.util.List;

public class SystemNewsAdapter extends BaseQuickAdapter<SystemNews, BaseViewHolder> {


    private Context context;

    public SystemNewsAdapter(List<SystemNews> datas, Context context) {
        super(R.layout.item_sys_news, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNews item) {

        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getTime());
        helper.setText(R.id.tv_title,item.getTitle());
        // Visibility is set both ways because rows are reused; a null or empty skip id hides the
        // area.
        if (TextUtils.isEmpty(item.getSkipId())){
            helper.setVisible(R.id.lin_bottom,false);
        }else {
            helper.setVisible(R.id.lin_bottom,true);
        }
        // Registers lin_bottom so that taps on it reach any OnItemChildClickListener set on this
        // adapter.
        helper.addOnClickListener(R.id.lin_bottom);
    }
}

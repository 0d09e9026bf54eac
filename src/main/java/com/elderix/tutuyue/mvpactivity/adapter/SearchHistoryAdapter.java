/*
 * Binds each SearchHistory entry to an item_search_history row by writing its content into
 * tv_content. BaseQuickAdapter inflates that layout and calls convert for each bound position, so
 * the text matches the item at that position.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    private Context context;

    public SearchHistoryAdapter(List<SearchHistory> data, Context context) {
        super(R.layout.item_search_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {

        helper.setText(R.id.tv_content, item.getContent());
    }
}

/*
 * Binds the same SearchHistory type as the history list, using the item_search_key layout. Each
 * row writes its entry's content into tv_content, and convert reads nothing but the item.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SearchHistory;

import java.util.List;

public class SearchKeyAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    private Context context;

    public SearchKeyAdapter(List<SearchHistory> data, Context context) {
        super(R.layout.item_search_key, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {

        helper.setText(R.id.tv_content, item.getContent());
    }
}

/*
 * Shows each saved search entry's text in an item_search_ssz row and registers that text view for
 * child clicks. Taps are therefore delivered through the child-click listener the caller sets on
 * BaseQuickAdapter.
 */
package com.elderix.project.module.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    private Context context;

    public SearchHistoryAdapter(List<SearchHistory> topiclist, Context context) {
        super(R.layout.item_search_ssz, topiclist);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchHistory item) {
        helper.setText(R.id.tv_search_ssz, item.getContent());
        helper.addOnClickListener(R.id.tv_search_ssz);
    }


}

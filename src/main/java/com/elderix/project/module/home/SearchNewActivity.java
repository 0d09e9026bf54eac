/*
 * Drives a search screen with two modes. While the input is non-empty, stored search history
 * entries that contain the typed text are read from the local database and listed; tapping one
 * copies it into the input. The tv_ss button sends the keyword to a server endpoint, and a
 * non-empty reply fills a results list inside a scroll view that replaces the history list. The
 * text watcher, filterHistory and searchUsers all switch visibility between the history list and
 * the scroll view, and tv_search simply closes the screen.
 */
package com.elderix.project.module.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.gen.DaoSession;
import com.elderix.gen.SearchHistoryDao;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.request.JsonRequest;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.module.home.adapter.SearchHistoryAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SearchDataList;
import com.elderix.tutuyue.bean.SearchHistory;
import com.elderix.tutuyue.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchNewActivity extends BaseActivity implements View.OnClickListener {

    private SearchHistoryAdapter historyAdapter;
    private MultiTypeListAdapter userAdapter;
    private DaoSession daoSession;

    private TextView tvSs,tvSearch;
    private RecyclerView recyclerView,historyRecyclerView,resultRecyclerView,relatedUserRecyclerView;
    private EditText etContent;
    /**
     * Item clicks index into this list by adapter position, so it has to be the same data the
     * adapter shows; filterHistory keeps the two together by handing the adapter each non-empty
     * query result.
     */
    private List<SearchHistory> historyList = new ArrayList<>();
    private ScrollView scrollView;
    /**
     * One reused list given to userAdapter; it is cleared and refilled on each non-empty response
     * rather than replaced.
     */
    private List<MultiItemEntity> searchResults = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_search_home_new;
    }

    @Override
    protected void initView() {
        // The session has to be ready before the first keystroke, because the text watcher calls
        // filterHistory, which queries through it.
        daoSession = DaoManager.getInstance().getDaoSession();
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        etContent = (EditText) findViewById(R.id.edit_content);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        tvSs = (TextView) findViewById(R.id.tv_ss);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        historyRecyclerView = (RecyclerView) findViewById(R.id.search_ssz_rv);
        resultRecyclerView = (RecyclerView) findViewById(R.id.search_ssh_rv);
        relatedUserRecyclerView = (RecyclerView) findViewById(R.id.search_xgyh);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        historyAdapter = new SearchHistoryAdapter(historyList, this);
        userAdapter = new MultiTypeListAdapter();

        historyRecyclerView.setAdapter(historyAdapter);
        relatedUserRecyclerView.setAdapter(userAdapter);
        tvSearch.setOnClickListener(this);
        tvSs.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, including the setText calls in the item click and in
                // onClick. History is filtered only when ObjectUtils.isNotEmpty accepts the text, and that same
                // check also swaps which of the two buttons is visible.
                if (ObjectUtils.isNotEmpty(s)) {
                    tvSs.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                    String s1 = etContent.getText().toString();
                    filterHistory(s1);
                } else {
                    tvSs.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting the text fires afterTextChanged, which filters the history again. For example,
        // tapping "cat" re-queries with "cat" and narrows the list to entries containing it.
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHistory searchHistory = historyList.get(position);
                etContent.setText(searchHistory.getContent());
            }
        });
    }

    private void filterHistory(String filter) {
        // 根据filter过滤历史记录，更新historyAdapter中的数据
        historyList.clear();
        // This is a substring match: the filter "ca" matches "cat" and "pecan". A % or _ typed by
        // the user acts as a LIKE wildcard, because the text is inserted as is.
        historyList = this.daoSession.getSearchHistoryDao()
                .queryBuilder()
                .where(SearchHistoryDao.Properties.content.like("%" + filter + "%"))
                .list();
        // A non-empty result shows the history and hides the results. An empty one only hides the
        // history and leaves the scroll view as it was.
        if (historyList != null) {
            if (historyList.size() > 0) {
                historyAdapter.setNewData(historyList);
                historyRecyclerView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }else {
                historyRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    public void searchUsers(String keyword){
        // The signature is computed before "sign" is added to the map, so it is built from keyWord
        // alone.
        HashMap params = new HashMap<>();
        params.put("keyWord",keyword);
        params.put("sign", CommonUtils.buildSign2(params));
        // The request is bound to the activity's lifecycle until destroy, and the reply arrives
        // asynchronously in the callback below.
        JsonRequest jsonRequest = HttpClient.getRepository("Api/Search.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy());

        jsonRequest.call(new ResultCallback<List<SearchDataList>>() {
            @Override
            public void onResult(List<SearchDataList> data) {
                // 处理搜索结果，并更新对应的视图或适配器
                if (data.size() != 0){
                    searchResults.clear();
                    searchResults.addAll(data);
                    userAdapter.setNewData(searchResults);
                    historyRecyclerView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the two ids wired in initView reach this method; any other id falls through the
        // switch and does nothing.
        switch (view.getId()){
            case R.id.tv_search:
                finish();
                break;
            case R.id.tv_ss:
                // The keyword is read before the input is cleared. Clearing fires the watcher with
                // empty text, which swaps back to tv_search while the request is still in flight.
                searchUsers(etContent.getText().toString());
                etContent.setText("");
                break;
        }
    }
}

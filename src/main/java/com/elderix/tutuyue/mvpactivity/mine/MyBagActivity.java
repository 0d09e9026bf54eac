/*
 * Shows the items in the bag, read from the local BegResponse table, in a four-column grid. All
 * work happens once in initView, using the daoSession field inherited from BaseActivity. There is
 * no presenter, no listener setup and no separate data load.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elderix.gen.BegResponseDao;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.mvpactivity.adapter.LotteryResultAdapter;

import java.util.List;

/**
 * 我的背包
 */
public class MyBagActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is used for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bag;
    }

    @Override
    protected void initView() {
        // The query runs synchronously while the view is being built. Ordering by Gift_money
        // descending puts the items with the highest gift money first.
        List<BegResponse> datas = daoSession.getBegResponseDao().queryBuilder()
                .orderDesc(BegResponseDao.Properties.Gift_money).list();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        LotteryResultAdapter adapter = new LotteryResultAdapter(datas);
        mRecyclerView.setAdapter(adapter);
        // The empty layout is displayed when the query returns no rows.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1,null));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}

/*
 * Sets up a refreshable two-column staggered list inflated from fragment_hot. initView marks the
 * fragment as initialized and registers itself as the pull-to-refresh listener. It also gives the
 * RecyclerView a vertical StaggeredGridLayoutManager. The list and refresh views are assigned by
 * NewHotFragment_ViewBinding.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;

public class NewHotFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    private boolean   initialized;

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        initialized=true;
        // A pull gesture on the refresh layout calls onRefresh on this fragment.
        mRefreshLayout.setOnRefreshListener(this);

        rvContent.setHasFixedSize(true);
        // Two spans stacked top to bottom, so items of differing height pack into two columns.
        StaggeredGridLayoutManager mHomeStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvContent.setLayoutManager(mHomeStaggeredGridLayoutManager);


    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }



    @Override
    public void onRefresh() {

    }
}

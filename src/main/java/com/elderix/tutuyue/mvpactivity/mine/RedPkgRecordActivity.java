package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.ReceivcePkgData;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.ReceivePkgAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包记录：two tabs, red packets received (red_bag_accept) and sent (SendRedPkgFragment).
 */
public class RedPkgRecordActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    XTabLayout xTabLayout;

    private String[] titles = {"收到的红包", "发出的红包"};

    @Override
    protected void initView() {
        setToolbarTitle("红包记录");
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new ReceiveRedPkgFragment();
                }
                return new SendRedPkgFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        xTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_red_pkg_record;
    }

    /**
     * Received red packets, page by page, in the way SendRedPkgFragment pages the sent ones.
     */
    public static class ReceiveRedPkgFragment extends BaseFragment {

        private RecyclerView mRecyclerView;
        private int pageId = 1;
        private List<ReceivcePkgData> pkgList = new ArrayList<>();
        private boolean isLoadEnd = false;
        private ReceivePkgAdapter adapter;

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected View getContentView() {
            mRecyclerView = new RecyclerView(getContext());
            return mRecyclerView;
        }

        @Override
        protected void initView(View root) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ReceivePkgAdapter(pkgList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (!isLoadEnd) {
                        isLoadEnd = true;
                        loadDatas(pageId);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }, mRecyclerView);
            showLoading();
            loadDatas(pageId);
        }

        private void loadDatas(int pId) {
            Map<String, String> params = new HashMap<>();
            params.put("userid", UserManager.getInstance().getUserId());
            params.put("pageid", String.valueOf(pId));
            String sign = CommonUtils.buildSign2(params);
            params.put("sign", sign);
            NetworkClient.getApiService().fetchRedBagAccept(params)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new BaseObserver<List<ReceivcePkgData>>(MyApp.getAppContext()) {

                        @Override
                        protected void onSuccess(List<ReceivcePkgData> list) {
                            if (list.size() == 0) {
                                if (isLoadEnd) {
                                    adapter.loadMoreEnd();
                                }
                                if (pageId == 1) {
                                    adapter.setNewData(pkgList);
                                }
                            } else {
                                if (isLoadEnd) {
                                    adapter.loadMoreComplete();
                                    isLoadEnd = false;
                                }
                                pkgList.addAll(list);
                                pageId += 1;
                                adapter.setNewData(pkgList);
                            }
                        }

                        @Override
                        protected void onFinish() {
                            hideLoading();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            if (isLoadEnd) {
                                adapter.loadMoreFail();
                                isLoadEnd = false;
                            }
                        }

                        @Override
                        protected void onFail(int failCode, String msg) {
                            if (isLoadEnd) {
                                adapter.loadMoreFail();
                                isLoadEnd = false;
                            }
                        }
                    });
        }

        @Override
        protected void lazyLoad() {

        }
    }
}

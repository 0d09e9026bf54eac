/*
 * Shows the current user's sent red packets as a paged list under a header card that holds the
 * avatar, the sent count and a coin total. initView builds the list and header, then starts the
 * first page load and the totals request. Later pages are fetched when the adapter asks for more.
 * loadDatas and the load-more listener share pageId, pkgList and isLoadEnd, and pageId only
 * advances after a non-empty page. Both requests send the user id plus a sign built from the other
 * parameters.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.SendPkgData;
import com.elderix.tutuyue.bean.SendTotalData;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.SendPkgAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendRedPkgFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private ImageView headImage;
private TextView countText;
private TextView jinbiText;
    /**
     * Next page to request, starting at 1; it goes up by one after each non-empty page.
     */
    private int pageId = 1;
    /**
     * Collects every fetched item in order; it is handed to the adapter at construction and again
     * on each refresh.
     */
    private List<SendPkgData> pkgList = new ArrayList<>();
    /**
     * True while a load-more request is in flight. A non-empty page or a failed request clears it.
     * After an empty page it stays true, so later load-more callbacks go to adapter.loadMoreEnd()
     * instead of the network.
     */
    private boolean isLoadEnd = false;
    private SendPkgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_red_pkg;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initView(View root) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SendPkgAdapter(pkgList);
        mRecyclerView.setAdapter(adapter);

        // The header is inflated without a parent and added through the adapter, so it scrolls
        // above the items. countText shows a zero count until loadSendTotal succeeds.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.view_head_red_pkg, null);
        headImage = headView.findViewById(R.id.iv_head);
        ImageLoader.loadWithPlaceholder(getContext(), UserManager.getInstance().getUserData().getUser_pic(), headImage,
                R.drawable.ic_default_head, R.drawable.ic_default_head);
        countText = headView.findViewById(R.id.tv_count);
        jinbiText = headView.findViewById(R.id.tv_jinbi);
        countText.setText("共发出0个红包");
        adapter.addHeaderView(headView);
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
        // The first page goes out with isLoadEnd still false, so its result neither completes nor
        // fails the load-more footer. The totals request is issued separately.
        showLoading();
        loadDatas(pageId);
        loadSendTotal();
    }

    private void loadSendTotal() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        // The sign is computed from userid alone and put in afterwards, so it never covers itself.
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);
        NetworkClient.getApiService().fetchRedBagSendSum(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<SendTotalData>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(SendTotalData data) {
                        showTotal(data);
                    }

                    // Each header field is updated only when its value is present; otherwise the
                    // header keeps its earlier text.
                    protected void showTotal(SendTotalData data) {
                        if(data!=null && data.getSend_count_redbag()!=null) {
                            countText.setText(String.format("共发出%s个红包", data.getSend_count_redbag()));
                        }
                        if(data!=null && data.getSend_money__bag()!=null) {
                            jinbiText.setText(data.getSend_money__bag());
                        }
                    }

                    // Failures of the totals request are ignored, leaving the header's default
                    // text.
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int failCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void loadDatas(int pId) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        // The page number is sent as text, and the sign below covers both userid and pageid.
        params.put("pageid", String.valueOf(pId));
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);
        NetworkClient.getApiService().fetchRedBagSend(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<SendPkgData>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<SendPkgData> list) {
                        // On an empty page, a load-more in flight is told there is no more data
                        // and isLoadEnd stays true. While still on page 1, the adapter is
                        // refreshed with the still-empty list.
                        if (list.size() == 0) {
                            if (isLoadEnd) {
                                adapter.loadMoreEnd();
                            }
                            if (pageId == 1) {
                                adapter.setNewData(pkgList);
                            }
                        } else {
                            // Example: page 1 returns 10 items, so pkgList grows to 10 and pageId
                            // becomes 2. A later load-more returning 5 completes the footer,
                            // clears the flag and leaves 15 items with pageId 3.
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
                        // Hides the loading indicator that initView shows before the first
                        // request.
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Only a load-more request marks the footer as failed and clears the flag.
                        // pageId is unchanged, so the next attempt asks for the same page.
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

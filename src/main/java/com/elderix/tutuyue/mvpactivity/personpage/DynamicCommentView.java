/*
 * Lists the comments on one user dynamic under pull-to-refresh. A swipe calls onRefresh, which
 * resets pageNo and runs loadComments; that sends a signed map built from userDynamic to
 * fetchUserComments. In the BaseObserver callbacks, a refresh with network clears commentList, and
 * a non-empty page is appended and handed to commentAdapter. An empty page or result code 302 ends
 * load-more, and onFinish stops the spinner.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.DynamicCommentBean;
import com.elderix.tutuyue.bean.PersonInfoBean;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.DynamicCommentAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.NetworkUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicCommentView extends LinearLayout  implements  SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;


    DynamicCommentAdapter commentAdapter;
    List<DynamicCommentBean> commentList;
    PersonInfoBean.UserDynamicBean userDynamic;

    private boolean isLoadEnd;
    /**
     * Reset to 1 on refresh and raised by one after each non-empty page; an empty page leaves it
     * unchanged.
     */
    private int pageNo;
    @Override
    public void onRefresh() {
        pageNo=1;
        loadComments();
    }

    public void loadComments() {

        // Without a dynamic nothing is requested, so no callback runs, onFinish included.
        if (userDynamic == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", userDynamic.getUser_all_id()+"");
        map.put("order_id", userDynamic.getOrder_id()+"");
        map.put("page_id", "1");
        // The sign is built after the other three keys are in and before sign itself is added, so
        // it covers userid, order_id and page_id.
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService()
                .fetchUserComments(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<DynamicCommentBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<DynamicCommentBean> dynamicCommentBeans) {
                        // Old items go only on a swipe refresh with the network up. With 10 shown
                        // and 4 returned, a refresh leaves 4, while a load without the spinner
                        // leaves 14.
                        if (mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(getContext())) {
                            commentList.clear();
                            commentAdapter.notifyDataSetChanged();
                        }
                        if (dynamicCommentBeans.size()==0) {
                            commentAdapter.loadMoreEnd();

                            isLoadEnd=true;
                        }else{
                            commentList.addAll(dynamicCommentBeans);
                            pageNo++;
                            commentAdapter.setNewData(commentList);
                            isLoadEnd=true;
                            commentAdapter.loadMoreEnd();
                        }

                    }

                    @Override
                    protected void onFail(int resultCode, String msg) {
                        // Result code 302 is handled like an empty page; other failure codes
                        // change nothing.
                        if(resultCode==302){
                            commentAdapter.loadMoreEnd();

                            isLoadEnd=true;
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            // The null check matters because unbind sets mRefreshLayout to null,
                            // and the response can arrive after that.
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    protected DynamicCommentView() {
        super(null);
    }
}

/*
 * Shows a two-column grid of ID photos that loads 10 at a time, with pull-to-refresh and load-more
 * both going through initData. pageNum is the paging cursor they share: initData increments it
 * before each request, onFail steps it back, and a refresh resets it to one below startPage.
 * Tapping a row opens IDPhotoActivity with the whole list and page, and the list it sends back
 * replaces the grid. Tapping the like icon calls toggleLike, which flips that row's like state and
 * count once the server answers with code "200".
 */
package com.elderix.project.module.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.decoration.TwoColumnCompactGridDecoration;
import com.elderix.project.model.data.IDPhotosData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IDPhotosActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    private final int startPage = 1;
    /**
     * Holds the last page requested; resetPageNum starts it at startPage - 1, that is 0, so the
     * first initData asks for page 1.
     */
    private int pageNum;
    private MultiTypeListAdapter adapter;
    private List<MultiItemEntity> photoList = new ArrayList<>();
    /**
     * isLoadMore makes addPhotos append instead of replace. isFirstLoad makes onFail show the
     * retry view instead of a toast, and it is cleared once any page has loaded.
     */
    private boolean isLoadMore = false, isFirstLoad = true;

    /**
     * The tapped row and its like icon and count views are stored here by onItemClick or
     * onItemChildClick before toggleLike reads them.
     */
    private int clickPosition;
    private AppCompatImageView likeImage;
    private AppCompatTextView likeNumText;

    @Override
    protected void initView() {
        setToolbarTitle("ID照");

        resetPageNum();
        srl.setOnRefreshListener(this);

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new MyContentLinearLayoutManager(getApplicationContext(), 2));
        rv.addItemDecoration(new TwoColumnCompactGridDecoration());
        adapter = new MultiTypeListAdapter();
        adapter.setLoadMoreView(new LoadMoreView());
        // Reaching the end of the list calls onLoadMore, which marks the request as an append
        // before fetching the next page.
        adapter.setOnLoadMoreListener(this::onLoadMore, rv);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void onLoadMore() {
        isLoadMore = true;
        initData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh clears the append flag and restores first-load handling, so a failure
        // shows the retry view again and paging restarts from startPage.
        isLoadMore = false;
        isFirstLoad = true;
        resetPageNum();
        initData();
    }

    private void resetPageNum() {
        pageNum = startPage - 1;
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // The pre-increment moves the cursor forward on each request: from a reset cursor of 0
        // this asks for page 1, then 2, then 3.
        params.put("pageNum", String.valueOf(++pageNum));
        params.put("numPerPage", String.valueOf(10));
        params.put("userID", UserManager.getInstance().getUserId());
        // buildSign2 gets the map after pageNum, numPerPage and userID are already in it.
        params.put("sign", CommonUtils.buildSign2(params));

        HttpClient.getRepository("Api/GetIDPhotosList.aspx").params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<IDPhotosData>>() {
                    @Override
                    public void onResult(List<IDPhotosData> datas) {
                        onDataLoaded(datas);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Load-more is ended when the request starts; addPhotos later calls
                        // loadMoreComplete for a full page, and onFail calls loadMoreFail.
                        adapter.loadMoreEnd();
                    }

                    public void onDataLoaded(List<IDPhotosData> datas) {
                        if (datas != null && datas.size() > 0) {
                            // On a refresh, the old rows are dropped only after a non-empty page
                            // arrives, so an empty refresh keeps the previous list and shows a
                            // toast. pageNum is set to startPage, which is the page just fetched
                            // (0 + 1).
                            if (srl != null && srl.isRefreshing()) {
                                if (!ObjectUtils.isEmpty(photoList)) {
                                    photoList.clear();
                                }
                                pageNum = startPage;
                            }
                            addPhotos(datas);
                        } else {
                            ToastUtils.showShort("获取数据失败，请重试");
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The failed page is asked for again on the next load-more.
                        pageNum--;
                        adapter.loadMoreFail();
                        if (isFirstLoad) {
                            showRetry();
                            isFirstLoad = false;
                        } else {
                            ToastUtils.showShort(msg);
                            showContent();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        showContent();
                        // onDataLoaded reads srl.isRefreshing() to tell a refresh from a
                        // load-more, so the spinner is turned off only here.
                        if (srl != null && srl.isRefreshing()) {
                            srl.setRefreshing(false);
                        }
                    }
                });
    }

    private void addPhotos(List<IDPhotosData> datas) {
        LogUtils.d("rewardDetailCommentData:" + datas.size());
        if (ObjectUtils.isEmpty(datas)) {
            if (isFirstLoad) {
                adapter.loadMoreEnd();
            }
            return;
        }
        isFirstLoad = false;
        // A fresh load goes into photoList and the whole list goes to setNewData. A load-more page goes
        // only to adapter.addData.
        if (!isLoadMore) {
            photoList.addAll(datas);
            adapter.setNewData(photoList);
        } else {
            if (datas.size() > 0) {
                adapter.addData(datas);
            }
        }
        LogUtils.d("datas:" + photoList.size());
        // A page shorter than the 10 requested rows goes to loadMoreEnd(); a full page goes to loadMoreComplete(). For
        // example, 7 rows calls loadMoreEnd() and 10 rows calls loadMoreComplete().
        if (datas.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        showContent();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each entry of photoList is cast to IDPhotosData, so the list may hold only that type for
        // the hand-off to IDPhotoActivity.
        ArrayList<IDPhotosData> idPhotosDatas = new ArrayList<>();
        if (photoList != null && photoList.size() > 0) {
            for (MultiItemEntity data : photoList) {
                idPhotosDatas.add((IDPhotosData) data);
            }
            LogUtils.d("datas.size():" + photoList.size() + ",idPhotosDatas.size():" + idPhotosDatas.size());
        }
        clickPosition = position;
        likeImage = (AppCompatImageView) adapter.getViewByPosition(position, R.id.iv_like);
        likeNumText = (AppCompatTextView) adapter.getViewByPosition(position, R.id.tv_like_num);

        Bundle bundle = new Bundle();
        // The full list, the current page cursor and the tapped index are sent under the keys
        // "data", "page" and "postion". onActivityResult reads the same keys back for request code
        // 1.
        bundle.putParcelableArrayList("data", idPhotosDatas);
        bundle.putInt("page", pageNum);
        bundle.putInt("postion", position);
        ActivityUtils.startActivityForResult(bundle, this, IDPhotoActivity.class, 1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_like) {
            clickPosition = position;
            likeImage = (AppCompatImageView) view;
            likeNumText = (AppCompatTextView) adapter.getViewByPosition(position, R.id.tv_like_num);

            toggleLike(position);
        }
    }

    /***
     * 点赞
     * @param position
     */
    private void toggleLike(int position) {
        // The row's data and views are captured in final locals, so the reply updates the row that
        // was tapped even if another tap reassigns likeImage and likeNumText first.
        final IDPhotosData idPhoto = (IDPhotosData) photoList.get(position);
        final AppCompatImageView rowLikeImage = likeImage;
        final AppCompatTextView rowLikeNumText = likeNumText;
        Map<String, Object> params = new HashMap<>();
        params.put("userID", UserManager.getInstance().getUserId());
        params.put("id", String.valueOf(idPhoto.ID));
        params.put("sign", CommonUtils.buildSign(params));

        HttpClient.getRepository("Api/IDPhotosLove.aspx").params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<Object>() {
                    @Override
                    public void onResult(Object data) {
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onErrorDetail(ApiResponse<Object> response) {
                        // Only code "200" flips the state. IsLove 0 becomes 1 and LoveNumber goes
                        // up by one; otherwise IsLove becomes 0 and LoveNumber goes down by one.
                        // For example, an unliked row at 5 becomes liked at 6.
                        if ("200".equals(response.getCode())) {
                            if (idPhoto.IsLove == 0) {
                                idPhoto.IsLove = 1;
                                idPhoto.LoveNumber += 1;
                                rowLikeImage.setImageResource(R.drawable.like_yes);
                            } else {
                                idPhoto.IsLove = 0;
                                idPhoto.LoveNumber -= 1;
                                rowLikeImage.setImageResource(R.drawable.like_no);
                            }
                            rowLikeNumText.setText(String.valueOf(idPhoto.LoveNumber));
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10000 carries a list back from IDPhotoActivity. The grid and pageNum take
        // its values, so the next load-more continues from the page reached there.
        if (requestCode == 1 && resultCode == 10000) {
            ArrayList<IDPhotosData> datas = data.getParcelableArrayListExtra("data");
            if (datas != null && datas.size() > 0) {
                pageNum = data.getIntExtra("page", 0);
                clickPosition = data.getIntExtra("postion", 0);

                photoList.clear();
                photoList.addAll(datas);
                adapter.setNewData(photoList);

                LogUtils.d("size:" + datas.size() + ",pageNum:" + pageNum);
                // A count that is not a multiple of 10 means the last page was partial. For
                // example, 23 rows calls loadMoreEnd(), while 20 rows leaves paging as it is.
                if (datas.size() % 10 != 0) {
                    adapter.loadMoreEnd();
                }
                // Scrolls to the index IDPhotoActivity returned under "postion".
                rv.scrollToPosition(clickPosition);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_id_photos;
    }
}

/*
 * Shows a paged list of voice profile cards that it fetches from one of three endpoints, chosen by
 * the tab position passed to newInstance. lazyLoad sends the first request once, when the page is
 * visible and the list is empty. Pull-to-refresh starts again from page 1, and the adapter's
 * load-more callback asks for the current page, with isLoadEnd allowing only one such request at a
 * time. Each result is appended to dataList, which the adapter also holds. Tapping a card opens
 * the user's profile, the voice area plays a sample in a floating window, and the status icon
 * sends a socket event for that user.
 */
package com.elderix.project.module.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.decoration.TwoColumnCompactGridDecoration;
import com.elderix.project.model.data.SeiyuuData;
import com.elderix.project.module.home.adapter.SeiyuuAdapter;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.MyContentLinearLayoutManager;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeiyuuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView_content)
    RecyclerView   rvContent;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout  mRefreshLayout;

    private SeiyuuAdapter    seiyuuAdapter;
    /**
     * Set true in initView and cleared by the first lazyLoad that passes its checks, so the
     * initial fetch runs only once per created view.
     */
    private boolean          needInitLoad;      // 是否需要加载数据
    /**
     * Read from the arguments only in lazyLoad, so until then it is 0 and loadDatas uses the
     * general endpoint; 2 selects the city endpoint and 1 the other one.
     */
    private int              position;
    /**
     * The adapter is built on this same list instance, so onSuccess appends to it and hands it
     * back through setNewData.
     */
    private List<SeiyuuData> dataList = new ArrayList<>();

    /**
     * Next page to request: it starts at 1, goes up only after a non-empty result (two non-empty
     * pages leave it at 3), and onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Set while a load-more request is in flight and cleared when that request returns data or
     * fails; load-more calls in between end the footer instead of sending a duplicate request.
     */
    private boolean isLoadEnd = false;


    /**
     * The tab index is stored under the "position" key, which lazyLoad reads back.
     */
    public static SeiyuuFragment newInstance(int position){
        SeiyuuFragment fragment = new SeiyuuFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }


    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initView(View v) {
        needInitLoad = true;
        mRefreshLayout.setOnRefreshListener(this);

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new MyContentLinearLayoutManager(getContext(), 2));
        // 创建分割线Decoration
        TwoColumnCompactGridDecoration dividerItemDecoration = new TwoColumnCompactGridDecoration();
        // 添加分割线Decoration
        rvContent.addItemDecoration(dividerItemDecoration);

        seiyuuAdapter = new SeiyuuAdapter(dataList);
        rvContent.setAdapter(seiyuuAdapter);
        // Inflated with no parent; the adapter shows this view while its data list is empty.
        View emptyView1 = LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null);
            seiyuuAdapter.setEmptyView(emptyView1);
        seiyuuAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only one load-more request at a time; the flag is released in onSuccess once
                // data comes back, or when the request fails.
                if (!isLoadEnd) {
                    isLoadEnd = true;
                    loadDatas(page);
                }else
                    seiyuuAdapter.loadMoreEnd();
            }
        }, rvContent);
        seiyuuAdapter.setOnItemClickListener(this);
        seiyuuAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        // isVisible是是否展示界面；
        // needInitLoad：因为 view 初始化也是一次界面可见过程，这是控制应该值加载一次数据；
        if (needInitLoad && isVisible && dataList.size() == 0) {
            needInitLoad = false;
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Missing arguments skip the load entirely; a missing key falls back to 0, the
                // general endpoint.
                position = bundle.getInt("position",0);
                // Paired with hideLoading in onFinish, which runs however the request ends.
                showLoading();
                // 加载数据
                loadDatas(page);
            }
        }
    }

    private void loadDatas(int mPageIndex) {
        Map<String, String> map = new HashMap<>();
        // Sends the requested page number, not the page field, so onRefresh and load-more share
        // this method.
        map.put("userid",  UserManager.getInstance().getUserId());
        map.put("pageid", String.valueOf(mPageIndex));

        String apiUrl;
        if (position == 2){
            // 同城
            apiUrl = "Api/sound_call/soundcallcity.aspx";
            String city_ike = UserManager.getInstance().getUserData().getCity_like(); // 同城
            // An empty city preference falls back to a fixed default city name.
            String city = ObjectUtils.isEmpty(city_ike)? "深圳": city_ike;
            map.put("city", city);
        }else if (position == 1){
            // 男生
            apiUrl = "Api/sound_call/soundcallman.aspx";
        }else{
            // 全部
            apiUrl = "Api/sound_call/soundcall.aspx";
        }

        // The sign is computed over userid, pageid and city (when present) before "sign" itself is
        // added, so it is not part of its own input.
        String sign = CommonUtils.buildSign2(map);
        map.put("sign", sign);

        NetworkClient.getApiService().fetchSeiyuuList(apiUrl, map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<SeiyuuData>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<SeiyuuData> data) {
                        // The list is cleared only when the swipe indicator is spinning and the
                        // network is available, so a pull-to-refresh replaces the list, while
                        // lazyLoad and load-more results, which do not spin it, are appended.
                        if (null != mRefreshLayout && mRefreshLayout.isRefreshing() &&  NetworkUtils2.isNetworkAvailable(
                                getContext())){
                            dataList.clear();
                            seiyuuAdapter.notifyDataSetChanged();
                        }

                        // On an empty page during load-more the footer is ended, but isLoadEnd
                        // stays true, so later load-more calls end the footer without sending a
                        // request until the flag is cleared.
                        if (data.size() == 0){
                            if (isLoadEnd){
                                seiyuuAdapter.loadMoreEnd();
                            }
                        }else{
                            // Completing the footer and clearing the flag lets the next scroll to
                            // the bottom request the new page value.
                            if (isLoadEnd) {
                                seiyuuAdapter.loadMoreComplete();
                                isLoadEnd = false;
                            }
                            dataList.addAll(data);
                            page++;
                            seiyuuAdapter.setNewData(dataList);
                        }
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        // Clearing the flag on failure while page is unchanged means the next
                        // load-more retries the same page.
                        if (isLoadEnd) {
                            seiyuuAdapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    // Same handling as onError for the local-failure path.
                    @Override
                    protected void onFail(int localCode, String message) {
                        if (isLoadEnd) {
                            seiyuuAdapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Stops the swipe indicator after any result; any exception thrown while
                        // doing so is ignored.
                        try {
                            if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }
                        hideLoading();
                    }
                });


    }






    @Override
    public void onRefresh() {
        // The list is not cleared here; onSuccess clears it when the reply arrives while the
        // indicator is still spinning.
        page = 1;
        loadDatas(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // position indexes dataList directly; an index out of range or a failed profile open
            // is swallowed silently.
            CommonUtils.openUserProfile(getContext(), dataList.get(position).getUserid());
        }catch (Exception e){

        }

    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter registers lin_voice as clickable on every card, but registers iv_status only
        // on cards whose status is an image URL.
        if (view.getId() == R.id.lin_voice) {
            // A non-empty AppConfig.paramsMap blocks playback and shows a toast instead.
            if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
                ToastUtils.showShort("当前正在直播间");
            } else {
                if (ObjectUtils.isNotEmpty(dataList)) {
                    try {
                        // Cards without a sound value do nothing when tapped.
                        if (!(TextUtils.isEmpty(dataList.get(position).getSound_sy_sing()))) {
                            SoundBean soundBean = new SoundBean();
                            soundBean.setUser_id(dataList.get(position).getUserid());
                            soundBean.setUser_name(dataList.get(position).getUsername());
                            soundBean.setUser_pic(dataList.get(position).getSound_pic());
                            soundBean.setUser_sound(dataList.get(position).getSound_sy_sing());
                            soundBean.setType(0);
                            // If the floating window is already showing, it switches to the new
                            // sound instead of starting the service again.
                            if (FloatVoiceWindow.getInstance().isShowing()) {
                                FloatVoiceWindow.getInstance().updateSound(soundBean);
                            } else {
                                if (FloatPermissionHelper.checkPermission(ActivityUtils.getTopActivity())){
                                    Intent intent = new Intent(ActivityUtils.getTopActivity(), FloatWindowVoiceService.class);
                                    intent.putExtra("SeiyuuData", soundBean);
                                    // From Android O on, a service started from the background
                                    // must be started as a foreground service.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        ActivityUtils.getTopActivity().startForegroundService(intent);
                                    } else {
                                        ActivityUtils.getTopActivity().startService(intent);
                                    }
                                }else{
                                    // Without overlay permission, it asks for it and nothing plays
                                    // now; cancelling the request does nothing.
                                    FloatPermissionHelper.requestPermission(ActivityUtils.getTopActivity(), new FloatPermissionHelper.PermissionCallback() {
                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.e("e = "+e.getMessage());
                    }
                }
            }
        }else if (view.getId() == R.id.iv_status){
            // The item is read from the adapter's data, which is the same list as dataList.
            if (adapter.getData().get(position) instanceof SeiyuuData){
                SeiyuuData seiyuuData = (SeiyuuData) adapter.getData().get(position);
                Logger.e("正在直播 userId = "+seiyuuData.getUserid());
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getUserId())) {
                    // Tapping your own status icon does nothing; for anyone else, currentPage is
                    // set to 2 before event 105 is sent with their user id.
                    if (!UserManager.getInstance().getUserId().equals(seiyuuData.getUserid())){
                        AppConfig.currentPage = 2;
                        SocketCommands.sendEvent105(seiyuuData.getUserid());
                    }
                }
            }
        }
    }
}

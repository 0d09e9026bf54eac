/*
 * Shows one user's dynamics in a paged list with pull-to-refresh. getInstance stores the user id
 * in the arguments, and onLazyInitView reads it back and requests page 1; later requests come from
 * the adapter's load-more callback or from a refresh. loadDatas appends each non-empty page to
 * dataList, which the adapter shares by reference, and then advances page. isLoadEnd and the
 * refresh spinner together decide whether a reply clears the list and how the load-more footer
 * ends. Row clicks open a detail screen, and taps on a row's voice area or cover play audio in a
 * floating window or open a video or image viewer.
 */
package com.elderix.project.model.data;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.module.common.ShowOneIamgeActivity;
import com.elderix.project.module.common.VideoActivity;
import com.elderix.project.module.home.adapter.DynamicAdapter;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonDynamicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_content)
    RecyclerView rvContent;
    /**
     * Built in initView over dataList itself, so adding to or clearing dataList changes what the
     * adapter shows once it is notified.
     */
    private DynamicAdapter hotAdapter;

    /**
     * Adapter positions passed to the click handlers index straight into this list.
     */
    private List<DynamicData> dataList = new ArrayList<>();
    /**
     * Next page number to request: starts at 1, goes up only after a non-empty page arrives, and
     * is set back to 1 by onRefresh.
     */
    private int page = 1;
    /**
     * Effectively means a load-more request is pending or the last one found nothing. It is set
     * before the request and cleared when a non-empty page arrives or the request fails.
     */
    private boolean isLoadEnd = false;
    /**
     * Stays null if the fragment has no arguments, and then onLazyInitView makes no request at
     * all.
     */
    private String mUserId;

    /**
     * The "userId" key written here is the one onLazyInitView reads back.
     */
    public static Fragment getInstance(String userId) {
        PersonDynamicFragment fragment = new PersonDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);

        rvContent.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(manager);
        hotAdapter = new DynamicAdapter(dataList);
        rvContent.setAdapter(hotAdapter);

        // Inflated without a parent; the adapter shows it while dataList is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null);
        hotAdapter.setEmptyView(emptyView);

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Sends the presence event with the row's order id turned into text, then opens
                // the detail screen for the same row.
                SocketCommands.sendPresenceEvent(dataList.get(i).getOrder_id() + "");
                Navigator.openDynamicDetail(dataList.get(i));
            }
        });
        hotAdapter.setOnItemChildClickListener(this);
        // Example: with isLoadEnd false, reaching the end sets it and asks for the current page,
        // say 2; a second trigger before the reply only ends the footer. After an empty page
        // isLoadEnd stays true, so later triggers end the footer at once until a refresh brings
        // back data.
        hotAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多数据
                if (!isLoadEnd) {
                    isLoadEnd = true;
                    loadDatas(page);
                } else {
                    hotAdapter.loadMoreEnd();
                }
            }
        }, rvContent);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getString("userId");
            // page is still 1 here, so the first request is for page 1.
            loadDatas(page);

        }

    }

    /**
     * The sign is computed while the map holds only userid and pageid and is added afterwards, so
     * it covers just those two entries.
     */
    private void loadDatas(int pageId) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", mUserId);
        map.put("pageid", String.valueOf(pageId));
        String sign = CommonUtils.buildSign2(map);
        map.put("sign", sign);

        NetworkClient.getApiService()
                .fetchPersonalDynamics(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<DynamicData>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<DynamicData> tempData) {
                        // Clears only when the spinner is showing and the network check passes. On
                        // a first load or a load-more, or if that check fails during a refresh,
                        // the new items go after those already shown.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(getContext())) {
                            dataList.clear();
                            hotAdapter.notifyDataSetChanged();
                        }
                        // An empty page leaves page unchanged and isLoadEnd set, and that is what
                        // stops further load-more triggers from requesting again.
                        if (tempData.size() == 0) {
                            //没有加载到数据
                            if (isLoadEnd) {
                                hotAdapter.loadMoreEnd();
                            }
                        } else {
                            // Also runs when a refresh returns data while isLoadEnd was left true,
                            // which reopens paging.
                            if (isLoadEnd) {
                                hotAdapter.loadMoreComplete();
                                isLoadEnd = false;
                            }

                            //加载到了数据
                            dataList.addAll(tempData);
                            // Example: after pages 1 and 2 both arrive with items, page is 3.
                            page++;
                            // Hands back the same list object the adapter was built with, so the
                            // adapter keeps working on dataList itself.
                            hotAdapter.setNewData(dataList);
                        }
                    }

                    // After a failed load-more, the footer shows its failure state and isLoadEnd
                    // is cleared so paging can retry.
                    @Override
                    protected void onError(ApiException e) {
                        if (isLoadEnd) {
                            hotAdapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    // Turns the spinner off if it is showing; any exception from that is
                    // swallowed.
                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Handled like onError, so a failed first load or refresh, where isLoadEnd is
                    // false, leaves the list and footer as they were.
                    @Override
                    protected void onFail(int code, String msg) {
                        if (isLoadEnd) {
                            hotAdapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Only page is reset: the old rows stay until the page-1 reply clears them in onSuccess,
        // and isLoadEnd keeps its value.
        page = 1;
        loadDatas(page);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_hot;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Any exception in either branch, such as a bad position, is swallowed and the tap does
        // nothing.
        try {
            if (view.getId() == R.id.lin_voice) {
                //语音
                if (ObjectUtils.isNotEmpty(dataList)) {
                    // Rows without a sound address are ignored.
                    if (TextUtils.isEmpty(dataList.get(i).getSkill_vod_sound())) return;
                    SoundBean seiyuuData = new SoundBean();
                    seiyuuData.setUser_id(dataList.get(i).getUser_all_id() + "");
                    seiyuuData.setUser_name(dataList.get(i).getUser_nick());
                    seiyuuData.setUser_pic(dataList.get(i).getUser_pic());
                    seiyuuData.setUser_sound(dataList.get(i).getSkill_vod_sound());
                    seiyuuData.setType(0);
                    // When the floating window is already up, the new sound replaces the current
                    // one and the service is not started again.
                    if (FloatVoiceWindow.getInstance().isShowing()) {
                        FloatVoiceWindow.getInstance().updateSound(seiyuuData);
                    } else {
                        // Without the floating-window permission the code only asks for it and
                        // plays nothing; the cancel callback does nothing.
                        boolean hasPermissoin = FloatPermissionHelper.checkPermission(ActivityUtils.getTopActivity());
                        if (hasPermissoin) {
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), FloatWindowVoiceService.class);
                            intent.putExtra("SeiyuuData", seiyuuData);
                            // From Android 8.0 (API 26) the service is started with
                            // startForegroundService, the call the platform expects there for a
                            // service that will run in the foreground.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ActivityUtils.getTopActivity().startForegroundService(intent);
                            } else {
                                ActivityUtils.getTopActivity().startService(intent);
                            }
                        } else {
                            FloatPermissionHelper.requestPermission(ActivityUtils.getTopActivity(), new FloatPermissionHelper.PermissionCallback() {
                                @Override
                                public void cancel() {

                                }
                            });

                        }
                    }
                }
            } else if (view.getId() == R.id.iv_cover) {
                //封面
                if (ObjectUtils.isNotEmpty(dataList.get(i).getVideo_pic())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", dataList.get(i).getSkill_video());
                    ActivityUtils.startActivity(bundle, VideoActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrl", dataList.get(i).getSkill_pic());
                    ActivityUtils.startActivity(bundle, ShowOneIamgeActivity.class);
                }
            }
        } catch (Exception e) {

        }
    }
}

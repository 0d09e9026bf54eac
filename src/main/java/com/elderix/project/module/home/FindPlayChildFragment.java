/*
 * Shows one category of service skills as a paged list with pull-to-refresh. Tapping a row opens
 * the skill's detail screen, and its voice button plays the user's clip in a floating window.
 * newInstance stores the category id in the arguments, and lazyLoad reads it back and sends the
 * first page once the fragment is visible and empty. loadData sends a signed request for the
 * current page and typeId; its observer merges the rows into dataList, advances page and settles
 * the adapter's load-more state. A refresh resets page to 1 and bumps loadSeq, so responses to
 * earlier requests change nothing.
 */
package com.elderix.project.module.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.SkillDetailAdapter;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPlayChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView_content)
    RecyclerView rvContent;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;


    /**
     * Set in initView and cleared by the first lazyLoad call that finds the fragment visible with
     * an empty list, so the first page is fetched once per view creation.
     */
    private boolean pendingLoad;
    /**
     * Category id sent as type_id; it stays zero until lazyLoad reads it from the arguments.
     */
    private int typeId;

    /**
     * Backing list shared with the adapter: the observer in loadData clears or appends to it, and
     * both click handlers index into it by adapter position.
     */
    private List<ServiceSkill> dataList = new ArrayList<>();
    private SkillDetailAdapter adapter;


    /**
     * The id is kept in the arguments Bundle rather than a field, so it is still there if the
     * system recreates the fragment; lazyLoad reads it back under the same key, typeId.
     */
    public static FindPlayChildFragment newInstance(int typeId) {
        FindPlayChildFragment fragment = new FindPlayChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }


    @Override
    protected void initView(View rootView) {
        // Arms the first load; lazyLoad does nothing until this is set.
        pendingLoad = true;
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.color_activity_blue_bg);
        // Moves the spinner's resting position 24dp down, converted to pixels for the screen
        // density; for example, 24dp at a density of 3.0 gives 72px.
        mRefreshLayout
                .setProgressViewOffset(
                        false, 0, (int)
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()
                                ));
        mRefreshLayout.setOnRefreshListener(this);


        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SkillDetailAdapter(dataList);
        rvContent.setAdapter(adapter);
        // The empty view is inflated without a parent and is shown by the adapter while dataList
        // has no rows.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Reaching the end of rvContent calls loadMore, which decides whether a new page request
        // is actually sent.
        adapter.setOnLoadMoreListener(() -> loadMore(),rvContent);

    }

    /**
     * Next page number to request. It starts at 1, grows by one only after a non-empty response,
     * and onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending. It is cleared when a non-empty page arrives, when
     * the request fails, or on refresh.
     */
    private boolean isLoadEnd = false;
    /**
     * Bumped on refresh so responses of requests sent before it are ignored.
     */
    private int loadSeq;

    /**
     * Starts the next page only if no load-more is pending and no refresh is running; otherwise it
     * calls adapter.loadMoreEnd() instead of sending a second request.
     */
    private void loadMore() {
        if (!isLoadEnd && !(mRefreshLayout != null && mRefreshLayout.isRefreshing())) {
            isLoadEnd = true;
            loadData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // If dataList already has rows, pendingLoad stays set and nothing is fetched.
        if (pendingLoad && isVisible) {
            if (dataList.size() == 0) {
                pendingLoad = false;
                Bundle bundle = getArguments();
                // pendingLoad is already cleared at this point, so when there are no arguments no
                // later lazyLoad call retries the load.
                if (bundle != null) {
                    typeId = bundle.getInt("typeId");
                    showLoading();
                    loadData();
                }
            }
        }
    }

    /**
     * Builds the request for the current page and category. The sign entry is computed from the
     * userid, pageid and type_id entries already in the map.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("pageid", String.valueOf(page));
        params.put("type_id", String.valueOf(typeId));
        params.put("sign", CommonUtils.buildSign2(params));
        // Captures the refresh counter at send time, and every callback compares it with loadSeq.
        // For example, a load-more sent with seq 0 that returns after a refresh has set loadSeq to
        // 1 is ignored in full, including its rows.
        final int seq = loadSeq;
        NetworkClient.getApiService()
                .fetchPersonalSkills(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<ServiceSkill>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<ServiceSkill> list) {
                        if (seq != loadSeq) return;
                        // Old rows are dropped only when mRefreshLayout.isRefreshing() holds and the network
                        // is available; otherwise the new rows are appended.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(getContext()))
                            dataList.clear();
                        // An empty page leaves page unchanged and leaves isLoadEnd set, so later
                        // loadMore calls only call loadMoreEnd until a refresh clears the flag.
                        if (list.size() == 0) {
                            adapter.notifyDataSetChanged();
                            // 没有更多数据了
                            if (isLoadEnd) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // 加载后是否能加载更多
                            if (isLoadEnd) {
                                // A non-empty page ends the pending load-more and clears
                                // isLoadEnd, which lets the next loadMore send a request.
                                adapter.loadMoreComplete();
                                isLoadEnd = false;
                            }

                            dataList.addAll(list);
                            // page advances only when rows arrive; for example, after page 1
                            // returns rows, the next request sends pageid 2.
                            page++;
                            adapter.setNewData(dataList);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (seq != loadSeq) return;
                        // A failed load-more is reported to the adapter and isLoadEnd is cleared,
                        // so a later loadMore can send the request again. A failed first load or
                        // refresh only has its spinner stopped in onFinish.
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        // Handled the same way as onError, for a failure reported with a code and
                        // message.
                        if (seq != loadSeq) return;
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            // Only a response matching the current loadSeq stops the spinner, so a
                            // stale response cannot end a refresh that is still in flight.
                            // hideLoading runs for every request, and any exception from either
                            // call is caught and ignored.
                            if (seq == loadSeq && mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                            hideLoading();
                        } catch (Exception e) {

                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Bumping the counter first means a load-more still in flight cannot append its rows to
        // the refreshed list.
        loadSeq++;
        // Any pending load-more is settled on the adapter before the reset, because its response
        // will now be ignored.
        if (isLoadEnd) {
            adapter.loadMoreComplete();
            isLoadEnd = false;
        }
        // Asks for page 1. While the spinner is showing and the network is available, the observer
        // clears the old rows before adding the new ones.
        page = 1;
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception, such as an out-of-range position, is swallowed and no screen opens.
        try {
            Intent intent = new Intent(getContext(), SkillUserDetailActivity.class);
            intent.putExtra("skill_id", dataList.get(position).getSkillId());
            intent.putExtra("skill_base_id", dataList.get(position).getSkill_base_id());
            intent.putExtra("user_id", dataList.get(position).getUser_all_id());
            startActivity(intent);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.lin_voice: {
                // While ObjectUtils.isNotEmpty(AppConfig.paramsMap) holds, only a toast is shown and no clip is
                // played.
                if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
                    ToastUtils.showShort("当前正在直播间");
                } else {
                    // Nothing plays when dataList is empty or the tapped row has an empty sound
                    // value.
                    if (ObjectUtils.isNotEmpty(dataList)) {
                        try {
                            if (TextUtils.isEmpty(dataList.get(position).getUser_Sig_sound()))
                                return;
                            SoundBean soundBean = new SoundBean();
                            soundBean.setUser_id(dataList.get(position).getUser_all_id());
                            soundBean.setUser_name(dataList.get(position).getName_nike());
                            soundBean.setUser_pic(dataList.get(position).getUser_pic());
                            soundBean.setUser_sound(dataList.get(position).getUser_Sig_sound());

                            soundBean.setSkill_base_id(dataList.get(position).getSkill_base_id());
                            soundBean.setSkill_id(dataList.get(position).getSkillId());

                            soundBean.setType(1);


                            // If the floating window is already showing, it switches to this clip.
                            // Otherwise FloatWindowVoiceService is started with the clip in the
                            // SeiyuuData extra.
                            if (FloatVoiceWindow.getInstance().isShowing()) {
                                FloatVoiceWindow.getInstance().updateSound(soundBean);
                            } else {
                                if (FloatPermissionHelper.checkPermission(ActivityUtils.getTopActivity())) {
                                    Intent intent = new Intent(ActivityUtils.getTopActivity(), FloatWindowVoiceService.class);
                                    intent.putExtra("SeiyuuData", soundBean);
                                    // startForegroundService is used on Android 8.0 (API 26) and
                                    // later, where the platform limits plain background service
                                    // starts.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        ActivityUtils.getTopActivity().startForegroundService(intent);
                                    } else {
                                        ActivityUtils.getTopActivity().startService(intent);
                                    }
                                } else {
                                    // Without overlay permission the user is only asked for it and
                                    // nothing plays from this tap; the cancel callback does
                                    // nothing.
                                    FloatPermissionHelper.requestPermission(ActivityUtils.getTopActivity(), new FloatPermissionHelper.PermissionCallback() {
                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }

                            }
                        } catch (Exception ignored) {
                        }
                    }
                }


            }
            break;
            default:
                break;

        }
    }
}

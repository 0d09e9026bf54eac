/*
 * Shows a pull-to-refresh list of feed entries for the second locally stored top category, always
 * fetched as page one from the index-data endpoint into dataList, which the adapter renders.
 * initView sets up the list, the adapter and the click handlers. lazyLoad runs the first fetch
 * once the fragment is visible, and onRefresh repeats it for the same type id. Taps on an entry's
 * child views are routed by view id to ordering, skill detail, profile, a floating voice player,
 * video or image viewers, a socket like, or a comment dialog whose success raises the shown
 * comment count. Every handler reads dataList by adapter position, so the list and the adapter
 * must stay in step.
 */
package com.elderix.project.module.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.common.ShowImageDetailActivity;
import com.elderix.project.module.common.VideoActivity;
import com.elderix.project.module.home.adapter.IndexDynamicAdapter;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.IndexDataResponse;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.TopBean;
import com.elderix.tutuyue.bean.socket.ZanCmd;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.mvpactivity.personpage.XiadanActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;
import com.elderix.tutuyue.widget.EmojiInputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment registers itself as both the refresh listener and the child-click listener.
 */
public class DynamicOnePageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_content)
    RecyclerView rvContent;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private IndexDynamicAdapter adapter;
    /**
     * The same instance is handed to the adapter and later to setNewData and is only ever cleared
     * and refilled, so an adapter position indexes it directly.
     */
    private List<IndexDataResponse> dataList = new ArrayList<>();
    private boolean isLoadEnd = false;
    /**
     * Read from the local database in lazyLoad and null until then; onRefresh depends on it.
     */
    private List<TopBean> topBeans;
    /**
     * Set in initView and cleared when the first fetch starts, so lazyLoad fetches at most once
     * per view creation.
     */
    private boolean needLoad;

    /**
     * The empty arguments bundle matters because lazyLoad skips loading when getArguments() is
     * null.
     */
    public static Fragment newInstance() {
        DynamicOnePageFragment fragment = new DynamicOnePageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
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
    protected void initView(View root) {
        // Re-armed on each view creation so a recreated view can load again.
        needLoad = true;
        Logger.e("initWidget-----");
        mRefreshLayout.setOnRefreshListener(this);
        rvContent.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(manager);
        adapter = new IndexDynamicAdapter(dataList);
        rvContent.setAdapter(adapter);
        // Shown whenever dataList is empty, such as before the first response, after an empty
        // response, or when no category could be loaded.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a footer is added, never a header, so the position maps straight onto
                // dataList.
                Navigator.openDynamicDetail(dataList.get(position));
            }
        });
        adapter.setOnItemChildClickListener(this);
        // The footer opens DynamicActivity and is added only when Navigator.isVersionChanged()
        // returns false.
        if (!Navigator.isVersionChanged()) {
            adapter.addFooterView(createFooterView());
        }
    }

    private View createFooterView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_footer_more, null);
        inflate.findViewById(R.id.tv).setOnClickListener(v -> openDynamicActivity(v));
        return inflate;
    }

    private static void openDynamicActivity(View v) {
        ActivityUtils.startActivity(DynamicActivity.class);
    }


    @Override
    protected void lazyLoad() {
        // isVisible is inherited, and lazyLoad may run several times; both flags must allow the
        // load.
        if (!isVisible || !needLoad) {
            return;
        }
        // Returns before needLoad is cleared, so a populated list is never refetched here.
        if (dataList.size() != 0) {
            return;
        }
        needLoad = false;
        if (getArguments() != null) {
            topBeans = DaoManager.getInstance().getDaoSession().getTopBeanDao().loadAll();
            // Index 1 is used, so at least two categories are needed. With three stored, the
            // second one's type id is requested; with zero or one, nothing is fetched and the
            // empty view stays.
            if (topBeans != null && topBeans.size() > 1) {
                loadDatas(topBeans.get(1).getType_id());
            }
        }

    }

    /**
     * Always asks for the first page of the given type. userid is an empty string when no id is saved.
     */
    private void loadDatas(int typeid) {
        // buildSign2 receives the map holding the three entries above, so a key added after the
        // sign line is not passed to it.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        map.put("pageid", 1 + "");
        map.put("type_id", String.valueOf(typeid));
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().fetchIndexData(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<IndexDataResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<IndexDataResponse> datas) {
                        if (null != mRefreshLayout && mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(getContext())) {
                            dataList.clear();
                        }
                        isLoadEnd = false;
                        // A success replaces the whole list with the response, so a refresh shows
                        // only page one.
                        dataList.clear();
                        dataList.addAll(datas);
                        adapter.setNewData(dataList);
                    }

                    // Errors and failures leave the current list as it was.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            // The null check matters because unbind nulls mRefreshLayout, and a
                            // response can arrive after onDestroyView.
                            if (null != mRefreshLayout) {
                                if (mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.setRefreshing(false);
                                }
                            }

                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // If lazyLoad never stored two or more categories, no request is sent, so the spinner is
        // stopped here; otherwise onFinish stops it.
        if (topBeans != null && topBeans.size() > 1) {
            loadDatas(topBeans.get(1).getType_id());
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding assigns mRefreshLayout and rvContent from the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why later callbacks check them.
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A catch-all wraps the dispatch, so a bad position or a failed parse ends the tap
        // silently.
        try {
            if (view.getId() == R.id.iv_order) {
                // Only entries with the start bit set open the order screen with the user id,
                // skill fields, price and cover; other entries show a short toast.
                if (dataList.get(position).isStart_bit()) {
                    Intent intent = new Intent(getContext(), XiadanActivity.class);
                    intent.putExtra("userId", "" + dataList.get(position).getUser_all_id());
                    intent.putExtra("skill_type", dataList.get(position).getSkill_exp());
                    intent.putExtra("skillTypeBaseId", dataList.get(position).getSkill_base_id());
                    intent.putExtra("skill_price", dataList.get(position).getSkill_price());//技能价格
                    intent.putExtra("skill_cover", dataList.get(position).getSkill_pic());//技能封面
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("该技能已下架");
                }
            } else if (view.getId() == R.id.ll_skill) {

                Intent intent = new Intent(getContext(), SkillUserDetailActivity.class);
                intent.putExtra("user_id", "" + dataList.get(position).getUser_all_id());
                intent.putExtra("skill_id", dataList.get(position).getSkill_id());
                startActivity(intent);
            } else if (view.getId() == R.id.iv_head) {
                CommonUtils.openUserProfile(getContext(), "" + dataList.get(position).getUser_all_id());
            } else if (view.getId() == R.id.lin_voice) {
                if (ObjectUtils.isNotEmpty(dataList)) {
                    // Entries without a sound URL do nothing.
                    if (TextUtils.isEmpty(dataList.get(position).getSkill_vod_sound())) {
                        return;
                    }
                    SoundBean bean = new SoundBean();
                    bean.setUser_id("" + dataList.get(position).getUser_all_id());
                    bean.setUser_name(dataList.get(position).getName_nick());
                    bean.setUser_pic(dataList.get(position).getUser_pic());
                    bean.setUser_sound(dataList.get(position).getSkill_vod_sound());
                    bean.setType(0);
                    // A showing floating player just switches to this entry's sound; otherwise the
                    // service must be started, which needs overlay permission.
                    if (FloatVoiceWindow.getInstance().isShowing()) {
                        FloatVoiceWindow.getInstance().updateSound(bean);
                    } else {
                        if (FloatPermissionHelper.checkPermission(ActivityUtils.getTopActivity())) {
                            //开启悬浮通话框服务
                            Intent floatServiceIntent = new Intent(ActivityUtils.getTopActivity(), FloatWindowVoiceService.class);
                            floatServiceIntent.putExtra("SeiyuuData", bean);
                            // From Android O, services started this way must use
                            // startForegroundService, and the service must then promote itself to
                            // the foreground.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ActivityUtils.getTopActivity().startForegroundService(floatServiceIntent);

                            } else {
                                ActivityUtils.getTopActivity().startService(floatServiceIntent);
                            }

                        } else {
                            // The cancel callback is empty, and nothing here plays the sound after
                            // permission is granted.
                            FloatPermissionHelper.requestPermission(ActivityUtils.getTopActivity(), new FloatPermissionHelper.PermissionCallback() {
                                @Override
                                public void cancel() {
                                }

                            });
                        }
                    }
                }
            } else if (view.getId() == R.id.iv_cover) {
                // A video cover picks the video player with the skill video URL; otherwise the
                // skill picture opens in the image viewer as a one-item list.
                if (ObjectUtils.isNotEmpty(dataList.get(position).getVideo_pic())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", dataList.get(position).getSkill_video());
                    ActivityUtils.startActivity(bundle, VideoActivity.class);
                } else {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(dataList.get(position).getSkill_pic());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("picUrls", urls);
                    ActivityUtils.startActivity(bundle, ShowImageDetailActivity.class);
                }
            } else if (view.getId() == R.id.ll_zan) {
                // A like is sent only if the entry is not yet liked and the socket is connected.
                // The flag is set first so repeat taps send nothing more. The count is parsed and
                // incremented, so "12" becomes "13"; a non-numeric count throws after the command
                // went out, leaving the flag set but the count unchanged.
                if (dataList.get(position).getBool_praise() == 0 && SocketManager.getInstance().isConnected()) {
                    dataList.get(position).setBool_praise(1);
                    SocketCommands.likePerson(new ZanCmd(UserManager.getInstance().getUserId(), dataList.get(position).getUser_all_id(), dataList.get(position).getOrder_id()));
                    dataList.get(position).setPraise_number(String.valueOf(Integer.parseInt(dataList.get(position).getPraise_number()) + 1));
                    // A payload is passed so the adapter can refresh the row partially instead of
                    // rebinding it.
                    this.adapter.notifyItemChanged(position, 200);
                }

            } else if (view.getId() == R.id.ll_comment) {
                // The entry and its position are captured so the comment count can be updated
                // after the server accepts the comment.
                showCommentDialog(dataList.get(position), position);
            }
        } catch (Exception e) {
        }
    }

    private void showCommentDialog(final IndexDataResponse indexData, final int position) {
        EmojiInputDialog dialog = new EmojiInputDialog(getActivity(), false, true, true, "写评论~", new EmojiInputDialog.InputDialogListener() {

            @Override
            public void onTextSent(String msg) {
                submitComment(indexData, msg, position);
            }

            // Gifts chosen in the dialog are ignored.
            @Override
            public void onGiftSent(TalkFaceBean.GiftValueBean gift) {
            }
        });
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * The dynamic id is the entry's order id and the comment id is the current user's id, and the
     * sign is computed over the five entries before it. On success the count string is
     * incremented, so "4" becomes "5", the entry is written back at the position captured when the
     * dialog opened, and a relation-change socket message is sent.
     */
    private void submitComment(IndexDataResponse indexData, String s, int postion) {

        Map<String, String> params = new HashMap<>();
        params.put("dynamicID", indexData.getOrder_id());
        params.put("labelID", "0");
        params.put("commentID", UserManager.getInstance().getUserId());
        params.put("gradeSum", "0");
        params.put("commentBodyCont", s);
        params.put("sign", CommonUtils.buildSign2(params));
        NetworkClient.getApiService().postComment(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object responseBody) {
                        ToastUtils.showShort("评论成功，等待审核！");
                        try {
                            // If the count is not numeric, the adapter update and the socket
                            // message are both skipped.
                            indexData.setSum_comment(String.valueOf(Integer.parseInt(indexData.getSum_comment()) + 1));
                            adapter.setData(postion, indexData);
                            SocketCommands.sendRelationChange(UserManager.getInstance().getUserId(), indexData.getUser_all_id(), indexData.getOrder_id());
                        } catch (Exception e) {
                        }
                    }

                    // Failures give no feedback, so the count stays as it was.
                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                    }
                });

    }

}

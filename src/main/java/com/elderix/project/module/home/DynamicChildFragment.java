/*
 * Shows one tab of a feed as a paged list with pull-to-refresh, and handles taps on each entry's
 * controls. The fragment's position argument is an index into the TopBean list loaded from the
 * local DAO, and the entry at that index gives the type id for every request. lazyLoad fetches the
 * first page once, when the view is visible and the list is empty. loadDynamics posts a signed
 * request, and its observer appends results, advances page and drives the adapter's load-more
 * state together with isLoadEnd. onRefresh resets page to 1 so that a successful reply replaces
 * the list, and child clicks open order, detail, profile, media or voice playback, send a like
 * over the socket, or post a comment that raises the entry's count.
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.common.ShowImageDetailActivity;
import com.elderix.project.module.common.VideoActivity;
import com.elderix.project.module.home.adapter.IndexDynamicAdapter;
import com.elderix.tutuyue.MyApp;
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
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;
import com.elderix.tutuyue.widget.EmojiInputDialog;
import com.elderix.tutuyue.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView_content)
    RecyclerView rvContent;
    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView, which also sets the
     * two bound views back to null.
     */
    Unbinder unbinder;
    private IndexDynamicAdapter adapter;
    /**
     * The adapter works on this list directly. Each page is appended here and a refresh reply
     * clears it first, so the row positions passed to click callbacks index into it.
     */
    private List<IndexDataResponse> dataList = new ArrayList<>();
    /**
     * True once initView has run; lazyLoad clears it, so the first page is requested at most once
     * for each created view.
     */
    private boolean initialized;
    /**
     * Tab index read from the arguments in lazyLoad; it selects the entry in topTypes whose type
     * id goes into every request.
     */
    private int position;
    private List<TopBean> topTypes;
    /**
     * Next page to fetch. It starts at 1, rises by one after each non-empty reply and goes back to
     * 1 on refresh; after the first page arrives it is 2, so the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Set while a load-more request is outstanding. A non-empty page or a failed request clears
     * it, so after an empty page it stays true.
     */
    private boolean isLoadEnd = false;


    /**
     * Stores the tab position in the arguments so it survives re-creation; lazyLoad reads it back
     * with a default of 0.
     */
    public static Fragment newInstance(int position) {
        DynamicChildFragment fragment = new DynamicChildFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        initialized = true;
        Logger.e("initWidget-----");
        mRefreshLayout.setOnRefreshListener(this);
        rvContent.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(layoutManager);

        adapter = new IndexDynamicAdapter(dataList);
        rvContent.setAdapter(adapter);

        // The adapter shows this view whenever dataList has no items, for example before the first
        // reply or after an empty one.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This position is the adapter row and hides the field, so the tapped entry is
                // taken from dataList at that row.
                Navigator.openDynamicDetail(dataList.get(position));
            }
        });
        adapter.setOnItemChildClickListener(this);

        // While isLoadEnd is set, no second request is sent and the adapter is told the list has
        // ended.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLoadEnd) {
                    isLoadEnd = true;
                    // Uses the field page, which the last non-empty reply has already advanced.
                    loadDynamics(page, topTypes.get(position).getType_id());
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, rvContent);
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the fragment is visible and initView has run. initialized is cleared
        // before the DAO read, so later calls do nothing even if no request went out.
        if (isVisible && initialized) {
            if (dataList.size() == 0) {
                initialized = false;
                Bundle bundle = getArguments();
                if (bundle != null) {
                    // The type list comes from the local database, not the network, and position
                    // must be a valid index into it.
                    topTypes = DaoManager.getInstance().getDaoSession().getTopBeanDao().loadAll();
                    position = bundle.getInt("position", 0);
                    if (topTypes != null && topTypes.size() > 0) {
                        loadDynamics(page, topTypes.get(position).getType_id());
                    }
                }
            }
        }
    }

    /**
     * The page parameter hides the field, which is why the success handler increments
     * DynamicChildFragment.this.page.
     */
    private void loadDynamics(int page, int typeID) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        map.put("pageid", String.valueOf(page));
        map.put("type_id", String.valueOf(typeID));
        // Added last, so buildSign2 receives a map holding only userid, pageid and type_id.
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().fetchIndexData(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<IndexDataResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<IndexDataResponse> indexDataResponse) {
                        // A reply to a pull-to-refresh replaces the list: while the spinner shows
                        // and the network is up, old entries are dropped before the new ones are
                        // added. mRefreshLayout is null after onDestroyView, hence the null check.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(DynamicChildFragment.this.getContext())) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page adds nothing and leaves page unchanged; if it answered a
                        // load-more, the adapter shows its end state.
                        if (indexDataResponse.size() == 0) {
                            if (isLoadEnd) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // The footer is finished and the flag cleared so the next scroll can
                            // request again, then the items are appended, page is advanced and the
                            // list is rebound. Example: page is 2 and ten items arrive, so
                            // dataList grows by ten and page becomes 3.
                            if (isLoadEnd) {
                                adapter.loadMoreComplete();
                                isLoadEnd = false;
                            }
                            dataList.addAll(indexDataResponse);
                            DynamicChildFragment.this.page++;
                            adapter.setNewData(dataList);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Clearing the flag lets the user retry from the failed footer; on a first
                        // load or a refresh nothing else happens here.
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // Handled the same way as onError, for a failure reported with a code and
                        // message.
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            // Runs after success or failure and stops the spinner. The view may
                            // already be unbound, so the null check and the swallowed exception
                            // keep a late reply from crashing.
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // With no type ids there is nothing to request, so the spinner stops at once instead of
        // waiting for onFinish.
        if (topTypes == null || topTypes.size() == 0) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        // Reset before loading so the reply is requested as page 1; the list itself is cleared
        // only when that reply arrives.
        page = 1;
        loadDynamics(page, topTypes.get(position).getType_id());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields from the returned view; onDestroyView releases these
        // bindings.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected View getContentView() {
        return null;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws, so this must run once per bind.
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Every branch reads dataList at the clicked position. Any exception, such as a stale
        // position or a non-numeric count, is swallowed and the click is ignored.
        try {
            if (view.getId() == R.id.iv_order) {//下单
                // Only entries with isStart_bit true open the order screen, passing the skill's
                // user, type, base id, price and cover; other entries show a toast.
                if (dataList.get(position).isStart_bit()) {//true 可下单   false 已下架
                    Intent intent = new Intent(getContext(), XiadanActivity.class);
                    intent.putExtra("userId", dataList.get(position).getUser_all_id() + "");
                    intent.putExtra("skill_type", dataList.get(position).getSkill_exp());
                    intent.putExtra("skillTypeBaseId", dataList.get(position).getSkill_base_id());
                    intent.putExtra("skill_price", dataList.get(position).getSkill_price());
                    intent.putExtra("skill_cover", dataList.get(position).getSkill_pic());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("该技能已下架");
                }
            } else if (view.getId() == R.id.ll_skill) {//技能详情
                Intent intent = new Intent(getContext(), SkillUserDetailActivity.class);
                intent.putExtra("user_id", dataList.get(position).getUser_all_id() + "");
                intent.putExtra("skill_id", dataList.get(position).getSkill_id());
                startActivity(intent);
            } else if (view.getId() == R.id.iv_head) {
                CommonUtils.openUserProfile(getContext(), dataList.get(position).getUser_all_id() + "");
            } else if (view.getId() == R.id.lin_voice) {
                if (ObjectUtils.isNotEmpty(dataList)) {
                    // Entries without a voice clip ignore the tap.
                    if (TextUtils.isEmpty(dataList.get(position).getSkill_vod_sound())) {
                        return;
                    }
                    SoundBean soundBean = new SoundBean();
                    soundBean.setUser_id(dataList.get(position).getUser_all_id() + "");
                    soundBean.setUser_name(dataList.get(position).getName_nick());
                    soundBean.setUser_pic(dataList.get(position).getUser_pic());
                    soundBean.setUser_sound(dataList.get(position).getSkill_vod_sound());
                    soundBean.setType(0);
                    // If a floating player is already on screen, it just switches to this clip.
                    // Otherwise the voice service is started, as a foreground service on Android
                    // 8.0 and later, or overlay permission is requested first.
                    if (FloatVoiceWindow.getInstance().isShowing()) {
                        FloatVoiceWindow.getInstance().updateSound(soundBean);
                    } else {
                        if (FloatPermissionHelper.checkPermission(ActivityUtils.getTopActivity())) {
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), FloatWindowVoiceService.class);
                            intent.putExtra("SeiyuuData", soundBean);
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
            } else if (view.getId() == R.id.iv_cover) {// video_pic 判断是否为空
                // A non-empty video_pic marks the entry as a video and opens the player with
                // skill_video; otherwise the single skill_pic opens in the image viewer.
                if (ObjectUtils.isNotEmpty(dataList.get(position).getVideo_pic())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", dataList.get(position).getSkill_video());
                    ActivityUtils.startActivity(bundle, VideoActivity.class);
                } else {
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.add(dataList.get(position).getSkill_pic());

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("picUrls", imageList);
                    ActivityUtils.startActivity(bundle, ShowImageDetailActivity.class);
                }
            } else if (view.getId() == R.id.ll_zan){
                // A like is sent only for entries not yet liked and only while the socket is
                // connected. The item is marked liked and its count raised locally without waiting
                // for a reply; for example, praise_number "7" becomes "8".
                if (dataList.get(position).getBool_praise()==0&& SocketManager.getInstance().isConnected()){
                    dataList.get(position).setBool_praise(1);
                    SocketCommands.likePerson(new ZanCmd(UserManager.getInstance().getUserId(),dataList.get(position).getUser_all_id(),dataList.get(position).getOrder_id()));
                    String anInt = String.valueOf(Integer.parseInt(dataList.get(position).getPraise_number())+1);
                    dataList.get(position).setPraise_number(anInt);
                    // The payload goes to the adapter's bind for this row, so it can update only
                    // what changed.
                    this.adapter.notifyItemChanged(position,200);
                }
            }else if (view.getId() == R.id.ll_comment){
                showCommentDialog(dataList.get(position),position);
            }
        } catch (Exception ignored) {

        }
    }
    /**
     * Only sent text is handled; it goes to submitComment with the same entry and row, and gifts
     * and dismissal do nothing.
     */
    private void showCommentDialog(final IndexDataResponse data, int position) {
        EmojiInputDialog dialog = new EmojiInputDialog(getActivity(), false, true, true, "写评论~", new EmojiInputDialog.InputDialogListener() {
            @Override
            public void onTextSent(String inputText) {
                submitComment(data,inputText,position);
            }

            @Override
            public void onGiftSent(TalkFaceBean.GiftValueBean giftValueBean) {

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
     * Posts a comment for the entry's order id, with sign added last and computed over the other
     * five fields.
     */
    private void submitComment(final IndexDataResponse data, String inputText,final int position) {
        Map<String,String> map=new HashMap<>();
        map.put("dynamicID",data.getOrder_id());
        map.put("labelID","0");
        map.put("commentID",UserManager.getInstance().getUserId());
        map.put("gradeSum","0");
        map.put("commentBodyCont",inputText);
        map.put("sign",CommonUtils.buildSign2(map));
        NetworkClient.getApiService().postComment(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showShort("评论成功，等待审核！");
                        try {
                            // On success the local comment count rises by one (for example "4"
                            // becomes "5"), the row is replaced in the adapter and the socket is
                            // told of the change. A non-numeric count skips all three.
                            int anInt = Integer.parseInt(data.getSum_comment());
                            data.setSum_comment(String.valueOf(anInt+1));
                            adapter.setData(position,data);
                            SocketCommands.sendRelationChange(UserManager.getInstance().getUserId(),data.getUser_all_id(),data.getOrder_id());
                        } catch (Exception ignored) {
                        }
                    }

                    // Failures are not shown to the user, and the count stays unchanged.
                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

}

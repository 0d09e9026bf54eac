/*
 * Shows a user's reward orders as a paged, pull-to-refresh list under a banner for the top reward
 * order, and handles taps on list rows. Loading starts in lazyLoad once the view exists and is
 * visible. Pull-to-refresh and setOrderState reset the paging state, and load-more appends further
 * pages. Every list request shares pageNum, isLoadMore and isFirstLoad, and the refresh spinner's
 * state decides whether a response replaces the list or is added to it. Signing up from a row
 * opens a comment dialog: a text entry is submitted directly, while a voice entry is first
 * uploaded and the returned file URL is then submitted.
 */
package com.elderix.project.module.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.RewardOrderListData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.module.common.ShowOneIamgeActivity;
import com.elderix.project.module.mine.SkillCertificationNewActivity;
import com.elderix.project.widget.CommentRecordDialog;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Listens for whole-row taps and for taps on child views inside rows of the multi-type adapter.
 */
public class RewardFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_no_reward)
    ImageView ivNoReward;
    @BindView(R.id.iv_left_head)
    ImageView ivLeftHead;
    @BindView(R.id.iv_user_lev_left)
    ImageView ivLeftUserVip;
    @BindView(R.id.iv_charm_lev_left)
    ImageView ivLeftCharmLev;
    @BindView(R.id.iv_treasure_lev_left)
    ImageView ivLeftTreasureLev;
    @BindView(R.id.ll_reward_top)
    LinearLayout llRewardTop;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.iv_right_head)
    ImageView ivRightHead;
    @BindView(R.id.iv_user_lev_right)
    ImageView ivRightUserVip;
    @BindView(R.id.iv_charm_lev_right)
    ImageView ivRightCharmLev;
    @BindView(R.id.iv_treasure_lev_right)
    ImageView ivRightTreasureLev;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_price)
    TextView tvGiftPrice;
    @BindView(R.id.tv_reward_top_content)
    TextView tvRewardTopContent;
    @BindView(R.id.iv_gift_top)
    ImageView ivGiftTop;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    /**
     * Adapter for the list; it is created in initRecyclerView, which callbacks rely on having run.
     */
    private MultiTypeListAdapter mAdapter;
    /**
     * True while results should be added to the adapter rather than replace it; set by onLoadMore
     * and cleared only by refresh and setOrderState.
     */
    private boolean isLoadMore = false;
    /**
     * Backing list used when a page replaces the adapter's data; its size decides whether lazyLoad
     * still needs to fetch.
     */
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> rewardList = new ArrayList<>();
    /**
     * Page number sent with the next list request; it is advanced only when a non-empty page
     * arrives.
     */
    private int pageNum = 1;
    // the first failure or empty result after a (re)load is not reported to the user
    private boolean isFirstLoad = true;
    /**
     * Set in initView so lazyLoad fetches once per view creation; lazyLoad clears it.
     */
    private boolean pendingLazyLoad = false;
    /**
     * Filter sent as OrderState on every list request; setOrderState changes it.
     */
    private String orderState = "4";

    /**
     * Latest sign-up dialog, kept so the sign-up request can dismiss it when it completes.
     */
    private CommentRecordDialog commentDialog;

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static RewardFragment newInstance() {
        Bundle args = new Bundle();
        RewardFragment fragment = new RewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Only marks the first fetch as pending; lazyLoad makes the requests once the fragment is
        // visible.
        pendingLazyLoad = true;
        initRecyclerView();
    }

    private void initRecyclerView() {
        rewardList = new ArrayList<>();
        //设置布局刷新
        refreshLayout.setOnRefreshListener(this::onRefresh);
        //设置RecycleView数据
        mAdapter = new MultiTypeListAdapter();
        mAdapter.setLoadMoreView(new LoadMoreView());
        // Binds load-more to the RecyclerView, so scrolling to the end calls onLoadMore.
        mAdapter.setOnLoadMoreListener(this::onLoadMore, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with no parent; the adapter shows it while its data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void onRefresh() {
        // Posted to the refresh layout's queue rather than run inside the listener callback.
        refreshLayout.post(this::refresh);
    }

    /**
     * Requests the page held in pageNum; appendRewardList advanced it after the previous page.
     */
    private void onLoadMore() {
        isLoadMore = true;
        requestRewardList(orderState);
    }

    private void requestRewardList(String orderState) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        // Page size 10 must match the threshold in appendRewardList, where a shorter page means
        // the last page.
        map.put("numPerPage", String.valueOf(10));
        map.put("OrderID", "");
        map.put("OrderTypeID", "");
        map.put("OrderState", orderState);
        map.put("MyUserID", UserManager.getInstance().getUserId());
        // The signature is computed from the map as filled so far, so it is added after every
        // other parameter.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getRepository("Api/RewardOrderList.aspx")
                .params(map)
                .call(new ResultCallback<List<RewardOrderListData>>() {
                    @Override
                    public void onResult(List<RewardOrderListData> rewardOrderListData) {
                        // The spinner state marks a refresh or a filter change: the old rows are
                        // dropped and paging restarts from 1 before the new page is appended.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            if (!ObjectUtils.isEmpty(rewardList)) rewardList.clear();
                            pageNum = 1;
                        }
                        appendRewardList(rewardOrderListData);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Lets the adapter show its load-more failure state instead of a spinner
                        // that never ends.
                        if (isLoadMore) mAdapter.loadMoreFail();
                        if (isFirstLoad) {
                            isFirstLoad = false;
                        } else {
                            ToastUtils.showShort(message);
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // On refresh, an empty reply clears the shown rows so the adapter's empty
                        // view appears.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            rewardList.clear();
                            mAdapter.setNewData(rewardList);
                        }
                        // The first empty reply after a (re)load only consumes the flag; later
                        // ones tell the adapter no more pages exist.
                        if (isFirstLoad) {
                            isFirstLoad = false;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after every outcome, so both the loading dialog and the
                        // pull-to-refresh spinner are always stopped here.
                        hideLoading();
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void appendRewardList(List<RewardOrderListData> list) {
        // An empty list leaves pageNum unchanged, so the same page is requested again.
        if (ObjectUtils.isEmpty(list)) return;
        // Example: a refresh returns 10 rows, so pageNum goes from 1 to 2 and load-more stays
        // enabled; a second page of 4 rows moves it to 3 and ends loading.
        pageNum++;
        // Replacing mode adds the page to rewardList and resets the adapter to it; load-more mode
        // adds the page straight to the adapter.
        if (!isLoadMore) {
            rewardList.addAll(list);
            mAdapter.setNewData(rewardList);
        } else {
            if (list.size() > 0) mAdapter.addData(list);
        }
        // Fewer rows than the page size of 10 means the server has nothing further, so the
        // load-more footer is switched to its end state.
        if (list.size() < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    protected View getContentView() {
        // Returns no view here; the layout is given by getLayoutId.
        return null;
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when initView has requested it, the fragment is visible and no rows are
        // loaded yet; clearing the flag stops repeat calls from fetching again.
        if (pendingLazyLoad && isVisible) {
            if (rewardList.size() == 0) {
                pendingLazyLoad = false;
                // The list request's onComplete hides this loading indicator; the top-reward
                // request does not touch it.
                showLoading();
                requestTopReward();
                requestRewardList(orderState);
            }
        }
    }

    private void requestTopReward() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", UserManager.getInstance().getUserId());
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getRepository("Api/RewardOrderTopList.aspx")
                .params(map)
                .call(new ResultCallback<List<RewardOrderListData>>() {
                    @Override
                    public void onResult(List<RewardOrderListData> rewardOrderListData) {
                        // Only the first element is shown in the banner; a non-empty result swaps
                        // the no-reward image for the banner.
                        ivNoReward.setVisibility(View.GONE);
                        llRewardTop.setVisibility(View.VISIBLE);
                        bindTopReward(rewardOrderListData.get(0));
                    }

                    // A failure leaves the banner and the no-reward image as they were.
                    @Override
                    public void onFail(String code, String message) {

                    }

                    @Override
                    public void onEmpty() {
                        ivNoReward.setVisibility(View.VISIBLE);
                        llRewardTop.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The left side shows the order's poster and the right side its winner, each with up to three
     * level icons; an icon whose URL is empty is hidden with GONE.
     */
    private void bindTopReward(RewardOrderListData rewardOrder) {
        ImageLoader.loadCircle(getContext(), rewardOrder.getUserHeadPic(), ivLeftHead);
        tvLeftName.setText(rewardOrder.getNickName());
        if (ObjectUtils.isNotEmpty(rewardOrder.getUserVIPIcon())) {
            ivLeftUserVip.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), rewardOrder.getUserVIPIcon(), ivLeftUserVip);
        } else {
            ivLeftUserVip.setVisibility(View.GONE);
        }
        if (ObjectUtils.isNotEmpty(rewardOrder.getUserCharmVevIcon())) {
            ivLeftCharmLev.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), rewardOrder.getUserCharmVevIcon(), ivLeftCharmLev);
        } else {
            ivLeftCharmLev.setVisibility(View.GONE);
        }
        if (ObjectUtils.isNotEmpty(rewardOrder.getUserTreasureLevIcon())) {
            ivLeftTreasureLev.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), rewardOrder.getUserTreasureLevIcon(), ivLeftTreasureLev);
        } else {
            ivLeftTreasureLev.setVisibility(View.GONE);
        }
        // WinUserID "0" means no winner yet: a placeholder image and label are shown, and the
        // right icons are made INVISIBLE so they keep their layout space.
        if (rewardOrder.getWinUserID().equals("0")) {//虚位以待
            ivRightHead.setImageResource(R.drawable.ic_xwyd);
            tvRightName.setText("虚位以待");
            ivRightUserVip.setVisibility(View.INVISIBLE);
            ivRightCharmLev.setVisibility(View.INVISIBLE);
            ivRightTreasureLev.setVisibility(View.INVISIBLE);
        } else {
            ImageLoader.loadCircle(getContext(), rewardOrder.getWinUserHeadPic(), ivRightHead);
            tvRightName.setText(rewardOrder.getWinNickName());
            if (ObjectUtils.isNotEmpty(rewardOrder.getWinUserVIPIcon())) {
                ivRightUserVip.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), rewardOrder.getWinUserVIPIcon(), ivRightUserVip);
            } else {
                ivRightUserVip.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(rewardOrder.getWinUserCharmVevIcon())) {
                ivRightCharmLev.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), rewardOrder.getWinUserCharmVevIcon(), ivRightCharmLev);
            } else {
                ivRightCharmLev.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(rewardOrder.getWinUserTreasureLevIcon())) {
                ivRightTreasureLev.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), rewardOrder.getWinUserTreasureLevIcon(), ivRightTreasureLev);
            } else {
                ivRightTreasureLev.setVisibility(View.GONE);
            }
        }
        // With a gift icon, the name line reads name, "x", then count, and the price line reads
        // the total plus "金币". Example: gift "Rose", count 3 and total 30 give "Rosex3" and
        // "30金币". Without an icon, a gold-coin image is shown, the total moves to the name line
        // and the price line is hidden.
        if (ObjectUtils.isNotEmpty(rewardOrder.getGiftIcon())) {
            ImageLoader.load(getContext(), rewardOrder.getGiftIcon(), ivGiftTop);
            tvGiftName.setText(rewardOrder.getGiftName() + "x" + rewardOrder.getGiftNumber());
            tvGiftPrice.setText(String.format("%s金币", rewardOrder.getTotalGiftMoney()));
            tvGiftName.setVisibility(View.VISIBLE);
            tvGiftPrice.setVisibility(View.VISIBLE);
        } else {
            ivGiftTop.setImageResource(R.drawable.ic_reward_gold);
            tvGiftName.setText(String.format("%s金币", rewardOrder.getTotalGiftMoney()));
            tvGiftName.setVisibility(View.VISIBLE);
            tvGiftPrice.setVisibility(View.GONE);
        }

        // When a nickname is named, it is prefixed with "@" and drawn in the accent colour, and
        // the content text follows in white.
        if (ObjectUtils.isNotEmpty(rewardOrder.getHintNickName())) {
            SpanUtils.with(tvRewardTopContent)
                    .append("@" + rewardOrder.getHintNickName())
                    .setForegroundColor(ColorUtils.getColor(R.color.color_8B76F7))
                    .append(rewardOrder.getContentText())
                    .setForegroundColor(ColorUtils.getColor(R.color.white))
                    .create();
        } else {
            tvRewardTopContent.setText(rewardOrder.getContentText());
        }
        // The listener captures this order, so each bind replaces it and a banner tap opens the
        // detail screen for the latest top order.
        llRewardTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rewardOrder);
                ActivityUtils.startActivity(bundle, RewardDetailActivity.class);
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resets paging so the next response replaces the list, and re-arms isFirstLoad so one
        // empty or failed reply after the refresh is not reported.
        isLoadMore = false;
        isFirstLoad = true;
        pageNum = 1;
        // The list and the top banner are fetched together; both requests run at the same time,
        // with no ordering between their replies.
        requestRewardList(orderState);
        requestTopReward();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds several item types, so only reward-order rows open the detail screen.
        if (adapter.getData().get(position) instanceof RewardOrderListData) {
            RewardOrderListData data = (RewardOrderListData) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            ActivityUtils.startActivity(bundle, RewardDetailActivity.class);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getData().get(position) instanceof RewardOrderListData) {
            final RewardOrderListData rewardOrder = (RewardOrderListData) adapter.getData().get(position);
            if (view.getId() == R.id.tv_baoming) {//报名
                // A new dialog is created for each sign-up tap and stored so submitSignUp can
                // dismiss it.
                commentDialog = new CommentRecordDialog(getActivity());
                commentDialog.setTitle("报名评论");
                // Maps the order's sign-up type to a dialog mode: 0 shows mode 1, 1 shows mode 0
                // and 2 shows mode 2; any other number shows no mode, and a non-numeric value
                // makes Integer.valueOf throw.
                switch (Integer.valueOf(rewardOrder.getSignUpType())) {
                    case 0:
                        commentDialog.showDialog(1);
                        break;
                    case 1:
                        commentDialog.showDialog(0);
                        break;
                    case 2:
                        commentDialog.showDialog(2);
                        break;
                }
                commentDialog.setSubmitListener(new CommentRecordDialog.OnCommentSubmitListener() {
                    @Override
                    public void onSubmit(int type, String content, long voiceTime) {
                        // For a voice entry the content is the recorded file's path, so this check
                        // also rejects a missing recording.
                        if (ObjectUtils.isEmpty(content)) {
                            ToastUtils.showShort("内容不能为空");
                            return;
                        }
                        // Type 0 is text and is sent as is; any other type is treated as voice and
                        // goes through the upload first.
                        if (type == 0) {
                            submitSignUp(0, content, "0", rewardOrder);
                        } else {
                            uploadVoiceFile(content, voiceTime, rewardOrder);
                        }
                    }
                });
            } else if (view.getId() == R.id.dav || view.getId() == R.id.tv_enrollment) {//报名列表
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rewardOrder);
                ActivityUtils.startActivity(bundle, ApplyListActivity.class);
            } else if (view.getId() == R.id.rl_voice) {//播放语音
                // Rows without a sound URL do nothing on tap.
                if (TextUtils.isEmpty(rewardOrder.getSounds())) {
                    return;
                }
                SoundBean bean = new SoundBean();
                bean.setUser_id(rewardOrder.getUserID());
                bean.setUser_name(rewardOrder.getNickName());
                bean.setUser_pic(rewardOrder.getUserHeadPic());
                bean.setUser_sound(rewardOrder.getSounds());
                bean.setType(0);
                // If the floating player is already open it switches to this sound; otherwise the
                // player service is started, which needs overlay permission.
                if (FloatVoiceWindow.getInstance().isShowing()) {
                    FloatVoiceWindow.getInstance().updateSound(bean);
                } else if (FloatPermissionHelper.checkPermission(getHostActivity())) {
                    Intent intent = new Intent(getContext(), FloatWindowVoiceService.class);
                    intent.putExtra("SeiyuuData", bean);
                    // From Android 8.0 on, the service is started as a foreground service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getHostActivity().startForegroundService(intent);
                    } else {
                        getHostActivity().startService(intent);
                    }
                } else {
                    // Without overlay permission it only asks for it; this tap plays nothing, and
                    // a cancelled request does nothing.
                    FloatPermissionHelper.requestPermission(getHostActivity(), new FloatPermissionHelper.PermissionCallback() {
                        @Override
                        public void cancel() {

                        }
                    });
                }
            } else if (view.getId() == R.id.iv_reward_pic) {
                Bundle bundle = new Bundle();
                bundle.putString("imgUrl", rewardOrder.getPicture());
                ActivityUtils.startActivity(bundle, ShowOneIamgeActivity.class);
            } else if (view.getId() == R.id.iv_head) {
                CommonUtils.openUserProfile(getContext(), rewardOrder.getUserID());
            }
        }
    }

    private void uploadVoiceFile(String path, long voiceTime, RewardOrderListData rewardOrder) {
        Logger.e("path = " + path);
        // The File object is built before the path check, so an empty path stops only the upload.
        File file = new File(path);
        if (ObjectUtils.isEmpty(path)) {
            ToastUtils.showShort("上传文件不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("contenttype", "1");
        map.put("userid", UserManager.getInstance().getUserId());
        map.put("sign", CommonUtils.buildSign2(map));
        // Sent as a multipart form with the file part named "file" and a signed parameter map.
        HttpClient.getApi("http://images.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(map)
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(Request call, Response response, String errorMsg) {
                        try {
                            JSONObject jsonObj = new JSONObject(errorMsg);
                            if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObj, "data"))) {
                                String url = JsonUtils.getString(jsonObj, "data");
                                // The voice length is converted from milliseconds to whole seconds
                                // by integer division, e.g. 15300 becomes "15".
                                submitSignUp(1, url, String.valueOf(voiceTime / 1000), rewardOrder);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .callTyped();
    }

    /**
     * Sends one sign-up request: a text entry goes in Commentary with an empty sound and zero
     * length, while a voice entry sends its URL in Sound and its length in seconds in SoundTimes.
     */
    private void submitSignUp(int typeId, String content, String voiceTime, RewardOrderListData rewardOrder) {
        Map<String, String> map = new HashMap<>();
        map.put("UserID", UserManager.getInstance().getUserId());
        map.put("ReplyUserID", "0");
        map.put("OrderID", rewardOrder.getOrderID());
        map.put("OrderTypeID", rewardOrder.getOrderTypeID());
        map.put("IsSignUp", "1");
        map.put("TypeID", String.valueOf(typeId)); //0: 文本, 其他: 语音
        if (typeId == 0) {
            map.put("Commentary", content);
            map.put("Sound", "");
            map.put("SoundTimes", "0");
        } else {
            map.put("Commentary", "");
            map.put("Sound", content);
            map.put("SoundTimes", voiceTime);
        }
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getService("Api/SignUpUser.aspx")
                .params(map)
                .call(new ResultCallback<Object>() {
                    @Override
                    public void onResult(Object objectAjaxResult) {

                    }

                    @Override
                    public void onErrorDetail(ApiResponse<Object> ajaxResult) {

                        // Code "200" means success, which is shown and announced over the socket
                        // for this order; "308" means the user lacks the needed skill
                        // certification; other codes show the server's message.
                        if (ajaxResult.getCode().equals("200")) {
                            ToastUtils.showShort("报名成功");
                            SocketCommands.sendEvent23(rewardOrder.getOrderID(), 1);
                        } else if (ajaxResult.getCode().equals("308")) {
                            showCertificationDialog();
                        } else {
                            ToastUtils.showShort(ajaxResult.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onComplete() {
                        // Whatever the outcome, the sign-up dialog is closed once the request
                        // finishes.
                        super.onComplete();
                        if (commentDialog != null) {
                            commentDialog.dismiss();
                        }
                    }
                });
    }

    private void showCertificationDialog() {
        // Asks the user to certify the skill; confirming opens the certification screen, and
        // cancelling does nothing.
        DialogUtils.showConfirmDialog(getContext(), "温馨提示", "你还未认证该技能，是否前往认证", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                ActivityUtils.startActivity(SkillCertificationNewActivity.class);
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    public void setOrderState(String orderState) {
        // Does nothing when the state is unchanged; String.valueOf makes a null current state
        // compare as "null" rather than throw.
        if (!String.valueOf(this.orderState).equals(orderState)) {
            isLoadMore = false;
            isFirstLoad = true;
            pageNum = 1;
            this.orderState = orderState;
            // Turning the spinner on makes the list callbacks treat the reply as a refresh, so the
            // list is replaced and the paging restarts; the top banner is not refetched.
            if (refreshLayout != null) refreshLayout.setRefreshing(true);
            requestRewardList(this.orderState);
        }
    }

}

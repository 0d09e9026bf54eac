/*
 * Runs the reward-hall screen: a paged, filterable list of reward orders under a single
 * highlighted top order. initData and the refresh, retry, filter and publish-result paths all
 * reset the shared paging fields (pageNum, loadingMore, firstLoad) and then call loadOrderList,
 * whose callback hands each page to appendList. loadTopReward fills the card above the list from
 * the first order of a separate request. Item clicks open details or applicant lists, start voice
 * playback in a floating window, or start a sign-up. A sign-up goes from CommentRecordDialog
 * either straight to signUp for text, or through uploadVoice and then signUp for a recording.
 */
package com.elderix.project.module.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.RewardOrderListData;
import com.elderix.project.model.data.RewardOrderkeyData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.module.common.ShowOneIamgeActivity;
import com.elderix.project.module.discovery.ConfessionRewardActivity;
import com.elderix.project.module.discovery.OrderRewardActivity;
import com.elderix.project.module.mine.SkillCertificationNewActivity;
import com.elderix.project.widget.CommentRecordDialog;
import com.elderix.project.widget.RewardPopupWindow;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;
import com.orhanobut.dialogplus.OnClickListener;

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
 * 悬赏大厅
 */
public class RewardHallActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.ll_reward_top)
    LinearLayout llRewardTop;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.iv_left_head)
    ImageView ivLeftHead;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.iv_right_head)
    ImageView ivRightHead;
    @BindView(R.id.iv_gift_top)
    ImageView ivGiftTop;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_price)
    TextView tvGiftPrice;
    @BindView(R.id.tv_reward_top_content)
    TextView tvRewardTopContent;

    @BindView(R.id.iv_user_lev_left)
    ImageView ivLeftUserVip;
    @BindView(R.id.iv_user_lev_right)
    ImageView ivRightUserVip;

    @BindView(R.id.iv_charm_lev_left)
    ImageView ivLeftCharmLev;
    @BindView(R.id.iv_charm_lev_right)
    ImageView ivRightCharmLev;

    @BindView(R.id.iv_treasure_lev_left)
    ImageView ivLeftTreasureLev;
    @BindView(R.id.iv_treasure_lev_right)
    ImageView ivRightTreasureLev;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    @BindView(R.id.iv_no_reward)
    ImageView ivNoReward;

    /**
     * Backing list passed to the adapter through setNewData on first pages and refreshes;
     * load-more pages go to the adapter directly with addData.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    private MultiTypeListAdapter rewardAdapter;
    /**
     * Page number sent with the next list request. Only appendList advances it, and only for a
     * non-empty page; every reset path puts it back to 1.
     */
    private int pageNum = 1;

    /**
     * Set by loadMore and left true until refresh, setOrderState or a publish result clears it.
     * While true, appendList appends pages to the adapter instead of replacing its data.
     */
    private boolean loadingMore;
    /**
     * True until the first response after a load or reset. A failure while it is true shows the
     * retry screen instead of a toast.
     */
    private boolean firstLoad = true;
    /**
     * Kept so signUp's onComplete can dismiss the dialog that started the sign-up.
     */
    private CommentRecordDialog signUpDialog;
    /**
     * OrderState value sent with every list request until a filter choice replaces it through
     * setOrderState.
     */
    private String orderState = "4";
    /**
     * Stays null when the local order-key table is empty, and the filter button then does nothing.
     */
    private RewardPopupWindow filterPopup;

    @Override
    protected int getLayout() {
        return R.layout.activity_reward_hall;
    }

    @Override
    protected void initConfig(FeatureFlags flags) {
        super.initConfig(flags);
        // The screen draws its own title row (rlTitle) in place of the base toolbar, so
        // onAttachedToWindow pushes that row below the status bar.
        flags.setToolbarEnabled(false);
    }

    @Override
    protected void initData() {
        // Both requests start together and finish independently; only the list callbacks switch
        // the loading view to content or retry.
        showLoading();
        loadTopReward();
        loadOrderList(orderState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
    }

    @Override
    protected void initView() {
        setToolbarTitle("悬赏大厅");
        initRecyclerView();

        // Filter options come from the locally cached order-key table, not from a request.
        List<RewardOrderkeyData> orderKeys = DaoManager.getInstance().
                getDaoSession().getRewardOrderkeyDataDao().loadAll();

        if (ObjectUtils.isEmpty(orderKeys)) return;
        // The option keyed "全部" starts checked and all others unchecked, whatever state was saved
        // with the rows.
        for (int i = 0; i < orderKeys.size(); i++) {
            if (orderKeys.get(i).getGroup_key().equals("全部")) {
                orderKeys.get(i).setChecked(true);
            } else {
                orderKeys.get(i).setChecked(false);
            }
        }

        filterPopup = new RewardPopupWindow(this);
        filterPopup.addData(orderKeys);
        filterPopup.setOnSelectListener(new RewardPopupWindow.OnRewardSelectListener() {
            @Override
            public void onSelect(int position, String content) {
                // Single-select: every key is cleared before the chosen one is checked, and the
                // list is pushed back to the popup so it redraws. setOrderState then reloads only
                // if the group value differs from the current filter.
                for (int i = 0; i < orderKeys.size(); i++) {
                    orderKeys.get(i).setChecked(false);
                }
                orderKeys.get(position).setChecked(true);
                filterPopup.addData(orderKeys);
                setOrderState(orderKeys.get(position).getGroup_values());
            }
        });
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        // A swipe calls refreshDelayed, which posts refresh to run after the current frame instead
        // of inside the listener.
        refreshLayout.setOnRefreshListener(this::refreshDelayed);

        rewardAdapter = new MultiTypeListAdapter();
        rewardAdapter.setLoadMoreView(new LoadMoreView());
        rewardAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(rewardAdapter);
        // The empty view shows while the adapter has no data, for example after a refresh returns
        // no orders.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty1, null);
        rewardAdapter.setEmptyView(emptyView);
        rewardAdapter.setOnItemClickListener(this);
        rewardAdapter.setOnItemChildClickListener(this);
    }

    private void refreshDelayed() {
        refreshLayout.post(this::refresh);
    }

    private void loadMore() {
        // The flag tells appendList to append this page rather than replace the list, and tells
        // onFail to mark load-more as failed.
        loadingMore = true;
        loadOrderList(orderState);
    }

    private void loadOrderList(String orderState) {
        // Page size is fixed at 10. appendList compares each response against this 10 to decide
        // whether more pages exist.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("numPerPage", String.valueOf(10));
        params.put("OrderID", "");
        params.put("OrderTypeID", "");
        params.put("OrderState", orderState);

        params.put("MyUserID", UserManager.getInstance().getUserId());
        // The signature is computed from the map as filled so far, so any new request field must
        // be put before this line.
        params.put("sign", CommonUtils.buildSign2(params));

        HttpClient.getRepository("Api/RewardOrderList.aspx")
                .params(params)
                .call(new ResultCallback<List<RewardOrderListData>>() {
                    @Override
                    public void onResult(List<RewardOrderListData> response) {
                        // A spinning refresh layout marks this response as the first page of a
                        // reset (swipe, filter change or publish result). Old rows are cleared and
                        // pageNum goes back to 1, and appendList then advances it to 2.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            if (!ObjectUtils.isEmpty(dataList))
                                dataList.clear();
                            pageNum = 1;
                        }
                        showContent();
                        firstLoad = false;
                        appendList(response);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Only a failure on the first load after a reset replaces the screen with
                        // the retry view. Later failures show the message, keep existing rows, and
                        // mark load-more as failed when a next page was being fetched.
                        if (firstLoad) {
                            showRetry();
                            firstLoad = false;
                        } else {
                            ToastUtils.showShort(msg);
                            if (loadingMore) {
                                rewardAdapter.loadMoreFail();
                            }
                            showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // An empty page during a reset clears the displayed list so the empty view
                        // appears. An empty page after earlier data ends load-more instead.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            if (!ObjectUtils.isEmpty(dataList))
                                dataList.clear();
                            pageNum = 1;
                            rewardAdapter.setNewData(dataList);
                        }
                        showContent();
                        if (firstLoad) {
                            firstLoad = false;
                        } else {
                            rewardAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops the spinner. This comes after onResult and onEmpty have read
                        // isRefreshing to detect a reset.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void appendList(List<RewardOrderListData> response) {
        // An empty page leaves pageNum and the adapter untouched; load-more is ended by onEmpty
        // instead.
        if (ObjectUtils.isEmpty(response)) return;
        pageNum++;

        if (!loadingMore) {
            dataList.addAll(response);
            rewardAdapter.setNewData(dataList);
        } else {
            if (response.size() > 0) {
                rewardAdapter.addData(response);
            }
        }
        // A short page means the last page. For example, 7 of 10 rows calls loadMoreEnd, while
        // exactly 10 keeps load-more open for another request.
        if (response.size() < 10) {
            rewardAdapter.loadMoreEnd();
        } else {
            rewardAdapter.loadMoreComplete();
        }
    }

    /**
     * Back closes the screen, the rank icon opens the publish sheet, and the filter icon drops the
     * popup below itself.
     */
    @OnClick({R.id.ic_back, R.id.iv_rank, R.id.iv_filter})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_rank:
                //发布
                showPublishDialog();
                break;
            case R.id.iv_filter:
                //筛选
                if (filterPopup != null) {
                    filterPopup.showAsDropDown(ivFilter);
                }
                break;
        }
    }

    private void showPublishDialog() {
        // Both publish choices start their activity with request code 1. onActivityResult reloads
        // the list when either one returns result code 256. Any tapped control, the back image
        // included, dismisses the sheet.
        com.orhanobut.dialogplus.DialogPlus dialog = ImageLoadHelper.buildDimmedImageRequest(this, R.layout.dialog_xuanshang,
                Gravity.BOTTOM, true,
                new OnClickListener() {
                    @Override
                    public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.rel_voice:
                                ActivityUtils.startActivityForResult(RewardHallActivity.this, ConfessionRewardActivity.class, 1);
                                break;
                            case R.id.rel_picture:
                                ActivityUtils.startActivityForResult(RewardHallActivity.this, OrderRewardActivity.class, 1);

                                break;
                            case R.id.img_back:
                                break;
                        }
                        dialog.dismiss();
                    }
                });
        dialog.getHolderView();
        dialog.show();
    }

    private void refresh() {
        // Unlike onRetry, this also resets pageNum and loadingMore, so the swipe starts again from
        // page 1 and replaces the list.
        loadingMore = false;
        firstLoad = true;
        pageNum = 1;
        loadOrderList(orderState);
        loadTopReward();
    }

    @Override
    protected void onRetry() {
        // Retries the same filter. pageNum and loadingMore keep their values, so it depends on
        // them still describing the page that failed.
        showLoading();
        firstLoad = true;
        loadOrderList(orderState);
        loadTopReward();
    }

    private void loadTopReward() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("Api/RewardOrderTopList.aspx")
                .params(params).call(new ResultCallback<List<RewardOrderListData>>() {
            @Override
            public void onResult(List<RewardOrderListData> response) {
                ivNoReward.setVisibility(View.GONE);
                llRewardTop.setVisibility(View.VISIBLE);
                bindTopReward(response.get(0));
            }

            @Override
            public void onEmpty() {
                ivNoReward.setVisibility(View.VISIBLE);
                llRewardTop.setVisibility(View.GONE);
            }

            // A failed top request leaves the card and the no-reward image as they were.
            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    private void bindTopReward(final RewardOrderListData order) {
        // The left half shows the order's poster. Each badge image is hidden with GONE when its
        // icon URL is empty.
        ImageLoader.loadCircle(this, order.getUserHeadPic(), ivLeftHead);
        tvLeftName.setText(order.getNickName());
        if (ObjectUtils.isNotEmpty(order.getUserVIPIcon())) {
            ivLeftUserVip.setVisibility(View.VISIBLE);
            ImageLoader.load(this, order.getUserVIPIcon(), ivLeftUserVip);
        } else {
            ivLeftUserVip.setVisibility(View.GONE);
        }
        if (ObjectUtils.isNotEmpty(order.getUserCharmVevIcon())) {
            ivLeftCharmLev.setVisibility(View.VISIBLE);
            ImageLoader.load(this, order.getUserCharmVevIcon(), ivLeftCharmLev);
        } else {
            ivLeftCharmLev.setVisibility(View.GONE);
        }
        if (ObjectUtils.isNotEmpty(order.getUserTreasureLevIcon())) {
            ivLeftTreasureLev.setVisibility(View.VISIBLE);
            ImageLoader.load(this, order.getUserTreasureLevIcon(), ivLeftTreasureLev);
        } else {
            ivLeftTreasureLev.setVisibility(View.GONE);
        }

        // A WinUserID of "0" means no winner yet, so the right half shows a placeholder image and
        // text. Its badges use INVISIBLE, which keeps their space, where the winner branch uses
        // GONE.
        if (order.getWinUserID().equals("0")) {
            ivRightHead.setImageResource(R.drawable.ic_xwyd);
            tvRightName.setText("虚位以待");
            ivRightUserVip.setVisibility(View.INVISIBLE);
            ivRightCharmLev.setVisibility(View.INVISIBLE);
            ivRightTreasureLev.setVisibility(View.INVISIBLE);
        } else {
            ImageLoader.loadCircle(this, order.getWinUserHeadPic(), ivRightHead);
            tvRightName.setText(order.getWinNickName());
            if (ObjectUtils.isNotEmpty(order.getWinUserVIPIcon())) {
                ivRightUserVip.setVisibility(View.VISIBLE);
                ImageLoader.load(this, order.getWinUserVIPIcon(), ivRightUserVip);
            } else {
                ivRightUserVip.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(order.getWinUserCharmVevIcon())) {
                ivRightCharmLev.setVisibility(View.VISIBLE);
                ImageLoader.load(this, order.getWinUserCharmVevIcon(), ivRightCharmLev);
            } else {
                ivRightCharmLev.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(order.getWinUserTreasureLevIcon())) {
                ivRightTreasureLev.setVisibility(View.VISIBLE);
                ImageLoader.load(this, order.getWinUserTreasureLevIcon(), ivRightTreasureLev);
            } else {
                ivRightTreasureLev.setVisibility(View.GONE);
            }
        }

        // With a gift icon, the name line reads like "玫瑰x3" and the price line like "30金币".
        // Without one, a gold-coin image is shown and the coin total moves into the name line
        // while the price line is hidden.
        if (ObjectUtils.isNotEmpty(order.getGiftIcon())) {
            ImageLoader.load(this, order.getGiftIcon(), ivGiftTop);
            tvGiftName.setText(order.getGiftName() + "x" + order.getGiftNumber());
            tvGiftPrice.setText(String.format("%s金币", order.getTotalGiftMoney()));
            tvGiftName.setVisibility(View.VISIBLE);
            tvGiftPrice.setVisibility(View.VISIBLE);
        } else {
            ivGiftTop.setImageResource(R.drawable.ic_reward_gold);
            tvGiftName.setText(String.format("%s金币", order.getTotalGiftMoney()));
            tvGiftName.setVisibility(View.VISIBLE);
            tvGiftPrice.setVisibility(View.GONE);
        }

        // A mentioned nickname is prefixed as "@name" in the accent color, followed by the content
        // text in white.
        if (ObjectUtils.isNotEmpty(order.getHintNickName())) {
            SpanUtils.with(tvRewardTopContent)
                    .append("@" + order.getHintNickName()).setForegroundColor(
                    ColorUtils.getColor(R.color.color_8B76F7))
                    .append(order.getContentText()).setForegroundColor(
                    ColorUtils.getColor(R.color.white))
                    .create();
        } else {
            tvRewardTopContent.setText(order.getContentText());
        }

        // The listener captures this order, so tapping the card opens the detail screen for the
        // order last bound.
        llRewardTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putSerializable("data", order);
                ActivityUtils.startActivity(b, RewardDetailActivity.class);
            }
        });


    }

    public void setOrderState(String orderState) {
        // Selecting the current filter again does nothing. String.valueOf turns a null current
        // state into "null" before comparing.
        if (!String.valueOf(this.orderState).equals(orderState)) {
            loadingMore = false;
            firstLoad = true;
            pageNum = 1;
            this.orderState = orderState;
            if (refreshLayout != null) {
                // Setting the layout to refreshing makes the list callbacks treat the response as
                // a reset and replace the old rows.
                refreshLayout.setRefreshing(true);
            }
            loadOrderList(this.orderState);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The list holds MultiItemEntity values, so only RewardOrderListData rows open the detail
        // screen.
        if (adapter.getData().get(position) instanceof RewardOrderListData) {
            RewardOrderListData data = (RewardOrderListData) adapter.getData().get(position);
            Bundle b = new Bundle();
            b.putSerializable("data", data);
            ActivityUtils.startActivity(b, RewardDetailActivity.class);

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getData().get(position) instanceof RewardOrderListData) {
            final RewardOrderListData order = (RewardOrderListData) adapter.getData().get(position);
            // Sign-up button: the order's SignUpType (0, 1 or 2) picks the dialog mode 1, 0 or 2;
            // any other number opens no input mode. Integer.valueOf throws NumberFormatException
            // for a non-numeric value.
            if (view.getId() == R.id.tv_baoming) {
                //报名
                signUpDialog = new CommentRecordDialog(this);
                signUpDialog.setTitle("报名评论");
                switch (Integer.valueOf(order.getSignUpType())) {
                    case 0:
                        signUpDialog.showDialog(1);
                        break;
                    case 1:
                        signUpDialog.showDialog(0);
                        break;
                    case 2:
                        signUpDialog.showDialog(2);
                        break;
                }

                signUpDialog.setSubmitListener(new CommentRecordDialog.OnCommentSubmitListener() {
                    @Override
                    public void onSubmit(int state, String path, long time) {
                        // The dialog reports text or a recorded file path in the same argument.
                        // State 0 sends the text directly with SoundTimes "0"; any other state
                        // uploads the recording first.
                        if (ObjectUtils.isEmpty(path)) {
                            ToastUtils.showShort("内容不能为空");
                            return;
                        }
                        if (state == 0) {//文字
                            signUp(0, path, "0", order);
                        } else {
                            uploadVoice(path, time, order);
                        }
                    }
                });
            } else if (view.getId() == R.id.dav || view.getId() == R.id.tv_enrollment) {
                //悬赏订单报名列表
                Bundle b = new Bundle();
                b.putSerializable("data", order);
                ActivityUtils.startActivity(b, ApplyListActivity.class);
            } else if (view.getId() == R.id.rl_voice) {//播放
                // Voice playback needs a sound URL; an order without one ignores the tap.
                if (TextUtils.isEmpty(order.getSounds())) return;

                SoundBean data = new SoundBean();
                data.setUser_id(order.getUserID());
                data.setUser_name(order.getNickName());
                data.setUser_pic(order.getUserHeadPic());
                data.setUser_sound(order.getSounds());
                data.setType(0);

                // An open floating player only switches to this sound. Otherwise the player
                // service starts once overlay permission is granted, using startForegroundService
                // from Android 8.0 (O) on. Without permission, only a permission request is made
                // and nothing plays.
                if (FloatVoiceWindow.getInstance().isShowing()) {
                    FloatVoiceWindow.getInstance().updateSound(data);
                } else {
                    if (FloatPermissionHelper.checkPermission(this)) {
                        // 播放
                        Intent intent = new Intent(this, FloatWindowVoiceService.class);
                        intent.putExtra("SeiyuuData", data);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(intent);
                        } else {
                            startService(intent);
                        }
                    } else {
                        FloatPermissionHelper.requestPermission(this,
                                new FloatPermissionHelper.PermissionCallback() {
                                    @Override
                                    public void cancel() {

                                    }
                                });
                    }
                }
            } else if (view.getId() == R.id.iv_reward_pic) {
                //查看大图
                Bundle b = new Bundle();
                b.putString("imgUrl", order.getPicture());
                ActivityUtils.startActivity(b, ShowOneIamgeActivity.class);
            } else if (view.getId() == R.id.iv_head) {
                //查看用户资料
                CommonUtils.openUserProfile(this, order.getUserID());
            }
        }

    }

    /**
     * Logs the path, then sends the recording as a multipart form upload along with content type
     * "1" and the signed user id.
     */
    private void uploadVoice(String path, final long time, final RewardOrderListData order) {
        Logger.e("path = " + path);
        final File file = new File(path);

        if (ObjectUtils.isEmpty(path)) {
            ToastUtils.showShort("上传文件不能为空");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("contenttype", "1");
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));

        HttpClient.getApi("http://upload.example:8001/Api/UpFileApp.aspx").setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file).params(params)
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(Request call, Response error, String msg) {
                        // The JSON text handed to this callback is parsed for a "data" field
                        // holding the stored file path. When it is present, signUp runs as a voice
                        // entry, with time converted from milliseconds to whole seconds, e.g. 5300
                        // becomes "5". Unparseable text shows the upload-failed toast.
                        try {
                            JSONObject json = new JSONObject(msg);
                            if (ObjectUtils.isNotEmpty(JsonUtils.getString(json, "data"))) {

                                String path = JsonUtils.getString(json, "data");
                                signUp(1, path, String.valueOf(time / 1000), order);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("上传失败");
                        }
                    }
                }).callTyped();
    }

    /**
     * Sends one sign-up for the order. For type 0, path carries the comment text; for type 1, it
     * carries the uploaded file path and time carries the seconds.
     */
    private void signUp(int type, String path, String time, final RewardOrderListData order) {

        Map<String, String> params = new HashMap<>();

        params.put("UserID", UserManager.getInstance().getUserId());
        params.put("ReplyUserID", "0");
        params.put("OrderID", order.getOrderID());
        params.put("OrderTypeID", order.getOrderTypeID());

        //参与类型
        params.put("IsSignUp", "1");
        params.put("TypeID", String.valueOf(type));
        // Text and voice fill opposite fields, and the unused fields are sent as empty strings or
        // "0" so the request always has the same keys.
        if (type == 0) {//回复文字
            params.put("Commentary", path);
            params.put("Sound", "");
            params.put("SoundTimes", "0");
        } else {
            params.put("Commentary", "");
            params.put("Sound", path);
            params.put("SoundTimes", time);
        }

        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getService("Api/SignUpUser.aspx").params(params)
                .call(new ResultCallback<Object>() {
                    @Override
                    public void onResult(Object response) {

                    }

                    @Override
                    public void onErrorDetail(ApiResponse<Object> response) {
                        // The outcome is read from the response code in this callback: "200" shows
                        // success and sends a socket event for the order, "308" offers skill
                        // certification, and any other code shows the server message.
                        if (response.getCode().equals("200")) {
                            ToastUtils.showShort("报名成功");
                            SocketCommands.sendEvent23(order.getOrderID(), 1);
                        } else if (response.getCode().equals("308")) {
                            //显示认证弹窗
                            showCertifyDialog();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The sign-up dialog closes after each sign-up request ends, whether or
                        // not it succeeded.
                        super.onComplete();
                        if (signUpDialog != null)
                            signUpDialog.dismiss();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void showCertifyDialog() {
        // Confirming opens skill certification; cancelling only closes the dialog.
        DialogUtils.showConfirmDialog(this, "温馨提示", "你还未认证该技能，是否前往认证", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(SkillCertificationNewActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is used only by the two publish screens, and 256 is the result treated as a new
        // reward being published. The reset mirrors setOrderState, but keeps the current filter.
        if (requestCode == 1 && resultCode == 256) {
            loadingMore = false;
            firstLoad = true;
            pageNum = 1;
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            loadOrderList(orderState);
        }
    }
}

/*
 * Shows one post and its comments in a single list, with the post passed in the launching intent's
 * "data" extra kept as the first item and pages of comments fetched from the server below it.
 * Pull-to-refresh resets paging and reloads page 1, and scrolling to the end fetches the next
 * page. The shared page, isLoadingMore and isFirstPage fields decide whether a result replaces the
 * list or extends it, and how a failure is shown. The toolbar's more button opens a sheet that
 * offers delete on the viewer's own post or report on anyone else's. The bottom bar sends a like
 * or posts a comment that is then inserted locally, and taps inside the post row open its media,
 * author, skill page or a floating voice player.
 */
package com.elderix.project.module.common.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.DynamicDetailData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.module.common.ShowOneIamgeActivity;
import com.elderix.project.module.common.VideoActivity;
import com.elderix.project.module.mine.ReportActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.DynamicCommentBean;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.socket.ZanCmd;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;
import com.elderix.tutuyue.widget.EmojiInputDialog;
import com.orhanobut.dialogplus.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's child-click listener so taps on views inside the post row arrive in
 * onItemChildClick.
 */
public class DynamicDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.img_zan)
    ImageView ivLike;

    private DynamicDetailData dynamicData;
    private MultiTypeListAdapter adapter;
    /**
     * Holds the post at index 0 followed by comments; setNewData hands this same list to the
     * adapter, so later changes here and adapter updates act on one list.
     */
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> commentList = new ArrayList<>();
    /**
     * Next page number to request; it starts at 1, a refresh resets it, and it rises by one only
     * after a page that returned comments.
     */
    private int page = 1;
    /**
     * Only isFirstPage is initialised to true; isLiked and isLoadingMore start false. isFirstPage
     * picks between a full retry view and a toast when a load fails.
     */
    private boolean isLiked, isLoadingMore,isFirstPage  = true ;

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void initView() {
        setToolbarTitle("动态详情");
        // Must run before the bundle is read, because adapter is created there and used below.
        setupRecyclerView();
        getToolbarRightView().setVisibility(View.VISIBLE);
        // The toolbar's right view becomes a more icon; tapping it reaches onToolbarRightClick.
        getToolbarRightView().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_more), null, null, null);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // A missing or empty post closes the screen at once. With no extras at all, nothing is
            // loaded and the list stays empty.
            dynamicData = (DynamicDetailData) bundle.getSerializable("data");
            if (ObjectUtils.isEmpty(dynamicData)){
                finish();
                return;
            }
            // A praise value of 0 means not yet liked; any other value shows the liked icon and
            // blocks another like.
            if (dynamicData.getBool_praise() == 0){
                ivLike.setImageResource(R.drawable.ic_dianzan);
                isLiked = false;
            }else{
                ivLike.setImageResource(R.drawable.ic_dianzan_check);
                isLiked = true;
            }
            // The post goes in first so the comments loaded later appear beneath it.
            commentList.add(dynamicData);
            adapter.setNewData(commentList);
        }
    }

    @Override
    protected void onToolbarRightClick() {
        super.onToolbarRightClick();
        showMoreDialog();
    }

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        adapter = new MultiTypeListAdapter();
        adapter.setLoadMoreView(new LoadMoreView());
        // Fires when the list scrolls to its end and the adapter's load-more footer is active.
        adapter.setOnLoadMoreListener(this::onLoadMoreRequested, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

    }

    private void onRefreshRequested() {
        // Posting to the refresh layout runs the reload on a later pass of the UI thread rather
        // than inside the swipe callback.
        refreshLayout.post(this::refresh);
    }

    private void onLoadMoreRequested() {
        // Marks the request as an append, so onCommentsLoaded adds the new comments to the adapter
        // instead of replacing the list.
        isLoadingMore = true ;
        loadComments();
    }

    private void refresh(){
        // A refresh is never an append, and it counts as a first page again so that a failure
        // shows the retry view.
        isLoadingMore = false ;
        isFirstPage = true ;
        page = 1 ;
        loadComments();
    }

    private void loadComments() {
        // Without a post there is no owner or order id to query, so nothing is requested.
        if (ObjectUtils.isEmpty(dynamicData)){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("userid",dynamicData.getUserId());
        map.put("order_id",dynamicData.getOrder_id());
        map.put("page_id",String.valueOf(page));
        // The sign is computed over the three entries already in the map, so it must be added
        // last.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getRepository("http://api.example:8001/Api/usercommentall.aspx")
                .params(map)
                .bindLifecycle(bindUntilDestroy())
                .call(new ApiCallback<List<DynamicCommentBean>>() {
                    @Override
                    public void onSuccess(List<DynamicCommentBean> dynamicCommentBeans) {
                        // Only a swipe refresh clears the old list here. The post is re-added in
                        // onCommentsLoaded, and page then moves from 1 to 2.
                        if (refreshLayout != null && refreshLayout.isRefreshing()){
                            if (!ObjectUtils.isEmpty(commentList)){
                                commentList.clear();
                            }
                            page = 1;
                        }
                        onCommentsLoaded(dynamicCommentBeans);
                    }

                    @Override
                    public void onError(com.elderix.libbase.http.exception.ApiException e) {
                        if (isLoadingMore) {
                            // Turns the load-more footer into its failed state, which lets the
                            // user tap to try again.
                            adapter.loadMoreFail();
                        }
                        // The first failure shows the retry view and clears the flag, so later
                        // failures only toast and keep the content.
                        if (isFirstPage) {
                            showRetry();
                            isFirstPage = false ;
                        } else {
                            ToastUtils.showShort(e.getMessage());
                            showContent();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops the spinner whichever way the request ended.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void onCommentsLoaded(List<DynamicCommentBean> dynamicCommentBeans) {
        // An empty page brings back the post if the list had been cleared, then ends load-more
        // without advancing page.
        if (ObjectUtils.isEmpty(dynamicCommentBeans)){
            // 没加载到数据
            if (ObjectUtils.isEmpty(commentList)){
                commentList.add(dynamicData);
                adapter.setNewData(commentList);
            }
            adapter.loadMoreEnd();
            return;
        }
        isFirstPage = false;
        // page is advanced only when comments came back, so a failed or empty request asks for the
        // same page next time.
        page++;
        if (ObjectUtils.isEmpty(commentList)){
            commentList.add(dynamicData);
        }
        // A first load or refresh replaces the adapter data with the whole list, while a load-more
        // appends only the new comments.
        if (!isLoadingMore){
            commentList.addAll(dynamicCommentBeans);
            adapter.setNewData(commentList);
        }else{
            if (dynamicCommentBeans.size() > 0){
                adapter.addData(dynamicCommentBeans);
            }
        }

        // Fewer than 20 comments means the last page was reached. For example, 20 items leave
        // load-more open for page n+1, and 7 items end it.
        if (dynamicCommentBeans.size() < 20){
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showContent();
    }

    /**
     * 举报/删除
     */
    private void showMoreDialog() {
        // A bottom sheet on a 40% transparent overlay that can be dismissed by tapping outside it.
        com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(this)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_report_black))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true).create();
        View view = dialog.getHolderView();
        dialog.show();
        TextView tvBlack = view.findViewById(R.id.tv_black);
        TextView tvReport = view.findViewById(R.id.tv_report);
        // The divider is hidden because only one of the two actions is ever shown.
        view.findViewById(R.id.view_line).setVisibility(View.GONE);
        // The post owner's id is compared with the signed-in user's id; for an owner, the tv_black
        // row is reused as the delete action.
        if (dynamicData.getUserId().equals(UserManager.getInstance().getUserId())){
            // 自己的动态 可以删除
            tvReport.setVisibility(View.GONE);
            tvBlack.setText("删除");
        }else{
            // 其他人的动态 可以举报
            tvBlack.setVisibility(View.GONE);
            tvReport.setText("举报");
        }
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteConfirm();
                // The sheet closes after the confirm dialog is opened; the confirm dialog stays up
                // on its own.
                dialog.dismiss();
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The report screen receives a fixed reportId and the post owner's id.
                bundle.putString("reportId", "44");
                bundle.putString("reportUserId", dynamicData.getUserId());
                ActivityUtils.startActivity(bundle, ReportActivity.class);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * Takes the clicked view only so it can serve as a click lambda; it just closes the sheet.
     */
    private static void dismissDialog(com.orhanobut.dialogplus.DialogPlus dialog, View v) {
        dialog.dismiss();
    }

    private void showDeleteConfirm() {
        // Opens a confirmation dialog before deleting the post.
        DialogUtils.showConfirmDialog(this, "您确认要删除动态吗?", "", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // 确定回调
                        SocketCommands.sendDeviceEvent(UserManager.getInstance().getUserId(),"1",dynamicData
                                .getOrder_id());
                        // The success toast follows the socket send directly, with no reply
                        // awaited.
                        ToastUtils.showShort("删除成功");

                    }

                    @Override
                    public void onNegativeClick() {
                        // 取消回调
                    }
                }).show();
    }

    /**
     * Reached through the binding class, which forwards clicks on both views here.
     */
    @OnClick({R.id.lin_comment,R.id.lin_collect})
    public void onClickViewed(View view){
        switch (view.getId()){
            // 评论
            case R.id.lin_comment:
                showCommentDialog();
                break;
            // 赞
            case R.id.lin_collect:
                // 如果点过赞那么就不能点了
                if (isLiked) return;
                // The like goes out over the socket, and the icon and flag change at once, so the
                // next tap returns early.
                SocketCommands.likePerson(new ZanCmd(UserManager.getInstance().getUserId(), dynamicData.getUserId(),
                        dynamicData.getOrder_id()));
                ivLike.setImageResource(R.drawable.ic_dianzan_check);
                isLiked = true;
                break;
        }
    }

    private void showCommentDialog() {
        // Only the text callback does anything; it forwards the typed message to comment.
        EmojiInputDialog emojiInputDialog = new EmojiInputDialog(this, false,true, true, "写评论~", new EmojiInputDialog.InputDialogListener() {
            @Override
            public void onTextSent(String msg) {
               comment(msg);
            }

            @Override
            public void onGiftSent(TalkFaceBean.GiftValueBean giftMsg) {

            }

        });
        emojiInputDialog.show();
        emojiInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }

    /**
     * Posts the comment with the post's order id and the current user's id. Label and grade are
     * "0", and the sign is added last over the other five entries.
     */
    private void comment(String msg) {
        Map<String , String> map = new HashMap<>();
        map.put("dynamicID",dynamicData.getOrder_id());
        map.put("labelID","0");
        map.put("commentID",UserManager.getInstance().getUserId());
        map.put("gradeSum","0");
        map.put("commentBodyCont",msg);
        map.put("sign",CommonUtils.buildSign2(map));
        NetworkClient.getApiService().postComment(map) .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                       // The message tells the user that the comment was sent and is awaiting
                       // review.
                       ToastUtils.showShort("评论成功，等待审核！");
                        UserData userData = UserManager.getInstance().getUserData();
                        // The new comment is shown locally, built from the user's own profile,
                        // without reloading the list. createtime is epoch seconds as a string.
                        DynamicCommentBean dynamicCommentBean = new DynamicCommentBean();
                        dynamicCommentBean.setComment_id(userData.getUserid());
                        dynamicCommentBean.setName_nike(userData.getName_nike());
                        dynamicCommentBean.setUser_pic(userData.getUser_pic());
                        dynamicCommentBean.setUser_sex_addres(userData.getUser_sex_addres());
                        dynamicCommentBean.setUser_vip_pic_addres(userData.getUser_vip_pic_addres());
                        dynamicCommentBean.setUser_charm_lev_addres(userData.getUser_charm_lev_addres());
                        dynamicCommentBean.setUser_treasure_lev_addres(userData.getUser_treasure_lev_addres());
                        dynamicCommentBean.setComment_body_cont(msg);
                        dynamicCommentBean.setCreatetime(System.currentTimeMillis() / 1000+"");
                        dynamicCommentBean.setGrade_sum("0");
                        // Index 1 places the new comment directly under the post at index 0, ahead
                        // of older comments.
                        commentList.add(1,dynamicCommentBean);
                        adapter.setNewData(commentList);
                        // 评论成功后 给动态主人发送信息
                        SocketCommands.sendRelationChange(UserManager.getInstance().getUserId(), dynamicData.getUserId(),
                                dynamicData.getOrder_id());
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps while the adapter holds no data.
        if (ObjectUtils.isEmpty(adapter.getData())) return;
        // Only views inside the post row are handled; taps inside comment rows fall through.
        if (adapter.getData().get(position) instanceof DynamicDetailData){
            switch (view.getId()){
                // 图片
                case R.id.iv_cover:
                    // A non-empty video cover picture marks a video post, which opens the video
                    // player; otherwise the single skill picture is shown.
                    if (ObjectUtils.isNotEmpty(dynamicData.getVideo_pic())){
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", dynamicData.getSkill_video());
                        ActivityUtils.startActivity(bundle, VideoActivity.class);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", dynamicData.getSkill_pic());
                        ActivityUtils.startActivity(bundle, ShowOneIamgeActivity.class);
                    }
                    break;
                // 头像
                case R.id.iv_head:
                    CommonUtils.openUserProfile(this,dynamicData.getUserId());
                    break;
                // 技能
                case R.id.ll_skill:
                    // The skill page opens only when the post has a skill id.
                    if (ObjectUtils.isNotEmpty(dynamicData.getSkill_id())){
                        Bundle bundle = new Bundle();
                        bundle.putString("skill_id", dynamicData.getSkill_id());
                        bundle.putString("user_id", dynamicData.getUserId());
                        ActivityUtils.startActivity(bundle, SkillUserDetailActivity.class);
                    }
                    break;
                // 悬浮窗配音
                case R.id.lin_voice:
                    if (ObjectUtils.isNotEmpty(dynamicData)){
                        // A post without a sound clip does nothing.
                        if (TextUtils.isEmpty(dynamicData.getSkill_vod_sound()))
                            return;
                        SoundBean sound = new SoundBean();
                        sound.setUser_id(dynamicData.getUserId());
                        sound.setUser_name(dynamicData.getName_nick());
                        sound.setUser_pic(dynamicData.getUser_pic());
                        sound.setUser_sound(dynamicData.getSkill_vod_sound());
                        sound.setType(0);
                        // A floating player that is already showing just switches to this sound;
                        // otherwise the player service is started, which needs overlay permission.
                        if (FloatVoiceWindow.getInstance().isShowing()){
                            FloatVoiceWindow.getInstance().updateSound(sound);
                        }else {
                            if (FloatPermissionHelper.checkPermission(this)) {
                                Intent intent = new Intent(this, FloatWindowVoiceService.class);
                                intent.putExtra("SeiyuuData", sound);
                                // From Android 8.0 on, the service is started as a foreground
                                // service.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    startForegroundService(intent);
                                } else {
                                    startService(intent);
                                }
                            } else {
                                // Without overlay permission, the user is asked for it and nothing
                                // plays now; cancelling does nothing.
                                FloatPermissionHelper.requestPermission(this, new FloatPermissionHelper.PermissionCallback() {
                                    @Override
                                    public void cancel() {
                                        // do nothing
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        }
    }
}

/*
 * Shows one reward order as a header row followed by a paged list of its comments, and lets the
 * user post text or voice comments, replies and sign-up entries. initView takes the serialized
 * order from the intent extras, retypes it as the header and starts loadComments. showComments
 * merges each page of 20 into dataList, and pageNum, isFirstPage, isLoadMore and isRequestDone are
 * shared between refresh, load-more and the request callbacks. Typed text goes straight to
 * submitComment, while a recording is first sent by uploadVoice, whose returned path is then
 * submitted; a post with code "200" bumps the comment count and reloads from page 1.
 */
package com.elderix.project.module.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.RewardDetailCommentData;
import com.elderix.project.model.data.RewardOrderListData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.module.common.ShowOneIamgeActivity;
import com.elderix.project.widget.CommentRecordDialog;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.*;
import okhttp3.Response;

/**
 * Description: 悬赏详情
 */

public class RewardDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, 
		BaseQuickAdapter.OnItemChildClickListener {

	/**
	 * Filled in by RewardDetailActivity_ViewBinding, which is why these fields are
	 * package-private; its unbind sets them back to null.
	 */
	@BindView(R.id.rv)
	RecyclerView mRecyclerView;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout refreshLayout;
	
	@BindView(R.id.btn_comment)
	AppCompatButton button;

	private MultiTypeListAdapter adapter;

	/**
	 * Next page to request, starting at 1; only a non-empty page advances it, and refresh or a
	 * successful post puts it back to 1.
	 */
	private int pageNum = 1;
	/**
	 * Adapter contents: the order header first, then comment rows; a refresh clears it and
	 * showComments adds the header back.
	 */
	private List<com.chad.library.adapter.base.entity.MultiItemEntity> dataList = new ArrayList<>();
	/**
	 * Set when the adapter asks for another page and cleared only by refresh or a successful post;
	 * it decides whether showComments appends rows or resubmits the whole list.
	 */
	private boolean isLoadMore = false;
	/**
	 * True until the first non-empty page or the first error; onError shows the retry screen only
	 * while it is true.
	 */
	private boolean isFirstPage = true;
	/**
	 * Set after the first request ends, whatever its outcome, and never reset, so load-more calls
	 * before then send nothing.
	 */
	private boolean isRequestDone = false;
	
	/**
	 * Holds the most recently created dialog so the post-success handler and onDestroy can dismiss
	 * it.
	 */
	private CommentRecordDialog commentDialog;

	private RewardOrderListData orderData; //订单数据，以评论的形式显示
	/**
	 * Set just before showCommentDialog, so the comment button and a tap on a comment row get
	 * different dialog titles.
	 */
	private String title = "";

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayout() {
		return R.layout.activity_reward_detail;
	}

	@Override
	protected void initView() {
		setToolbarTitle("悬赏详情");

		setupRecyclerView();

		// With no "data" extra nothing loads; loadComments reads orderData, so it is only started
		// once the order is known.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			orderData = (RewardOrderListData) bundle.getSerializable("data");
			if (orderData != null) {
				//修改type，跟评论区分开
				orderData.setType(23);
				dataList.add(orderData);
				adapter.setNewData(dataList);

				//加载评论
				loadComments();
			}
		}
	}

	private void setupRecyclerView() {
		// The refresh is posted to the layout's queue rather than run inside the listener
		// callback.
		refreshLayout.setOnRefreshListener(this::onRefreshRequested);
		adapter = new MultiTypeListAdapter();
		adapter.setLoadMoreView(new LoadMoreView());
		adapter.setOnLoadMoreListener(this::onLoadMore, mRecyclerView);

		//默认垂直listView
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemChildClickListener(this);

		adapter.setOnItemClickListener(this);
	}

	private void onRefreshRequested() {
		refreshLayout.post(this::refresh);
	}

	/**
	 * isLoadMore is set even when the request is skipped, so the next page that arrives is
	 * appended.
	 */
	private void onLoadMore() {
		isLoadMore = true;
		if (isRequestDone) {
			loadComments();
		}
	}

	/**
	 * 加载评论
	 */
	private void loadComments() {
		Map<String, String> params = new HashMap<>();
		params.put("pageNum", String.valueOf(pageNum));
		// Page size 20 must match the size check in showComments that ends load-more.
		params.put("numPerPage", String.valueOf(20));
		params.put("OrderID", orderData.getOrderID());
		params.put("OrderTypeID", orderData.getOrderTypeID());
		params.put("IsSignUp", String.valueOf(0));
		// The sign is built from the map as filled so far, so it is put in last.
		params.put("sign", CommonUtils.buildSign2(params));
		
		HttpClient.getRepository("Api/SignUpUserList.aspx")
				.params(params)
				.bindLifecycle(bindUntilDestroy())
				.call(new ApiCallback<List<RewardDetailCommentData>>() {
					@Override
					public void onError(ApiException e) {
						// A failed first page replaces the screen with the retry view; later
						// failures only toast and, during load-more, mark the footer as failed.
						if (isFirstPage) {
							showRetry();
							isFirstPage = false;
						} else {
							ToastUtils.showShort(e.getMessage());
							if (isLoadMore) {
								adapter.loadMoreFail();
							}
							showContent();
						}
					}

					@Override
					public void onSuccess(List<RewardDetailCommentData> list) {
						// A spinning refresh layout marks this page as a full reload: dataList is
						// cleared and pageNum reset before showComments adds the header back.
						if (refreshLayout != null && refreshLayout.isRefreshing()) {
							if (!ObjectUtils.isEmpty(dataList)) {
								dataList.clear();
							}
							pageNum = 1;
						}
						showComments(list);
					}
					
					@Override
					public void onComplete() {
						// Runs after success or error, so the spinner always stops and load-more
						// is unlocked.
						if (refreshLayout != null && refreshLayout.isRefreshing()) {
							refreshLayout.setRefreshing(false);
						}
						
						isRequestDone = true;
					}
				});
	}

	/**
	 * 显示评论
	 */
	private void showComments(List<RewardDetailCommentData> list) {
		//为空
		if(ObjectUtils.isEmpty(list)){
			// Puts the header back after a refresh cleared the list.
			if (ObjectUtils.isEmpty(dataList)) {
				dataList.add(orderData);
				adapter.setNewData(dataList);
			}
			//是第一次请求或加载更多
			if(isFirstPage || isLoadMore){
				// An empty first page, or an empty page after refresh (which sets isFirstPage
				// again), also gets the no-more footer.
				adapter.loadMoreEnd();
			}
		}else{
			// For example, after a refresh sets pageNum to 1, a full page makes the next request
			// ask for page 2.
			isFirstPage = false;
			pageNum++;
			
			if (ObjectUtils.isEmpty(dataList)) {
				dataList.add(orderData);
			}
			for (int i = 0; i < list.size(); i++) {
				// Comment rows get type 24, separate from the 23 given to the header.
				list.get(i).setType(24);
			}
			
			//当前是刷新
            if (!isLoadMore) {
				// Outside load-more the page joins dataList and the whole list is resubmitted;
				// during load-more only the new rows are appended through addData.
				dataList.addAll(list);
				adapter.setNewData(dataList);
			} else {
				//当前是加载更多
				if(list.size() > 0){
					adapter.addData(list);
				}
			}

            //判断是否需要显示没有更多啦
            if(list.size() < 20){
            	// Fewer than 20 rows, say 7, means there is no further page, so the footer shows
            	// its end state; exactly 20 keeps load-more enabled.
            	adapter.loadMoreEnd();
            }else{
            	adapter.loadMoreComplete();
			}

            showContent();
		}
		
	}

	private void refresh() {
		// Resets paging to page 1; dataList itself is cleared in onSuccess because the refresh
		// spinner is showing.
		isLoadMore = false;
		isFirstPage = true;
		pageNum = 1;
		loadComments();
	}
	
	@OnClick({R.id.btn_comment})
	public void onClickViewed(View v) {
		switch (v.getId()) {
			case R.id.btn_comment:
				//添加评论
				title = "评论";
				// "0" for the reply user means no reply target, which is also what lets the
				// success handler send the socket event.
				showCommentDialog(2, "0", "0");
				break;
		}
	}
	
	/**
	 * 显示评论dialog
	 */
	private void showCommentDialog(int type, String replayUserId, String signUpId) {
		commentDialog = new CommentRecordDialog(this);
		commentDialog.setTitle(title);
		commentDialog.setSubmitListener(new CommentRecordDialog.OnCommentSubmitListener() {
			
			@Override
			public void onSubmit(int type, String path, long sound_times) {
				// An empty text or recording path is rejected before any request.
				if(ObjectUtils.isEmpty(path)){
					ToastUtils.showShort("评论内容不能为空");
					return;
				}

				switch (type) {
					case 0: //键盘
						//评论
						submitComment(0, 0, path, "0", replayUserId, signUpId);
						break;
					case 1: //录音
						//上传语音
						uploadVoice(0, path, sound_times);
						break;
					default:
						break;
				}
				
			}
		});
		// Shown only after the submit listener is attached.
		commentDialog.showDialog(type);
	}
	
	/**
	 * 发表评论
	 */
	private void submitComment(int type, int isSignUp, String path, String sound_times, String replayUserId, String signUpId){
		Map<String, String> params = new HashMap<>();
		params.put("UserID", UserManager.getInstance().getUserId());
		params.put("ReplyUserID", replayUserId);
		params.put("OrderID", orderData.getOrderID());
		params.put("OrderTypeID", orderData.getOrderTypeID());
		params.put("IsSignUp", String.valueOf(isSignUp));
		params.put("TypeID", String.valueOf(type));
		params.put("SignUpID", signUpId);
		// Text goes in Commentary with an empty Sound; any other type sends the uploaded file path
		// in Sound together with its duration.
		if(type == 0){
			params.put("Commentary", path);
			params.put("Sound", "");
			params.put("SoundTimes", "0");
		}else{
			params.put("Commentary", "");
			params.put("Sound", path);
			params.put("SoundTimes", ""+sound_times);
		}

		params.put("sign", CommonUtils.buildSign2(params));

		// Success and failure are both decided in onErrorDetail by the response code.
		HttpClient.getService("Api/SignUpUser.aspx")
				.params(params)
				.call(new ResultCallback<Object>() {
					@Override
					public void onFail(String s, String s1) {

					}

					@Override
					public void onResult(Object data) {

					}

					@Override
					public void onErrorDetail(ApiResponse<Object> response) {
						if(response.getCode().equals("200")){
							//不是回复评论才发送socket
							if(ObjectUtils.isEmpty(replayUserId) || replayUserId.equals("0")){
								SocketCommands.sendEvent23(orderData.getOrderID(), isSignUp);
							}

							//评论数加1
							int num = Integer.parseInt(orderData.getCommentsNumber()) + 1;
							orderData.setCommentsNumber("" + num);
							//重新加载评论数据
							isLoadMore = false;
							isFirstPage = true;
							// Turning the spinner on makes onSuccess treat this reload as a
							// refresh, so dataList is cleared and the new comment shows from page
							// 1.
							refreshLayout.setRefreshing(true);
							pageNum = 1;
							loadComments();
							//关闭dialog
							if(commentDialog != null){
								if(commentDialog.isShowing()){
									commentDialog.dismiss();
								}
							}
						}else{
							ToastUtils.showShort(response.getMsg());
						}
					}
				});
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the activity's window.
		if(commentDialog != null){
			if(commentDialog.isShowing()){
				commentDialog.dismiss();
			}
		}
	}

	@Override
	protected void initConfig(FeatureFlags builder) {

	}

	@Override
	public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		// Rows are told apart by class: the header order row and comment rows react to different
		// child views; any exception inside, such as a non-numeric sign-up type, is swallowed.
		try{
			if(baseQuickAdapter.getData().get(position) instanceof RewardOrderListData){
				RewardOrderListData data = (RewardOrderListData) baseQuickAdapter.getData().get(position);
				if (view.getId() == R.id.tv_baoming) {
					//报名评论
					commentDialog = new CommentRecordDialog(this);
					commentDialog.setTitle("报名评论");
					// Sign-up types 0, 1 and 2 open dialog modes 1, 0 and 2; any other value shows
					// no dialog, though the listener is still attached.
					switch(Integer.valueOf(data.getSignUpType())){
						case 0:
							commentDialog.showDialog(1);
							break;
						case 1:
							commentDialog.showDialog(0);
							break;
						case 2:
							commentDialog.showDialog(2);
							break;
						default:
							break;
					}
					commentDialog.setSubmitListener(new CommentRecordDialog.OnCommentSubmitListener() {

						@Override
						public void onSubmit(int type, String path, long sound_times) {
							if(ObjectUtils.isEmpty(path)){
								ToastUtils.showShort("报名内容不能为空");
								return;
							}
							
							if(type == 0){ //键盘
								// isSignUp 1 marks this as a sign-up entry, with "0" for both
								// reply user and sign-up ID.
								submitComment(0, 1, path, "0", "0", "0");
							}else{
								uploadVoice(1, path, sound_times);
							}
						}
					});
				} else if (view.getId() == R.id.rl_enrollment) {
					//点击已报名的头像icon,跳转到已报名列表界面
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", data);
					// The sign-up list screen gets the whole order row.
					ActivityUtils.startActivity(bundle, ApplyListActivity.class);
				} else if (view.getId() == R.id.rl_voice) {
					//语音
					if(!TextUtils.isEmpty(data.getSounds())){
						SoundBean bean = new SoundBean();
						bean.setUser_id(data.getUserID());
						bean.setUser_name(data.getNickName());
						bean.setUser_pic(data.getUserHeadPic());
						bean.setUser_sound(data.getSounds());
						bean.setType(0);

						// A visible floating player only switches to the new sound; otherwise the
						// service is started, as a foreground service from API 26 on, or
						// permission to draw over other apps is requested first.
						if (FloatVoiceWindow.getInstance().isShowing()) {
							FloatVoiceWindow.getInstance().updateSound(bean);
						} else {
							if(FloatPermissionHelper.checkPermission(this)){
								Intent intent = new Intent(this, FloatWindowVoiceService.class);
								intent.putExtra("SeiyuuData", bean);
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
									startForegroundService(intent);
								} else {
									startService(intent);
								}
							}else {
								FloatPermissionHelper.requestPermission(this, new FloatPermissionHelper.PermissionCallback() {
									@Override
									public void cancel() {

									}
								});
							}
						}
					}
				} else if (view.getId() == R.id.iv_reward_pic) {
					//点击打赏图片
					Bundle bundle = new Bundle();
					bundle.putString("imgUrl", data.getPicture());
					ActivityUtils.startActivity(bundle, ShowOneIamgeActivity.class);
				} else if (view.getId() == R.id.iv_head) {
					CommonUtils.openUserProfile(this, data.getUserID());
				}
			}else if(baseQuickAdapter.getData().get(position) instanceof RewardDetailCommentData){
				// Comment rows only react to the voice clip and the avatar.
				RewardDetailCommentData data = (RewardDetailCommentData) baseQuickAdapter.getData().get(position);
				if (view.getId() == R.id.rl_voice) {
					//语音
					if(!TextUtils.isEmpty(data.getSound())){
						SoundBean bean = new SoundBean();
						bean.setUser_id(data.getUserID());
						bean.setUser_name(data.getNickName());
						bean.setUser_pic(data.getUserHeadPic());
						bean.setUser_sound(data.getSound());
						bean.setType(0);

						if (FloatVoiceWindow.getInstance().isShowing()) {
							FloatVoiceWindow.getInstance().updateSound(bean);
						} else {
							if(FloatPermissionHelper.checkPermission(this)){
								Intent intent = new Intent(this, FloatWindowVoiceService.class);
								intent.putExtra("SeiyuuData", bean);
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
									startForegroundService(intent);
								} else {
									startService(intent);
								}
							}else {
								FloatPermissionHelper.requestPermission(this, new FloatPermissionHelper.PermissionCallback() {
									@Override
									public void cancel() {

									}
								});
							}
						}
					}
				} else if (view.getId() == R.id.iv_head) {
					CommonUtils.openUserProfile(this, data.getUserID());
				}
			}
			
		}catch(Exception e){
			
		}
	}

	/**
	 * 上传文件
	 */
	private void uploadVoice(int isSignUp, String path, long sound_times) {
		Logger.e("path = " + path);
		File file = new File(path);
		
		if(ObjectUtils.isEmpty(path)){
			ToastUtils.showShort("上传文件不能为空");
			return;
		}
		
		Map<String, String> params = new HashMap<>();
		params.put("contenttype", "1");
		params.put("userid", UserManager.getInstance().getUserId());
		// Only these two upload fields are signed; the file goes in a separate multipart part.
		params.put("sign", CommonUtils.buildSign2(params));
		
		// Multipart upload of the recording; the path returned in the JSON "data" field is then
		// posted as a voice comment.
		HttpClient.getApi("http://files.example:8001/Api/UpFileApp.aspx")
				.setBodyType(FormRequest.BodyType.PART)
				.addFile("file", file)
				.params(params)
				.call(new ErrorCallback() {
					@Override
					public void onFailure(okhttp3.Request call, Response response, String errorMsg) {
						try {
							// The upload reply is read from errorMsg as JSON; an empty "data"
							// value ends the flow silently.
							JSONObject jsonObject = new JSONObject(errorMsg);
							if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObject, "data"))) {
								String path = JsonUtils.getString(jsonObject, "data");
								// The duration is divided by 1000 with integer division, e.g. 4500
								// gives "4"; isSignUp is passed through and no reply target is
								// set.
								submitComment(1, isSignUp, path, "" + (sound_times / 1000), "0", "0");
							}
						} catch (JSONException e) {
							e.printStackTrace();
							// Only a body that is not valid JSON gives the upload-failed toast.
							ToastUtils.showShort("语音上传失败");
						}
					}
				})
				.callTyped();

	}

	@Override
	public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
		// Tapping a comment row opens a reply to its author, with the comment's ID as SignUpID;
		// taps on the header row do nothing.
		if(baseQuickAdapter.getData().get(i) instanceof RewardDetailCommentData){
			RewardDetailCommentData data = (RewardDetailCommentData)baseQuickAdapter.getData().get(i);
			if(!data.getUserID().equals(UserManager.getInstance().getUserId())){
				title = "回复";
				showCommentDialog(0, data.getUserID(), data.getID());
			}else{
				ToastUtils.showShort("不能回复自己哦~");
			}
			
		}
	}
}

/*
 * Lists the user's exchange records. initView attaches a vertical list adapter with an empty view,
 * shows the loading state and sends one request to Api/UserExchangeList.aspx carrying the user id
 * and a sign. The callback then switches the screen to content or retry. firstLoad decides whether
 * a failure shows the retry state or a toast over the current content.
 */
package com.elderix.project.module.live;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.UserExchangeListData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuibaoRecordActivity extends BaseActivity {
	@BindView(R.id.toolbar_huibao)
	Toolbar mToolbar;
	@BindView(R.id.recycle_view)
	RecyclerView mRecyclerView;
	private MultiTypeListAdapter recordAdapter;

	/**
	 * showRecords appends each result here and passes this same list to the adapter.
	 */
	private List<MultiItemEntity> records = new ArrayList<>();
	/**
	 * Set to false by the first non-empty result or by the first failure. Only a failure while it
	 * is still true shows the retry view.
	 */
	private boolean firstLoad = true;


	@Override
	protected void initConfig(FeatureFlags builder) {
		super.initConfig(builder);
		builder.setToolbarEnabled(false);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_161942));
		BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
		BarUtils.setStatusBarLightMode(this, false);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_huibao_record;
	}

	private void goBack(View view) {
		finish();
	}

	@Override
	protected void initView() {
		mToolbar.setNavigationOnClickListener(this::goBack);
		recordAdapter=new MultiTypeListAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(recordAdapter);
		// The adapter shows this view whenever it has no rows, which covers empty results.
		recordAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
		showLoading();
		loadExchangeRecords();
	}


	private void loadExchangeRecords() {
		Map<String,String> params=new HashMap<>();
		params.put("userid",SharedPrefsUtils.getString("user_ID",""));
		// The sign is computed while the map holds only userid, and is added after that.
		params.put("sign", CommonUtils.buildSign2(params));

		HttpClient.getRepository("Api/UserExchangeList.aspx").params(params)
				.bindLifecycle(bindUntilDestroy())
				.call(new ResultCallback<List<UserExchangeListData>>() {
					@Override
					public void onResult(List<UserExchangeListData> result) {
						showRecords(result);
					}

					@Override
					public void onFail(String errorCode, String errorMessage) {
						if (firstLoad) {
							showRetry();
							firstLoad = false;
						} else {
							ToastUtils.showShort(errorMessage);
							showContent();
						}
					}

					@Override
					public void onEmpty() {
						showContent();
					}

					private void showRecords(List<UserExchangeListData> datas) {
						// A null or empty list shows content, so the empty view appears. firstLoad
						// stays unchanged in this case.
						if (ObjectUtils.isEmpty(datas)) {
							showContent();
							return;
						}
						firstLoad = false;
						records.addAll(datas);
						recordAdapter.setNewData(records);
						showContent();
					}
				});
	}
}

/*
 * Loads the stored user's invite records from a fixed server address once, when the view is built,
 * and shows them in a list whose pull to refresh is disabled. The retrying flag links onRetry to
 * the callback: a failure during a retry shows the retry state, while a failure on the first load
 * only toasts the message and shows the content. Tapping an invite record opens that user's
 * profile.
 */
package com.elderix.project.module.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.InviteRecordData;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteRecordFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.rv)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;

  private List<MultiItemEntity> items = new ArrayList<>();
  private MultiTypeListAdapter adapter;

  /**
   * Set only by onRetry and cleared on a non-empty result or on a failure, so it tells onFail
   * whether the failed request came from the retry screen.
   */
  private boolean retrying;

  @Override
  protected int getLayout() {
    return R.layout.fragment_invite_record;
  }


  @Override
  protected void initView() {
    refreshLayout.setEnabled(false);
    adapter = new MultiTypeListAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    showLoading();
    loadInviteRecords();
  }

  private void loadInviteRecords() {
    Map<String, String> params = new HashMap<>();
    // Falls back to an empty user id when none is stored; the sign covers only this userid entry.
    params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
    params.put("sign", CommonUtils.buildSign2(params));
    String url = "http://api.example:8001/Api/user_referrer/user_referrer.aspx";
    HttpClient.getRepository(url)
        .params(params)
        .bindLifecycle(bindUntilDestroy())
        .call(new ResultCallback<List<InviteRecordData>>() {
          @Override
          public void onResult(List<InviteRecordData> data) {
            showRecords(data);
          }

          public void showRecords(List<InviteRecordData> data) {
            // A null or empty list shows the empty state; otherwise items is appended to, not
            // replaced, before it is handed to the adapter.
            if (ObjectUtils.isEmpty(data)) {
              showEmpty();
            } else {
              retrying = false;
              items.addAll(data);
              adapter.setNewData(items);
              showContent();
            }
          }

          @Override
          public void onFail(String code, String msg) {
            if (retrying) {
              showRetry();
              retrying = false;
            } else {
              ToastUtils.showShort(msg);
              // On a failure outside a retry, the content state is shown even though no rows were
              // added.
              showContent();
            }
          }

          @Override
          public void onEmpty() {
            showEmpty();
          }
        });
  }

  @Override
  protected void onRetry() {
    showLoading();
    retrying = true;
    loadInviteRecords();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Only InviteRecordData rows react, passing the tapped record's user id to the profile opener.
    if (adapter.getData().get(position) instanceof InviteRecordData) {
      InviteRecordData data = (InviteRecordData) adapter.getData().get(position);
      CommonUtils.openUserProfile(getContext(), data.getUserid());
    }
  }
}

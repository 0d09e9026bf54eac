/*
 * Shows the current user's reward messages, read from the local database newest first, in a list
 * that cannot be pulled to refresh. Tapping a reward message requests a one-row page of the reward
 * order list for that message's order id. The first returned order is passed as a serializable
 * "data" extra to RewardDetailActivity. The list is filled once in initView and never reloaded
 * from the server; a failed request only toasts the error message.
 */
package com.elderix.project.module.message;

import android.os.Bundle;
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.gen.RewardMessageDao;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.model.data.RewardMessage;
import com.elderix.project.model.data.RewardOrderListData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.module.home.RewardDetailActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardMessageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;
  @BindView(R.id.rv)
  RecyclerView rv;

  /**
   * Backing list handed to the adapter; it holds only what initView added, so it stays empty, and
   * the empty view shows, when the user has no stored messages.
   */
  private List<MultiItemEntity> items = new ArrayList<>();

  /**
   * The arguments bundle is set but left empty, as the fragment takes no parameters.
   */
  public static RewardMessageFragment newInstance() {
    RewardMessageFragment fragment = new RewardMessageFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayout() {
    return R.layout.layout_list_view;
  }

  @Override
  protected void initView() {
    // Filters rows by the current user's id and sorts them by time descending, so the newest
    // message sits at position 0.
    List<RewardMessage> list = DaoManager.getInstance().getDaoSession().getRewardMessageDao().queryBuilder()
        .where(RewardMessageDao.Properties.UserId.eq(UserManager.getInstance().getUserId()))
        .orderDesc(RewardMessageDao.Properties.Time)
        .build().list();
    if (ObjectUtils.isNotEmpty(list)) {
      items.addAll(list);
    }
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    MultiTypeListAdapter adapter = new MultiTypeListAdapter();
    adapter.setNewData(items);
    rv.setAdapter(adapter);
    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null);
    adapter.setEmptyView(inflate);
    adapter.setOnItemClickListener(this);
    // Pull to refresh is switched off because the list is only filled from the database query
    // above.
    refreshLayout.setEnabled(false);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Only RewardMessage rows open a detail; taps on other item types are ignored.
    if (adapter.getData().get(position) instanceof RewardMessage) {
      RewardMessage data = (RewardMessage) adapter.getData().get(position);
      openRewardDetail(data.getOrder_id());
    }
  }

  /**
   * 打开点赏详情
   */
  private void openRewardDetail(String id) {
    Map<String, String> params = new HashMap<>();
    params.put("pageNum", String.valueOf(1));
    params.put("numPerPage", String.valueOf(1));
    params.put("OrderID", id);
    // The sign is built from the map as it stands here, so a parameter put after this line is not
    // passed to it.
    params.put("sign", CommonUtils.buildSign2(params));
    String shangUrl = "Api/RewardOrderList.aspx";
    HttpClient.getRepository(shangUrl)
        .params(params)
        .call(new LoadingDialogCallback<List<RewardOrderListData>>(getActivity()) {

          @Override
          public void onResult(List<RewardOrderListData> data) {
            openDetail(data);
          }

          public void openDetail(List<RewardOrderListData> data) {
            // A null or empty result opens nothing; otherwise only the first order is shown, since
            // the request asked for one row.
            if (!ObjectUtils.isEmpty(data)) {
              Bundle bundle = new Bundle();
              bundle.putSerializable("data", data.get(0));
              ActivityUtils.startActivity(bundle, RewardDetailActivity.class);
            }
          }

          @Override
          public void onFail(String code, String msg) {
            ToastUtils.showShort(msg);
          }
        });
  }
}

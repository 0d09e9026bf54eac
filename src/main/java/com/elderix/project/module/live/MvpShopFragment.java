/*
 * Shows shop items in a three-column grid, lets the user pick one, displays the pick's computed
 * price and sends its id when buy is tapped. Items come from the local MvpShopData table when it
 * has rows; otherwise initView asks CheckVersionService to fetch them. The selection lives in the
 * items' checked flags and in selectedId, which onItemClick writes and the buy click reads.
 * onStatusEvent turns a V5Event result code into a toast or a recharge dialog.
 */
package com.elderix.project.module.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.dialog.BalanceDialogHelper;
import com.elderix.project.event.V5Event;
import com.elderix.project.model.data.MvpShopData;
import com.elderix.project.module.live.adapter.MvpShopAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.mvpactivity.mine.ShoppingActivity;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.ArrayList;
import java.util.List;

public class MvpShopFragment extends BaseFragment implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
  @BindView(R.id.recycle_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.ll_buy)
  LinearLayout llBuy;
  private MvpShopAdapter adapter;
  private List<MvpShopData> dataList = new ArrayList<>();
  private String selectedId;
  /**
   * Set only when the hosting context is a BaseActivity; otherwise it stays null and onItemClick
   * skips the gift preview.
   */
  protected BaseActivity hostActivity;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BaseActivity) {
      hostActivity = (BaseActivity) context;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_user_employ_frame;
  }

  @Override
  protected View getContentView() {
    return null;
  }

  @Override
  protected void initView(View view) {
    mRecyclerView.setHasFixedSize(true);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    // dip2px converts 3 dp to pixels for the gap between the three columns.
    mRecyclerView.addItemDecoration(new com.luck.picture.lib.decoration.GridSpacingItemDecoration(3,
        com.luck.picture.lib.tools.ScreenUtils.dip2px(getContext(), 3), false));
    adapter = new MvpShopAdapter(dataList);
    // Displayed by the adapter whenever it holds no items.
    adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);

    // Use the locally stored shop items, otherwise request them
    List<MvpShopData> list = DaoManager.getInstance().getDaoSession().getMvpShopDataDao().loadAll();
    // A null or empty result triggers a network request.
    if (list != null && !list.isEmpty()) {
      dataList.addAll(list);
      adapter.setNewData(list);
    } else {
      CheckVersionService.requestMvpShopData();
    }
  }

  @Override
  protected void lazyLoad() {
  }

  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    // With no items there is nothing to select, so the click is ignored.
    if (dataList == null) {
      return;
    }
    if (dataList.size() <= 0) {
      return;
    }

    // The buy bar is revealed on the first selection and stays visible afterwards.
    if (llBuy.getVisibility() == View.GONE) {
      llBuy.setVisibility(View.VISIBLE);
    }

    if (hostActivity != null) {
      if (hostActivity instanceof ShoppingActivity) {
        MsgBean msgBean = new MsgBean();
        // The preview is driven by group_values_two, the same value that is one factor of the
        // price below.
        msgBean.setGiftEffect(dataList.get(position).getGroup_values_two());
        ((ShoppingActivity) hostActivity).showGiftAnimation(msgBean);
      }
    }

    // Single selection: every item is unchecked before the clicked one is checked. The adapter is
    // then refreshed with the whole list so the previous highlight disappears.
    for (int i = 0; i < dataList.size(); i++) {
      dataList.get(i).setChecked(false);
    }
    dataList.get(position).setChecked(true);
    this.adapter.setNewData(dataList);

    // The price is the product of the two group values parsed as ints, so values one = 5 and two =
    // 20 display 100. Both must be numeric strings, because parseInt throws on anything else.
    String price = "" + Integer.parseInt(dataList.get(position).getGroup_values_two()) * Integer.parseInt(dataList.get(position).getGroup_values_one());
    // Read by the buy click; it stays null until the first item click.
    selectedId = "" + dataList.get(position).getId();
    tvPrice.setText(price);
  }

  @OnClick({R.id.tv_buy})
  public void onClickViewed(View view) {
    // Sends the id of the most recently clicked item.
    if (view.getId() == R.id.tv_buy) {
      SocketCommands.sendEvent5(selectedId);
    }
  }

  /**
   * Code 200 shows a purchase-succeeded toast, 201 a format-error toast, 202 opens the recharge
   * dialog and 203 a gift-does-not-exist toast; any other code does nothing.
   */
  public void onStatusEvent(V5Event event) {
    if (event.getMsg().equals("200")) {
      ToastUtils.showShort("购买成功！");
    } else if (event.getMsg().equals("201")) {
      ToastUtils.showShort("格式错误");
    } else if (event.getMsg().equals("202")) {
      BalanceDialogHelper.showRechargeDialog();
    } else if (event.getMsg().equals("203")) {
      ToastUtils.showShort("礼物不存在");
    }
  }
}

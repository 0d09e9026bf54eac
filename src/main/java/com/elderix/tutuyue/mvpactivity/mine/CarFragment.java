/*
 * Grid of purchasable items taken from the local cache, three per row. Tapping an item makes it
 * the only checked one, shows its price and duration label and the buy bar, and, when hosted by
 * ShoppingActivity, plays its gift effect. The buy button sends the selected id over the socket,
 * and onPurchaseResult turns the reply's status code into a toast or a recharge prompt. host is
 * set in onAttach only when the context is a BaseActivity.
 */
package com.elderix.tutuyue.mvpactivity.mine;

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
import com.luck.picture.lib.tools.ScreenUtils;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.ShopUserEmployAdapter;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    /**
     * The adapter wraps this list, and the checked state of each item lives on the items
     * themselves.
     */
    private List<ShopUserResponse> dataList = new ArrayList<ShopUserResponse>();

    private ShopUserEmployAdapter goodsAdapter;
    /**
     * Stays null until the first tap, and the buy button sends whatever it holds.
     */
    private String selectedId;
    protected BaseActivity host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.host = (BaseActivity) context;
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
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three columns with 3dp spacing converted to pixels; false means no spacing on the outer
        // edges.
        mRecyclerView.addItemDecoration(new com.luck.picture.lib.decoration.GridSpacingItemDecoration(3, ScreenUtils.dip2px(getContext(), 3), false));

        goodsAdapter = new ShopUserEmployAdapter(dataList);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null);
        goodsAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);

        // Cached items with group_order "0" are left out. A null or empty result asks
        // CheckVersionService to load them instead, and the list stays empty for now.
        List<ShopUserResponse> dateResultList = DaoManager.getInstance().getDaoSession().getShopUserResponseDao().loadAll();
        if (dateResultList != null && !dateResultList.isEmpty()) {
            for (ShopUserResponse shopUserResponse : dateResultList) {
                if (!shopUserResponse.getGroup_order().equals("0")) {
                    dataList.add(shopUserResponse);
                }
            }
            goodsAdapter.setNewData(dataList);
        } else {
            CheckVersionService.loadShopUsers();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty list makes taps do nothing, so no label or buy bar appears.
        if (dataList != null && dataList.size() > 0) {
            if (llBuy.getVisibility() == View.GONE) {
                llBuy.setVisibility(View.VISIBLE);
            }
            if (this.host != null) {
                // The gift animation only plays when the host is a ShoppingActivity; any other
                // host just gets the selection.
                if (this.host instanceof ShoppingActivity) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setGiftEffect(dataList.get(position).getGroup_values_two());
                    ((ShoppingActivity) this.host).showGiftAnimation(msgBean);
                }
            }
            // Every item is unchecked before the tapped one is checked, so at most one is ever
            // marked; setNewData then redraws the grid.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(false);
            }
            dataList.get(position).setChecked(true);
            goodsAdapter.setNewData(dataList);

            // Builds the label from two item fields, for example create_sys "30" and
            // group_values_one "7" give "30/7天".
            String str = dataList.get(position).getCreate_sys() + "/" + dataList.get(position).getGroup_values_one() + "天";
            selectedId = dataList.get(position).getId();
            tvPrice.setText(str);
        }
    }

    @OnClick(R.id.tv_buy)
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_buy) {
            SocketCommands.sendLiveAction8(selectedId);
        }
    }

    /**
     * Not a subscriber method, so it runs only when a caller passes it the event; codes other than
     * 200 to 204 show nothing.
     */
    public void onPurchaseResult(SocketEvent event) {
        String cmd = event.getStatusCode();
        if (cmd.equals("200")) {
            ToastUtils.showShort("购买成功！");
        } else if (cmd.equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (cmd.equals("202")) {
            ToastUtils.showShort("不是VIP");
        } else if (cmd.equals("203")) {
            showInsufficientBalanceDialog();
        } else if (cmd.equals("204")) {
            ToastUtils.showShort("礼物不存在");
        }
    }

    /**
     * The positive button opens RechargeActivity and the negative one only closes the dialog.
     */
    private void showInsufficientBalanceDialog() {
        DialogUtils.createConfirmDialog(
                getContext(),
                "余额不足",
                "当前余额不足，是否前往充值",
                "前往",
                "取消",
                true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        jumpTo(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show();
    }

    @Override
    protected void lazyLoad() {

    }
}

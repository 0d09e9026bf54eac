/*
 * Shows a three-column grid of purchasable numbers fetched from the API and sends a purchase over
 * the socket when an item's buy button is tapped. initView builds the grid and the adapter around
 * the shared dataList. It then requests the list with a signed userid map, and on success refills
 * the list in place and gives it back to the adapter. Purchase results arrive in handleSocketEvent
 * as status codes, which produce a message or, for an insufficient balance, a dialog that leads to
 * recharging.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.LianghaoResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.LianghaoAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LianghaoFragment extends BaseFragment implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private LianghaoAdapter adapter;
    /**
     * The adapter and the click handler share this list, so an adapter position indexes straight
     * into it.
     */
    private List<LianghaoResponse> dataList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The decoration uses 3 columns to match the GridLayoutManager span count, and its spacing
        // is 3 dp converted to pixels.
        mRecyclerView.addItemDecoration(new com.luck.picture.lib.decoration.GridSpacingItemDecoration(3, ScreenUtils.dip2px(getContext(), 3.0F), false));

        adapter = new LianghaoAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        // The loading indicator stays on until the observer's onFinish hides it.
        showLoading();
        // Signed request for the list of purchasable numbers
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        // The sign is computed over the map as it stands, holding only userid, so it must be added
        // last; any entry added after this line would not be covered by the signature.
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().fetchNumberCodes(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<LianghaoResponse>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LianghaoResponse> list) {
                        // Clearing and refilling the same list object keeps the adapter and
                        // onItemChildClick reading one list.
                        dataList.clear();
                        dataList.addAll(list);
                        adapter.setNewData(dataList);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String e) {

                    }
                });
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps before the list has loaded; otherwise the position is used directly as an
        // index into dataList.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        if (view.getId() == R.id.tv_buy) {
            // Sends the tapped item's number_id over the socket; this method shows no result
            // itself.
            SocketCommands.sendLiveAction6(dataList.get(position).getNumber_id());
        }
    }

    /**
     * Maps purchase status codes to feedback: 200 success, 201 format error, 203 insufficient
     * balance (opens the recharge dialog), 204 number already bought by someone else, 205 server
     * error. Any other code shows nothing.
     */
    public void handleSocketEvent(SocketEvent event) {
        if ((event.getStatusCode().equals("200"))) {
            ToastUtils.showShort("购买成功");
        } else if (event.getStatusCode().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getStatusCode().equals("203")) {
            showBalanceDialog();
        } else if (event.getStatusCode().equals("204")) {
            ToastUtils.showShort("该靓号已被他人购买，请重新选择！");
        } else if (event.getStatusCode().equals("205")) {
            ToastUtils.showShort("服务器错误");
        }
    }

    private void showBalanceDialog() {
        // Confirming opens RechargeActivity; cancelling does nothing further.
        DialogUtils.createConfirmDialog(getContext(),
                "余额不足", "当前余额不足，是否前往充值", "前往", "取消", true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {//确定
                        jumpTo(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {//取消

                    }
                }).show();
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lianghao;
    }
}

/*
 * Lists purchasable avatar frames from the local database in a three-column grid and lets the user
 * pick one and buy it over the socket connection. A tap marks the chosen frame, reveals the buy
 * bar and shows its price and duration, and pushes the frame's image value to the hosting
 * ShoppingActivity for preview. The buy button sends the selected frame id. The purchase outcome
 * arrives through onSocketEvent as a status code, which becomes a toast or a dialog offering VIP
 * or recharge. If the local table is empty, the service is asked to load frames, and the grid
 * shows the empty view meanwhile.
 */
package com.elderix.tutuyue.mvpactivity.mine;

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
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.ShopUserFrameAdapter;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserEmployFrameFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    private ShopUserFrameAdapter frameAdapter;
    /**
     * The same list instance is passed to the adapter and to every setNewData call, so changes
     * here are what the adapter displays.
     */
    private List<ShopUserFrameResponse> dataList = new ArrayList<>();
    /**
     * Null until the first item tap. The buy command sends whatever value is here at that moment.
     */
    private String selectedFrameId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_employ_frame;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three columns with 3dp spacing between items. The span count must match the
        // GridLayoutManager's 3.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getContext(), 3.0F),false));
        frameAdapter = new ShopUserFrameAdapter(dataList);
        frameAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(frameAdapter);
        frameAdapter.setOnItemClickListener(this);
        List<ShopUserFrameResponse> all = DaoManager.getInstance().getDaoSession().getShopUserFrameResponseDao().loadAll();
        if(all!=null && !all.isEmpty()){
            for (ShopUserFrameResponse bean : all) {
                // Frames whose group_order is "0" are left out of the list.
                if(!bean.getGroup_order().equals("0")){
                    dataList.add(bean);
                }
            }
            frameAdapter.setNewData(dataList);
        }else {
            // This method does not repopulate dataList afterwards, so the frames loaded here do
            // not appear until the fragment runs initView again.
            CheckVersionService.loadShopUserFrames();
        }

    }

    public void onSocketEvent(SocketEvent event){
        // Status codes map as follows: "200" success toast, "201" format-error toast, "202"
        // VIP-only dialog, "203" low-balance dialog. Any other code is ignored.
        if(event.getStatusCode().equals("200")){
            ToastUtils.showShort("购买成功");
        }else if(event.getStatusCode().equals("201")){
            ToastUtils.showShort("格式错误");
        }else if(event.getStatusCode().equals("202")){
            showConfirmDialog(1,"只有vip才能购买该头像,是否前往开通?");
        }else if(event.getStatusCode().equals("203")){
            showConfirmDialog(2,"当前余额不足，是否前往充值?");
        }
    }
    private void showConfirmDialog(final int type, String msg){
        // type 1 opens MyVipActivity and type 2 opens RechargeActivity on the positive button. The
        // negative button only dismisses the dialog.
        DialogUtils.createConfirmDialog(getContext(), "提示", msg, "前往", "取消", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                if(type == 1){
                    jumpTo(MyVipActivity.class);
                }else if(type == 2){
                    jumpTo(RechargeActivity.class);
                }
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Guards against taps when no frames are loaded.
        if(dataList == null || dataList.size() <= 0) return;
        // The buy bar becomes visible on the first selection and then stays visible.
        if (llBuy.getVisibility() == View.GONE) {
            llBuy.setVisibility(View.VISIBLE);
        }
        for (int j = 0; j < dataList.size(); j++) {
            dataList.get(j).setChecked(false);
        }
        // The preview is synced before the adapter redraws, so the host shows the new frame even
        // if nothing else changes.
        syncShoppingSpec(dataList.get(i).getGroup_values());
        dataList.get(i).setChecked(true);
        frameAdapter.setNewData(dataList);
        // For example, create_sys "100" and group_values_one "30" give the price label "100/30天".
        String text = dataList.get(i).getCreate_sys() + "/" + dataList.get(i).getGroup_values_one() + "天";
        selectedFrameId = dataList.get(i).getId();
        tvPrice.setText(text);
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }
    @OnClick({R.id.tv_buy})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // Sends the id chosen by the latest tap. The result comes back later through
                // onSocketEvent, not through this call.
                SocketCommands.sendLiveAction16(selectedFrameId);
                break;
        }
    }
    private void syncShoppingSpec(String frameString){
        // The preview is pushed only when the fragment is hosted by ShoppingActivity. Under any
        // other host, selection still works without a preview.
        if(host != null && host instanceof ShoppingActivity){
            ((ShoppingActivity)host).setFrameImage(frameString);
        }
    }
}

/*
 * Lists the owned items in a three-column grid and lets the user put one on or take it off over
 * the socket. initView reads the cached shop entries and sends action 11. The host activity then
 * forwards the replies here: the list reply fills dataList and, if it is not empty, triggers
 * action 20. The action 20 reply marks the worn item and preselects the first one. Tapping an item
 * sets selectedBaseId and isSelect. The button sends action 9 or 10 for the selected item, and the
 * wear or unwear reply updates the flags, the button label and the adapter.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.MyCarResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.MyShopAdapter;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.ArrayList;
import java.util.List;

/*
    我的座驾(我的头像框)
 */
public class MyCarFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_check)
    TextView tvCheck;

    private MyShopAdapter adapter;
    /**
     * True when the item at selectedBaseId is currently worn. It decides whether the button sends
     * action 10 (take off) or action 9 (put on), and changes together with the button label.
     */
    private boolean isSelect = false;
    /**
     * This is the same list instance the adapter displays. It only grows through addAll, so
     * entries from every list reply are appended to those already present.
     */
    private List<MyCarResponse> dataList = new ArrayList<>();
    /**
     * Must be loaded before onCarListEvent runs, because that method iterates over it without a
     * null check.
     */
    private List<ShopUserResponse> shopUserList;

    //选中items的id，要操作的物品的ID
    private String selectedBaseId = "";

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static Fragment newInstance() {
        MyCarFragment fragment = new MyCarFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_head_frame;
    }

    @Override
    protected void initView(View rootView) {
        // Loads every cached shop entry synchronously so that items in the list reply can be
        // matched to their display data.
        shopUserList = DaoManager.getInstance().getDaoSession().getShopUserResponseDao().loadAll();
        mRecyclerView.setHasFixedSize(true);
        //每行固定个数
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        int spanCount = 3; // 3 columns
        // A 3 dp gap converted to pixels. spanCount must stay equal to the layout manager's column
        // count of 3.
        int spacing = ScreenUtils.dip2px(getContext(), 3);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));//设置 RvItemDecoration

        adapter = new MyShopAdapter(dataList);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The loading indicator stays visible until the host activity passes the action 11 reply
        // to onCarListEvent, which hides it.
        showLoading();
        SocketCommands.sendLiveAction11();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 所有的车
     *
     * @param receiveOldSocketMessage
     */
    public void onCarListEvent(SocketEvent receiveOldSocketMessage) {
        try {
            hideLoading();
            // The status code has the form code-payload. Splitting with a limit of 2 keeps hyphens
            // inside the JSON intact: "200-[{...}]" becomes ["200", "[{...}]"]. A reply with no
            // hyphen makes answer[1] throw, and the catch swallows that exception.
            String[] answer = receiveOldSocketMessage.getStatusCode().split("-", 2);
            if (answer[0].equals("200")) {
                String jsonData = answer[1];
                Logger.e("json = " + jsonData);
                // Gson needs this generic type to build MyCarResponse elements rather than generic
                // maps.
                TypeToken<List<MyCarResponse>> token = new TypeToken<List<MyCarResponse>>() {
                };
                List<MyCarResponse> datas = new Gson().fromJson(jsonData, token.getType());
                dataList.addAll(datas);

                //根据ID获取数据
                for (int i = 0; i < dataList.size(); i++) {
                    // Joins each owned item to the cached shop entry with the same id to copy over
                    // its URL and name. An item with no match keeps its existing frame values. The
                    // loops compare every item with every entry.
                    for (int j = 0; j < shopUserList.size(); j++) {
                        if (dataList.get(i).getHave_base_id().equals(shopUserList.get(j).getId())) {
                            dataList.get(i).setFrameUrl(shopUserList.get(j).getGroup_values());
                            dataList.get(i).setFrameName(shopUserList.get(j).getGroup_name());
                        }
                    }
                }
                // Action 20 is requested only when there are items. onWearEvent reads
                // dataList.get(0), so it relies on this check.
                if (dataList.size() > 0) {//默认选中第一个
                    SocketCommands.sendLiveAction20();
                }
                adapter.setNewData(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 装扮
     * 取消装扮
     */
    @OnClick({R.id.tv_check})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                // selectedBaseId stays empty until an item is tapped or onWearEvent preselects the
                // first one.
                if (TextUtils.isEmpty(selectedBaseId)) {
                    ToastUtils.showShort("请选择要操作的物品");
                    return;
                }
                if (isSelect) {//已经是装扮状态
                    // If CommonUtils.isFastClick rejects the tap, nothing is sent.
                    if (CommonUtils.isFastClick())
                        return;
                    // The host activity passes L10 replies to onUnwearSuccessEvent.
                    SocketCommands.sendLiveAction10(selectedBaseId);
                } else {//未装扮状态
                    if (CommonUtils.isFastClick())
                        return;
                    // The host activity passes L9 replies to onWearSuccessEvent.
                    SocketCommands.sendLiveAction9(selectedBaseId);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            //刷新adapter状态
            if (dataList != null && dataList.size() > 0) {
                for (int j = 0; j < dataList.size(); j++) {
                    // Every check mark is cleared first, so exactly one item is checked after the
                    // tap.
                    dataList.get(j).setChecked(false);
                }
                dataList.get(position).setChecked(true);
                //选中的装扮状态更新
                if (dataList.get(position).isSelected()) {//已装扮状态
                    tvCheck.setText("取消装扮");
                    isSelect = true;
                } else {//未装扮状态
                    tvCheck.setText("装扮");
                    isSelect = false;
                }
                selectedBaseId = dataList.get(position).getHave_base_id();
                this.adapter.setNewData(dataList);
            }
        } catch (Exception e) {
        }
    }

    //获取当前装扮
    public void onWearEvent(SocketEvent receiveOldSocketMessage) {
        try {
            // This split has no limit. For "200-57", answer[1] is "57" and the item with that id
            // becomes the only worn one. A value of "0" leaves every item's worn flag unchanged.
            String[] answer = receiveOldSocketMessage.getStatusCode().split("-");
            if (answer[0].equals("200")) {
                if (!answer[1].equals("0")) {
                    //已装扮数据更新
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getHave_base_id().equals(answer[1])) {
                            dataList.get(i).setSelected(true);
                        } else {
                            dataList.get(i).setSelected(false);
                        }
                    }
                }
                //装扮状态按钮
                dataList.get(0).setChecked(true);
                //选中的装扮状态更新
                if (dataList.get(0).isSelected()) {//已装扮状态
                    tvCheck.setText("取消装扮");
                    isSelect = true;
                } else {//未装扮状态
                    tvCheck.setText("装扮");
                    isSelect = false;
                }
                // The first item becomes the selection, so the button works without a tap.
                selectedBaseId = dataList.get(0).getHave_base_id();

                // The action bar is shown only once the current wear state is known. If dataList
                // is empty, get(0) throws above and the catch leaves the visibility unchanged.
                relativeLayout.setVisibility(View.VISIBLE);
                adapter.setNewData(dataList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 装扮
     */
    public void onWearSuccessEvent(SocketEvent receiveOldSocketMessage) {
        // This status code carries no payload. 200 marks selectedBaseId as the only worn item; 201
        // and 202 show failure toasts; any other code is ignored.
        if (receiveOldSocketMessage.getStatusCode().equals("200")) {//装扮
            //已装扮数据更新
            for (int i = 0; i < dataList.size(); i++) {
                if (selectedBaseId.equals(dataList.get(i).getHave_base_id())) {
                    dataList.get(i).setSelected(true);
                } else {
                    dataList.get(i).setSelected(false);
                }
            }
            tvCheck.setText("取消装扮");
            isSelect = true;
            adapter.setNewData(dataList);
        } else if (receiveOldSocketMessage.getStatusCode().equals("201")) {
            ToastUtils.showShort("修改失败");
        } else if (receiveOldSocketMessage.getStatusCode().equals("202")) {
            ToastUtils.showShort("修改失败，头像框不存在");
        }
    }

    /**
     * 取消装扮
     */
    public void onUnwearSuccessEvent(SocketEvent receiveOldSocketMessage) {
        // On 200, no item is worn any more, so every worn flag is cleared. 201 and 202 show the
        // same toasts as onWearSuccessEvent.
        if (receiveOldSocketMessage.getStatusCode().equals("200")) {//取消装扮!!!
            //已装扮数据更新
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelected(false);
            }
            tvCheck.setText("装扮");
            isSelect = false;
            adapter.setNewData(dataList);
        } else if (receiveOldSocketMessage.getStatusCode().equals("201")) {
            ToastUtils.showShort("修改失败");
        } else if (receiveOldSocketMessage.getStatusCode().equals("202")) {
            ToastUtils.showShort("修改失败，头像框不存在");
        }
    }

    @Override
    protected View getContentView() {
        return null;
    }
}

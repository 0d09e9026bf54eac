/*
 * Lists the user's owned frames in a three-column grid and lets the user equip or unequip one.
 * initView loads the shop frame catalogue from the local DAO, binds the adapter to dataList and
 * sends socket action 17. onFrameListEvent parses the reply, fills in each entry's URL and name
 * from the catalogue and, if any entries came back, sends action 22. The handlers for the current
 * frame, item taps and equip/unequip results all change the shared dataList, selectedFrameId and
 * isSelect, then push dataList back to the adapter. The button sends action 19 when isSelect is
 * true and action 18 otherwise.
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
import com.elderix.tutuyue.bean.MyUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.ShopFrameAdapter;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.ArrayList;
import java.util.List;

public class MyHeadFrameFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Local catalogue, loaded once in initView; onFrameListEvent matches owned entries against it
     * by id.
     */
    private List<ShopUserFrameResponse> shopFrames;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private ShopFrameAdapter adapter;
    @BindView(R.id.rl)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * True when the highlighted entry is the one currently equipped; decides which command the
     * button sends and which label it shows.
     */
    private boolean isSelect = false;
    /**
     * Attaches an empty Bundle so getArguments on the fragment returns a Bundle rather than null.
     */
    public static Fragment newInstance() {
        MyHeadFrameFragment fragment = new MyHeadFrameFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_head_frame;
    }

    /**
     * Single list shared with the adapter; every handler changes it in place and then hands the
     * same instance back through setNewData.
     */
    private List<MyUserFrameResponse> dataList = new ArrayList<>();
    @Override
    protected void initView(View view) {
        // The catalogue must be loaded before the list request goes out, because onFrameListEvent
        // reads it when the reply arrives.
        shopFrames = DaoManager.getInstance().getDaoSession().getShopUserFrameResponseDao().loadAll();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // Three columns with 3dp spacing, converted to pixels for the screen density.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getContext(), 3), false));
        adapter = new ShopFrameAdapter(dataList);
        // The empty view shows while dataList has no entries.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1,null));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The loading indicator stays up until onFrameListEvent calls hideLoading.
        showLoading();
        //获取头像框列表
        SocketCommands.sendLiveAction17();
    }

    @Override
    protected void lazyLoad() {

    }
    /**
     * 获取头像框列表
     *
     */
    public void onFrameListEvent(SocketEvent event) {
        try {
            hideLoading();
            String statusCode = event.getStatusCode();
            String[] split1 = statusCode.split("-", 2);
            if (split1[0].equals("200")) {
                String data = split1[1];
                TypeToken<List<MyUserFrameResponse>> typeToken = new TypeToken<List<MyUserFrameResponse>>() {
                };
                List<MyUserFrameResponse> list = new Gson().fromJson(data, typeToken.getType());
                dataList.addAll(list);
                // The nested scan joins each owned entry to the catalogue where have_base_id
                // equals the catalogue id. It copies the catalogue's group_values as the frame URL
                // and group_name as the name; entries with no match keep whatever those fields
                // held.
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < shopFrames.size(); j++){
                        if(dataList.get(i).getHave_base_id().equals(shopFrames.get(j).getId())){
                            dataList.get(i).setFrameUrl(shopFrames.get(j).getGroup_values());
                            dataList.get(i).setFrameName(shopFrames.get(j).getGroup_name());
                            Logger.e("getHave_base_id = "+shopFrames.get(j).getId()+"\nsetFrameUrl = "+shopFrames.get(j).getGroup_values()+"\nsetFrameName = "+shopFrames.get(j).getGroup_name());
                        }
                    }
                }
                // Only asks for the currently equipped frame (action 22) when there is at least
                // one owned entry to mark.
                if (dataList.size() > 0) {
                    SocketCommands.sendLiveAction22();
                }
                adapter.setNewData(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The have_base_id of the highlighted entry; it stays empty until onFrameSelectedEvent or a
     * tap sets it.
     */
    private String selectedFrameId = "";
    /**
     * Does nothing until an entry has been highlighted, and drops taps that isFastClick reports as
     * repeats before sending. isSelect picks the command: 19 when the highlighted entry is
     * equipped, 18 otherwise.
     */
    @OnClick({R.id.tv_check})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                if(TextUtils.isEmpty(selectedFrameId)){
                    ToastUtils.showShort("请选择要操作的物品");
                    return;
                }
                if(isSelect){
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    SocketCommands.sendLiveAction19(selectedFrameId);
                }else {
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    SocketCommands.sendLiveAction18(selectedFrameId);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 当前装扮中的头像框
     *
     */
    public void onFrameSelectedEvent(SocketEvent event) {
        try {
            String statusCode = event.getStatusCode();
            String[] split1 = statusCode.split("-");
            if (split1[0].equals("200")) {
                if (!split1[1].equals("0")) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getHave_base_id().equals(split1[1])) {
                            //当前在装扮状态的
                            dataList.get(i).setSelected(true);
                        } else {
                            dataList.get(i).setSelected(false);
                        }
                    }
                }
                // The first entry becomes the default target of the button, the same way
                // onItemClick does for a tapped position.
                dataList.get(0).setChecked(true);
                if(dataList.get(0).isSelected()){
                    tvCheck.setText("取消装扮");
                    isSelect = true;
                }else {
                    tvCheck.setText("装扮");
                    isSelect = false;
                }
                selectedFrameId = dataList.get(0).getHave_base_id();
                relativeLayout.setVisibility(View.VISIBLE);
                adapter.setNewData(dataList);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        try {
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChecked(false);
                }
                dataList.get(position).setChecked(true);
                if(dataList.get(position).isSelected()){
                    tvCheck.setText("取消装扮");
                    isSelect = true;
                }else {
                    tvCheck.setText("装扮");
                    isSelect = false;
                }
                selectedFrameId = dataList.get(position).getHave_base_id();
                this.adapter.setNewData(dataList);
            }
        } catch (Exception e) {

        }
    }
    /**装扮结果
     */
    public void onFrameEquipEvent(SocketEvent event) {
            if(event.getStatusCode().equals("200")){
                //装备成功了
                for (int i = 0; i < dataList.size(); i++){
                    // Relies on selectedFrameId still naming the entry the equip request was sent
                    // for.
                    if(selectedFrameId.equals(dataList.get(i).getHave_base_id())){
                        dataList.get(i).setSelected(true);
                    }else {
                        dataList.get(i).setSelected(false);
                    }
                }
                tvCheck.setText("取消装扮");
                isSelect = true;
                adapter.setNewData(dataList);
            }else if(event.getStatusCode().equals("201")){
                ToastUtils.showShort("修改失败");
            }else if(event.getStatusCode().equals("202")){
                ToastUtils.showShort("修改失败，头像框不存在");
            }
    }
    /**取消装扮结果
     */
    public void onFrameUnequipEvent(SocketEvent event) {
        if(event.getStatusCode().equals("200")){
            //取消装扮成功了
            for (int i = 0; i < dataList.size(); i++){
                dataList.get(i).setSelected(false);
            }
            tvCheck.setText("装扮");
            isSelect = false;
            adapter.setNewData(dataList);
        }else if(event.getStatusCode().equals("201")){
            ToastUtils.showShort("修改失败");
        }else if(event.getStatusCode().equals("202")){
            ToastUtils.showShort("修改失败，头像框不存在");
        }
    }
}

/*
 * Lets the user pick one login state from entries loaded from the local database and submit it
 * over the socket. initView creates the adapter. initListener loads the entries and preselects the
 * one matching the login_state extra. initData wires row taps to single selection and the title's
 * more action to submission. The socket reply reaches handleG18, which on success posts the
 * selected bean on the default EventBus.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.baseKey.LoginStateBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.LoginStateCmd;
import com.elderix.tutuyue.mvpactivity.mine.adapter.LoginStateAdapter;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.elderix.tutuyue.widget.ListDividerDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LoginStateActivity extends BaseActivity {

    @BindView(R.id.feed_title)
    ActivityTitle title;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    LoginStateAdapter adapter;
    /**
     * initListener replaces this with the database result, so the list handed to the adapter in
     * initView is dropped once setNewData passes in the new one.
     */
    List<LoginStateBean> dataList = new ArrayList<>();
    /**
     * Stays empty when the intent carries no login_state extra.
     */
    private String loginState = "";

    @Override
    protected void initListener() {
        Intent intent = getIntent();
        // Requires the adapter from initView to exist already, because setNewData is called on it
        // below.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                loginState = bundle.getString("login_state", "");
            }
            // Preselect the entry that matches the current login state
            dataList = daoSession.getLoginStateBeanDao().loadAll();
            for (LoginStateBean bean : dataList) {
                // The match uses the string form of group_values: a group value of 2 matches "2".
                // Every non-matching entry is explicitly deselected.
                if (loginState.equals("" + bean.getGroup_values())) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
            }
            adapter.setNewData(dataList);
        }
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Submits only the first selected entry; if no entry is selected, the tap does nothing.
        title.setMoreListener(v -> {
            for (LoginStateBean bean : dataList) {
                if (bean.isSelect()) {
                    submitLoginState(bean);
                    break;
                }
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the clicked entry stays selected
                for (LoginStateBean bean : dataList) {
                    bean.setSelect(false);
                }
                // Clearing every entry first leaves exactly the tapped entry selected.
                dataList.get(position).setSelect(true);
                adapter.setNewData(dataList);
            }
        });
    }

    private void submitLoginState(LoginStateBean bean) {
        showLoading();
        // Sends the entry's id, not the group value used for preselection, together with the
        // stored user_ID.
        SocketCommands.sendLoginState(new LoginStateCmd((String) SharedPrefsUtils.get("user_ID", ""), bean.getId() + ""));
    }

    @Override
    protected void initView() {
        title.setMoreTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this, 1, 1, R.color.dark_grayf8f8));
        adapter = new LoginStateAdapter(dataList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty1, null);
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.loginstate_list_activity;
    }

    @Override
    protected void handleG18(SocketEvent event) {
        super.handleG18(event);
        // Dismisses the loading started in submitLoginState whatever the status; only "200" counts
        // as success and triggers the EventBus post.
        dismissLoading();
        if (event.getStatusCode().equals("200")) {
            showToast("设置成功");
            for (LoginStateBean bean : dataList) {
                if (bean.isSelect()) {
                    EventBus.getDefault().post(bean);
                    break;
                }
            }
        } else {
            showToast("设置失败");
        }
    }
}

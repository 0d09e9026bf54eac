/*
 * Shows the current user's blacklist, loaded from Api/blanklist.aspx, and lets each row be removed
 * with a socket command. initView creates the adapter over the shared blacklist list, initData
 * fills that list from the network, and initListener handles each row's remove button. A tap
 * queues the row in pendingRemovals and sends the unblock command. Each G6Event reply, delivered
 * on the main thread, takes the oldest queued row and drops it from the list only when the reply
 * is "200".
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.event.G6Event;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BlacktListBean;
import com.elderix.tutuyue.bean.socket.BlackPersonCmd;
import com.elderix.tutuyue.mvpactivity.mine.adapter.BlackListAdapter;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.ListDividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    /**
     * The adapter wraps this list; both the load callback and the reply handler change it and then
     * pass the same list back to setNewData.
     */
    List<BlacktListBean> blacklist = new ArrayList<>();
    BlackListAdapter blackAdapter;
    /**
     * Position of the last remove request.
     */
    private int pos;
    /**
     * Rows whose remove request awaits a reply, oldest first. Each G6Event answers the oldest one.
     */
    private final List<BlacktListBean> pendingRemovals = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.black_list_activity;
    }

    @Override
    protected void initConfig(FeatureFlags builder) {
        super.initConfig(builder);
        // Turns on event-bus delivery, which the G6Event subscriber at the end of this class
        // depends on.
        builder.setEventBusEnabled(true);
    }

    @Override
    protected void initData() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        // The sign is computed over the map after userid is in it, so it has to be added last.
        params.put("sign", CommonUtils.buildSign2(params));

        HttpClient.getRepository("Api/blanklist.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<BlacktListBean>>() {
                    @Override
                    public void onResult(List<BlacktListBean> blackListBeans) {
                        showBlackList(blackListBeans);
                    }

                    @Override
                    public void onFail(String code, String errorMessage) {
                        showEmpty();
                    }

                    @Override
                    public void onEmpty() {
                        showEmpty();
                    }


                    private void showBlackList(List<BlacktListBean> blackListBeans) {
                        showContent();
                        // A null body leaves the list as it was but still switches to the content
                        // view, where the adapter's empty view shows if nothing is loaded.
                        if (blackListBeans != null) {
                            // addAll appends to whatever the list already holds rather than
                            // replacing it.
                            blacklist.addAll(blackListBeans);
                            blackAdapter.setNewData(blacklist);
                        }
                    }
                });

    }

    @Override
    protected void initListener() {
        blackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_remove:
                        // The guard returns before any state changes, so a dropped tap neither
                        // queues a row nor sends a command.
                        if (CommonUtils.isFastClick()) return;
                        pos = position;
                        String userID = (String) SharedPrefsUtils.get("user_ID", "");
                        // The target id is the row's see_userid turned into a string by
                        // concatenation; the own id comes from shared prefs with "" as default.
                        BlackPersonCmd blackPersonCmd = new BlackPersonCmd(userID, blacklist.get(position).getSee_userid() + "");
                        // Rows are queued in the same order their commands go out, which lets the
                        // reply handler match replies first in, first out: remove A then B, and
                        // the first reply settles A.
                        pendingRemovals.add(blacklist.get(position));
                        SocketCommands.unblockPerson(blackPersonCmd);
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        setToolbarTitle("黑名单");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this,
                LinearLayoutManager.VERTICAL, 1, R.color.dark_grayf8f8));

        // blackAdapter is created here and used by initData's callback and by initListener, so
        // both rely on this running first.
        blackAdapter = new BlackListAdapter(blacklist);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty1, null);
        blackAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(blackAdapter);
    }

    // Reply to the oldest pending remove request
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(G6Event event) {
        String cmd = event.getMsg();
        // The oldest request is taken off whatever the reply says, so a failure still uses up its
        // entry; with an empty queue pending is null and a "200" changes nothing.
        BlacktListBean pending = pendingRemovals.isEmpty() ? null : pendingRemovals.remove(0);
        if (cmd.equals("200")) {
            if (pending != null) {
                // Removes the bean queued at click time rather than a position, so rows shifted by
                // an earlier removal do not make it drop the wrong one.
                blacklist.remove(pending);
                blackAdapter.setNewData(blacklist);
            }
        } else {
            ToastUtils.showShort("移除失败");
        }
    }
}

/*
 * Lets the user choose which id to go by, either their own user id or one of the ids delivered
 * over the socket, and save the choice. initView loads the stored UserData, seeds the list with
 * the own id and sends sendLiveAction4. handleL5 appends ids from a socket message, and item
 * clicks move the check mark and currentUserId. The save button sends sendLiveAction7 for the own
 * id and sendLiveAction3 otherwise. handleL3 and handleL7 read the reply status, write userloginid
 * back through daoSession and close the screen on success.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.UserIdAdapter;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetUserIdActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.title_id)
    ActivityTitle mTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private List<UserIdItem> itemList = new ArrayList<>();
    private UserIdAdapter adapter;
    private UserData userData;
    /**
     * The id the save button submits; it follows the checked item.
     */
    private String currentUserId = "";

    @Override
    protected void initView() {
        mTitle.setMoreText("保存");
        mTitle.setMoreTextColor(ColorUtils.getColor(R.color.color_1D9AFF));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserIdAdapter(itemList);
        mRecyclerView.setAdapter(adapter);
        mTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userData is read here only on click, after initView has loaded it further down.
                // Picking the own id sends action 7, whose reply handleL7 handles by clearing
                // userloginid. Any other id is sent with action 3.
                if (ObjectUtils.equals(currentUserId, userData.getUserid())) {
                    SocketCommands.sendLiveAction7();
                } else {
                    SocketCommands.sendLiveAction3(currentUserId);
                }
            }
        });
        // Expects one stored user row; the rest of the screen reads and updates this instance.
        userData = daoSession.getUserDataDao().queryBuilder().build().unique();
        // An empty or "0" userloginid puts the own id row in checked. Otherwise that row starts
        // unchecked, and handleL5 checks the matching socket row.
        if (TextUtils.isEmpty(userData.getUserloginid()) || userData.getUserloginid().equals("0")) {
            itemList.add(new UserIdItem(userData.getUserid(), false, true));

        } else {
            itemList.add(new UserIdItem(userData.getUserid(), false, false));
        }
        currentUserId = userData.getUserid();
        adapter.setNewData(itemList);
        adapter.setOnItemClickListener(this);
        SocketCommands.sendLiveAction4();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_user_id;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Every check is cleared before the tapped one is set, so one row stays checked. The
            // position is used directly as the itemList index.
            for (int i = 0; i < itemList.size(); i++) {
                itemList.get(i).setChecked(false);
            }
            itemList.get(position).setChecked(true);
            currentUserId = itemList.get(position).getUserId();
            this.adapter.setNewData(itemList);
        } catch (Exception e) {

        }
    }

    @Override
    public void handleL5(SocketEvent event) {
        super.handleL5(event);
        try {
            // The message lists the ids separated by '-'
            String msg = event.getMsg();
            // Example: "a-b-c" with userloginid "b" appends three rows, checks only b and makes b
            // the current id.
            String[] uids = msg.split("-");
            for (int i = 0; i < uids.length; i++) {
                if (uids[i].equals(userData.getUserloginid())) {
                    itemList.add(new UserIdItem(uids[i], true, true));
                    currentUserId = uids[i];
                } else {
                    itemList.add(new UserIdItem(uids[i], true, false));
                }
            }
            adapter.setNewData(itemList);
        } catch (Exception e) {

        }
    }

    @Override
    public void handleL3(SocketEvent event) {
        super.handleL3(event);
        // Code 200 stores the chosen id as userloginid, persists it and closes the screen. Codes
        // 201 and 202 only show a toast. Code 203 offers the VIP screen, and any other code does
        // nothing.
        if(event.getStatusCode().equals("200")) {
            ToastUtils.showShort("修改成功");
            userData.setUserloginid(currentUserId);
            daoSession.getUserDataDao().update(userData);
            finish();
        } else if(event.getStatusCode().equals("201")) {
            ToastUtils.showShort("修改失败");
        } else if(event.getStatusCode().equals("202")) {
            ToastUtils.showShort("不是你的靓号，不能修改");
        } else if(event.getStatusCode().equals("203")) {
            showVipDialog();
        }
    }

    @Override
    public void handleL7(SocketEvent event) {
        super.handleL7(event);
        // Both 200 and 202 clear userloginid and save it, so the next visit starts with the own id
        // checked.
        if(event.getStatusCode().equals("200") || event.getStatusCode().equals("202")) {
            userData.setUserloginid("");
            daoSession.getUserDataDao().update(userData);
            finish();
        }
    }

    private void showVipDialog() {
        DialogUtils.createConfirmDialog(this, "提示", "vip才能更新靓号哦", "去开通",
                "取消", true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // Only the positive button acts; the negative callback is empty.
                        openActivity(MyVipActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }


    public static class UserIdItem {
        private String userId;
        private boolean isChecked;
        private boolean fromSocket;

        /**
         * Parameter order is id, fromSocket, isChecked, which differs from the field order.
         */
        public UserIdItem(String userId, boolean fromSocket, boolean isChecked) {
            this.userId = userId;
            this.fromSocket = fromSocket;
            this.isChecked = isChecked;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isFromSocket() {
            return fromSocket;
        }
    }
}

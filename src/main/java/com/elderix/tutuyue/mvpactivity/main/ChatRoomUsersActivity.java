/*
 * Sends a member-list request over the chat socket when the view is built, then adds members one
 * socket event at a time into roomUsers, skipping the current user. Tapping a row clears every
 * selection and marks only that row. The title's more action posts the first selected member and
 * finishes. roomUsers is the single list shared by the adapter, the event handler and both click
 * handlers. The adapter is created in initView, so initData relies on initView having run first,
 * since it attaches a listener to that adapter.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.bean.GetChatListSendData;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.RoomUserAdapter;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking one chat room member. Members arrive through onMembersReceived; confirming posts
 * the chosen RoomUser on the default EventBus and closes the screen.
 */
public class ChatRoomUsersActivity extends BaseActivity {

    @BindView(R.id.title_attention)
    ActivityTitle mTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    RoomUserAdapter adapter;
    /**
     * Grows by one row per accepted member event and is never deduplicated, so a repeated event
     * for the same user adds a second row.
     */
    List<RoomUser> roomUsers = new ArrayList<>();

    @Override
    protected void initView() {
        mTitle.setTitle("选择成员");
        mTitle.setMoreText("确定");
        // The member list is not returned here. Each member comes back later as a separate socket
        // event handled in onMembersReceived.
        GetChatListSendData request = new GetChatListSendData((String) SharedPrefsUtils.get("user_ID", ""), "0");
        // A null result means the chat socket is disconnected
        if (ChatSocketManager.getInstance().sendCommand(request.toString()) == null) showToast("嗨聊已断开,正在重连中。。。");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list instance that onMembersReceived and the click handlers
        // change, so roomUsers must never be reassigned.
        adapter = new RoomUserAdapter(roomUsers);
        // The empty view shows until the first member event adds a row.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onMembersReceived(SocketEvent event) {
        super.onMembersReceived(event);
        Log.e("聊天室：", "成员信息：" + event.getMsg());

        try {
            // Drops events from the viewer, so the picker never lists the current user; a null
            // current user id throws here, and the catch drops the event.
            if(UserManager.getInstance().getUserId().equals(event.getUserName()))return;
            RoomUser user = new RoomUser();
            // The nickname is the first comma-separated field of otherTip, e.g. "Amy,12" gives
            // "Amy", while the full otherTip is still stored below; a missing news bean or
            // otherTip throws and the catch drops the whole event.
            String[] otherTips = event.getNewsBean().getOtherTip().split(",");
            String nickName = otherTips[0];
            user.setSelect(false);
            user.setUserId(event.getUserName());
            user.setNickName(nickName);
            user.setHeadUrl(CommonUtils.nullToEmpty( event.getNewsBean().getHeadUrl()));
            user.setOtherTip(CommonUtils.nullToEmpty(event.getNewsBean().getOtherTip()));
            user.setHeadFrameUrl(CommonUtils.nullToEmpty(event.getNewsBean().getHeadFrameUrl()));
            user.setHonourableUrl(CommonUtils.nullToEmpty(event.getNewsBean().getHonourableUrl()));
            user.setIsRedName(CommonUtils.nullToEmpty(event.getNewsBean().getIsRedName()));
            roomUsers.add(user);
            // Passes the same list instance back, which only refreshes the adapter's rows.
            adapter.setNewData(roomUsers);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        mTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the first selected member in list order; onItemClick keeps at most one
                // member selected.
                for (int i = 0; i < roomUsers.size(); i++) {
                    if (roomUsers.get(i).isSelect()) {
                        EventBus.getDefault().post(roomUsers.get(i));
                        finish();
                        return;
                    }
                }
                showToast("请选择成员");
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps the selection to a
                // single member.
                for (int i = 0; i < roomUsers.size(); i++) {
                    roomUsers.get(i).setSelect(false);
                }
                roomUsers.get(position).setSelect(true);
                ChatRoomUsersActivity.this.adapter.setNewData(roomUsers);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roomusers;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }


}

/*
 * A dialog for picking one user in a live room to make a room manager. When the list is set up, it
 * asks the chat socket for a chat list. Users reach the list through onUserEnter, which is called
 * from outside with room-entry socket events. Tapping a row selects only that row, and confirming
 * sends the selected user's id through CommandSender.reportA3 and closes the dialog. dataList is
 * the one backing list shared by the adapter, the event handler and the confirm button.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.GetChatListSendData;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.RoomUserAdapter;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommandSender;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 添加房间管理员弹窗
 */
public class AddRoomMangerFragment extends DialogFragment {


    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    RoomUserAdapter roomAdapter;
    private DialogInterface.OnDismissListener dismissListener;
    String roomId = "";
    List<RoomUser> dataList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.cb_dialog);
        // The dialog must be created with an arguments bundle; without one, getArguments() returns
        // null and this line throws.
        roomId = getArguments().getString("roomId");

    }


    /**
     * The listener given here is called from onDismiss, however the dialog closes.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.add_roommanger_fragment, container);

        ButterKnife.bind(this, view);

        setupList(view);
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

    }


    private void setupList(View view) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        roomAdapter = new RoomUserAdapter(dataList);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), 1, 1, R.color.dark_grayf8f8));

        mRecyclerView.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //选择点击选中
                for (int j = 0; j < dataList.size(); j++) {
                    // Clearing every row before setting the tapped one keeps at most one user
                    // selected, and the confirm button relies on that.
                    dataList.get(j).setSelect(false);
                }
                dataList.get(i).setSelect(true);
                roomAdapter.setNewData(dataList);


            }
        });

        requestChatList();

    }

    private void requestChatList() {
        // The user id comes from shared preferences and falls back to an empty string when none is
        // stored. "0" is passed as the second argument as it stands.
        String userID = (String) SharedPrefsUtils.get("user_ID", "");
        GetChatListSendData chatListSendData = new GetChatListSendData(userID, "0");
        ChatSocketManager.getInstance().sendCommand(chatListSendData.toString());
    }

    //将进入房间的用户加入列表
    public void onUserEnter(SocketEvent socketEvent) {
        try {
            String sendUserId = socketEvent.getUserName();

            // Events about the current user are ignored, so the current user never appears in the
            // list.
            if (UserManager.getInstance().getUserId().equals(sendUserId)) {
                return;
            }
            for (RoomUser existing : dataList) {
                if (Objects.equals(existing.getUserId(), sendUserId)) {
                    return;
                }
            }
            RoomUser roomUser = new RoomUser();
            // The nickname is the text before the first comma of otherTip: "Ann,12" gives "Ann",
            // and text with no comma is used whole.
            String[] rs = CommonUtils.nullToEmpty(socketEvent.getNewsBean().getOtherTip()).split(",");
            String nickName = rs[0];

            roomUser.setSelect(false);
            roomUser.setUserId(socketEvent.getUserName());
            roomUser.setNickName(nickName);
            roomUser.setHeadUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadUrl()));
            roomUser.setOtherTip(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getOtherTip()));
            roomUser.setHeadFrameUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadFrameUrl()));
            roomUser.setHonourableUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHonourableUrl()));
            roomUser.setIsRedName(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getIsRedName()));
            // A user ID already in the list is not added again. Any exception above drops the
            // event without a trace.
            dataList.add(roomUser);
            // onUserEnter can run before onCreateView has built the adapter. The user is still
            // stored in dataList, and setupList later builds the adapter from that same list.
            if (roomAdapter != null) {
                roomAdapter.setNewData(dataList);
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_ok:
                //选择的人添加管理员
                boolean selectUser = false;
                for (int i = 0; i < dataList.size(); i++) {
                    // The first selected row is reported. Because row taps keep at most one row
                    // selected, this is the single chosen user, and the dialog closes right after
                    // the report.
                    if (dataList.get(i).isSelect() == true) {
                        selectUser = true;
                        CommandSender.reportA3(dataList.get(i).getUserId());
                        dismiss();
                        return;
                    }
                }

                if (selectUser == false) {
                    // Reached only when no row is selected; the dialog stays open.
                    ToastUtils.showShort("请选择成员");
                    return;
                }
                break;
        }
    }

}

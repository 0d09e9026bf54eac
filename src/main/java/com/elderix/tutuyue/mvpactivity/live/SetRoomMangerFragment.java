/*
 * Shows a room's administrators in a dialog, with a "current/max" count label. Each row's delete
 * action asks for confirmation and then calls CommandSender.reportA4 with that user id. Socket
 * results come in from outside: handleStatusCode handles the cancel result, handleMemberJoin adds
 * admin rows, and forwardSocketEvent passes events to the add dialog. The fragment owns dataList
 * and shares that same list with the adapter. reloadData empties it and calls
 * CommandSender.reportStartup, and only handleMemberJoin puts rows back.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.adapter.RoomUserManagerAdapter;
import com.elderix.tutuyue.utils.CommandSender;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.widget.ListDividerDecoration;
import com.elderix.tutuyue.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 管理员  列表、取消功能fragment
 * 管理员添加详细操作由AddRoomMangerFragment实现
 */
public class SetRoomMangerFragment extends DialogFragment {
    @BindView(R.id.rv)
    SlideRecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;

    String roomId = "";
    /**
     * The default denominator in the count label. The "people" argument replaces it in
     * onCreateView.
     */
    String maxPeople = "10";
    /**
     * This is the same list instance the adapter receives in initRecyclerView and in every
     * setUsers call, so changes here and adapter refreshes stay in step.
     */
    List<RoomUser> dataList = new ArrayList<>();
    RoomUserManagerAdapter adapter;
    /**
     * Stays null until the add button is first clicked, and forwardSocketEvent drops events while
     * it is null. Each click replaces it with a new instance.
     */
    AddRoomMangerFragment addMangerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the cb_dialog theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.cb_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.set_roommanger_fragment, container);
        ButterKnife.bind(this, view);
        // Arguments are read after binding because tvCount has to be bound before the label is set
        // below.
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getString("roomId");
            maxPeople = arguments.getString("people");
        }
        // With no rows yet and no "people" argument, the label reads "管理员(0/10)".
        tvCount.setText("管理员(" + dataList.size() + "/" + maxPeople + ")");
        initRecyclerView(view);
        return view;
    }


    private void initRecyclerView(View view) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RoomUserManagerAdapter(getContext(), dataList);

        mRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.dark_grayf8f8));
        mRecyclerView.setAdapter(adapter);
        adapter.setDeleteListener(new RoomUserManagerAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(View view, int position) {
                // Any exception, such as a position past the end of the list, is dropped and no
                // dialog appears.
                try {
                    showCancelDialog(dataList.get(position).getNickName(), dataList.get(position).getUserId());
                } catch (Exception e) {
                }

            }
        });
        // This must come after the adapter is assigned, because reloadData calls adapter.setUsers.
        reloadData();
    }

    /**
     * Clears the rows, refreshes the adapter and the count to zero, then calls reportStartup. Rows
     * come back only through handleMemberJoin.
     */
    private void reloadData() {
        dataList.clear();
        adapter.setUsers(dataList);
        tvCount.setText("管理员(" + dataList.size() + "/" + maxPeople + ")");
        CommandSender.reportStartup();
    }


    /**
     * Only "200" changes state, by reloading the list. Codes 201, 203, 204 and 205 just show a
     * toast, and any other code is ignored.
     */
    public void handleStatusCode(SocketEvent event) {
        switch (event.getStatusCode()) {
            case "200"://取消成功

                ToastUtils.showShort("取消成功");
                reloadData();
                break;
            case "201":
                ToastUtils.showShort("无权限");
                break;
            case "203":
                ToastUtils.showShort("格式错误");
                break;
            case "204":
                ToastUtils.showShort("此人不在管理员列表");
                break;
            case "205":
                ToastUtils.showShort("管理员不能删除管理员");
                break;
        }
    }

    /**
     * A message longer than 6 characters is treated as one admin row. The nickname is the first
     * comma field of otherTip, so "Amy,xyz" gives "Amy".
     */
    public void handleMemberJoin(SocketEvent data) {
        if (data != null) {
            // This check sits outside the try, so getMsg must not return null here.
            if (data.getMsg().length() > 6) {//显示管理员
                try {
                    RoomUser bean = new RoomUser();
                    String nickName = data.getNewsBean().getOtherTip().split(",")[0];
                    bean.setSelect(false);
                    bean.setUserId(data.getUserName());
                    bean.setNickName(nickName);
                    bean.setHeadUrl(CommonUtils.nullToEmpty(data.getNewsBean().getHeadUrl()));//头像
                    bean.setOtherTip(CommonUtils.nullToEmpty(data.getNewsBean().getOtherTip()));
                    bean.setHeadFrameUrl(CommonUtils.nullToEmpty(data.getNewsBean().getHeadFrameUrl()));
                    bean.setHonourableUrl(CommonUtils.nullToEmpty(data.getNewsBean().getHonourableUrl()));
                    bean.setIsRedName(CommonUtils.nullToEmpty(data.getNewsBean().getIsRedName()));
                    // Rows are de-duplicated by user id, and the count label below is refreshed
                    // even when the user is already present.
                    if (!containsUser(bean.getUserId())) {
                        dataList.add(bean);
                        adapter.setUsers(dataList);

                    }
                    tvCount.setText("管理员(" + dataList.size() + "/" + maxPeople + ")");
                } catch (Exception e) {
                }

            } else {
                // For short messages only "201" shows the toast. "202" and any other value stay
                // silent.
                boolean hasError = false;
                switch (data.getMsg()) {
                    case "201":
                        break;
                    case "202":
                        hasError = true;
                        break;
                    default:
                        hasError = true;
                        break;
                }
                if (!hasError)
                    ToastUtils.showShort("格式错误");
            }
        }
    }

    /**
     * A linear scan using equals on each stored id, so every stored row needs a non-null user id.
     */
    private boolean containsUser(String roomCurrentUserId) {
        for (RoomUser user : dataList) {
            if (user.getUserId().equals(roomCurrentUserId)) return true;
        }
        return false;
    }

    /**
     * 取消管理员
     */
    private void showCancelDialog(String nick, String userId) {
        // Confirming does not touch the list. The list is rebuilt only when handleStatusCode later
        // receives "200".
        DialogUtils.showConfirmDialog(getContext(),
                null, "确认取消" + nick + "的管理权限吗？", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        CommandSender.reportA4(userId);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show();
    }

    @OnClick({R.id.iv_back, R.id.lin_add_manger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.lin_add_manger://添加管理员
                // The dismiss listener and the roomId argument are both set before show, so
                // closing the add dialog always triggers a reload.
                addMangerFragment = new AddRoomMangerFragment();
                addMangerFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        reloadData();
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("roomId", roomId);
                addMangerFragment.setArguments(bundle);
                addMangerFragment.show(getChildFragmentManager(), "");
                break;
        }
    }

    public void forwardSocketEvent(SocketEvent socketEvent) {
        if (addMangerFragment != null) addMangerFragment.onUserEnter(socketEvent);
    }

}

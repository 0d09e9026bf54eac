/*
 * Dialog that lists room users in a RecyclerView backed by dataList and RoomUserAdapter. When its
 * view is created it calls reportA18, and users are then added one at a time through
 * addUserFromEvent. Tapping a row calls reportA14 with that user's id and removes the row. The
 * back button closes the dialog.
 */
package com.elderix.project.module.live;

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

import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomUser;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.mine.adapter.RoomUserAdapter;
import com.elderix.tutuyue.utils.CommandSender;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.widget.ListDividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言
 */

public class ForbiddenFragment extends DialogFragment {


    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    /**
     * Created in setupRecyclerView around dataList, so it stays null until onCreateView has run.
     */
    RoomUserAdapter adapter;
    List<RoomUser> dataList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before the dialog and its view are created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.cb_dialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jinyan, container);
        // Binding must come before setupRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        setupRecyclerView(view);

        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void setupRecyclerView(View view) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RoomUserAdapter(dataList);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), 1, 1, R.color.dark_grayf8f8));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                try {
                    CommandSender.reportA14(dataList.get(i).getUserId());
                    adapter.remove(i);
                }catch (Exception e){

                }
            }
        });

        // Runs on every view creation, so reportA18 is called each time the dialog view is built.
        loadForbiddenList();
    }

    private void loadForbiddenList(){
        CommandSender.reportA18();
    }


    /**
     * 根据事件添加用户，当前用户自身不添加
     */
    public void addUserFromEvent(SocketEvent mEvent) {
        try {
            // An event whose userName equals the current user's id is skipped. The user id field
            // is filled from getUserName.
            if (UserManager.getInstance().getUserId().equals(mEvent.getUserName())) {
                return;
            }
            // The nickname is the first comma-separated field of otherTip; for example, "abc,1"
            // gives "abc". A null otherTip gives an empty nickname.
            String[] otherTags = CommonUtils.nullToEmpty(mEvent.getNewsBean().getOtherTip()).split(",");
            String nick = otherTags[0];
            RoomUser bean = new RoomUser();
            bean.setSelect(false);
            bean.setUserId(mEvent.getUserName());
            bean.setNickName(nick);
            bean.setHeadUrl(CommonUtils.nullToEmpty(mEvent.getNewsBean().getHeadUrl()));
            bean.setOtherTip(CommonUtils.nullToEmpty(mEvent.getNewsBean().getOtherTip()));
            bean.setHeadFrameUrl(CommonUtils.nullToEmpty(mEvent.getNewsBean().getHeadFrameUrl()));
            bean.setHonourableUrl(CommonUtils.nullToEmpty(mEvent.getNewsBean().getHonourableUrl()));
            bean.setIsRedName(CommonUtils.nullToEmpty(mEvent.getNewsBean().getIsRedName()));
            // No check by id is made here, so repeated events for one user add repeated rows. The
            // whole list is passed to the adapter again after each add.
            dataList.add(bean);
            adapter.setNewData(dataList);
        } catch (Exception ex) {

        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;

            default:
                break;
        }
    }
}

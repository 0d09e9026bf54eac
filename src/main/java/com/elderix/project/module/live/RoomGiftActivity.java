/*
 * Displays a room's gift records in a vertical list. The records arrive as a sticky EventBus event
 * carrying an ArrayList of MsgBean. onEventMainThread appends them to messageList, the same list
 * the adapter was built on in initView, and then refreshes the view. A null or empty event shows
 * the empty state instead.
 */
package com.elderix.project.module.live;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.module.live.adapter.RoomGiftRecordAdapter;
import com.elderix.project.widget.RecyclerViewNoBugLinearLayoutManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGiftActivity extends BaseActivity {
    @BindView(R.id.messageListView)
    RecyclerView messageListView;
    private RoomGiftRecordAdapter messageAdapter;
    private List<MsgBean> messageList = new ArrayList<>();

    @Override
    protected void initConfig(FeatureFlags flags) {
        super.initConfig(flags);
        // Turns on the event-bus option for this activity; the sticky subscriber below is the only
        // path shown by which records reach the list.
        flags.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_room_gift;
    }

    @Override
    protected void initView() {
        // The title reads "Room gifts".
        setToolbarTitle("房间礼物");

        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this, RecyclerViewNoBugLinearLayoutManager.VERTICAL, false);
        messageListView.setLayoutManager(layoutManager);
        messageListView.setHasFixedSize(true);

        messageAdapter = new RoomGiftRecordAdapter(messageList);
        messageListView.setAdapter(messageAdapter);
        messageListView.scrollToPosition(0);
    }

    /**
     * Because the subscription is sticky, a list posted before this activity subscribed is still
     * delivered, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ArrayList<MsgBean> list) {
        if (ObjectUtils.isNotEmpty(list) && list.size() > 0) {
            if (messageList != null) {
                messageList.addAll(list);
                // Reverses the whole accumulated list, not only the new items, so an event of [A,
                // B, C] on an empty list displays C, B, A.
                Collections.reverse(messageList);
                if (messageAdapter != null) {
                    messageAdapter.setNewData(messageList);
                    messageListView.scrollToPosition(0);
                }
            }
            // Removing the sticky event stops EventBus from handing the same list to a later
            // subscriber, such as the next instance of this screen.
            EventBus.getDefault().removeStickyEvent(list);
        } else {
            showEmpty();
        }
    }
}

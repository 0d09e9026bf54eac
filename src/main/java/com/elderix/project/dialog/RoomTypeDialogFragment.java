/*
 * Lists the room types held by a RoomTypeData in a bottom sheet. Picking one sends its type id
 * through SocketCommands and closes the sheet. The data comes in through the constructor and is
 * read in onCreateView, while the window is sized in onStart.
 */
package com.elderix.project.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elderix.project.model.data.RoomTypeData;
import com.elderix.project.module.home.adapter.LiveMatchAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.utils.SocketCommands;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RoomTypeDialogFragment extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {

    private RoomTypeData roomTypeData;

    public RoomTypeDialogFragment(RoomTypeData roomTypeData) {
        this.roomTypeData = roomTypeData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height is half the screen height plus 100, so a screen 1920 tall gives 1060. The
            // sheet is anchored to the bottom and slides in and out.
            layoutParams.height = ScreenUtil.getScreenHeight() / 2 + 100;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.BottomInOutAnimation);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_live_macth, container, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        // The adapter gets the same list that onItemClick indexes by position, so a tapped row
        // maps straight to its entry.
        LiveMatchAdapter matchAdapter = new LiveMatchAdapter(roomTypeData.getRoomTypes());
        matchAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(matchAdapter);
        return contentView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The flag is cleared before the event is sent. The type id goes through String.valueOf,
        // so an id of 3 is sent as "3".
        AppConfig.flagEnabled = false;
        SocketCommands.sendEvent20Checked(String.valueOf(roomTypeData.getRoomTypes().get(position).getType_id()));
        // The sheet closes right after sending, without waiting for any reply.
        dismiss();
    }
}

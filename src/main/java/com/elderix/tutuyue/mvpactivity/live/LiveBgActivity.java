/*
 * Shows the locally cached room background pictures in a three-column grid, keeps exactly one of
 * them checked, and on the toolbar's right action passes the checked picture's group value to
 * CommandSender.reportA17 and closes. initView loads every RoomPicBean row from the DAO and checks
 * the entry at selectedIndex, onItemClick moves that check and the index, and onToolbarRightClick
 * reads the index. All three share roomPicList, which also backs the adapter.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elderix.libbase.base.BaseActivity;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.RoomPicBean;
import com.elderix.tutuyue.mvpactivity.live.adapter.LiveBgAdapter;
import com.elderix.tutuyue.utils.CommandSender;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LiveBgActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    private LiveBgAdapter adapter;
    private List<RoomPicBean> roomPicList;
    //当前选中的背景图
    private int selectedIndex = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_live_bg;
    }

    @Override
    protected void initListener() {
        setToolbarTitle("背景");
        setToolbarRightText("上传");
    }


    @Override
    protected void onToolbarRightClick() {
        // With no cached pictures the right action does nothing and the screen stays open.
        if (roomPicList != null && roomPicList.size() > 0) {
            CommandSender.reportA17(roomPicList.get(selectedIndex).getGroup_values());
            finish();
        }
    }

    @Override
    protected void initView() {
        // Any exception during setup is caught and discarded, and the remaining steps of this
        // block are skipped.
        try {
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);
            // Loads all rows with no filter. The grid order is whatever order the query returns.
            roomPicList = DaoManager.getInstance().getDaoSession().getRoomPicBeanDao().queryBuilder().list();
            if (roomPicList != null && roomPicList.size() > 0) {
                // Flags stored with the rows are cleared first so that only the entry at
                // selectedIndex ends up checked.
                for (int i = 0; i < roomPicList.size(); i++) {
                    roomPicList.get(i).setCheck(false);
                }
                roomPicList.get(selectedIndex).setCheck(true);
            }
            adapter = new LiveBgAdapter(roomPicList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (roomPicList != null && roomPicList.size() > 0) {
            for (int i = 0; i < roomPicList.size(); i++) {
                roomPicList.get(i).setCheck(false);
            }
            // The position indexes roomPicList directly, because the adapter was built on this
            // same list.
            selectedIndex = position;
            roomPicList.get(position).setCheck(true);
            // The same list is handed back so the grid redraws with the moved check mark.
            this.adapter.setNewData(roomPicList);
        }
    }
}

/*
 * Lists a user's intimacy relations, taken from the PersonalCenterData passed in the launching
 * intent's extras under "data". Tapping a row opens the other party's profile, and a long press
 * asks whether to remove that relation. Confirming sends a socket command, and the result arrives
 * later as a Love10Event. The long-pressed position is saved in selectedPosition between the
 * dialog and that event, so the matching row can be removed when the command succeeds.
 */
package com.elderix.project.module.encounter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.event.Love10Event;
import com.elderix.project.model.data.PersonalCenterData;
import com.elderix.project.module.encounter.intimacy.IntimacyAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import org.greenrobot.eventbus.Subscribe;

public class MyIntimacyActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * Created only when the intent carries data; otherwise it stays null and no adapter is set.
     */
    private IntimacyAdapter relationAdapter;

    private PersonalCenterData personalCenterData;

    /**
     * Written on each long press and read when the Love10Event arrives; a later long press
     * overwrites it.
     */
    private int selectedPosition; //当前操作的关系position


    @Override
    protected int getLayout() {
        return R.layout.activity_my_intimacy;
    }

    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        // Turned on so the @Subscribe handler below can receive Love10Event results.
        config.setEventBusEnabled(true);
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // If the extras or the "data" entry are missing, the list is left without an adapter, so
        // it shows neither rows nor the empty view.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            personalCenterData = (PersonalCenterData) bundle.getSerializable("data");
            if (personalCenterData != null) {
                setToolbarTitle(personalCenterData.getName_nick() + "的亲密关系");
                relationAdapter = new IntimacyAdapter(personalCenterData.getUser_relations(), personalCenterData.getUserid());
                // The adapter shows this view when the relations list has no entries.
                relationAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
                recyclerView.setAdapter(relationAdapter);
                relationAdapter.setOnItemClickListener(this);
                relationAdapter.setOnItemLongClickListener(this);
            }

        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows that are not relation beans are ignored.
        if (adapter.getData().get(position) instanceof PersonalCenterData.UserRelationsBean) {
            if (personalCenterData != null && ((PersonalCenterData.UserRelationsBean) adapter.getData().get(position)).getSend_userid().equals(personalCenterData.getUserid())) {
                CommonUtils.openUserProfile(this, ((PersonalCenterData.UserRelationsBean) adapter.getData().get(position)).getAccpet_userid());
            } else {
                CommonUtils.openUserProfile(this, ((PersonalCenterData.UserRelationsBean) adapter.getData().get(position)).getSend_userid());
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getData().get(position) instanceof PersonalCenterData.UserRelationsBean) {
            // Saved before the dialog opens because the confirmation result comes back
            // asynchronously and carries no position.
            selectedPosition = position;
            if (personalCenterData != null && ((PersonalCenterData.UserRelationsBean) adapter.getData().get(position)).getSend_userid().equals(personalCenterData.getUserid())) {
                showRemoveDialog(((PersonalCenterData.UserRelationsBean) adapter.getData().get(position)).getAccpet_userid());
            } else {
                showRemoveDialog(((PersonalCenterData.UserRelationsBean) adapter.getData().get(position)).getSend_userid());
            }
        }
        // True consumes the long press so the normal click does not also fire.
        return true;
    }

    /**
     * Only the positive button acts; it sends the removal command, and the outcome is handled in
     * onEventManThread, not here.
     */
    private void showRemoveDialog(String userId) {
        DialogUtils.showConfirmDialog(this, "温馨提示", "是否解除关系？", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                // userId is the other party in the relation, as chosen in onItemLongClick.
                SocketCommands.sendLove10(userId);
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    @Subscribe
    public void onEventManThread(Love10Event event) {
        if (event.getMsg().equals("200")) {
            ToastUtils.showShort("解除成功");
            // The entry is removed by index from the list the adapter was built from, so
            // selectedPosition must still match that list's order; setNewData then redraws the
            // rows.
            personalCenterData.getUser_relations().remove(selectedPosition);
            relationAdapter.setNewData(personalCenterData.getUser_relations());
        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("你已操作过此关系，不能再次操作");
        }
    }
}

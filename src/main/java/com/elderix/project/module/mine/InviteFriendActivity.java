/*
 * Builds an invite screen with two tabs: an invite panel (the user's id as the invite code, a
 * poster fragment and share buttons) and a list of the users this user has referred. initView
 * shows the code and attaches an empty list adapter. initData then sends a signed request for
 * referral records, and separately reads the first locally stored poster row to build
 * InvitePicFragment. onClickViewed switches between the tabs' views. The share buttons hand off to
 * the poster fragment, and the text in tvContent arrives through the event bus that initConfig
 * enables.
 */
package com.elderix.project.module.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.InviteFriendTextEvent;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.InviteRecordData;
import com.elderix.tutuyue.bean.baseKey.SharePicBean;
import com.elderix.tutuyue.mvpactivity.mine.InvitePicFragment;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_invite_list)
    TextView tvInviteList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_invite)
    LinearLayout llIcon;
    @BindView(R.id.rv_invite)
    RecyclerView rvInvite;

    private MultiTypeListAdapter inviteAdapter;
    private InvitePicFragment invitePicFragment;

    /**
     * Every successful response appends its rows here, and this same list is passed to the adapter
     * as its whole data set.
     */
    private List<MultiItemEntity> inviteRecords = new ArrayList<>();

    @Override
    protected void initView() {
        setToolbarTitle("邀请好友");
        // The screen starts on the invite tab; onClickViewed keeps tvInvite and tvInviteList
        // selected one at a time.
        tvInvite.setSelected(true);
        SocketCommands.sendEvent104();
        // The invite code shown here, and later copied by tapping iv_code_bg, is the user id
        // itself.
        tvCode.setText(UserManager.getInstance().getUserId());

        inviteAdapter = new MultiTypeListAdapter();
        rvInvite.setLayoutManager(new LinearLayoutManager(this));
        rvInvite.setAdapter(inviteAdapter);
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        // The sign is built from the map as it stands at this point, so any new request parameter
        // belongs above this line.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("http://server.example:8001/Api/user_referrer/user_referrer.aspx").params(params).bindLifecycle(bindUntilDestroy()).call(new ResultCallback<List<InviteRecordData>>() {
            @Override
            public void onEmpty() {

            }

            @Override
            public void onResult(List<InviteRecordData> data) {
                showRecords(data);
            }
            // Appends the rows and refreshes the adapter. This only hides tvEmpty when rows exist
            // and never shows it, because showing the empty hint is left to the list-tab click.
            public void showRecords(List<InviteRecordData> data) {
                inviteRecords.addAll(data);
                inviteAdapter.setNewData(inviteRecords);
                if (!inviteRecords.isEmpty()) {
                    tvEmpty.setVisibility(View.GONE);
                }
                showContent();
            }

            // The server message is toasted, and showContent is still called, just as onResult
            // does.
            @Override
            public void onFail(String code, String msg) {
                ToastUtils.showShort(msg);
                showContent();
            }
        });
        //加载本地化存储的海报图
        List<SharePicBean> sharePicBeans = DaoManager.getInstance().getDaoSession().getSharePicBeanDao().loadAll();
        // Only the first stored poster row is used. With no rows, invitePicFragment stays null,
        // nothing is placed in R.id.fl, and the share buttons do nothing.
        if (sharePicBeans.size() > 0) {
            invitePicFragment = new InvitePicFragment();
            // The row's group_key, group_values and group_values_one become the picUrl, type and
            // qrCodeUrl arguments of the fragment.
            Bundle bundle = new Bundle();
            bundle.putString("picUrl", sharePicBeans.get(0).getGroup_key());
            bundle.putString("type", sharePicBeans.get(0).getGroup_values());
            bundle.putString("qrCodeUrl", sharePicBeans.get(0).getGroup_values_one());
            invitePicFragment.setArguments(bundle);
        }
        if (invitePicFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl, invitePicFragment, "invite").commit();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friend2;
    }

    @Override
    protected void initConfig(FeatureFlags flags) {
        super.initConfig(flags);
        // This turns on event-bus delivery for this screen, which the @Subscribe method
        // onEventManThread relies on.
        flags.setEventBusEnabled(true);
    }
    /**
     * Each tab shows its own views and hides the other's. tvEmpty is always hidden on the invite
     * tab.
     */
    @OnClick({R.id.tv_invite, R.id.tv_invite_list})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                tvInvite.setSelected(true);
                llIcon.setVisibility(View.VISIBLE);
                tvInviteList.setSelected(false);
                rvInvite.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
                break;
            case R.id.tv_invite_list:
                tvInvite.setSelected(false);
                llIcon.setVisibility(View.GONE);
                tvInviteList.setSelected(true);
                rvInvite.setVisibility(View.VISIBLE);
                // The empty hint is decided when the list tab is chosen; rows arriving later
                // hide it.
                if (inviteAdapter.getData().isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Subscribe
    public void onEventManThread(InviteFriendTextEvent event) {
        // Each "-" becomes a line break, so "a-b-c" shows as three lines. Null, empty or dash-free
        // messages are set unchanged.
        if (ObjectUtils.isNotEmpty(event.getMsg()) && event.getMsg().contains("-")) {
            tvContent.setText(event.getMsg().replaceAll("-", "\n"));
        } else {
            tvContent.setText(event.getMsg());
        }
    }

    @OnClick({R.id.iv_code_bg, R.id.tv_wechat, R.id.tv_qq, R.id.tv_weixin_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            // The text copied is whatever tvCode currently shows, which initView set to the user
            // id.
            case R.id.iv_code_bg:
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("Label", tvCode.getText());
                // 把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showShort("邀请码复制成功");
                break;
            case R.id.tv_wechat:
                // Every share target needs the poster fragment. If no poster was stored, the tap
                // is silently ignored.
                if (invitePicFragment != null) {
                    invitePicFragment.shareImage(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.tv_qq:
                if (invitePicFragment != null) {
                    invitePicFragment.shareImage(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.tv_weixin_circle:
                if (invitePicFragment != null) {
                    invitePicFragment.shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to UMShareAPI after the base class handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}

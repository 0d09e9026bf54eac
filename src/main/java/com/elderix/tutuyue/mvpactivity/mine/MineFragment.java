/*
 * Shows the signed-in user's own profile page (counts, ID, signature, avatar with frame and badge
 * images, nickname, expert entry) and routes taps on its entries to other screens. Each onResume
 * sets the visitor and task badges from shared preferences, then posts the user id plus a
 * signature to a profile endpoint. On success the local UserData table is replaced with the reply
 * and the views are bound from it; on failure they are bound from the UserManager copy.
 * bindUserData sets isGod, which onClickViewed later reads, so the expert label and the screen it
 * opens stay in step.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.RandomActivity;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.login.EditInviteActivity;
import com.elderix.project.module.message.ContactPersonActivity;
import com.elderix.project.module.mine.BeGodManagementActivity;
import com.elderix.project.module.mine.BeVoiceActorActivity;
import com.elderix.project.module.mine.BrowseActivity;
import com.elderix.project.module.mine.EditPersonActivity;
import com.elderix.project.module.mine.IDPictureActivity;
import com.elderix.project.module.mine.InviteFriendActivity;
import com.elderix.project.module.mine.SkillCertificationNewActivity;
import com.elderix.project.module.mine.VoiceSettingActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_concern_num)
    TextView tvConcernNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_recent_visitors_num)
    TextView tvRecentVisitorsNum;
    @BindView(R.id.tv_browse_num)
    TextView tvBrowseNum;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_god_name)
    TextView tvGodName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_head_frmale)
    ImageView ivHeadFrame;
    @BindView(R.id.iv_vip_logo)
    ImageView ivVipLogo;
    @BindView(R.id.iv_charm_lev)
    ImageView ivCharmLev;
    @BindView(R.id.iv_treasure_lev)
    ImageView ivTreasureLev;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.ll_dsgl)
    LinearLayout llDsgl;
    @BindView(R.id.tv_zhuanqian)
    TextView tvZhuanqian;

    @BindView(R.id.tv_sound_state)
    TextView tvSoundState;
    @BindView(R.id.iv_lianghao)
    ImageView ivLianghao;
    @BindView(R.id.tv_status_height)
    TextView tvStatusHeight;
    @BindView(R.id.tv_task_dot)
    TextView tvTaskDot;
    /**
     * Written only by bindUserData from getShiming_skill; it stays false until a bind happens, so
     * a tap on ll_dsgl before any profile is bound opens the certification screen.
     */
    private boolean isGod = false;// 是否是大神

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();


        // A stored count of zero, or no stored count (default 0), hides the recent-visitors red
        // dot; any other value shows it, and the number itself is never displayed.
        if (SPUtils.getInstance().getInt("recentNewsTipCount", 0) == 0) {
            redVisitors.setVisibility(View.GONE);
        } else {
            redVisitors.setVisibility(View.VISIBLE);
        }

        // 刷新任务中心的角标
        String newTaskReadNum = SPUtils.getInstance().getString("newTaskReadNum", "");
        // The stored string is shown as the badge text unchanged and an empty string hides the
        // badge; for example, a stored "3" gives a visible dot reading 3.
        if (ObjectUtils.isNotEmpty(newTaskReadNum)) {
            tvTaskDot.setVisibility(View.VISIBLE);
            tvTaskDot.setText(newTaskReadNum);
        } else {
            tvTaskDot.setVisibility(View.GONE);
        }

        // When buildSign2 is called the map holds only userid; the sign entry is added after it
        // returns, so it is not part of its own input.
        Map params = new HashMap();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));
        // Runs on every resume, so coming back to this page refetches the profile from the server
        // each time.
        HttpClient.getRepository("Api/usereditall.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<UserData>() {
                    @Override
                    public void onResult(UserData result) {
                        // deleteAll runs before insert, so after a successful reply the table
                        // holds only this user's latest profile row.
                        DaoManager.getInstance().getDaoSession().getUserDataDao().deleteAll();
                        DaoManager.getInstance().getDaoSession().getUserDataDao().insert(result);
                        if (ObjectUtils.isNotEmpty(result)) {
                            bindUserData(result);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Falls back to the UserData held by UserManager; if that is empty as
                        // well, the views keep whatever they showed before.
                        UserData userData = UserManager.getInstance().getUserData();
                        if (ObjectUtils.isNotEmpty(userData)) {
                            bindUserData(userData);
                        }
                    }
                });
    }

    private void bindUserData(UserData userData) {
        // tvConcernNum serves as a check that the views are bound; when it is null, every other
        // view write below is skipped.
        if (tvConcernNum == null) return;
        tvConcernNum.setText(String.valueOf(userData.getAttention()));
        tvFansNum.setText(String.valueOf(userData.getFans()));
        tvRecentVisitorsNum.setText(String.valueOf(userData.getComebrow()));
        tvBrowseNum.setText(String.valueOf(userData.getBrow()));

        // A login id that is non-empty and not "0" is shown together with the special-number icon;
        // otherwise the plain user id is shown and the icon is hidden. Example: userloginid "0"
        // with userid 123 yields "ID号：123" and no icon.
        if (!TextUtils.isEmpty(userData.getUserloginid()) && !userData.getUserloginid().equals("0")) {
            tvUserId.setText("ID号：" + userData.getUserloginid());
            ivLianghao.setVisibility(View.VISIBLE);
        } else {
            tvUserId.setText("ID号：" + userData.getUserid());
            ivLianghao.setVisibility(View.GONE);
        }

        // An empty signature swaps in the placeholder view instead of showing an empty text line.
        if (TextUtils.isEmpty(userData.getUser_Signature())) {
            tvSignatureEmpty.setVisibility(View.VISIBLE);
            tvSignature.setVisibility(View.GONE);
        } else {
            tvSignatureEmpty.setVisibility(View.GONE);
            tvSignature.setVisibility(View.VISIBLE);
            tvSignature.setText(userData.getUser_Signature());
        }
        // The sex icon and the avatar are loaded with no emptiness check; the default head
        // drawable is passed for both drawable parameters of the circular avatar load.
        ImageLoader.load(getContext(), userData.getUser_sex_addres(), ivSex);
        ImageLoader.loadCircleWithPlaceholder(getContext(), userData.getUser_pic(), ivHead, R.drawable.ic_default_head, R.drawable.ic_default_head);
        // The frame, VIP, charm-level and treasure-level images all follow one rule: an empty
        // address hides the view, otherwise the view is shown and the image loaded into it.
        if (!TextUtils.isEmpty(userData.getUser_employ_frame())) {
            ivHeadFrame.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), userData.getUser_employ_frame(), ivHeadFrame);
        } else {
            ivHeadFrame.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userData.getUser_vip_pic_addres())) {
            ivVipLogo.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), userData.getUser_vip_pic_addres(), ivVipLogo);
        } else {
            ivVipLogo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userData.getUser_charm_lev_addres())) {
            ivCharmLev.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), userData.getUser_charm_lev_addres(), ivCharmLev);
        } else {
            ivCharmLev.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userData.getUser_treasure_lev_addres())) {
            ivTreasureLev.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), userData.getUser_treasure_lev_addres(), ivTreasureLev);
        } else {
            ivTreasureLev.setVisibility(View.GONE);
        }

        // An empty nickname shows the literal label "昵称" in its place.
        if (TextUtils.isEmpty(userData.getName_nike())) {
            tvNickName.setText("昵称");
        } else {
            tvNickName.setText(userData.getName_nike());
        }


        // A true value labels the entry "大神管理"; false labels it "成为大神" and also sets the
        // tvZhuanqian text, which the true branch leaves untouched.
        isGod = userData.getShiming_skill();
        if (isGod) {
            tvGodName.setText("大神管理");
        } else {
            tvGodName.setText("成为大神");
            tvZhuanqian.setText("开心赚钱");
        }


    }

    /**
     * Sizes the tvStatusHeight spacer to the status-bar height so the page content sits below the
     * bar, and sets the task badge from the same preference key that onResume reads.
     */
    @Override
    protected void initView() {

        int statusBarHeight = BarUtils.getStatusBarHeight();
        tvStatusHeight.setHeight(statusBarHeight);

        // 刷新任务中心的角标
        String newTaskReadNum = SPUtils.getInstance().getString("newTaskReadNum", "");
        if (ObjectUtils.isNotEmpty(newTaskReadNum)) {
            tvTaskDot.setVisibility(View.VISIBLE);
            tvTaskDot.setText(newTaskReadNum);
        } else {
            tvTaskDot.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry point for refreshing the task badge from outside; the null check skips the
     * update when the badge view is not bound.
     */
    public void refreshTaskDot() {
        if (tvTaskDot != null) {
            String newTaskReadNum = SPUtils.getInstance().getString("newTaskReadNum", "");
            if (ObjectUtils.isNotEmpty(newTaskReadNum)) {
                tvTaskDot.setVisibility(View.VISIBLE);
                tvTaskDot.setText(newTaskReadNum);
            } else {
                tvTaskDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves every listed id; tv_task_dot is listed but has no case, so a tap on the
     * badge itself reaches default and does nothing.
     */
    @OnClick({R.id.ll_recharge_center, R.id.rl_head, R.id.rl_concern, R.id.rl_fans, R.id.rl_visitors, R.id.rl_browse,
            R.id.ll_setting, R.id.ll_vip_center, R.id.ll_wallet_center, R.id.ll_top, R.id.ll_order_center,
            R.id.ll_dsgl, R.id.ll_invite, R.id.ll_yqjl, R.id.ll_kefu, R.id.ll_level, R.id.ll_id_picture, R.id.ll_jiamian,
            R.id.ll_sy, R.id.ll_sy_set, R.id.ll_use_help, R.id.ll_task, R.id.tv_task_dot})
    public void onClickViewed(View view) {
        // Shared by the visitor and browse cases, which each put their own type value into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_jiamian:
                ActivityUtils.startActivity(RandomActivity.class);
                break;
            // 充值中心
            case R.id.ll_recharge_center:
                ActivityUtils.startActivity(ShoppingActivity.class);
                break;
            // 成为大神/我是大神
            case R.id.ll_dsgl:
                // Uses the isGod value from the most recent bind to pick between the management
                // screen and the certification screen.
                if (isGod) {
                    ActivityUtils.startActivity(BeGodManagementActivity.class);
                } else {
                    ActivityUtils.startActivity(SkillCertificationNewActivity.class);
                }

                break;
            // 我的头像
            case R.id.rl_head:
                CommonUtils.openUserProfile(getContext(), UserManager.getInstance().getUserId());
                break;
            // 关注
            case R.id.rl_concern:
            // Concern and fans fall through to the same contacts screen with no extra arguments.
            case R.id.rl_fans:
                ActivityUtils.startActivity(ContactPersonActivity.class);
                break;
            // 到访
            case R.id.rl_visitors:
                // The same BrowseActivity serves both lists: type 0 here for visitors, type 1
                // below for browse history.
                bundle.putInt("type", 0);
                ActivityUtils.startActivity(bundle, BrowseActivity.class);
                break;
            // 浏览
            case R.id.rl_browse:
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(bundle, BrowseActivity.class);
                break;
            // 设置
            case R.id.ll_setting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            // VIP中心
            case R.id.ll_vip_center:
                ActivityUtils.startActivity(MyVipActivity.class);
                break;
            // 我的钱包
            case R.id.ll_wallet_center:
                ActivityUtils.startActivity(MyWalletActivity.class);
                break;
            // 编辑资料
            case R.id.ll_top:
                ActivityUtils.startActivity(EditPersonActivity.class);
                break;

            case R.id.ll_task:
                // 清空任务中心的角标
                SPUtils.getInstance().put("newTaskReadNum", "");
                SPUtils.getInstance().put("newTaskReadCount", false);
                tvTaskDot.setVisibility(View.GONE);
                ActivityUtils.startActivity(TaskCenterActivity.class);
                break;

            // 订单中心
            case R.id.ll_order_center:
                ActivityUtils.startActivity(MyOrderListActivity.class);
                break;
            // 客服中心
            case R.id.ll_kefu:
                // Opens a chat with a fixed id, display name and avatar image address rather than
                // values from the user data.
                CommonUtils.openChat(getContext(), "10000", "官方客服",
                        "http://pic.service.example/UploadFiles/Audio/76795331/20200602/1591103218902.png");
                break;

            case R.id.ll_level:
                ActivityUtils.startActivity(MineLevelActivity.class);
                break;
            // 靓号购买
            case R.id.ll_id_picture:
                ActivityUtils.startActivity(IDPictureActivity.class);
                break;
            case R.id.ll_invite:
                ActivityUtils.startActivity(EditInviteActivity.class);
                break;
            case R.id.ll_yqjl:
                // A tap that isFastClick reports returns before the launch; only this case and
                // ll_sy_set are guarded this way.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.startActivity(InviteFriendActivity.class);
                break;
            case R.id.ll_sy:
                UserData userData = UserManager.getInstance().getUserData();
                // The voice-actor screen opens only when the audit value is empty or "1". For any
                // other value, or with no user data held, the tap does nothing.
                if (userData != null && (ObjectUtils.isEmpty(userData.getSound_audi()) || ObjectUtils.equals(userData.getSound_audi(), "1"))) {
                    ActivityUtils.startActivity(BeVoiceActorActivity.class);
                }
                break;
            case R.id.ll_sy_set:
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // The socket event is sent before the settings screen opens, and it is skipped
                // together with the launch on a fast click.
                SocketCommands.sendEvent92();
                ActivityUtils.startActivity(VoiceSettingActivity.class);
                break;
            case R.id.ll_use_help:
                // Uses its own bundle with the web_url key, which WebActivity2 receives as the
                // page to load.
                Bundle helpBundle = new Bundle();
                helpBundle.putString("web_url", "http://apk.service.example:8001/Api/Advertis/18.html");
                ActivityUtils.startActivity(helpBundle, WebActivity2.class);
                break;
            default:
                break;
        }
    }

    /**
     * These fields are injected the same way as the ones at the top; redVisitors is toggled in
     * onResume and tvSignatureEmpty in bindUserData.
     */
    @BindView(R.id.ll_sy)
    LinearLayout llSy;
    @BindView(R.id.red_visitors)
    View redVisitors;
    @BindView(R.id.tv_signature_empty)
    TextView tvSignatureEmpty;
    @BindView(R.id.ll_sy_set)
    LinearLayout llSyset;

}

/*
 * Runs the settings screen: three switches mirror privacy flags fetched from the server each time
 * the screen resumes, and rows open sub-screens or start logout. Flipping a switch by hand only
 * sends a socket command. The stored flag and the switch are settled later, when the matching
 * SocketEvent arrives in onReceviceSwitch. There a "200" status flips the flag and any other
 * status puts the switch back to the flag. The fetched PrivacBean is cached, passed to the privacy
 * and price screens, and patched by EventBus events. Logout closes every connection, wipes stored
 * preferences and leaves only the login screen open.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.elderix.project.hichat.HiChatManager;
import com.elderix.project.module.mine.YoungModeActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.PrivacBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.baseKey.LoginStateBean;
import com.elderix.tutuyue.bean.eventbus.EditPrice;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.MessageCloseCmd;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.ActivityStack;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_hmd)
    TextView tvHmd;
    @BindView(R.id.tv_feed_back)
    TextView tvFeedBack;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.btn_exit_app)
    TextView btnExitApp;
    @BindView(R.id.switch_message)
    Switch  switchMessage;
    @BindView(R.id.switch_message_send)
    Switch  switchMessageSend;
    @BindView(R.id.switch_accept_phone)
    Switch  switchAcceptPhone;
    @BindView(R.id.title_setting)
    ActivityTitle mTitle;
    @BindView(R.id.view_accept_phone)
    View viewAcceptPhone;
    @BindView(R.id.ll_accept_phone)
    LinearLayout llAcceptPhone;

    /**
     * Last confirmed states of the three switches. applyPrivacy sets them from the server, and
     * onReceviceSwitch flips one on a "200" reply. On any other reply that switch is reset to the
     * value kept here, so these fields, not the switches, hold the truth.
     */
    private boolean  messageClosed;
    private boolean  pushEnabled;
    private boolean  serviceOn;
    /**
     * Stays null until the first fetch returns a non-null bean. The click handler passes it to
     * other screens as it is, and the two event handlers only patch it once it exists.
     */
    PrivacBean privacBean;
    /**
     * Read once in initView and may be null when no local row exists. applyPrivacy takes the push
     * switch state from here rather than from the server bean.
     */
    private UserData userData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Calling setChecked from code also fires this listener, so the isPressed check limits
        // commands to real touches. The switch moves at once, but messageClosed only changes when
        // the reply event comes back.
        switchMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    // The user id is read from shared preferences and defaults to "" when none is
                    // stored.
                    SocketCommands.sendMessageClose(new MessageCloseCmd((String) SharedPrefsUtils.get("user_ID",""), isChecked));
                }
            }
        });
        switchMessageSend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    SocketCommands.sendGuardFlag20(isChecked);
                }
            }
        });
        switchAcceptPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                   // The short notice appears only when the switch is turned on, but the command
                   // is sent in both directions.
                   if(isChecked){
                      ToastUtils.showShort("开启后您将无法接听PP来电");
                   }
                    SocketCommands.sendCallEvent80(isChecked);
                }
            }
        });
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // Returning null means this screen uses no presenter. The privacy data is fetched directly
        // in loadPrivacy.
        return null;
    }


    @Override
    protected void initView() {
        // Pushes the title bar down by the status bar height, then gives a white status bar with
        // dark icons.
        BarUtils.addMarginTopEqualStatusBarHeight(mTitle);
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        // greenDAO's unique() gives the single stored row or null, and it throws if more than one
        // row matches.
        userData = daoSession.getUserDataDao().queryBuilder().unique();
        // The accept-phone row and its divider are hidden only when a row exists and its
        // sound_audi field equals "2". Otherwise, including a null userData, both stay visible.
        if(ObjectUtils.isNotEmpty(userData)&& "2".equals(userData.getSound_audi())){
            llAcceptPhone.setVisibility(View.GONE);
            viewAcceptPhone.setVisibility(View.GONE);
        }else{
            llAcceptPhone.setVisibility(View.VISIBLE);
            viewAcceptPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all listed ids. tv_zhuxiao, tv_young_mode, tv_price and tv_login_state
     * have no field and are wired only here.
     */
    @OnClick({R.id.btn_exit_app, R.id.tv_about, R.id.tv_feed_back, R.id.tv_hmd, R.id.tv_yinsi,R.id.tv_zhuxiao,R.id.tv_young_mode,R.id.tv_price,R.id.tv_login_state})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.btn_exit_app://退出
                showLogoutDialog();
                break;
            case R.id.tv_about://关于我们
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.tv_feed_back://意见反馈
                ActivityUtils.startActivity(FeedBackActivity.class);
                break;
            case R.id.tv_hmd://黑名单
                ActivityUtils.startActivity(BlackListActivity.class);
                break;
            case R.id.tv_yinsi://隐私
                // privacBean may still be null if the fetch has not finished, and the extra then
                // carries null.
                Bundle  bundle=new Bundle();
                bundle.putSerializable("privacBean", privacBean);
                ActivityUtils.startActivity(bundle,PrivacyAndPrivilegesActivity.class);
                break;
            case R.id.tv_young_mode:
                ActivityUtils.startActivity(YoungModeActivity.class);
                break;
            case R.id.tv_zhuxiao:
                ActivityUtils.startActivity(LogoutActivity.class);//注销
                break;
            case R.id.tv_price://消息和语音通话价格
                Bundle priceBundle = new Bundle();
                priceBundle.putSerializable("privacBean", privacBean);
                ActivityUtils.startActivity(priceBundle, EditTalkPriceActivity.class);
                break;
            case R.id.tv_login_state://登录状态
                Bundle stateBundle = new Bundle();
                // The login state is sent as a plain string, falling back to "" before any bean is
                // loaded.
                stateBundle.putString("login_state", privacBean != null ? privacBean.getUser_login_state() : "");
                ActivityUtils.startActivity(stateBundle, LoginStateActivity.class);
                break;

        }
    }

    /**
     * 获取隐私设置信息
     */
    private void loadPrivacy() {
        // The sign is built over a map holding only userid, so it is computed before "sign" itself
        // is added.
        Map<String, String> map = new HashMap();
        map.put("userid", (String) SharedPrefsUtils.get("user_ID", ""));
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().fetchUserPrivacy(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<PrivacBean>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(PrivacBean resData) {
                        // Success is forwarded to handlePrivacy, which hides the loading state and
                        // keeps the bean only if it is non-null.
                        handlePrivacy(resData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On error the loading state is hidden and the switches keep whatever
                        // values they already had.
                        dismissLoading();
                    }

                    protected void handlePrivacy(PrivacBean bean) {
                        dismissLoading();
                        if (bean != null) {
                            privacBean = bean;
                            applyPrivacy(bean);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
    /**
     * 根据隐私设置刷新开关状态
     */
    private void applyPrivacy(PrivacBean bean) {
        // If userData is null, the push bit keeps its previous value and the other switches are
        // still updated.
        try {
            // setChecked here sends no socket commands, because the listeners act only when
            // isPressed is true.
            messageClosed = bean.isUser_close_message();
            pushEnabled = userData != null ? userData.getUser_push_bit() : pushEnabled;
            serviceOn = bean.isUser_service_state();
            switchMessage.setChecked(messageClosed);
            switchMessageSend.setChecked(pushEnabled);
            switchAcceptPhone.setChecked(serviceOn);
        }catch (Exception e){

        }

    }
    /**
     * Keeps the cached bean in step after the login-state screen changes it, so reopening that
     * screen shows the new value. The event is ignored before the first fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateEvent(LoginStateBean bean) {
        if (privacBean!=null){
            privacBean.setUser_login_state(bean.getGroup_values());
        }
    }
    /**
     * Stores the edited price in the cached bean, which is passed again the next time the price
     * screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPriceEvent(EditPrice bean) {
        if (privacBean!=null){
            privacBean.setUser_message_money(bean.getPrice());
        }
    }

    /**
     * Example: messageClosed is false and the user turns switchMessage on, which sends the close
     * command. A reply with status "200" and cmId "G15" sets messageClosed to true and keeps the
     * switch on. Any other status sets the switch back to false. An empty status only hides the
     * loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceviceSwitch(SocketEvent socketEvent){
        try {
            dismissLoading();
            if (!TextUtils.isEmpty(socketEvent.getStatusCode())) {
                switch (socketEvent.getStatusCode()) {
                    case "200":
                        switch (socketEvent.getCmId()) {
                            case "G15":
                                messageClosed = !messageClosed;
                                switchMessage.setChecked(messageClosed);
                                break;
                            case "G20":
                                // A confirmed G20 is also written to the local user row, so the
                                // next initView-based read starts from the new push state.
                                pushEnabled = !pushEnabled;
                                userData.setUser_push_bit(pushEnabled);
                                daoSession.getUserDataDao().update(userData);
                                switchMessageSend.setChecked(pushEnabled);
                                break;
                            case "M80":
                                serviceOn = !serviceOn;
                                switchAcceptPhone.setChecked(serviceOn);
                                break;
                        }
                        break;
                    // The reply was not "200", so the switch the user moved is put back to its
                    // last confirmed state.
                    default:
                        switch (socketEvent.getCmId()) {
                            case "G15":
                                switchMessage.setChecked(messageClosed);
                                break;
                            case "G20":
                                switchMessageSend.setChecked(pushEnabled);
                                break;
                            case "M80":
                                switchAcceptPhone.setChecked(serviceOn);
                                break;
                        }
                        break;
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on each return too, so the privacy screen opens with the switches set there.
        loadPrivacy();
    }

    /**
     * 退出登录提示框
     */
    private void showLogoutDialog() {
        // The dialog is created with true for its boolean option and shows confirm and cancel
        // actions. Only confirm does anything.
        DialogUtils.createConfirmDialog(this, "温馨提示", "确定退出当前账号？", "确定", "取消",
                true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // The three socket connections are closed before the stored data they may
                        // use is cleared.
                        SocketManager.getInstance().disconnect();
                        ChatSocketManager.getInstance().disconnect();
                        HiChatManager.getInstance().disconnect();
                        ActivityStack.getInstance().clearAll();
                        // Phone and password are written as empty strings before the whole
                        // preference store is cleared.
                        SharedPrefsUtils.put("user_phone", "");
                        SharedPrefsUtils.put("user_psd", "");
                        SharedPrefsUtils.clear();
                        if (MyApp.dialogQueue != null) {
                            MyApp.dialogQueue.clear();
                        }
                        AppConfig.paramsMap.clear();
                        // Clearing SPUtils removes everything, so the three flags below are
                        // written back afterwards to survive logout.
                        SPUtils.getInstance().clear();

                        SPUtils.getInstance().put("show_aiyi", true);
                        SPUtils.getInstance().put("show_baiobai_gift", true);

                        SPUtils.getInstance().put("isFirst", false);
                        NIMClient.getService(AuthService.class).logout();
                        FloatRoomWindow.getInstance().removeWindow(true);

                        // All activities are finished first, so the login screen started next is
                        // the only one left.
                        ActivityUtils.finishAllActivities();
                        ActivityUtils.startActivity(LoginActivity2.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

}

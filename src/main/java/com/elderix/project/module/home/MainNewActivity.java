/*
 * Hosts the app's bottom-tab shell. Five fragments (home, live, drifting bottle, messages, mine)
 * are loaded once into one container at indexes 0 to 4, and the currentTab field decides both
 * which fragment is shown and which tab icon and label are selected. initView picks the starting
 * tab from the launch extras, and initData then logs in to the NIM instant-messaging service and
 * queues first-run dialogs. initListener watches the NIM online status so the login is repeated
 * when the SDK asks for it. EventBus events switch tabs, refresh message badges, join or swap live
 * rooms through the shared AppConfig.paramsMap, and on forced logout tear down every socket and
 * open the login screen.
 */
package com.elderix.project.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.DriftingBottleEvent;
import com.elderix.project.event.J1Event;
import com.elderix.project.event.JumpToDynamicEvent;
import com.elderix.project.event.JumpToGameEvent;
import com.elderix.project.event.JumpToLiveEvent;
import com.elderix.project.event.LiveStatusEvent;
import com.elderix.project.event.Love3Event;
import com.elderix.project.event.M101Event;
import com.elderix.project.event.M111Event;
import com.elderix.project.event.M127Event;
import com.elderix.project.event.R1Event;
import com.elderix.project.event.ReceiveTonghuaEvent;
import com.elderix.project.event.RewardNewsTip;
import com.elderix.project.event.ShowDialogEvent;
import com.elderix.project.event.T0778Event;
import com.elderix.project.hichat.HiChatManager;
import com.elderix.project.model.data.SoundpmData;
import com.elderix.project.module.discovery.DriftingBottleFragment;
import com.elderix.project.module.live.BaseLiveNewActivity;
import com.elderix.project.module.live.LiveFragment2;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.project.module.mine.YoungModeActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.DialogType;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.eventbus.OrderNewsTip;
import com.elderix.tutuyue.bean.eventbus.SecretMsgEnity;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.eventbus.SystemNewsTip;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.messages.MessagesFragment;
import com.elderix.tutuyue.mvpactivity.mine.MineFragment;
import com.elderix.tutuyue.mvpactivity.mine.TaskCenterActivity;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ActivityStack;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogQueue;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.StatusBarHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNewActivity extends BaseActivity {
    @BindView(R.id.fl_fragment_container)
    FrameLayout frameLayout;

    @BindView(R.id.iv_home)
    ImageView ivHome;

    @BindView(R.id.iv_bot_bg)
    ImageView ivBotBg;

    @BindView(R.id.iv_news)
    ImageView ivNews;

    @BindView(R.id.iv_mine)
    ImageView ivMine;

    @BindView(R.id.iv_live)
    ImageView ivLive;

    @BindView(R.id.iv_beach)
    ImageView ivBeach;

    @BindView(R.id.tv_home)
    TextView tvHome;

    @BindView(R.id.tv_news)
    TextView tvNews;

    @BindView(R.id.tv_mine)
    TextView tvMine;

    @BindView(R.id.tv_live)
    TextView tvLive;

    @BindView(R.id.tv_beach)
    TextView tvBeach;

    @BindView(R.id.gp_live)
    Group gpLive;

    @BindView(R.id.gp_beach)
    Group gpBeach;

    /**
     * The five fragment fields are created with null checks before use, and their order in
     * loadMultipleRootFragment fixes the tab indexes: home 0, live 1, drifting bottle 2, messages
     * 3, mine 4.
     */
    private HomeFragment homeFragment;
    private MessagesFragment messagesFragment;

    private DriftingBottleFragment driftingBottleFragment;
    private MineFragment mineFragment;
    private LiveFragment2 liveFragment;
    /**
     * Parcelable read from the "homeData" extra on a launch not coming from live; initData uses it
     * to decide whether a version dialog is queued, and it stays null when the extra is absent.
     */
    private MenureserveResponse menuReserveData;
    /**
     * Set from the "isFromLive" extra; when true, initView skips the chat-room connection and
     * initData skips the login and every first-run dialog.
     */
    private boolean isFromLive;
    /**
     * Index of the selected tab, 0 to 4 in fragment order. Callers set it before calling
     * showFragment or updateTabSelection, which read it. It starts at 0, so a launch without
     * extras opens home.
     */
    private int currentTab;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press only ever shows the toast.
     */
    private long lastExitClickTime = 0;
    /**
     * Result of Navigator.isVersionChanged; when true the live tab group is hidden, otherwise it
     * is shown.
     */
    private boolean isChecked =false;
    @Override
    protected int getLayout() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initView() {
        isChecked= Navigator.isVersionChanged();
        if (isChecked){
            gpLive.setVisibility(View.GONE);
        }else {
            gpLive.setVisibility(View.VISIBLE);
        }
        try {
            // The launch extras choose the starting tab. From live with isGoMessage it opens
            // messages, from live without it opens live, other extras open home, and no extras
            // keep the default tab 0.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                isFromLive = bundle.getBoolean("isFromLive", false);
                if (isFromLive) {
                    boolean isGoMessage = bundle.getBoolean("isGoMessage", false);
                    if (isGoMessage) {
                        // Opening directly on messages clears the stored secret unread count and
                        // reloads the recent list, so the badge matches.
                        SharedPrefsUtils.put("secret_news_unread_count", 0);
                        refreshMessageBadge();
                        ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                        }
                        if (liveFragment == null) {
                            liveFragment = new LiveFragment2();
                        }
                        if (driftingBottleFragment == null) {
                            driftingBottleFragment = new DriftingBottleFragment();
                        }
                        if (messagesFragment == null) {
                            messagesFragment = new MessagesFragment();
                        }
                        if (mineFragment == null) {
                            mineFragment = new MineFragment();
                        }
                        currentTab = 3;
                        // All five fragments are passed so every tab exists from the start; only
                        // the one at currentTab is shown.
                        loadMultipleRootFragment(R.id.fl_fragment_container, currentTab, homeFragment, liveFragment, driftingBottleFragment, messagesFragment, mineFragment);
                        updateTabSelection();
                    } else {
                        ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
                        currentTab = 1;
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                        }
                        if (liveFragment == null) {
                            liveFragment = new LiveFragment2();
                        }
                        if (driftingBottleFragment == null) {
                            driftingBottleFragment = new DriftingBottleFragment();
                        }
                        if (messagesFragment == null) {
                            messagesFragment = new MessagesFragment();
                        }
                        if (mineFragment == null) {
                            mineFragment = new MineFragment();
                        }
                        loadMultipleRootFragment(R.id.fl_fragment_container, currentTab, homeFragment, liveFragment, driftingBottleFragment,messagesFragment, mineFragment);
                        updateTabSelection();
                    }
                } else {
                    // When "homeData" is absent, menuReserveData stays null and initData does not
                    // queue the version dialog.
                    menuReserveData = bundle.getParcelable("homeData");
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    if (liveFragment == null) {
                        liveFragment = new LiveFragment2();
                    }
                    if (driftingBottleFragment == null) {
                        driftingBottleFragment = new DriftingBottleFragment();
                    }
                    if (messagesFragment == null) {
                        messagesFragment = new MessagesFragment();
                    }
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                    }
                    // mainstart maps 1 to home, 2 to live, and 3 or 0 to the drifting bottle tab
                    // with a transparent bar background; any other value keeps the tab unchanged.
                    if (menuReserveData != null) {
                        if (menuReserveData.getMainstart() == 1) {
                            currentTab = 0;
                            ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
                        } else if (menuReserveData.getMainstart() == 2) {
                            currentTab = 1;
                            ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
                        } else if (menuReserveData.getMainstart() == 3 || menuReserveData.getMainstart() == 0) {
                            currentTab = 2;
                            ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
                        }
                    } else {
                        currentTab = 2;
                    }
                    // Whatever the mainstart branch chose, the tab is then set to 0 with a white
                    // bar, so this path opens on home.
                    currentTab = 0;
                    ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
                    loadMultipleRootFragment(R.id.fl_fragment_container, currentTab, homeFragment, liveFragment, driftingBottleFragment, messagesFragment,mineFragment);
                    updateTabSelection();
                    // Only this non-live launch path connects the chat room, using the server
                    // address kept in preferences.
                    initChatRoomConnection();
                }
            } else {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                if (liveFragment == null) {
                    liveFragment = new LiveFragment2();
                }
                if (driftingBottleFragment == null) {
                    driftingBottleFragment = new DriftingBottleFragment();
                }
                if (messagesFragment == null) {
                    messagesFragment = new MessagesFragment();
                }
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                // currentTab still holds its initial 0 here, so a launch without extras shows
                // home.
                loadMultipleRootFragment(R.id.fl_fragment_container, currentTab, homeFragment, liveFragment, driftingBottleFragment,messagesFragment, mineFragment);
                updateTabSelection();
            }
            // Five seconds after setup, the next queued dialog (if any) is shown on this activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    DialogQueue.showNextDialog(MainNewActivity.this);
                }
            }, 5000);
        }catch (Exception e){

        }
    }
    /**
     * Reads the chat-room host and port saved in SPUtils, with empty strings when unset, and
     * passes them to HiChatManager. It connects only when not already connected, so a repeated
     * call does not reconnect.
     */
    private void initChatRoomConnection() {
        SPUtils preferences = SPUtils.getInstance();
        String ip = preferences.getString("chat_room_remote_ip", "");
        String port = preferences.getString("chat_room_remote_port", "");
        HiChatManager.getInstance().setServer(ip, port);

        if (!HiChatManager.getInstance().isConnected()) {
            HiChatManager.getInstance().connect();
        }
    }
    @Override
    protected void initData() {
        // When launched from live, nothing here runs: no IM login, no event 107 and no first-run
        // dialogs.
        if (!isFromLive) {
            // The NIM login uses the cached user id and the saved "user_token". Success and
            // failure are only logged, so a failed login does not stop the screen.
            final String accid = UserManager.getInstance().getUserId();
            String token = SharedPrefsUtils.getString("user_token", "");
            final LoginInfo info = new LoginInfo(accid, token, "YOUR_NIM_APP_KEY");
            SocketCommands.loginIm(info, new RequestCallback() {

                @Override
                public void onSuccess(Object o) {
                    LoginInfo data = (LoginInfo) o;
                    handleLoginSuccess(data);
                }

                private void handleLoginSuccess(LoginInfo data) {
                    Logger.e("网易云通信 登录成功");
                }

                @Override
                public void onFailed(int code) {
                    Logger.e("网易云通信 登录失败:" + code);
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
            // Sent right after the login request is issued, without waiting for its callback.
            SocketCommands.sendEvent107();
            try {
                // "youngMode" defaults to true, so the dialog appears on each launch until it is
                // first dismissed, which stores false.
                if (SPUtils.getInstance().getBoolean("youngMode", true)) {
                    showYoungModeDialog();
                }
                // ver_audi is parsed as an integer and must exceed 10070. For example, "10071"
                // queues a type 2 dialog carrying menuReserveData and shows it at once, while
                // "10070" falls to the float-window branch. A non-numeric value throws, the catch
                // below prints it, and the float-window branch is skipped as well.
                if (menuReserveData != null && 10070 < Integer.valueOf(menuReserveData.getVer_audi()).intValue()) {
                    MyApp.dialogQueue.offer(new DialogType(2, menuReserveData));
                    DialogQueue.showNextDialog(this);
                } else {
                    // Otherwise, for sound-audio users the float-window permission is requested
                    // once. showFirstWindow is cleared first and set back to true if the user
                    // cancels, so a cancel lets the request come back on a later launch.
                    if (UserManager.getInstance().isSoundAudio() && SPUtils.getInstance().getBoolean("showFirstWindow", true)) {
                        SPUtils.getInstance().put("showFirstWindow", false);
                        if (!FloatPermissionHelper.checkPermission(this)) {
                            FloatPermissionHelper.requestPermission(this, new FloatPermissionHelper.PermissionCallback() {
                                @Override
                                public void cancel() {
                                    SPUtils.getInstance().put("showFirstWindow", true);
                                }
                            });
                        }

                    }
                }


            }catch (Exception e){
                e.printStackTrace();

            }
        }
    }

    @Override
    protected void initListener() {
        // Registers the status observer; onDestroy unregisters the same instance with false, so
        // the two calls must keep referring to the same field.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
    }

    /**
     * Each tab background sets currentTab before calling showFragment, because showFragment reads
     * it to select the tab and choose the status bar style. Only the drifting bottle tab makes the
     * bar background transparent.
     */
    @OnClick({R.id.iv_home_bg, R.id.iv_live_bg, R.id.iv_beach_bg, R.id.iv_news_bg, R.id.iv_mine_bg})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_home_bg:
                ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
                currentTab = 0;
                showFragment(homeFragment);
                break;
            case R.id.iv_mine_bg:
                ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
                currentTab = 4;
                showFragment(mineFragment);
                break;
            case R.id.iv_news_bg:
                ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
                // Opening messages clears the stored secret unread count before the recent list is
                // reloaded.
                SharedPrefsUtils.put("secret_news_unread_count", 0);
                refreshMessageBadge();
                currentTab = 3;
                showFragment(messagesFragment);
                break;
            case R.id.iv_beach_bg:
                ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
                currentTab = 2;
                showFragment(driftingBottleFragment);
                break;
            case R.id.iv_live_bg:
                ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
                currentTab = 1;
                showFragment(liveFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Entry point used by the click and event handlers. It first selects the tab from currentTab,
     * then showHideFragment swaps the visible fragment, and then the mine tab (4) gets its own
     * status bar style while every other tab gets the default.
     */
    public void showFragment(ISupportFragment to){
        updateTabSelection();
        showHideFragment(to);
        if (currentTab==4){
            StatusBarHelper.setMineStyle(this);
        }else {
            StatusBarHelper.setDefaultStyle(this);
        }
    }


    /**
     * Clears every selected state, then selects the icon and label pair for currentTab; a value
     * outside 0 to 4 leaves no tab selected.
     */
    private void updateTabSelection() {
        resetTabSelection();
        switch (currentTab){
            case 0:
                tvHome.setSelected(true);
                ivHome.setSelected(true);
                highlightTabIcon(ivHome);
                break;
            case 1:
                tvLive.setSelected(true);
                ivLive.setSelected(true);
                highlightTabIcon(ivLive);
                break;
            case 2:
                tvBeach.setSelected(true);
                ivBeach.setSelected(true);
                highlightTabIcon(ivBeach);
                break;
            case 3:
                tvNews.setSelected(true);
                ivNews.setSelected(true);
                highlightTabIcon(ivNews);
                break;
            case 4:
                tvMine.setSelected(true);
                ivMine.setSelected(true);
                highlightTabIcon(ivMine);
                break;
            default:
                break;
        }
    }
    private void resetTabSelection() {
        // 重置所有的图标与文本颜色
        tvHome.setSelected(false);
        tvLive.setSelected(false);
        tvBeach.setSelected(false);
        tvNews.setSelected(false);
        tvMine.setSelected(false);
        ivHome.setSelected(false);
        ivLive.setSelected(false);
        ivBeach.setSelected(false);
        ivNews.setSelected(false);
        ivMine.setSelected(false);
    }

    /**
     * Turns the status bar transparent once the window is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int color = ColorUtils.getColor(android.R.color.transparent);
        BarUtils.setStatusBarColor(this, color);
    }
    @Override
    protected void initConfig(FeatureFlags builder) {
        // The handlers in this class are @Subscribe methods, so the EventBus flag is set here,
        // together with turning off the toolbar.
        builder.setToolbarEnabled(false);
        builder.setEventBusEnabled(true);
    }


    /**
     * Wraps the flag in an Intent under "APP_QUIT" and starts the activity through launch.
     */
    public static void startWithQuitFlag(Context context, boolean quit) {
        Intent extras = new Intent();
        extras.putExtra("APP_QUIT",quit);
        launch(context, extras);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing instance forward and finishes the activities
     * above it instead of stacking a new one. Extras are copied in only when non-null.
     */
    public static void launch(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and super is not called, so the default back handling never
        // finishes this activity; exit decides what happens instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A second press within 2000 ms exits. Since the stored time starts at 0, the first press
        // always toasts and records its time. A press 1500 ms later exits, while one 2500 ms later
        // only toasts again and resets the time.
        if ((System.currentTimeMillis() - lastExitClickTime) > 2000) {
            ToastUtils.showShort("再按一次退出程序");
            lastExitClickTime = System.currentTimeMillis();
        } else {
            //退出程序
            ActivityUtils.finishAllActivities();
            // After all activities finish, the three socket managers disconnect and the activity
            // stack, room params and dialog queue are cleared before the process ends.
            SocketManager.getInstance().disconnect();
            ChatSocketManager.getInstance().disconnect();
            HiChatManager.getInstance().disconnect();
            ActivityStack.getInstance().clearAll();
            AppConfig.paramsMap.clear();
            if (MyApp.dialogQueue!=null){
                MyApp.dialogQueue.clear();
            }
            System.exit(0);
        }
    }

    @Subscribe
    public void onEventManThread(ShowDialogEvent event) {
        // Shows the next queued dialog on whichever activity is on top, which need not be this
        // one.
        DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
    }
    @Subscribe
    public void onEventManThread(J1Event event) {
        // Forced logout. It runs the same teardown as exit, and also closes the floating room
        // window and any live activity, then opens the login screen without ending the process.
        SocketManager.getInstance().disconnect();
        ChatSocketManager.getInstance().disconnect();
        HiChatManager.getInstance().disconnect();
        ActivityStack.getInstance().clearAll();
        if (MyApp.dialogQueue!=null){
            MyApp.dialogQueue.clear();
        }
        AppConfig.paramsMap.clear();
        FloatRoomWindow.getInstance().removeWindow(true);
        if (ActivityUtils.isActivityExistsInStack(BaseLiveNewActivity.class)) {
            ActivityUtils.finishActivity(BaseLiveNewActivity.class);
        }
        ActivityUtils.startActivity(LoginActivity2.class);
    }
    /**
     * Socket messages are routed by command id: S1 reloads the recent message list, M62 is handled
     * below, and any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recviceMsgResponce(SocketEvent event) {

        if (ObjectUtils.isNotEmpty(event)) {
            if (ObjectUtils.isNotEmpty(event.getCmId())) {
                switch (event.getCmId()) {
                    case "S1":

                        refreshMessageBadge();
                        if (messagesFragment!=null){
                            messagesFragment.loadRecentList();
                        }
                        break;
                    case "M62":
                        // Screens of tutuyue's BaseActivity take the call push themselves (handleCallPush); with these
                        // tabs or a libbase screen above them in front (profiles, visitors) it is handed on to that code.
                        if (!(ActivityUtils.getTopActivity() instanceof com.elderix.tutuyue.base.BaseActivity)) {
                            com.elderix.tutuyue.base.BaseActivity.handleCallPush(event);
                        }
                        break;


                }
            }
        }
    }
    /**
     * Tip events reach the messages fragment only when it exists; any that arrive before initView
     * creates it are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSystemNewsTipEvent(SystemNewsTip systemNewsTip) {
        if (messagesFragment!=null){
            messagesFragment.refreshSysBadge();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveOrderNewsTipEvent(OrderNewsTip orderNewsTip) {
        if (messagesFragment!=null){
            messagesFragment.refreshRewardBadge();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRewardNewsTipEvent(RewardNewsTip rewardNewsTip) {
        if (messagesFragment!=null){
            messagesFragment.refreshRewardDot();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManThread(R1Event event) {
        // Each known result code shows its own toast, and any other code is ignored.
        switch (event.getMsg()) {
            case "300":
                ToastUtils.showShort("签到成功");
                break;
            case "301":
                ToastUtils.showShort("签到时间格式不对");
                break;
            case "501":
                ToastUtils.showShort("已签到");
                break;
            case "502":
                ToastUtils.showShort("签到时间不对");
                break;
        }
    }
    /**
     * A secret message switches to the messages tab: the unread count is reset, missing fragments
     * are created, currentTab is set to 3, and the messages fragment is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSecretMsgEnityEvent(SecretMsgEnity enity) {
        Logger.e("onReceiveSecretMsgEnityEvent");
        SharedPrefsUtils.put("secret_news_unread_count", 0);
        refreshMessageBadge();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (liveFragment == null) {
            liveFragment = new LiveFragment2();
        }
        if (driftingBottleFragment == null) {
            driftingBottleFragment = new DriftingBottleFragment();
        }
        if (messagesFragment == null) {
            messagesFragment = new MessagesFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        currentTab = 3;
        showFragment(messagesFragment);
        updateTabSelection();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManThread(ReceiveTonghuaEvent event) {
        // Code "200" opens the match screen with the id of the first stored SoundpmData row. An
        // empty table or an empty id does nothing, and any exception ends the handler quietly.
        try {
            if (event.getCode().equals("200")) {
                List<SoundpmData> list = DaoManager.getInstance().getDaoSession().getSoundpmDataDao().loadAll();
                if (ObjectUtils.isEmpty(list)) return;
                String id = list.get(0).getId();
                if (ObjectUtils.isNotEmpty(id)){
                    Bundle bundle = new Bundle();
                    bundle.putString("matchId", id);
                    ActivityUtils.startActivity(bundle, MatchSeiyuuActivity.class);
                }
            }
        }catch (Exception e){

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManThread(LiveStatusEvent event) {
        // Handled only when AppConfig.currentPage is 2 or 5, and on page 5 "canJoinRoom" is stored
        // as false first. A message without a dash is taken to mean the room is gone and only
        // shows a toast.
        if (AppConfig.currentPage == 2 || AppConfig.currentPage == 5) {
            if (event.getMsg().contains("-")) {
                if (AppConfig.currentPage == 5) {
                    SPUtils.getInstance().put("canJoinRoom", false);
                }
                // The message is dash-separated and must hold at least seven fields. Field 1 is
                // the server ip, 2 the port, 3 the password, 5 the service id and 6 the room sdk
                // id. For example, "a-b-c-0-e-f-g" targets room g on b:c with no password.
                String[] strings = event.getMsg().split("-");
                String jump_status = strings[0];
                String serviceIp = strings[1];
                String port = strings[2];
                String password = strings[3];
                String onlineNum = strings[4];
                String serviceId = strings[5];
                String roomSdkId = strings[6];
                // A fast repeat of the event is ignored through isFastClick.
                if (!CommonUtils.isFastClick()) {
                    boolean isJoin = false;
                    // A non-empty paramsMap means a room is already joined, and its first non-null
                    // value is compared with roomSdkId. A different room first asks to leave the
                    // current one, while the same room just closes the floating window and reopens
                    // LivePlayNewActivity.
                    if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
                        String currentRoomSdkId = CommonUtils.firstNonNullValue(AppConfig.paramsMap);
                        if (!roomSdkId.equals(currentRoomSdkId)) {
                            //退出当前房间，进入新的房间
                            showExitRoomConfirm(password, serviceIp,port, serviceId);
                            return;
                        }
                        isJoin = true;
                    }

                    if (!isJoin) {
                        // Password "0" means an open room, entered directly; any other value goes
                        // through the password dialog.
                        if (password.equals("0")) {
                            Navigator.startCall(this, serviceIp, port, serviceId, password);
                        } else {
                            showRoomPasswordDialog(this, serviceIp, port, password, serviceId);
                        }
                    } else {
                        FloatRoomWindow.getInstance().removeWindow(true);
                        ActivityUtils.startActivity(LivePlayNewActivity.class);
                    }
                }
            } else {
                ToastUtils.showShort("来晚了，已经离开房间了~");
            }
        }
    }
    /**
     * Builds the password dialog on the top activity. Cancel dismisses it. Confirm requires a
     * non-empty input equal to the expected password, then closes any open LivePlayNewActivity and
     * starts the call from the given activity.
     */
    private static void showRoomPasswordDialog(Activity activity, String serviceIp, String port, String password, String serviceId) {
        DialogPlus dialog = ImageLoadHelper.buildDimmedImageRequest(ActivityUtils.getTopActivity(), R.layout.dialog_room_psd, Gravity.CENTER, true, new OnClickListener() {
            @Override
            public void onClick(DialogPlus shownDialog, View clickedView) {
                switch (clickedView.getId()) {
                    case R.id.tv_cancel:
                        shownDialog.dismiss();
                        break;
                }
            }
        });
        // The input field and confirm button are looked up in the dialog's holder view, because
        // the DialogPlus click listener above only handles cancel.
        View view = dialog.getHolderView();
        EditText editText = (EditText) view.findViewById(R.id.edit_room_psd);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())){
                    ToastUtils.showShort("请输入房间密码");
                    return;
                }
                if (!password.equals(editText.getText().toString())){
                    ToastUtils.showShort("房间密码错误");
                    return;
                }
                // An existing play screen is finished before the new call starts, so the new room
                // does not open on top of the old one.
                if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                    ActivityUtils.finishActivity(LivePlayNewActivity.class);
                }
                Navigator.startCall(activity, serviceIp, port, serviceId, password);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * On confirm, an exit command carrying the stored user id is sent over the chat socket before
     * that socket is disconnected. The old play screen and floating window are then closed, and
     * enterRoom joins the new room. Cancel does nothing.
     */
    private void showExitRoomConfirm(String password, String ip, String port, String serviceId) {
        DialogUtils.showConfirmDialog(ActivityUtils.getTopActivity(), "", "进入这个房间将退出之前的房间?", false, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                ExitChatRoomSendData sendData = new ExitChatRoomSendData(SharedPrefsUtils.getString("user_ID", ""));
                ChatSocketManager.getInstance().sendCommand(sendData.toString());
                if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                    ActivityUtils.finishActivity(LivePlayNewActivity.class);
                }
                FloatRoomWindow.getInstance().removeWindow(true);
                ChatSocketManager.getInstance().disconnect();
                enterRoom(password, ip, port, serviceId);

            }

            @Override
            public void onNegativeClick() {
            }
        }).show();
    }
    /**
     * paramsMap is cleared so the previous room no longer counts as joined. The room is then
     * entered directly for password "0", or through the password dialog otherwise.
     */
    protected void enterRoom(String password, String ip, String port, String serviceId) {
        try {
            AppConfig.paramsMap.clear();
            if (password.equals("0")) {
                Navigator.startCall(this, ip, port, serviceId, password);
            } else {
                showRoomPasswordDialog(this, ip, port, password, serviceId);
            }
        }catch (Exception e){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the recent list each time the screen resumes, so the badge stays current after
        // returning from other screens.
        refreshMessageBadge();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
    }

    /**
     * Does nothing until the messages fragment exists.
     */
    public void refreshMessageBadge() {
        if (messagesFragment!=null){
            messagesFragment.loadRecentList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManThread(DriftingBottleEvent driftingBottleEvent){

        // Opens the drifting bottle tab with the transparent bar background, the same as tapping
        // that tab.
        ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        currentTab = 2;
        showFragment(driftingBottleFragment);
    }
    /**
     * Without a thread mode, EventBus delivers on the posting thread. The task dot is not
     * refreshed while the task center is on top.
     */
    @Subscribe
    public void onEventMainThread(M111Event event) {
        if (ActivityUtils.getTopActivity().getClass()==TaskCenterActivity.class){
            return;
        }
        if(mineFragment!=null){
            mineFragment.refreshTaskDot();
        }
    }
    /**
     * Both jump events open home. The game jump calls onPageShow and the dynamic jump calls
     * onPageHide on the home fragment before it is shown.
     */
    @Subscribe
    public void onEventMainThread(JumpToGameEvent event) {
        ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
        currentTab = 0;
        if (homeFragment==null){
            homeFragment=new HomeFragment();
        }
        homeFragment.onPageShow();
        showFragment(homeFragment);
    }
    @Subscribe
    public void onEventMainThread(JumpToDynamicEvent event) {
        ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
        currentTab = 0;
        if (homeFragment==null){
            homeFragment=new HomeFragment();
        }
        homeFragment.onPageHide();
        showFragment(homeFragment);
    }
    @Subscribe
    public void onEventMainThread(JumpToLiveEvent event) {
        ivBotBg.setBackgroundColor(ColorUtils.getColor(R.color.white));
        currentTab = 1;
        if (liveFragment==null){
            liveFragment = new LiveFragment2();
        }
        showFragment(liveFragment);
    }
    /**
     * A "J1" message selects one tip text and any other value the other. The saved phone and
     * password are blanked and every connection is closed at once. Confirming the alert finishes
     * all activities and opens login.
     */
    @Subscribe
    public void onEventMainThread(T0778Event event) {
        String tip;
        if (event.getMsg().equals("J1")) {
            tip = "你已被系统强制下线，请联系客服";
        } else {
            tip = "你的账号已在异地登录，请修改密码";
        }
        SharedPrefsUtils.put("user_phone", "");
        SharedPrefsUtils.put("user_psd", "");
        SocketManager.getInstance().disconnect();
        ChatSocketManager.getInstance().disconnect();
        HiChatManager.getInstance().disconnect();
        FloatRoomWindow.getInstance().removeWindow(true);
        AppConfig.paramsMap.clear();
        DialogUtils.showAlertDialog(this, "温馨提示", tip, "确定", false,  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(LoginActivity2.class);
            }
        });
    }
    /**
     * Same teardown as the other logout path, except that the alert shows the event's own message
     * text.
     */
    @Subscribe
    public void onEventMainThread(M101Event event) {
        SocketManager.getInstance().disconnect();
        ChatSocketManager.getInstance().disconnect();
        HiChatManager.getInstance().disconnect();
        FloatRoomWindow.getInstance().removeWindow(true);
        AppConfig.paramsMap.clear();
        DialogUtils.showAlertDialog(this, "温馨提示", event.getMsg(), "确定", false,  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(LoginActivity2.class);
            }
        });
    }

    /**
     * Shown over this activity. Both buttons dismiss it and back cancels it, and any dismissal
     * stores youngMode as false, so initData does not show it again. Touches outside are ignored.
     */
    private void showYoungModeDialog() {
        try {
            final Dialog youngModeDialog = new Dialog(this, R.style.Custom_Progress);
            youngModeDialog.setContentView(R.layout.dialog_young_mode);
            youngModeDialog.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    youngModeDialog.dismiss();
                }
            });
            youngModeDialog.findViewById(R.id.tv_set_young).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(YoungModeActivity.class);
                    youngModeDialog.dismiss();
                }
            });
            youngModeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SPUtils.getInstance().put("youngMode", false);
                }
            });
            getWindowManager().getDefaultDisplay();
            Window window = youngModeDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            window.setAttributes(lp);
            youngModeDialog.setCanceledOnTouchOutside(false);
            youngModeDialog.setCancelable(true);
            youngModeDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Increments the stored secret unread count by one (2 becomes 3, for example), sets the
     * "Love3" flag, and reloads the recent list so the badge picks up the new count.
     */
    @Subscribe
    public void onEventManThread(Love3Event event) {
        try {
            int news_unread_count = SPUtils.getInstance().getInt("secret_news_unread_count", 0);
            SPUtils.getInstance().put("secret_news_unread_count", news_unread_count + 1);

            SPUtils.getInstance().put("Love3", true);
            if (messagesFragment!=null){
                messagesFragment.loadRecentList();
            }
        }catch (Exception e){

        }
    }
    /**
     * Fast repeats are dropped first. A message "x-p" sets p as the password on
     * AppConfig.currentRoomList and joins that room, only when a second field exists. Codes 201,
     * 203, 204 and 205 show a toast, and other values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(M127Event event) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        Logger.e("M127Event");
        if (event.getMsg().contains("-")) {
            String[] string = event.getMsg().split("-");
            if (string.length > 1) {
                AppConfig.currentRoomList.setRoom_passwrod(string[1]);
                joinRoom(AppConfig.currentRoomList);
            }

        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("未开播");
        } else if (event.getMsg().equals("204")) {
            ToastUtils.showShort("已关播");
        } else if (event.getMsg().equals("205")) {
            ToastUtils.showShort("无此直播间");
        }
    }
    /**
     * Makes the same decision as the live status handler, using the room bean's fields. A
     * different joined room asks to leave first, the same room reopens the play screen, and
     * otherwise the room is entered directly for password "0" or through the dialog.
     */
    private void joinRoom(RoomListResponse bean) {
        boolean isJoin=false;
        if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
            String currentRoomSdkId = CommonUtils.firstNonNullValue(AppConfig.paramsMap);
            if (!bean.getRoom_sdk_id().equals(currentRoomSdkId)) {
                //退出当前房间，进入新的房间
                showExitRoomConfirm(bean.getRoom_passwrod(), bean.getService_ip(), bean.getService_prot(), bean.getService_id());
                return;
            }
            isJoin=true;
        }

        if (!isJoin) {
            if (bean.getRoom_passwrod().equals("0")) {
                Navigator.startCall(this, bean.getService_ip(), bean.getService_prot(), bean.getService_id(), bean.getRoom_passwrod());
            } else {
                showRoomPasswordDialog(this, bean.getService_ip(), bean.getService_prot(), bean.getRoom_passwrod(), bean.getService_id());
            }
        } else {
            FloatRoomWindow.getInstance().removeWindow(true);
            ActivityUtils.startActivity(LivePlayNewActivity.class);
        }
    }

    /**
     * Called by the NIM SDK on each online status change. When the status says the SDK will not
     * log in again by itself, or that a re-login is needed, it logs in again with the cached user
     * id and the saved token.
     */
    Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            handleStatus(statusCode);
        }

        private void handleStatus(StatusCode code) {
            Logger.e("网易登录状态：" + code.name());
            if (code.wontAutoLogin() || code.shouldReLogin()) {
                final String accid = UserManager.getInstance().getUserId();
                String token = SharedPrefsUtils.getString("user_token", "");
                final LoginInfo info = new LoginInfo(accid, token, "YOUR_NIM_APP_KEY");
                SocketCommands.loginIm(info, new RequestCallback() {

                    @Override
                    public void onSuccess(Object o) {
                        LoginInfo data = (LoginInfo) o;
                        handleLoginSuccess(data);
                    }

                    private void handleLoginSuccess(LoginInfo data) {
                        Logger.e("网易云通信 登录成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.e("网易云通信 登录失败:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        }
    };
    private void highlightTabIcon(View selectedIcon) {
    }
}

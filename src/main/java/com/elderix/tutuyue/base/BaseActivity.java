/*
 * Base class for the app's screens. onCreate inflates the layout from getLayoutId, registers with
 * EventBus and NetworkUtils, and lays a danmaku strip over most screens. It then binds ButterKnife
 * views, attaches the presenter from createPresenter, pushes the activity onto ActivityStack and
 * calls initView, initData and initListener in that order. Socket traffic arrives as SocketEvent
 * posts on the main thread, and onReceiveSocketEvent routes each one by event id and command id to
 * overridable handlers, most of them empty here. A few commands are handled directly with dialogs,
 * a sound or a logout, and onDestroy undoes the registrations and releases the dialogs, the media
 * player and the presenter link.
 */
package com.elderix.tutuyue.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.elderix.gen.DaoSession;
import com.elderix.gen.UserMedalBeanDao;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.event.DialogShowTip;
import com.elderix.project.hichat.HiChatManager;
import com.elderix.project.model.data.Y12AndY2Data;
import com.elderix.project.module.call.ReceiveCallActivity;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.module.live.BaseLiveNewActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.PushData;
import com.elderix.tutuyue.bean.RechargeAwardData;
import com.elderix.tutuyue.bean.ShopUserFrameResponse;
import com.elderix.tutuyue.bean.ShopUserResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.VersionEntity;
import com.elderix.tutuyue.bean.baseKey.UserMedalBean;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.adapter.ActiDataAdapter;
import com.elderix.tutuyue.mvpactivity.live.adapter.TaskGiftAdapter;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.ActivityStack;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.AppDownloader;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogQueue;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.DownloadListener;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.NetworkUtils;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.elderix.tutuyue.utils.rx.RxLifecycleManager;
import com.elderix.tutuyue.view.BaseView;
import com.elderix.tutuyue.widget.ActivityLauncher;
import com.elderix.tutuyue.widget.EasyAlertDialog;
import com.elderix.tutuyue.widget.LayoutDialog;
import com.elderix.libbase.dialog.LoadingDialog;
import com.elderix.tutuyue.widget.RotateTextView;
import com.elderix.tutuyue.widget.danmaku.DanmakuItemAdapter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 基类
 */

public abstract class BaseActivity<P extends BasePresenter2> extends FragmentActivity implements NetworkUtils.NetworkListener, BaseView {

    /**
     * Root view that getView inflates during onCreate and passes to setContentView; subclasses can
     * read it once super.onCreate has returned.
     */
    protected View view;

    /**
     * 本地数据库会话
     */
    public DaoSession daoSession;

    /**
     * 当前展示的fragment
     */
    private BaseFragment currentFragment;

    /**
     * fragment管理器
     */
    private FragmentManager fragmentManager;

    /**
     * Update prompt built by showVersionDialog. Each VersionEntity event builds a new dialog and
     * overwrites this reference, and onDestroy dismisses only the one held at that time.
     */
    private Dialog versionDialog;

    /**
     * Last dialog returned by showLoading, kept so dismissLoading and onDestroy can close it.
     * showLoading dismisses the previous dialog first, so only one reference is held at a time.
     */
    private LoadingDialog loadingDialog;

    /**
     * Returned by ButterKnife.bind in onCreate and used in onDestroy to release the view bindings.
     */
    private Unbinder unbinder;

    /**
     * Created by the subclass through createPresenter, attached to this view in initPresenter and
     * detached in onDestroy. It may be null, and both of those places check for that.
     */
    protected P presenter;

    public static int sFlag;

    /**
     * Danmaku overlay that onCreate adds on every screen except those whose simple class name is
     * SplashActivity or LoginActivity2. It stays null on those two screens and after onDestroy, so
     * each barrage method checks it before adding items.
     */
    DanmuContainerView barrageView;

    private static EasyAlertDialog sCachedDialog;

    // The same P13 event object reaches every registered instance; only the first one handles it.
    private static SocketEvent sLastP13Event;

    /**
     * Created lazily on the first P13 event, reset and reused for later ones, and released and
     * nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Fetched again from the resources on each P13 event, just before the sound asset is opened.
     */
    private AssetManager assetManager;

    /**
     * The order of steps matters. setContentView must run before addContentView and
     * ButterKnife.bind so that the bound views exist. The presenter is attached before initView,
     * initData and initListener, so subclass setup can already call it. The EventBus registration
     * is guarded because EventBus throws when the same subscriber registers twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached for switchFragment, which begins all its transactions from it.
        fragmentManager = getSupportFragmentManager();
        setContentView(getView());

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // After this call the screen receives onDisconnected and onNetworkConnected until
        // onDestroy unregisters it.
        NetworkUtils.register(this);

        // The match is on the simple class name, so a subclass of either screen has a different
        // name and does get the overlay.
        String activityName = getClass().getSimpleName();
        if (!"SplashActivity".equals(activityName) && !"LoginActivity2".equals(activityName)) {
            barrageView = new DanmuContainerView(this);
            DanmakuItemAdapter adapter = new DanmakuItemAdapter(this);
            barrageView.setAdapter(adapter);
            barrageView.setSpeed(4);
            barrageView.setGravity(DanmuContainerView.GRAVITY_FULL);
            // The height is dip2px(50 + 110), that is 160dp, and the top margin is 50dp. The strip
            // therefore spans from 50dp to 210dp below the top of the content frame, across its
            // full width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(50 + 110));
            params.topMargin = ScreenUtil.dip2px(50f);
            // Added after setContentView, so the strip draws on top of the screen's own layout.
            addContentView(barrageView, params);
        }

        //初始化本地数据库
        daoSession = DaoManager.getInstance().getDaoSession();

        // Binding after both content calls lets the annotated fields resolve against the whole
        // content tree.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();

        // Pushed onto the app-wide stack so that the logout paths in onReceiveSocketEvent can
        // finish every open screen with clearAll.
        ActivityStack.getInstance().push(this);

        //初始化Presenter
        initPresenter();

        //初始化View
        initView();

        //数据初始化等
        initData();

        //初始化listener
        initListener();

    }

    /**
     * Gives the presenter its view. The step is skipped when createPresenter returned null, which
     * is how a screen without a presenter opts out.
     */
    private void initPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Called once in onCreate, after view binding and before the init hooks; it may return null.
     */
    protected abstract P createPresenter();

    /**
     * Inflates getLayoutId with no parent. setContentView then attaches the result to the window.
     * Overriding this method replaces how the whole screen content is produced.
     */
    public View getView() {

        view = View.inflate(this, getLayoutId(), null);
        return view;
    }

    /**
     * Shows the dialog on ActivityUtils.getTopActivity rather than on this activity, so a screen
     * that is not in front still puts the spinner on the visible one. The previous dialog is
     * dismissed first, so spinners never stack.
     */
    public void showLoading() {
        dismissLoading();
        loadingDialog = CommonUtils.showLoading(ActivityUtils.getTopActivity(), "");

    }

    /**
     * Does nothing when no dialog was shown or the dialog is already hidden. The reference is kept
     * either way.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * The report is tagged with the concrete subclass, not with BaseActivity.
     */
    public void logMessage(String message) {

        Logger.report(getClass(), message);

    }

    /**
     * Every live instance registered with EventBus receives the event, so each open screen builds
     * and shows its own update dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVersionEvent(VersionEntity versionEntity) {
        showVersionDialog(versionEntity);
    }

    /**
     * Routes first by event id. -1 means disconnected, 1 login, 3 ready, 4 error and -2 bad data;
     * 2 and 5 carry a command id that picks a handler. Each of 2 and 5 has its own chain. Some
     * ids, such as E0 to E3, lead to different handlers in the two chains, so a new command must
     * go into the chain its event id uses. This runs on the main thread for every registered
     * instance, so each open screen sees the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSocketEvent(SocketEvent socketEvent) {

        if (socketEvent.getEventId() == -1) {
            onSocketDisconnected();
        } else if (socketEvent.getEventId() == 1) {
            onSocketLogin();
        } else if (socketEvent.getEventId() == 2) {
            // An L1 with status 206 logs the user out here. Any other L1 status goes on to
            // handleL1.
            if ("L1".equals(socketEvent.getCmId())) {
                // Tears down all three socket clients, every activity on the stack, stored
                // preferences, request params, the floating room window and any live screen. No
                // login screen is started, unlike the T0 778 path under event id 5.
                if ("206".equals(socketEvent.getStatusCode())) {
                    ToastUtils.showShort("您的账号已被挤下线！");
                    SocketManager.getInstance().disconnect();
                    ChatSocketManager.getInstance().disconnect();
                    HiChatManager.getInstance().disconnect();
                    ActivityStack.getInstance().clearAll();
                    SharedPrefsUtils.clear();
                    AppConfig.paramsMap.clear();
                    FloatRoomWindow.getInstance().removeWindow(true);
                    if(ActivityUtils.isActivityExistsInStack(BaseLiveNewActivity.class)){
                        ActivityUtils.finishActivity(BaseLiveNewActivity.class);
                    }
                } else {
                    handleL1(socketEvent);
                }
            } else if ("F4".equals(socketEvent.getCmId())) {
                handleF4(socketEvent);
            } else if ("S1".equals(socketEvent.getCmId())) {
                recviceMsgResponce(socketEvent);
            } else if ("Y2".equals(socketEvent.getCmId())) {
                // Overwrites the server status with 1 before showing the barrage. EventBus hands
                // the same SocketEvent object to every subscriber, so any subscriber that runs
                // later sees the changed value.
                socketEvent.setStatusCode("1");
                showGiftBarrage(socketEvent);
            } else if ("Y10".equals(socketEvent.getCmId())) {
                // The same in-place rewrite, with 2 this time, and then the event goes to the
                // overridable handleY10. Y11 under event id 5 does the same.
                socketEvent.setStatusCode("2");
                handleY10(socketEvent);
            } else if ("Y8".equals(socketEvent.getCmId())) {
                showBarrageMessage(socketEvent);
            } else if ("A37".equals(socketEvent.getCmId())) {
                handleA37(socketEvent);
            } else if ("C1".equals(socketEvent.getCmId())) {
                handleC1(socketEvent);
            } else if ("C2".equals(socketEvent.getCmId())) {
                handleC2(socketEvent);
            } else if ("Q1".equals(socketEvent.getCmId())) {
                handleQ1(socketEvent);
            } else if ("Y3".equals(socketEvent.getCmId())) {
                // Only status 999 gives feedback; other Y3 statuses are ignored.
                if ("999".equals(socketEvent.getStatusCode())) {
                    showToast("关键字不合法");
                }
            } else if ("G3".equals(socketEvent.getCmId())) {
                handleG3(socketEvent);
            } else if ("G4".equals(socketEvent.getCmId())) {
                handleG4(socketEvent);
            } else if ("G18".equals(socketEvent.getCmId())) {
                handleG18(socketEvent);
            } else if ("G17".equals(socketEvent.getCmId())) {
                handleG17(socketEvent);
            } else if ("X16".equals(socketEvent.getCmId())) {
                handleX16(socketEvent);
            } else if ("L2".equals(socketEvent.getCmId())) {
                // Unlike the other handlers, L2 receives only the status code, not the event.
                handleL2(socketEvent.getStatusCode());
            } else if ("Z3".equals(socketEvent.getCmId())) {
                handleZ3(socketEvent);
            } else if ("Y12".equals(socketEvent.getCmId())) {
                handleY12(socketEvent);
            } else if ("L5".equals(socketEvent.getCmId())) {
                handleL5(socketEvent);
            } else if ("L3".equals(socketEvent.getCmId())) {
                handleL3(socketEvent);
            } else if ("L7".equals(socketEvent.getCmId())) {
                handleL7(socketEvent);
            } else if ("L6".equals(socketEvent.getCmId())) {
                handleL6(socketEvent);
            } else if ("L16".equals(socketEvent.getCmId())) {
                handleL16(socketEvent);
            } else if ("L8".equals(socketEvent.getCmId())) {
                handleL8(socketEvent);
            } else if ("L17".equals(socketEvent.getCmId())) {
                handleL17(socketEvent);
            } else if ("L11".equals(socketEvent.getCmId())) {
                handleL11(socketEvent);
            } else if ("L22".equals(socketEvent.getCmId())) {
                handleL22(socketEvent);
            } else if ("L18".equals(socketEvent.getCmId())) {
                handleL18(socketEvent);
            } else if ("L19".equals(socketEvent.getCmId())) {
                handleL19(socketEvent);
            } else if ("L9".equals(socketEvent.getCmId())) {
                handleL9(socketEvent);
            } else if ("L10".equals(socketEvent.getCmId())) {
                handleL10(socketEvent);
            } else if ("L20".equals(socketEvent.getCmId())) {
                handleL20(socketEvent);
            } else if ("M31".equals(socketEvent.getCmId())) {
                handleM31(socketEvent);
            } else if ("E0".equals(socketEvent.getCmId())) {
                handleE0Top(socketEvent);
            } else if ("E1".equals(socketEvent.getCmId())) {
                handleE1Top(socketEvent);
            } else if ("E4".equals(socketEvent.getCmId())) {
                handleE4(socketEvent);
            } else if ("E3".equals(socketEvent.getCmId())) {
                handleE3Top(socketEvent);
            } else if ("W22".equals(socketEvent.getCmId())) {
                handleW22(socketEvent);
            } else if ("E2".equals(socketEvent.getCmId())) {
                handleE2Top(socketEvent);
            } else if ("Y13".equals(socketEvent.getCmId())) {
                handleY13(socketEvent);
            } else if ("E7".equals(socketEvent.getCmId())) {
                handleE7(socketEvent);
            } else if ("X91".equals(socketEvent.getCmId())) {
                handleX91(socketEvent);
                //首冲礼包
            } else if ("BX06".equals(socketEvent.getCmId()) || "BX98".equals(socketEvent.getCmId())) {
                // BX06 and BX98 share one handler. The command id is passed along so the dialog
                // can pick its title.
                handleRechargeAward(socketEvent);
            } else if ("R4".equals(socketEvent.getCmId())) {
                handleR4(socketEvent);
            } else if ("R5".equals(socketEvent.getCmId())) {
                handleR5(socketEvent);
            } else if ("M29".equals(socketEvent.getCmId())) {

                // M29 carries id:count pairs, and handleBagChange turns them into the task reward
                // dialog.
                handleBagChange(socketEvent);

            }else if("Y16".equals(socketEvent.getCmId())){
                handleY16(socketEvent);

            } else if ("M37".equals(socketEvent.getCmId())){
                handleLivePush(socketEvent);
            } else if ("M38".equals(socketEvent.getCmId())){
                handleM38(socketEvent);
            } else if("M39".equals(socketEvent.getCmId())){
                handleM39(socketEvent);
            } else if("M62".equals(socketEvent.getCmId())){
                handleCallPush(socketEvent);
            } else if("M76".equals(socketEvent.getCmId())){
                handleCallReminder(socketEvent);
            } else if("M81".equals(socketEvent.getCmId())){
                handleM81(socketEvent);
            } else if("M77".equals(socketEvent.getCmId())){
                handleM77(socketEvent);
            } else if("M72".equals(socketEvent.getCmId())){
                handleM72(socketEvent);
            } else if("P13".equals(socketEvent.getCmId()) && socketEvent != sLastP13Event){
                sLastP13Event = socketEvent;

                // Plays order.mp3 from assets. If this throws an IOException, for example because
                // the asset is missing, the error is printed and the call screen below still
                // opens.
                try {
                    if (mediaPlayer == null){
                        mediaPlayer = new MediaPlayer();
                    }
                    //获取assets文件
                    assetManager = getResources().getAssets();
                    //打开指定音乐文件
                    AssetFileDescriptor assetFileDescriptor = assetManager.openFd("order.mp3");
                    //让音频文件恢复到初始状态
                    mediaPlayer.reset();
                    //设置媒体数据来源
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),assetFileDescriptor.getStartOffset(),assetFileDescriptor.getLength());
                    // The player no longer needs the descriptor once setDataSource has returned,
                    // so it is closed before prepare.
                    assetFileDescriptor.close();
                    //准备播放
                    mediaPlayer.prepare();
                    //开始播放
                    mediaPlayer.start();
                    //播放结束的时候来到的监听
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            Logger.error("播放音频");
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Opens ReceiveCallActivity from whichever activity is on top, with the push
                // parsed from msg under "data" and isMatch set to true.
                Intent intent = new Intent();
                intent.setClass(ActivityUtils.getTopActivity(), ReceiveCallActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",new Gson().fromJson(socketEvent.getMsg(),PushData.class));
                bundle.putBoolean("isMatch",true);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            }

        } else if (socketEvent.getEventId() == -2) {
            showToast("返回数据格式有误");
        } else if (socketEvent.getEventId() == 3) {
            // Event id 3: the socket is ready. The empty hook onSocketReady lets a subclass start
            // work that needs the connection.
            onSocketReady();
        } else if (socketEvent.getEventId() == 4) {
            onSocketError();
        } else if (socketEvent.getEventId() == 5) {

         // Event id 5 chain. T0 with status 778 logs out here too. Unlike the L1 206 path, it
         // leaves preferences in place, opens LoginActivity2 and finishes this screen.
         if ("S4".equals(socketEvent.getCmId())) {
                handleS4(socketEvent);
            } else if ("S7".equals(socketEvent.getCmId())) {
                handleS7(socketEvent);
            } else if ("S6".equals(socketEvent.getCmId())) {
                onMembersReceived(socketEvent);
            } else if ("T0".equals(socketEvent.getCmId())) {
                if ("778".equals(socketEvent.getStatusCode())) {
                    SocketManager.getInstance().disconnect();
                    ChatSocketManager.getInstance().disconnect();
                    HiChatManager.getInstance().disconnect();
                    ActivityStack.getInstance().clearAll();
                    AppConfig.paramsMap.clear();
                    // Started after clearAll, so the new login screen is not among the activities
                    // that clearAll finishes.
                    startActivity(new Intent(this, LoginActivity2.class));
                    FloatRoomWindow.getInstance().removeWindow(true);
                    if(ActivityUtils.isActivityExistsInStack(BaseLiveNewActivity.class)){
                        ActivityUtils.finishActivity(BaseLiveNewActivity.class);
                    }
                    // Finishes this instance explicitly, on top of the clearAll above.
                    finish();
                }
            } else if ("Y3".equals(socketEvent.getCmId())) {
                if ("999".equals(socketEvent.getStatusCode())) {
                    showToast("关键字不合法");
                }
            } else if ("Z3".equals(socketEvent.getCmId())) {
                handleZ3(socketEvent);
            } else if ("Y2".equals(socketEvent.getCmId())) {
                socketEvent.setStatusCode("1");
                showGiftBarrage(socketEvent);
            } else if ("Y9".equals(socketEvent.getCmId())) {
                // Y9 不做处理
            } else if ("Y11".equals(socketEvent.getCmId())) {
                socketEvent.setStatusCode("2");
                // Y11 reuses handleY10, with the status code set to 2 just like Y10 under event id
                // 2.
                handleY10(socketEvent);
            } else if ("S3".equals(socketEvent.getCmId())) {
                handleS3(socketEvent);
            } else if ("A7".equals(socketEvent.getCmId())) {
                handleA7(socketEvent);
            } else if ("A8".equals(socketEvent.getCmId())) {
                handleA8(socketEvent);
            } else if ("A6".equals(socketEvent.getCmId())) {
                handleA6(socketEvent);
            } else if ("A17".equals(socketEvent.getCmId())) {
                handleA17(socketEvent);
            } else if ("A34".equals(socketEvent.getCmId())) {
                handleA34(socketEvent);
            } else if ("A38".equals(socketEvent.getCmId()) || "A39".equals(socketEvent.getCmId())
                    || "A40".equals(socketEvent.getCmId())) {
                handleA38To40(socketEvent);
            } else if ("A22".equals(socketEvent.getCmId())) {
                handleA22(socketEvent);
            } else if ("A23".equals(socketEvent.getCmId())) {
                handleA23(socketEvent);
            } else if ("A24".equals(socketEvent.getCmId())) {
                handleA24(socketEvent);
            } else if ("A26".equals(socketEvent.getCmId())) {
                handleA26(socketEvent);
            } else if ("A21".equals(socketEvent.getCmId())) {
                handleA21(socketEvent);
            } else if ("A25".equals(socketEvent.getCmId())) {
                handleA25(socketEvent);
            } else if ("A27".equals(socketEvent.getCmId())) {
                handleA27(socketEvent);
            } else if ("A2".equals(socketEvent.getCmId())) {
                handleA2(socketEvent);
            } else if ("A4".equals(socketEvent.getCmId())) {
                handleA4(socketEvent);
            } else if ("A3".equals(socketEvent.getCmId())) {
                handleA3(socketEvent);
            } else if ("A5".equals(socketEvent.getCmId())) {
                handleA5(socketEvent);
            } else if ("A13".equals(socketEvent.getCmId())) {
                handleA13(socketEvent);
            } else if ("A15".equals(socketEvent.getCmId())) {
                handleA15(socketEvent);
            } else if ("A20".equals(socketEvent.getCmId())) {
                handleA20(socketEvent);
            } else if ("A33".equals(socketEvent.getCmId())) {
                handleA33(socketEvent);
            } else if ("A32".equals(socketEvent.getCmId())) {
                handleA32(socketEvent);
            } else if ("A42".equals(socketEvent.getCmId())) {
                handleA42(socketEvent);
            } else if ("A43".equals(socketEvent.getCmId())) {
                handleA43(socketEvent);
            } else if ("Y13".equals(socketEvent.getCmId())) {
                handleY13(socketEvent);
            } else if ("E0".equals(socketEvent.getCmId())) {
                handleE0(socketEvent);
            } else if ("E5".equals(socketEvent.getCmId())) {
                handleE5(socketEvent);
            } else if ("E1".equals(socketEvent.getCmId())) {
                handleE1(socketEvent);
            } else if ("E6".equals(socketEvent.getCmId())) {
                handleE6(socketEvent);
            } else if ("E3".equals(socketEvent.getCmId())) {
                handleE3(socketEvent);
            } else if ("N1".equals(socketEvent.getCmId())) {
                handleN1(socketEvent);
            } else if ("N2".equals(socketEvent.getCmId())) {
                handleN2(socketEvent);
            } else if ("N3".equals(socketEvent.getCmId())) {
                handleN3(socketEvent);
            } else if ("N20".equals(socketEvent.getCmId())) {
                handleN20(socketEvent);
            } else if ("N22".equals(socketEvent.getCmId())) {
                handleN22(socketEvent);
            } else if ("E2".equals(socketEvent.getCmId())) {
                handleE2(socketEvent);
            } else if ("N4".equals(socketEvent.getCmId())) {
                handleN4(socketEvent);
            } else if ("N14".equals(socketEvent.getCmId())) {
                handleN14(socketEvent);
            } else if ("N0".equals(socketEvent.getCmId())) {
                handleN0(socketEvent);
            } else if ("N5".equals(socketEvent.getCmId())) {
                handleN5(socketEvent);
            } else if ("N66".equals(socketEvent.getCmId())) {
                // N66 also goes to handleN5, so overriding handleN5 covers both commands.
                handleN5(socketEvent);
            } else if ("N13".equals(socketEvent.getCmId())) {
                handleN13(socketEvent);
            } else if ("N12".equals(socketEvent.getCmId())) {
                handleN12(socketEvent);
            } else if ("SN0".equals(socketEvent.getCmId())) {
                handleSN0(socketEvent);
            } else if ("N6".equals(socketEvent.getCmId())) {
                handleN6(socketEvent);
            } else if ("N77".equals(socketEvent.getCmId())) {
                handleN77(socketEvent);
            } else if ("N17".equals(socketEvent.getCmId())) {
                handleN17(socketEvent);
            } else if ("N7".equals(socketEvent.getCmId())) {
                handleN7(socketEvent);
            } else if ("F7".equals(socketEvent.getCmId())) {
                handleF7(socketEvent);
            } else if ("N00".equals(socketEvent.getCmId())) {
                handleN00(socketEvent);
            } else if ("N15".equals(socketEvent.getCmId())) {
                handleN15(socketEvent);
            } else if ("N21".equals(socketEvent.getCmId())) {
                handleN21(socketEvent);
            } else if ("N31".equals(socketEvent.getCmId())) {
                handleN31(socketEvent);
            } else if ("N8".equals(socketEvent.getCmId())) {
                handleN8(socketEvent);
            } else if ("F8".equals(socketEvent.getCmId())) {
                handleF8(socketEvent);
            } else if ("N9".equals(socketEvent.getCmId())) {
                handleN9(socketEvent);
            } else if ("N10".equals(socketEvent.getCmId())) {
                handleN10(socketEvent);
            } else if ("F9".equals(socketEvent.getCmId())) {
                handleF9(socketEvent);
            } else if ("N11".equals(socketEvent.getCmId())) {
                handleN11(socketEvent);
            } else if("Time".equals(socketEvent.getCmId())){
                handleTime(socketEvent);
            } else if("N30".equals(socketEvent.getCmId())){
                handleN30(socketEvent);
            } else if("N32".equals(socketEvent.getCmId())){
                handleN32(socketEvent);
            } else if("N33".equals(socketEvent.getCmId())){
                handleN33(socketEvent);
            } else if("BX02".equals(socketEvent.getCmId())){
                handleBX02(socketEvent);
            } else if("BX66".equals(socketEvent.getCmId())){
                handleBX66(socketEvent);
            } else if("M52".equals(socketEvent.getCmId())){
                handleM52(socketEvent);
            } else if("M63".equals(socketEvent.getCmId())){
                handleM63(socketEvent);
            } else if("M64".equals(socketEvent.getCmId())){
                handleM64(socketEvent);
            } else if("M67".equals(socketEvent.getCmId())){
                handleM67(socketEvent);
            } else if("M68".equals(socketEvent.getCmId())){
                handleM68(socketEvent);
            } else if("M69".equals(socketEvent.getCmId())){
                handleM69(socketEvent);
            } else if("A18".equals(socketEvent.getCmId())){
                handleA18(socketEvent);
            } else if("A14".equals(socketEvent.getCmId())){
                handleA14(socketEvent);
            }

        }
    }
    /**
     * Hook for event id 1. It is empty by default and runs on the main thread.
     */
    protected void onSocketLogin() {

    }

    /**
     * Hook for event id 3, empty by default.
     */
    protected void onSocketReady() {

    }

    /**
     * 解析“[头像地址]内容”格式的消息并作为弹幕展示
     */
    protected void showBarrageMessage(SocketEvent socketEvent) {

        // Expects msg in the form "[head]content". For "[pic]hello" the head URL is "pic" and the
        // content is "hello". With no "]", indexOf returns -1 and substring throws; the catch
        // below swallows that and nothing is shown. With no "[" but a "]", as in "a]b", the head
        // becomes "a".
        try {
            String msg = socketEvent.getMsg();
            MsgBean msgBean = new MsgBean();
            String headUrl = msg.substring(msg.indexOf("[") + 1, msg.indexOf("]"));
            String content = msg.substring(msg.indexOf("]") + 1);
            msgBean.setHeadUrl(headUrl);
            msgBean.setContent(content);
            // Type 8 marks a plain text barrage. The gift barrages in showGiftBarrage use type 5.
            msgBean.setNewsType(8);
            if(barrageView != null){
                barrageView.addDanmu(msgBean);
            }

            // Called even when barrageView is null, so screens without the overlay still receive
            // the parsed message.
            onBarrageMessage(msgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将送礼或夺宝中奖消息作为弹幕展示
     */
    public void showGiftBarrage(SocketEvent socketEvent) {
        // Parses msg through JSONObject first, so malformed JSON throws there. Any failure,
        // including an empty show_goods list that makes get(0) throw, is swallowed and nothing is
        // shown. Only the first entry of show_goods is ever displayed.
        try {
            String msg = socketEvent.getMsg();
            JSONObject jsonObject = new JSONObject(msg);
            Y12AndY2Data data = new Gson().fromJson(jsonObject.toString(), Y12AndY2Data.class);
            // A non-empty receiver name makes this a gift from one user to another. Otherwise it
            // is treated as a prize win from the treasure draw.
            if (ObjectUtils.isNotEmpty(data.getAccept_username())) {
                MsgBean msgBean = new MsgBean();
                msgBean.setUserName(data.getUsername() + "送给" + data.getAccept_username());
                msgBean.setHeadUrl(data.getUser_pic());
                msgBean.setGiftPic(data.getShow_goods().get(0).getGift_pic());
                msgBean.setContent(data.getShow_goods().get(0).getGift_name());
                msgBean.setRecHeadUrl(data.getAccept_user_pic());
                msgBean.setNewsType(5);
                if (barrageView != null) {
                    barrageView.addDanmu(msgBean);
                }
            } else {
                MsgBean msgBean = new MsgBean();
                // Coin prizes show their money amount and other prizes show their count. For
                // example, a coin prize with gift_money 500 reads "x500", and a gift with
                // gift_number 3 reads "x3".
                if (!data.getShow_goods().get(0).getGift_name().equals("中奖金币")
                        && !data.getShow_goods().get(0).getGift_name().equals("金币")) {
                    msgBean.setContent("x" + data.getShow_goods().get(0).getGift_number());
                } else {
                    msgBean.setContent("x" + data.getShow_goods().get(0).getGift_money());
                }
                msgBean.setUserName("恭喜【" + data.getUsername() + "】在夺宝中获得<"
                        + data.getShow_goods().get(0).getGift_name() + ">");
                msgBean.setHeadUrl(data.getUser_pic());
                msgBean.setGiftPic(data.getShow_goods().get(0).getGift_pic());
                // A win has no recipient, so the receiver image is left empty.
                msgBean.setRecHeadUrl("");
                msgBean.setNewsType(5);
                if (barrageView != null) {
                    barrageView.addDanmu(msgBean);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Hook for event id -1, empty by default. onDisconnected is a separate path, taken on network
     * loss.
     */
    protected void onSocketDisconnected() {

    }

    /**
     * Hook for event id 4, empty by default.
     */
    protected void onSocketError() {

    }

    /**
     * Reached for L2 under event id 2, with only the status code string.
     */
    protected void handleL2(String statusCode) {

    }

    /**
     * Third setup hook, run after initView and before initListener.
     */
    protected abstract void initData();

    /**
     * Last setup hook in onCreate. It runs after initData, so listeners can rely on loaded data.
     */
    protected abstract void initListener();

    /**
     * Read by getView during onCreate. It must name a layout that can be inflated, and
     * switchFragment expects that layout to contain fl_content.
     */
    protected abstract int getLayoutId();

    /**
     * First setup hook. It runs after view binding and after the presenter is attached.
     */
    protected abstract void initView();

    /**
     * Reached for S1 commands under event id 2.
     */
    protected void recviceMsgResponce(SocketEvent socketEvent) {

    }

    /**
     * Every empty handleXxx default in this class is a no-op. A command whose handler a screen
     * does not override is dropped on that screen, and the routing in onReceiveSocketEvent decides
     * which event id reaches each handler.
     */
    public void handleN8(SocketEvent socketEvent) {

    }

    /**
     * Reached for E2 under event id 5. E2 under event id 2 goes to handleE2Top instead.
     */
    public void handleE2(SocketEvent socketEvent) {

    }

    public void handleN6(SocketEvent socketEvent) {

    }

    public void handleA26(SocketEvent socketEvent) {

    }

    public void handleA7(SocketEvent socketEvent) {

    }

    /**
     * Receives both N5 and N66.
     */
    public void handleN5(SocketEvent socketEvent) {

    }

    public void handleN4(SocketEvent socketEvent) {

    }

    public void handleN13(SocketEvent socketEvent) {

    }

    public void handleSN0(SocketEvent socketEvent) {

    }

    public void handleN12(SocketEvent socketEvent) {

    }

    public void handleN14(SocketEvent socketEvent) {

    }

    public void handleA17(SocketEvent socketEvent) {

    }

    public void handleA34(SocketEvent socketEvent) {

    }

    /**
     * Shared by A38, A39 and A40; getCmId tells them apart.
     */
    public void handleA38To40(SocketEvent socketEvent) {

    }

    public void handleA22(SocketEvent socketEvent) {

    }

    public void handleA24(SocketEvent socketEvent) {

    }

    public void handleA21(SocketEvent socketEvent) {

    }

    public void handleA25(SocketEvent socketEvent) {

    }

    public void handleA27(SocketEvent socketEvent) {

    }

    public void handleA2(SocketEvent socketEvent) {

    }

    public void handleA4(SocketEvent socketEvent) {

    }

    public void handleA18(SocketEvent socketEvent) {

    }

    public void handleA3(SocketEvent socketEvent) {

    }


    public void handleA5(SocketEvent socketEvent) {

    }


    public void handleA15(SocketEvent socketEvent) {

    }

    public void handleA20(SocketEvent socketEvent) {

    }


    public void handleA33(SocketEvent socketEvent) {

    }

    protected void handleS7(SocketEvent socketEvent) {

    }

    protected void handleS3(SocketEvent socketEvent) {

    }

    /**
     * Receives Y10 from event id 2 and Y11 from event id 5, in both cases with the status code
     * already rewritten to 2.
     */
    protected void handleY10(SocketEvent socketEvent) {

    }

    public void handleN77(SocketEvent socketEvent) {

    }

    public void handleE6(SocketEvent socketEvent) {

    }

    /**
     * Event id 5 variant of E3. The event id 2 variant goes to handleE3Top.
     */
    public void handleE3(SocketEvent socketEvent) {

    }

    /**
     * Event id 5 variant of E1. The event id 2 variant goes to handleE1Top.
     */
    public void handleE1(SocketEvent socketEvent) {

    }


    public void handleN2(SocketEvent socketEvent) {

    }

    public void handleN3(SocketEvent socketEvent) {

    }

    public void handleA43(SocketEvent socketEvent) {

    }

    /**
     * Reached for Y13 under both event id 2 and event id 5.
     */
    public void handleY13(SocketEvent socketEvent) {

    }

    /**
     * Event id 5 variant of E0. The event id 2 variant goes to handleE0Top.
     */
    public void handleE0(SocketEvent socketEvent) {

    }


    public void handleE5(SocketEvent socketEvent) {

    }

    public void handleN1(SocketEvent socketEvent) {

    }

    public void handleN15(SocketEvent socketEvent) {

    }

    public void handleN21(SocketEvent socketEvent) {

    }

    public void handleN31(SocketEvent socketEvent) {

    }

    public void handleN9(SocketEvent socketEvent) {

    }

    public void handleN10(SocketEvent socketEvent) {

    }

    public void handleN0(SocketEvent socketEvent) {

    }

    public void handleN11(SocketEvent socketEvent) {

    }


    public void handleN20(SocketEvent socketEvent) {

    }

    public void handleF8(SocketEvent socketEvent) {

    }

    public void handleF9(SocketEvent socketEvent) {

    }

    public void handleN7(SocketEvent socketEvent) {

    }

    public void handleF7(SocketEvent socketEvent) {

    }

    /**
     * Reached for the command id "Time" under event id 5.
     */
    public void handleTime(SocketEvent socketEvent) {

    }

    public void handleBX02(SocketEvent socketEvent) {
    }

    public void handleN30(SocketEvent socketEvent) {

    }

    public void handleN32(SocketEvent socketEvent) {

    }

    public void handleN33(SocketEvent socketEvent) {

    }

    public void handleBX66(SocketEvent socketEvent) {

    }

    public void handleX91(SocketEvent socketEvent) {
    }

    public void handleM52(SocketEvent socketEvent){

    }

    public void handleY16(SocketEvent socketEvent){

    }

    public void handleM63(SocketEvent socketEvent){

    }

    public void handleM68(SocketEvent socketEvent){

    }

    public void handleM67(SocketEvent socketEvent){

    }

    public void handleM69(SocketEvent socketEvent){

    }

    public void handleA23(SocketEvent socketEvent){

    }

    public void handleN00(SocketEvent socketEvent){

    }

    public void handleE7(SocketEvent socketEvent){

    }

    public void handleM64(SocketEvent socketEvent){

    }

    /**
     * Reached for Z3 under both event id 2 and event id 5.
     */
    protected void handleZ3(SocketEvent socketEvent) {
    }

    protected void handleG17(SocketEvent socketEvent) {
    }

    protected void handleG18(SocketEvent socketEvent) {
    }

    protected void handleG4(SocketEvent socketEvent) {
    }

    protected void handleG3(SocketEvent socketEvent) {
    }

    protected void handleS4(SocketEvent socketEvent) {
    }

    /**
     * Gets only L1 events whose status is not 206, since 206 takes the logout path.
     */
    protected void handleL1(SocketEvent socketEvent) {
    }

    protected void handleF4(SocketEvent socketEvent) {
    }

    protected void handleC1(SocketEvent socketEvent) {
    }

    protected void handleC2(SocketEvent socketEvent) {
    }

    protected void handleQ1(SocketEvent socketEvent) {
    }

    protected void handleX16(SocketEvent socketEvent) {
    }

    /**
     * Event id 2 counterpart of handleE1.
     */
    public void handleE1Top(SocketEvent socketEvent) {

    }

    /**
     * Reached for S6 under event id 5.
     */
    protected void onMembersReceived(SocketEvent socketEvent) {

    }

    /**
     * Called by showBarrageMessage after parsing, whether or not the overlay exists.
     */
    protected void onBarrageMessage(MsgBean msgBean) {

    }

    /**
     * Event id 2 counterpart of handleE3.
     */
    public void handleE3Top(SocketEvent socketEvent) {
    }

    public void handleA13(SocketEvent socketEvent) {
    }

    public void handleA14(SocketEvent socketEvent) {
    }

    public void handleY12(SocketEvent socketEvent) {
    }

    /**
     * Event id 2 counterpart of handleE0.
     */
    public void handleE0Top(SocketEvent socketEvent) {
    }

    public void handleL18(SocketEvent socketEvent) {
    }

    public void handleA8(SocketEvent socketEvent) {
    }

    public void handleA37(SocketEvent socketEvent) {
    }

    public void handleA6(SocketEvent socketEvent) {
    }

    public void handleL5(SocketEvent socketEvent) {

    }

    public void handleL3(SocketEvent socketEvent) {
    }

    public void handleL7(SocketEvent socketEvent) {
    }

    public void handleA32(SocketEvent socketEvent) {
    }

    public void handleL6(SocketEvent socketEvent) {
    }

    public void handleL16(SocketEvent socketEvent) {
    }

    public void handleL8(SocketEvent socketEvent) {
    }

    public void handleL11(SocketEvent socketEvent) {
    }

    public void handleL17(SocketEvent socketEvent) {
    }

    public void handleL22(SocketEvent socketEvent) {
    }

    public void handleL19(SocketEvent socketEvent) {
    }

    public void handleL20(SocketEvent socketEvent) {
    }

    public void handleL9(SocketEvent socketEvent) {
    }

    public void handleL10(SocketEvent socketEvent) {
    }

    public void handleA42(SocketEvent socketEvent) {
    }

    public void handleE4(SocketEvent socketEvent) {
    }

    public void handleW22(SocketEvent socketEvent) {
    }

    /**
     * Event id 2 counterpart of handleE2.
     */
    public void handleE2Top(SocketEvent socketEvent) {
    }

    public void handleN22(SocketEvent socketEvent) {
    }

    public void handleN17(SocketEvent socketEvent) {
    }

    public void handleR4(SocketEvent socketEvent) {

    }

    public void handleR5(SocketEvent socketEvent) {
    }

    public void handleM81(SocketEvent socketEvent) {
    }

    public void handleM77(SocketEvent socketEvent) {
    }

    public void handleM72(SocketEvent socketEvent) {
    }

    /**
     * Parses msg into RechargeAwardData. ObjectUtils.isEmpty is true for a null result, which Gson
     * returns for null or empty input, and in that case no dialog is shown. Malformed JSON makes
     * fromJson throw, and nothing in this method catches it.
     */
    private void handleRechargeAward(SocketEvent socketEvent) {
        String msg = socketEvent.getMsg();
        RechargeAwardData rechargeAwardData = new Gson().fromJson(msg, RechargeAwardData.class);
        if (ObjectUtils.isEmpty(rechargeAwardData)) {
            return;
        }

        showAwardDialog(buildAwardItems(rechargeAwardData), socketEvent.getCmId());
    }

    /**
     * Uses the top activity as the dialog context but this activity's window manager for the
     * width, so the dialog is stretched to the full display width. Any exception while building
     * it, such as a missing view id, is swallowed and no dialog appears.
     */
    private void showAwardDialog(final List<PrizeItem> prizeList, String cmId) {
        try {
            final Dialog dialog = new Dialog(ActivityUtils.getTopActivity(), R.style.Theme_dialog);
            dialog.setContentView(R.layout.dialog_lottery_result);
            Display display = getWindowManager().getDefaultDisplay();

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);

            RecyclerView recyclerView = dialog.findViewById(R.id.recycle_view);
            LinearLayout llView = dialog.findViewById(R.id.ll_view);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);

            recyclerView.setHasFixedSize(true);
            // Three columns with vertical scrolling turned off, so the whole prize list is laid
            // out inside the dialog without scrolling.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(gridLayoutManager);

            // Only BX06 gets the 6-yuan title. BX98 falls to the else branch and gets the 98-yuan
            // one.
            if (cmId.equals("BX06")) {
                tvTitle.setText("您的首冲礼包6元礼盒礼品已到帐。\n包含以下物品：");
            } else {
                tvTitle.setText("您的首冲礼包98元礼盒礼品已到帐。\n包含以下物品：");
            }
            TaskGiftAdapter adapter = new TaskGiftAdapter(prizeList);

            recyclerView.setAdapter(adapter);

            // Tapping the root layout closes the dialog, as do a tap outside it and the back key.
            llView.setOnClickListener(view -> dismissDialog3(dialog, view));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * The view parameter only exists to match the click listener's signature.
     */
    private static void dismissDialog3(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Collects prizes in a fixed order: coins, gifts, mall goods, avatar frames, memberships, then
     * login ids, as types 0 to 5. Gifts, goods and frames are resolved by matching ids against the
     * local GreenDAO tables. An id with no local row is skipped, and an id that matches several
     * rows yields several items.
     */
    private List<PrizeItem> buildAwardItems(RechargeAwardData rechargeAwardData) {
        List<PrizeItem> prizeItems = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(rechargeAwardData.getJb_money())) {
            // A coin amount of "0" is left out. For example, jb_money "200" yields one type 0 item
            // named "200" with the coin icon.
            if (!rechargeAwardData.getJb_money().equals("0")) {
                PrizeItem prizeItem = new PrizeItem();
                prizeItem.setType(0);
                prizeItem.setIconRes(R.drawable.ic_gift_coin);
                prizeItem.setName(rechargeAwardData.getJb_money());
                prizeItems.add(prizeItem);
            }
        }

        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGift_all())) {
            // Compares every value of every gift group with every award entry, both ids as
            // strings. The count shown is the award's gift_number, so three of gift 12 gives a
            // type 1 item with number "3".
            List<Gift> giftTypes = daoSession.getGiftDao().loadAll();
            for (Gift bagGiftBean : giftTypes) {
                List<Gift.GiftValueBean> giftValues = bagGiftBean.getGift_value();
                for (Gift.GiftValueBean giftValue : giftValues) {
                    for (int i1 = 0; i1 < rechargeAwardData.getGift_all().size(); i1++) {
                        if (String.valueOf(rechargeAwardData.getGift_all()
                                .get(i1).getGift_id()).equals(giftValue.getId() + "")) {
                            PrizeItem prizeItem = new PrizeItem();
                            prizeItem.setType(1);
                            prizeItem.setNumber(rechargeAwardData.getGift_all()
                                    .get(i1).getGift_number() + "");
                            prizeItem.setName(giftValue.getGift_name());
                            prizeItem.setPic(giftValue.getGfit_pic());
                            prizeItems.add(prizeItem);
                        }
                    }
                }
            }
        }

        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGoos_tx_room())) {
            // Matches goods_id as a string against the stored id. The number shown is goods_day,
            // so 7 days becomes "7".
            List<ShopUserResponse> shopUserResponses = daoSession.getShopUserResponseDao().loadAll();
            for (ShopUserResponse shopUserResponse : shopUserResponses) {
                for (int i1 = 0; i1 < rechargeAwardData.getGoos_tx_room().size(); i1++) {
                    if (String.valueOf(rechargeAwardData.getGoos_tx_room()
                            .get(i1).getGoods_id()).equals(shopUserResponse.getId())) {
                        PrizeItem prizeItem = new PrizeItem();
                        prizeItem.setType(2);
                        prizeItem.setNumber(rechargeAwardData.getGoos_tx_room().get(i1).getGoods_day() + "");
                        prizeItem.setName(shopUserResponse.getGroup_name());
                        prizeItem.setPic(shopUserResponse.getGroup_values());
                        prizeItems.add(prizeItem);
                    }
                }
            }
        }

        // Same matching as above, against the avatar frame table. The inner braces only add a
        // scope.
        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGoos_pic_xg())) {
            {
                List<ShopUserFrameResponse> shopUserFrameResponses = daoSession.getShopUserFrameResponseDao().loadAll();
                for (ShopUserFrameResponse shopUserFrameResponse : shopUserFrameResponses) {
                    for (int i1 = 0; i1 < rechargeAwardData.getGoos_pic_xg().size(); i1++) {
                        if (String.valueOf(rechargeAwardData.getGoos_pic_xg().get(i1).getGoods_id()).equals(shopUserFrameResponse.getId())) {
                            PrizeItem prizeItem = new PrizeItem();
                            prizeItem.setType(3);
                            prizeItem.setNumber(rechargeAwardData.getGoos_pic_xg().get(i1).getGoods_day());
                            prizeItem.setName(shopUserFrameResponse.getGroup_name());
                            prizeItem.setPic(shopUserFrameResponse.getGroup_values());
                            prizeItems.add(prizeItem);
                        }
                    }
                }
            }
        }

        // Only goods ids 108, 109 and 110 are shown, each with its own name and icon. Any other
        // membership id is dropped.
        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGoos_vip_id())) {
            for (int i = 0; i < rechargeAwardData.getGoos_vip_id().size(); i++) {
                if (rechargeAwardData.getGoos_vip_id().get(i).getGoods_id().equals("108")) {
                    PrizeItem prizeItem = new PrizeItem();
                    prizeItem.setType(4);
                    prizeItem.setNumber(rechargeAwardData.getGoos_vip_id().get(i).getGoods_day());
                    prizeItem.setName("铂金会员");
                    prizeItem.setIconRes(R.drawable.ic_bojin);
                    prizeItems.add(prizeItem);
                } else if (rechargeAwardData.getGoos_vip_id().get(i).getGoods_id().equals("109")) {
                    PrizeItem prizeItem = new PrizeItem();
                    prizeItem.setType(4);
                    prizeItem.setNumber(rechargeAwardData.getGoos_vip_id().get(i).getGoods_day());
                    prizeItem.setName("钻石会员");
                    prizeItem.setIconRes(R.drawable.ic_zuanshi);
                    prizeItems.add(prizeItem);
                } else if (rechargeAwardData.getGoos_vip_id().get(i).getGoods_id().equals("110")) {
                    PrizeItem prizeItem = new PrizeItem();
                    prizeItem.setType(4);
                    prizeItem.setNumber(rechargeAwardData.getGoos_vip_id().get(i).getGoods_day());
                    prizeItem.setName("王者会员");
                    prizeItem.setIconRes(R.drawable.ic_wangzhe);
                    prizeItems.add(prizeItem);
                }
            }
        }

        // Every entry is kept without a table lookup, and the goods id itself is used as the item
        // name.
        if (ObjectUtils.isNotEmpty(rechargeAwardData.getGoos_login_id())) {
            for (int i = 0; i < rechargeAwardData.getGoos_login_id().size(); i++) {
                PrizeItem prizeItem = new PrizeItem();
                prizeItem.setType(5);
                prizeItem.setIconRes(R.drawable.ic_liang_bg);
                prizeItem.setName(rechargeAwardData.getGoos_login_id().get(i).getGoods_id());
                prizeItem.setNumber(rechargeAwardData.getGoos_login_id().get(i).getGoods_day());
                prizeItems.add(prizeItem);
            }
        }
        return prizeItems;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Runs after super.onDestroy. It releases the view bindings, the presenter link, the update
     * and call reminder dialogs, the overlay and the media player, then the network, stack and
     * EventBus registrations. Because EventBus is unregistered only here, socket events keep
     * reaching this screen while it is paused or stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.detachView();
        }

        if (versionDialog != null) {
            versionDialog.dismiss();
            versionDialog = null;
        }

        if (barrageView != null) {
            barrageView.hideAllDanmakuView();
            barrageView = null;
        }

        // The field is static, so destroying any screen clears it for every instance.
        if (sCachedDialog != null) {
            sCachedDialog = null;
        }

        // A reminder is dismissed and cleared only while it is showing; a hidden one keeps its
        // reference.
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }


        DialogUtils.dismissDialog();

        NetworkUtils.unregister(this);

        // Removed from the stack so that a later clearAll does not touch a destroyed screen.
        ActivityStack.getInstance().remove(this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Called last so a spinner started by this screen does not outlive it.
        dismissLoading();

    }

    /**
     * 查询当前用户
     */
    public UserData getCurrentUser() {
        // Takes the first row of the user table as the current user. A null or empty list returns
        // null, so callers must handle null.
        List<UserData> userDatas = daoSession.getUserDataDao().loadAll();
        if (userDatas != null && userDatas.size() > 0) {
            return userDatas.get(0);
        } else {
            return null;
        }
    }

    /**
     * The shorter overloads below pass a null bundle and flags 0 to this method.
     */
    public void openActivity(Class<?> cla, Bundle bundle, int flags) {

        ActivityLauncher.startActivity(this, cla, bundle, flags);
    }

    public void openActivity(Class<?> cla, Bundle bundle) {

        openActivity(cla, bundle, 0);
    }

    public void openActivity(Class<?> cla) {

        openActivity(cla, null);
    }


    /**
     * 显示版本
     */
    public void showVersionDialog(final VersionEntity versionEntity) {
        // Each call builds a new dialog and overwrites versionDialog, so onDestroy dismisses only
        // the latest one.
        versionDialog = new LayoutDialog(this, R.style.BaseDialog, R.layout.version_dialog_layout);
        RotateTextView tvVersionCode = versionDialog.findViewById(R.id.tv_versionCode);
        Button tvUpdate = versionDialog.findViewById(R.id.tv_update);
        final ContentLoadingProgressBar progressBar = versionDialog.findViewById(R.id.pb);

        ImageView ivCancel = versionDialog.findViewById(R.id.tv_cancel);

        tvVersionCode.setText(versionEntity.getVersion());

        // The cancel icon finishes this whole activity, not just the dialog.
        ivCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseActivity.this.finish();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Downloads into AllenVersionPath under the external storage root. Progress values
                // drive the bar. When the download completes, the file is installed only if
                // isSignedLikeThisApp accepts it; otherwise it is deleted and a toast is shown.
                AppDownloader.download(BaseActivity.this, versionEntity.getUrl(), Environment.getExternalStorageDirectory() + "/AllenVersionPath", BaseActivity.class, new DownloadListener() {
                    @Override
                    public void onDownloadStart() {
                    }

                    @Override
                    public void onDownloadProgress(int currentProgress) {
                        progressBar.setProgress(currentProgress);
                    }

                    @Override
                    public void onDownloadComplete(File completeFile) {
                        if (!isSignedLikeThisApp(completeFile)) {
                            if (completeFile != null) {
                                completeFile.delete();
                            }
                            showToast("安装包校验失败");
                            return;
                        }
                        AppDownloader.install(BaseActivity.this, completeFile);
                    }
                });
            }
        });

        // Not shown when the activity is finishing, and not shown twice when it is already
        // visible.
        if (!BaseActivity.this.isFinishing()) {
            if (versionDialog != null && !versionDialog.isShowing()) {
                versionDialog.show();
            }
        }
    }


    /**
     * Accepts the file only if it parses as a package with this app's package name and its
     * signature array equals the installed one element by element. A null or non-file path, an
     * archive that cannot be parsed, empty signatures or any exception all return false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 切换fragment
     */
    public void switchFragment(BaseFragment baseFragment, int clearNum, boolean submit) {
        // The transaction comes from the manager cached in onCreate, which is the same support
        // manager used for the tag lookup.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The fragment is added only when it is not yet attached, no fragment holds the tag "TAG"
        // + clearNum, and submit is true; otherwise it is shown. For example, clearNum 2 tags it
        // TAG2, and a second call for the same fragment shows it instead of adding it again. The
        // previous current fragment is hidden, not removed, so its state survives.
        if (!baseFragment.isAdded() && getSupportFragmentManager().findFragmentByTag("TAG" + clearNum) == null && submit) {
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment).add(R.id.fl_content, baseFragment, "TAG" + clearNum);
            } else {
                fragmentTransaction.add(R.id.fl_content, baseFragment, "TAG" + clearNum);
            }
        } else {
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment).show(baseFragment);
            } else {
                fragmentTransaction.show(baseFragment);
            }
        }

        // Updated even when the commit below is skipped on a finishing screen.
        currentFragment = baseFragment;
        if (!isFinishing()) {
            // commitAllowingStateLoss lets a switch after onSaveInstanceState go through, and
            // executePendingTransactions applies it at once, so isAdded and the tag lookup are up
            // to date on the next call.
            fragmentTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * On network loss both socket clients are dropped through their underlying objects. No
     * reconnect starts here, and onNetworkConnected only logs.
     */
    @Override
    public void onDisconnected() {
        Log.e("zs","断网了");

        //断开socket连接
        SocketManager.getInstance().getClient().disconnect();
        ChatSocketManager.getInstance().getSocket().disconnect();
    }

    @Override
    public void onNetworkConnected(NetworkUtils.NetworkType networkType) {
        Logger.error("zs", "来网了");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with onPause.
        MobclickAgent.onResume(this);
        // Each time a screen comes to the front, it asks DialogQueue for its next pending dialog.
        DialogQueue.showNextDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Ties the disposable to this activity's lifecycle through RxLifecycleManager.
     * removeDisposable takes it back out.
     */
    public final void bindDisposable(Disposable disposable) {
        RxLifecycleManager.forLifecycle(getLifecycle()).addDisposable(disposable);
    }

    public final void removeDisposable(Disposable disposable) {
        RxLifecycleManager.forLifecycle(getLifecycle()).removeDisposable(disposable);
    }

    /**
     * Waits three seconds on a Handler bound to the main looper, since this subscriber runs on the
     * main thread. The message is checked only when the delay ends. The try covers only the
     * scheduling, so exceptions thrown inside run are not caught by it.
     */
    public void handleM38(SocketEvent socketEvent) {
        try{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ObjectUtils.isEmpty(socketEvent.getMsg())) {
                        return;
                    }
                    // A message exactly three characters long, such as "abc", shows no dialog.
                    if (com.blankj.utilcode.util.StringUtils.length(socketEvent.getMsg()) == 3) {
                        return;
                    }
                    final com.orhanobut.dialogplus.DialogPlus pushDialog = ImageLoadHelper.buildDimmedImageRequest(ActivityUtils.getTopActivity(),
                            R.layout.dialog_push_hudong, Gravity.CENTER, false, new com.orhanobut.dialogplus.OnClickListener() {
                                @Override
                                public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
                                    switch (view.getId()) {
                                        case R.id.tv_sure:
                                            // Confirm sends sendEvent38 with 1 and cancel with 0.
                                            // Any click closes the dialog.
                                            SocketCommands.sendEvent38(1);
                                            break;
                                        case R.id.tv_cancel:
                                            SocketCommands.sendEvent38(0);
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            }
                    );

                    TextView textView = pushDialog.getHolderView().findViewById(R.id.tv_content);
                    textView.setText(socketEvent.getMsg());
                    pushDialog.show();
                }
            },3000);
        }catch (Exception e){

        }

    }


    /**
     * Shows a live invitation built from PushData over the top activity. Confirm sets
     * AppConfig.currentPage to 2 and sends event 105 with the pusher's user id. Parse and view
     * failures are swallowed.
     */
    public void handleLivePush(SocketEvent socketEvent) {
        try {
            if (ObjectUtils.isEmpty(socketEvent.getMsg())) {
                return;
            }
            PushData pushData = new Gson().fromJson(socketEvent.getMsg(),PushData.class);
            final com.orhanobut.dialogplus.DialogPlus pushDialog = ImageLoadHelper.buildDimmedImageRequest(ActivityUtils.getTopActivity(),
                    R.layout.dialog_live_push_new, Gravity.CENTER, false, new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.tv_sure:
                                    AppConfig.currentPage = 2;
                                    SocketCommands.sendEvent105(pushData.getUserid());
                                    break;

                            }
                            dialog.dismiss();
                        }
                    }
            );
            View contentView = pushDialog.getHolderView();
            ImageView ivBg = contentView.findViewById(R.id.iv_bg);
            ImageView headImage = contentView.findViewById(R.id.iv_head);
            TextView tvNick = contentView.findViewById(R.id.tv_nick);
            TextView tvUserId = contentView.findViewById(R.id.tv_userid);
            ImageView ivLiangHao = contentView.findViewById(R.id.iv_lianghao);
            TextView tvContent = contentView.findViewById(R.id.tv_content);
            ImageLoader.load(this, pushData.getUser_detail(), ivBg);
            ImageLoader.loadCircle(this, pushData.getUserpic(), headImage);
            tvNick.setText(pushData.getUsernmae());
            tvContent.setText(pushData.getMessage_body());
            // A login id that is empty or "0" falls back to the user id and hides ivLiangHao.
            // Otherwise the login id is shown and ivLiangHao is made visible.
            if (ObjectUtils.isEmpty(pushData.getUserloginid()) || ObjectUtils.equals(pushData.getUserloginid(), "0")) {
                tvUserId.setText("ID：" + pushData.getUserid() + "");
                ivLiangHao.setVisibility(View.GONE);
            } else {
                tvUserId.setText("ID：" + pushData.getUserloginid() + "");
                ivLiangHao.setVisibility(View.VISIBLE);
            }
            pushDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Static, so it reads only global state. sendSettingAction10 is sent for every push, before
     * any check. The call screen opens only when the message is non-empty, the current AV chat id
     * is 0, the push parses, AppConfig.paramsMap is empty and MainNewActivity is on the stack;
     * otherwise the push is dropped.
     */
    public static void handleCallPush(SocketEvent socketEvent){
        try {
            SocketCommands.sendSettingAction10();
            if (ObjectUtils.isEmpty(socketEvent.getMsg())) {
                return;
            }
            if(AVChatManager.getInstance().getCurrentChatId()!=0){
                return;
            }
            PushData pushData = new Gson().fromJson(socketEvent.getMsg(),PushData.class);
            if(ObjectUtils.isEmpty(pushData)){
                return;
            }
            if(ObjectUtils.isNotEmpty(AppConfig.paramsMap)){
                return;
            }

            if (ActivityUtils.isActivityExistsInStack(MainNewActivity.class)){
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", pushData);
                ActivityUtils.startActivity(bundle, ReceiveCallActivity.class);
            }
        } catch (Exception e) {

        }
    }

    //用余额不足时显示
    private void showInsufficientBalance(){
        // The dialog is hosted by the top activity, but confirm opens RechargeActivity through
        // this screen's openActivity. Cancel does nothing beyond closing the dialog.
        DialogUtils.createConfirmDialog(
                ActivityUtils.getTopActivity(),
                "余额不足",
                "当前余额不足，是否前往充值",
                "前往",
                "取消",
                true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        openActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }
        ).show();
    }

    /**
     * Maps the status code to an action. 203 offers a recharge, 204 shows the 3-minute reminder
     * and 208 the 1-minute reminder. 205, 200, 201, 209 and any other code do nothing. A null code
     * makes the string switch throw NullPointerException, which the catch prints.
     */
    public void handleCallReminder(SocketEvent socketEvent){
        if(socketEvent==null){
            return;
        }
        try {
            switch (socketEvent.getStatusCode()){
                case "203":
                    showInsufficientBalance();
                    break;
                case "204":
                    showCallReminder("通话提醒:余额还有3分钟，请立即充值");
                    break;
                case "208":
                    showCallReminder("通话提醒:余额还有1分钟，请立即充值");
                    break;
                case "205":
                case "200":
                case "201":
                case "209":
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The balance reminder that is currently shown. showCallReminder replaces it, and onDestroy
     * dismisses it if it is still showing.
     */
    com.orhanobut.dialogplus.DialogPlus callDialog;
    /**
     * A visible reminder is dismissed before the new one is built, so two reminders never stack.
     * "Give up" closes the dialog and opens recharge; "use" only closes it.
     */
    private void showCallReminder(String msg) {
        //防止重复创建
        if(callDialog!=null&&callDialog.isShowing()){
            callDialog.dismiss();
            callDialog = null;
        }
        callDialog = ImageLoadHelper.buildDimmedImageRequest(ActivityUtils.getTopActivity(),
                R.layout.dialog_3min_call, Gravity.CENTER, true, new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.tv_give_up:
                                dialog.dismiss();
                                openActivity(RechargeActivity.class);
                                break;
                            case R.id.tv_use:
                                dialog.dismiss();
                                break;
                        }
                    }
                }
        );
        TextView textTitle = callDialog.getHolderView().findViewById(R.id.tv_content);
        textTitle.setText(msg);
        callDialog.show();
    }

    /**
     * Every DialogShowTip post makes each registered screen ask DialogQueue for its next dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveShowDialog(DialogShowTip dialogShowTip) {
        DialogQueue.showNextDialog(this);
    }

    /**
     * The status code carries the medal group id. A non-numeric code throws NumberFormatException,
     * and more than one matching row makes unique throw; the catch swallows both. An id with no
     * row shows nothing.
     */
    public void handleM31(SocketEvent socketEvent) {
        try {
            int groupId = Integer.parseInt(socketEvent.getStatusCode());
            UserMedalBean userMedalBean = daoSession.getUserMedalBeanDao().queryBuilder().where(UserMedalBeanDao.Properties.id.eq(groupId)).build().unique();
            if (ObjectUtils.isNotEmpty(userMedalBean)) {
                showMedalDialog(userMedalBean);
            }
        } catch (Exception e) {

        }

    }

    /**
     * msg is a list of id:count pairs joined by commas, so "12:3,15:1" gives two pairs. Each pair
     * is looked up in the local gift table for its name, image and price, and each one also posts
     * a BagChange. A pair without a colon throws out of this method. The dialog is shown even if
     * no id matched, with an empty list.
     */
    public void handleBagChange(SocketEvent socketEvent) {
        //任务奖励数据通知
        String msg = socketEvent.getMsg();
        List<ActiDataBean> actiDataBeans = new ArrayList<>();
        if (!msg.contains(",")) {
            String[] split = msg.split(":");
            String gitfId = split[0];
            String gfitNumber = split[1];
            // Single-pair form: the whole message is one id:count entry, and the BagChange is sent
            // whether or not the id was found.
            List<Gift> giftTypes = daoSession.getGiftDao().loadAll();
            for (Gift bagGiftBean : giftTypes) {
                List<Gift.GiftValueBean> giftValues = bagGiftBean.getGift_value();
                for (Gift.GiftValueBean giftValue : giftValues) {
                    if (gitfId.equals(giftValue.getId() + "")) {
                        ActiDataBean actiDataBean = new ActiDataBean();
                        actiDataBean.setNumber(gfitNumber);
                        actiDataBean.setGfit_pic(giftValue.getGfit_pic());
                        actiDataBean.setName(giftValue.getGift_name());
                        actiDataBean.setMoneyall(giftValue.getGift_money());
                        actiDataBeans.add(actiDataBean);
                    }
                }
            }

            CommonUtils.updateBegResponse(new BagChange(1, gitfId, gfitNumber));
        } else {
            String[] bags = msg.split(",");
            for (int i = 0; i < bags.length; i++) {
                String[] split = bags[i].split(":");
                String gitfId = split[0];
                String gfitNumber = split[1];
                // The gift table is reloaded once for each pair.
                List<Gift> giftTypes = daoSession.getGiftDao().loadAll();
                for (Gift bagGiftBean : giftTypes) {
                    List<Gift.GiftValueBean> giftValues = bagGiftBean.getGift_value();
                    for (Gift.GiftValueBean giftValue : giftValues) {
                        if (gitfId.equals(giftValue.getId() + "")) {
                            ActiDataBean actiDataBean = new ActiDataBean();
                            actiDataBean.setNumber(gfitNumber);
                            actiDataBean.setGfit_pic(giftValue.getGfit_pic());
                            actiDataBean.setName(giftValue.getGift_name());
                            actiDataBean.setMoneyall(giftValue.getGift_money());
                            actiDataBeans.add(actiDataBean);
                        }
                    }

                }
                CommonUtils.updateBegResponse(new BagChange(1, gitfId, gfitNumber));
            }
        }

        showTaskRewardDialog(actiDataBeans);
    }

    /**
     * The number of columns follows the item count. 1 uses a list, 2 or 4 use two columns, 3, 5, 6
     * or 9 use three, and 7, 8, 10, 11 or 12 use four. Any other count, including 0 or more than
     * 12, leaves the layout manager null, so the list shows no items.
     */
    private void showTaskRewardDialog(List<ActiDataBean> actiDataBeans) {
        try {
            final Dialog dialog = new Dialog(ActivityUtils.getTopActivity(), R.style.Theme_dialog);
            dialog.setContentView(R.layout.dialog_lottery_result);
            Display display = getWindowManager().getDefaultDisplay();

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);

            RecyclerView recyclerView = dialog.findViewById(R.id.recycle_view);
            LinearLayout llView = dialog.findViewById(R.id.ll_view);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);

            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = null;
            if (actiDataBeans.size() == 1) {
                layoutManager = new LinearLayoutManager(ActivityUtils.getTopActivity());
            } else if (actiDataBeans.size() == 2 || actiDataBeans.size() == 4) {
                layoutManager = new GridLayoutManager(ActivityUtils.getTopActivity(), 2);
            } else if (actiDataBeans.size() == 3 || actiDataBeans.size() == 9 || actiDataBeans.size() == 6 || actiDataBeans.size() == 5) {
                layoutManager = new GridLayoutManager(ActivityUtils.getTopActivity(), 3);
            } else if (actiDataBeans.size() == 7 || actiDataBeans.size() == 11 || actiDataBeans.size() == 8 || actiDataBeans.size() == 12 || actiDataBeans.size() == 10) {
                layoutManager = new GridLayoutManager(ActivityUtils.getTopActivity(), 4);
            }

            recyclerView.setLayoutManager(layoutManager);
            tvTitle.setText("恭喜你获得任务奖励");
            ActiDataAdapter actiDataAdapter = new ActiDataAdapter(actiDataBeans);
            recyclerView.setAdapter(actiDataAdapter);

            // Tapping the root layout, tapping outside or pressing back closes the dialog.
            llView.setOnClickListener(view -> dismissDialog2(dialog, view));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {

        }

    }

    private static void dismissDialog2(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows the medal's name and its second image. Failures are swallowed.
     */
    private void showMedalDialog(UserMedalBean bean) {
        try {
            final Dialog dialog = new Dialog(ActivityUtils.getTopActivity(), R.style.Theme_dialog);
            dialog.setContentView(R.layout.dialog_xunzhang_result);
            Display display = getWindowManager().getDefaultDisplay();

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);

            LinearLayout llView = dialog.findViewById(R.id.ll_view);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            ImageView ivMedal = dialog.findViewById(R.id.iv_xunzhang);
            TextView tvMedalTitle = dialog.findViewById(R.id.tv_xunzhang_name);

            tvTitle.setText("恭喜你点亮勋章");
            tvMedalTitle.setText(bean.getGroup_name());
            ImageLoader.load(this, bean.getGroup_values_two(), ivMedal);

            llView.setOnClickListener(view -> dismissDialog(dialog, view));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            dialog.show();

        } catch (Exception e) {

        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * Row model for TaskGiftAdapter in the award dialog. Coins, memberships and login ids carry a
     * drawable in icon; gifts, goods and frames carry a pic from the local tables.
     */
    public static class PrizeItem {
        private int type;//物品类型：0 金币，1 礼物，2 商城物品，3 头像框，4 会员，5 靓号
        /**
         * Holds the count for gifts and the number of days for goods, frames, memberships and
         * login ids; it is unset for coins.
         */
        private String number;
        /**
         * Holds the coin amount for type 0, the id itself for type 5 and the display name for the
         * other types.
         */
        private String name;
        private String pic;
        /**
         * Drawable resource id, left at 0 for items that use pic.
         */
        private int icon;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIconRes() {
            return icon;
        }

        public void setIconRes(int icon) {
            this.icon = icon;
        }
    }

    /**
     * Reached for M39 under event id 2; empty by default.
     */
    public void handleM39(SocketEvent socketEvent) {
    }
}

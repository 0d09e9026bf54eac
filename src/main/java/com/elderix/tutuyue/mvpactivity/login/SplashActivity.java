/*
 * Drives app start-up: it asks for storage and audio permissions, then after a short delay either
 * opens the login screen or tries an automatic socket login with the saved phone and password.
 * Alongside, it fetches a config response over HTTP, stores its lists in DAO tables and its
 * settings in SPUtils and AppConfig, and keeps it in menuReserve, which is handed to whichever
 * screen comes next. Socket callbacks from BaseActivity move the flow on: connecting leads to
 * sending the login command, and a "200" reply leads to fetching user info, a youth-mode check,
 * then the main screen. loginPending and retryCount are shared by the login sender, its timeout
 * and the reply handler.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.config.AppConfig;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.YoungEvent;
import com.elderix.project.model.data.YouthModeData;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.module.mine.YoungModeActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.messages.NotificationSettings;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DeviceUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    /**
     * Passed to PermissionHelper in requestPermissions; the outcome does not change the flow,
     * since every listener callback proceeds to countDown.
     */
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Null until loadMenuReserve caches a response. onSocketLogin and handleL1 check it, and it is
     * put into the Bundle for the login, main and complete-material screens, so it can still be
     * null there when goToLogin runs before the response arrives.
     */
    private MenureserveResponse menuReserve;

    @Override
    protected BasePresenter2 createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void initListener() {
        Logger.e("initData");
        // Permissions and the first config load start together; the load uses type 0, so it only
        // caches and never continues the login by itself.
        requestPermissions();
        if (menuReserve == null)
            loadMenuReserve(0);

    }

    /**
     * type 0 only caches the response. type 1 also continues the flow: loginWithSavedAccount after
     * caching succeeds, or goToLogin when caching throws or the request fails. With type 0 a
     * failure shows a toast or is ignored.
     */
    private void loadMenuReserve(int type) {
        try {
            // 网络请求获取该参数
            Map<String, String> map = new HashMap<>();
            map.put("channel", "1127");
            // The sign is built from the map while it holds only the channel entry, before the
            // sign itself is added.
            map.put("sign", CommonUtils.buildSign2(map));

            HttpClient.getRepository("Api/Menureserve.aspx")
                    .params(map)
                    .call(new ResultCallback<MenureserveResponse>() {

                        @Override
                        public void onResult(MenureserveResponse response) {
                            if (response == null) return;
                            try {
                                // Each table is cleared and then refilled in one transaction, so
                                // rows from an earlier response do not linger.
                                DaoManager.getInstance().getDaoSession().getTypeBeanDao().deleteAll();
                                DaoManager.getInstance().getDaoSession().getTypeBeanDao().insertInTx(response.getType());
                                DaoManager.getInstance().getDaoSession().getAdBeanDao().deleteAll();
                                DaoManager.getInstance().getDaoSession().getAdBeanDao().insertInTx(response.getAd());
                                DaoManager.getInstance().getDaoSession().getTopBeanDao().deleteAll();
                                DaoManager.getInstance().getDaoSession().getTopBeanDao().insertInTx(response.getTop());
                                SPUtils.getInstance().put("chat_room_remote_ip", response.getChatip());
                                SPUtils.getInstance().put("chat_room_remote_port", response.getChatprot());
                                SPUtils.getInstance().put("chat_room_id", response.getChatid());
                                SPUtils.getInstance().put("VERSION_CODE", response.getVer_audi());
                                SPUtils.getInstance().put("mainIp", response.getMainstartip());
                                SPUtils.getInstance().put("mainPort", response.getMainprot());
                                AppConfig.setGiftVersion(response.getGift_number());
                                AppConfig.setBasekeyVersion(response.getVer_basekey());
                                AppConfig.setRoomBasekeyVersion(response.getVer_roombasekey());

                                CommonUtils.doNothing(MyApp.getAppContext(), response.getPicUrl());

                                // 存储房间广告数据
                                daoSession.getRoomAdDao().deleteAll();
                                daoSession.getRoomAdDao().insertInTx(response.getRoom_ad());
                                // 房间类型
                                daoSession.getRoomTypeDao().deleteAll();
                                daoSession.getRoomTypeDao().insertInTx(response.getRoom_type());

                                // Set only after all the caching above has succeeded; an exception
                                // earlier leaves menuReserve null, so later checks reload it or
                                // route to login.
                                menuReserve = response;

                                SPUtils.getInstance().put("user_protocol", response.getPrivacy_protocol());
                                SPUtils.getInstance().put("private_protocol", response.getUser_protocol());
                                SPUtils.getInstance().put("isIos", menuReserve.isIos());

                                // Only the type 1 load, started from onSocketLogin, goes on to
                                // send the login command.
                                if (type == 1) loginWithSavedAccount();
                            } catch (Exception e) {
                                if (type == 1) goToLogin();
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtils.showShort("code = " + code + ", msg = " + msg);
                            if (type == 1) goToLogin();
                        }

                    });
        } catch (Error e) {
            // Errors thrown while building or sending the request show a short toast; other
            // exceptions are dropped without feedback.
            ToastUtils.showShort("获取失败");
        } catch (Exception e) {

        }
    }

    // 请求动态权限
    private void requestPermissions() {
        // Granted, denied and permanently denied all call countDown, so refusing a permission
        // never stops start-up.
        PermissionHelper.requestPermissions(
                new PermissionHelper.PermissionListener() {
                    @Override
                    public void onGranted() {
                        countDown();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        countDown();
                    }

                    @Override
                    public void onNeverAskAgain(List<String> permanentlyDeniedPermissions) {
                        countDown();
                    }
                },
                new RxPermissions(this),
                PermissionHelper.createErrorHandler(this),
                permissions
        );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.e("onNewIntent");
        // A new launch intent reloads the config with type 0 and retries the login, without the
        // saved-account check that countDown makes.
        loadMenuReserve(0);
        setIntent(intent);
        tryLogin();
    }

    private void tryLogin() {
        // If the socket is already connected the command is sent now; otherwise connect and rely
        // on onSocketLogin, which logs connectSuccess, to continue.
        if (SocketManager.getInstance().isConnected()) loginWithSavedAccount();
        else SocketManager.getInstance().connect();
    }

    /**
     * True from sending the login command until handleL1 receives "200" or goToLogin runs; the
     * delayed timeout acts only while it is still true.
     */
    private boolean loginPending;
    /**
     * Counts timeouts across calls and is not reset here. First timeout: 0 becomes 1, which is
     * below 2, so it reconnects and onSocketLogin sends the login again; second timeout: 1 becomes
     * 2, so it goes to login.
     */
    private int retryCount = 0;
    private void loginWithSavedAccount() {
        String phone = SharedPrefsUtils.getString("user_phone", "");
        String psd = SharedPrefsUtils.getString("user_psd", "");
        String uuid = DeviceUtils.getUuid();
        // The login command is the string form of this object, built from the saved credentials
        // and the device UUID.
        LoginSendData data = new LoginSendData(phone, psd, uuid, "T1.0.0");

        // Set before the timer is scheduled and the command sent, so a reply that clears it is not
        // overwritten afterwards.
        loginPending = true;
        
        // 3.5秒内未收到登录响应则视为超时
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loginPending) {
                    retryCount++;
                    // 只重试1次
                    if (retryCount < 2) {
                        // Drop the current connection and reconnect 50 ms later; the new
                        // connection brings a fresh login attempt through onSocketLogin.
                        SocketManager.getInstance().disconnect();
                        // 延迟重新连接
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SocketManager.getInstance().connect();
                            }
                        }, 50);
                    } else {
                        // 重试后仍然超时，跳转登录页
                        SocketManager.getInstance().disconnect();
                        goToLogin();
                    }
                }
            }
        }, 3500);
        
        // A null result from sendCommand counts as a failed send. The pending timeout then does
        // nothing, because goToLogin clears loginPending.
        if (SocketManager.getInstance().sendCommand(data.toString()) == null) {
            SocketManager.getInstance().disconnect();
            goToLogin();
        }
    }


    /**
     * From Android O, a service started from the background must use startForegroundService, and
     * the service must then call startForeground.
     */
    private void startCheckVersionService() {
        Intent intent = new Intent(this, CheckVersionService.class);
        // 兼容高版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @SuppressLint("CheckResult")
    private void countDown() {
        // Waits 200 ms on the io scheduler and decides on the main thread. The subscription is not
        // kept, which is why CheckResult is suppressed, so it is not cancelled if the activity
        // finishes first.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (hasSavedAccount()) {
                            tryLogin();
                        } else {
                            goToLogin();
                        }
                    }
                });
    }

    /**
     * Both the phone and the password must be non-empty for an automatic login.
     */
    private boolean hasSavedAccount() {
        String phone = SharedPrefsUtils.getString("user_phone", "");
        String psd = SharedPrefsUtils.getString("user_psd", "");
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(psd);
    }

    @Override
    protected void initView() {
        // When the launcher starts this activity in a task that already has other activities, it
        // finishes at once so the existing task shows instead of restarting start-up; the early
        // return also skips setting the foreground flag.
        if (!isTaskRoot()) {
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) { // 结束当前Activity
                if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }

        // 设置应用前台状态
        NotificationSettings.setAppForeground(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onSocketLogin() {
        Logger.e("connectSuccess");
        super.onSocketLogin();
        // Without the config the next screens lack their data, so the chat socket is disconnected
        // and the config reloaded with type 1, which logs in once caching succeeds.
        if (menuReserve == null) {
            ChatSocketManager.getInstance().disconnect();
            loadMenuReserve(1);
        } else
            loginWithSavedAccount();
    }

    @Override
    protected void onSocketDisconnected() {
        Logger.e("connectDisconnect");
        super.onSocketDisconnected();
    }

    @Override
    protected void handleL1(SocketEvent event) {
        Logger.e("recLoginMsg");
        super.handleL1(event);
        // "200" is a successful login. "213" disconnects the socket and then falls through to
        // default, and any other code also goes to the login screen.
        switch (event.getStatusCode()) {
            case "200":
                loginPending = false;  // 收到登录成功响应，取消超时检测
                // Logged in but without config, the flow still returns to the login screen.
                if (menuReserve == null) {
                    SocketManager.getInstance().disconnect();
                    goToLogin();
                    return;
                }
                // typeInfo "0" opens CompleteMaterialActivity with the user id and the config and
                // stops here; other values go on to load user info.
                if (event.getTypeInfo().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId",event.getUseId());
                    bundle.putParcelable("data", menuReserve);
                    openActivity(CompleteMaterialActivity.class, bundle);
                    finish();
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("userid", event.getUseId());
                map.put("sign", CommonUtils.buildSign2(map));
                requestUserInfo(map, event.getUseId());
                break;
            case "213":
                SocketManager.getInstance().disconnect();
            default:
                goToLogin();
        }
    }

    /**
     * mode_int "1" saves the youth-mode password and opens YoungModeActivity without finishing
     * this screen; youngEvent with action 3 later leads to goToMain. Any other value, a null
     * result or a failure goes straight to main.
     */
    private void checkYoungMode(String userId) {
        Map<String, String> m = new HashMap<>();
        m.put("userid", userId);
        m.put("sign", CommonUtils.buildSign2(m));

        HttpClient.getRepository("Api/usermode.aspx")
                .params(m)
                .call(new ResultCallback<YouthModeData>() {

                    @Override
                    public void onResult(YouthModeData result) {
                        if (null != result && result.getMode_int().equals("1")) {
                            SharedPrefsUtils.put("young_pwd", result.getMode_passward());
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_closeed", true);
                            ActivityUtils.startActivity(bundle, YoungModeActivity.class);
                        } else {
                            goToMain();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        goToMain();
                    }

                });
    }

    /*进入主界面*/
    private void goToMain() {
        // The config goes to the main screen under "homeData", and sendEvent118 is sent over the
        // socket before it opens.
        Bundle bundle = new Bundle();
        bundle.putParcelable("homeData", menuReserve);
        SocketCommands.sendEvent118();
        ActivityUtils.startActivity(bundle, MainNewActivity.class);
        finish();
    }

    /*进入登陆界面*/
    private void goToLogin() {
        // Cleared first so that any pending login timeout does nothing once this screen has gone.
        loginPending = false;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", menuReserve);
        ActivityUtils.startActivity(bundle, LoginActivity2.class);

        finish();
    }

    /**
     * On success the user is stored, the user id is saved, the version-check service starts, and
     * the youth-mode check picks the next screen. On an error or failure, a user already cached in
     * UserManager still allows the main screen; without one the socket is disconnected and login
     * opens.
     */
    private void requestUserInfo(Map<String, String> map, final String userId) {
        NetworkClient.getApiService().fetchUserEditAll(map).compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        saveUser((UserData) data);
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        if (UserManager.getInstance().getUserData() == null) {
                            SocketManager.getInstance().disconnect();
                            goToLogin();
                        } else {
                            goToMain();
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    protected void saveUser(UserData userData) {
                        // Clearing the table first leaves the newly fetched user as its only row.
                        DaoManager.getInstance().getDaoSession().getUserDataDao().deleteAll();
                        DaoManager.getInstance().getDaoSession().getUserDataDao().insertOrReplace(userData);
                        SharedPrefsUtils.put("user_ID", userId);
                        startCheckVersionService();
                        checkYoungMode(userId);
                    }

                    @Override
                    protected void onFail(int code, String error) {
                        if (UserManager.getInstance().getUserData() == null) {
                            SocketManager.getInstance().disconnect();
                            goToLogin();
                        } else {
                            goToMain();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void youngEvent(YoungEvent event) {
        // Only action 3 opens the main screen; other YoungEvent actions are ignored here.
        if (event.getAction() == 3) {
            goToMain();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 设置应用后台状态
        NotificationSettings.setAppForeground(false);
    }
}

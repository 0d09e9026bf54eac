/*
 * Sets up process-wide state when the application starts. It records static context and instance
 * handles, then initialises storage, the one-key-login SDK, the NIM client, the HTTP
 * configuration, display metrics, the job queue and audio. The NIM notifications are set up in the
 * main process only. A lifecycle callback counts started activities. When the count drops to zero
 * and the user is outside the excluded screens and floating windows, it starts
 * ExitHomeWindowService if overlay permission is granted. Lazily built JobManager and
 * HttpProxyCacheServer instances are also held here.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.JobManager;
import com.blankj.utilcode.util.ObjectUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.elderix.libbase.config.ContextConfig;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.data.http.ProceedInterceptor;
import com.elderix.project.data.http.ServerCodeHandler;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.project.service.InitAppService;
import com.elderix.tutuyue.bean.DialogType;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.mvpactivity.messages.AVChatActivity;
import com.elderix.tutuyue.mvpactivity.messages.NimConfig;
import com.elderix.tutuyue.mvpactivity.messages.NotificationConfig;
import com.elderix.tutuyue.service.MyJobService;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.utils.floatpermisson.rom.ExitHomeWindowService;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatCallWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatExitWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.elderix.tutuyue.widget.AppContextHolder;
import com.danikula.videocache.HttpProxyCacheServer;

import java.util.LinkedList;
import java.util.Queue;

public class MyApp extends Application {
    /**
     * This is set at the start of onCreate. Callers such as NetworkClient get null if they run
     * before that.
     */
    private static Context mContext;


    public static Queue<DialogType> dialogQueue;


    public static MyApp instance;

    private JobManager jobManager;
    /**
     * Each start is +1 and each stop is -1. For example, A starts (1), B starts (2), A stops (1),
     * then Home stops B (0).
     */
    private int activityCount;

    private HttpProxyCacheServer proxyCacheServer;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static handles are assigned first, so the initialisation calls that follow can
        // already use getAppContext and getInstance.
        mContext = this;
        instance = this;
        dialogQueue = new LinkedList<>();
        DaoManager.init(this);
        init();
        SDKOptions options = NimConfig.buildOptions(this);
        // NIM gets the saved credentials, or null when either the user id or token is empty.
        NIMClient.init(this,buildLoginInfo(),options);
        ContextConfig.setContext(this)
                .initialize(this, "http://api.server.example:8001/", false, new ServerCodeHandler(), new ProceedInterceptor())
                .markConfigured();

        DisplayUtil.initialize(this);
        initJobQueue();
        AudioPlayer.getInstance().init(this);
        startService(new Intent(this, InitAppService.class));

        // NIMUtil.isMainProcess tells the main process from the app's other processes, and only
        // the main one turns on notifications and installs the click handling.
        if (NIMUtil.isMainProcess(this)){
            NIMClient.toggleNotification(true);//开启消息通知
            initNotificationConfig();//初始化消息提醒配置
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

                activityCount++;

                // Any activity coming to the foreground hides the exit floating window.
                FloatExitWindow.getInstance().dismiss();
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                activityCount--;
                // A count of zero means the last visible activity has just stopped, so the app has
                // gone to the background.
                if (activityCount == 0 && activity != null) {
                    try {
                        // Classes are matched by simple name. The exit window is skipped on these
                        // screens, or when the isSoundAudio setting is off.
                        if (activity.getClass().getSimpleName().equals("SplashActivity") ||
                                activity.getClass().getSimpleName().equals("LoginActivity2") ||
                                activity.getClass().getSimpleName().equals("RegisterActivity") ||
                                activity.getClass().getSimpleName().equals("CompleteMaterialActivity") ||
                                activity.getClass().getSimpleName().equals("LivePlayNewActivity") ||
                                activity.getClass().getSimpleName().equals("AVChatActivity") ||
                                activity.getClass().getSimpleName().equals("LotteryActivity") ||
                                !UserManager.getInstance().isSoundAudio()) {
                            return;
                        }
                        if (FloatRoomWindow.getInstance().isShowing()){
                            return;
                        }
                        if (FloatCallWindow.getInstance().isShowing()){
                            return;
                        }
                        // The window is also skipped if a live-play or call activity is still on
                        // the back stack, even though it is not visible.
                        if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)){
                            return;
                        }
                        if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(AVChatActivity.class)){
                            return;
                        }
                        if (FloatPermissionHelper.checkPermission(activity)) {
                            Intent intent = new Intent(activity, ExitHomeWindowService.class);
                            // From Android O, a background app has to start this as a foreground
                            // service.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in this check is printed and ignored, so an activity stop
                        // never crashes the app.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext, before onCreate, so classes in secondary dex
        // files can be loaded by the rest of startup.
        androidx.multidex.MultiDex.install(base);
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static MyApp getInstance() {
        return instance;
    }


    private void initJobQueue() {
        // The queue keeps between 1 and 3 consumer threads. loadFactor(3) is the number of pending
        // jobs each consumer takes on before another is added. Idle consumers are kept alive for
        // 120 seconds.
        com.birbit.android.jobqueue.config.Configuration.Builder b = new com.birbit.android.jobqueue.config.Configuration.Builder(this)
                .customLogger(new com.birbit.android.jobqueue.log.CustomLogger() {
                    @Override
                    public boolean isDebugEnabled() {
                        // Debug is reported as enabled, but every log method is empty, so the
                        // queue's logging produces no output.
                        return true;
                    }

                    @Override
                    public void d(String text, Object... args) {
                    }

                    @Override
                    public void e(String text, Object... args) {
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                    }

                    @Override
                    public void v(String text, Object... args) {
                    }
                })
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, jobs are scheduled through the framework JobScheduler via
            // MyJobService.
            b.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, MyJobService.class)
                    , true);
        }
        jobManager = new JobManager(b.build());
    }

    /**
     * This is synchronized, so concurrent first calls build only one JobManager.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            initJobQueue();
        }
        return jobManager;
    }


    private void initNotificationConfig() {
        // 加载状态栏配置
        NotificationConfig notificationConfig = new NotificationConfig(){
            @Override
            public void onNotificationClick(Context context) {
                // A notification click opens the main screen with its quit flag set to true.
                MainNewActivity.startWithQuitFlag(context,true);
            }
        };
        // 点击通知需要跳转到的界面
        notificationConfig.entranceActivity = SplashActivity.class;
        notificationConfig.iconRes = R.drawable.icon_logo;
        AppContextHolder.setNotificationConfig(notificationConfig);
    }

    public static HttpProxyCacheServer getProxyCacheServer(Context context) {
        // The context must belong to this app, because its application context is cast to MyApp.
        // The server is created on the first call and reused after that.
        MyApp application = (MyApp) context.getApplicationContext();
        if (application.proxyCacheServer == null) {
            application.proxyCacheServer = application.createProxyCacheServer();
            return application.proxyCacheServer;
        }
        return application.proxyCacheServer;
    }

    private HttpProxyCacheServer createProxyCacheServer() {
        HttpProxyCacheServer proxyCacheServer = new HttpProxyCacheServer(this);
        return proxyCacheServer;
    }

    private LoginInfo buildLoginInfo() {
        String socketID = UserManager.getInstance().getUserId();
        String socketToken = SharedPrefsUtils.getString("user_token", "");
        // LoginInfo is returned only when both id and token are non-empty. Otherwise null is
        // returned.
        if (!ObjectUtils.isEmpty(socketID) && !ObjectUtils.isEmpty(socketToken))
            return new LoginInfo(socketID, socketToken);
        return null;
    }


    private void init(){
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_APP_ID", new com.chuanglan.shanyan_sdk.listener.InitListener() {
            @Override
            public void getInitStatus(int i, String result) {
                // The SDK's init status code and message are only logged.
                Logger.e("code = " + i + ", result = " + result);
            }
        });
    }
}

/*
 * Confirms account removal, sends the logout command over the socket and reacts to the server's
 * answer, which arrives as EventBus events. DU2Event and DU1Event each map status strings to
 * messages. A 202 DU2Event sends a follow-up command. A 200 DU1Event tears down the connections
 * and stored data and restarts at the login screen.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.event.DU1Event;
import com.elderix.project.event.DU2Event;
import com.elderix.project.hichat.HiChatManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutActivity extends BaseActivity {

    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
        featureFlags.setEventBusEnabled(true);
    }

    @Override
    protected void initView() {
        setToolbarTitle("账号注销");
    }

    @OnClick(R.id.tv_logout)
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_logout) {
            DialogUtils.createConfirmDialog(this,
                    "温馨提示", "确定是否注销吗？", "确定", "取消", true,
                    new DialogUtils.DialogActionListener() {
                        @Override
                        public void onPositiveClick() {
                            // Only the confirm button sends the command; cancelling leaves the
                            // account untouched.
                            SocketCommands.logout();
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    }).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventThread(DU2Event event) {
        // Codes other than 201, 202 and 203 are ignored.
        if (event.getMsg().equals("203")) {
            ToastUtils.showShort("不能注销，需退出工会。");
        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getMsg().equals("202")) {
            SocketCommands.sendEvent1();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventThread(DU1Event event) {
        // Any code other than 200, 201 and 203 is ignored; 203 shows the same message as in the
        // DU2Event handler.
        if (event.getMsg().equals("200")) {
            // Account removed: drop all connections and local data, then return to login
            ChatSocketManager.getInstance().disconnect();
            HiChatManager.getInstance().disconnect();
            SocketManager.getInstance().disconnect();
            com.blankj.utilcode.util.SPUtils.getInstance().clear();
            SharedPrefsUtils.clear();
            FloatRoomWindow.getInstance().removeWindow(true);
            // Finishing every activity first and then starting LoginActivity2 leaves the login
            // screen as the only activity.
            ActivityUtils.finishAllActivities();
            ActivityUtils.startActivity(LoginActivity2.class);
        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("不能注销，需退出工会。");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logout;
    }
}

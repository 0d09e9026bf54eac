/*
 * A test screen for the socket channel: its buttons connect and disconnect through the
 * SocketManager singleton, send login, chat, revoke and exit commands as the string form of
 * request beans, and open ChatRoomTestActivity. Replies come back through the handleL1, handleC1,
 * handleC2, handleQ1 and handleY10 overrides and the connection callbacks, which turn status codes
 * into toasts and update the tvState label. The only state shared between clicks is uuid: the
 * chat-message send sets it and the revoke command reads it, so a revoke targets the last message
 * sent from this screen.
 */
package com.elderix.tutuyue.mvpactivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.bean.ExitAppSendData;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.MsgSendData;
import com.elderix.tutuyue.bean.RevokeSendData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketManager;
import com.vilyever.socketclient.helper.SocketPacket;

/**
 * 测试socket使用
 */
@LayoutId(layoutId = R.layout.socket_test_activity)
public class SocketTestActivity extends BaseActivity  {
    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * Id of the last chat message sent from this screen. It stays null until the send-message
     * button has run once, so a revoke pressed before any send passes that null on.
     */
    String uuid;


    @Override
    protected int getLayoutId()
    {
        // Reads the layout from the class's @LayoutId annotation. getAnnotation returns null when
        // the annotation is absent, so the class must keep it or this line throws.
        return getClass().getAnnotation(LayoutId.class).layoutId();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        // Returns null, so this screen supplies no presenter.
        return null;
    }

    @Override
    protected void initView()
    {

    }


    @OnClick({R.id.btn_connect, R.id.btn_close_connect, R.id.btn_login, R.id.btn_send_msg, R.id.btn_exit_app,R.id.btn_revoke_msg,R.id.btn_chat_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat_room:
                startActivity(new Intent(this,ChatRoomTestActivity.class));
                break;
            case R.id.btn_connect:
                SocketManager.getInstance().connect();
                break;
            case R.id.btn_close_connect:
                SocketManager.getInstance().disconnect();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_send_msg:
                {
                    MsgSendData msgSendData = new MsgSendData();
                    msgSendData.setCmdType("W1");
                    msgSendData.setContent("hello_word");
                    msgSendData.setSendUserId("10014");
                    msgSendData.setRecUserId("10015");
                    // The id is the current time run through CommonUtils.formatDateShort. It is
                    // kept in uuid so the revoke button can name this message.
                    uuid = CommonUtils.formatDateShort(System.currentTimeMillis());
                    msgSendData.setUid(uuid);
                    // A null packet from sendCommand is taken as a lost connection, and the user
                    // is told it is reconnecting. The same check follows every send in this class.
                    SocketPacket error = SocketManager.getInstance().sendCommand(msgSendData.toString());
                    if (error == null) {
                        showToast("socket已断开,正在重连中。。。");
                    }
                }
                break;
            case R.id.btn_revoke_msg:
                //撤回消息
                {
                    // Revokes the message whose id is in uuid, which is the last one sent here.
                    RevokeSendData revokeSendData = new RevokeSendData("10014","123",uuid);
                    SocketPacket error = SocketManager.getInstance().sendCommand(revokeSendData.toString());

                    if (error == null) {
                        showToast("socket已断开,正在重连中。。。");
                    }
                }

                break;
            case R.id.btn_exit_app:
                ExitAppSendData exitAppSendData = new ExitAppSendData("10014");
                SocketPacket error = SocketManager.getInstance().sendCommand(exitAppSendData.toString());

                if (error == null) {
                    showToast("socket已断开,正在重连中。。。");
                }


                break;
        }
    }


    private void login() {
        String serial = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Build.getSerial() needs READ_PHONE_STATE
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            {
                // Without READ_PHONE_STATE the login stops here silently: nothing is sent and no
                // toast is shown.
                return;
            }
            try
            {
                serial = Build.getSerial();
            }
            catch (SecurityException e)
            {
                // If reading the serial is still refused, the login goes ahead with Build.UNKNOWN
                // as the device serial.
                serial = Build.UNKNOWN;
            }
        }
        else
        {
            // Below Android O the serial comes from the Build.SERIAL field, which needs no runtime
            // permission check.
            serial = Build.SERIAL;
        }
        LoginSendData loginSendData = new LoginSendData("13800000000","PASSWORD",serial,"T1.0.0");
        SocketPacket error = SocketManager.getInstance().sendCommand(loginSendData.toString());

        if (error == null) {
            showToast("socket已断开,正在重连中。。。");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSocketLogin() {
        super.onSocketLogin();
        // Both connection callbacks call super first, so the base class handling still runs before
        // the label changes.
        tvState.setText("连接状态：成功");
    }

    @Override
    protected void onSocketDisconnected() {
        super.onSocketDisconnected();
        tvState.setText("连接状态：断开");
    }

    @Override
    protected void handleL1(SocketEvent event) {
        super.handleL1(event);
        // Each listed login status code maps to one toast; any other code shows nothing.
        switch (event.getStatusCode()) {
            case "200":
                showToast("登录成功");
                break;
            case "201":
                showToast("第一次失败");
                break;
            case "202":
                showToast("第二次失败");
                break;
            case "203":
                showToast("第三次失败");
                break;
            case "204":
                showToast("第四次失败");
                break;
            case "205":
                showToast("强制断开链结，密码尝试过多");
                break;
            case "206":
                showToast(" 强制断开，多人上线被T");
                break;
            case "207":
                showToast("没有验证登陆，发送其它信息强制下线");
                break;
            case "208":
                showToast("闲置时是过长，不登陆，强制退出");
                break;
        }
    }

    @Override
    protected void handleY10(SocketEvent event) {
        super.handleY10(event);
        Log.e("zs",event.getMsg());
        showToast("系统"+event.getMsg());

    }

    @Override
    protected void handleC1(SocketEvent event) {
        super.handleC1(event);
        Log.e("zs",event.getMsg());
        showToast("撤回消息ID"+event.getMsg());
    }

    @Override
    protected void handleC2(SocketEvent event) {
        super.handleC2(event);

        // The revoke reply codes are strings that share values with handleQ1 ("300", "302"), but
        // each handler gives them its own meaning.
        switch (event.getStatusCode()) {
            case "300":
                showToast("撤回消息成功");
                break;
            case "301":
                showToast("用户已不存在");
                break;
            case "302":
                showToast("失败消息ID没有上传");
                break;
        }
    }

    @Override
    protected void handleQ1(SocketEvent event) {
        super.handleQ1(event);
        // Only "300" and "302" are shown for the exit reply; any other code is ignored.
        switch (event.getStatusCode()) {
            case "300":
                showToast("退出程序指令返回成功");
                break;
            case "302":
                showToast("时间戳没有上传");
                break;
        }
    }

}

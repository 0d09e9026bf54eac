/*
 * Test screen for the chat room socket. Each button either connects or disconnects the shared
 * ChatSocketManager instance or sends it one command, and base class callbacks update a status
 * label or log replies. Each send treats a null result from sendCommand as a dropped socket and
 * shows a toast. Before logging in, the screen reads a device serial, which on Android 8.0 and
 * later needs READ_PHONE_STATE.
 */
package com.elderix.tutuyue.mvpactivity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.ChatRoomMsgSendData;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.GetChatListSendData;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;

/**
 * 聊天室socket连接 测试界面
 */
@LayoutId(layoutId = R.layout.chat_room_socket_test_activity)
public class ChatRoomTestActivity extends BaseActivity {

    @BindView(R.id.tv_state)
    TextView tvState;//socket连接状态
    @BindView(R.id.edit_content)
    EditText edit_content;

    /**
     * Holds the uid of the last chat message sent; it is replaced on each send.
     */
    String uuid = "";

    @Override
    protected int getLayoutId() {
        // Takes the layout from the class's @LayoutId annotation. Without the annotation,
        // getAnnotation returns null and this line throws.
        return getClass().getAnnotation(LayoutId.class).layoutId();
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initListener() {

    }
    @Override
    protected void initView() {
    }
    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * ChatRoomTestActivity_ViewBinding attaches this method to all six buttons, and the branch
     * taken depends on the clicked view's id.
     */
    @OnClick({R.id.btn_exit_app, R.id.btn_connect, R.id.btn_close_connect, R.id.btn_login, R.id.btn_send_msg,R.id.btn_revoke_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit_app://退出聊天室
                ExitChatRoomSendData exitChatRoomSendData = new ExitChatRoomSendData("10015");
                if (ChatSocketManager.getInstance().sendCommand(exitChatRoomSendData.toString()) == null) {
                    showToast("socket已断开,正在重连中。。。");
                }
                break;
            case R.id.btn_connect://建立连接
                ChatSocketManager.getInstance().connect();

                break;
            case R.id.btn_close_connect://手动断开连接
                ChatSocketManager.getInstance().disconnect();
                break;
            case R.id.btn_login://登录

                sendLogin();

                break;
            case R.id.btn_send_msg://发送消息

                // An empty field stops here with a toast, before any message object is built.
                if(TextUtils.isEmpty(edit_content.getText())){
                    showToast("发送内容为空");
                    return;
                }

                ChatRoomMsgSendData msgSendData = new ChatRoomMsgSendData();
                msgSendData.setCmdType("W1");
                msgSendData.setContent(edit_content.getText().toString().trim());
                msgSendData.setSendUserId("10015");
                msgSendData.setRecUserId("0");
                // The current time, formatted by CommonUtils.formatDateShort, becomes the message
                // uid and stays in uuid after the send.
                uuid = CommonUtils.formatDateShort(System.currentTimeMillis());
                msgSendData.setUid(uuid);
                if(ChatSocketManager.getInstance().sendCommand(msgSendData.toString())==null){
                    showToast("socket已断开,正在重连中。。。");
                }
                break;
            case R.id.btn_revoke_msg://获取聊天列表

                GetChatListSendData chatListSendData = new GetChatListSendData("10015","0");
                if (ChatSocketManager.getInstance().sendCommand(chatListSendData.toString()) == null) {
                    showToast("socket已断开,正在重连中。。。");
                }
                break;
        }
    }

    private void sendLogin() {

        // This is the default before Android 8.0, and also the value kept if getSerial below
        // throws.
        String sign = Build.SERIAL;
        // From Android 8.0 the serial needs READ_PHONE_STATE. Without that permission the method
        // returns early, so no login is sent and no toast is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int retVal = ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
            if (retVal != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                sign = Build.getSerial();
            } catch (SecurityException e) {
                // Android 10 and later refuse the serial to ordinary apps; Build.SERIAL stays.
            }
        }

        LoginSendData loginSendData = new LoginSendData("13800000000","YOUR_PASSWORD",sign,"T1.0.0");
        if(ChatSocketManager.getInstance().sendCommand(loginSendData.toString())==null){
            showToast("聊天室socket已断开,正在重连中。。。");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSocketReady() {
        super.onSocketReady();
        // Base handling runs first; then the label shows the connected state.
        tvState.setText("聊天室连接状态：成功");
    }

    @Override
    protected void onSocketError() {
        super.onSocketDisconnected();
        tvState.setText("聊天室连接状态：断开");
    }

    @Override
    protected void handleS7(SocketEvent socketEvent) {
        // After the base handling of the S7 event, this only logs and shows a toast; the event
        // body is not read.
        super.handleS7(socketEvent);
        Logger.e("聊天室：","收到退出聊天室");
        showToast("收到退出聊天室指令返回");
    }

    @Override
    protected void onMembersReceived(SocketEvent event) {
        super.onMembersReceived(event);
        // The members payload from event.getMsg() is only logged.
        Logger.e("聊天室：","成员信息："+event.getMsg());

    }
}

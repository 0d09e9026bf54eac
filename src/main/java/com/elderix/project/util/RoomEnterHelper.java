/*
 * Handles the server's reply to a room-entry request and moves the user into the room. A
 * dash-separated reply carries the room details. If a room is already held in AppConfig.paramsMap,
 * the user either returns to it or confirms leaving it first; otherwise the room opens directly or
 * after a password check. A plain reply is a status code shown as a toast.
 */
package com.elderix.project.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;

public class RoomEnterHelper {

    public static void handleEnterResult(String type, String responseValue) {
        // Field 0 is skipped and fields 1 to 6 are read, so a dashed reply with fewer than seven
        // fields throws an index exception.
        if (responseValue.contains("-")) {
            String[] params = responseValue.split("-");
            String roomId = params[1];
            String userId = params[2];
            String psd = params[3];
            String chatType = params[4];
            String callType = params[5];
            String callJson = params[6];

            // This check runs before the fast-click guard, so the hall message shows even on rapid
            // repeats.
            if (callType.equals("100")) {
                ToastUtils.showShort("请前往嗨聊大厅");
                return;
            }

            if (CommonUtils.isFastClick()) {
                return;
            }

            boolean isSameRoom = false;
            // A non-empty paramsMap means a room session already exists; its first non-null value
            // is compared with callJson to decide whether the target is that same room.
            if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
                if (callJson.equals(CommonUtils.firstNonNullValue(AppConfig.paramsMap))) {
                    isSameRoom = true;
                } else {
                    confirmExitPreviousRoom(psd, roomId, userId, callType);
                    return;
                }
            }

            if (!isSameRoom) {
                // A password of "0" means the room is open, so the call starts at once; any other
                // value is checked locally in the dialog.
                if (psd.equals("0")) {
                    Navigator.startLiveCall(ActivityUtils.getTopActivity(), roomId, userId, callType, psd, AppConfig.flagEnabled);
                } else {
                    showPasswordDialog(ActivityUtils.getTopActivity(), roomId, userId, psd, callType);
                }
            } else {
                // Returning to the current room removes the floating window and reopens the live
                // screen instead of starting a new call.
                FloatRoomWindow.getInstance().removeWindow(true);
                ActivityUtils.startActivity(LivePlayNewActivity.class);
            }
        } else {
            // Codes other than 201, 202 and 203 are ignored without feedback.
            if (responseValue.equals("201")) {
                if (type.equals("S20")) {
                    ToastUtils.showShort("此分类暂无直播间");
                } else {
                    ToastUtils.showShort("来晚了，TA不在房间了");
                }
            } else if (responseValue.equals("202")) {
                ToastUtils.showShort("格式错误");
            } else if (responseValue.equals("203")) {
                ToastUtils.showShort("分类错误");
            }
        }
    }

    private static void confirmExitPreviousRoom(String psd, String roomId, String userId, String callType) {
        DialogUtils.showConfirmDialog(ActivityUtils.getTopActivity(), "",
                "进入这个房间将退出之前的房间?", false, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // The exit command goes out before the socket is disconnected, since it
                        // travels over that connection; the old live screen and floating window
                        // close before the new room is entered.
                        ExitChatRoomSendData sendData = new ExitChatRoomSendData(
                                SharedPrefsUtils.getString("user_ID", ""));
                        ChatSocketManager.getInstance().sendCommand(sendData.toString());
                        if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                            ActivityUtils.finishActivity(LivePlayNewActivity.class);
                        }
                        FloatRoomWindow.getInstance().removeWindow(true);
                        ChatSocketManager.getInstance().disconnect();
                        enterRoomAfterExit(psd, roomId, userId, callType);
                    }

                    @Override
                    public void onNegativeClick() {
                        // User declined, no action needed
                    }
                }).show();
    }

    private static void enterRoomAfterExit(String psd, String roomId, String userId, String callType) {
        try {
            // Clearing paramsMap makes later entry attempts treat the user as outside any room;
            // any exception during entry is caught and dropped.
            AppConfig.paramsMap.clear();
            if (psd.equals("0")) {
                // The open-room path here uses startCall rather than startLiveCall, without the
                // flagEnabled argument.
                Navigator.startCall(ActivityUtils.getTopActivity(), roomId, userId, callType, psd);
            } else {
                showPasswordDialog(ActivityUtils.getTopActivity(), roomId, userId, psd, callType);
            }
        } catch (Exception e) {
            // Swallow exception
        }
    }

    private static void showPasswordDialog(Activity activity, String roomId, String userId,
                                           String psd, String callType) {
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_room_psd))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        View contentView = dialog.getHolderView();
        dialog.show();
        EditText editText = contentView.findViewById(R.id.edit_room_psd);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.showShort("请输入房间密码");
            } else {
                // The entered text must equal psd exactly; on a mismatch the dialog stays open for
                // another try.
                if (!psd.equals(editText.getText().toString())) {
                    ToastUtils.showShort("房间密码错误");
                } else {
                    // On success any existing live screen is finished before the new call starts,
                    // and the dialog closes last.
                    if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                        ActivityUtils.finishActivity(LivePlayNewActivity.class);
                    }
                    Navigator.startLiveCall(activity, roomId, userId, callType, psd, AppConfig.flagEnabled);
                    dialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismissDialog(dialog, view));
    }

    private static void dismissDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }
}

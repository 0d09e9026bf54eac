/*
 * Shows eight switches for the user's privacy settings and seeds them from a PrivacBean passed in
 * the intent extras under "privacBean". Each user-initiated toggle is sent over the socket as a
 * command, with a loading indicator shown until a SocketEvent reply arrives. The boolean fields
 * cache the last confirmed value of each switch and change only when a reply has status "200". Any
 * other non-empty status puts the switch back to the cached value, and "202" also offers the VIP
 * page. Replies are matched to switches by the event's command id.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.PrivacBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.CharmCloseCmd;
import com.elderix.tutuyue.bean.socket.GonggaoCloseCmd;
import com.elderix.tutuyue.bean.socket.LookCloseCmd;
import com.elderix.tutuyue.bean.socket.PrivacyTalkCmd;
import com.elderix.tutuyue.bean.socket.SendGiftCmd;
import com.elderix.tutuyue.bean.socket.TrasureCloseCmd;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivacyAndPrivilegesActivity extends BaseActivity {


    @BindView(R.id.switch1)
    Switch mSwitch1;
    @BindView(R.id.switch2)
    Switch mSwitch2;
    @BindView(R.id.switch3)
    Switch mSwitch3;
    @BindView(R.id.switch4)
    Switch mSwitch4;
    @BindView(R.id.switch5)
    Switch mSwitch5;
    @BindView(R.id.switch6)
    Switch mSwitch6;
    @BindView(R.id.switch7)
    Switch mSwitch7;
    @BindView(R.id.switch8)
    Switch mSwitch8;

    /**
     * Stays null when the intent carries no extras; the switches then keep their layout defaults
     * and every cached flag stays false.
     */
    PrivacBean privacyBean;
    /**
     * Each flag mirrors one switch in declaration order, charmBit for mSwitch1 through
     * communicateAnonymity for mSwitch8, and holds the value last confirmed by the server rather
     * than what the switch currently shows.
     */
    private boolean charmBit;
    private boolean treasureBit;
    private boolean noticeBit;
    private boolean browBit;
    private boolean anonymity;
    private boolean messageAnonymity;
    private boolean roomListBit;
    private boolean communicateAnonymity;

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is used; all traffic goes through SocketCommands and the EventBus handler
        // below.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {


        // White status bar with light mode on, so the status bar icons are drawn dark enough to
        // stay visible.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.white));
        BarUtils.setStatusBarLightMode(this, true);

    }

    @Override
    protected void initListener() {

        Intent mIntent = getIntent();
        if (mIntent != null) {
            Bundle bundle = mIntent.getExtras();
            if (bundle != null)
                privacyBean = (PrivacBean) bundle.getSerializable("privacBean");
            // The cached flag and the switch are set together from the same bean value, so both
            // start in agreement.
            if (privacyBean != null) {

                charmBit = privacyBean.isUser_charm_bit();
                mSwitch1.setChecked(charmBit);
                treasureBit = privacyBean.isUser_treasure_bit();
                mSwitch2.setChecked(treasureBit);

                noticeBit = privacyBean.isUser_notice_bit();
                mSwitch3.setChecked(noticeBit);

                browBit = privacyBean.isUser_brow_bit();
                anonymity = privacyBean.isUser_anonymity();
                messageAnonymity = privacyBean.isUser_message_anonymity();
                roomListBit = privacyBean.isUser_room_list_bit();
                communicateAnonymity = privacyBean.isUser_communicate_anonymity();
                mSwitch4.setChecked(browBit);
                mSwitch5.setChecked(anonymity);
                mSwitch6.setChecked(messageAnonymity);
                mSwitch7.setChecked(roomListBit);
                mSwitch8.setChecked(communicateAnonymity);

            }
        }
    }

    @Override
    protected void initData() {

        // setChecked called from code, in initListener or in the reply handler, also fires this
        // listener; isPressed is false then, so only a user's touch sends a command and shows
        // loading.
        mSwitch1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            showLoading();
            // The user id comes from shared preferences with "" as the default and is cast to
            // String.
            SocketCommands.sendCharmClose(new CharmCloseCmd((String) SharedPrefsUtils.get("user_ID", ""), b));
        });
        mSwitch2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            showLoading();
            SocketCommands.sendTreasureClose(new TrasureCloseCmd((String) SharedPrefsUtils.get("user_ID", ""), b));
        });
        mSwitch3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            showLoading();
            SocketCommands.sendAnnouncementClose(new GonggaoCloseCmd((String) SharedPrefsUtils.get("user_ID", ""), b));
        });
        mSwitch4.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            showLoading();
            SocketCommands.sendLookClose(new LookCloseCmd((String) SharedPrefsUtils.get("user_ID", ""), b));
        });
        mSwitch5.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            showLoading();
            // The reply to this switch is matched under command id "G10" in the handler.
            SocketCommands.sendGiftCmd(new SendGiftCmd((String) SharedPrefsUtils.get("user_ID", ""), b));
        });
        mSwitch6.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            showLoading();
            SocketCommands.sendPrivacyTalk(new PrivacyTalkCmd((String) SharedPrefsUtils.get("user_ID", ""), b));
        });
        mSwitch7.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            showLoading();
            // Switches 7 and 8 take the user id from UserManager instead of shared preferences;
            // their replies are matched as "G0" and "G12".
            SocketCommands.sendGuardFlag(UserManager.getInstance().getUserId(), b);
        });
        mSwitch8.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            showLoading();
            SocketCommands.sendGuardFlag12(UserManager.getInstance().getUserId(), b);
        });
    }

    // "200": the change was accepted; "202": not permitted, so the switch is restored
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceviceSwitch(SocketEvent event) {

        try {
            // Dismissed before any check, so every reply ends the loading state, even one that is
            // otherwise ignored.
            dismissLoading();
            // A reply with no status code leaves both the switch and the cached flag as they are.
            if (TextUtils.isEmpty(event.getStatusCode()))
                return;
            // Any status other than "200" restores the switch to the cached value.
            switch (event.getStatusCode()) {
                case "200":
                    // On success the cached flag is flipped rather than read from the switch.
                    // Example: charmBit is false, the user turns mSwitch1 on, and "200" with "G13"
                    // arrives, so charmBit becomes true and setChecked(true) changes nothing
                    // visible. Each accepted reply flips the flag once, so two of them for one
                    // switch return it to its starting value.
                    switch (event.getCmId()) {
                        case "G13":
                            charmBit = !charmBit;
                            mSwitch1.setChecked(charmBit);
                            break;
                        case "G7":
                            treasureBit = !treasureBit;
                            mSwitch2.setChecked(treasureBit);
                            break;
                        case "G8":
                            noticeBit = !noticeBit;
                            mSwitch3.setChecked(noticeBit);
                            break;
                        case "G9":
                            browBit = !browBit;
                            mSwitch4.setChecked(browBit);
                            break;
                        case "G10":
                            anonymity = !anonymity;
                            mSwitch5.setChecked(anonymity);
                            break;
                        case "G11":
                            messageAnonymity = !messageAnonymity;
                            mSwitch6.setChecked(messageAnonymity);
                            break;
                        case "G0":
                            roomListBit = !roomListBit;
                            mSwitch7.setChecked(roomListBit);
                            break;
                        case "G12":
                            communicateAnonymity = !communicateAnonymity;
                            mSwitch8.setChecked(communicateAnonymity);
                            break;
                    }
                    break;
                // Restores the switch from the unchanged cache. Example: treasureBit is false, the
                // user turns mSwitch2 on, and a "G7" reply arrives with "500", so mSwitch2 is set
                // back off.
                default:
                    switch (event.getCmId()) {
                        case "G13":
                            mSwitch1.setChecked(charmBit);
                            break;
                        case "G7":
                            mSwitch2.setChecked(treasureBit);
                            break;
                        case "G8":
                            mSwitch3.setChecked(noticeBit);
                            break;
                        case "G9":
                            mSwitch4.setChecked(browBit);
                            break;
                        case "G10":
                            mSwitch5.setChecked(anonymity);
                            break;
                        case "G11":
                            mSwitch6.setChecked(messageAnonymity);
                            break;
                        case "G0":
                            mSwitch7.setChecked(roomListBit);
                            break;
                        case "G12":
                            mSwitch8.setChecked(communicateAnonymity);
                            break;
                    }
                    // Only "202" offers the upgrade dialog; other failure codes just revert the
                    // switch.
                    if ("202".equals(event.getStatusCode()))
                        showPermissionDialog();
                    break;
            }
        }catch (Exception e){

        }
    }

    /**
     * Confirm dialog telling the user their permission is insufficient and asking whether to go
     * and enable it; confirming opens MyVipActivity.
     */
    private void showPermissionDialog() {
        DialogUtils.createConfirmDialog(this, "权限不足", "当前权限不足，是否前往开通", "确定", "取消", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                openActivity(MyVipActivity.class);
            }

            // Cancelling only closes the dialog, and the switch has already been reverted.
            @Override
            public void onNegativeClick() {

            }
        }).show();
    }
}

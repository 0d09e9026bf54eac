/*
 * Screen that turns diamonds into a withdrawal request. It shows the stored balance and the user's
 * service charge. It checks phone binding, identity verification and bank verification before
 * accepting an amount, then sends the request over the socket. The result comes back later as a
 * SocketEvent with id X17, and balance updates arrive as DemonEvent; both reach this screen
 * through EventBus, which initConfig switches on. The UserData row loaded in initView is what
 * every check in onClickViewed reads.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.DemonEvent;
import com.elderix.project.login.BindPhoneActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.edit_num)
    EditText mEtNum;

    @BindView(R.id.tv_diamond_count)
    TextView tvDiamondCount;

    @BindView(R.id.tv_service_change)
    TextView tvServiceChange;

    private UserData userData;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        setToolbarTitle("提现");
        // The balance text comes from the shared prefs key diamondTotal and shows 0 if nothing was
        // stored; later DemonEvent messages overwrite it.
        tvDiamondCount.setText("钻石余额：" + SharedPrefsUtils.getString("diamondTotal", "0"));

        userData = DaoManager.getInstance().getDaoSession().getUserDataDao().queryBuilder().unique();

        try {
            // The charge is a fraction turned into a whole percent and cut down by the int cast:
            // 0.5 gives 50% and 0.125 gives 12%. If reading it throws anything, the fixed text 6%
            // is shown instead.
            tvServiceChange.setText((int) (userData.getUser_service_charge() * 100.0) + "%");
        } catch (Exception e) {
            tvServiceChange.setText("6%");
        }
    }

    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        config.setEventBusEnabled(true);
    }


    @OnClick({R.id.tv_sure, R.id.tv_tips})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_tips:
                // The rules text comes from a string resource, and the button listener adds no
                // action of its own.
                DialogUtils.showAlertDialog(this, "提现规则", DisplayUtil.getString2(WithdrawActivity.this, R.string.withdraw_rule), "知道了", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            case R.id.tv_sure:
                // Checks run in a fixed order and stop at the first one not met: phone binding,
                // then identity verification, then bank verification. For each verification, audit
                // value 0 or 2 offers the matching screen, 1 only says review is pending, and any
                // other value moves on.
                if (ObjectUtils.isEmpty(userData.getUser_mobile_phone())) {
                    showTipDialog(4, "当前未绑定手机号码，是否前往绑定？");
                } else {
                    if (userData.getAudi_Authentication() == 0 || userData.getAudi_Authentication() == 2) {
                        showTipDialog(1, "当前未实名验证，是否前往？");
                    } else if (userData.getAudi_Authentication() == 1) {
                        showTipDialog(2, "实名认证正在审核中，请稍后再来哟！");
                    } else if (userData.getAudi_bank() == 0 || userData.getAudi_bank() == 2) {
                        showTipDialog(3, "当前未财务认证，是否前往？");
                    } else if (userData.getAudi_bank() == 1) {
                        showTipDialog(2, "财务认证正在审核中，请稍后再来哟！");
                    } else {

                        // The amount must be non-empty, a number, not zero and a multiple of 1000.
                        // For example, 2000 passes and 1500 is rejected.
                        if (TextUtils.isEmpty(getAmountText())) {
                            ToastUtils.showShort("提现不能为空！");
                            return;
                        }
                        long amount;
                        try {
                            amount = Long.parseLong(getAmountText());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("提现失败，请输入正确的数字");
                            return;
                        }
                        if (amount == 0) {
                            ToastUtils.showShort("提现金额必须大于0");
                            return;
                        }

                        if (amount % 1000 != 0) {
                            ToastUtils.showShort("提现必须是1000的整数倍");
                            return;
                        }
                        // The trimmed text is sent, not the parsed long, so an entry such as 02000
                        // reaches the server as typed. Nothing is shown here; the outcome appears
                        // when the X17 SocketEvent arrives.
                        SocketCommands.sendStatusReport(UserManager.getInstance().getUserId(), getAmountText());
                    }
                }
                break;
        }
    }

    /**
     * Trimmed so that surrounding spaces do not fail the empty or number checks.
     */
    public String getAmountText() {
        return mEtNum.getText().toString().trim();
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread; the event's message
     * replaces the balance text.
     */
    @Subscribe
    public void onEventMainThread(DemonEvent event) {
        tvDiamondCount.setText("钻石余额：" + event.getMsg());
    }

    /**
     * Only command X17 is handled. Statuses 301, 500 and 501 each show a toast, 500 also clears
     * the amount field, and any other code is ignored. A null command id or status code throws
     * inside the try and is dropped without a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceviceWithdraw(SocketEvent socketEvent) {
        try {
            if (socketEvent.getCmId().equals("X17")) {
                String statusCode = socketEvent.getStatusCode();
                switch (statusCode) {
                    // 提现失败，请输入正确的数字
                    case "301":
                        ToastUtils.showShort("提现失败，请输入正确的数字");
                        break;
                    // 提交成功，请耐心等待
                    case "500":
                        mEtNum.setText("");
                        mEtNum.setHint("请输入提现数量");
                        ToastUtils.showShort("提交成功，请耐心等待");
                        break;
                    // 账户余额不足提现要求
                    case "501":
                        ToastUtils.showShort("账户余额不足提现要求");
                        break;
                }
            }
        } catch (Exception e) {

        }
    }

    /*
    提示
     */
    private void showTipDialog(final int type, String content) {
        // Type picks what the confirm button opens: 1 goes to identity verification, 3 to bank
        // verification and 4 to phone binding. Type 2 only informs, so confirming does nothing.
        // Type is final because the anonymous listener captures it.
        DialogUtils.showConfirmDialog(this, "温馨提示", content, true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                if (type == 1) {
                    ActivityUtils.startActivity(ShimingrenzhengActivity.class);

                } else if (type == 3) {
                    ActivityUtils.startActivity(CaiwuRZActivity.class);
                } else if (type == 4) {
                    ActivityUtils.startActivity(BindPhoneActivity.class);
                }
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }
}

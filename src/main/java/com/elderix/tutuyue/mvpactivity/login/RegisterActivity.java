/*
 * Runs the phone registration screen. It validates the phone, SMS code, password, confirmation and
 * agreement checkbox, then asks the API to send an SMS code or to register. A successful
 * registration stores the phone, the hashed password and the returned user id in shared
 * preferences and closes the login screen. It then logs in over the socket, directly if the socket
 * is connected or through onSocketLogin otherwise. A socket reply with status "200" in handleL1
 * opens CompleteMaterialActivity with userId and the menu data that arrived in the starting
 * intent.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.RegisterResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DeviceUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * getLayoutId reads this value back by reflection, so the annotation is what chooses the layout.
 */
@LayoutId(layoutId = R.layout.activity_register)
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.et_sure_psd)
    EditText mEtSurePsd;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * Null until onRegisterResult runs; handleL1 forwards whatever value it holds at that time.
     */
    private String userId;
    /**
     * Starts true, so the agreement counts as accepted until the user taps the check icon;
     * registration is refused while it is false.
     */
    private boolean isChecked=true;
    /**
     * Taken from the "data" extra and possibly null; it supplies the protocol page links and is
     * passed on unchanged to the next screen.
     */
    private MenureserveResponse menuResponse;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent!=null){
            menuResponse = intent.getParcelableExtra("data");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        LayoutId layoutId = getClass().getAnnotation(LayoutId.class);
        return layoutId.layoutId();
    }

    /**
     * This screen has no presenter; its network calls are made directly in onClickViewed.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }
    /**
     * Single handler for all five ids; each case validates first and stops at the first failing
     * rule after showing that rule's toast.
     */
    @OnClick({R.id.iv_check,R.id.tv_html_private,R.id.tv_html_user, R.id.tv_get_code, R.id.tv_register})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            // The icon and the flag are switched together so the picture always matches what the
            // register check reads.
            case R.id.iv_check:
                if (isChecked){
                    ivCheck.setImageResource(R.drawable.blue_no_ok);
                    isChecked=false;
                }else {
                    isChecked=true;
                    ivCheck.setImageResource(R.drawable.blue_ok);
                }
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(getPhone())) {
                    showToast("手机号码不能为空！");
                    break;
                }
                if (!CommonUtils.isPhoneNumber(getPhone())) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                // The fast-click guard runs only after validation, so an invalid phone still gets
                // its toast on every tap.
                if (CommonUtils.isFastClick())return;
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("mobiles", getPhone());
                stringStringMap.put("typeid", "0");
                // The sign is computed before it is put into the map, so it covers only mobiles
                // and typeid.
                stringStringMap.put("sign", CommonUtils.buildSign2(stringStringMap));
                NetworkClient.getApiService()
                        .postWithId("http://sms.example:8001/Api/SMS/jumeng/cp_sendsms.aspx", stringStringMap)
                        .compose(RxTransformers.applySchedulers())
                        .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(Object result) {
                                // The countdown starts only when the send succeeds, so a failed
                                // request leaves the button usable. The TextView is passed through
                                // a WeakReference so the timer does not hold it.
                                CommonUtils.startCountDown(RegisterActivity.this, new WeakReference<TextView>(mTvGetCode), "发送验证码", 60, 1);
                            }

                            @Override
                            protected void onFail(int code, String msg) {
                                // Send failures are only logged; the user sees no message from
                                // this observer.
                                Logger.e("onFail", msg);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                Logger.e("onError", e.message);
                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
                break;
            case R.id.tv_html_user:
                // A missing menu response and an empty link are treated alike: toast and stop.
                if (menuResponse == null || TextUtils.isEmpty(menuResponse.getPrivacy_protocol())) {
                    showToast("获取失败");
                    return;
                }
                if (CommonUtils.isFastClick())return;
                Bundle bundle2 = new Bundle();
                bundle2.putString("web_url",menuResponse.getPrivacy_protocol());
                ActivityUtils.startActivity(bundle2, WebActivity2.class);
                break;
            case R.id.tv_html_private:
                if (menuResponse == null || TextUtils.isEmpty(menuResponse.getUser_protocol())) {
                    showToast("获取失败");
                    return;
                }
                if (CommonUtils.isFastClick())return;
                Bundle bundle = new Bundle();
                bundle.putString("web_url",menuResponse.getUser_protocol());
                ActivityUtils.startActivity(bundle, WebActivity2.class);
            break;
            // Checks run in order: empty fields, password mismatch, phone format, then agreement.
            // Nothing is sent unless all of them pass.
            case R.id.tv_register:
                if (TextUtils.isEmpty(getPhone())) {
                    showToast("手机号码不能为空！");
                    break;
                }
                if (TextUtils.isEmpty(getCode())) {
                    showToast("验证码不能为空！");
                    break;
                }
                if (TextUtils.isEmpty(getPsd())) {
                    showToast("密码不能为空！");
                    break;
                }
                if (TextUtils.isEmpty(getPsd())) {
                    showToast("密码不能为空！");
                    break;
                }
                if (!getPsd().equals(getSurePsd())) {
                    showToast("两次密码不一致，请重新输入！");
                    break;
                }
                if (!CommonUtils.isPhoneNumber(getPhone())) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                if (!isChecked){
                    ToastUtils.showShort("请先阅读并同意用户、隐私等协议");
                    break;
                }
                // The loading dialog opened here is closed in this observer's onFinish.
                showLoading();
                Map<String, String> stringStringMap2 = new HashMap<>();
                stringStringMap2.put("channelid", "1127");
                stringStringMap2.put("mobile", getPhone());
                stringStringMap2.put("verifycode", getCode());
                // Only the MD5 of the trimmed password is sent. The sign is added last, so it
                // covers the other five entries.
                stringStringMap2.put("password", CommonUtils.md5(getPsd()));
                stringStringMap2.put("devicetoken", DeviceUtils.getUuid());
                stringStringMap2.put("sign", CommonUtils.buildSign2(stringStringMap2));

                NetworkClient.getApiService().register(stringStringMap2)
                        .compose(RxTransformers.applySchedulers())
                        .subscribe(new BaseObserver<RegisterResponse>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(RegisterResponse result) {
                                onRegisterResult(result);
                            }

                            @Override
                            protected void onFinish() {
                                dismissLoading();
                            }

                            @Override
                            protected void onFail(int code, String msg) {

                            }

                            @Override
                            protected void onError(ApiException e) {

                            }
                        });
                break;
        }
    }

    /**
     * Each getter trims, so input made only of spaces counts as empty, and the stored hash is of
     * the trimmed password.
     */
    private String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getCode() {
        return mEtCode.getText().toString().trim();
    }

    private String getPsd() {
        return mEtPsd.getText().toString().trim();
    }

    private String getSurePsd() {
        return mEtSurePsd.getText().toString().trim();
    }

    /**
     * Saves the credentials before finishing LoginActivity2. loginSocket reads the phone and
     * password again from the still-filled inputs, so these fields must not be cleared before the
     * socket login.
     */
    protected void onRegisterResult(RegisterResponse result) {
        userId = result.getUserid();
        SharedPrefsUtils.put("user_phone", getPhone());
        SharedPrefsUtils.put("user_psd", CommonUtils.md5(getPsd()));
        SharedPrefsUtils.put("user_ID", userId);
        ActivityUtils.finishActivity(LoginActivity2.class);
        // With the socket down, a connection is started; onSocketLogin below also calls
        // loginSocket.
        if (SocketManager.getInstance().isConnected())
            loginSocket();
        else SocketManager.getInstance().connect();
    }

    /**
     * Checks the inputs again before sending a socket login built from the phone, the hashed
     * password and the device id.
     */
    private void loginSocket() {
        if (TextUtils.isEmpty(getPhone())) {
            showToast("手机号码不能为空！");
            return;
        }
        if (!CommonUtils.isPhoneNumber(getPhone())) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(getPsd())) {
            showToast("密码不能为空！");
            return;
        }
        LoginSendData registerSendData = new LoginSendData(getPhone(), CommonUtils.md5(getPsd()), DeviceUtils.getUuid(), "T1.0.0");
        // A null result from sendCommand is treated as a dropped socket, and the user is told it
        // is reconnecting.
        if (SocketManager.getInstance().sendCommand(registerSendData.toString()) == null) {
            showToast("socket已断开,正在重连中。。。");
        }
    }

    /**
     * The base handling runs first, then the registered account is logged in.
     */
    @Override
    protected void onSocketLogin() {
        super.onSocketLogin();
        loginSocket();
    }

    /**
     * Only status "200" is acted on here; any other code gets only the base class handling.
     */
    @Override
    protected void handleL1(SocketEvent socketEvent) {
        super.handleL1(socketEvent);
        switch (socketEvent.getStatusCode()) {
            case "200":
                Bundle bundle = new Bundle();
                bundle.putString("userId",userId);
                bundle.putParcelable("data",menuResponse);
                openActivity(CompleteMaterialActivity.class, bundle);
                // Finishing keeps the registration form off the back stack once registration is
                // complete.
                finish();
                break;
        }
    }
}

/*
 * Resets a password in two steps on one screen. The get-code button validates the phone number and
 * asks an SMS service to send a verification code. The submit button then validates phone, code
 * and new password and posts them to the find-password endpoint. Each request is a signed
 * parameter map sent through HttpClient, bound to the activity until destroy, with a
 * loading-dialog callback whose onErrorDetail reads the response code. A text watcher recolours
 * the get-code button as the phone number passes or fails the format check.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ForgetPsdActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    /**
     * Passes the feature flags through unchanged to the base class.
     */
    @Override
    protected void initConfig(FeatureFlags builder) {
        super.initConfig(builder);

    }

    @Override
    protected void initView() {
        setToolbarTitle("忘记密码");
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_forget_psd;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.iv_back})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:

                // Empty is checked first, so the user sees the empty-number message rather than
                // the format one.
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.showShort("手机号码不能为空！");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(getPhone())) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }


                // Returns without sending when CommonUtils.isFastClick reports a repeat within 100
                // ms, on top of the binding's own debouncing.
                if (CommonUtils.isFastClick(100L)) {
                    return;
                }

                // The signature is built over mobiles and typeid only and then added as "sign";
                // anything put into the map after buildSign2 is not part of its input.
                Map<String, String> sms = new HashMap<>();
                sms.put("mobiles", getPhone());
                sms.put("typeid", "0");
                String ret = CommonUtils.buildSign2(sms);
                sms.put("sign", ret);
                HttpClient.getService("http://sms.example:8001/Api/SMS/jumeng/cp_sendsms.aspx")
                        .params(sms)
                        .bindLifecycle(bindUntilDestroy())
                        .call(new LoadingDialogCallback<Object>(this) {
                            // onResult and onFail do nothing here; success and failure are both
                            // decided in onErrorDetail from the response code.
                            @Override
                            public void onResult(Object data) {

                            }

                            @Override
                            public void onFail(String errType, String message) {

                            }

                            @Override
                            public void onErrorDetail(ApiResponse<Object> response) {
                                // Only the string "200" counts as sent; any other code shows the
                                // server's own message.
                                if (response.getCode().equals("200")) {
                                    ToastUtils.showShort("发送成功");
                                    // Runs CommonUtils.startCountDown on the get-code button with
                                    // 60 and 1 and the label text; the button is passed through a
                                    // WeakReference so the countdown holds no strong reference to
                                    // it.
                                    CommonUtils.startCountDown(ForgetPsdActivity.this, new WeakReference<TextView>(mTvGetCode), "发送验证码",
                                            60, 1);
                                } else {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }

                        });
                break;


            case R.id.tv_login:
                // Checks run in the order phone, code, password, then phone format, stopping at
                // the first failure with its own message.
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.showShort("手机号码不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(getVerifyCode())) {
                    ToastUtils.showShort("验证码不能为空！");
                    return;
                }


                if (TextUtils.isEmpty(getNewPassword())) {
                    ToastUtils.showShort("密码不能为空！");
                    return;
                }

                if (!CommonUtils.isPhoneNumber(getPhone())) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }

                Map<String, String> sms2 = new HashMap<>();
                sms2.put("mobile", getPhone());
                sms2.put("verifycode", getVerifyCode());
                // The trimmed password is MD5-hashed before signing and sending, so " abc " and
                // "abc" give the same hash and the plain text never enters the map.
                sms2.put("password", CommonUtils.md5(getNewPassword()));
                String ret2 = CommonUtils.buildSign2(sms2);
                sms2.put("sign", ret2);
                HttpClient.getService("Api/FindPassWord.aspx")
                        .params(sms2)
                        .bindLifecycle(bindUntilDestroy())
                        .call(new LoadingDialogCallback<Object>(this) {
                            @Override
                            public void onResult(Object data) {

                            }

                            @Override
                            public void onFail(String errType, String message) {

                            }

                            @Override
                            public void onErrorDetail(ApiResponse<Object> response) {

                                // On "200" the screen closes; otherwise the server's message is
                                // shown and the form stays filled for another try.
                                if (response.getCode().equals("200")) {
                                    ToastUtils.showShort("修改成功！");
                                    ForgetPsdActivity.this.finish();
                                } else {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }

                        });
                break;
        }
    }


    @Override
    protected void initListener() {
        // Only the colour changes: the get-code button stays clickable either way, and
        // onClickViewed repeats the phone checks itself.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isPhoneNumber(getPhone())) {
                    mTvGetCode.setTextColor(ColorUtils.getColor(R.color.color_7C72FF));
                } else {
                    mTvGetCode.setTextColor(ColorUtils.getColor(R.color.login_ed_hint_text_color));
                }
            }
        });
    }

    /**
     * Each getter trims, so leading or trailing spaces never reach validation or the request.
     */
    private String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getVerifyCode() {
        return mEtCode.getText().toString().trim();
    }

    private String getNewPassword() {
        return mEtPsd.getText().toString().trim();
    }



}

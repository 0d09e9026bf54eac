/*
 * Binds a phone number to the logged-in user's account through two buttons that share one click
 * handler. The get-code button checks the phone, asks the server to send an SMS code, and starts a
 * countdown on that button. The register button checks every field, hashes the password, and posts
 * the phone, code and hash together with the user id. Each request map gets a "Sign" entry
 * computed over its other entries, and each call is tied to the activity through bindUntilDestroy.
 * When binding succeeds, the new phone is written into the cached user data and the screen closes.
 */
package com.elderix.project.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * These fields are filled by the generated binding class before the click handler can run, and
     * that class sets them back to null when it unbinds.
     */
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


    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        setToolbarTitle("绑定手机");

    }

    /**
     * Each branch returns early with a toast at the first check that fails, so no request is sent
     * while any field is invalid.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_register})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.showShort("手机号码不能为空！");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(getPhone())) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }

                // The repeat-tap guard runs after validation, so invalid input still shows its
                // toast on every tap, while valid repeated taps are ignored.
                if (CommonUtils.isFastClick()) {
                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("PhoneNumbers", getPhone());
                params.put("SignName", "ExampleApp");
                params.put("TemplateCode", "3");

                // The sign is computed before the "Sign" key exists, so it covers only the three
                // entries above and not itself.
                String sign = CommonUtils.buildSign2(params);
                params.put("Sign", sign);

                HttpClient.getService("Api/SMS/Huyi/SendSms.aspx")
                        .params(params)
                        .bindLifecycle(bindUntilDestroy())
                        .call(new ApiCallback<Object>(this) {
                            @Override
                            public void onSuccess(Object data) {
                                // The button is passed inside a WeakReference, which does not keep
                                // the view strongly reachable while the countdown runs.
                                CommonUtils.startCountDown(BindPhoneActivity.this, new WeakReference<>(mTvGetCode), "发送验证码", 60, 1);
                                ToastUtils.showShort("发送成功");

                            }

                            @Override
                            public void onError(ApiException error) {
                                ToastUtils.showShort(error.getMessage());
                            }
                        });
                break;
            // Checks run in this order: phone present, code present, password present, passwords
            // equal, then phone format. Because every getter trims, "abc " and "abc" count as
            // equal.
            case R.id.tv_register:
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.showShort("手机号码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(getCode())) {
                    ToastUtils.showShort("验证码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(getPassword())) {
                    ToastUtils.showShort("密码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(getPassword())) {
                    ToastUtils.showShort("密码不能为空！");
                    return;
                }
                if (!getPassword().equals(getSurePassword())) {
                    ToastUtils.showShort("两次密码不一致，请重新输入！");
                    return;
                }

                if (!CommonUtils.isPhoneNumber(getPhone())) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }

                Map<String, String> psMap = new HashMap<>();

                psMap.put("UserID", UserManager.getInstance().getUserId());
                psMap.put("PhoneNumbers", getPhone());
                psMap.put("MobileCode", getCode());
                psMap.put("SmsPlatform", "1");
                // Only the MD5 of the trimmed password is sent, never the typed text.
                psMap.put("PassWord", CommonUtils.md5(getPassword()));

                // As in the SMS request, the sign covers the five entries above and is added last.
                String sign2 = CommonUtils.buildSign2(psMap);
                psMap.put("Sign", sign2);

                HttpClient.getService("Api/BindPhoneNumbers.aspx")
                        .params(psMap)
                        .bindLifecycle(bindUntilDestroy())
                        .call(new ApiCallback<Object>(this) {

                            @Override
                            public void onSuccess(Object data) {
                                ToastUtils.showShort("绑定成功");
                                // getPhone() is read again when the response arrives, so the
                                // cached number is whatever the field holds at that moment. The
                                // updated object is stored back before the screen finishes.
                                UserData userData = UserManager.getInstance().getUserData();
                                SocketCommands.sendFlagOn(userData.getUserid());
                                userData.setUser_mobile_phone(getPhone());
                                UserManager.getInstance().setUserData(userData);
                                BindPhoneActivity.this.finish();

                            }

                            @Override
                            public void onError(ApiException error) {
                                ToastUtils.showShort(error.getMessage());
                            }
                        });

                break;
            default:
                break;
        }
    }

    /**
     * Each getter returns the trimmed field text, so a field that holds only spaces reads as empty
     * and fails the isEmpty checks.
     */
    private String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getCode() {
        return mEtCode.getText().toString().trim();
    }

    private String getPassword() {
        return mEtPsd.getText().toString().trim();
    }

    private String getSurePassword() {
        return mEtSurePsd.getText().toString().trim();
    }

}

/*
 * Lets the logged-in user submit an invite code for their account. The single button rejects an
 * empty code and ignores fast repeat taps, then posts the user id and code with a "Sign" entry
 * computed over both. The outcome is decided in onEnvelope from the response's code string. On
 * "200" it shows success, stores isNew = 1 in SPUtils preferences and closes the screen. Any other
 * code shows the server's message and the screen stays open.
 */
package com.elderix.project.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResult;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 填写邀请码
 */
public class EditInviteActivity extends BaseActivity {


    /**
     * Despite its name, this field holds the invite code that getInviteCode reads.
     */
    @BindView(R.id.edit_phone)
    EditText mEtPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_invite;
    }

    @Override
    protected void initView() {
        setToolbarTitle("填写邀请码");
    }

    @OnClick({R.id.tv_register})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                if (TextUtils.isEmpty(getInviteCode())) {
                    ToastUtils.showShort("邀请码不能为空！");
                    return;
                }
                if (CommonUtils.isFastClick()) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("userid", UserManager.getInstance().getUserId());
                params.put("referrer", getInviteCode());
                // The sign covers only "userid" and "referrer", because it is computed before
                // "Sign" is put into the map.
                String sign = CommonUtils.buildSign2(params);
                params.put("Sign", sign);


                HttpClient.getService("Api/InsertReferrer.aspx")
                        .params(params)
                        .bindLifecycle(bindUntilDestroy())
                        .call(new ApiCallback<Object>(this) {

                            // The check compares strings, so only the exact text "200" counts as
                            // success. For example, "500" shows result.getMsg() and leaves the
                            // screen open.
                            @Override
                            public void onEnvelope(ApiResult<Object> result) {

                                if (result.getCode().equals("200")) {
                                    ToastUtils.showShort("填写成功");
                                    // The value 1 is written under the key "isNew" in the default
                                    // SPUtils store before the activity finishes.
                                    SPUtils.getInstance().put("isNew", 1);
                                    EditInviteActivity.this.finish();
                                } else {
                                    ToastUtils.showShort(result.getMsg());
                                }

                            }

                            // Both callbacks are empty, so this class shows no toast and does not
                            // close the screen on a failed request.
                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onError(ApiException error) {
                            }
                        });
                break;
            default:
                break;
        }
    }

    private String getInviteCode() {
        return mEtPhone.getText().toString().trim();
    }
}

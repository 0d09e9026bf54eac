/*
 * Collects feedback text and a contact from two input fields and submits them when the toolbar's
 * right-hand text is tapped; a separate chat view opens a support conversation. Both fields are
 * trimmed and must be non-empty before userid, problem, contact and a sign over those three are
 * sent. On success the screen shows a toast and closes.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {



    @BindView(R.id.edit_content)
    EditText mEtContent;//问题
    @BindView(R.id.edit_account)
    EditText mEtAccount;//联系方式

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("意见反馈");
        setToolbarRightText("提交");
        getToolbarRightView().setTextColor(ColorUtils.getColor(R.color.color_1D9AFF));

    }


    /**
     * The text is trimmed, so input made only of spaces counts as empty.
     */
    private String getProblemText(){
        return mEtContent.getText().toString().trim();
    }
    private String getContactText(){
        return mEtAccount.getText().toString().trim();
    }

    @Override
    protected void onToolbarRightClick() {
        // The content is checked before the contact, so when both are blank only the content
        // message appears.
        if (TextUtils.isEmpty(getProblemText())){
            ToastUtils.showShort("反馈内容不能为空！");
            return;
        }
        if (TextUtils.isEmpty(getContactText())){
            ToastUtils.showShort("联系方式不能为空");
            return;
        }

        Map<String,String> param = new HashMap<>();
        param.put("userid", SharedPrefsUtils.getString("user_ID",""));
        param.put("problem",getProblemText());
        param.put("contact",getContactText());
        // Added after the other three entries so that the sign covers them.
        param.put("sign",CommonUtils.buildSign2(param));
        // ApiCallback receives the activity itself as its context.
        HttpClient.getService("http://api.example:8001/Api/Feedback.aspx")
                .params(param)
                .bindLifecycle(this.bindUntilDestroy())
                .call(new ApiCallback<Object>(FeedBackActivity.this) {
                    @Override
                    public void onSuccess(Object response) {
                        ToastUtils.showShort("提交成功，感谢您的反馈！");
                        // finish closes the form only after the server accepts it; on error the
                        // form stays open with its input.
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    @OnClick(R.id.tv_chat)
    public void onClickViewed(View view) {
        CommonUtils.openChat(this,"10000","官方客服","http://pic.example/UploadFiles/Audio/76795331/20200602/1591103218902.png");
    }



}

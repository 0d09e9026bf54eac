/*
 * Edits the personal signature in one of two modes, chosen by the "isFromEdit" extra. In both
 * modes the toolbar button strips special characters and rejects an empty result. When the extra
 * is true, updateSignature posts the text to the user-info edit endpoint; on code "200" it sends a
 * socket flag and returns with result code 10001. Otherwise nothing is sent, and the stripped text
 * goes straight back with result code 4.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.HashMap;
import java.util.Map;

public class EditSignatureActivity extends BaseActivity {


    @BindView(R.id.edit_sign)
    EditText mEtSign;
    /**
     * Stays false when there are no extras or the flag is absent, so the default path returns the
     * text without a request.
     */
    private boolean fromEdit;

    @Override
    protected void initView() {
        setToolbarTitle("个性签名");
        setToolbarRightText("保存");
        getToolbarRightView().setTextColor(ColorUtils.getColor(R.color.color_1D9AFF));
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            String signature = bundle.getString("signature", "");
            fromEdit = bundle.getBoolean("isFromEdit",false);
            if(TextUtils.isEmpty(signature)){
                mEtSign.setHint("请输入个性签名");
            }else{
                mEtSign.setText(signature);
            }
        }
    }

    @Override
    protected void onToolbarRightClick() {
        final String sign = mEtSign.getText().toString().trim();

        // As for the nickname, emptiness is judged on the stripped text, and only stripped text is
        // passed on.
        if(TextUtils.isEmpty(CommonUtils.stripSpecialChars(sign))){
            ToastUtils.showShort("个性签名不能为空！");
        }else{
            if(fromEdit){
                updateSignature(CommonUtils.stripSpecialChars(sign));
            }else{
                // Local mode: result code 4 lets the caller tell this apart from the server path,
                // which uses 10001.
                Intent intent = new Intent();
                intent.putExtra("signature", CommonUtils.stripSpecialChars(sign));
                setResult(4,intent);
                finish();
            }
        }
    }

    private void updateSignature(final String sign) {

        Map<String,Object> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());

        // The sign covers only userid; user_sign is added after it is computed.
        String sign1 =CommonUtils.buildSign2(params);

        params.put("sign", sign1);
        params.put("user_sign", sign);
        HttpClient.getService("Api/UserInfoEdit.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy()).call(new LoadingDialogCallback<Object>(this) {
            @Override
            public void onResult(Object data) {

            }

            // Success is decided here by the "200" check. The result sends a socket flag and hands
            // the stripped signature back.
            @Override
            public void onErrorDetail(ApiResponse<Object> response) {
                if(response.getCode().equals("200")){
                    ToastUtils.showShort("提交成功，等待审核");
                    SocketCommands.sendFlagOn(UserManager.getInstance().getUserId());
                    Intent i=new Intent();
                    i.putExtra("signature",sign);
                    EditSignatureActivity.this.setResult(10001,i);
                    EditSignatureActivity.this.finish();
                }else{
                    ToastUtils.showShort(response.getMsg());
                }
            }

            // Failures are ignored here, so no toast appears.
            @Override
            public void onFail(String code, String msg) {

            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_edit_sign;
    }

}

/*
 * Edits the user's nickname. initView fills the field from the "nick" extra. The toolbar's right
 * button strips special characters, rejects an empty result and calls updateNick, which posts the
 * user id, a sign and the new nickname to the user-info edit endpoint. When the response code is
 * "200", it sends a socket flag, hands the nickname back with result code 10000 and finishes. Any
 * other code shows the server's message.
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

public class EditNickActivity extends BaseActivity {

    @BindView(R.id.edit_nick)
    EditText mEtNick;

    @Override
    protected void onToolbarRightClick() {
        final String nickstr = mEtNick.getText().toString().trim();
        // Emptiness is checked after stripping, so input made only of stripped characters counts
        // as empty. The stripped text is what gets sent.
        if(TextUtils.isEmpty(CommonUtils.stripSpecialChars(nickstr))){
            ToastUtils.showShort("昵称不能为空！");
        }else{
            updateNick(CommonUtils.stripSpecialChars(nickstr));
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle("修改昵称");
        setToolbarRightText("保存");
        getToolbarRightView().setTextColor(ColorUtils.getColor(R.color.color_8B76F7));
        Bundle bundle = getIntent().getExtras();
        // Without extras the field keeps whatever the layout gives it.
        if(bundle != null){
            String nick = bundle.getString("nick", "");
            if(TextUtils.isEmpty(nick)){
                mEtNick.setHint("请输入昵称");
            }else{
                mEtNick.setText(nick);
            }
        }
    }

    private void updateNick(final String s) {
        Map<String,Object> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        // The sign is built while params hold only userid. sign and nickName are added afterwards,
        // so the nickname is not part of buildSign2's input.
        String sign =CommonUtils.buildSign2(params);
        params.put("sign", sign);
        params.put("nickName", s);
        HttpClient.getService("Api/UserInfoEdit.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy()).call(new LoadingDialogCallback<Object>(this) {
            @Override
            public void onResult(Object data) {

            }

            // Success is decided here by comparing the response code with "200". onResult does
            // nothing, and onFail ignores failures.
            @Override
            public void onErrorDetail(ApiResponse<Object> response) {
                if(response.getCode().equals("200")){
                    ToastUtils.showShort("提交成功，等待审核");
                    SocketCommands.sendFlagOn(UserManager.getInstance().getUserId());
                    Intent i=new Intent();
                    i.putExtra("nickName",s);
                    // The caller reads result code 10000 and the "nickName" extra.
                    EditNickActivity.this.setResult(10000,i);
                    EditNickActivity.this.finish();
                }else{
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onFail(String code, String msg) {}
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_nick;
    }

}

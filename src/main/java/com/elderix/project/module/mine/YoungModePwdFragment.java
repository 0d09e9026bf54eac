/*
 * Runs a six-box numeric password screen that either sets a passcode in two rounds or checks the
 * saved one to switch the mode off. Each box shares one text watcher and one key listener: typing
 * moves focus forward, and delete on an empty box clears and focuses the box before it. Once the
 * boxes hold six characters in total, handleSubmit acts on `type`, then clears every box. Setting
 * stores the confirmed code under "young_pwd" and sends it through SocketCommands, and a "200"
 * reply arriving as an M120Event is forwarded as YoungEvent(2).
 */
package com.elderix.project.module.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.config.BaseFeatureFlags;
import com.elderix.project.event.M120Event;
import com.elderix.project.event.YoungEvent;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YoungModePwdFragment extends BaseFragment implements TextWatcher,View.OnKeyListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.et_pwd3)
    EditText etPwd3;
    @BindView(R.id.et_pwd4)
    EditText etPwd4;
    @BindView(R.id.et_pwd5)
    EditText etPwd5;
    @BindView(R.id.et_pwd6)
    EditText etPwd6;

    /**
     * Besides 0 and 1, handleSubmit uses 2 for the confirmation round, so the same six boxes serve
     * three steps.
     */
    private int type = 0; //0:设置密码;1:关闭密码
    /**
     * Holds the first entry between the type 0 round and the type 2 round; it is only compared,
     * never cleared on mismatch.
     */
    private String firstPassword = "";

    /**
     * The type goes into the arguments under "type" so initView can read it back; with no
     * arguments the field stays 0.
     */
    public static YoungModePwdFragment newInstance(int type){
        YoungModePwdFragment fragment = new YoungModePwdFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void updateConfig(BaseFeatureFlags flags) {
        super.updateConfig(flags);
        // Turned on because this fragment subscribes to M120Event in getSocket.
        flags.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_young_mode_pwd;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            // Read before updateHints so the first title already matches the requested mode.
            type = arguments.getInt("type");
        }
        updateHints();
        etPwd1.addTextChangedListener(this);
        etPwd2.addTextChangedListener(this);
        etPwd3.addTextChangedListener(this);
        etPwd4.addTextChangedListener(this);
        etPwd5.addTextChangedListener(this);
        etPwd6.addTextChangedListener(this);
        etPwd1.setOnKeyListener(this);
        etPwd2.setOnKeyListener(this);
        etPwd3.setOnKeyListener(this);
        etPwd4.setOnKeyListener(this);
        etPwd5.setOnKeyListener(this);
        etPwd6.setOnKeyListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus starts on the first box each time the screen resumes, since afterTextChanged only
        // advances from whichever box is focused.
        etPwd1.requestFocus();
    }

    private void updateHints() {
        // Any type other than 0 shows the closing title.
        if(type == 0)
            tvTitle.setText("设置密码");
        else tvTitle.setText("关闭青少年模式");
        tvContent.setText("请输入六位数密码");
    }

    /**
     * Changes the mode and titles only; typed digits and firstPassword are left as they are.
     */
    public void setType(int type) {
        this.type = type;
        updateHints();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the focused box can advance focus, and only when the next box is still empty and
        // this change added text; for example, typing "5" into a focused third box with an empty
        // fourth box moves focus to the fourth.
        if(etPwd1.isFocused() && etPwd2.getText().toString().isEmpty()){
            if(!s.toString().isEmpty())
                etPwd2.requestFocus();
        }else if(etPwd2.isFocused() && etPwd3.getText().toString().isEmpty()){
            if(!s.toString().isEmpty())
                etPwd3.requestFocus();
        }else if(etPwd3.isFocused() && etPwd4.getText().toString().isEmpty()){
            if(!s.toString().isEmpty())
                etPwd4.requestFocus();
        }else if(etPwd4.isFocused() && etPwd5.getText().toString().isEmpty()){
            if(!s.toString().isEmpty())
                etPwd5.requestFocus();
        }else if(etPwd5.isFocused() && etPwd6.getText().toString().isEmpty()){
            if(!s.toString().isEmpty())
                etPwd6.requestFocus();
        }
        // Checked after every change, so the sixth character triggers the submit no matter which
        // box it went into.
        if(getPassword().length() == 6){
            handleSubmit();
        }
    }

    private void handleSubmit() {
        switch (type){
            case 0:
                //添加密码
                tvTitle.setText("确认密码");
                tvContent.setText("请再次输入六位数密码");
                // Saved before clearInputs wipes the boxes, then type 2 makes the next six
                // characters a confirmation.
                firstPassword = getPassword();
                type = 2;
                break;
            case 2:
                //确认密码
                if(firstPassword.equals(getPassword())){
                    SocketCommands.sendEvent120(1, firstPassword);
                    SharedPrefsUtils.put("young_pwd", firstPassword);
                }else{
                    ToastUtils.showShort("两次输入密码不一致");
                    tvTitle.setText("设置密码");
                    tvContent.setText("请输入六位数密码");
                    type = 0;
                }
                break;
            case 1:
                //验证密码
                if(SharedPrefsUtils.get("young_pwd", "0").equals(getPassword())){
                    SharedPrefsUtils.remove("young_pwd");
                    SocketCommands.sendEvent120(0, getPassword());
                    EventBus.getDefault().post(new YoungEvent(3));
                    // The stored code is removed and YoungEvent(3) posted before the activity
                    // closes.
                    ActivityUtils.finishActivity(YoungModeActivity.class);
                }else{
                    ToastUtils.showShort("密码错误");
                }
                break;
        }
        // Runs after every branch, so even a wrong entry leaves all six boxes empty and focus on
        // the first.
        clearInputs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocket(M120Event event) {
        // Only the message "200" leads to YoungEvent(2); any other reply is ignored.
        if(event.getMsg().equals("200")){
            EventBus.getDefault().post(new YoungEvent(2));
        }
    }

    private String getPassword(){
        return etPwd1.getText().toString() + etPwd2.getText().toString() + etPwd3.getText().toString() +
                etPwd4.getText().toString() + etPwd5.getText().toString() + etPwd6.getText().toString();
    }

    /**
     * Each setText("") fires afterTextChanged, but the joined password is shorter than six and the
     * changed text is empty, so nothing resubmits and focus is not moved until the final
     * requestFocus.
     */
    private void clearInputs(){
        etPwd6.setText("");
        etPwd5.setText("");
        etPwd4.setText("");
        etPwd3.setText("");
        etPwd2.setText("");
        etPwd1.setText("");
        etPwd1.requestFocus();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting on ACTION_DOWN alone keeps one key press from clearing two boxes via its
        // ACTION_UP.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (v.getId()){
                case R.id.et_pwd2:
                    // The first box has no case because nothing precedes it; for example, delete
                    // on an empty fourth box with a filled third clears the third and focuses it.
                    if(etPwd2.getText().toString().isEmpty() && !etPwd1.getText().toString().isEmpty()){
                        etPwd1.setText("");
                        etPwd1.requestFocus();
                    }
                    break;
                case R.id.et_pwd3:
                    if(etPwd3.getText().toString().isEmpty() && !etPwd2.getText().toString().isEmpty()){
                        etPwd2.setText("");
                        etPwd2.requestFocus();
                    }
                    break;
                case R.id.et_pwd4:
                    if(etPwd4.getText().toString().isEmpty() && !etPwd3.getText().toString().isEmpty()){
                        etPwd3.setText("");
                        etPwd3.requestFocus();
                    }
                    break;
                case R.id.et_pwd5:
                    if(etPwd5.getText().toString().isEmpty() && !etPwd4.getText().toString().isEmpty()){
                        etPwd4.setText("");
                        etPwd4.requestFocus();
                    }
                    break;
                case R.id.et_pwd6:
                    if(etPwd6.getText().toString().isEmpty() && !etPwd5.getText().toString().isEmpty()){
                        etPwd5.setText("");
                        etPwd5.requestFocus();
                    }
                    break;
            }
        }
        // Returning false lets the box also handle the delete key itself.
        return false;
    }
}

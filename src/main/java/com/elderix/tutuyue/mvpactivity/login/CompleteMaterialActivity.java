/*
 * Collects profile details (gender, nickname, birth date and an optional invite code) and sends
 * them over the socket rather than HTTP. The server's answer comes back later as a reply code in
 * handleL2. On "300" the full user record is fetched over HTTP and stored as the only local user,
 * and the home screen opens with the menu data that came in this activity's extras. userId and
 * menuResponse are read once in initView and reused by every later send. onSocketLogin sends the
 * same form again.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.socket.EditInfoCmd;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CompleteMaterialActivity extends BaseActivity {

    @BindView(R.id.iv_check_female)
    ImageView ivCheckFemale;
    @BindView(R.id.iv_check_male)
    ImageView ivCheckMale;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_code)
    EditText etCode;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_view)
    View view;
    //性别0女1男
    private int sex = 0;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 生日
     */
    private String birth;
    /**
     * Refreshed to the current time on each click of the birth row; only its year, month and day
     * are read.
     */
    private Calendar calendar;
    /**
     * month is zero-based (0 = January), as both Calendar and DatePickerDialog use it; the three
     * values set the picker's initial selection.
     */
    private int year, month, day;

    /**
     * Menu data handed in under "data" and passed on unchanged to the home screen as "homeData"
     * after a successful save.
     */
    private MenureserveResponse menuResponse;

    @Override
    protected void initView() {
        //获取intent的所有信息
        Bundle extras = getIntent().getExtras();
        // With no extras at all, userId and menuResponse stay null; with extras but no "userId"
        // key, userId becomes an empty string.
        if (extras != null) {
            //获取userId信息
            userId = extras.getString("userId", "");
            menuResponse = extras.getParcelable("data");

        }


        if ("1127".equals("1001")) {
            llInvite.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            llInvite.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all five clickable rows, reached through the view binding's debounced
     * listeners; the gender rows set sex and show only the matching check mark.
     */
    @OnClick({R.id.rl_male, R.id.rl_female, R.id.ll_nick, R.id.ll_birth, R.id.tv_complete})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.rl_male:
                sex = 1;
                ivCheckMale.setVisibility(View.VISIBLE);
                ivCheckFemale.setVisibility(View.GONE);
                break;
            case R.id.rl_female:
                sex = 0;
                ivCheckMale.setVisibility(View.GONE);
                ivCheckFemale.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_nick:
                // Tapping the nickname row asks the server for a suggested nickname; see
                // initListener.
                initListener();
                break;
            case R.id.ll_birth:
                //初始化日期
                initDateFields();
                //获取生日
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    //重写选择完时间后的方法
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1: picking 5 March 1990 gives
                        // "1990/3/5", with no zero padding. Until a date is picked, birth stays
                        // null and is sent as null.
                        birth = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                        tvBirth.setText(birth);
                    }
                    //重写选择完时间后的方法结束
                };
                // Opens on today's date from initDateFields, within the bounds set just below.
                DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                DatePicker datePicker = dialog.getDatePicker();
                // 1950-01-01 (UTC+8)
                datePicker.setMinDate(-631180800000L);
                // 18 * 366 天之前
                datePicker.setMaxDate(System.currentTimeMillis() - 569203200000L);
                dialog.show();
                break;
            case R.id.tv_complete:
                // The empty check runs on the trimmed name before the characters below are
                // stripped, so a name made only of them, such as "[]", passes here and is sent as
                // an empty string.
                if (TextUtils.isEmpty(getNickname())) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }

                String nickName = getNickname();
                try {
                    // Each replaceAll takes a regex, so "[" and "|" are escaped while "]", "<",
                    // ">", "-" and the full-width marks match literally; for example "[Ann]-1"
                    // becomes "Ann1". If any call throws, the catch falls back to the unstripped
                    // name.
                    nickName = nickName.replaceAll("\\[", "").replaceAll("]", "").replaceAll("<", "").replaceAll(">", "")
                            .replaceAll("【", "").replaceAll("】", "").replaceAll(",", "").replaceAll("，", "")
                            .replaceAll("\\|", "").replaceAll("-", "");

                } catch (Exception e) {
                    nickName = getNickname();
                }

                // An empty invite code is sent as "0", otherwise the trimmed code goes as typed.
                // The server's answer is not handled here; it arrives as a code in handleL2.
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    SocketCommands.sendEditInfo(new EditInfoCmd(userId, sex, nickName, birth, "0"));
                } else {
                    SocketCommands.sendEditInfo(new EditInfoCmd(userId, sex, nickName, birth, etCode.getText().toString().trim()));
                }

                break;
        }
    }

    /**
     * Fetches a suggested nickname and writes it into the name field only when it is non-empty.
     * The loading indicator shown first is dismissed in onFinish, and onError and onFail leave the
     * field unchanged.
     */
    @Override
    protected void initListener() {
        showLoading();
        NetworkClient.getApiService().fetchNickName()
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String name) {
                        applyNickname(name);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errorMsg) {

                    }

                    @Override
                    protected void onFinish() {
                        dismissLoading();
                    }

                    private void applyNickname(String name) {
                        if (ObjectUtils.isNotEmpty(name)) {

                            edit_name.setText(name);
                        }

                    }

                });
    }


    //获取当前时间
    private void initDateFields() {
        //获取当前时间
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Handles the server's reply code to the edit-info command. "300" leads on to loading the full
     * user record, the other listed codes each show their own message, and any other non-empty
     * code shows a generic failure. An empty reply is ignored.
     */
    @Override
    protected void handleL2(String ret) {
        if (TextUtils.isEmpty(ret)) {
            return;
        }

        switch (ret) {
            case "300":
                Map<String, String> userInfo = new HashMap<>();
                userInfo.put("userid", userId);
                // The signature is built from the map while it holds only userid and is then added
                // under "sign", so it is computed from userid alone.
                String sign = CommonUtils.buildSign2(userInfo);
                userInfo.put("sign", sign);

                NetworkClient.getApiService().fetchUserEditAll(userInfo)
                        .compose(RxTransformers.applySchedulers())
                        .subscribe(new BaseObserver<UserData>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(UserData userData) {
                                saveUserAndGoHome(userData);
                            }

                            @Override
                            protected void onError(ApiException e) {

                            }

                            @Override
                            protected void onFail(int errCode, String errorMsg) {

                            }

                            @Override
                            protected void onFinish() {

                            }

                            private void saveUserAndGoHome(final UserData data) {

                                CompleteMaterialActivity.this.showToast("登录成功");
                                //删除数据库所有已有的登录用户
                                DaoManager.getInstance().getDaoSession().getUserDataDao().deleteAll();
                                //将用户信息保存到数据库
                                DaoManager.getInstance().getDaoSession().getUserDataDao().insert(data);

                                //这里启动前台服务
                                startCheckVersionService();
                                //用户跳转到首页
                                Bundle bundle = new Bundle();
                                // Holds null here if the launching intent carried no "data".
                                bundle.putParcelable("homeData", menuResponse);
                                CompleteMaterialActivity.this.openActivity(MainNewActivity.class, bundle);
                                // Finishing removes this screen from the back stack once home is
                                // opened.
                                CompleteMaterialActivity.this.finish();
                            }

                        });


                break;

            case "302":
                showToast("参数不正确");
                break;

            case "303":
                showToast("日期格式不正确");
                break;

            case "304":
                showToast("邀请人不存在");
                break;

            case "305":
                showToast("邀请码格式错误");
                break;

            default:
                showToast("修改失败");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_mater;
    }


    /**
     * No presenter backs this screen, so this returns null.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Sends the current form again after a socket login. Unlike the tv_complete path, the nickname
     * is sent without the bracket and separator stripping, and no empty check is made.
     */
    @Override
    protected void onSocketLogin() {
        super.onSocketLogin();
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            SocketCommands.sendEditInfo(new EditInfoCmd(userId, sex, getNickname(), birth, "0"));
        } else {
            SocketCommands.sendEditInfo(new EditInfoCmd(userId, sex, getNickname(), birth, etCode.getText().toString().trim()));
        }
    }


    /**
     * 启动前台服务
     */
    private void startCheckVersionService() {
        Intent intent = new Intent(this, CheckVersionService.class);
        // From API 26 the service is started with startForegroundService, which obliges it to call
        // startForeground shortly after; older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }


    /**
     * Read afresh on each call, so every send uses the field's text at that moment, trimmed.
     */
    private String getNickname() {
        return edit_name.getText().toString().trim();
    }



}

/*
 * Runs a sign-in screen with several entry paths: SMS code or password (switched by tv_jump),
 * QQ/WeChat sign-in, and carrier one-key login. Every path ends in doLogin, which sends the
 * credentials as a command over the shared SocketManager connection and starts a 5-second timeout.
 * The server's answer comes back through handleL1. A success goes on to fetch the profile, check
 * youth mode and open the main screen, or opens the profile-completion screen for a new account.
 * The menuReserve config must be loaded before a manual login; when it is missing,
 * requestMenuReserve(2) fetches it and then resumes the login the user tapped.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.request.JsonRequest;
import com.elderix.project.config.AppConfig;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.event.YoungEvent;
import com.elderix.project.model.data.ThirdPartyData;
import com.elderix.project.model.data.YouthModeData;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.module.live.BaseLiveNewActivity;
import com.elderix.project.module.mine.YoungModeActivity;
import com.elderix.project.util.ShareUtils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.DeviceUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//登录注册页
@LayoutId(layoutId = R.layout.activity_login2)
public class LoginActivity2 extends BaseActivity {
    /**
     * ButterKnife injects these views from the layout. etCode is read through getCode and is only
     * used in SMS-code mode.
     */
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.et_psd)
    EditText mEditPsd;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_protocol_t)
    TextView tvProtocol2;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvTitle;
    /**
     * llCode is visible in SMS-code mode and hidden in password mode; the tv_jump toggle swaps it
     * with mEditPsd.
     */
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_psd)
    LinearLayout llPsd;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    /**
     * llView holds the phone form and rlLogin the quick-login panel; iv_back, iv_phone_login and a
     * failed one-key login switch which of the two is visible.
     */
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Decides which field the login button validates, which request path runs, and whether typing
     * recolors the get-code label. Only the tv_jump click changes it.
     */
    private int loginMode = 1;//1验证码 2密码
    /**
     * Holds the server config, taken from the "data" extra or from requestMenuReserve. While it is
     * null, a login tap fetches it first and the protocol links show a failure toast. It is also
     * passed on to the next screen.
     */
    private MenureserveResponse menuReserve;
    /**
     * The last credentials chosen for a socket login. initView prefills them from prefs, every
     * login path overwrites them, onSocketLogin reuses them after a reconnect, and
     * handleLoginSuccess saves them.
     */
    private String account;
    private String password;
    /**
     * True from startLoginTimeout until cancelLoginTimeout. The delayed runnable checks it, so a
     * reply that lands just before the timer fires does not also produce a failure toast.
     */
    boolean loginPending;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the timeout runnable can touch views.
     */
    private final Handler loginTimeoutHandler = new Handler();

    @Override
    protected void initListener() {
        // Pre-fetches carrier phone info so one-key login can open faster later; the result is
        // only logged.
        initPhoneInfo();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paints the status bar white and switches to dark icons; without light mode the icons
        // would be invisible on the white bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.app_white));
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void initData() {
        // Gives live feedback on the get-code label: the accent color while the field holds a
        // valid phone number, the hint color otherwise.
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In password mode the label's color is left as it was.
                if (loginMode == 1) {
                    if (CommonUtils.isPhoneNumber(getPhone())) {
                        mTvGetCode.setTextColor(ColorUtils.getColor(R.color.color_7C72FF));
                    } else {
                        mTvGetCode.setTextColor(ColorUtils.getColor(R.color.login_ed_hint_text_color));
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The initial title matches the default loginMode of 1.
        tvTitle.setText("验证码登录");
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
        // Sets the one-key login page to show the launcher icon as its logo. This must happen
        // before oneKeyLogin calls openLoginAuth, which builds the page from this config.
        com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig mAuthUiConfig = new com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig.Builder()
                .setLogoImgPath(drawable)
                .setLogoHidden(false)
                .build();
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setAuthThemeConfig(mAuthUiConfig);

        // If the caller passed no config, it is fetched in the background with type -1. That type
        // only caches the data: it matches neither the 1 nor the 2 branch and shows no failure
        // toast.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            menuReserve = extras.getParcelable("data");
        }
        if (menuReserve == null) {
            requestMenuReserve(-1);
        }

        // "isFirst" stays true until the user confirms the dialog in onPrivacyConfirm. Cancelling
        // finishes the screen, so the dialog appears again next time.
        if (SPUtils.getInstance().getBoolean("isFirst", true)) {
            showPrivacyDialog();
        }
        // Saved credentials are restored only when the saved phone passes validation; otherwise
        // both stored values and both fields are cleared. doLogin wipes these prefs and
        // handleLoginSuccess rewrites them, so they hold values only after a successful login.
        account = SharedPrefsUtils.getString("user_phone", "");
        if (CommonUtils.isPhoneNumber(account)) {
            password = SharedPrefsUtils.getString("user_psd", "");
            mEditPhone.setText(account);
            mEditPsd.setText(password);
        } else {
            SharedPrefsUtils.put("user_phone", "");
            SharedPrefsUtils.put("user_psd", "");
            mEditPhone.setText("");
            mEditPsd.setText("");
        }

        // Null-guarded because onDestroy sets these fields to null.
        if (tvProtocol != null) {
            setProtocolSpans(tvProtocol);
        }
        if (tvProtocol2 != null) {
            setProtocolSpans(tvProtocol2);
        }
    }

    /**
     * Launches the version-check service. On API 26 and above a background start requires
     * startForegroundService, which obliges the service to call startForeground soon after.
     */
    private void startCheckVersionService() {
        Intent intent = new Intent(this, CheckVersionService.class);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }


    /**
     * 获取菜单字段
     */
    private void requestMenuReserve(int type) {
        // type decides what follows caching: -1 and 1 only cache, while 2 resumes the login the
        // user tapped. Failure toasts appear only for type 2. Both this try and the inner one
        // catch any exception so the fetch never crashes the screen.
        try {

            Map<String, String> params = new HashMap<>();
            params.put("channel", "1127");
            // The sign is computed over the map before the "sign" key is added, so it covers only
            // the channel entry.
            String sign = CommonUtils.buildSign2(params);
            params.put("sign", sign);
            JsonRequest request = HttpClient.getRepository("Api/Menureserve.aspx").params(params);
            request.call(new ResultCallback<MenureserveResponse>() {
                @Override
                public void onResult(MenureserveResponse response) {
                    // A null response returns without a toast, even when type is 2.
                    if (response == null) {
                        return;
                    }
                    try {
                        // Each table is replaced only when the server list is non-empty, so an
                        // empty list keeps the rows cached earlier. deleteAll runs first so
                        // insertInTx does not duplicate rows.
                        if (ObjectUtils.isNotEmpty(response.getType())) {
                            DaoManager.getInstance().getDaoSession().getTypeBeanDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getTypeBeanDao().insertInTx(response.getType());
                        }
                        if (ObjectUtils.isNotEmpty(response.getAd())) {
                            DaoManager.getInstance().getDaoSession().getAdBeanDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getAdBeanDao().insertInTx(response.getAd());
                        }
                        if (ObjectUtils.isNotEmpty(response.getTop())) {
                            DaoManager.getInstance().getDaoSession().getTopBeanDao().deleteAll();
                            DaoManager.getInstance().getDaoSession().getTopBeanDao().insertInTx(response.getTop());
                        }
                        // Chat room endpoint, protocol URLs, review flag, version code and main
                        // socket endpoint are written to SPUtils.
                        SPUtils.getInstance().put("chat_room_remote_ip", response.getChatip());
                        SPUtils.getInstance().put("chat_room_remote_port", response.getChatprot());
                        SPUtils.getInstance().put("chat_room_id", response.getChatid());
                        SPUtils.getInstance().put("user_protocol", response.getPrivacy_protocol());
                        SPUtils.getInstance().put("private_protocol", response.getUser_protocol());
                        SPUtils.getInstance().put("isIos", response.isIos());
                        SPUtils.getInstance().put("VERSION_CODE", response.getVer_audi());

                        SPUtils.getInstance().put("mainIp", response.getMainstartip());
                        SPUtils.getInstance().put("mainPort", response.getMainprot());

                        // Pushes resource version numbers into AppConfig.
                        AppConfig.setGiftVersion(response.getGift_number());
                        AppConfig.setBasekeyVersion(response.getVer_basekey());
                        AppConfig.setRoomBasekeyVersion(response.getVer_roombasekey());

                        CommonUtils.doNothing(MyApp.getAppContext(), response.getPicUrl());
                        // Unlike the tables above, these two are replaced whenever their DAO
                        // exists, without checking that the server list is non-empty.
                        if (daoSession.getRoomAdDao() != null) {
                            daoSession.getRoomAdDao().deleteAll();
                            daoSession.getRoomAdDao().insertInTx(response.getRoom_ad());
                        }
                        if (daoSession.getRoomTypeDao() != null) {
                            daoSession.getRoomTypeDao().deleteAll();
                            daoSession.getRoomTypeDao().insertInTx(response.getRoom_type());
                        }

                        // Set only after every cache step succeeded. An exception above leaves
                        // menuReserve null, so the next login tap fetches again.
                        menuReserve = response;
                        if (type == 1) {

                        } else if (type == 2) {

                            // Continues the interrupted login. SMS mode goes straight to the HTTP
                            // code login. Password mode sends at once if the socket is connected;
                            // otherwise it starts the timeout and connects, and onSocketLogin
                            // sends the credentials once the connection is up.
                            if (loginMode == 1) {
                                loginWithVerifyCode();
                                return;
                            }
                            if (SocketManager.getInstance().isConnected()) {
                                account = getPhone();
                                password = getPasswordInput();
                                // Blank fields end the resumed login silently; the tap handler
                                // already validated them, so this only trips if the fields were
                                // cleared during the fetch.
                                if (ObjectUtils.isEmpty(account) || ObjectUtils.isEmpty(password)) {
                                    return;
                                }
                                doLogin(account, password);
                            } else {
                                // The timeout starts before connect, so a connection that never
                                // comes up is abandoned after 5 seconds with a failure toast.
                                startLoginTimeout();
                                SocketManager.getInstance().connect();
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while caching is logged; the user sees a toast only when the
                        // fetch came from their own login tap.
                        Logger.e("====" + e.getMessage());
                        if (type == 2) {
                            ToastUtils.showShort("登陆失败，请重试");
                        }
                    }
                }

                @Override
                public void onFail(String errorCode, String msg) {
                    if (type == 2) {
                        ToastUtils.showShort("登陆失败，请重试");
                    }
                }
            });
        } catch (Exception e) {
            if (type == 2) {
                ToastUtils.showShort("登陆失败，请重试");
            }
        }


    }

    /**
     * A single handler serves every clickable view. The ids map to login, mode toggle, send code,
     * panel switching, forgot password, QQ/WeChat sign-in and quick login.
     */
    @OnClick({R.id.iv_qq_login, R.id.rl_login_quick, R.id.iv_wechat_login, R.id.tv_forget_psd, R.id.iv_qq, R.id.tv_get_code,
            R.id.tv_login, R.id.iv_wechat, R.id.iv_back, R.id.tv_jump, R.id.tv_qq, R.id.tv_wechat, R.id.iv_phone_login})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Validation order is: phone empty, phone format, then code or password depending
                // on the mode, then config. Each failure shows a toast and stops.
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.showShort("手机号码不能为空！");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(getPhone()) ) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (loginMode == 1) {
                    if (ObjectUtils.isEmpty(getCode())) {
                        ToastUtils.showShort("验证码不能为空");
                        return;
                    }

                } else {
                    if (ObjectUtils.isEmpty(getPasswordInput())) {
                        ToastUtils.showShort("密码不能为空！");
                        return;
                    }
                }
                // With no config yet, the tap is not lost: requestMenuReserve(2) fetches it and
                // then runs the same login branch.
                if (menuReserve == null) {
                    requestMenuReserve(2);
                    return;
                }
                if (loginMode == 1) {
                    loginWithVerifyCode();
                } else {
                    // The hashed password is sent at once over the socket. If no reply arrives
                    // within 5 seconds, the timeout reports failure.
                    account = getPhone();
                    password = getPasswordInput();
                    doLogin(account, password);
                }
                break;
            case R.id.tv_jump:
                // The jump label always names the other mode. Switching to password mode hides the
                // code row and shows the password field, and the reverse.
                if (loginMode == 1) {
                    loginMode = 2;
                    tvJump.setText("验证码登录");
                    llCode.setVisibility(View.GONE);
                    mEditPsd.setVisibility(View.VISIBLE);
                    tvTitle.setText("密码登录");

                } else {
                    loginMode = 1;
                    tvJump.setText("密码登录");
                    llCode.setVisibility(View.VISIBLE);
                    mEditPsd.setVisibility(View.GONE);
                    tvTitle.setText("验证码登录");

                }
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.showShort("手机号码不能为空！");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(getPhone())) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }
                // Drops taps that come within 100 ms of the previous one, so a double tap does not
                // send two SMS requests.
                if (CommonUtils.isFastClick(100L)) {
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("mobiles", getPhone());
                map.put("typeid", "0");
                // Same signing order as elsewhere: the sign covers mobiles and typeid.
                map.put("sign", CommonUtils.buildSign2(map));
                // This callback only acts in onErrorDetail, which receives the raw response. Code
                // "200" means the SMS was sent and starts a countdown on the button. The button is
                // passed through a WeakReference so the countdown does not keep the view alive.
                HttpClient.getService("http://api.example:8001/Api/SMS/jumeng/cp_sendsms.aspx").params(map).call(new LoadingDialogCallback<Object>(this) {
                    @Override
                    public void onErrorDetail(ApiResponse<Object> response) {
                        if (response.getCode().equals("200")) {
                            ToastUtils.showShort("发送成功");
                            CommonUtils.startCountDown(LoginActivity2.this, new WeakReference<TextView>(mTvGetCode), "发送验证码", 60, 1);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    // Left empty: all feedback for this request comes from onErrorDetail.
                    @Override
                    public void onFail(String errorCode, String msg) {

                    }

                    @Override
                    public void onResult(Object o) {

                    }
                });


                break;
            // These two cases swap between the phone form and the quick-login panel.
            case R.id.iv_back:
                llView.setVisibility(View.GONE);
                rlLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_phone_login:
                llView.setVisibility(View.VISIBLE);
                rlLogin.setVisibility(View.GONE);
                break;
            case R.id.tv_forget_psd:
                startActivity(new Intent(this, ForgetPsdActivity.class));
                break;
            case R.id.iv_qq_login:
            case R.id.tv_qq:
            case R.id.iv_qq:
                thirdPartyLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wechat:
            case R.id.iv_wechat_login:
            case R.id.iv_wechat:
                thirdPartyLogin(SHARE_MEDIA.WEIXIN);
                break;
            // Quick login reuses credentials already in memory, for example those restored from
            // prefs in initView. If there are none, it opens the carrier one-key login.
            case R.id.rl_login_quick:
                if (ObjectUtils.isNotEmpty(account) && ObjectUtils.isNotEmpty(password)) {
                    doLogin(account, password);
                } else {
                    oneKeyLogin();
                }


                break;
        }
    }

    /**
     * Clears the stored credentials first so they reappear only after a "200" reply in
     * handleLoginSuccess. It then starts the 5-second timeout and sends a LoginSendData string
     * with the device UUID and a client tag. It does not check the connection; the reply or the
     * timeout settles the attempt.
     */
    private void doLogin(String account, String password) {
        SharedPrefsUtils.put("user_phone", "");
        SharedPrefsUtils.put("user_psd", "");
        startLoginTimeout();
        LoginSendData sendData = new LoginSendData(account, password, DeviceUtils.getUuid(), "T1.0.0");
        SocketManager.getInstance().sendCommand(sendData.toString());
    }


    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        // Reads the layout id from the class's @LayoutId annotation; getAnnotation returns null
        // for a class without it, which would throw here.
        return this.getClass().getAnnotation(LayoutId.class).layoutId();
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter: every request on this screen is issued inline.
        return null;
    }


    /**
     * socket 连接成功
     */
    @Override
    protected void onSocketLogin() {
        // Reached after a connect started by requestMenuReserve(2). It cancels the connect
        // timeout, then sends the stored credentials, which starts a fresh timeout. With no
        // credentials it disconnects instead of leaving an idle connection.
        super.onSocketLogin();
        cancelLoginTimeout();
        if (ObjectUtils.isEmpty(account) || ObjectUtils.isEmpty(password)) {
            SocketManager.getInstance().disconnect();
            return;
        }
        doLogin(account, password);
    }

    /**
     * socket 断开
     */
    @Override
    protected void onSocketDisconnected() {
        super.onSocketDisconnected();
        // A disconnect ends any pending attempt: the loading view hides and the timeout toast no
        // longer fires.
        cancelLoginTimeout();
    }


    @Override
    protected void handleL1(SocketEvent event) {
        // Handles the login reply. Every status code cancels the timeout first; codes not listed
        // below do nothing else.
        super.handleL1(event);
        cancelLoginTimeout();
        switch (event.getStatusCode()) {
            // Sets two display flags, then hands off to the success flow.
            case "200"://登录成功

                SPUtils.getInstance().put("show_aiyi", true);
                SPUtils.getInstance().put("show_baiobai_gift", true);
                handleLoginSuccess(event);
                break;
            // Codes 201–204 all show the wrong-account-or-password notice and close the socket.
            case "201":
            case "202":
            case "203":
            case "204":
                DialogPlus dialog1 = com.elderix.tutuyue.utils.ImageLoadHelper.buildImageRequestWithListener(this, R.layout.dialog_notice, Gravity.CENTER, true, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View dialogView) {
                        dialog.dismiss();
                    }
                });
                TextView textView = (TextView) dialog1.getHolderView().findViewById(R.id.tv_content);
                textView.setText("账号或密码错误，请重新输入");
                dialog1.show();
                SocketManager.getInstance().disconnect();
                break;
            // Codes 205–207 only show a toast; the connection is not closed here.
            case "205":
                showToast("强制断开链结，密码尝试过多");
                break;
            case "206":
                showToast(" 强制断开，多人上线被T");
                break;
            case "207":
                showToast("没有验证登陆，发送其它信息强制下线");
                break;
            // Code 208 shows a toast and disconnects.
            case "208":
                showToast("闲置时间过长，不登陆，强制退出");
                SocketManager.getInstance().disconnect();
                break;
            // The return and the break behave the same here, since nothing follows the switch.
            case "213":
                SocketManager.getInstance().disconnect();
                if (ObjectUtils.isEmpty(password)) {
                    return;
                }
                break;
            // Codes 222–224 show the banned-account toast without disconnecting.
            case "222":
            case "223":
            case "224":
                ToastUtils.showShort("您因违规无法登录，请稍后再试！");
                break;
            // Code 225 shows the deleted-account notice and disconnects.
            case "225":
                DialogPlus dialog = com.elderix.tutuyue.utils.ImageLoadHelper.buildImageRequestWithListener(this, R.layout.dialog_notice, Gravity.CENTER, true, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View dialogView) {
                        dialog.dismiss();
                    }
                });
                TextView textView1 = (TextView) dialog.getHolderView().findViewById(R.id.tv_content);
                textView1.setText("您帐号已注销，无法恢复");
                dialog.show();
                SocketManager.getInstance().disconnect();
                break;

        }
    }

    /**
     * Persists the credentials and user id that just succeeded. TypeInfo "0" sends the user to
     * CompleteMaterialActivity with the user id and config, closes the socket and finishes this
     * screen. Any other value loads the profile with a signed userid map.
     */
    private void handleLoginSuccess(SocketEvent event) {
        SharedPrefsUtils.put("user_phone", account);
        SharedPrefsUtils.put("user_psd", password);
        SharedPrefsUtils.put("user_ID", event.getUseId());
        if (event.getTypeInfo().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", event.getUseId());
            bundle.putParcelable("data", menuReserve);
            ActivityUtils.startActivity(bundle, CompleteMaterialActivity.class);
            SocketManager.getInstance().disconnect();
            finish();
        } else {
            // The same signed map is reused later by checkYouthMode.
            Map<String, String> map = new HashMap<>();
            map.put("userid", event.getUseId());
            map.put("sign", CommonUtils.buildSign2(map));
            showLoading();
            fetchUserInfo(map);
        }
    }

    /**
     * 判断当前的用户是否处于青少年模式
     */
    private void checkYouthMode(Map<String, String> map) {
        // A null response or a failure opens the main screen. Mode "1" stores the youth-mode
        // password and opens YoungModeActivity without finishing this screen; youngEvent moves on
        // once that screen reports action 3.
        HttpClient.getRepository("Api/usermode.aspx")
                .params(map)
                .call(new ResultCallback<YouthModeData>() {

                    @Override
                    public void onResult(YouthModeData response) {
                        if (response == null) {
                            goToMainActivity();
                        } else {
                            if (response.getMode_int().equals("1")) {
                                SharedPrefsUtils.put("young_pwd", response.getMode_passward());
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("is_closeed", true);
                                ActivityUtils.startActivity(bundle, YoungModeActivity.class);
                            } else {
                                goToMainActivity();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        goToMainActivity();
                    }
                });
    }

    /**
     * 获取个人资料
     */
    private void fetchUserInfo(Map<String, String> map) {
        // The profile request runs through RxTransformers.applySchedulers. On success the profile
        // is stored and the youth check follows. Both error paths open the main screen only if
        // UserManager already holds a user; otherwise they disconnect and stay here. onFinish
        // hides the loading view in every case.
        NetworkClient.getApiService()
                .fetchUserEditAll(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<UserData>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(UserData userData) {
                        saveUserInfo(userData);
                    }


                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.showShort("获取个人资料失败");
                        if (UserManager.getInstance().getUserData() == null) {
                            SocketManager.getInstance().disconnect();
                        } else {
                            goToMainActivity();
                        }
                    }

                    protected void saveUserInfo(UserData userData) {
                        // The profile table keeps a single row: it is cleared before the new
                        // profile is saved. The version service and the youth check run only after
                        // the save.
                        DaoManager.getInstance().getDaoSession().getUserDataDao().deleteAll();
                        DaoManager.getInstance().getDaoSession().getUserDataDao().save(userData);
                        startCheckVersionService();
                        checkYouthMode(map);
                    }

                    @Override
                    protected void onFail(int errorCode, String message) {
                        ToastUtils.showShort("获取个人资料失败");
                        if (UserManager.getInstance().getUserData() == null) {
                            SocketManager.getInstance().disconnect();
                        } else {
                            goToMainActivity();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        dismissLoading();
                    }
                });

    }

    /**
     * Passes the config under "homeData", sends socket event 118, then opens the main screen and
     * finishes this one. Several success and fallback paths converge here.
     */
    private void goToMainActivity() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("homeData", menuReserve);
        SocketCommands.sendEvent118();
        ActivityUtils.startActivity(bundle, MainNewActivity.class);
        finish();
    }


    /**
     * 青少年状态模式更改回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void youngEvent(YoungEvent event) {
        // Action 3 from the youth-mode flow is the signal to continue to the main screen.
        if (event.getAction() == 3) {
            goToMainActivity();
        }
    }


    private String getPhone() {
        return mEditPhone.getText().toString().trim();
    }

    /**
     * Returns "" for a blank field. Text longer than 30 characters is taken as an already-hashed
     * value and sent as-is; anything shorter is MD5-hashed. Example: typed "abc123" (6 characters)
     * is hashed. A stored hash restored into the field by initView exceeds 30 characters and is
     * not hashed again.
     */
    private String getPasswordInput() {
        if (ObjectUtils.isEmpty(mEditPsd.getText().toString().trim())) {
            return "";
        }
        if (StringUtils.length(mEditPsd.getText().toString().trim()) > 30) {//大于30表示密文
            return mEditPsd.getText().toString().trim();
        } else {
            return CommonUtils.md5(mEditPsd.getText().toString().trim());
        }
    }

    /**
     * Restarting the timer resets the 5-second window, because removeCallbacksAndMessages drops
     * any earlier runnable. Only one timeout is ever pending.
     */
    private void startLoginTimeout() {
        showLoading();
        loginPending = true;
        loginTimeoutHandler.removeCallbacksAndMessages(null);
        loginTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // When it fires with no reply, it hides loading, shows a toast and disconnects so
                // the next attempt starts from a fresh connection.
                if (loginPending) {
                    dismissLoading();
                    ToastUtils.showShort("登陆失败，请重试");
                    SocketManager.getInstance().disconnect();
                    loginPending = false;
                }
            }
        }, 5_000);
    }

    /**
     * Called on any L1 reply, on connect and on disconnect; it removes the timer, hides loading
     * and clears the pending flag.
     */
    private void cancelLoginTimeout() {
        loginTimeoutHandler.removeCallbacksAndMessages(null);
        dismissLoading();
        loginPending = false;
    }

    /**
     * Builds the first-run consent dialog: a custom layout, two buttons and text with two
     * clickable protocol links. Any exception is swallowed, so a layout problem simply skips the
     * dialog.
     */
    private void showPrivacyDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Custom_Progress);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_rule_private, null);
            builder.setView(inflate);
            AlertDialog dialog = builder.create();
            TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            TextView tvSue = (TextView) inflate.findViewById(R.id.tv_sure);
            TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
            tvCancel.setOnClickListener(v -> {
                onPrivacyCancel(dialog, v);
            });

            tvSue.setOnClickListener(v -> {
                onPrivacyConfirm(dialog, v);
            });

            // If the layout lacks the content view, the dialog is never shown and "isFirst" stays
            // true.
            if (tvContent == null) {
                return;
            }

            SpanUtils.with(tvContent)
                    .append("    在您使用连麦寻欢语音APP前，请您认真阅读并了解")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .setFontSize(13, true)
                    .append("《用户协议》")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_1D9AFF))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // The link works only once menuReserve has loaded; until then it shows
                            // a failure toast. isFastClick drops repeated taps so only one web
                            // page opens.
                            if (menuReserve != null && !TextUtils.isEmpty(menuReserve.getPrivacy_protocol())) {
                                if (!CommonUtils.isFastClick()) {
                                    Intent intent = new Intent(LoginActivity2.this, WebActivity2.class);
                                    intent.putExtra("web_url", menuReserve.getPrivacy_protocol());
                                    startActivity(intent);
                                }
                            } else {
                                showToast("获取失败");
                            }

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Overriding without calling super sets only the color, so the link
                            // text is drawn without the default underline.
                            ds.setColor(ColorUtils.getColor(R.color.color_1D9AFF));
                        }
                    })
                    .setFontSize(13, true)
                    .append("和").setForegroundColor(ColorUtils.getColor(R.color.color_333333)).setFontSize(13, true)
                    .append("《隐私政策》")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_1D9AFF))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (menuReserve != null && !TextUtils.isEmpty(menuReserve.getUser_protocol())) {
                                if (!CommonUtils.isFastClick()) {
                                    Intent intent = new Intent(LoginActivity2.this, WebActivity2.class);
                                    intent.putExtra("web_url", menuReserve.getUser_protocol());
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtils.showShort("获取失败");
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ColorUtils.getColor(R.color.color_1D9AFF));
                        }
                    })
                    .setFontSize(13, true)
                    .append("，点击同意即表示你已阅读并同意全部条款")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .create();


            // Back and outside taps cannot close the dialog, so the only way out is one of the two
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Declining closes the login screen, and "isFirst" stays true.
     */
    private void onPrivacyCancel(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Accepting disconnects the socket, records that the dialog was accepted, and closes it.
     */
    private static void onPrivacyConfirm(AlertDialog dialog, View v) {
        SocketManager.getInstance().disconnect();
        SPUtils.getInstance().put("isFirst", false);
        dialog.dismiss();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Removes the floating room window and finishes any live-room activity still in the stack
        // before this screen resumes. Errors are ignored so resume always reaches super.
        try {
            FloatRoomWindow.getInstance().removeWindow(true);
            if (ActivityUtils.isActivityExistsInStack(BaseLiveNewActivity.class)) {
                ActivityUtils.finishActivity(BaseLiveNewActivity.class);
            }
        } catch (Exception e) {

        }


        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending timeout so its runnable cannot run against a destroyed screen. The
        // protocol views are nulled afterwards.
        loginTimeoutHandler.removeCallbacksAndMessages(null);
        tvProtocol = null;
        tvProtocol2 = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to ShareUtils, which third-party sign-in uses.
        ShareUtils.handleActivityResult(this, requestCode, resultCode, data);
    }

    private void thirdPartyLogin(SHARE_MEDIA share_media) {
        // loginWithThirdParty receives the third-party profile as a callback.
        ShareUtils.thirdPartyLogin(this, share_media, this::loginWithThirdParty);
    }

    private void loginWithThirdParty(final ThirdPartyData thirdPartyData) {
        // Closes any existing socket first so the login after the HTTP call starts on a new
        // connection.
        SocketManager.getInstance().disconnect();
        showLoading();
        // Strips '-', '|' and '_' from the token name; for example "ab-c|d_e" becomes "abcde". The
        // cleaned value is both the request key and the socket account.
        String tokenName = thirdPartyData.getTokenName().replaceAll("-", "").replaceAll("\\|", "").replaceAll("_", "");
        Map<String, String> params = new HashMap<>();
        params.put("tokeName", tokenName);
        params.put("sex", thirdPartyData.getSex() + "");
        params.put("nickName", thirdPartyData.getNickName());
        params.put("headPortrait", thirdPartyData.getHeadPortrait());
        params.put("channelID", thirdPartyData.getChannelId());
        // The sign covers the five profile fields only; the device fields are added after it and
        // are not signed.
        params.put("sign", CommonUtils.buildSign2(params));
        //增加设备参数
        params.put("ua", getUserAgent());
        params.put("imei_md5", DeviceUtils.md5(DeviceUtils.getImei(this)));
        params.put("android_id_md5", DeviceUtils.md5(com.blankj.utilcode.util.DeviceUtils.getAndroidID()));
        HttpClient.getRepository("Api/GetUserInfoByTokeName.aspx").params(params).call(new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Reads the first element of the returned array for IsNew and the server-side
                    // password. An empty array or malformed JSON hides loading and shows a failure
                    // toast.
                    JSONArray jsonArray = new JSONArray(s);
                    if (jsonArray.length() > 0) {
                        JSONObject userObject = jsonArray.getJSONObject(0);
                        account = tokenName;
                        int isNew = userObject.getInt("IsNew");
                        SPUtils.getInstance().put("isNew", isNew);
                        password = userObject.getString("userpassword");
                        dismissLoading();
                        doLogin(account, password);
                    } else {
                        dismissLoading();
                        ToastUtils.showShort("登陆失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissLoading();
                    ToastUtils.showShort("登陆失败，请重试");
                }
                // 返回内容含密码，不写入日志
                Logger.e("第三方登录返回的信息");
            }

            @Override
            public void onError(com.elderix.libbase.http.exception.ApiException error) {
                dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the "login means you agree" line with two links. They need loaded config just like
     * the dialog links, and they are drawn in plain text color without an underline.
     */
    private void setProtocolSpans(TextView tvProtocol) {
        SpanUtils.with(tvProtocol)
                .append("登录即代表你同意")
                .append("《用户协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (menuReserve != null && !TextUtils.isEmpty(menuReserve.getPrivacy_protocol())) {
                            if (!CommonUtils.isFastClick()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("web_url", menuReserve.getPrivacy_protocol());
                                ActivityUtils.startActivity(bundle, WebActivity2.class);
                            }
                        } else {
                            ToastUtils.showShort("获取失败");
                        }

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ColorUtils.getColor(R.color.color_333333));
                    }
                })
                .append("和")
                .append("《隐私协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (menuReserve != null && !TextUtils.isEmpty(menuReserve.getUser_protocol())) {
                            if (!CommonUtils.isFastClick()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("web_url", menuReserve.getUser_protocol());
                                ActivityUtils.startActivity(bundle, WebActivity2.class);
                            }
                        } else {
                            ToastUtils.showShort("获取失败");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ColorUtils.getColor(R.color.color_333333));
                    }
                })
                .create();
    }

    public void initPhoneInfo() {

        // Only logs the status; nothing else depends on this result.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo(new com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(final int code, String result) {
                Logger.e("getPhoneInfo code = " + code + ", result = " + result);
            }
        });

    }

    public void oneKeyLogin() {

        // Opens the carrier auth page. The first listener reports whether the page opened and
        // falls back to the phone form on any code other than 1000. The second listener delivers
        // the login result.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {


            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                if (code != 1000) {
                    Logger.e("getOpenLoginAuthStatus code = " + code + ", result = " + result);
                    if (llView != null) {
                        llView.setVisibility(View.VISIBLE);
                    }
                    if (rlLogin != null) {
                        rlLogin.setVisibility(View.GONE);
                    }
                }
            }
        }, new com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener() {


            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // 成功时的结果含登录 token，不写入日志
                Logger.e("getOneKeyLoginStatus code = " + code + (code == 1000 ? "" : ", result = " + result));
                try {
                    // Code 1000 carries a JSON result whose "token" goes to loginWithToken. Any
                    // other code shows the phone form instead.
                    if (code == 1000) {
                        JSONObject jsonObject = new JSONObject(result);
                        String token = JsonUtils.getString(jsonObject, "token", "");
                        loginWithToken(token);
                    } else {
                        llView.setVisibility(View.VISIBLE);
                        rlLogin.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Exchanges the carrier token for the account's phone number and password, then logs in over
     * the socket. The sign covers typeid, token and channelID; the device fields are unsigned. An
     * empty array does nothing, and bad JSON is only printed.
     */
    private void loginWithToken(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("typeid", "0");
        params.put("token", token);
        params.put("channelID", "1127");
        params.put("sign", CommonUtils.buildSign2(params));
        //增加设备参数
        params.put("ua", getUserAgent());
        params.put("imei_md5", DeviceUtils.md5(DeviceUtils.getImei(this)));
        params.put("android_id_md5", DeviceUtils.md5(com.blankj.utilcode.util.DeviceUtils.getAndroidID()));
        HttpClient.getService("Api/shanyan/mobileQuery.aspx").params(params).call(new LoadingDialogCallback<String>(this) {
            @Override
            public void onResult(String o) {
                try {
                    JSONArray jsonArray = new JSONArray(o);
                    if (ObjectUtils.isNotEmpty(jsonArray) && jsonArray.length() > 0) {
                        account = JsonUtils.getString(jsonArray.getJSONObject(0), "mobilePhone");
                        password = JsonUtils.getString(jsonArray.getJSONObject(0), "userpassword");
                        int isNew = JsonUtils.getInt(jsonArray.getJSONObject(0), "IsNew");
                        SPUtils.getInstance().put("isNew", isNew);
                        doLogin(account, password);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private String getCode() {
        return etCode.getText().toString().trim();
    }

    /**
     * 验证码登录
     */
    private void loginWithVerifyCode() {
        // Shows loading, then signs mobile, verifycode and channelid; the device fields are added
        // after the sign.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", getPhone());
        params.put("verifycode", getCode());
        params.put("channelid", "1127");
        params.put("sign", CommonUtils.buildSign2(params));
        //增加设备参数
        params.put("ua", getUserAgent());
        params.put("imei_md5", DeviceUtils.md5(DeviceUtils.getImei(this)));
        params.put("android_id_md5", DeviceUtils.md5(com.blankj.utilcode.util.DeviceUtils.getAndroidID()));
        HttpClient.getService("Api/UserLogin.aspx").params(params).call(new LoadingDialogCallback<String>(this) {
            @Override
            public void onResult(String s) {
                dismissLoading();
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    if (ObjectUtils.isNotEmpty(jsonArray) && jsonArray.length() > 0) {
                        account = getPhone();
                        password = JsonUtils.getString(jsonArray.getJSONObject(0), "Password");
                        int isNew = JsonUtils.getInt(jsonArray.getJSONObject(0), "IsNew");
                        SPUtils.getInstance().put("isNew", isNew);
                        doLogin(account, password);
                    } else {
                        ToastUtils.showShort("登陆失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("登陆失败，请重试");
                }
            }


            @Override
            public void onFail(String errorCode, String msg) {
                dismissLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 获取UA
     */
    private String getUserAgent() {
        // Creates a throwaway WebView only to read the default user agent, so it must run on the
        // main thread. Any failure yields "". A new WebView is built on every login request that
        // needs it.
        String userAgent = "";
        try {
            WebView webView = new WebView(this);
            WebSettings settings = webView.getSettings();
            userAgent = settings.getUserAgentString();
        } catch (Exception e) {
            userAgent = "";
        }
        return userAgent;
    }
}

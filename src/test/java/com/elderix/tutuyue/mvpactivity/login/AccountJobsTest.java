package com.elderix.tutuyue.mvpactivity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.home.MainNewActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.LogoutActivity;
import com.elderix.tutuyue.mvpactivity.mine.SettingActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Group A of the jobs (account and onboarding) beyond StartTest's first SMS login, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /** A fresh install in a new process: each test has a new Application, the app's statics outlive it. */
    @Before
    public void freshInstall() {
        AppHost.newProcess();
    }

    /** The process ends: its socket closes; the next process (any test class) has its own SocketManager, EventBus, prefs, utilcode app. */
    @After
    public void processEnds() throws Exception {
        AppHost.endProcess();
    }

    /** A1: a returning user's saved account logs in over the main socket from SplashActivity straight to MainNewActivity. */
    @Test
    public void savedAccountLogsInFromSplashStraightToMain() throws Exception {
        new AppHost().startAsNewUser("13800000101");
        assertFalse(SharedPrefsUtils.getString("user_psd", "").isEmpty());
        SocketManager.getInstance().disconnect();
        AppHost.settle();

        AppHost again = new AppHost();
        Activity splash = again.launchApp();
        assertTrue(splash instanceof SplashActivity);
        again.runUntil(MainNewActivity.class, 20000); // LoginActivity2 on the way would wait for input
    }

    /** A2: a wrong SMS code is refused by the backend; the user stays on the login screen with its message. */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        AppHost host = new AppHost();
        host.launchApp();
        LoginActivity2 login = (LoginActivity2) host.runUntil(LoginActivity2.class, 20000);
        AppHost.click(login, R.id.iv_phone_login);
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000102");
        AppHost.click(login, R.id.tv_get_code);
        String code = waitForCode("13800000102");
        ((EditText) login.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        AppHost.click(login, R.id.tv_login);
        AppHost.settle();

        assertEquals("验证码错误", latestToast());
        assertFalse(login.isFinishing());
        assertEquals("no account was made for the number", "202", socketLogin("13800000102", CommonUtils.md5("x")));
    }

    /** A3: switched to password mode, the phone and password log in (MD5 over the main socket). */
    @Test
    public void passwordLoginReachesTheProfileStep() throws Exception {
        registerOnBackend("13800000103", "secret66");
        AppHost host = new AppHost();
        host.launchApp();
        LoginActivity2 login = (LoginActivity2) host.runUntil(LoginActivity2.class, 20000);
        AppHost.click(login, R.id.iv_phone_login);
        AppHost.click(login, R.id.tv_jump);
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000103");
        ((EditText) login.findViewById(R.id.et_psd)).setText("secret66");
        AppHost.click(login, R.id.tv_login);

        host.runUntil(CompleteMaterialActivity.class, 20000);
        assertEquals("13800000103", SharedPrefsUtils.getString("user_phone", ""));
        assertEquals(CommonUtils.md5("secret66"), SharedPrefsUtils.getString("user_psd", ""));
    }

    /** A6: RegisterActivity (no caller left; started as a caller would) registers the number; the socket login with it passes. */
    @Test
    public void registerMakesAnAccountAndLogsIn() throws Exception {
        AppHost host = new AppHost();
        host.launchApp();
        host.runUntil(LoginActivity2.class, 20000);
        Activity register = host.launch(new Intent(ApplicationProvider.getApplicationContext(), RegisterActivity.class));
        ((EditText) register.findViewById(R.id.edit_phone)).setText("13800000106");
        AppHost.click(register, R.id.tv_get_code);
        ((EditText) register.findViewById(R.id.et_code)).setText(waitForCode("13800000106"));
        ((EditText) register.findViewById(R.id.et_psd)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_sure_psd)).setText("abc123");
        AppHost.click(register, R.id.tv_register);

        host.runUntil(CompleteMaterialActivity.class, 20000);
        assertEquals("13800000106", SharedPrefsUtils.getString("user_phone", ""));
        assertEquals(CommonUtils.md5("abc123"), SharedPrefsUtils.getString("user_psd", ""));
    }

    /** A7: "forgot password" from the login screen sets a new password with an SMS code. */
    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        registerOnBackend("13800000107", "old111");
        AppHost host = new AppHost();
        host.launchApp();
        LoginActivity2 login = (LoginActivity2) host.runUntil(LoginActivity2.class, 20000);
        AppHost.click(login, R.id.iv_phone_login);
        AppHost.click(login, R.id.tv_forget_psd);
        Activity forget = host.runUntil(ForgetPsdActivity.class, 10000);
        ((EditText) forget.findViewById(R.id.edit_phone)).setText("13800000107");
        AppHost.click(forget, R.id.tv_get_code);
        ((EditText) forget.findViewById(R.id.et_code)).setText(waitForCode("13800000107"));
        ((EditText) forget.findViewById(R.id.et_psd)).setText("new222");
        AppHost.click(forget, R.id.tv_login);
        AppHost.settle();

        assertEquals("修改成功！", latestToast());
        assertTrue(forget.isFinishing());
        assertEquals("201", socketLogin("13800000107", CommonUtils.md5("old111")));
        assertTrue(socketLogin("13800000107", CommonUtils.md5("new222")).startsWith("200-"));
    }

    /** A13: the settings' account deletion (DU2, then DU1) removes the account; the app is back on login and the next launch stays there. */
    @Test
    public void deletedAccountCannotLogInAgain() throws Exception {
        AppHost host = new AppHost();
        FragmentActivity main = host.startAsNewUser("13800000113");
        String psd = SharedPrefsUtils.getString("user_psd", "");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_setting);
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.click(settings, R.id.tv_zhuxiao);
        Activity logout = host.runUntil(LogoutActivity.class, 10000);
        AppHost.click(logout, R.id.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick();
        host.runUntil(LoginActivity2.class, 10000);

        assertEquals("", SharedPrefsUtils.getString("user_psd", ""));
        assertEquals("the account is gone", "202", socketLogin("13800000113", psd));
        AppHost again = new AppHost();
        again.launchApp();
        again.runUntil(LoginActivity2.class, 20000);
    }

    private static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String waitForCode(String phone) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (AppHost.backend().smsCode(phone) == null && System.currentTimeMillis() < end) {
            AppHost.idle();
        }
        return AppHost.backend().smsCode(phone);
    }

    /** An account made as RegisterActivity makes one: an SMS code, then Register.aspx with the MD5 password. */
    private static void registerOnBackend(String phone, String password) throws Exception {
        Map<String, String> sms = new HashMap<>();
        sms.put("mobiles", phone);
        sms.put("typeid", "0");
        get("Api/SMS/jumeng/cp_sendsms.aspx", sms);
        Map<String, String> reg = new HashMap<>();
        reg.put("channelid", "1127");
        reg.put("mobile", phone);
        reg.put("verifycode", AppHost.backend().smsCode(phone));
        reg.put("password", CommonUtils.md5(password));
        reg.put("devicetoken", "test");
        assertTrue(get("Api/Register.aspx", reg).contains("\"200\""));
    }

    private static String get(String path, Map<String, String> params) throws Exception {
        params.put("sign", CommonUtils.buildSign2(params));
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.backend().httpPort() + "/" + path + q).openConnection();
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The backend's answer to an L1 login frame on its main socket: the status field(s). */
    private static String socketLogin(String phone, String md5) throws Exception {
        try (Socket s = new Socket("127.0.0.1", AppHost.backend().mainPort())) {
            s.setSoTimeout(5000);
            s.getOutputStream().write(("α|" + phone + "-0|L1|" + md5 + "-test-T1.0.0|γ").getBytes(StandardCharsets.UTF_8));
            StringBuilder got = new StringBuilder();
            InputStream in = s.getInputStream();
            byte[] buf = new byte[1024];
            while (!got.toString().contains("γ")) {
                int k = in.read(buf);
                if (k < 0) break;
                got.append(new String(buf, 0, k, StandardCharsets.UTF_8));
            }
            String[] f = got.toString().split("\\|");
            return f[3];
        }
    }
}

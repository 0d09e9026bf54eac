package com.elderix.tutuyue.mvpactivity.login;

import static com.elderix.tutuyue.AppHost.get;
import static com.elderix.tutuyue.AppHost.latestToast;
import static com.elderix.tutuyue.AppHost.smsCode;
import static com.elderix.tutuyue.AppHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.data.cache.UserManager;
import com.elderix.project.login.BindPhoneActivity;
import com.elderix.project.login.EditInviteActivity;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.module.mine.EditPersonActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.LogoutActivity;
import com.elderix.tutuyue.mvpactivity.mine.SettingActivity;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketManager;

import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The account and onboarding jobs beyond StartTest's first SMS login, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /** Each test is a fresh install in a new process, which ends with it. */
    @Rule
    public final AppHost host = new AppHost();

    /** A returning user's saved account logs in over the main socket from SplashActivity straight to MainNewActivity. */
    @Test
    public void savedAccountLogsInFromSplashStraightToMain() throws Exception {
        host.startAsNewUser("13800000101");
        assertFalse(SharedPrefsUtils.getString("user_psd", "").isEmpty());
        SocketManager.getInstance().disconnect();
        AppHost.settle();

        AppHost again = new AppHost();
        Activity splash = again.launchApp();
        assertTrue(splash instanceof SplashActivity);
        again.runUntil(MainNewActivity.class, 20000); // LoginActivity2 on the way would wait for input
    }

    /** A wrong SMS code is refused by the backend; the user stays on the login screen with its message. */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        host.launchApp();
        LoginActivity2 login = (LoginActivity2) host.runUntil(LoginActivity2.class, 20000);
        AppHost.click(login, R.id.iv_phone_login);
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000102");
        AppHost.click(login, R.id.tv_get_code);
        String code = smsCode("13800000102");
        ((EditText) login.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        AppHost.screenshot(login, "LoginActivity2_code");
        AppHost.click(login, R.id.tv_login);
        AppHost.settle();

        assertEquals("验证码错误", latestToast());
        assertFalse(login.isFinishing());
        assertEquals("no account was made for the number", "202", socketLogin("13800000102", CommonUtils.md5("x")));
    }

    /** Switched to password mode, the phone and password log in (MD5 over the main socket). */
    @Test
    public void passwordLoginReachesTheProfileStep() throws Exception {
        registerOnBackend("13800000103", "secret66");
        host.launchApp();
        LoginActivity2 login = (LoginActivity2) host.runUntil(LoginActivity2.class, 20000);
        AppHost.click(login, R.id.iv_phone_login);
        AppHost.click(login, R.id.tv_jump);
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000103");
        ((EditText) login.findViewById(R.id.et_psd)).setText("secret66");
        AppHost.screenshot(login, "LoginActivity2_password");
        AppHost.click(login, R.id.tv_login);

        host.runUntil(CompleteMaterialActivity.class, 20000);
        assertEquals("13800000103", SharedPrefsUtils.getString("user_phone", ""));
        assertEquals(CommonUtils.md5("secret66"), SharedPrefsUtils.getString("user_psd", ""));
    }

    /** RegisterActivity (no caller left; started as a caller would) registers the number; the socket login with it passes. */
    @Test
    public void registerMakesAnAccountAndLogsIn() throws Exception {
        host.launchApp();
        host.runUntil(LoginActivity2.class, 20000);
        Activity register = host.launch(new Intent(ApplicationProvider.getApplicationContext(), RegisterActivity.class));
        ((EditText) register.findViewById(R.id.edit_phone)).setText("13800000106");
        AppHost.click(register, R.id.tv_get_code);
        ((EditText) register.findViewById(R.id.et_code)).setText(smsCode("13800000106"));
        ((EditText) register.findViewById(R.id.et_psd)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_sure_psd)).setText("abc123");
        AppHost.click(register, R.id.tv_register);

        host.runUntil(CompleteMaterialActivity.class, 20000);
        assertEquals("13800000106", SharedPrefsUtils.getString("user_phone", ""));
        assertEquals(CommonUtils.md5("abc123"), SharedPrefsUtils.getString("user_psd", ""));
    }

    /** "Forgot password" from the login screen sets a new password with an SMS code. */
    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        registerOnBackend("13800000107", "old111");
        host.launchApp();
        LoginActivity2 login = (LoginActivity2) host.runUntil(LoginActivity2.class, 20000);
        AppHost.click(login, R.id.iv_phone_login);
        AppHost.click(login, R.id.tv_forget_psd);
        Activity forget = host.runUntil(ForgetPsdActivity.class, 10000);
        ((EditText) forget.findViewById(R.id.edit_phone)).setText("13800000107");
        AppHost.click(forget, R.id.tv_get_code);
        ((EditText) forget.findViewById(R.id.et_code)).setText(smsCode("13800000107"));
        ((EditText) forget.findViewById(R.id.et_psd)).setText("new222");
        AppHost.click(forget, R.id.tv_login);
        AppHost.settle();

        assertEquals("修改成功！", latestToast());
        assertTrue(forget.isFinishing());
        assertEquals("201", socketLogin("13800000107", CommonUtils.md5("old111")));
        assertTrue(socketLogin("13800000107", CommonUtils.md5("new222")).startsWith("200-"));
    }

    /**
     * On a first launch: the consent dialog's links open the user agreement and the privacy
     * policy, accepting it keeps it away on the next launch; one-click login (Shanyan unavailable)
     * falls back to the phone form; QQ sign-in (Umeng unavailable) says so and the screen stays.
     */
    @Test
    public void consentOneClickAndThirdPartyOnTheLoginScreen() throws Exception {
        host.launchApp();
        LoginActivity2 login = (LoginActivity2) host.runUntil(LoginActivity2.class, 20000);
        AppHost.settle();
        Dialog consent = consentDialogs().get(0);
        assertTrue(consent.isShowing());
        TextView text = consent.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[] pages = {"user.html", "privacy.html"};
        for (int i = 0; i < 2; i++) {
            Thread.sleep(1100); // a second tap within a second is ignored
            links[i].onClick(text);
            Activity web = host.runUntil(WebActivity2.class, 10000);
            String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url, url.endsWith("/Api/Advertis/" + pages[i]));
            assertTrue(get("Api/Advertis/" + pages[i]).contains("<p>"));
            web.finish();
            AppHost.settle();
        }
        consent.findViewById(R.id.tv_sure).performClick();
        AppHost.settle();
        assertFalse(consent.isShowing());

        AppHost.click(login, R.id.rl_login_quick);
        AppHost.settle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_view).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rl_login).getVisibility());

        AppHost.click(login, R.id.iv_back);
        AppHost.click(login, R.id.iv_qq_login);
        AppHost.settle();
        assertEquals("授权失败", latestToast());
        assertFalse(login.isFinishing());

        AppHost again = new AppHost();
        again.launchApp();
        again.runUntil(LoginActivity2.class, 20000);
        AppHost.settle();
        assertEquals("no consent dialog on the next launch", 1, consentDialogs().size());
    }

    /**
     * A QQ account (signed in on an earlier launch, saved as LoginActivity2 saves it) has no phone; it
     * binds one from the profile editor, then enters an inviter's code in the Mine tab: an unknown
     * code is refused, a real one stored.
     */
    @Test
    public void qqAccountBindsAPhoneAndEntersAnInviter() throws Exception {
        String inviter = registerOnBackend("13800000110", "inv123");
        String password = get("Api/GetUserInfoByTokeName.aspx", "tokeName", "QQ8F3A1C77", "sex", "1", "nickName", "晚风", "headPortrait", "",
                "channelID", "1127").replaceAll("(?s).*userpassword\\\\?\":\\\\?\"([0-9A-F]+).*", "$1");
        assertEquals("300", socketLogin("QQ8F3A1C77", password, "L2|1-晚风-1995-05-20-0"));
        host.launchApp();
        host.runUntil(LoginActivity2.class, 20000);
        consentDialogs().get(0).findViewById(R.id.tv_cancel).performClick(); // this launch ends on the consent dialog
        SharedPrefsUtils.put("user_phone", "QQ8F3A1C77");
        SharedPrefsUtils.put("user_psd", password);
        SocketManager.getInstance().disconnect();
        host.launchApp();
        FragmentActivity main = (FragmentActivity) host.runUntil(MainNewActivity.class, 20000);
        String me = AppHost.uid();
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();

        AppHost.click(main, R.id.ll_top);
        Activity edit = host.runUntil(EditPersonActivity.class, 10000);
        AppHost.click(edit, R.id.ll_phone);
        Activity bind = host.runUntil(BindPhoneActivity.class, 10000);
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13900000110");
        AppHost.click(bind, R.id.tv_get_code);
        ((EditText) bind.findViewById(R.id.et_code)).setText(smsCode("13900000110"));
        ((EditText) bind.findViewById(R.id.et_psd)).setText("bind77");
        ((EditText) bind.findViewById(R.id.et_sure_psd)).setText("bind77");
        AppHost.click(bind, R.id.tv_register);
        for (int i = 0; i < 100 && !bind.isFinishing(); i++) {
            AppHost.idle();
        }
        assertEquals("绑定成功", latestToast());
        assertEquals("13900000110", UserManager.getInstance().getUserData().getUser_mobile_phone());
        assertTrue(socketLogin("13900000110", CommonUtils.md5("bind77")).startsWith("200-" + me + "-"));
        edit.finish();
        AppHost.settle();

        AppHost.click(main, R.id.ll_invite);
        Activity invite = host.runUntil(EditInviteActivity.class, 10000);
        ((EditText) invite.findViewById(R.id.edit_phone)).setText("99999999");
        AppHost.click(invite, R.id.tv_register);
        AppHost.settle();
        assertEquals("邀请码不存在", latestToast());
        ((EditText) invite.findViewById(R.id.edit_phone)).setText(inviter);
        AppHost.click(invite, R.id.tv_register);
        AppHost.settle();
        assertEquals("填写成功", latestToast());
        assertTrue(invite.isFinishing());
        assertTrue(get("Api/user_referrer/user_referrer.aspx", "userid", inviter).contains("\"userid\":\"" + me + "\""));
    }

    /** The settings' account deletion (DU2, then DU1) removes the account; the app is back on login, and logging in again is refused. */
    @Test
    public void deletedAccountCannotLogInAgain() throws Exception {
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
        assertEquals("the account is deleted", "225", socketLogin("13800000113", psd));
        AppHost.endProcess(); // the next launch is a new process (the app cleared its stores)
        AppHost.newProcess();
        AppHost again = new AppHost();
        again.launchApp();
        Activity login = again.logIn("13800000113");
        View decor = login.getWindow().getDecorView();
        assertTrue("the login screen says the account was deleted", AppHost.waitUntil(() -> withText(decor, "您帐号已注销，无法恢复") != null));
    }

    /** An account made as RegisterActivity makes one: an SMS code, then Register.aspx with the MD5 password. */
    private static String registerOnBackend(String phone, String password) throws Exception {
        get("Api/SMS/jumeng/cp_sendsms.aspx", "mobiles", phone, "typeid", "0");
        String answer = get("Api/Register.aspx", "channelid", "1127", "mobile", phone, "verifycode", AppHost.backend().smsCode(phone),
                "password", CommonUtils.md5(password), "devicetoken", "test");
        assertTrue(answer, answer.contains("\"200\""));
        return answer.replaceAll("(?s).*\"userid\":\"(\\d+)\".*", "$1");
    }

    /** The consent dialogs shown so far (dialog_rule_private). */
    private static java.util.List<Dialog> consentDialogs() {
        java.util.List<Dialog> out = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_content) != null && d.findViewById(R.id.tv_sure) != null) out.add(d);
        return out;
    }

    /** The backend's answer to an L1 login frame on its main socket (or, given "CMD|payload", to that frame after the login): the status field(s). */
    private static String socketLogin(String phone, String md5, String... then) throws Exception {
        try (Socket s = new Socket("127.0.0.1", AppHost.backend().mainPort())) {
            s.setSoTimeout(5000);
            s.getOutputStream().write(("α|" + phone + "-0|L1|" + md5 + "-test-T1.0.0|γ").getBytes(StandardCharsets.UTF_8));
            for (String frame : then) s.getOutputStream().write(("α|" + phone + "-0|" + frame + "|γ").getBytes(StandardCharsets.UTF_8));
            StringBuilder got = new StringBuilder();
            InputStream in = s.getInputStream();
            byte[] buf = new byte[1024];
            while (got.toString().split("γ", -1).length <= then.length + 1) {
                int k = in.read(buf);
                if (k < 0) break;
                got.append(new String(buf, 0, k, StandardCharsets.UTF_8));
            }
            String[] f = got.toString().split("γ")[then.length].split("\\|");
            return f[3];
        }
    }
}

package com.elderix.tutuyue.mvpactivity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.mine.YoungModeActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * VIP and settings jobs (jobs §2 G8, I3): buying VIP through the H5 pay page stays unpaid, and a
 * privacy switch from the settings is sent over the socket and read back, youth mode (M120) turned
 * on with a PIN typed twice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipAndSettingsJobsTest {

    private final AppHost host = new AppHost();

    @Before
    public void freshInstall() {
        AppHost.newProcess();
    }

    @After
    public void processEnds() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void privacySwitchIsConfirmedAndReadBack() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000611");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_setting);
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        AppHost.click(settings, R.id.tv_yinsi);
        Activity privacy = host.runUntil(PrivacyAndPrivilegesActivity.class, 10000);
        Switch roomList = privacy.findViewById(R.id.switch7);
        assertTrue(!roomList.isChecked());

        // a user's tap: pressed, then toggled; the switch settles on the backend's 200 (G0)
        roomList.setPressed(true);
        roomList.performClick();
        roomList.setPressed(false);
        for (int i = 0; i < 100 && !"1".equals(account(uid()).get("set_G0")); i++) {
            AppHost.idle();
        }
        assertEquals("1", account(uid()).get("set_G0"));
        AppHost.settle();
        assertTrue(roomList.isChecked());

        // read back: the settings load the flags again and hand them to a new privacy screen
        privacy.finish();
        settings.finish();
        back();
        AppHost.click(main, R.id.ll_setting);
        Activity again = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        AppHost.click(again, R.id.tv_yinsi);
        Activity reread = host.runUntil(PrivacyAndPrivilegesActivity.class, 10000);
        assertTrue(((Switch) reread.findViewById(R.id.switch7)).isChecked());
        assertTrue(!((Switch) reread.findViewById(R.id.switch5)).isChecked());
    }

    @Test
    public void vipPurchaseStaysUnpaid() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000612");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_vip_center);
        Activity vip = host.runUntil(MyVipActivity.class, 10000);
        AppHost.settle();
        AppHost.click(vip, R.id.tv_kaitong);
        Activity open = host.runUntil(OpenVIPActivity.class, 10000);
        AppHost.settle();
        AppHost.click(open, R.id.tv_sure);
        Activity pay = host.runUntil(LotteryActivity.class, 10000);
        AppHost.settle();
        Object vipBefore = account(uid()).get("user_vip_lev");

        // the pay page reports back through the app's JS bridge; the app then asks the backend (X3)
        Object bridge = Shadows.shadowOf(webView(pay.getWindow().getDecorView())).getJavascriptInterface("appSdk");
        Method appPay = bridge.getClass().getMethod("appPay", int.class, Object.class);
        appPay.setAccessible(true);
        appPay.invoke(bridge, 200, null);
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick();
        TextView message = null;
        for (int i = 0; i < 100 && (message == null || !"无此订单号，购买失败".contentEquals(message.getText())); i++) {
            AppHost.idle();
            message = ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_message_text_view);
        }
        assertEquals("无此订单号，购买失败", message.getText().toString());
        assertEquals(vipBefore, account(uid()).get("user_vip_lev"));
    }

    @Test
    public void youthModeTurnsOnWithPin() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000613");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_setting);
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        AppHost.click(settings, R.id.tv_young_mode);
        Activity young = host.runUntil(YoungModeActivity.class, 10000);
        AppHost.settle();
        AppHost.click(young, R.id.tv_action);
        AppHost.settle();
        int[] fields = {R.id.et_pwd1, R.id.et_pwd2, R.id.et_pwd3, R.id.et_pwd4, R.id.et_pwd5, R.id.et_pwd6};
        for (int round = 0; round < 2; round++) { // the PIN, then its confirmation
            for (int i = 0; i < 6; i++) {
                EditText field = young.findViewById(fields[i]);
                field.requestFocus();
                field.setText(String.valueOf(i + 1));
            }
            AppHost.settle();
        }
        for (int i = 0; i < 100 && !Integer.valueOf(1).equals(account(uid()).get("mode_int")); i++) {
            AppHost.idle();
        }
        assertEquals(1, account(uid()).get("mode_int"));
        assertEquals("123456", account(uid()).get("mode_passward"));
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The host destroys the finished screens and resumes the one beneath. */
    private void back() throws Exception {
        Method reap = AppHost.class.getDeclaredMethod("reapFinished");
        reap.setAccessible(true);
        reap.invoke(host);
        AppHost.settle();
    }

    private static String uid() {
        return UserManager.getInstance().getUserId();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(String uid) throws Exception {
        Field f = StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object st = f.get(AppHost.backend());
        Field users = st.getClass().getDeclaredField("users");
        users.setAccessible(true);
        return ((Map<String, Map<String, Object>>) users.get(st)).get(uid);
    }
}

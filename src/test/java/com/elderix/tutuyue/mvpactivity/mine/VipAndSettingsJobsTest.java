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
import org.robolectric.shadows.ShadowToast;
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

    /**
     * I7, I2, I4, I5, I6 in one session: a newer version on the backend (ver_audi 10080) is handed to
     * the updater, which reports it declined; two settings switches are stored and read back on
     * reopening; an empty feedback is refused, a full one stored; About shows the version; a login
     * status (LoginStateActivity, opened by its intent) is chosen and stored.
     */
    @Test
    public void updateSwitchesFeedbackAboutAndLoginState() throws Exception {
        FragmentActivity main;
        System.setProperty("stubserver.verAudi", "10080");
        try {
            main = host.startAsNewUser("13800000614");
            AppHost.runStartedServices(); // the operator's tables (basekey: login states) are cached
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); // MainNewActivity shows its queued dialogs after 5 s
            AppHost.settle();
        } finally {
            System.clearProperty("stubserver.verAudi");
        }
        // I7: the update reached the updater and was declined; the dialog queue moved on
        Object updater = com.azhon.appupdate.manager.DownloadManager.getInstance(main);
        Field code = updater.getClass().getDeclaredField("apkVersionCode");
        code.setAccessible(true);
        assertEquals(10080, code.getInt(updater));
        for (com.elderix.tutuyue.bean.DialogType d : com.elderix.tutuyue.MyApp.dialogQueue) assertTrue(d.getType() != 2);

        // I2: push messages (G20) and do-not-disturb (M80) switched on
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_setting);
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        for (int id : new int[]{R.id.switch_message_send, R.id.switch_accept_phone}) {
            Switch sw = settings.findViewById(id);
            assertTrue(!sw.isChecked());
            sw.setPressed(true);
            sw.performClick();
            sw.setPressed(false);
        }
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(account(uid()).get("user_service_state")); i++) {
            AppHost.idle();
        }
        assertEquals(true, account(uid()).get("user_push_bit"));
        assertEquals(true, account(uid()).get("user_service_state"));

        // I4: feedback
        AppHost.click(settings, R.id.tv_feed_back);
        com.elderix.libbase.base.BaseActivity feedback = (com.elderix.libbase.base.BaseActivity) host.runUntil(FeedBackActivity.class, 10000);
        feedback.getToolbarRightView().performClick();
        AppHost.settle();
        assertEquals("反馈内容不能为空！", latestToast());
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("房间里听不到声音");
        ((EditText) feedback.findViewById(R.id.edit_account)).setText("13800000614");
        feedback.getToolbarRightView().performClick();
        for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
            AppHost.idle();
        }
        assertEquals("提交成功，感谢您的反馈！", latestToast());
        assertTrue(String.valueOf(held("feedback")).contains("problem=房间里听不到声音"));
        back();

        // I5: about us
        AppHost.click(settings, R.id.tv_about);
        Activity about = host.runUntil(AboutUsActivity.class, 10000);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(version != null);
        assertEquals("V" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.finish();
        settings.finish();
        back();

        // I2 read back: the settings reopened
        AppHost.click(main, R.id.ll_setting);
        Activity again = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        assertTrue(((Switch) again.findViewById(R.id.switch_message_send)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_accept_phone)).isChecked());
        assertTrue(!((Switch) again.findViewById(R.id.switch_message)).isChecked());

        // I6: login status
        Activity state = host.launch(new android.content.Intent(again, LoginStateActivity.class));
        AppHost.settle();
        androidx.recyclerview.widget.RecyclerView rows = state.findViewById(R.id.recycle_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.idle();
        moreView(state.findViewById(R.id.feed_title)).performClick();
        for (int i = 0; i < 100 && !"2".equals(account(uid()).get("set_G18")); i++) {
            AppHost.idle();
        }
        AppHost.settle();
        assertEquals("设置成功", latestToast());
        assertEquals("2", account(uid()).get("set_G18"));
    }

    private static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static View moreView(View title) throws Exception {
        Field f = com.elderix.tutuyue.widget.ActivityTitle.class.getDeclaredField("moreView");
        f.setAccessible(true);
        return (View) f.get(title);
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

    /** A field of the backend's store. */
    private static Object held(String name) throws Exception {
        Field f = StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object st = f.get(AppHost.backend());
        Field held = st.getClass().getDeclaredField(name);
        held.setAccessible(true);
        return held.get(st);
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

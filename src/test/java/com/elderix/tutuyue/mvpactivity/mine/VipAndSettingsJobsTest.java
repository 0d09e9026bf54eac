package com.elderix.tutuyue.mvpactivity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Privacy switches (jobs §2 I3) from the settings: a switch sent over the socket and read back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipAndSettingsJobsTest {

    private final AppHost host = new AppHost();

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
        Switch treasure = privacy.findViewById(R.id.switch2);
        assertTrue(!treasure.isChecked());

        // a user's tap: pressed, then toggled; the switch settles on the backend's 200 (G7)
        treasure.setPressed(true);
        treasure.performClick();
        treasure.setPressed(false);
        for (int i = 0; i < 100 && !"1".equals(account(uid()).get("set_G7")); i++) {
            AppHost.idle();
        }
        assertEquals("1", account(uid()).get("set_G7"));
        AppHost.settle();
        assertTrue(treasure.isChecked());

        // read back: the settings load the flags again and hand them to a new privacy screen
        privacy.finish();
        settings.finish();
        back();
        AppHost.click(main, R.id.ll_setting);
        Activity again = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        AppHost.click(again, R.id.tv_yinsi);
        Activity reread = host.runUntil(PrivacyAndPrivilegesActivity.class, 10000);
        assertTrue(((Switch) reread.findViewById(R.id.switch2)).isChecked());
        assertTrue(!((Switch) reread.findViewById(R.id.switch1)).isChecked());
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

package com.elderix.tutuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.home.MainNewActivity;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README: "Start the program"), with Robolectric as the Android host and
 * stubs/server as the backend: MyApp from the manifest, the MAIN/LAUNCHER activity, LoginActivity2
 * on a fresh install, a login with the SMS code the backend recorded, the first-login profile, and
 * MainNewActivity's five tabs. Each screen passed is written to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void freshInstallReachesLoginThenMainWithFiveTabs() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof MyApp);
        AppHost host = new AppHost();
        Activity splash = host.launchApp();
        assertTrue(splash instanceof SplashActivity);
        host.logIn("13800138000");
        host.completeProfile();

        FragmentActivity main = (FragmentActivity) host.runUntil(MainNewActivity.class, 20000);
        int[] tabs = {R.id.iv_home_bg, R.id.iv_live_bg, R.id.iv_beach_bg, R.id.iv_news_bg, R.id.iv_mine_bg};
        String[] names = {"Home", "Live", "Beach", "News", "Mine"};
        Set<Class<?>> shown = new LinkedHashSet<>();
        for (int i = 0; i < tabs.length; i++) {
            AppHost.click(main, tabs[i]);
            AppHost.settle();
            Fragment visible = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getId() == R.id.fl_fragment_container) {
                    visible = f;
                }
            }
            assertNotNull(names[i] + " tab shows a fragment", visible);
            shown.add(visible.getClass());
            AppHost.screenshot(main, "MainNewActivity_" + names[i]);
        }
        assertEquals("five tabs, five screens: " + shown, 5, shown.size());
    }
}

package com.elderix.tutuyue.mvpactivity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.mine.EditPersonActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Engagement and profile jobs (jobs §2 H1, I1, settings logout) from the Mine tab: today's sign-in
 * in the task center, a new nickname read back from the backend, logging out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    private final AppHost host = new AppHost();

    /** One app start per test JVM (the app keeps static state), so the jobs run in one session. */
    @Test
    public void signInEditNicknameAndLogOut() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000404");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();

        // H1: today's sign-in in the task center
        AppHost.click(main, R.id.ll_task);
        Activity tasks = host.runUntil(TaskCenterActivity.class, 10000);
        RecyclerView days = tasks.findViewById(R.id.rv_sign_day);
        assertEquals(7, days.getAdapter().getItemCount());
        int shown = ((RecyclerView) tasks.findViewById(R.id.rv_daily)).getAdapter().getItemCount()
                + ((RecyclerView) tasks.findViewById(R.id.rv_novice)).getAdapter().getItemCount();
        assertEquals("the backend's four tasks", 4, shown);

        int today = (int) (System.currentTimeMillis() / 86400000L);
        int index = Math.floorMod(today + 3, 7);
        AppHost.screenshot(tasks);
        days.findViewHolderForAdapterPosition(index).itemView.performClick();
        for (int i = 0; i < 100 && !text(tasks, R.id.tv_sign_day).startsWith("已签到1/"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list reloads a second after the sign-in
            Thread.sleep(20);
        }
        assertEquals(1000L + 10L * (index + 1), account(uid()).get("gold"));
        assertEquals("已签到1/7天", text(tasks, R.id.tv_sign_day));
        tasks.finish();
        back();

        // I1: a new nickname, read back from the backend by the Mine tab
        AppHost.click(main, R.id.ll_top);
        Activity edit = host.runUntil(EditPersonActivity.class, 10000);
        AppHost.click(edit, R.id.ll_nick);
        EditNickActivity nick = (EditNickActivity) host.runUntil(EditNickActivity.class, 10000);
        ((EditText) nick.findViewById(R.id.edit_nick)).setText("山间晚风");
        nick.getToolbarRightView().performClick();
        for (int i = 0; i < 100 && !nick.isFinishing(); i++) {
            AppHost.idle();
        }
        // the host hands the editor's result back to the screen that asked for it
        ShadowActivity shadow = shadowOf(nick);
        shadowOf(edit).receiveResult(nick.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("山间晚风", text(edit, R.id.tv_nick));
        assertEquals("山间晚风", account(uid()).get("name_nike"));

        edit.finish();
        back();
        TextView mineNick = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mineNick = f.getView().findViewById(R.id.tv_nickname);
        }
        for (int i = 0; i < 100 && !"山间晚风".contentEquals(mineNick.getText()); i++) {
            AppHost.idle();
        }
        assertEquals("山间晚风", mineNick.getText().toString());

        // settings: log out
        String me = uid();
        AppHost.click(main, R.id.ll_setting);
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.click(settings, R.id.btn_exit_app);
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick();
        host.runUntil(LoginActivity2.class, 10000);

        assertEquals("", uid());
        assertTrue(main.isFinishing() && settings.isFinishing());
        Method online = StubServer.class.getDeclaredMethod("online", String.class);
        online.setAccessible(true);
        boolean gone = false;
        for (int i = 0; i < 100 && !gone; i++) {
            AppHost.idle();
            gone = !(Boolean) online.invoke(AppHost.backend(), me);
        }
        assertTrue("the main socket was closed", gone);
    }

    /** The host destroys the finished screen and resumes the one beneath. */
    private void back() throws Exception {
        Method reap = AppHost.class.getDeclaredMethod("reapFinished");
        reap.setAccessible(true);
        reap.invoke(host);
        AppHost.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

package com.elderix.tutuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.home.MainNewActivity;
import com.elderix.tutuyue.mvpactivity.login.CompleteMaterialActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The program's start, with Robolectric as the Android host and stubs/server as the backend: the host
 * creates MyApp from the manifest, launches the MAIN/LAUNCHER activity, runs the main looper while the
 * screens load, starts each activity the app starts, and writes what each screen shows to
 * target/screens/NAME.png. A user then logs in through LoginActivity2 with the SMS code the backend
 * recorded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static StubServer backend;
    private final List<Activity> started = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubServer.start(8001);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void freshInstallReachesLoginThenMainWithFiveTabs() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof MyApp);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        Activity splash = launch(launcher);
        assertTrue(splash instanceof SplashActivity);

        LoginActivity2 login = (LoginActivity2) runUntil(LoginActivity2.class, 20000);
        String phone = "13800138000";
        click(login, R.id.iv_phone_login);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        click(login, R.id.tv_get_code);
        long end = System.currentTimeMillis() + 10000;
        while (backend.smsCode(phone) == null && System.currentTimeMillis() < end) {
            idle();
        }
        assertNotNull("the backend recorded an SMS code", backend.smsCode(phone));
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.smsCode(phone));
        click(login, R.id.tv_login);

        Activity complete = runUntil(CompleteMaterialActivity.class, 20000);
        click(complete, R.id.rl_male);
        click(complete, R.id.ll_birth);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birthday.updateDate(1995, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(complete, R.id.tv_complete);

        FragmentActivity main = (FragmentActivity) runUntil(MainNewActivity.class, 20000);
        int[] tabs = {R.id.iv_home_bg, R.id.iv_live_bg, R.id.iv_beach_bg, R.id.iv_news_bg, R.id.iv_mine_bg};
        String[] names = {"Home", "Live", "Beach", "News", "Mine"};
        Set<Class<?>> shown = new LinkedHashSet<>();
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            settle();
            Fragment visible = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getId() == R.id.fl_fragment_container) {
                    visible = f;
                }
            }
            assertNotNull(names[i] + " tab shows a fragment", visible);
            shown.add(visible.getClass());
            screenshot(main, "MainNewActivity_" + names[i]);
        }
        assertEquals("five tabs, five screens: " + shown, 5, shown.size());
    }

    /**
     * Starts an activity the way the host does for an Intent: the one in front is paused, the new one
     * is created and resumed, then the old one is stopped.
     */
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> front = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (front != null) {
            front.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (front != null) {
            front.stop();
        }
        stack.add(controller);
        started.add(controller.get());
        return controller.get();
    }

    /** Destroys the activities that finished, as the host does, and resumes the one left in front. */
    private void reapFinished() {
        boolean frontGone = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                if (i == stack.size() - 1) {
                    c.pause();
                    frontGone = true;
                }
                c.stop().destroy();
                stack.remove(i);
            }
        }
        if (frontGone && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Runs the looper, starting every activity the app asks for, until one of the given class is up. */
    private Activity runUntil(Class<? extends Activity> wanted, long timeoutMs) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle();
            reapFinished();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                for (Activity a : started) {
                    Intent n = shadowOf(a).getNextStartedActivity();
                    if (n != null) {
                        next = n;
                        break;
                    }
                }
            }
            if (next != null && next.getComponent() != null) {
                Activity a = launch(next);
                if (wanted.isInstance(a)) {
                    settle();
                    screenshot(a);
                    return a;
                }
            }
        }
        throw new AssertionError(wanted.getSimpleName() + " was not reached; started: " + started);
    }

    /** A user's tap; ButterKnife takes one tap per main-looper turn, so the looper runs after it. */
    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle();
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    static void screenshot(Activity activity) throws Exception {
        screenshot(activity, activity.getClass().getSimpleName());
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

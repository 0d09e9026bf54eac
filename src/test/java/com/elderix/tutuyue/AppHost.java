package com.elderix.tutuyue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.home.MainNewActivity;
import com.elderix.tutuyue.mvpactivity.login.CompleteMaterialActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The Android host's part, for tests that run the program: the backend stand-in (stubs/server on
 * 127.0.0.1:8001, one per test JVM), the launch through the MAIN/LAUNCHER intent, the main looper, the
 * activities the app starts (the one in front paused and stopped, finished ones destroyed), a user's
 * taps, and screenshots to target/screens.
 */
public class AppHost {

    private static StubServer backend;

    private final List<Activity> started = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public static synchronized StubServer backend() throws Exception {
        if (backend == null) {
            backend = StubServer.start(8001);
        }
        return backend;
    }

    /** A new process of a fresh install: utilcode knows this test's Application, no account is saved. */
    public static void newProcess() {
        com.blankj.utilcode.util.Utils.init((Application) ApplicationProvider.getApplicationContext());
        com.elderix.tutuyue.utils.SharedPrefsUtils.clear();
    }

    /**
     * The process ends with the test: its sockets close, the room it was in and its saved account are
     * forgotten, its screens stop hearing events and utilcode lets go of its Application, so that the
     * next test in this JVM starts as a new process would.
     */
    public static void endProcess() throws Exception {
        com.elderix.tutuyue.utils.SocketManager.getInstance().disconnect();
        com.elderix.tutuyue.utils.ChatSocketManager.getInstance().disconnect();
        clearStatic(com.elderix.tutuyue.utils.SocketManager.class, "INSTANCE");
        com.elderix.project.hichat.HiChatManager.getInstance().disconnect();
        clearStatic(com.elderix.project.hichat.HiChatManager.class, "instance");
        com.elderix.tutuyue.utils.AppConfig.paramsMap.clear();
        com.elderix.tutuyue.utils.SharedPrefsUtils.clear();
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
        clearStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        java.lang.reflect.Field app = com.blankj.utilcode.util.Utils.class.getDeclaredField("sApp");
        app.setAccessible(true);
        java.lang.reflect.Method unInit = Class.forName("com.blankj.utilcode.util.UtilsBridge")
                .getDeclaredMethod("unInit", Application.class);
        unInit.setAccessible(true);
        unInit.invoke(null, app.get(null));
        app.set(null, null);
    }

    private static void clearStatic(Class<?> cls, String name) throws Exception {
        java.lang.reflect.Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Launches the app as the launcher does, on a fresh install with its runtime permissions granted. */
    public Activity launchApp() throws Exception {
        backend();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest has a MAIN/LAUNCHER activity", launcher);
        return launch(launcher);
    }

    /** From LoginActivity2, logs in with the SMS code the backend recorded for the phone number. */
    public Activity logIn(String phone) throws Exception {
        LoginActivity2 login = (LoginActivity2) runUntil(LoginActivity2.class, 20000);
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
        return login;
    }

    /** The first login's profile: sex, birthday, the suggested nickname. */
    public void completeProfile() throws Exception {
        Activity complete = runUntil(CompleteMaterialActivity.class, 20000);
        click(complete, R.id.rl_male);
        click(complete, R.id.ll_birth);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birthday.updateDate(1995, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(complete, R.id.tv_complete);
    }

    /** A new user from the start to MainNewActivity. */
    public FragmentActivity startAsNewUser(String phone) throws Exception {
        launchApp();
        logIn(phone);
        completeProfile();
        return (FragmentActivity) runUntil(MainNewActivity.class, 20000);
    }

    /**
     * Starts an activity the way the host does for an Intent: the one in front is paused, the new one
     * is created and resumed, then the old one is stopped.
     */
    public Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Application app = ApplicationProvider.getApplicationContext();
        if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = stack.size() - 1; i >= 0; i--) { // a singleTask screen already open comes to the front
                if (cls.isInstance(stack.get(i).get())) {
                    for (int j = stack.size() - 1; j > i; j--) stack.get(j).get().finish();
                    reapFinished();
                    return stack.get(i).get();
                }
            }
        }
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
    public Activity runUntil(Class<? extends Activity> wanted, long timeoutMs) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle();
            startServices();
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
    public static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lets pending network answers and posted work reach the screens. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    /** Runs the services the app started, as the host does (an IntentService's work runs on its worker thread). */
    public static void runStartedServices() throws Exception {
        startServices();
        settle();
    }

    private static void startServices() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends android.app.Service> cls = Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Service.class);
            Robolectric.buildService(cls, next).create().startCommand(0, 1);
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void screenshot(Activity activity) throws Exception {
        screenshot(activity, activity.getClass().getSimpleName());
    }

    public static void screenshot(Activity activity, String name) throws Exception {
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

package com.elderix.tutuyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.widget.GiftShopGridFragment;
import com.elderix.tutuyue.mvpactivity.login.CompleteMaterialActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The Android host's part, for tests that run the program: the backend stand-in (stubs/server on
 * 127.0.0.1:8001, one per test JVM), the launch through the MAIN/LAUNCHER intent, the main looper, the
 * activities the app starts (the one in front paused and stopped, finished ones destroyed), a user's
 * taps, and screenshots to target/screens. As a test class's @Rule, each test is a new process of a fresh install.
 * Below the host: what a user looks for and waits for on the screens, and the backend's state and answers.
 */
public class AppHost implements TestRule {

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

    /** A test under the rule runs in a new process (newProcess), which ends with it (endProcess). */
    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                newProcess();
                try {
                    test.evaluate();
                } finally {
                    endProcess();
                }
            }
        };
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
        String code = smsCode(phone);
        assertNotNull("the backend recorded an SMS code", code);
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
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

    /** The user goes back: the host destroys the screens that finished and resumes the one in front. */
    public void back() throws Exception {
        reapFinished();
        settle();
    }

    /** The host hands a finished screen's result back to the screen that started it. */
    public static void answer(Activity caller, Activity finished) throws Exception {
        waitUntil(finished::isFinishing);
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        settle();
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
        layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A layout pass at the screen's size (720x1280), as the window has on a phone: lists bind their rows. */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    public static void layOut(Activity a) {
        layOut(a.getWindow().getDecorView());
    }

    // --- what a user looks for and waits for on the screens

    /** The text of the screen's view with the id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first TextView in v (v too), among the views left visible, whose text holds the given one; null if none. */
    public static TextView findText(View v, String text) {
        return textIn(v, text, false);
    }

    /** The same, whose whole text is the given one. */
    public static TextView withText(View v, String text) {
        return textIn(v, text, true);
    }

    private static TextView textIn(View v, String text, boolean whole) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (whole ? text.contentEquals(((TextView) v).getText()) : ((TextView) v).getText().toString().contains(text))) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = textIn(((ViewGroup) v).getChildAt(i), text, whole);
            if (t != null) return t;
        }
        return null;
    }

    /** The first view of the type in v (v too); null if none. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The row of a list (the child of the RecyclerView around it) that holds v; null for null. */
    public static View row(View v) {
        while (v != null && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Waits for the text on the screen, laid out, its lists scrolled down now and then as a user does; the view that shows it. */
    public static TextView awaitText(View root, String text) throws Exception {
        TextView found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            layOut(root);
            found = findText(root, text);
            if (found == null && i % 10 == 9) scrollLists(root);
            idle();
        }
        assertNotNull("shown: " + text, found);
        return found;
    }

    public static TextView awaitText(Activity a, String text) throws Exception {
        return awaitText(a.getWindow().getDecorView(), text);
    }

    private static void scrollLists(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) v.scrollBy(0, 300);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i));
    }

    /** Taps the text as a user does: the nearest view that takes the click. */
    public static void tapText(View root, String text) throws Exception {
        View v = awaitText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** A finger's tap (down, up) on a list's child, for lists that read touches rather than clicks. */
    public static void tap(ViewGroup list, View child) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The title bar's action on its right (ActivityTitle's moreView). */
    public static View moreView(View title) throws Exception {
        Field f = ActivityTitle.class.getDeclaredField("moreView");
        f.setAccessible(true);
        return (View) f.get(title);
    }

    /** The first page of a gift panel's gifts (a GiftShopGridFragment under its fragments), once it shows this many. */
    public static RecyclerView giftGrid(DialogFragment panel, int gifts) throws Exception {
        View root = panel.getDialog().getWindow().getDecorView();
        RecyclerView grid = null;
        for (int i = 0; i < 100 && (grid == null || grid.getChildCount() < gifts); i++) {
            idle();
            layOut(root);
            grid = gridIn(panel);
        }
        return grid;
    }

    private static RecyclerView gridIn(Fragment parent) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof GiftShopGridFragment && f.getView() != null) return find(f.getView(), RecyclerView.class);
            RecyclerView inner = gridIn(f);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Picks "from the album" in the photo sheet shown, and answers the picker with a picture file of that name. */
    public static void pickFromAlbum(Activity a, String name) throws Exception {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_list_view);
        items.performItemClick(items.getChildAt(1), 1, 1);
        idle();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(a, name))));
        settle();
    }

    /** A small PNG in the screen's cache, as a user's photo. */
    public static File png(Activity a, String name) throws Exception {
        File png = new File(a.getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFE8A33C);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** A condition on the screens or the backend. */
    public interface Check {
        boolean holds() throws Exception;
    }

    /** Runs the looper until the check holds, 100 turns at most; whether it holds. */
    public static boolean waitUntil(Check check) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (check.holds()) return true;
            idle();
        }
        return check.holds();
    }

    /** Waits for the view with the id to show the text, and checks it. */
    public static void waitForText(Activity a, int id, String expected) throws Exception {
        waitUntil(() -> expected.equals(text(a, id)));
        assertEquals(expected, text(a, id));
    }

    /** The latest toast's text (utilcode's toasts carry it in their view); null before any. */
    public static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for the latest toast to say the text, and checks it. */
    public static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(latestToast()));
        assertEquals(text, latestToast());
    }

    /** Waits for the latest dialog to show the message (EasyAlertDialog's); that dialog. */
    public static Dialog waitForDialog(String message) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null ? null : d.findViewById(R.id.easy_dialog_message_text_view);
            if (m != null && message.contentEquals(m.getText())) return d;
        }
        throw new AssertionError("no dialog: " + message);
    }

    // --- the backend: its answers and its state

    /** The backend's answer (its body) to a GET signed as the app signs its requests (CommonUtils.buildSign2). */
    public static String get(String path, String... kv) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        params.put("sign", CommonUtils.buildSign2(params));
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        URL url = new URL("http://127.0.0.1:" + backend().httpPort() + "/" + path + q);
        try (Scanner in = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** The same answer as the JSON it is: {code, msg, data}. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> api(String path, String... kv) throws Exception {
        return new Gson().fromJson(get(path, kv), Map.class);
    }

    /** Pushes a frame to a user through the backend's operator entry. */
    public static void operator(String uid, String cmd, String payload) throws Exception {
        assertEquals("200", api("operator/notice", "userid", uid, "cmd", cmd, "payload", payload).get("code"));
    }

    /** The operator passes what waits for its review (skill with the skill's id, host, voice, idphoto, bank), through the backend's operator entry. */
    public static void review(String uid, String what, String... id) throws Exception {
        assertEquals("200", api("operator/review", "userid", uid, "what", what, "id", id.length > 0 ? id[0] : "").get("code"));
    }

    /** The SMS code the backend sent to the phone, once it has one (10 s at most). */
    public static String smsCode(String phone) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (backend().smsCode(phone) == null && System.currentTimeMillis() < end) {
            idle();
        }
        return backend().smsCode(phone);
    }

    /** The id of the user logged in on the app ("" once logged out). */
    public static String uid() {
        return UserManager.getInstance().getUserId();
    }

    /** A field of an object, private ones too: the backend's state is read where it is held. */
    public static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The backend's state (stubs/server Store). */
    public static Object store() throws Exception {
        return field(backend(), "store");
    }

    /** One of the backend's tables by its name in Store (users, orders, bags, rooms' tables ...), by key. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> table(String name) throws Exception {
        return (Map<String, Object>) field(store(), name);
    }

    /** The backend's account of a user. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> account(String uid) throws Exception {
        return (Map<String, Object>) table("users").get(uid);
    }

    /** The backend's account of a phone number, made as its first login makes it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> accountFor(String phone) throws Exception {
        java.lang.reflect.Method m = store().getClass().getDeclaredMethod("accountFor", String.class, boolean[].class);
        m.setAccessible(true);
        return (Map<String, Object>) m.invoke(store(), phone, null);
    }

    /** What the user holds in the bag (gift id: count); null while it is empty. */
    @SuppressWarnings("unchecked")
    public static Map<String, Integer> bag(String uid) throws Exception {
        return (Map<String, Integer>) table("bags").get(uid);
    }
}

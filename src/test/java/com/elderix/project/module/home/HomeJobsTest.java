package com.elderix.project.module.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.main.SearchActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketManager;

import java.io.InputStream;
import java.io.OutputStream;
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

/** Group B of the jobs (home, discovery): what another user made on the backend shows up for a new user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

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

    /** B1: the Home tab's hot-room strip lists the room another user opened (Api/roomtype.aspx). */
    @Test
    public void homeShowsTheBackendsRooms() throws Exception {
        peerWithRoom("13800000211", "房主阿甲", "阿甲的夜聊房");
        FragmentActivity main = new AppHost().startAsNewUser("13800000201");
        AppHost.settle();
        AppHost.screenshot(main, "HomeJobs_home");
        assertNotNull("the room strip shows the room", findText(main.findViewById(R.id.rv_live), "#阿甲的夜聊房"));
    }

    /** B2: Home's search box opens SearchActivity; a nickname finds that user (Api/Search.aspx). */
    @Test
    public void searchFindsAUserByNickname() throws Exception {
        peerWithRoom("13800000212", "搜索目标阿乙", "阿乙的房");
        AppHost host = new AppHost();
        FragmentActivity main = host.startAsNewUser("13800000202");
        AppHost.click(main, R.id.tv_search);
        Activity search = host.runUntil(SearchActivity.class, 10000);
        ((EditText) search.findViewById(R.id.edit_content)).setText("阿乙");
        AppHost.click(search, R.id.img_search);
        AppHost.settle();
        AppHost.screenshot(search, "HomeJobs_search");
        assertTrue(search.findViewById(R.id.gp_user).getVisibility() == View.VISIBLE);
        assertNotNull("the user list shows the nickname", findText(search.findViewById(R.id.recycle_view_user), "搜索目标阿乙"));
    }

    private static TextView findText(View v, String text) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        return find(v, text);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Another user, as the app makes one: SMS login, socket login, profile (L2), then a room of their own (S0). */
    private static void peerWithRoom(String phone, String nick, String room) throws Exception {
        Map<String, String> sms = new HashMap<>();
        sms.put("mobiles", phone);
        sms.put("typeid", "0");
        get("Api/SMS/jumeng/cp_sendsms.aspx", sms);
        Map<String, String> login = new HashMap<>();
        login.put("mobile", phone);
        login.put("verifycode", AppHost.backend().smsCode(phone));
        login.put("channelid", "1127");
        String body = get("Api/UserLogin.aspx", login);
        String password = body.replaceAll("(?s).*Password[\\\\\":]+([^\\\\\"]+).*", "$1");
        try (Socket s = new Socket("127.0.0.1", AppHost.backend().mainPort())) {
            s.setSoTimeout(5000);
            String uid = frame(s, "α|" + phone + "-0|L1|" + password + "-peer-T1.0.0|γ").split("-")[1];
            frame(s, "α|" + uid + "-0|L2|1-" + nick + "-1990-01-01-0|γ");
            frame(s, "α|" + uid + "-0|S0|[{\"room_name\":\"" + room + "\",\"room_pic\":\"http://127.0.0.1:8001/files/cover.png\",\"room_type\":\"1\"}]|γ");
        }
    }

    /** Sends a frame and returns the payload of the answer. */
    private static String frame(Socket s, String frame) throws Exception {
        OutputStream out = s.getOutputStream();
        out.write(frame.getBytes(StandardCharsets.UTF_8));
        StringBuilder got = new StringBuilder();
        InputStream in = s.getInputStream();
        byte[] buf = new byte[4096];
        while (!got.toString().contains("γ")) {
            int k = in.read(buf);
            if (k < 0) break;
            got.append(new String(buf, 0, k, StandardCharsets.UTF_8));
        }
        return got.toString().split("\\|")[3];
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

}

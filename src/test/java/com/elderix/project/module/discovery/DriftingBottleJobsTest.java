package com.elderix.project.module.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elderix.project.dialog.FishingBottleDialog;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group B: the Beach tab's drifting bottle (P20 throw, P21 counts, P22 fish). */
@RunWith(RobolectricTestRunner.class)
public class DriftingBottleJobsTest {

    /** Another user throws a text bottle (P20); the app user opens the Beach tab, fishes (P22) and reads its text. */
    @Test
    public void fishesTheBottleAnotherUserThrew() throws Exception {
        try (Socket peer = peer("13800000231", "扔瓶人阿丙")) {
            assertEquals("200", frame(peer, "P20", "0-今晚的星星很亮-0"));
        }
        FragmentActivity main = new AppHost().startAsNewUser("13800000221");
        AppHost.click(main, R.id.iv_beach_bg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the tab asks for the counts (P21) after 1.5 s; taps 5 s apart are no fast clicks
        AppHost.settle();
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_lao_count)).getText().toString());
        AppHost.click(main, R.id.ll_lao);
        AppHost.settle();
        DialogFragment dialog = null;
        for (int i = 0; dialog == null && i < 10; i++) { // the bottle opens once the fishing animation ends
            AppHost.settle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FishingBottleDialog) dialog = (DialogFragment) f;
            }
        }
        assertNotNull("the fished bottle opens", dialog);
        assertEquals("今晚的星星很亮", ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("扔瓶人阿丙", ((TextView) dialog.getDialog().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("4", ((TextView) main.findViewById(R.id.tv_lao_count)).getText().toString());
    }

    /** A user made as the app makes one (SMS login, socket login, profile); the socket stays open. */
    private static Socket peer(String phone, String nick) throws Exception {
        Map<String, String> sms = new HashMap<>();
        sms.put("mobiles", phone);
        sms.put("typeid", "0");
        get("Api/SMS/jumeng/cp_sendsms.aspx", sms);
        Map<String, String> login = new HashMap<>();
        login.put("mobile", phone);
        login.put("verifycode", AppHost.backend().smsCode(phone));
        login.put("channelid", "1127");
        String password = get("Api/UserLogin.aspx", login).replaceAll("(?s).*Password[\\\\\":]+([^\\\\\"]+).*", "$1");
        Socket s = new Socket("127.0.0.1", AppHost.backend().mainPort());
        s.setSoTimeout(5000);
        s.getOutputStream().write(("α|" + phone + "-0|L1|" + password + "-peer-T1.0.0|γ").getBytes(StandardCharsets.UTF_8));
        String uid = read(s, "L1").split("-")[1];
        s.getOutputStream().write(("α|" + uid + "-0|L2|1-" + nick + "-1990-01-01-0|γ").getBytes(StandardCharsets.UTF_8));
        read(s, "L2");
        s.setTcpNoDelay(true);
        return s;
    }

    /** Sends the peer's command and returns the payload of its answer. */
    private static String frame(Socket s, String cmd, String payload) throws Exception {
        s.getOutputStream().write(("α|0-0|" + cmd + "|" + payload + "|γ").getBytes(StandardCharsets.UTF_8));
        return read(s, cmd);
    }

    private static String read(Socket s, String cmd) throws Exception {
        InputStream in = s.getInputStream();
        while (true) {
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            String got;
            do {
                int b = in.read();
                if (b < 0) throw new java.io.IOException("closed");
                buf.write(b);
                got = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            } while (!got.endsWith("γ"));
            String[] f = got.split("\\|");
            if (f[2].equals(cmd)) return f[3];
        }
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

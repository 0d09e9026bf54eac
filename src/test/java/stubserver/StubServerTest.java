package stubserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Drives the stand-in backend the way the app does: signed HTTP calls and α|from-to|CMD|payload|γ frames. */
public class StubServerTest {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void menureserveGivesThisServersSocketsAndBadSignIsRefused() throws Exception {
        Map<String, Object> ok = call("Api/Menureserve.aspx", true, "channel", "1127");
        assertEquals("200", ok.get("code"));
        Map<?, ?> data = (Map<?, ?>) ok.get("data");
        assertEquals("127.0.0.1", data.get("mainstartip"));
        assertEquals(String.valueOf(server.mainPort()), data.get("mainprot"));
        assertEquals(String.valueOf(server.chatPort()), data.get("chatprot"));

        Map<String, Object> bad = call("Api/Menureserve.aspx?channel=1127&sign=0123", false);
        assertEquals("501", bad.get("code"));
    }

    @Test
    public void smsCodeLoginThenSocketLoginWithTheReturnedPassword() throws Exception {
        call("Api/SMS/jumeng/cp_sendsms.aspx", true, "mobiles", "13800000001", "typeid", "0");
        String code = server.smsCode("13800000001");
        assertNotNull(code);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("201", call("Api/UserLogin.aspx", true, "mobile", "13800000001", "verifycode", wrong, "channelid", "1127").get("code"));

        String password = login("13800000001");
        try (Client main = new Client(server.mainPort())) {
            main.send("α|13800000001-0|L1|" + password + "-uuid-T1.0.0|γ");
            String[] reply = main.next("L1").split("-");
            assertEquals("200", reply[0]);
            assertEquals("0", reply[5]);
        }
        try (Client other = new Client(server.mainPort())) {
            other.send("α|13800000001-0|L1|" + md5("guess") + "-uuid-T1.0.0|γ");
            assertEquals("201", other.next("L1"));
        }
    }

    @Test
    public void profileEditIsReadBack() throws Exception {
        String uid = socketLogin("13800000002").uid;
        Map<?, ?> before = (Map<?, ?>) call("Api/usereditall.aspx", true, "userid", uid).get("data");
        assertEquals("13800000002", before.get("user_mobile_phone"));

        // UserInfoEdit signs userid only; the edited field is added after the sign (EditNickActivity).
        Map<String, String> p = new TreeMap<>();
        p.put("userid", uid);
        p.put("sign", sign(p));
        p.put("nickName", "小明");
        assertEquals("200", post("Api/UserInfoEdit.aspx", p).get("code"));

        Map<?, ?> after = (Map<?, ?>) call("Api/usereditall.aspx", true, "userid", uid).get("data");
        assertEquals("小明", after.get("name_nike"));
    }

    @Test
    public void roomMessagePassesToTheOtherMember() throws Exception {
        Client a = socketLogin("13800000003"), b = socketLogin("13800000004");
        a.send("α|" + a.uid + "-0|S0|[{\"room_name\":\"夜聊\",\"room_passwrod\":\"0\",\"room_type\":\"1\"}]|γ");
        String roomId = a.next("S0").split("-")[2];
        List<?> rooms = (List<?>) call("Api/roomtypeone.aspx", true, "userid", b.uid, "pageid", "1", "type_id", "1").get("data");
        Map<?, ?> room = (Map<?, ?>) rooms.get(0);
        assertEquals(roomId, room.get("room_id"));
        assertEquals(String.valueOf(server.roomPort()), room.get("service_prot"));

        try (Client ra = new Client(server.roomPort()); Client rb = new Client(server.roomPort())) {
            ra.send("α|13800000003-0|L1|" + a.password + "-uuid-T1.0.0|γ");
            rb.send("α|13800000004-0|L1|" + b.password + "-uuid-T1.0.0|γ");
            assertTrue(ra.next("L1").startsWith("200-" + a.uid));
            rb.next("L1");
            ra.send("α|" + a.uid + "-" + roomId + "|S8|0-1|γ");
            assertEquals("200", ra.next("S8"));
            rb.send("α|" + b.uid + "-" + roomId + "|S8|0-1|γ");
            assertEquals("200", rb.next("S8"));
            ra.send("α|" + a.uid + "-0|S5|W1β你好η世界|γ");
            String msg = rb.next("S5");
            assertTrue(msg, msg.startsWith("W1β你好η世界-W8β" + a.uid));
        }
        a.close();
        b.close();
    }

    @Test
    public void chatGiftMovesGoldToDiamondsAndABlockStopsMessages() throws Exception {
        Client a = socketLogin("13800000005"), b = socketLogin("13800000006");
        a.send("α|" + a.uid + "-" + b.uid + "|S5|W9β3-W7β1-W8βu1-W0β2|γ"); // GiftSendData: two gifts of 100 gold
        assertEquals("300", a.next("F4"));
        assertTrue(b.next("S1").startsWith("W9β3"));
        Map<?, ?> sender = (Map<?, ?>) call("Api/usereditall.aspx", true, "userid", a.uid).get("data");
        Map<?, ?> receiver = (Map<?, ?>) call("Api/usereditall.aspx", true, "userid", b.uid).get("data");
        assertEquals(800L, sender.get("gold"));
        assertEquals(200L, receiver.get("diamond"));

        b.send("α|" + b.uid + "-" + a.uid + "|G4|1|γ"); // BlackPersonCmd
        assertEquals("200", b.next("G4"));
        a.send("α|" + a.uid + "-" + b.uid + "|S5|W1βhi-W7β1-W8βu2|γ");
        assertEquals("304", a.next("F4"));
        a.close();
        b.close();
    }

    // --- the app's side, as small as the tests need

    /** CommonUtils.signParams2: sorted non-empty params, "&key=" + key, MD5 upper-case hex. */
    private static String sign(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) continue;
            if (sb.length() != 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.append("&key=YOUR_SIGN_KEY").toString());
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    private Map<String, Object> call(String path, boolean signed, String... kv) throws Exception {
        Map<String, String> p = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        if (signed) p.put("sign", sign(p));
        return post(path, p);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, Map<String, String> p) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return (Map<String, Object>) Json.parse(new String(Http.readAll(in), StandardCharsets.UTF_8));
        }
    }

    /** SMS code, then UserLogin (device fields added after the sign); returns the Password of the reply's JSON-array string. */
    private String login(String phone) throws Exception {
        call("Api/SMS/jumeng/cp_sendsms.aspx", true, "mobiles", phone, "typeid", "0");
        Map<String, String> p = new TreeMap<>();
        p.put("mobile", phone);
        p.put("verifycode", server.smsCode(phone));
        p.put("channelid", "1127");
        p.put("sign", sign(p));
        p.put("ua", "Mozilla/5.0"); // added after the sign, as LoginActivity2 does
        Map<String, Object> r = post("Api/UserLogin.aspx", p);
        assertEquals("200", r.get("code"));
        Map<?, ?> first = (Map<?, ?>) ((List<?>) Json.parse((String) r.get("data"))).get(0);
        return (String) first.get("Password");
    }

    private Client socketLogin(String phone) throws Exception {
        Client c = new Client(server.mainPort());
        c.password = login(phone);
        c.send("α|" + phone + "-0|L1|" + c.password + "-uuid-T1.0.0|γ");
        c.uid = c.next("L1").split("-")[1];
        return c;
    }

    /** A socket client that reads frames up to the trailer γ, as the app's socket library does. */
    private static final class Client implements AutoCloseable {
        final Socket socket;
        String uid, password;

        Client(int port) throws IOException {
            socket = new Socket("127.0.0.1", port);
            socket.setSoTimeout(5000);
        }

        void send(String frame) throws IOException {
            socket.getOutputStream().write(frame.getBytes(StandardCharsets.UTF_8));
        }

        /** The payload of the next frame carrying the command. */
        String next(String cmd) throws IOException {
            while (true) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                String s;
                do {
                    int b = socket.getInputStream().read();
                    if (b < 0) throw new IOException("closed");
                    buf.write(b);
                    s = new String(buf.toByteArray(), StandardCharsets.UTF_8);
                } while (!s.endsWith("γ"));
                String[] f = s.split("\\|");
                if (f[2].equals(cmd)) return f[3];
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}

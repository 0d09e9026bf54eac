package com.elderix.tutuyue.mvpactivity.messages;

import com.elderix.tutuyue.AppHost;
import com.google.gson.Gson;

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
import java.util.Map;
import java.util.TreeMap;

/** The other user: logs in over HTTP as the app does, then speaks the main socket's frames. */
public final class Peer implements AutoCloseable {
    final Socket socket;
    public String uid;

    private Peer() throws Exception {
        socket = new Socket("127.0.0.1", AppHost.backend().mainPort());
        socket.setSoTimeout(10000);
    }

    public static Peer login(String phone) throws Exception {
        Peer p = new Peer();
        p.call("Api/SMS/jumeng/cp_sendsms.aspx", "mobiles", phone, "typeid", "0");
        Map<String, Object> r = p.call("Api/UserLogin.aspx", "mobile", phone, "verifycode", AppHost.backend().smsCode(phone), "channelid", "1127");
        String json = (String) r.get("data");
        String password = json.replaceAll("(?s).*\"Password\"\\s*:\\s*\"([^\"]*)\".*", "$1");
        p.send("α|" + phone + "-0|L1|" + password + "-uuid-T1.0.0|γ");
        p.uid = p.next("L1").split("-")[1];
        p.send("α|" + p.uid + "-0|L2|1-小鹿-1996-01-02-0|γ"); // EditInfoCmd, as CompleteMaterialActivity sends it
        p.next("L2");
        return p;
    }

    public void send(String frame) throws IOException {
        socket.getOutputStream().write(frame.getBytes(StandardCharsets.UTF_8));
    }

    /** The payload of the next frame carrying the command. */
    public String next(String cmd) throws IOException {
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

    /** A signed form POST (CommonUtils.buildSign2: sorted params, "&key=", MD5 upper hex). */
    @SuppressWarnings("unchecked")
    Map<String, Object> call(String path, String... kv) throws Exception {
        Map<String, String> p = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        StringBuilder plain = new StringBuilder(), form = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            form.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((plain + "&key=YOUR_SIGN_KEY").getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b & 0xff));
        }
        form.append("sign=").append(sign);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.backend().httpPort() + "/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) body.write(b);
            return new Gson().fromJson(body.toString("UTF-8"), Map.class);
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}

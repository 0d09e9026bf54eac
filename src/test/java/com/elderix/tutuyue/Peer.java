package com.elderix.tutuyue;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Another user, a plain client of the backend: logs in over HTTP as the app does, then speaks the main
 * socket's frames α|from-to|CMD|payload|γ; on a room socket too (voice rooms, hi-chat) once asked.
 */
public final class Peer implements AutoCloseable {
    public final String phone;
    public String uid, password;
    final Socket socket;
    Socket room;

    private Peer(String phone) throws Exception {
        this.phone = phone;
        socket = open(AppHost.backend().mainPort());
    }

    /** Logs in as the app does (SMS code, UserLogin.aspx, L1 on the main socket), without the first login's profile. */
    public static Peer connect(String phone) throws Exception {
        AppHost.get("Api/SMS/jumeng/cp_sendsms.aspx", "mobiles", phone, "typeid", "0");
        Map<String, Object> r = AppHost.api("Api/UserLogin.aspx", "mobile", phone, "verifycode", AppHost.smsCode(phone), "channelid", "1127");
        Peer p = new Peer(phone);
        p.password = ((String) r.get("data")).replaceAll("(?s).*\"Password\"\\s*:\\s*\"([^\"]*)\".*", "$1");
        write(p.socket, "α|" + phone + "-0|L1|" + p.password + "-uuid-T1.0.0|γ");
        p.uid = p.next("L1").split("-")[1];
        return p;
    }

    /** Logs in, then gives the first login's profile (L2, as CompleteMaterialActivity sends it). */
    public static Peer login(String phone, String nick) throws Exception {
        Peer p = connect(phone);
        p.main("L2", "0", "1-" + nick + "-1996-01-02-0", "L2");
        return p;
    }

    public static Peer login(String phone) throws Exception {
        return login(phone, "小鹿");
    }

    /** Logs in on a room socket as well (the voice rooms', or the hi-chat's port). */
    public Peer withRoomSocket(int port) throws Exception {
        room = open(port);
        write(room, "α|" + phone + "-0|L1|" + password + "-uuid-T1.0.0|γ");
        next(room, "L1");
        return this;
    }

    public Peer withRoomSocket() throws Exception {
        return withRoomSocket(AppHost.backend().roomPort());
    }

    /** Sends a whole frame on the main socket. */
    public void send(String frame) throws IOException {
        write(socket, frame);
    }

    /** Sends a frame on the main socket. */
    public void main(String cmd, String to, String payload) throws IOException {
        send("α|" + uid + "-" + to + "|" + cmd + "|" + payload + "|γ");
    }

    /** Sends a frame on the main socket; the payload of the first answer carrying the command answer. */
    public String main(String cmd, String to, String payload, String answer) throws IOException {
        main(cmd, to, payload);
        return next(answer);
    }

    /** The payload of the next frame on the main socket carrying the command. */
    public String next(String cmd) throws IOException {
        return next(socket, cmd);
    }

    /** Sends a frame on the room socket. */
    public void room(String cmd, String to, String payload) throws IOException {
        write(room, "α|" + uid + "-" + to + "|" + cmd + "|" + payload + "|γ");
    }

    public void enterRoom(String roomId) throws IOException {
        room("S8", roomId, "0-1");
        assertEquals("200", next(room, "S8"));
    }

    /** The payload of the next room frame with the command that holds the text. */
    public String nextInRoom(String cmd, String text) throws IOException {
        String payload;
        do {
            payload = next(room, cmd);
        } while (!payload.contains(text));
        return payload;
    }

    /** A number on the user's person page as the viewer opens it (Api/personal.aspx). */
    public static long personal(String viewer, String uid, String field) throws Exception {
        Map<?, ?> p = (Map<?, ?>) AppHost.api("Api/personal.aspx", "browuserid", viewer, "userid", uid).get("data");
        return ((Number) p.get(field)).longValue();
    }

    private static Socket open(int port) throws IOException {
        Socket s = new Socket("127.0.0.1", port);
        s.setSoTimeout(10000);
        s.setTcpNoDelay(true);
        return s;
    }

    private static void write(Socket s, String frame) throws IOException {
        s.getOutputStream().write(frame.getBytes(StandardCharsets.UTF_8));
    }

    private static String next(Socket s, String cmd) throws IOException {
        while (true) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            String text;
            do {
                int b = s.getInputStream().read();
                if (b < 0) throw new IOException("closed");
                buf.write(b);
                text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            } while (!text.endsWith("γ"));
            String[] f = text.split("\\|");
            if (f[2].equals(cmd)) return f[3];
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
        if (room != null) room.close();
    }
}

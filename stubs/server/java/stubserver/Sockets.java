// Stands in for the app's backend: its three TCP sockets (main, voice room, hi-chat) with frames α|from-to|CMD|payload|γ.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Store.n;
import static stubserver.Store.row;
import static stubserver.Store.s;

/** Reads frames up to the trailer γ, answers them from the Store and relays them between connected users. */
final class Sockets {

    enum Kind { MAIN, ROOM, HICHAT }

    /** The hi-chat lobby's room id, as Menureserve gives it in chatid. */
    static final String HICHAT_ROOM = "hichat";

    final class Conn {
        final Socket socket;
        final Kind kind;
        volatile String uid;
        volatile String roomId;
        /** Frames that arrived before this connection logged in; they are answered once it has. */
        final List<String> beforeLogin = new ArrayList<>();

        Conn(Socket socket, Kind kind) {
            this.socket = socket;
            this.kind = kind;
        }

        void send(String from, String to, String cmd, String payload) {
            // a 1:1 message names its sender alone: MessageJob and SingleMessageActivity take the whole field as the sender's id,
            // as the room's lists of users (members S6, managers A2, muted A18) take it as the user's id
            boolean alone = "S1".equals(cmd) || "S6".equals(cmd) || "A2".equals(cmd) || "A18".equals(cmd);
            byte[] b = ("α|" + from + (alone ? "" : "-" + to) + "|" + cmd + "|" + payload + "|γ").getBytes(StandardCharsets.UTF_8);
            try {
                synchronized (this) {
                    OutputStream o = socket.getOutputStream();
                    o.write(b);
                    o.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void reply(String cmd, String payload) {
            send("0", uid == null ? "0" : uid, cmd, payload);
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    final Store st;
    final List<ServerSocket> servers = new ArrayList<>();
    final Map<String, Conn> main = new ConcurrentHashMap<>();
    final List<Conn> all = new java.util.concurrent.CopyOnWriteArrayList<>();
    final Map<String, List<String[]>> offline = new ConcurrentHashMap<>();
    final Map<String, String> ringing = new ConcurrentHashMap<>();
    volatile int httpPort, roomPort;

    /** Pings every logged-in connection with T0 777, as the app's heartbeat check expects to hear from the server. */
    final java.util.concurrent.ScheduledExecutorService pinger = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-ping");
        t.setDaemon(true);
        return t;
    });

    Sockets(Store st) {
        this.st = st;
        pinger.scheduleAtFixedRate(() -> {
            for (Conn c : all) if (c.uid != null) c.reply("T0", "777");
        }, 30, 30, java.util.concurrent.TimeUnit.SECONDS);
    }

    int listen(Kind kind, int port) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        servers.add(ss);
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Conn c = new Conn(ss.accept(), kind);
                    all.add(c);
                    Thread r = new Thread(() -> read(c), "stub-" + kind + "-conn");
                    r.setDaemon(true);
                    r.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-" + kind);
        t.setDaemon(true);
        t.start();
        return ss.getLocalPort();
    }

    void stop() {
        pinger.shutdownNow();
        for (ServerSocket s : servers) {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        for (Conn c : all) c.close();
    }

    private void read(Conn c) {
        byte[] trailer = "γ".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = new java.io.BufferedInputStream(c.socket.getInputStream())) {
            for (int b; (b = in.read()) >= 0; ) {
                buf.write(b);
                byte[] a = buf.toByteArray();
                if (a.length >= 2 && a[a.length - 2] == trailer[0] && a[a.length - 1] == trailer[1]) {
                    buf.reset();
                    String frame = new String(a, StandardCharsets.UTF_8).trim();
                    try {
                        handle(c, frame);
                    } catch (RuntimeException e) {
                        System.err.println("stubserver: frame " + frame + " failed: " + e);
                    }
                }
            }
        } catch (IOException ignored) {
            // connection gone
        } finally {
            leave(c);
            if (c.uid != null && c.kind == Kind.MAIN) main.remove(c.uid, c);
            all.remove(c);
        }
    }

    /** Splits a frame into from, to, cmd, payload; null when it is not a frame. */
    static String[] parse(String frame) {
        int a = frame.indexOf("α|");
        if (a < 0 || !frame.endsWith("|γ")) return null;
        String body = frame.substring(a + 2, frame.length() - 2);
        String[] p = body.split("\\|", 3);
        if (p.length < 3) return null;
        int dash = p[0].indexOf('-');
        return new String[]{dash < 0 ? p[0] : p[0].substring(0, dash), dash < 0 ? "0" : p[0].substring(dash + 1), p[1], p[2]};
    }

    /** The Wnβvalue fields of a payload. */
    static Map<String, String> fields(String payload) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String f : payload.split("-")) {
            int i = f.indexOf('β');
            if (i > 0) m.put(f.substring(0, i), f.substring(i + 1));
        }
        return m;
    }

    void handle(Conn c, String frame) {
        String[] f = parse(frame);
        if (f == null) return;
        String from = f[0], to = f[1], cmd = f[2], payload = f[3];
        if (cmd.equals("L1")) {
            login(c, from, payload);
            return;
        }
        if (cmd.equals("T0")) return;
        if (c.uid == null) { // nothing but login is answered before login: the rest waits for it
            synchronized (c.beforeLogin) {
                c.beforeLogin.add(frame);
            }
            return;
        }
        if (c.kind == Kind.MAIN) onMain(c, to, cmd, payload);
        else onRoom(c, to, cmd, payload);
    }

    /** Login on any socket: the account is found by phone (or third-party token) and its password must match. */
    void login(Conn c, String from, String payload) {
        List<String> tokens = new ArrayList<>();
        tokens.add(from);
        for (String p : payload.split("-")) tokens.add(p);
        Map<String, Object> u = null;
        for (String t : tokens) {
            String id = st.phoneToUser.get(t);
            if (id != null) {
                u = st.user(id);
                break;
            }
        }
        boolean ok = false;
        if (u != null) {
            for (String t : tokens) ok |= t.equals(s(u, "password")) || Store.md5(t).equals(s(u, "password"));
        }
        if (!ok || u.get("deleted") != null) {
            c.reply("L1", u == null ? "202" : ok ? "225" : "201");
            return;
        }
        String id = s(u, "userid");
        c.uid = id;
        u.put("login_time", Store.now());
        String status = "200-" + id + "-" + s(u, "token") + "-" + n(u, "gold") + "-" + n(u, "diamond") + "-" + s(u, "complete");
        if (c.kind == Kind.MAIN) {
            Conn old = main.put(id, c);
            if (old != null && old != c) {
                old.reply("L1", "206");
                old.close();
            }
            c.reply("L1", status);
            List<String[]> queued = offline.remove(id);
            if (queued != null) for (String[] q : queued) c.send(q[0], id, q[1], q[2]);
        } else {
            c.reply("L1", status + "-0-0");
        }
        List<String> waiting;
        synchronized (c.beforeLogin) {
            waiting = new ArrayList<>(c.beforeLogin);
            c.beforeLogin.clear();
        }
        for (String frame : waiting) handle(c, frame);
    }

    void pushGold(String uid) {
        Conn c = main.get(uid);
        Map<String, Object> u = st.user(uid);
        if (c != null && u != null) {
            c.reply("M13", String.valueOf(n(u, "gold")));
            c.reply("M14", String.valueOf(n(u, "diamond")));
        }
    }

    /** Sends to a user's main socket, or keeps it until the user logs in. */
    void deliver(String fromId, String toId, String cmd, String payload) {
        Conn t = main.get(toId);
        if (t != null) t.send(fromId, toId, cmd, payload);
        else offline.computeIfAbsent(toId, k -> new java.util.concurrent.CopyOnWriteArrayList<String[]>()).add(new String[]{fromId, cmd, payload});
    }

    final Map<String, Integer> tasksShown = new ConcurrentHashMap<>();

    /** After an action that may finish a task: the task badge (M111) with the finished, unclaimed tasks when there are more. */
    void tasksDone(String uid) {
        int n = st.claimable(uid);
        Integer shown = tasksShown.put(uid, n);
        if (n > (shown == null ? 0 : shown)) deliver("0", uid, "M111", String.valueOf(n));
    }

    static final int FREE_BOTTLES = 5, BOTTLE_PRICE = 10;
    final List<Map<String, Object>> bottles = new java.util.concurrent.CopyOnWriteArrayList<>();
    final Map<String, int[]> bottleUses = new ConcurrentHashMap<>();

    /** The guild that invited a user (the operator's M115), until the user answers. */
    final Map<String, String> guildInvites = new ConcurrentHashMap<>();

    /** Golden eggs: each user's board of 9 (the opened eggs' prizes) and the free smashes used on a day. */
    final Map<String, Map<String, Object>[]> eggBoards = new ConcurrentHashMap<>();
    final Map<String, int[]> eggsUsed = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    Map<String, Object>[] eggBoard(String uid) {
        return eggBoards.computeIfAbsent(uid, k -> new Map[9]);
    }

    /** The operator's golden-egg table: free smashes a day, price, prizes (group_key, group_values 金币/物品, group_values_one). */
    Map<String, Object> eggTable() {
        return st.table("smash_egg", new LinkedHashMap<String, Object>());
    }

    int eggsFree(String uid) {
        int[] used = eggsUsed.compute(uid, (k, v) -> v == null || v[0] != Store.today() ? new int[]{Store.today(), 0} : v);
        return (int) Math.max(0, n(eggTable(), "free_per_day") - used[1]);
    }

    String eggConfig(String uid) {
        return eggsFree(uid) + "-" + n(eggTable(), "price");
    }

    /** Opens the egg at pos (paid by a free smash or gold) and gives its prize; null when it can't be smashed. */
    synchronized Map<String, Object> smash(String uid, Map<String, Object>[] board, int pos) {
        Map<String, Object> u = st.user(uid);
        List<?> prizes = (List<?>) eggTable().get("prizes");
        if (pos < 0 || board[pos] != null || prizes == null || prizes.isEmpty()) return null;
        if (eggsFree(uid) > 0) {
            eggsUsed.get(uid)[1]++;
        } else if (n(u, "gold") >= n(eggTable(), "price")) {
            u.put("gold", n(u, "gold") - n(eggTable(), "price"));
            st.log(uid, "spend", n(eggTable(), "price"), "砸金蛋");
        } else {
            return null;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> egg = new LinkedHashMap<>((Map<String, Object>) prizes.get(st.random.nextInt(prizes.size())));
        egg.put("indexnumber", String.valueOf(pos));
        board[pos] = egg;
        if ("金币".equals(egg.get("group_values"))) {
            u.put("gold", n(u, "gold") + n(egg, "group_values_one"));
        } else {
            st.bags.computeIfAbsent(uid, k -> new ConcurrentHashMap<String, Integer>()).merge(s(egg, "group_key"), (int) n(egg, "group_values_one"), Integer::sum);
        }
        return egg;
    }

    /** A user's free throws and fishes used. */
    int[] bottleUses(String uid) {
        return bottleUses.computeIfAbsent(uid, k -> new int[2]);
    }

    private void onMain(Conn c, String to, String cmd, String payload) {
        String me = c.uid;
        Map<String, Object> u = st.user(me);
        String[] parts = payload.split("-");
        String target = to;
        for (int i = parts.length - 1; "0".equals(target) && i >= 0; i--) {
            if (!parts[i].equals(me) && st.user(parts[i]) != null) target = parts[i];
        }
        switch (cmd) {
            case "L2": { // EditInfoCmd: sex-nick-birthday-invite (userId first if present)
                List<String> p = new ArrayList<>(java.util.Arrays.asList(parts));
                if (!p.isEmpty() && p.get(0).equals(me)) p.remove(0);
                if (p.size() < 3 || p.get(1).trim().isEmpty()) {
                    c.reply("L2", "302");
                    return;
                }
                u.put("user_sex", "1".equals(p.get(0)) || "true".equals(p.get(0)) || "男".equals(p.get(0)));
                u.put("name_nike", p.get(1));
                u.put("user_birthday", Store.birthSeconds(String.join("-", p.subList(2, Math.max(3, p.size() - 1))))); // as EditPersonActivity reads it
                String invite = p.size() > 3 ? p.get(p.size() - 1) : "0";
                if (!"0".equals(invite) && st.user(invite) != null && !invite.equals(me)) u.put("referrer", invite);
                u.put("complete", "1");
                c.reply("L2", "300");
                return;
            }
            case "S5": case "F4": case "S1": { // MsgSendData / GiftSendData (F4 when the message is paid)
                chat(c, to, cmd, payload);
                return;
            }
            case "G1": case "G2": case "G4": case "G6": case "G3": {
                if (st.user(target) == null || target.equals(me)) {
                    c.reply(cmd, "201");
                    return;
                }
                String pair = me + ">" + target;
                if (cmd.equals("G1") && st.follows.add(pair)) tasksDone(me);
                if (cmd.equals("G2")) st.follows.remove(pair);
                if (cmd.equals("G4")) {
                    st.blocks.add(pair);
                    st.follows.remove(pair);
                }
                if (cmd.equals("G6")) st.blocks.remove(pair);
                if (cmd.equals("G3")) st.visits.add(new String[]{me, target, Store.now()});
                c.reply(cmd, "200");
                return;
            }
            case "A28": { // is the profile viewed (its id) followed: A29 1 followed, 0 not (PersonCenterActivity's ConcernEvent)
                c.reply("A29", st.follows.contains(me + ">" + parts[0]) ? "1" : "0");
                return;
            }
            case "G5": { // ZanCmd: like or unlike a dynamic (its id is the first field)
                String dyn = parts[0];
                String like = me + ">" + dyn;
                if (!st.likes.remove(like)) st.likes.add(like);
                c.reply("G5", "200");
                return;
            }
            case "M79": { // call a voice actor, or answer the call that rings
                Map<String, Object> t = st.user(target);
                if (t == null) {
                    c.reply("M79", "201");
                } else if (me.equals(ringing.get(target))) {
                    ringing.remove(target);
                    Map<String, Object> call = lastCall(target, me);
                    if (call != null) call.put("call_state", true);
                    c.reply("M79", "205");
                    deliver(me, target, "M79", "205");
                } else if (!"2".equals(s(t, "sound_audi"))) {
                    c.reply("M79", "202");
                } else if (st.blocks.contains(target + ">" + me)) {
                    c.reply("M79", "203");
                } else if (n(u, "gold") < n(t, "price_sound_call")) {
                    c.reply("M79", "204");
                } else if (!main.containsKey(target)) {
                    c.reply("M79", "206");
                } else {
                    ringing.put(me, target);
                    st.calls.add(row("userid_see", me, "see_userid", target, "call_one_id", "", "call_state", false, "call_pric", s(t, "price_sound_call"),
                            "call_time", 0L, "pric_number", "0", "money_settlement", "0", "user_get_momey", "0", "grate_bit", false, "createtime", Store.now(), "createtime_number", n(row("t", Store.now()), "t")));
                    c.reply("M79", "200");
                    main.get(target).send(me, target, "M62", Json.write(row("userid", me, "usernmae", s(u, "name_nike"), "userpic", s(u, "user_pic"),
                            "userloginid", s(u, "userloginid"), "price_sound_call", s(t, "price_sound_call"), "message_body", "来电")));
                }
                return;
            }
            case "M76": { // CallFeeBean: connected (type 0) starts the first minute, each tick (2) the next; the caller pays per started minute, once;
                // the first end (1) ends the call: a later end frame changes neither its length nor what was paid
                Map<String, Object> fee = castMap(payload.trim().startsWith("{") ? Json.parse(payload) : null);
                Map<String, Object> call = lastCall(s(fee, "userid_see"), s(fee, "see_userid")), back = lastCall(s(fee, "see_userid"), s(fee, "userid_see"));
                if (st.calls.indexOf(back) > st.calls.indexOf(call)) call = back; // the one who answers places the call too (ReceiveCallActivity.startCall)
                Map<String, Object> caller = st.user(s(call, "userid_see")), callee = st.user(s(call, "see_userid"));
                if (call == null || caller == null || callee == null) {
                    c.reply("M76", "201");
                    return;
                }
                long start = n(fee, "call_time_start"), stop = n(fee, "call_time_stop");
                String due = null;
                synchronized (st) {
                    if ("1".equals(s(fee, "type_call")) && call.put("ended", "1") != null) {
                        c.reply("M76", "200");
                        return;
                    }
                    if (s(call, "call_one_id").isEmpty()) call.put("call_one_id", s(fee, "sessionID"));
                    if (start > 0) call.put("call_time_start", start / 1000); // the row keeps the frames' milliseconds in seconds
                    if ("1".equals(s(fee, "type_call"))) for (String k : new String[]{"call_time_stop", "sound_call_time_stop"}) call.put(k, stop / 1000);
                    if ("0".equals(s(fee, "type_call")) || "2".equals(s(fee, "type_call"))) call.put("minutes_" + me, n(call, "minutes_" + me) + 1);
                    long minutes = Math.max(stop > start && start > 0 ? (stop - start + 59999) / 60000 : 0, // either side's frames, or the times they carry
                            Math.max(n(call, "minutes_" + s(caller, "userid")), n(call, "minutes_" + s(callee, "userid")))), paid = n(call, "minutes_paid");
                    long price = n(call, "call_pric") * (minutes - paid);
                    if (minutes > paid) {
                        if (n(caller, "gold") < price) {
                            c.reply("M76", "204");
                            return;
                        }
                        caller.put("gold", n(caller, "gold") - price);
                        callee.put("diamond", n(callee, "diamond") + price);
                        call.put("minutes_paid", minutes);
                        for (String k : new String[]{"pric_number", "money_settlement", "user_get_momey"}) call.put(k, String.valueOf(n(call, "call_pric") * minutes)); // gold paid = diamonds got
                        due = String.valueOf(price);
                    }
                    if (stop > start) call.put("call_time", Math.max(n(call, "call_time"), (stop - start) / 1000));
                }
                if (due != null) st.log(s(caller, "userid"), "spend", Long.parseLong(due), "通话");
                c.reply("M76", "200");
                pushGold(s(caller, "userid"));
                pushGold(s(callee, "userid"));
                return;
            }
            case "M77": { // CallCommentBean: the caller rates the voice actor of an answered call, once
                Map<String, Object> j = castMap(payload.trim().startsWith("{") ? Json.parse(payload) : null);
                Map<String, Object> call = null;
                synchronized (st.calls) {
                    for (Map<String, Object> x : st.calls) if (s(x, "call_one_id").equals(s(j, "call_one_id")) && !s(j, "call_one_id").isEmpty()) call = x;
                }
                if (!s(j, "user_grade").matches("[1-5]") || s(j, "user_grade_lable_id").isEmpty()) {
                    c.reply("M77", "201");
                } else if (call == null || !Boolean.TRUE.equals(call.get("call_state"))) {
                    c.reply("M77", "202");
                } else if (!me.equals(s(call, "userid_see")) || Boolean.TRUE.equals(call.get("grate_bit"))) {
                    c.reply("M77", "203");
                } else {
                    call.put("grate_bit", true);
                    call.put("user_grade", s(j, "user_grade"));
                    call.put("sound_lable_id", s(j, "user_grade_lable_id"));
                    c.reply("M77", "200");
                }
                return;
            }
            case "J2": { // a report: category-text-evidence picture (ReportActivity: both required)
                String[] r = payload.split("-", 2);
                int cut = r.length < 2 ? -1 : r[1].lastIndexOf("-http");
                if (st.user(target) == null || target.equals(me) || cut <= 0) {
                    c.reply("J2", "201");
                    return;
                }
                st.reports.add(row("userid", me, "report_userid", target, "type", r[0], "body", r[1].substring(0, cut),
                        "pic", r[1].substring(cut + 1), "create_time", Store.now()));
                c.reply("J2", "200");
                return;
            }
            case "E0": { // a red packet in the chat: 2-<text>-1-<coins> (SocketCommands.sendChatPair)
                Object p = parts.length < 4 ? "210" : st.sendRedPacket(me, to, null, parts[parts.length - 1], "1",
                        payload.substring(2, payload.length() - parts[parts.length - 1].length() - 3));
                c.reply("E0", p instanceof Map ? "200-" + s(castMap(p), "id") : (String) p);
                if (p instanceof Map) pushGold(me);
                return;
            }
            case "E1": { // open a red packet: its id; its sender hears E2 <id>-<text>
                Object share = st.openRedPacket(me, parts[0]);
                c.reply("E1", share instanceof Long ? "200" : (String) share);
                if (share instanceof Long) {
                    Map<String, Object> p = st.redPackets.get(parts[0]);
                    deliver(me, s(p, "send_userid"), "E2", parts[0] + "-" + s(u, "name_nike") + "领取了你的红包");
                    pushGold(me);
                }
                return;
            }
            case "E3": { // a red packet's detail
                Map<String, Object> p = st.redPackets.get(parts[0]);
                c.reply("E3", p == null ? "201" : Json.write(st.redPacketView(p)));
                return;
            }
            case "E7": { // the red packets' fee in percent
                c.reply("E7", String.valueOf(st.redPacketRule("fee_percent")));
                return;
            }
            case "Love1": { // a confession: the text, without digits or letters; the other user hears Love3
                if (st.user(target) == null || target.equals(me) || payload.matches(".*[0-9A-Za-z].*")) {
                    c.reply("Love1", st.user(target) == null ? "201" : "203");
                    return;
                }
                st.loveNotes.add(row("id", st.newId(), "userid", me, "accpet_userid", target, "intimacy_sayexp", payload, "read_bit", false,
                        "intimacy_bool", false, "createtime", n(row("t", Store.now()), "t")));
                c.reply("Love1", "200");
                deliver(me, target, "Love3", "1");
                return;
            }
            case "Love2": case "Love12": { // answer a confession (1 like, 0 not), or read them all
                synchronized (st.loveNotes) {
                    for (Map<String, Object> l : st.loveNotes) {
                        if (s(l, "accpet_userid").equals(me) && (cmd.equals("Love12") || s(l, "userid").equals(target))) {
                            l.put("read_bit", true);
                            if (cmd.equals("Love2") && "1".equals(parts[0])) l.put("intimacy_bool", true);
                        }
                    }
                }
                c.reply(cmd, "200");
                return;
            }
            case "Love8": { // the intimacy with a user (LoveNewData), or 201 when they have none
                Map<String, Object> rel = st.intimacy.get(Store.pair(me, parts[0]));
                c.reply("Love8", rel == null ? "201" : Json.write(st.relationView(rel)));
                return;
            }
            case "Love11": { // how many relations the user holds (IntimacyActivity's certificate line)
                c.reply("Love11", String.valueOf(st.relationsOf(me).size()));
                return;
            }
            case "Love6": { // ask a user for a relation: the id of its first level; the other hears Love9 <my id>-<head>-<text>-<picture>
                Map<String, Object> rel = st.intimacy.get(Store.pair(me, target)), l = st.level(null, null, null, parts[0]);
                Map<String, Object> base = rel == null ? null : st.level("基础值", s(rel, "group_key"), null, null);
                String code = rel == null || l == null || "基础值".equals(s(l, "group_name")) || n(rel, "intimacy_number") < n(base, "group_values_one") ? "203"
                        : me.equals(s(rel, "apply_userid")) ? "202" : !"基础值".equals(s(rel, "group_name")) ? "205" : null;
                if (code == null && "处CP".equals(s(l, "group_name"))) {
                    for (Map<String, Object> r : st.relationsOf(target)) if ("处CP".equals(s(r, "group_name"))) code = "206";
                }
                if (code == null) {
                    rel.put("apply_userid", me);
                    rel.put("apply_level", s(l, "id"));
                    deliver(me, target, "Love9", me + "-" + s(u, "user_pic") + "-" + s(u, "name_nike") + "想和你" + s(l, "group_name") + "-"
                            + st.relationArt("user_relations_pic", s(l, "group_name")));
                }
                c.reply("Love6", code == null ? "200" : code);
                return;
            }
            case "Love7": { // answer the relation asked for: 1 agree, 0 refuse (to = who asked); both hear RL2/RL3/RL4
                Map<String, Object> rel = st.intimacy.get(Store.pair(me, target));
                if (rel == null || !target.equals(s(rel, "apply_userid"))) {
                    c.reply("Love7", "202");
                    return;
                }
                Map<String, Object> l = st.level(null, null, null, s(rel, "apply_level"));
                rel.remove("apply_userid");
                if ("1".equals(parts[0])) {
                    rel.put("group_name", s(l, "group_name"));
                    rel.put("group_key", s(l, "group_key"));
                    rel.put("intimacy_key_id", s(l, "id"));
                    rel.put("ok_userid", me);
                    String[] push = st.relationPush(rel, null);
                    deliver(me, target, push[0], push[1]);
                    deliver(target, me, push[0], push[1]);
                }
                c.reply("Love7", "200");
                return;
            }
            case "Love10": { // dissolve a relation: back to the base value
                Map<String, Object> rel = st.intimacy.get(Store.pair(me, target));
                Map<String, Object> base = st.level("基础值", null, "0", null);
                if (rel == null || "基础值".equals(s(rel, "group_name")) || base == null) {
                    c.reply("Love10", "202");
                    return;
                }
                rel.put("group_name", "基础值");
                rel.put("group_key", s(base, "group_key"));
                rel.put("intimacy_key_id", s(base, "id"));
                c.reply("Love10", "200");
                return;
            }
            case "S0": { // create (or reopen) my room; the payload is the JSON list holding the room
                Object parsed = payload.trim().matches("(?s)[\\[{].*") ? Json.parse(payload) : null;
                if (parsed instanceof List && !((List<?>) parsed).isEmpty()) parsed = ((List<?>) parsed).get(0);
                Map<String, Object> j = castMap(parsed);
                String name = pick(j, "name"), psd = pick(j, "psd", "passw");
                if (name.isEmpty()) {
                    c.reply("S0", "202");
                    return;
                }
                Map<String, Object> r = st.createRoom(me, name, pick(j, "pic"), pick(j, "notice", "desc"), psd.isEmpty() ? "0" : psd, pick(j, "type").isEmpty() ? "1" : pick(j, "type"));
                c.reply("S0", "200-" + s(u, "token") + "-" + s(r, "room_id") + "-127.0.0.1-" + roomPort); // CreateRoomActivity enters with parts 3 and 4 as the room socket's address
                return;
            }
            case "M128": { // a masked party: a masked room with a free seat, else a new one; id-ip-port-password-url-serviceId-sdkId-background
                Map<String, Object> found = null;
                for (Map<String, Object> r : st.rooms.values()) {
                    if ("1".equals(s(r, "masked")) && members(s(r, "room_id")).size() < MASKED_SEATS && !members(s(r, "room_id")).contains(me)) found = r;
                }
                if (found == null) {
                    found = st.createRoom("0", "假面派对", "", "", "0", "masked");
                    found.put("masked", "1");
                }
                c.reply("M128", s(found, "room_id") + "-127.0.0.1-" + roomPort + "-0-0-" + s(found, "service_id") + "-" + s(found, "room_sdk_id") + "-"
                        + (s(found, "room_bg").isEmpty() ? "0" : s(found, "room_bg")));
                return;
            }
            case "S20": case "S21": { // enter the fullest room of a type (S20) or of a topic (S21: a room_sub_type id; its rooms are named "<topic>#...")
                Map<String, Object> topic = null, best = null;
                for (Map<String, Object> t : st.rows("roombasekey", "room_sub_type")) if (cmd.equals("S21") && s(t, "id").equals(payload)) topic = t;
                if (cmd.equals("S21") && topic == null) {
                    c.reply(cmd, "203");
                    return;
                }
                for (Map<String, Object> r : st.rooms.values()) {
                    if (topic == null ? payload.equals(s(r, "room_type")) || payload.isEmpty() || payload.equals("86") && !"1".equals(s(r, "masked")) // 86: the hot list (LiveChild2Fragment)
                            : s(topic, "group_key").equals(s(r, "room_type")) && s(r, "room_name").startsWith(s(topic, "group_values") + "#")) {
                        if (best == null || members(s(r, "room_id")).size() > members(s(best, "room_id")).size()) best = r;
                    }
                }
                c.reply(cmd, best == null ? "201" : "200-127.0.0.1-" + roomPort + "-" + s(best, "room_passwrod") + "-" + members(s(best, "room_id")).size()
                        + "-" + s(best, "service_id") + "-" + s(best, "room_sdk_id")); // RoomEnterHelper: ip-port-password-online-room-sdk id, as M105
                return;
            }
            case "M105": { // which room a user is in (owner or member): jump-ip-port-password-online-serviceId-sdkId
                Map<String, Object> found = null;
                for (Map<String, Object> r : st.rooms.values()) {
                    if (members(s(r, "room_id")).contains(parts[0]) || found == null && s(r, "room_compere").equals(parts[0])) found = r;
                }
                c.reply("M105", found == null ? "201" : "1-127.0.0.1-" + roomPort + "-" + s(found, "room_passwrod") + "-"
                        + members(s(found, "room_id")).size() + "-" + s(found, "service_id") + "-" + s(found, "room_sdk_id"));
                return;
            }
            case "A36": { // am I a host: user_announcer 0 not yet, 1 applied (the operator reviews it), 2 host
                c.reply("A36", s(u, "user_announcer").isEmpty() ? "0" : s(u, "user_announcer"));
                return;
            }
            case "A37": { // apply to be a host
                if (!"2".equals(s(u, "user_announcer"))) u.put("user_announcer", "1");
                c.reply("A37", "300");
                return;
            }
            case "M127": { // a room's password before entering it
                Map<String, Object> r = st.rooms.get(parts[0]);
                c.reply("M127", r == null ? "205" : "200-" + s(r, "room_passwrod"));
                return;
            }
            case "X16": { // diamonds to gold, one for one
                long v = parts[0].matches("\\d+") ? Long.parseLong(parts[0]) : 0;
                synchronized (st) {
                    if (v <= 0 || n(u, "diamond") < v) {
                        c.reply("X16", v <= 0 ? "301" : "501");
                        return;
                    }
                    u.put("diamond", n(u, "diamond") - v);
                    u.put("gold", n(u, "gold") + v);
                }
                st.log(me, "exchange", v, "已兑换为金币");
                c.reply("X16", "500");
                pushGold(me);
                return;
            }
            case "X17": { // withdraw diamonds: a multiple of 1000 the user holds; it stays pending
                long v = parts[0].matches("\\d+") ? Long.parseLong(parts[0]) : 0;
                synchronized (st) {
                    if (v <= 0 || v % 1000 != 0) {
                        c.reply("X17", "301");
                        return;
                    }
                    if (n(u, "diamond") < v) {
                        c.reply("X17", "501");
                        return;
                    }
                    u.put("diamond", n(u, "diamond") - v);
                }
                st.log(me, "withdraw", v, "提现审核中");
                c.reply("X17", "500");
                pushGold(me);
                return;
            }
            case "M90": { // the diamond exchange rate, as X16 applies it
                c.reply(cmd, "1钻石=1金币");
                return;
            }
            case "L3": case "L4": case "L6": case "L7": case "L8": case "L9": case "L10": case "L11": case "L16": case "L17": case "L18":
            case "L19": case "L20": case "L22": case "V5": case "M108": {
                shop(c, cmd, parts[0]);
                return;
            }
            case "R20": { // <day 1-7 of this week>-0 signs today in; -1 makes up an earlier missed day
                int day = parts[0].matches("[1-7]") ? Store.weekStart(Store.today()) + Integer.parseInt(parts[0]) - 1 : -1;
                boolean makeUp = parts.length > 1 && parts[1].equals("1");
                String err = day < 0 ? "201" : day > Store.today() ? "208" : day == Store.today() ? (makeUp ? "204" : null) : (makeUp ? null : "203");
                if (err == null) err = st.signIn(me, day);
                c.reply(cmd, err == null ? "200" : err);
                if (err == null) pushGold(me);
                return;
            }
            case "R21": { // this week's sign-in data is there (the app asks on opening the task center)
                c.reply(cmd, "200");
                return;
            }
            case "R22": { // claim a finished task's reward
                String[] task = null;
                for (String[] t : Store.TASKS) if (t[0].equals(parts[0])) task = t;
                Set<String> claimed = st.claimedTasks.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
                String err = task == null ? "201" : st.taskProgress(me, task[0]) < Integer.parseInt(task[2]) ? "204" : !claimed.add(task[0]) ? "203" : null;
                if (err != null) {
                    c.reply("R22", err);
                    return;
                }
                synchronized (st) {
                    u.put("gold", n(u, "gold") + Long.parseLong(task[3]));
                }
                st.log(me, "task", Long.parseLong(task[3]), task[1]);
                c.reply("R22", "200");
                c.reply("M110", task[3] + "-金币"); // TaskRewardDialog: amount-kind
                tasksShown.put(me, st.claimable(me));
                pushGold(me);
                return;
            }
            case "X1": case "X5": case "X9": case "X13": case "X14": {
                order(c, to, cmd, parts);
                return;
            }
            case "M88": case "X3": case "X88": case "R4": case "R5": { // H5 purchase confirmations: nothing was paid
                c.reply(cmd, cmd.startsWith("R") ? "201" : "501");
                return;
            }
            case "M120": { // youth mode: a PIN turns it on; the same PIN turns it off
                String pin = parts[parts.length - 1];
                if (!pin.matches("\\d{6}")) {
                    c.reply("M120", "201");
                } else if (n(u, "mode_int") == 0) {
                    u.put("mode_int", 1);
                    u.put("mode_passward", pin);
                    c.reply("M120", "200");
                } else if (pin.equals(s(u, "mode_passward"))) {
                    u.put("mode_int", 0);
                    c.reply("M120", "200");
                } else {
                    c.reply("M120", "202");
                }
                return;
            }
            case "G0": case "G7": case "G8": case "G9": case "G10": case "G11": case "G12": case "G13": case "G15": case "G18": {
                u.put("set_" + cmd, parts[0]); // switches and the login state: the first field is the value
                c.reply(cmd, "200");
                return;
            }
            case "G20": case "M80": { // push messages (G20), do not disturb (M80): fields of the user as UserData reads them
                u.put(cmd.equals("G20") ? "user_push_bit" : "user_service_state", "1".equals(parts[0]));
                c.reply(cmd, "200");
                return;
            }
            case "G17": { // ChatFeeCmd: price-type, 1 = a message's price, 2 = a call's price
                if (parts.length < 2 || !parts[0].matches("\\d+") || !parts[1].matches("[12]")) {
                    c.reply(cmd, "201");
                    return;
                }
                u.put(parts[1].equals("1") ? "user_message_money" : "price_sound_call", parts[0]);
                c.reply(cmd, "200");
                return;
            }
            case "M78": { // voice-actor settings: the JSON of the fields VoiceSettingActivity saves
                Map<String, Object> j = castMap(payload.trim().startsWith("{") ? Json.parse(payload) : null);
                if (!s(j, "price_sound_call").matches("\\d+(\\.\\d+)?")) {
                    c.reply(cmd, "201");
                    return;
                }
                u.put("user_service_state", "1".equals(s(j, "user_service_state")));
                u.put("user_order_state", "1".equals(s(j, "user_order_state")));
                u.put("price_sound_call", s(j, "price_sound_call"));
                for (String k : new String[]{"sound_sy_sing", "sound_gx_sing", "sound_pic"}) if (!s(j, k).isEmpty()) u.put(k, s(j, k));
                c.reply(cmd, "200");
                return;
            }
            case "M100": { // a voice actor's own sound info (201: not an applicant)
                c.reply(cmd, s(u, "sound_audi").isEmpty() ? "201" : Json.write(row("sound_pic", s(u, "sound_pic"), "sound_gx_sing", s(u, "sound_gx_sing"),
                        "sound_sy_sing", s(u, "sound_sy_sing"), "sound_audi", s(u, "sound_audi"))));
                return;
            }
            case "P20": { // throw a bottle: type-content-noReply; it drifts until another user fishes it
                if (parts.length < 3 || parts[1].isEmpty()) {
                    c.reply(cmd, "201");
                } else if (bottleUses(me)[0] >= FREE_BOTTLES) {
                    c.reply(cmd, "202");
                } else {
                    bottleUses(me)[0]++;
                    bottles.add(row("id", String.valueOf(bottles.size() + 1), "userid", me, "type_int", parts[0], "body_exp", parts[1]));
                    c.reply(cmd, "200");
                }
                return;
            }
            case "P21": { // free throws left-free fishes left-throw price-fish price
                int[] used = bottleUses(me);
                c.reply(cmd, (FREE_BOTTLES - used[0]) + "-" + (FREE_BOTTLES - used[1]) + "-" + BOTTLE_PRICE + "-" + BOTTLE_PRICE);
                return;
            }
            case "P22": { // fish: another user's drifting bottle, as a one-item list with its thrower
                Map<String, Object> b = null;
                for (Map<String, Object> x : bottles) if (b == null && !me.equals(s(x, "userid")) && x.get("fished") == null) b = x;
                if (bottleUses(me)[1] >= FREE_BOTTLES) { c.reply(cmd, "202"); return; }
                if (b == null) { c.reply(cmd, "204"); return; }
                b.put("fished", me);
                bottleUses(me)[1]++;
                Map<String, Object> t = st.userView(s(b, "userid"));
                c.reply(cmd, Json.write(java.util.Collections.singletonList(row("id", s(b, "id"), "type_int", s(b, "type_int"), "body_exp", s(b, "body_exp"),
                        "username", s(t, "name_nike"), "user_pic", s(t, "user_pic"), "user_sex_addres", s(t, "user_sex_addres")))));
                return;
            }
            case "P23": { // reply to a fished bottle: bottleId-content
                Map<String, Object> b = null;
                for (Map<String, Object> x : bottles) if (x.get("id").equals(parts[0]) && me.equals(x.get("fished"))) b = x;
                if (b == null || parts.length < 2 || parts[1].isEmpty()) { c.reply(cmd, "201"); return; }
                b.put("reply", parts[1]);
                c.reply(cmd, "200");
                return;
            }
            case "X20": { // publish (and pay) the reward order UserRewardOrder.aspx stored
                Map<String, Object> o = st.rewardOrder(parts[0]);
                long cost = o == null ? 0 : st.rewardCost(o);
                String code = o == null || !me.equals(s(o, "UserID")) ? "202" : !"-1".equals(s(o, "Status")) ? "203" : cost < 0 ? "207"
                        : "0".equals(s(o, "OrderTypeID")) ? (cost < 60 ? "205" : null) : cost < 50 ? "206" : null;
                synchronized (st) {
                    if (code == null && n(u, "gold") < cost) code = "204";
                    if (code == null) {
                        u.put("gold", n(u, "gold") - cost);
                        o.put("Status", "0");
                    }
                }
                if (code == null) {
                    st.log(me, "spend", cost, "悬赏");
                    pushGold(me);
                }
                c.reply(cmd, code == null ? "200" : code);
                return;
            }
            case "X21": { // the publisher rewards one who signed up: orderId-userId; the reward goes to the winner
                Map<String, Object> o = st.rewardOrder(parts[0]);
                String win = parts.length > 1 ? parts[1] : "";
                boolean signed = false;
                if (o != null) for (Map<String, Object> x : Store.list(o, "SignUps")) signed |= s(x, "UserID").equals(win);
                String code = o == null || !me.equals(s(o, "UserID")) ? "201" : !"0".equals(s(o, "WinUserID")) ? "203"
                        : !"0".equals(s(o, "Status")) ? "202" : win.equals(me) ? "205" : !signed ? "204" : null;
                if (code == null) {
                    o.put("WinUserID", win);
                    o.put("Status", "1");
                    for (Map<String, Object> x : Store.list(o, "SignUps")) if (s(x, "UserID").equals(win)) x.put("IsGet", "1");
                    if ("0".equals(s(o, "OrderTypeID"))) {
                        st.credit(win, "gold", st.rewardCost(o), "悬赏奖励");
                    } else {
                        st.bags.computeIfAbsent(win, k -> new ConcurrentHashMap<String, Integer>()).merge(s(o, "GiftID"), (int) n(o, "GiftNumber"), Integer::sum);
                    }
                    pushGold(win);
                }
                c.reply(cmd, code == null ? "200" : code);
                return;
            }
            case "P10": { // blind-date match (payload: a sound_p_m id, a price range group_key-group_values): an online voice actor in that range, not busy
                Map<String, Object> range = null, actor = null;
                for (Map<String, Object> m : st.rows("basekey", "sound_p_m")) if (s(m, "id").equals(parts[0])) range = m;
                for (Map<String, Object> a : st.users.values()) {
                    String id = s(a, "userid");
                    if (range != null && actor == null && "2".equals(s(a, "sound_audi")) && !id.equals(me) && main.containsKey(id) && !ringing.containsKey(id)
                            && !ringing.containsValue(id) && !st.blocks.contains(id + ">" + me)
                            && n(a, "price_sound_call") >= n(range, "group_key") && n(a, "price_sound_call") <= n(range, "group_values")) actor = a;
                }
                if (actor == null) {
                    c.reply(cmd, range == null ? "201" : "202");
                } else if (n(u, "gold") < n(actor, "price_sound_call")) {
                    c.reply(cmd, "208");
                } else {
                    c.reply(cmd, "200");
                    c.reply("P14", String.join("-", s(actor, "userid"), s(actor, "name_nike").replace("-", ""), s(actor, "user_pic").replace("-", ""),
                            s(actor, "price_sound_call"))); // MatchSeiyuuActivity then calls the actor (M79)
                }
                return;
            }
            case "M104": { // the invite text: the operator's, with how many this user has invited ("-" breaks the line)
                int invited = 0;
                for (Map<String, Object> x : st.users.values()) if (me.equals(s(x, "referrer"))) invited++;
                c.reply("M104", st.table("invite_text", "") + "-已邀请" + invited + "位好友");
                return;
            }
            case "M114": { // answer a guild's invite (M115 from the operator): to = the guild, 1 join, 0 refuse
                if (!guildInvites.remove(me, to)) {
                    c.reply("M114", "201");
                    return;
                }
                if (parts[0].equals("1")) u.put("guild_id", to);
                c.reply("M114", "200");
                return;
            }
            case "Z12": { // golden eggs: free smashes left today-price of a smash
                c.reply("Z12", eggConfig(me));
                return;
            }
            case "Z11": { // golden eggs: 1 the opened eggs of my board (JSON list), 0 show it, 2 a new board
                Map<String, Object>[] board = eggBoard(me);
                if (parts[0].equals("2")) java.util.Arrays.fill(board, null);
                List<Object> opened = new ArrayList<>();
                for (Map<String, Object> e : board) if (e != null) opened.add(e);
                c.reply("Z11", parts[0].equals("0") ? "000" : parts[0].equals("2") ? "222" : parts[0].equals("1") ? Json.write(opened) : "201");
                return;
            }
            case "Z10": { // smash the egg at a position: a free smash, else the price in gold; the prize is the operator's
                Map<String, Object>[] board = eggBoard(me);
                int pos = parts[0].matches("[0-8]") ? Integer.parseInt(parts[0]) : -1;
                Map<String, Object> egg = smash(me, board, pos);
                if (egg == null) {
                    c.reply("Z10", pos < 0 ? "209" : board[pos] != null ? "210-" + pos : "201");
                    return;
                }
                c.reply("Z10", ("金币".equals(egg.get("group_values")) ? "212" : "204") + "-" + pos + "-" + s(egg, "group_key") + "-" + s(egg, "group_values_one"));
                c.reply("Z12", eggConfig(me));
                pushGold(me);
                return;
            }
            case "DU2": { // may the account be deleted: 202 yes (the app then confirms with DU1), 203 not while in a guild
                c.reply("DU2", s(u, "guild_id").isEmpty() ? "202" : "203");
                return;
            }
            case "DU1": { // delete the account: its logins are refused from now on (L1 225)
                u.put("deleted", true);
                c.reply("DU1", "200");
                return;
            }
            default:
                // commands with no answer in the stand-in (pings, statistics, mic pushes, ...)
        }
    }

    private static Map<String, Object> castMap(Object o) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
        return m;
    }

    /** The latest call a caller placed to a callee. */
    Map<String, Object> lastCall(String caller, String callee) {
        Map<String, Object> last = null;
        synchronized (st.calls) {
            for (Map<String, Object> x : st.calls) if (s(x, "userid_see").equals(caller) && s(x, "see_userid").equals(callee)) last = x;
        }
        return last;
    }

    /** The first JSON field whose name contains one of the words. */
    private static String pick(Map<String, Object> j, String... words) {
        for (String w : words) {
            for (Map.Entry<String, Object> e : j.entrySet()) {
                if (e.getKey().toLowerCase(java.util.Locale.ROOT).contains(w) && e.getValue() != null) return String.valueOf(e.getValue());
            }
        }
        return "";
    }

    /**
     * The shop (operator tables shop_frames, shop_cars, pretty_numbers, roombasekey mvp_shop, basekey exchangegift):
     * buying frames (L16) and cars (L8) for create_sys gold per group_values_one days, pretty numbers (L6), MVP gift
     * bundles (V5, group_values_two of gift group_key at group_values_one each, into the bag); the frames and cars held
     * (L17/L11), worn (L22/L20), put on (L18/L9) and taken off (L19/L10); the pretty numbers held (L4 → L5), shown as
     * one's id by VIP users (L3) or given up (L7); fragments exchanged for a gift (M108), codes as the screens read them.
     */
    private void shop(Conn c, String cmd, String arg) {
        String me = c.uid;
        Map<String, Object> u = st.user(me);
        Map<String, Long> held = st.owned.computeIfAbsent(me, k -> new ConcurrentHashMap<String, Long>());
        long now = System.currentTimeMillis() / 1000;
        boolean frame = java.util.Arrays.asList("L16", "L17", "L18", "L19", "L22").contains(cmd);
        String kind = frame ? "frame" : "car", wearing = frame ? "wear_frame" : "wear_car";
        switch (cmd) {
            case "L16": case "L8": { // buy a frame or a car: days are added to what is held
                Map<String, Object> item = st.item(frame ? "shop_frames" : "shop_cars", "id", arg);
                if (item == null) {
                    c.reply(cmd, frame ? "201" : "204");
                } else if (!st.pay(me, n(item, "create_sys"), s(item, "group_name"))) {
                    c.reply(cmd, "203");
                } else {
                    held.put(kind + ":" + arg, Math.max(now, held.getOrDefault(kind + ":" + arg, 0L)) + 86400L * n(item, "group_values_one"));
                    c.reply(cmd, "200");
                    pushGold(me);
                }
                return;
            }
            case "L17": case "L11": { // the frames or cars held, with the days left
                List<Object> out = new ArrayList<>();
                for (Map.Entry<String, Long> e : held.entrySet()) {
                    if (e.getKey().startsWith(kind + ":") && e.getValue() > now) {
                        out.add(row("have_base_id", e.getKey().substring(kind.length() + 1), "day", String.valueOf((e.getValue() - now + 86399) / 86400)));
                    }
                }
                c.reply(cmd, "200-" + Json.write(out));
                return;
            }
            case "L22": case "L20": { // the one worn, 0 for none
                c.reply(cmd, "200-" + (s(u, wearing).isEmpty() ? "0" : s(u, wearing)));
                return;
            }
            case "L18": case "L9": { // put on one held
                if (held.getOrDefault(kind + ":" + arg, 0L) <= now) {
                    c.reply(cmd, "202");
                    return;
                }
                u.put(wearing, arg);
                String pic = s(st.item("shop_frames", "id", arg), "group_values");
                if (frame) u.put("user_employ_frame", (pic.startsWith("/art/") ? st.site : "") + pic); // the frame's picture (/art/: on this server)
                c.reply(cmd, "200");
                return;
            }
            case "L19": case "L10": { // take it off
                if (!arg.equals(s(u, wearing))) {
                    c.reply(cmd, "201");
                    return;
                }
                u.remove(wearing);
                if (frame) u.put("user_employ_frame", "");
                c.reply(cmd, "200");
                return;
            }
            case "L6": { // buy a pretty number nobody holds
                Map<String, Object> item = st.item("pretty_numbers", "number_id", arg);
                synchronized (st) {
                    if (item == null) {
                        c.reply(cmd, "201");
                    } else if (st.holder("number:" + arg) != null) {
                        c.reply(cmd, "204");
                    } else if (!st.pay(me, n(item, "number_money"), "靓号" + arg)) {
                        c.reply(cmd, "203");
                    } else {
                        held.put("number:" + arg, 0L);
                        c.reply(cmd, "200");
                        pushGold(me);
                    }
                }
                return;
            }
            case "L4": { // the pretty numbers held (none: no answer)
                List<String> numbers = new ArrayList<>();
                for (String k : held.keySet()) if (k.startsWith("number:")) numbers.add(k.substring(7));
                if (!numbers.isEmpty()) c.reply("L5", String.join("-", numbers));
                return;
            }
            case "L3": { // show a held pretty number as one's id: VIP only
                String code = !held.containsKey("number:" + arg) ? "202" : "0".equals(s(u, "user_vip_lev")) ? "203" : "200";
                if (code.equals("200")) u.put("userloginid", arg);
                c.reply(cmd, code);
                return;
            }
            case "L7": { // back to one's own id
                u.put("userloginid", "0");
                c.reply(cmd, "200");
                return;
            }
            case "V5": { // an MVP bundle of gifts into the bag
                Map<String, Object> item = st.item("roombasekey/mvp_shop", "id", arg);
                if (item == null || st.gift(s(item, "group_key")) == null) {
                    c.reply(cmd, "203");
                } else if (!st.pay(me, n(item, "group_values_one") * n(item, "group_values_two"), s(item, "group_name"))) {
                    c.reply(cmd, "202");
                } else {
                    st.toBag(me, s(item, "group_key"), (int) n(item, "group_values_two"));
                    c.reply(cmd, "200");
                    c.reply("M34", s(item, "group_key") + ":" + st.bags.get(me).get(s(item, "group_key"))); // the bag's count of it now
                    pushGold(me);
                }
                return;
            }
            case "M108": { // fragments (group_key of them) for one gift (group_values)
                Map<String, Object> item = st.item("basekey/exchangegift", "id", arg);
                synchronized (st) {
                    Integer fragments = st.bags.getOrDefault(me, new java.util.HashMap<String, Integer>()).get(st.FRAGMENT[0]);
                    if (item == null || st.gift(s(item, "group_values")) == null) {
                        c.reply(cmd, "203");
                    } else if (fragments == null || fragments < n(item, "group_key")) {
                        c.reply(cmd, "202");
                    } else {
                        st.toBag(me, st.FRAGMENT[0], (int) -n(item, "group_key"));
                        st.toBag(me, s(item, "group_values"), 1);
                        Map<String, Object> rec = st.log(me, "fragment", n(item, "group_key"), "兑换" + s(item, "group_name"));
                        rec.put("ex_gift_id", s(item, "group_values"));
                        rec.put("ex_gift_number", "1");
                        rec.put("ex_debris_number", s(item, "group_key"));
                        rec.put("gift_name", st.gift(s(item, "group_values"))[1]);
                        c.reply(cmd, "200-" + s(item, "group_values") + ":1");
                    }
                }
                return;
            }
            default:
        }
    }

    /** A gift as the Store sends it; a new charm level reaches the receiver (M3), a new wealth level the sender (M4). */
    String gift(String from, String to, String giftId, int count, String roomId) {
        long charm = Store.level(st.giftSum(to, true, 0)), wealth = Store.level(st.giftSum(from, false, 0));
        Integer held = st.bags.getOrDefault(from, new java.util.HashMap<String, Integer>()).get(giftId); // Store.sendGift gives from the bag first
        String err = st.sendGift(from, to, giftId, count, roomId);
        if (err == null && held != null && held >= count) deliver("0", from, "M34", giftId + ":" + (held - count)); // the bag's count of it now
        if (err == null && Store.level(st.giftSum(to, true, 0)) > charm) deliver("0", to, "M3", String.valueOf(Store.level(st.giftSum(to, true, 0))));
        if (err == null && Store.level(st.giftSum(from, false, 0)) > wealth) deliver("0", from, "M4", String.valueOf(Store.level(st.giftSum(from, false, 0))));
        return err;
    }

    /** A 1:1 message or gift from the connected user to another user; the sender gets S2 with the result, as the chat screens read it. */
    private void chat(Conn c, String to, String cmd, String payload) {
        String me = c.uid;
        Map<String, String> w = fields(payload);
        if (st.user(to) == null || to.equals(me)) {
            c.reply("S2", "301");
            return;
        }
        if (st.blocks.contains(to + ">" + me) || st.blocks.contains(me + ">" + to) || "1".equals(s(st.user(to), "set_G15"))) { // G15: messages closed
            c.reply("S2", "304");
            return;
        }
        long price = w.containsKey("W9") ? 0 : n(st.user(to), "user_message_money"); // G17: the receiver's price of a message
        if (price > 0 && !cmd.equals("F4")) { // SingleMessageActivity asks the sender to confirm, then sends it again as F4
            c.reply("S2", "305-" + price);
            return;
        }
        if (price > 0) {
            synchronized (st) {
                if (n(st.user(me), "gold") < price) {
                    c.reply("S2", "307");
                    return;
                }
                st.user(me).put("gold", n(st.user(me), "gold") - price);
                st.user(to).put("diamond", n(st.user(to), "diamond") + price);
            }
            st.log(me, "spend", price, "付费消息");
            pushGold(me);
            pushGold(to);
        }
        if (w.containsKey("W9")) {
            String count = w.containsKey("W0") ? w.get("W0") : "1";
            if (!count.matches("\\d+")) {
                c.reply("S2", "309");
                return;
            }
            String err = gift(me, to, w.get("W9"), Integer.parseInt(count), null);
            if (err != null) {
                c.reply("S2", err.equals("201") ? "311" : err.equals("305") ? "307" : err);
                return;
            }
            pushGold(me);
            pushGold(to);
        }
        String out = payload.contains("W7β") ? payload : payload + "-W7β" + Store.now();
        Map<String, Object> u = st.user(me); // the sender's head and nick, as MessageJob reads them (W15: nick first)
        out += "-W13β" + s(u, "user_pic") + "-W15β" + st.tip(u);
        deliver(me, to, "S1", out);
        c.reply("S2", "300");
        String[] g = w.containsKey("W9") ? st.gift(w.get("W9")) : null;
        String[] push = st.closer(me, to, g == null ? 0 : Long.parseLong(g[2]) * Long.parseLong(w.containsKey("W0") ? w.get("W0") : "1"));
        if (push != null) {
            deliver(to, me, push[0], push[1]);
            deliver(me, to, push[0], push[1]);
        }
    }

    /**
     * Orders, with the app's state codes: 36 unpaid -X5 buyer pays-> 37 -X9 seller agrees (1)-> 112 in service
     * (165 done once its hours have passed) or refuses (0)-> 29 refunded; 165 -X13 buyer asks a refund-> 375
     * -X14 seller agrees (0)-> 376 refunded, or refuses (1)-> 384 paid out. The other side gets the same command.
     */
    private void order(Conn c, String to, String cmd, String[] parts) {
        String me = c.uid;
        Map<String, Object> o = st.orders.get(to);
        for (int i = 0; o == null && i < parts.length; i++) o = st.orders.get(parts[i]);
        if (o == null) {
            c.reply(cmd, "301");
            return;
        }
        synchronized (o) {
            Store.advance(o);
            String buyer = s(o, "user_all_id"), seller = s(o, "accept_userid"), state = s(o, "order_state");
            String scene = parts.length > 1 ? parts[parts.length - 1] : "";
            boolean byBuyer = me.equals(buyer), bySeller = me.equals(seller);
            String next = null;
            if (cmd.equals("X1")) {
                c.reply("X1", byBuyer ? "300" : "301");
                return;
            } else if (cmd.equals("X5") && byBuyer && state.equals("36")) {
                Map<String, Object> u = st.user(me);
                synchronized (st) {
                    if (n(u, "gold") < n(o, "all_price")) {
                        c.reply("X5", "302");
                        return;
                    }
                    u.put("gold", n(u, "gold") - n(o, "all_price"));
                }
                st.log(me, "spend", n(o, "all_price"), "订单" + s(o, "order_id"));
                pushGold(me);
                next = "37";
            } else if (cmd.equals("X9") && bySeller && state.equals("37")) {
                next = "1".equals(scene) ? "112" : "29";
            } else if (cmd.equals("X13") && byBuyer && state.equals("165")) {
                next = "375";
            } else if (cmd.equals("X14") && bySeller && state.equals("375")) {
                next = "0".equals(scene) ? "376" : "384";
            }
            if (next == null) {
                c.reply(cmd, cmd.equals("X5") ? "501" : "302");
                return;
            }
            if (next.equals("29") || next.equals("376")) st.credit(buyer, "gold", n(o, "all_price"), "订单退款");
            if (next.equals("384")) st.credit(seller, "diamond", n(o, "all_price"), "订单收入");
            if (next.equals("112")) o.put("start_time", System.currentTimeMillis() / 1000);
            Store.setState(o, next);
            // OrderDetailActivity: X13 502 the refund is asked; X14 500 refunded, 501 refused
            String code = cmd.equals("X5") ? "500" : cmd.equals("X13") ? "502" : cmd.equals("X14") ? (next.equals("376") ? "500" : "501") : "300";
            c.reply(cmd, code);
            // the other side's open OrderDetailActivity reloads the order on X5/X9/X14 500 (X14 501)
            deliver(me, byBuyer ? seller : buyer, cmd, cmd.equals("X5") || cmd.equals("X9") ? "500" : cmd.equals("X14") ? code : "300-" + s(o, "order_id"));
            String[] notice = ORDER_NOTICES.get(next); // OrderNewsJob: the command names the change, [id] the order
            deliver("0", byBuyer ? seller : buyer, notice[0], "W1β" + notice[1].replace("[]", "[" + s(o, "order_id") + "]") + "-W7β" + Store.now());
        }
    }

    /** The notice the other side of an order gets for each new state: command, text. */
    static final Map<String, String[]> ORDER_NOTICES = new java.util.HashMap<>();

    static {
        String[][] n = {{"37", "M12", "订单[]已支付，请及时接单"}, {"112", "M19", "订单[]已接单，服务中"}, {"29", "M20", "订单[]已被取消，金币已退回"},
                {"375", "M21", "订单[]申请退款"}, {"376", "M22", "订单[]退款成功，金币已退回"}, {"384", "M19", "订单[]的退款申请被拒绝"}};
        for (String[] x : n) ORDER_NOTICES.put(x[0], new String[]{x[1], x[2]});
    }

    Set<String> members(String roomId) {
        return st.roomMembers.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet());
    }

    void leave(Conn c) {
        if (c.roomId != null && c.uid != null) {
            boolean stillThere = false;
            for (Conn o : all) stillThere |= o != c && c.uid.equals(o.uid) && c.roomId.equals(o.roomId);
            if (!stillThere) members(c.roomId).remove(c.uid);
            if (!stillThere) takeSeat(c.roomId, c.uid, -1);
        }
        c.roomId = null;
    }

    static final int MASKED_SEATS = 6;

    /** A room's seats: 8, or 6 in a masked party room. */
    String[] seats(String roomId) {
        return st.roomSeats.computeIfAbsent(roomId, k -> new String["1".equals(s(st.rooms.get(roomId), "masked")) ? MASKED_SEATS : 8]);
    }

    /** Moves the user to seat index (-1: off the mic); false when the seat is taken or out of range. */
    boolean takeSeat(String roomId, String uid, int index) {
        String[] seats = seats(roomId);
        synchronized (seats) {
            if (index >= seats.length || index >= 0 && seats[index] != null && !seats[index].equals(uid)) return false;
            for (int i = 0; i < seats.length; i++) if (uid.equals(seats[i])) seats[i] = null;
            if (index >= 0) seats[index] = uid;
            return true;
        }
    }

    /**
     * The seats as the room screens read A19: one Micinfo each, numbered from 1 (the host's seat), state 1 when
     * someone is on it, macsound 1 while the mic is open, love_int the gold value of the gifts the user got in the room.
     */
    String seatList(String roomId) {
        String[] seats = seats(roomId);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < seats.length; i++) {
            Map<String, Object> u = seats[i] == null ? null : st.user(seats[i]);
            Map<String, Object> seat = u == null ? row("weizi", String.valueOf(i + 1), "state", "0", "userid", "0", "macsound", "1")
                    : row("weizi", String.valueOf(i + 1), "state", "1", "userid", seats[i], "usernmae", s(u, "name_nike"), "userpic", s(u, "user_pic"),
                    "macsound", "1", "love_int", String.valueOf(st.roomGiftSum(roomId, seats[i])));
            if (seats.length == MASKED_SEATS) maskedSeat(roomId, seats[i], seat);
            Map<String, int[]> round = st.diceRounds.get(roomId);
            if (u != null && round != null && round.containsKey(seats[i])) {
                seat.put("gameState", round.get(seats[i]) == null ? 1 : 2); // in the round: 1 to shake, 2 shaken
            } else if (u != null && st.diceResults.containsKey(roomId)) { // the last round's dice, shown
                for (Object d : (List<?>) st.diceResults.get(roomId).get("da_game_all")) {
                    if (s(castMap(d), "userid").equals(seats[i])) {
                        seat.put("gameState", 3);
                        seat.put("showGameResult", true);
                        seat.put("shaiziResult", row("one", s(castMap(d), "one"), "two", s(castMap(d), "two"), "three", s(castMap(d), "three"),
                                "four", s(castMap(d), "four"), "five", s(castMap(d), "five")));
                    }
                }
            }
            out.add(seat);
        }
        return Json.write(out);
    }

    /** How long a request to elope waits for its answer and a vote to kick lasts (MaskedLiveActivity M131 203: 30秒后可以重新选择). */
    static final long MASKED_ROUND_MS = 30000;

    /** The user's request to elope while it waits (null when none or past its 30 s). */
    Map<String, Object> elopement(String uid) {
        Map<String, Object> e = uid == null ? null : st.elopements.get(uid);
        return e != null && System.currentTimeMillis() - n(e, "time") < MASKED_ROUND_MS ? e : null;
    }

    /** The room's vote to kick while its round lasts (null when none or past its 30 s). */
    Map<String, Object> kickVote(String roomId) {
        Map<String, Object> k = st.kickVotes.get(roomId);
        return k != null && System.currentTimeMillis() - n(k, "time") < MASKED_ROUND_MS ? k : null;
    }

    /**
     * A masked seat as MaskedView and bindMicList read it: get_married_userid whom its user asked to elope ("0" none; the
     * asker's seat then shows empty and the asker shows on that one's seat: user_employ_frame, with get_married_time the
     * seconds left to answer), vote the votes to kick its user in the running round.
     */
    void maskedSeat(String roomId, String uid, Map<String, Object> seat) {
        Map<String, Object> e = elopement(uid), k = kickVote(roomId), u = uid == null ? null : st.user(uid);
        seat.put("get_married_userid", e == null ? "0" : s(e, "to"));
        seat.put("get_married_time", e == null ? "0" : String.valueOf((MASKED_ROUND_MS - System.currentTimeMillis() + n(e, "time")) / 1000));
        seat.put("user_employ_frame", s(u, "user_employ_frame").isEmpty() ? s(u, "user_pic") : s(u, "user_employ_frame"));
        seat.put("vote", k != null && s(k, "target").equals(uid) ? ((Set<?>) k.get("voters")).size() : 0);
    }

    Set<String> roomSet(Map<String, Set<String>> sets, String roomId) {
        return sets.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet());
    }

    /** A user as the room's user lists read one (head W13, nick W15). */
    String userFields(String uid) {
        Map<String, Object> u = st.user(uid);
        return "W8β" + uid + "-W13β" + s(u, "user_pic") + "-W15β" + st.tip(u);
    }

    void toRoom(String roomId, String from, String cmd, String payload) {
        for (Conn o : all) if (o.kind != Kind.MAIN && roomId.equals(o.roomId)) o.send(from, o.uid, cmd, payload);
    }

    private void onRoom(Conn c, String to, String cmd, String payload) {
        String me = c.uid;
        Map<String, Object> u = st.user(me);
        switch (cmd) {
            case "S8": { // enter: to = room id, payload = password-time
                String roomId = c.kind == Kind.HICHAT ? HICHAT_ROOM : to;
                Map<String, Object> r = st.rooms.get(roomId);
                if (c.kind == Kind.ROOM && r == null) {
                    c.reply("S8", "202");
                    return;
                }
                String psd = r == null ? "0" : s(r, "room_passwrod");
                String given = payload.split("-")[0];
                if (r != null && !psd.isEmpty() && !"0".equals(psd) && !psd.equals(given) && !me.equals(s(r, "room_compere"))) {
                    c.reply("S8", "203");
                    return;
                }
                leave(c);
                c.roomId = roomId;
                members(roomId).add(me);
                if ("1".equals(s(r, "masked"))) { // a masked party seats each who comes in
                    String[] seats = seats(roomId);
                    for (int i = 0; i < seats.length && !java.util.Arrays.asList(seats).contains(me); i++) if (seats[i] == null) takeSeat(roomId, me, i);
                }
                c.reply("S8", "200");
                if (r != null && !s(r, "room_bg").isEmpty()) c.reply("A17", s(r, "room_bg"));
                for (Conn o : all) if (o != c && roomId.equals(o.roomId)) o.send(me, o.uid, "S4", s(u, "name_nike"));
                return;
            }
            case "A17": case "M64": { // the room's background (a picture of roombasekey's room_pic) / settings (JSON), by its owner or a manager
                Map<String, Object> r = c.roomId == null ? null : st.rooms.get(c.roomId);
                Object json = cmd.equals("M64") && payload.trim().startsWith("{") ? Json.parse(payload) : null;
                if (r == null || !me.equals(s(r, "room_compere")) && !roomSet(st.roomAdmins, c.roomId).contains(me) || cmd.equals("M64") && json == null) {
                    c.reply(cmd, "201");
                } else if (cmd.equals("A17")) {
                    r.put("room_bg", payload);
                    toRoom(c.roomId, me, "A17", payload);
                } else {
                    Map<String, Object> j = castMap(json);
                    for (String k : new String[]{"room_name", "room_notice", "room_pic", "room_type_sub", "love_show_bit"}) if (j.containsKey(k)) r.put(k, s(j, k));
                    if (j.containsKey("set_password")) r.put("room_passwrod", s(j, "set_password"));
                    c.reply("M64", "200");
                }
                return;
            }
            case "S3": case "S7": { // ExitChatRoomSendData
                String roomId = c.roomId;
                leave(c);
                c.reply(cmd, roomId == null ? "201" : "200");
                if (roomId != null) toRoom(roomId, me, "A10", s(u, "name_nike") + "离开了房间");
                return;
            }
            case "S9": { // the members, one S6 each (the managers' candidates)
                if (c.roomId != null) for (String m : members(c.roomId)) c.send(m, me, "S6", userFields(m));
                return;
            }
            case "A2": case "A18": { // the room's managers / muted users, one frame each
                if (c.roomId != null) for (String m : roomSet(cmd.equals("A2") ? st.roomAdmins : st.roomMuted, c.roomId)) c.send(m, me, cmd, userFields(m));
                return;
            }
            case "A3": case "A4": case "A13": case "A14": { // add / remove a manager (the owner), mute / unmute a user (owner or manager)
                String target = payload.split("-")[0];
                Map<String, Object> r = c.roomId == null ? null : st.rooms.get(c.roomId);
                boolean owner = r != null && me.equals(s(r, "room_compere"));
                Set<String> admins = roomSet(st.roomAdmins, c.roomId == null ? "" : c.roomId);
                if (!owner && (cmd.equals("A3") || cmd.equals("A4") || !admins.contains(me))) {
                    c.reply(cmd, "201");
                } else if (st.user(target) == null || target.equals(s(r, "room_compere"))) {
                    c.reply(cmd, "203");
                } else if (cmd.equals("A4") && !admins.remove(target)) {
                    c.reply(cmd, "204");
                } else {
                    if (cmd.equals("A3")) admins.add(target);
                    if (cmd.equals("A13")) roomSet(st.roomMuted, c.roomId).add(target);
                    if (cmd.equals("A14")) roomSet(st.roomMuted, c.roomId).remove(target);
                    c.reply(cmd, "200");
                }
                return;
            }
            case "S5": case "W1": case "W2": case "W3": case "W9": case "F4": {
                if (c.roomId == null) {
                    c.reply("S9", "302");
                    return;
                }
                Map<String, String> w = fields(payload);
                if ((w.containsKey("W1") || w.containsKey("W2")) && roomSet(st.roomMuted, c.roomId).contains(me)) {
                    c.reply("S9", "311");
                    return;
                }
                String extra = "";
                if (w.containsKey("W9")) { // a gift to a user in the room (to = receiver)
                    String count = w.containsKey("W0") ? w.get("W0") : "1";
                    String err = count.matches("\\d+") ? gift(me, to, w.get("W9"), Integer.parseInt(count), c.roomId) : "201";
                    if (err != null) {
                        c.reply("S9", err.equals("305") ? "309" : "315");
                        return;
                    }
                    extra = "-W17β" + s(st.user(to), "name_nike");
                    pushGold(me);
                    pushGold(to);
                }
                String out = payload + (w.containsKey("W8") ? "" : "-W8β" + me) + (w.containsKey("W7") ? "" : "-W7β" + Store.now())
                        + "-W13β" + s(u, "user_pic") + "-W15β" + st.tip(u) + extra;
                if (c.kind == Kind.HICHAT && w.containsKey("W1")) { // kept as the room line it is (Home's hi-chat preview reads it so)
                    st.hiTalk.add(row("userid", me, "name_nike", s(u, "name_nike"), "message_body", out, "create_time", Store.now()));
                }
                toRoom(c.roomId, me, "S5", out);
                c.reply("S9", "300");
                return;
            }
            case "M66": { // the room lottery (6666-<draws>): the draws' stars (acti_money) are bought for the room's owner; each
                // draw wins one of the acti_data prizes, weighted by gift_Draw_number, into the bag: M30 the prizes, M32 their cells
                String[] p = payload.split("-");
                Map<String, Object> act = castMap(st.table("activitiesdate", new LinkedHashMap<String, Object>()));
                List<?> prizes = act.get("acti_data") instanceof List ? (List<?>) act.get("acti_data") : new ArrayList<Object>();
                List<?> prices = act.get("acti_money") instanceof List ? (List<?>) act.get("acti_money") : new ArrayList<Object>();
                Map<String, Object> money = castMap(prices.isEmpty() ? null : prices.get(0)), r = c.roomId == null ? null : st.rooms.get(c.roomId);
                long price = -1, weights = 0;
                for (String k : new String[]{"one", "two", "three"}) if (p.length > 1 && s(money, k + "_acti").equals(p[1])) price = n(money, k + "_acti_money");
                for (Object x : prizes) weights += n(castMap(x), "gift_Draw_number");
                if (r == null || price < 0 || weights <= 0) {
                    c.reply("M66", "301");
                    return;
                }
                synchronized (st) {
                    if (n(u, "gold") < price) {
                        c.reply("M66", "501");
                        return;
                    }
                    u.put("gold", n(u, "gold") - price);
                }
                st.log(me, "spend", price, "幸运星");
                st.credit(s(r, "room_compere"), "diamond", price, "幸运星");
                Map<String, Integer> won = new LinkedHashMap<>();
                List<String> cells = new ArrayList<>();
                for (int i = 0; i < Integer.parseInt(p[1]); i++) {
                    long x = (long) (st.random.nextDouble() * weights);
                    for (int k = 0; k < prizes.size() && x >= 0; k++) {
                        Map<String, Object> prize = castMap(prizes.get(k));
                        if ((x -= n(prize, "gift_Draw_number")) < 0) {
                            cells.add(String.valueOf(k));
                            won.merge(s(prize, "gift_id"), (int) n(prize, "gift_number"), Integer::sum);
                            st.luckyLog.add(row("username", s(u, "name_nike"), "gift_name", s(prize, "name"), "get_gift_number", s(prize, "gift_number"),
                                    "createtime", System.currentTimeMillis() / 1000));
                        }
                    }
                }
                List<String> list = new ArrayList<>();
                Map<String, Integer> bag = st.bags.computeIfAbsent(me, k -> new ConcurrentHashMap<String, Integer>());
                for (Map.Entry<String, Integer> e : won.entrySet()) {
                    bag.merge(e.getKey(), e.getValue(), Integer::sum);
                    list.add(e.getKey() + ":" + e.getValue());
                }
                c.reply("M30", String.join(",", list));
                c.reply("M32", String.join("-", cells));
                c.reply("M66", "300");
                pushGold(me);
                return;
            }
            case "N4": { // a dice round (owner or manager): 1 starts one for those on the mic, 0 ends it: each one's five dice, the highest total wins
                Map<String, Object> r = c.roomId == null ? null : st.rooms.get(c.roomId);
                if (r == null || !me.equals(s(r, "room_compere")) && !roomSet(st.roomAdmins, c.roomId).contains(me)) {
                    c.reply("N4", "201");
                    return;
                }
                Map<String, int[]> round = new LinkedHashMap<>();
                if (payload.startsWith("1")) {
                    for (String seated : seats(c.roomId)) if (seated != null) round.put(seated, null);
                    st.diceRounds.put(c.roomId, round);
                    st.diceResults.remove(c.roomId);
                } else if (st.diceRounds.containsKey(c.roomId)) {
                    round = st.diceRounds.remove(c.roomId);
                    int best = -1;
                    for (int[] d : round.values()) if (d != null) best = Math.max(best, java.util.Arrays.stream(d).sum());
                    List<Object> all = new ArrayList<>();
                    for (Map.Entry<String, int[]> e : round.entrySet()) {
                        int[] d = e.getValue() == null ? new int[5] : e.getValue();
                        Map<String, Object> p = st.user(e.getKey());
                        all.add(row("userid", e.getKey(), "username", s(p, "name_nike"), "user_pic", s(p, "user_pic"), "userloginid", s(p, "userloginid"),
                                "one", d[0], "two", d[1], "three", d[2], "four", d[3], "five", d[4], "state_pi", 0, "state_ok", 0, "state_kai", 0,
                                "jieguo", e.getValue() != null && java.util.Arrays.stream(d).sum() == best ? "胜利" : "失败"));
                    }
                    Map<String, Object> result = row("chenng_beishu", 1, "da_game_all", all);
                    st.diceResults.put(c.roomId, result);
                    toRoom(c.roomId, me, "N00", Json.write(result));
                }
                toRoom(c.roomId, me, "N4", payload.startsWith("1") ? "1" : "0");
                return;
            }
            case "N0": { // shake my dice in the round
                Map<String, int[]> round = c.roomId == null ? null : st.diceRounds.get(c.roomId);
                if (round == null || !round.containsKey(me)) {
                    c.reply("N0", "201");
                    return;
                }
                int[] d = new int[5];
                for (int i = 0; i < 5; i++) d[i] = 1 + st.random.nextInt(6);
                round.put(me, d);
                c.reply("N0", "200");
                toRoom(c.roomId, me, "A10", s(u, "name_nike") + "摇了骰子");
                return;
            }
            case "N15": { // the room's last dice round
                Object last = c.roomId == null ? null : st.diceResults.get(c.roomId);
                if (last == null) c.reply("N15", "201");
                else c.reply("N00", Json.write(last));
                return;
            }
            case "G30": case "G35": { // a number bomb (owner or manager): G30 hides it in 1-100, G35 ends the round
                Map<String, Object> r = c.roomId == null ? null : st.rooms.get(c.roomId);
                if (r == null || !me.equals(s(r, "room_compere")) && !roomSet(st.roomAdmins, c.roomId).contains(me)) {
                    c.reply(cmd, "201");
                } else if (cmd.equals("G30")) {
                    st.bombs.put(c.roomId, new int[]{1 + st.random.nextInt(100), 1, 100});
                    toRoom(c.roomId, me, "G30", "1-100");
                } else {
                    st.bombs.remove(c.roomId);
                    toRoom(c.roomId, me, "G35", "0");
                }
                return;
            }
            case "G34": { // a guess: the bomb goes off on its number, else the numbers left narrow
                int[] bomb = c.roomId == null ? null : st.bombs.get(c.roomId);
                int guess = payload.matches("\\d{1,9}") ? Integer.parseInt(payload) : -1;
                if (bomb == null) {
                    c.reply("G35", "0");
                } else if (guess < bomb[1] || guess > bomb[2]) {
                    c.reply("G34", bomb[1] + "-" + bomb[2]);
                } else if (guess == bomb[0]) {
                    st.bombs.remove(c.roomId);
                    int seat = java.util.Arrays.asList(seats(c.roomId)).indexOf(me) + 1;
                    toRoom(c.roomId, me, "G36", Json.write(java.util.Collections.singletonList(
                            row("weizi", String.valueOf(seat), "username", s(u, "name_nike"), "user_pic", s(u, "user_pic")))));
                } else {
                    if (guess < bomb[0]) bomb[1] = guess + 1;
                    else bomb[2] = guess - 1;
                    toRoom(c.roomId, me, "G34", bomb[1] + "-" + bomb[2]);
                }
                return;
            }
            case "E0": { // a red packet to the room: type-coins-pid-count; the room sees it (W23 text, W24 id)
                String[] p = payload.split("-");
                Object packet = c.roomId == null || p.length < 4 ? "210" : st.sendRedPacket(me, null, c.roomId, p[1], p[3], s(u, "name_nike") + "的红包");
                if (!(packet instanceof Map)) {
                    c.reply("E0", (String) packet);
                    return;
                }
                c.reply("E0", "200-" + s(castMap(packet), "id"));
                pushGold(me);
                toRoom(c.roomId, me, "S5", "W23β" + s(castMap(packet), "red_bag_exp") + "-W24β" + s(castMap(packet), "id") + "-W8β" + me + "-W7β" + Store.now()
                        + "-W13β" + s(u, "user_pic") + "-W15β" + st.tip(u));
                return;
            }
            case "E1": { // open a room's red packet: 200-coins
                Object share = st.openRedPacket(me, payload);
                c.reply("E1", share instanceof Long ? "200-" + share : (String) share);
                if (share instanceof Long) pushGold(me);
                return;
            }
            case "E3": { // who opened a room's red packet
                Map<String, Object> p = st.redPackets.get(payload);
                List<Object> out = new ArrayList<>();
                if (p != null) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) p.get("taken")).entrySet()) {
                        Map<String, Object> t = st.user(String.valueOf(e.getKey()));
                        out.add(row("accpetuser_pic", s(t, "user_pic"), "accpetusernmae", s(t, "name_nike"), "one_number", String.valueOf(e.getValue()),
                                "createtime", String.valueOf(n(p, "createtime") * 1000)));
                    }
                }
                c.reply("E3", p == null ? "201" : Json.write(out));
                return;
            }
            case "BX66": { // open a treasure box (basekey game_baoxian: group_key, price in group_values_one, prizes giftId:n;... in group_values_two)
                Map<String, Object> box = null;
                for (Object b : (List<?>) castMap(st.table("basekey", new LinkedHashMap<String, Object>())).getOrDefault("game_baoxian", new ArrayList<Object>())) {
                    if (s(castMap(b), "group_key").equals(payload)) box = castMap(b);
                }
                if (box == null) {
                    c.reply("BX66", "201");
                    return;
                }
                synchronized (st) {
                    if (n(u, "gold") < n(box, "group_values_one")) {
                        c.reply("BX66", "501");
                        return;
                    }
                    u.put("gold", n(u, "gold") - n(box, "group_values_one"));
                }
                st.log(me, "spend", n(box, "group_values_one"), s(box, "group_values"));
                String[] prizes = s(box, "group_values_two").split(";"), prize = prizes[st.random.nextInt(prizes.length)].split(":");
                st.bags.computeIfAbsent(me, k -> new ConcurrentHashMap<String, Integer>()).merge(prize[0], Integer.parseInt(prize[1]), Integer::sum);
                c.reply("BX67", prize[0] + ":" + prize[1]);
                c.reply("BX66", st.gift(prize[0])[1] + "x" + prize[1]);
                pushGold(me);
                return;
            }
            case "V1": { // the masked room's chip game (operator masked_game): 200-<most on one side>-<1 open, 0 closed>-<the chip's picture>
                Map<String, Object> game = st.table("masked_game", new LinkedHashMap<String, Object>());
                c.reply("V1", "200-" + n(game, "max") + "-" + ("1".equals(s(game, "open")) ? "1" : "0") + "-" + st.giftPic(st.FRAGMENT[0]));
                return;
            }
            case "V3": { // a bet of fragments (MaskedLiveActivity: man-woman-same); three reels 0-9 are drawn, an odd one a man, an even one a woman:
                // 男生 wins with two or three men, 女生 with two or three women, 同性 when all three are alike; a winning side pays its odds
                Map<String, Object> game = st.table("masked_game", new LinkedHashMap<String, Object>());
                String[] p = payload.split("-");
                if (p.length < 3 || !payload.matches("\\d{1,9}-\\d{1,9}-\\d{1,9}")) {
                    c.reply("V3", "201");
                    return;
                }
                long man = Long.parseLong(p[0]), woman = Long.parseLong(p[1]), same = Long.parseLong(p[2]), bet = man + woman + same;
                String code = !"1".equals(s(game, "open")) ? "205" : bet < n(game, "min") ? "203" : Math.max(man, Math.max(woman, same)) > n(game, "max") ? "204" : null;
                int[] reels = {st.random.nextInt(10), st.random.nextInt(10), st.random.nextInt(10)};
                int men = reels[0] % 2 + reels[1] % 2 + reels[2] % 2;
                long won = (men >= 2 ? man * n(game, "man") : woman * n(game, "woman")) + (men % 3 == 0 ? same * n(game, "same") : 0);
                int held;
                synchronized (st) {
                    Map<String, Integer> bag = st.bags.computeIfAbsent(me, k -> new ConcurrentHashMap<String, Integer>());
                    if (code == null && bag.getOrDefault(st.FRAGMENT[0], 0) < bet) code = "202";
                    if (code == null) st.toBag(me, st.FRAGMENT[0], (int) (won - bet));
                    held = bag.getOrDefault(st.FRAGMENT[0], 0);
                }
                c.reply("V3", code == null ? "200" : code);
                if (code != null) return;
                c.reply("M34", st.FRAGMENT[0] + ":" + held); // the fragments now held
                c.reply("V4", reels[0] + "-" + reels[1] + "-" + reels[2] + "-" + won + "-" + st.giftPic(st.FRAGMENT[0]));
                return;
            }
            case "M103": { // room music settings: search songs on this server (through the hosts file)
                c.reply("M103", "1-http://mobilecdn.kugou.com:" + httpPort + "/api/v3/search/song?-0");
                return;
            }
            case "A19": { // the mic seats
                c.reply(cmd, c.roomId == null ? "" : seatList(c.roomId));
                return;
            }
            case "A10": { // who is in the room
                c.reply(cmd, c.roomId == null ? "" : String.join(",", members(c.roomId)));
                return;
            }
            case "A7": { // CommandSender.switchMicPosition: seat (weizi, from 1)-uid; the room is told to ask the seats again (A10)
                String seat = payload.split("-")[0];
                if (c.roomId == null || !seat.matches("\\d+") || !takeSeat(c.roomId, me, Integer.parseInt(seat) - 1)) {
                    c.reply("A7", "201");
                    return;
                }
                c.reply("A7", "200");
                toRoom(c.roomId, me, "A10", seat);
                return;
            }
            case "M129": { // a masked room's vote to kick a user on a seat (MaskedLiveActivity): 201 format, 202 no such user on a seat,
                // 203 voted already, 204 a vote on another runs (a round lasts 30 s); on 200 the room hears M130 code-target-text:
                // 201 while the votes are at most half of the others on the seats, 200 once more than half voted: the target is put out
                String[] seats = c.roomId == null ? new String[0] : seats(c.roomId);
                Map<String, Object> k = c.roomId == null ? null : kickVote(c.roomId);
                String code = !payload.matches("\\d+") || payload.equals(me) ? "201" : !java.util.Arrays.asList(seats).contains(payload) ? "202"
                        : k != null && !s(k, "target").equals(payload) ? "204" : k != null && ((Set<?>) k.get("voters")).contains(me) ? "203" : "200";
                c.reply("M129", code);
                if (!code.equals("200")) return;
                if (k == null) st.kickVotes.put(c.roomId, k = row("target", payload, "time", System.currentTimeMillis(), "voters", ConcurrentHashMap.newKeySet()));
                @SuppressWarnings("unchecked") Set<String> voters = (Set<String>) k.get("voters");
                voters.add(me);
                int others = -1, needed;
                for (String seated : seats) if (seated != null) others++;
                needed = others / 2 + 1;
                String nick = s(st.user(payload), "name_nike");
                if (voters.size() < needed) {
                    toRoom(c.roomId, me, "M130", "201-" + payload + "-" + s(u, "name_nike") + "投票请" + nick + "离开（" + voters.size() + "/" + needed + "）");
                    return;
                }
                st.kickVotes.remove(c.roomId);
                toRoom(c.roomId, me, "M130", "200-" + payload + "-" + nick + "被投票请离假面");
                for (Conn o : all) if (o.kind != Kind.MAIN && payload.equals(o.uid) && c.roomId.equals(o.roomId)) leave(o);
                toRoom(c.roomId, payload, "A10", nick + "被投票请出了房间");
                return;
            }
            case "M131": { // ask a user on a masked room's seat to elope: 201 format, 202 no such user on a seat, 203 my request still
                // waits (30 s), 204 someone's waiting request to me; on 200 the room hears M132 (ElopementData)
                String code = !payload.matches("\\d+") || payload.equals(me) ? "201"
                        : c.roomId == null || !java.util.Arrays.asList(seats(c.roomId)).contains(payload) ? "202" : elopement(me) != null ? "203" : "200";
                for (String asker : st.elopements.keySet()) if (code.equals("200") && me.equals(s(elopement(asker), "to"))) code = "204";
                c.reply("M131", code);
                if (!code.equals("200")) return;
                st.elopements.put(me, row("room", c.roomId, "to", payload, "time", System.currentTimeMillis()));
                String asked = Json.write(row("userid", me, "username", s(u, "name_nike"), "userPic", s(u, "user_pic"), "accpet_userid", payload,
                        "accpet_userpic", s(st.user(payload), "user_pic"), "body_exp", s(u, "name_nike") + "想和你私奔"));
                toRoom(c.roomId, me, "M132", asked);
                return;
            }
            case "M133": { // answer a request to elope (to = who asked): 1 yes, 0 no; 201 format, 202 no waiting request of theirs to me;
                // on 200 the request ends (the room hears M134 and reads the seats again), and a yes is kept as a pair the room sees elope (M135)
                Map<String, Object> e = elopement(to);
                String code = !payload.equals("1") && !payload.equals("0") ? "201" : e == null || !s(e, "to").equals(me) ? "202" : "200";
                c.reply("M133", code);
                if (!code.equals("200")) return;
                st.elopements.remove(to);
                toRoom(s(e, "room"), me, "M134", to + "-" + payload);
                if (payload.equals("0")) return;
                Map<String, Object> asker = st.user(to), pair = row("userid", to, "username", s(asker, "name_nike"), "userPic", s(asker, "user_pic"),
                        "accpet_userid", me, "accpet_userpic", s(u, "user_pic"), "body_exp", s(asker, "name_nike") + "和" + s(u, "name_nike") + "私奔了");
                st.eloped.add(pair);
                toRoom(s(e, "room"), me, "M135", Json.write(pair));
                return;
            }
            default:
                // mic, music and game commands have no answer in the stand-in
        }
    }
}

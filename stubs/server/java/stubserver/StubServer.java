// Stands in for the app's backend: starts its HTTP API on 127.0.0.1:8001 and its three TCP sockets.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static stubserver.Store.row;

/**
 * The stand-in backend. {@code main} runs it on 127.0.0.1:8001 (HTTP) and 7070/7071/7072 (main, room,
 * hi-chat sockets); {@link #start(int)} runs it in-process, with free ports when given 0.
 */
public final class StubServer {

    final Store store = new Store();
    private final HttpServer http;
    final Sockets sockets;
    private final int mainPort, roomPort, chatPort;

    private StubServer(int httpPort, int mainPort, int roomPort, int chatPort) throws IOException {
        sockets = new Sockets(store);
        this.mainPort = sockets.listen(Sockets.Kind.MAIN, mainPort);
        this.roomPort = sockets.listen(Sockets.Kind.ROOM, roomPort);
        sockets.roomPort = this.roomPort;
        this.chatPort = sockets.listen(Sockets.Kind.HICHAT, chatPort);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), httpPort), 50);
        http.createContext("/", new Http(this));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        sockets.httpPort = http.getAddress().getPort();
        store.site = "http://apk.service.example:" + sockets.httpPort;
    }

    /** Starts on the given HTTP port; sockets take 7070-7072, or free ports when httpPort is 0. */
    public static StubServer start(int httpPort) throws IOException {
        return httpPort == 0 ? new StubServer(0, 0, 0, 0) : new StubServer(httpPort, 7070, 7071, 7072);
    }

    public void stop() {
        http.stop(0);
        sockets.stop();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int mainPort() {
        return mainPort;
    }

    public int roomPort() {
        return roomPort;
    }

    public int chatPort() {
        return chatPort;
    }

    /** The SMS code last "sent" to a phone number (not yet used), or null. */
    public String smsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    /** Sends a frame to a user's main socket (kept until the user logs in): the pushes of what other users do and the operator's notices. */
    void push(String from, String uid, String cmd, String payload) {
        sockets.deliver(from, uid, cmd, payload);
    }

    /** The frames kept for a user who is not logged in: from, cmd, payload. */
    List<String[]> waiting(String uid) {
        return sockets.offline.getOrDefault(uid, new ArrayList<String[]>());
    }

    /** True while the user is logged in on the main socket. */
    boolean online(String uid) {
        return sockets.main.containsKey(uid);
    }

    /** App configuration: socket addresses are this machine and these ports; tables come from the Store. */
    Map<String, Object> menureserve() {
        List<Object> top = new ArrayList<>();
        top.add(row("id", "1", "type_id", 1, "group_key", "top", "group_values", "推荐", "group_values_one", "", "group_values_two", ""));
        top.add(row("id", "2", "type_id", 2, "group_key", "top", "group_values", "动态", "group_values_one", "", "group_values_two", ""));
        String web = "http://apk.service.example:" + httpPort() + "/Api/Advertis/";
        return row("mainstartip", "127.0.0.1", "mainprot", String.valueOf(mainPort), "chatip", "127.0.0.1", "chatprot", String.valueOf(chatPort),
                "chatid", Sockets.HICHAT_ROOM, "mainstart", "0", "ver_audi", System.getProperty("stubserver.verAudi", "10070"),
                "gift_number", String.valueOf(store.GIFTS.length), "ver_basekey", "1", "ver_roombasekey", "1", "picUrl", "",
                "type", store.table("skill_types", new ArrayList<Object>()), // the skill catalogue: name in group_key, icon in group_values
                "ad", store.table("banners", new ArrayList<Object>()), "top", top, "room_ad", store.table("banners", new ArrayList<Object>()),
                "room_type", store.table("room_categories", new ArrayList<Object>()), // the Live tab's categories: the hot list (86) and the room types
                "privacy_protocol", web + "user.html", "user_protocol", web + "privacy.html", "ios", false, // the app opens privacy_protocol as the user agreement
                "describe", "", "downAddress", "", "mandatory", false);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8001;
        StubServer s = start(port);
        System.out.println("stubserver: http 127.0.0.1:" + s.httpPort() + ", sockets main " + s.mainPort()
                + ", room " + s.roomPort() + ", hi-chat " + s.chatPort());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}

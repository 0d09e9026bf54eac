/*
 * Checks both directions of the chat socket against a local server socket that stands in for the
 * room server. The test subscribes itself to the default EventBus, points the shared
 * ChatSocketManager at the server's port and connects. It reads the sent command back as raw bytes
 * up to the closing γ, then writes a frame and waits for the resulting SocketEvent. The events
 * list is shared between the subscriber and await, which idles the main looper so posted events
 * get delivered.
 */
package com.elderix.tutuyue.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elderix.tutuyue.bean.eventbus.SocketEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** The room socket: what the app sends reaches the room server, and a room frame reaches the app's subscribers. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketManagerTest {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Filled by onSocketEvent and scanned by await; events stay in arrival order, so await returns
     * the earliest event with a given id.
     */
    private final List<SocketEvent> events = new ArrayList<>();

    @Subscribe
    public void onSocketEvent(SocketEvent event) {
        events.add(event);
    }

    @Test
    public void sentFrameReachesServerAndReceivedFrameReachesListeners() throws Exception {
        // Port 0 takes any free port and the backlog is 1, bound to loopback only; the chosen port
        // is read back when the manager is configured.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // accept() throws after 5 s instead of hanging the test if the manager never connects.
        server.setSoTimeout(5000);
        // Registered before connect() so the connected event (id 3) cannot be posted before anyone
        // listens.
        EventBus.getDefault().register(this);
        ChatSocketManager manager = ChatSocketManager.getInstance();
        manager.setServerAddress("127.0.0.1", String.valueOf(server.getLocalPort()));
        try {
            manager.connect();
            Socket peer = server.accept();
            peer.setSoTimeout(5000);
            assertTrue("connected event", await(3) != null);

            // A frame is α, pipe-separated fields, then γ; the server must see exactly these
            // characters.
            manager.sendCommand("α|7-0|S7|1700000000|γ");
            assertEquals("α|7-0|S7|1700000000|γ", readFrame(peer.getInputStream()));

            // In this frame the second field arrives as the user name, the third as the command id
            // and the fourth as the message.
            peer.getOutputStream().write("α|9-7|S7|hello|γ".getBytes(UTF_8));
            SocketEvent received = await(5);
            assertEquals("S7", received.getCmId());
            assertEquals("9-7", received.getUserName());
            assertEquals("hello", received.getMsg());
        } finally {
            // The manager is a shared instance, so the socket and subscriber are released even
            // when an assertion fails.
            manager.disconnect();
            EventBus.getDefault().unregister(this);
            server.close();
        }
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about 5 s in all.
     */
    private SocketEvent await(int eventId) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (SocketEvent e : events) {
                if (e.getEventId() == eventId) return e;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static String readFrame(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // γ is two bytes in UTF-8, so the end is tested on decoded text: after only the first byte
        // the tail decodes to a replacement character and the loop keeps reading.
        byte[] trailer = "γ".getBytes(UTF_8);
        while (true) {
            int b = in.read();
            if (b < 0) throw new java.io.EOFException();
            out.write(b);
            String text = new String(out.toByteArray(), UTF_8);
            if (text.endsWith(new String(trailer, UTF_8))) return text;
        }
    }
}

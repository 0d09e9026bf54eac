// Stand-in for vilyever AndroidSocketClient 3.x: com.vilyever.socketclient.SocketClient, a TCP client that frames by trailer.
package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;

import com.vilyever.socketclient.helper.SocketClientAddress;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketHeartBeatHelper;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Connects on a background thread, writes queued packets as they are, reads the stream up to the
 * receive trailer (the trailer is not part of the message) and reports everything on the main thread.
 * Heartbeat settings are kept; no heartbeat frame is configured by the app, so none is sent.
 */
public class SocketClient {
    private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2, DISCONNECTING = 3;
    private static final SocketPacket END_OF_QUEUE = new SocketPacket(new byte[0]);

    private final SocketClientAddress address = new SocketClientAddress();
    private final SocketPacketHelper socketPacketHelper = new SocketPacketHelper();
    private final SocketHeartBeatHelper heartBeatHelper = new SocketHeartBeatHelper();
    private final List<SocketClientDelegate> delegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientSendingDelegate> sendingDelegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientReceivingDelegate> receivingDelegates = new CopyOnWriteArrayList<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private String charsetName = "UTF-8";
    private int state = DISCONNECTED;
    private Socket socket;
    private LinkedBlockingQueue<SocketPacket> sendQueue;

    public SocketClientAddress getAddress() {
        return address;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return socketPacketHelper;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        return heartBeatHelper;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        if (!delegates.contains(delegate)) delegates.add(delegate);
    }

    public void registerSocketClientSendingDelegate(SocketClientSendingDelegate delegate) {
        if (!sendingDelegates.contains(delegate)) sendingDelegates.add(delegate);
    }

    public void registerSocketClientReceivingDelegate(SocketClientReceivingDelegate delegate) {
        if (!receivingDelegates.contains(delegate)) receivingDelegates.add(delegate);
    }

    public void removeSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.remove(delegate);
    }

    public void removeSocketClientSendingDelegate(SocketClientSendingDelegate delegate) {
        sendingDelegates.remove(delegate);
    }

    public void removeSocketClientReceivingDelegate(SocketClientReceivingDelegate delegate) {
        receivingDelegates.remove(delegate);
    }

    public synchronized boolean isConnected() {
        return state == CONNECTED;
    }

    public synchronized void connect() {
        if (state != DISCONNECTED) {
            return;
        }
        state = CONNECTING;
        sendQueue = new LinkedBlockingQueue<>();
        final LinkedBlockingQueue<SocketPacket> queue = sendQueue;
        new Thread(new Runnable() {
            @Override
            public void run() {
                runConnection(queue);
            }
        }, "SocketClient").start();
    }

    public synchronized void disconnect() {
        if (state == DISCONNECTED || state == DISCONNECTING) {
            return;
        }
        state = DISCONNECTING;
        closeQuietly(socket);
    }

    /** Queues the string for sending; null when not connected. */
    public synchronized SocketPacket sendString(String message) {
        if (state != CONNECTED || message == null) {
            return null;
        }
        SocketPacket packet = new SocketPacket(message.getBytes(Charset.forName(charsetName)));
        sendQueue.offer(packet);
        return packet;
    }

    private void runConnection(LinkedBlockingQueue<SocketPacket> queue) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(address.getRemoteIP(), Integer.parseInt(address.getRemotePort().trim())),
                    address.getConnectionTimeout());
            synchronized (this) {
                if (state != CONNECTING) {
                    throw new IOException("disconnected while connecting");
                }
                socket = s;
                state = CONNECTED;
            }
        } catch (Exception e) {
            closeQuietly(s);
            finish(queue);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (SocketClientDelegate d : delegates) d.onConnected(SocketClient.this);
            }
        });
        Thread writer = new Thread(new Runnable() {
            @Override
            public void run() {
                runWriter(queue, s);
            }
        }, "SocketClient-send");
        writer.start();
        runReader(s);
        closeQuietly(s);
        queue.offer(END_OF_QUEUE);
        try {
            writer.join();
        } catch (InterruptedException ignored) {
        }
        finish(queue);
    }

    private void runReader(Socket s) {
        SocketResponsePacket pending = null;
        long packetStart = 0;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        try {
            if (socketPacketHelper.isReceiveTimeoutEnabled() && socketPacketHelper.getReceiveTimeout() > 0) {
                s.setSoTimeout((int) Math.min(Integer.MAX_VALUE, socketPacketHelper.getReceiveTimeout()));
            }
            InputStream in = s.getInputStream();
            while (true) {
                int n;
                try {
                    n = in.read(chunk);
                } catch (SocketTimeoutException timeout) {
                    if (pending != null && System.currentTimeMillis() - packetStart >= socketPacketHelper.getReceiveTimeout()) {
                        break;
                    }
                    continue;
                }
                if (n < 0) {
                    break;
                }
                buffer.write(chunk, 0, n);
                byte[] trailer = socketPacketHelper.getReceiveTrailerData();
                while (buffer.size() > 0) {
                    if (pending == null) {
                        pending = new SocketResponsePacket();
                        packetStart = System.currentTimeMillis();
                        final SocketResponsePacket begun = pending;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                for (SocketClientReceivingDelegate d : receivingDelegates) d.onReceivePacketBegin(SocketClient.this, begun);
                            }
                        });
                    }
                    byte[] bytes = buffer.toByteArray();
                    int end = trailer == null || trailer.length == 0 ? bytes.length : indexOf(bytes, trailer);
                    if (end < 0) {
                        break;
                    }
                    int consumed = trailer == null ? end : end + trailer.length;
                    byte[] body = new byte[end];
                    System.arraycopy(bytes, 0, body, 0, end);
                    buffer.reset();
                    buffer.write(bytes, consumed, bytes.length - consumed);
                    pending.setData(body, charsetName);
                    deliver(pending, consumed);
                    pending = null;
                }
            }
        } catch (IOException ignored) {
        }
        if (pending != null) {
            final SocketResponsePacket cancelled = pending;
            post(new Runnable() {
                @Override
                public void run() {
                    for (SocketClientReceivingDelegate d : receivingDelegates) d.onReceivePacketCancel(SocketClient.this, cancelled);
                }
            });
        }
    }

    private void deliver(final SocketResponsePacket packet, final int length) {
        post(new Runnable() {
            @Override
            public void run() {
                for (SocketClientReceivingDelegate d : receivingDelegates) {
                    // Progress is reported once, at 1 with the whole length, while the library
                    // reports it piece by piece as data arrives.
                    d.onReceivingPacketInProgress(SocketClient.this, packet, 1f, length);
                    d.onReceivePacketEnd(SocketClient.this, packet);
                }
                for (SocketClientDelegate d : delegates) d.onResponse(SocketClient.this, packet);
            }
        });
    }

    private void runWriter(LinkedBlockingQueue<SocketPacket> queue, final Socket s) {
        Timer watchdog = new Timer("SocketClient-sendTimeout", true);
        try {
            OutputStream out = s.getOutputStream();
            while (true) {
                final SocketPacket packet = queue.take();
                if (packet == END_OF_QUEUE) {
                    break;
                }
                sendingEvent(packet, 0);
                TimerTask timeout = null;
                if (socketPacketHelper.isSendTimeoutEnabled() && socketPacketHelper.getSendTimeout() > 0) {
                    timeout = new TimerTask() {
                        @Override
                        public void run() {
                            closeQuietly(s);
                        }
                    };
                    watchdog.schedule(timeout, socketPacketHelper.getSendTimeout());
                }
                try {
                    out.write(packet.getData());
                    out.flush();
                } catch (IOException e) {
                    sendingEvent(packet, -1);
                    closeQuietly(s);
                    break;
                } finally {
                    if (timeout != null) timeout.cancel();
                }
                sendingEvent(packet, 1);
            }
        } catch (IOException | InterruptedException e) {
            closeQuietly(s);
        } finally {
            watchdog.cancel();
        }
    }

    /** step 0 = begin, 1 = in progress and end, -1 = cancel. */
    private void sendingEvent(final SocketPacket packet, final int step) {
        post(new Runnable() {
            @Override
            public void run() {
                for (SocketClientSendingDelegate d : sendingDelegates) {
                    if (step == 0) {
                        d.onSendPacketBegin(SocketClient.this, packet);
                    } else if (step < 0) {
                        d.onSendPacketCancel(SocketClient.this, packet);
                    } else {
                        // Likewise reported once, after the whole write, while the library reports
                        // each segment as it is written.
                        d.onSendingPacketInProgress(SocketClient.this, packet, 1f, packet.getData().length);
                        d.onSendPacketEnd(SocketClient.this, packet);
                    }
                }
            }
        });
    }

    private void finish(LinkedBlockingQueue<SocketPacket> queue) {
        synchronized (this) {
            socket = null;
            state = DISCONNECTED;
        }
        for (SocketPacket unsent : queue) {
            if (unsent != END_OF_QUEUE) sendingEvent(unsent, -1);
        }
        queue.clear();
        post(new Runnable() {
            @Override
            public void run() {
                for (SocketClientDelegate d : delegates) d.onDisconnected(SocketClient.this);
            }
        });
    }

    private void post(Runnable r) {
        uiHandler.post(r);
    }

    private static int indexOf(byte[] data, byte[] target) {
        outer:
        for (int i = 0; i + target.length <= data.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void closeQuietly(Socket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}

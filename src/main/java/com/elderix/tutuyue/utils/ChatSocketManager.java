/*
 * Keeps a single TCP chat connection to a configured server, logs in over it, watches it with a
 * periodic liveness check and reconnects after drops. getSocket lazily builds the client with
 * framing, timeouts and three delegates; connect, the heartbeat timer, the login timeout and
 * onDisconnected all share the flags in this class to decide whether a drop should trigger a
 * retry. Each inbound frame is split on the pipe character and dispatched by its command id in
 * onResponse. Most commands are forwarded to the rest of the app as EventBus events, and a few
 * update stored preferences or the cached user data. The server address must be set before the
 * first getSocket call, because it is read only when the client is created.
 */
package com.elderix.tutuyue.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.A42Event;
import com.elderix.project.event.DemonEvent;
import com.elderix.project.event.G30Event;
import com.elderix.project.event.G31Event;
import com.elderix.project.event.G32Event;
import com.elderix.project.event.G33Event;
import com.elderix.project.event.G34Event;
import com.elderix.project.event.G35Event;
import com.elderix.project.event.G36Event;
import com.elderix.project.event.G37Event;
import com.elderix.project.event.G39Event;
import com.elderix.project.event.G40Event;
import com.elderix.project.event.H20Event;
import com.elderix.project.event.LiveMessageEvent;
import com.elderix.project.event.M113Event;
import com.elderix.project.event.M64Event;
import com.elderix.project.event.MusicConfigEvent;
import com.elderix.project.event.N01Event;
import com.elderix.project.event.S2Event;
import com.elderix.project.event.V1Event;
import com.elderix.project.event.V2Event;
import com.elderix.project.event.V3Event;
import com.elderix.project.event.V4Event;
import com.elderix.project.event.XingyunZhiEvent;
import com.elderix.project.event.roomchat.RoomChatA10Event;
import com.elderix.project.event.roomchat.RoomChatA19Event;
import com.elderix.project.event.roomchat.RoomChatF4Event;
import com.elderix.project.event.roomchat.RoomChatL1Event;
import com.elderix.project.event.roomchat.RoomChatM129Event;
import com.elderix.project.event.roomchat.RoomChatM130Event;
import com.elderix.project.event.roomchat.RoomChatM131Event;
import com.elderix.project.event.roomchat.RoomChatM132Event;
import com.elderix.project.event.roomchat.RoomChatM133Event;
import com.elderix.project.event.roomchat.RoomChatM134Event;
import com.elderix.project.event.roomchat.RoomChatM135Event;
import com.elderix.project.event.roomchat.RoomChatM43Event;
import com.elderix.project.event.roomchat.RoomChatS4Event;
import com.elderix.project.event.roomchat.RoomChatS8Event;
import com.elderix.project.event.roomchat.RoomChatS9Event;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.DialogType;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.job.AllPushJob;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Singleton manager; every public method works on the one shared client returned by getSocket, and
 * the flag fields below are read and written from timer, callback and background-task contexts.
 */
public class ChatSocketManager {
    /**
     * Created eagerly in the static block, so getInstance normally returns this value without
     * entering its lock.
     */
    private static ChatSocketManager instance;
    /**
     * Handle of the running heartbeat interval; kept so startHeartbeat and cancelHeartbeat can
     * stop a previous timer before another one is started.
     */
    io.reactivex.disposables.Disposable heartbeatDisposable;
    /**
     * Set only by disconnect; while true, onDisconnected schedules no delayed reconnect. connect,
     * checkHeartbeat and the login timeout clear it so that the drops they cause are retried.
     */
    private boolean manualDisconnect = false;
    /**
     * Set when a delayed retry or a failed write starts a reconnect, and cleared in onConnected
     * once the link is back.
     */
    private boolean reconnecting = false;
    /**
     * Counts delayed retries since the last success; onDisconnected stops scheduling retries once
     * it reaches 11. onConnected, checkHeartbeat and the login timeout reset it to zero.
     */
    private int reconnectCount = 0;
    private final int maxRetries = 10;

    /**
     * Lazily created by getSocket and set to null by disconnect, so the next access builds a fresh
     * client from the current ip and port.
     */
    private com.vilyever.socketclient.SocketClient socket;
    /**
     * Seconds between heartbeat checks. The interval fires first at zero and then every 60
     * seconds, so at least one response must arrive within each 60-second window or the link is
     * dropped.
     */
    private final int heartbeatPeriod = 60;// 心跳周期，秒提供
    /**
     * Set by disconnect and cleared by connect; while true, checkHeartbeat returns without
     * touching the ack flag or the socket.
     */
    private boolean closed = false;
    /**
     * Set to true by every inbound response and by onConnected, and read-and-cleared by
     * checkHeartbeat. Both sides lock on this instance, so the read and the clear happen as one
     * step.
     */
    private boolean heartbeatAcked = false;
    /**
     * True from the moment a login is written until an L1 reply arrives; the 8-second timeout in
     * sendLogin forces a disconnect if it is still true then.
     */
    private boolean loginPending; //登录超时
    /**
     * Passed to the client library's own heart-beat helper, which applyClientConfig leaves with
     * sending turned off.
     */
    private long heartBeatIntervalMs = 8000L;
    /**
     * Guards connect against starting a second connection attempt; cleared in both onConnected and
     * onDisconnected.
     */
    private boolean connecting = false;//是否正在连接
    /**
     * Read only when getSocket builds a new client, so setServerAddress must run before the first
     * use or after a disconnect.
     */
    private String ip;
    private String port;

    /**
     * Private so the only instances come from the static block or getInstance.
     */
    private ChatSocketManager() {
    }

    static {
        // Runs at class load, which makes the lazy branch in getInstance a fallback only.
        instance = new ChatSocketManager();
    }

    /**
     * Double-checked creation; since the static initializer already assigned the field, the outer
     * null check is false in normal use.
     */
    public static ChatSocketManager getInstance() {
        if (instance == null) {
            synchronized (SocketManager.class) {
                if (instance == null) {
                    instance = new ChatSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送登录
     */
    protected void sendLogin() {
        // Credentials are read from shared preferences; with no stored phone number, nothing is
        // sent and no timeout is armed.
        String phone = (String) SharedPrefsUtils.get("user_phone", "");
        String password = SharedPrefsUtils.getString("user_psd", "");
        if (!TextUtils.isEmpty(phone)) {

            // The login payload bundles phone, password, the device id and a fixed client version
            // string; its wire form comes from LoginSendData.toString.
            LoginSendData loginSendData = new LoginSendData(phone, password, DeviceUtils.getUuid(), "T1.0.0");
            // Marked before the timeout is posted, so the check 8000 ms later sees true unless an
            // L1 reply cleared it in onResponse first.
            loginPending = true;
            //登录超时处理
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The login has timed out. Disconnecting with manualDisconnect false and the
                    // retry count at zero lets onDisconnected start a fresh chain of delayed
                    // reconnects, which logs in again from onConnected.
                    if (loginPending) {//登录超时
                        getSocket().disconnect();
                        reconnectCount = 0;
                        manualDisconnect = false;
                        loginPending = false;
                    }
                }
            }, 8000L);
            Logger.e("zs", "聊天室发送登录指令");
            // Goes through writeCommand, so if the client cannot send, a reconnect is started
            // instead of the login.
            writeCommand(loginSendData.toString());
        }
    }

    /**
     * socket 是否连接
     */
    public boolean isConnected() {
        // Calls getSocket, which builds a new, unconnected client if disconnect had cleared the
        // field; in that case the result is false.
        return getSocket().isConnected();
    }

    /**
     * Clears both stop flags before connecting so that later drops are retried and heartbeat
     * checks run again.
     */
    public void connect() {
        manualDisconnect = false;
        closed = false;
        // Only one attempt at a time: a second call while connecting is true does nothing until
        // onConnected or onDisconnected clears the flag.
        if (!connecting) {
            connecting = true;
            Log.e("zs", "重新连接socket");
            getSocket().connect();
        }
    }

    /**
     * 心跳检测
     */
    public void startHeartbeat() {
        // Stops any previous timer so reconnects never leave two heartbeat loops running against
        // the same flag.
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
        // interval(0, 60, SECONDS) emits 0 at once, then 1 after 60 s, and so on; observeOn moves
        // each tick onto the io scheduler before checkHeartbeat runs.
        Observable.interval(0, heartbeatPeriod, TimeUnit.SECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Saves the handle as soon as the subscription starts, before the first
                        // tick, so a cancel right after start still works.
                        heartbeatDisposable = d;
                    }

                    @Override
                    public void onNext(Object value) {
                        // The emitted value is only the tick count; the check ignores it.
                        onTick((Long) value);
                    }

                    // Errors from the timer are ignored, and the timer simply ends.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Every tick does the same work; the time argument is not used.
                    public void onTick(Long time) {
                        checkHeartbeat();
                    }
                });
    }

    /**
     * 检测心跳是否回应
     */
    public void checkHeartbeat() {
        // After a deliberate disconnect, ticks that are still pending do nothing and leave the ack
        // flag untouched.
        if (closed) return;
        boolean acked;
        // Reads and clears the flag in one locked step, so a response that lands in between is
        // counted for the next window instead of being lost.
        synchronized (this) {
            acked = heartbeatAcked;
            heartbeatAcked = false;
        }
        // No response since the last tick. Example: connected at time 0 with the flag true, tick 0
        // clears it; if nothing arrives by tick 60, this branch runs.
        if (!acked) {
            //同时检测网络情况
            if (NetworkUtils.isAvailable()) {
                // With the network up, the silent link is dropped on purpose; the counters are
                // reset so onDisconnected starts a new retry chain.
                reconnectCount = 0;
                manualDisconnect = false;
                getSocket().disconnect();
            } else {//网络错误
                // With no network, the link is kept and only a short toast is shown; the next tick
                // checks again.
                ToastUtils.showShort("网络异常");
            }
        }
    }

    /**
     * Stops the timer without touching the connection or any flag.
     */
    public void cancelHeartbeat() {
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
    }

    /**
     * Full shutdown: disconnects the current client and flags it so no retry is scheduled and no
     * heartbeat check acts.
     */
    public void disconnect() {
        getSocket().disconnect();
        manualDisconnect = true;
        closed = true;
        connecting = false;
        // Must run before the field is cleared, because removeListeners calls getSocket; with a
        // null field it would build and strip a new client instead of the old one.
        removeListeners();
        // Dropping the reference makes the next getSocket call build a new client that picks up
        // any changed server address.
        socket = null;

        SocketEvent socketEvent = new SocketEvent();
        // Event id 4 is the same id onDisconnected posts, so listeners see one kind of disconnect
        // event either way.
        socketEvent.setEventId(4);

        EventBus.getDefault().post(socketEvent);
        cancelHeartbeat();
    }

    /**
     * Public send path that logs the raw message before writing it.
     */
    public com.vilyever.socketclient.helper.SocketPacket sendCommand(String msg) {
        Logger.e("zs", "聊天室发送指令：" + msg);
        return writeCommand(msg);
    }

    /**
     * Returns the packet produced by the client library; a null packet means nothing was queued,
     * and a reconnect is started in that case.
     */
    private com.vilyever.socketclient.helper.SocketPacket writeCommand(String msg) {
        com.vilyever.socketclient.helper.SocketPacket packet = getSocket().sendString(msg);
        if (packet == null) {
            // The retry counter is reset and then set to one here, so the log line after connect
            // reports attempt one.
            reconnecting = true;
            reconnectCount = 0;
            reconnectCount++;
            // connect does nothing if an attempt is already running, so repeated failed writes do
            // not start parallel connects.
            connect();
            Logger.e("zs", "重连第" + reconnectCount + "次");
        }
        return packet;
    }

    /**
     * Detaches the three delegates that getSocket registered, so the old client no longer reaches
     * this manager.
     */
    public void removeListeners() {
        getSocket().removeSocketClientDelegate(connectionListener);
        getSocket().removeSocketClientSendingDelegate(sendListener);
        getSocket().removeSocketClientReceivingDelegate(receiveListener);
    }

    /**
     * Builds the client only when the field is null; configuration and delegate registration
     * happen once per client, in this order, before it is returned.
     */
    public com.vilyever.socketclient.SocketClient getSocket() {
        if (socket == null) {
            socket = new com.vilyever.socketclient.SocketClient();
            applyClientConfig(socket);
            setCharset(socket);
            configureReceiving(socket);
            configureSending(socket);

            // Connection, sending and receiving callbacks are registered here and removed as a set
            // by removeListeners.
            socket.registerSocketClientDelegate(connectionListener);
            socket.registerSocketClientSendingDelegate(sendListener);
            socket.registerSocketClientReceivingDelegate(receiveListener);
        }
        return socket;
    }

    /**
     * Only stores the values; a client that already exists keeps its old address until disconnect
     * clears it.
     */
    public void setServerAddress(String ip, String port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * Sets the remote endpoint from the stored ip and port and a 6000 ms connection timeout. The
     * library heart beat gets the interval but stays disabled, so liveness comes only from
     * checkHeartbeat.
     */
    private void applyClientConfig(com.vilyever.socketclient.SocketClient socket) {
        socket.getAddress().setRemoteIP(ip);
        socket.getAddress().setRemotePort(port);
        socket.getAddress().setConnectionTimeout(6000);
        socket.getHeartBeatHelper().setHeartBeatInterval(heartBeatIntervalMs);
        socket.getHeartBeatHelper().setSendHeartBeatEnabled(false);
    }

    private void setCharset(com.vilyever.socketclient.SocketClient socket) {
        // Strings sent with sendString and received messages are handled as UTF-8.
        socket.setCharsetName("UTF-8");
    }

    private void configureReceiving(com.vilyever.socketclient.SocketClient socket) {
        // Reads bytes until the trailer sequence appears, so each response is one frame ending in
        // that marker.
        socket.getSocketPacketHelper().setReadStrategy(com.vilyever.socketclient.helper.SocketPacketHelper.ReadStrategy.AutoReadToTrailer);
        // The Greek letter gamma, encoded as UTF-8, marks the end of each inbound frame; outbound
        // messages such as the T0 reply also end with it.
        socket.getSocketPacketHelper().setReceiveTrailerData("γ".getBytes(Charset.forName("utf-8")));
        // 1000 * 120 ms gives a 120-second receive timeout, which is longer than the 60-second
        // heartbeat window, so the heartbeat check normally acts first.
        socket.getSocketPacketHelper().setReceiveTimeout(1000 * 120L);
        socket.getSocketPacketHelper().setReceiveTimeoutEnabled(true);
    }

    private void configureSending(com.vilyever.socketclient.SocketClient socket) {
        // 1000 * 30 ms gives a 30-second limit for a single packet send.
        socket.getSocketPacketHelper().setSendTimeout(1000 * 30L);
        socket.getSocketPacketHelper().setSendTimeoutEnabled(true);
    }

    /**
     * Reacts to connection state changes and parses every inbound frame; it is registered on each
     * client built by getSocket.
     */
    private com.vilyever.socketclient.helper.SocketClientDelegate connectionListener = new com.vilyever.socketclient.helper.SocketClientDelegate() {
        @Override
        public void onConnected(com.vilyever.socketclient.SocketClient client) {
            // On connect: an event with id 3 is posted, the ack flag is seeded, the heartbeat is
            // restarted, a login is sent, and the retry state is cleared.
            Logger.e("zs", "聊天室: onConnected");
            SocketEvent socketEvent = new SocketEvent();
            socketEvent.setEventId(3);
            EventBus.getDefault().post(socketEvent);
            // Seeds the flag so the immediate first tick of the new heartbeat does not treat the
            // fresh link as silent.
            synchronized (ChatSocketManager.this) { heartbeatAcked = true; }
            startHeartbeat();
            // Logs in on every connect, including reconnects, because the server session is tied
            // to the link.
            sendLogin();//登录一次
            //是否正在重连，如果是，设置状态为不在重连
            if (reconnecting) {
                reconnecting = false;
            }
            // A successful connect ends the retry chain, so the next drop gets the full 11
            // attempts again.
            reconnectCount = 0;
            connecting = false;
        }

        @Override
        public void onDisconnected(final com.vilyever.socketclient.SocketClient client) {
            Logger.e("zs", "聊天室: onDisconnected");
            // Cleared here so a later connect call is not blocked by an attempt that already
            // failed.
            connecting = false;

            SocketEvent socketEvent = new SocketEvent();
            socketEvent.setEventId(4);
            EventBus.getDefault().post(socketEvent);

            //使用线程延时重连
            if (!manualDisconnect && reconnectCount < 11) {
                // Runs on a background thread and sleeps 5000 ms before retrying. Example: drops
                // with the count at 0 through 10 each schedule a retry and raise the count by one;
                // once it reaches 11, no retry is scheduled.
                new AsyncTask<Void, Void, Void>() {
                    protected Void delayedReconnect(Void... voids) {
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //5秒后重连
                        reconnecting = true;
                        reconnectCount++;
                        // Reconnects the same client object that reported the drop, calling it
                        // directly rather than going through connect, so the connecting and closed
                        // flags are not changed here.
                        client.connect();
                        return null;
                    }

                    protected void finishReconnect(Void result) {
                        super.onPostExecute(result);
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        // Delegates so the sleep and the retry run off the main thread.
                        return delayedReconnect(voids);
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        // Nothing happens after the retry beyond the base class behaviour.
                        finishReconnect(result);
                    }
                }.execute();
            }
        }

        @Override
        public void onResponse(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketResponsePacket response) {
            Logger.e("zs", "聊天室: onResponse: " + response.getMessage());
            // Any frame, even an empty or malformed one, counts as proof the link is alive for
            // checkHeartbeat.
            synchronized (ChatSocketManager.this) { heartbeatAcked = true; }
            if (TextUtils.isEmpty(response.getMessage())) {
                return;
            }

            // Frames are pipe-separated. Index 0 is not read, index 1 is the user name, index 2
            // the command id and index 3 the payload. Example: "x|amy|S7|hi" gives four parts, so
            // the S7 branch stores "hi" as the message.
            String[] split = response.getMessage().split("\\|");

            // Frames with fewer than four fields are dropped after the ack above, and no event is
            // posted for them.
            if (split.length < 4) {
                return;
            }
            // Event id 5 marks an inbound message; it is posted at the end only by branches that
            // do not return early.
            SocketEvent socketEvent = new SocketEvent();
            socketEvent.setEventId(5);
            socketEvent.setUserName(split[1]);
            socketEvent.setCmId(split[2]);// cmId
            // L1 is the login reply, so loginPending is cleared first to stop the 8-second timeout
            // from disconnecting.
            if (split[2].equals("L1")) {
                loginPending = false;
                //登录
                RoomChatL1Event roomChatL1Event = new RoomChatL1Event();
                String codeFromSocket = split[3];
                // A dashed payload must split into exactly 8 parts. Example: "0-12-t-9-3-1-2-4"
                // gives code "0", user id "12", and so on in order. Any other count sets the code
                // to "-100".
                if (codeFromSocket.contains("-")) {
                    String[] split1 = codeFromSocket.split("-");
                    if (split1.length == 8) {
                        roomChatL1Event.setCode(split1[0]);
                        roomChatL1Event.setUserId(split1[1]);
                        roomChatL1Event.setTokenCloud(split1[2]);
                        roomChatL1Event.setGoldTotal(split1[3]);
                        roomChatL1Event.setDiamondTotal(split1[4]);
                        roomChatL1Event.setComplete(split1[5]);
                        roomChatL1Event.setTopCount(split1[6]);
                        roomChatL1Event.setGameType(split1[7]);
                    } else {
                        roomChatL1Event.setCode("-100");

                    }
                } else {
                    // A payload without a dash carries only the result code.
                    roomChatL1Event.setCode(split[3]);

                }
                EventBus.getDefault().post(roomChatL1Event);
                return;
            } else if (split[2].equals("S4")) {
                // Commands handled this way post their own event and return, so the generic
                // SocketEvent is not posted.
                EventBus.getDefault().post(new RoomChatS4Event(split[3]));
                return;

            } else if (split[2].equals("S7")) {
                // S7 keeps the payload as the message and falls through to the generic post at the
                // end.
                socketEvent.setMsg(split[3]);//msg

            } else if (!split[2].equals("S3")) {
                if (split[2].equals("S9")) {
                    EventBus.getDefault().post(new RoomChatS9Event(split[3]));
                    return;
                } else if (split[2].equals("F4")) {
                    EventBus.getDefault().post(new RoomChatF4Event(split[3]));
                    return;
                } else if (split[2].equals("S5") || split[2].equals("D1")) {
                    // The payload is a dash-separated list of key β value items; items without a
                    // value after β and unknown keys are skipped. Example: "W8β7-W1βhi" sets uid
                    // "7", cmd "W1" and content "hi".
                    socketEvent.setMsg(split[3]);//msg
                    String msg = split[3];
                    SocketEvent.NewsBean newsBean = new SocketEvent.NewsBean();
                    String[] msgSplit = msg.split("-");
                    for (String item : msgSplit) {
                        String[] split1 = item.split("β");
                        if ("W8".equals(split1[0])) {//userId
                            if (split1.length > 1) newsBean.setUid(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W9".equals(split1[0])) {
                            // For W9 the key itself becomes the command and the value is the gift
                            // id.
                            newsBean.setCmd(split1[0]);
                            if (split1.length > 1) newsBean.setGiftId(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W7".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setTime(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W0".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setGiftCount(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W12".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setHonourableUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W13".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setHeadUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W14".equals(split1[0])) {//头像框
                            if (split1.length > 1) newsBean.setHeadFrameUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W15".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setOtherTip(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W16".equals(split1[0])) {//是否使用红名
                            if (split1.length > 1) newsBean.setIsRedName(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W17".equals(split1[0])) {//接收人名字
                            if (split1.length > 1) newsBean.setRecName(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W22".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setResult(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W23".equals(split1[0])) {//红包描述
                            if (split1.length > 1) newsBean.setRedPacDesc(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W24".equals(split1[0])) {//红包ID
                            if (split1.length > 1) newsBean.setRedPacID(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W1".equals(split1[0]) ||
                                "W2".equals(split1[0]) ||
                                "W3".equals(split1[0]) ||
                                "W4".equals(split1[0]) ||
                                "W5".equals(split1[0]) ||
                                "W6".equals(split1[0])) {
                            // For W1 to W6 the key is stored as the command. The payload is split
                            // on the dash before the replacement below, so these characters can
                            // only appear in content through the substitute letters, which are
                            // mapped back to the delimiter characters afterwards.
                            newsBean.setCmd(split1[0]);
                            if (split1.length > 1)
                                newsBean.setContent(split1[1].replace("δ", "α")
                                        .replace("ε", "β")
                                        .replace("ζ", "|")
                                        .replace("η", "-")
                                        .replace("θ", "γ"));

                        }
                    }
                    socketEvent.setNewsBean(newsBean);
                    // S5 and D1 go out wrapped in a LiveMessageEvent rather than as a bare
                    // SocketEvent, and then return.
                    EventBus.getDefault().post(new LiveMessageEvent(socketEvent));

                    return;
                } else if (split[2].equals("S6")) {
                    // S6 reads only the decoration keys W12 to W16 and then falls through to the
                    // generic post.
                    socketEvent.setMsg(split[3]);//msg
                    String msg = split[3];
                    SocketEvent.NewsBean newsBean = new SocketEvent.NewsBean();
                    String[] msgSplit = msg.split("-");
                    for (String item : msgSplit) {
                        String[] split1 = item.split("β");
                        if ("W12".equals(split1[0])) {
                            if (split1.length > 1)
                                newsBean.setHonourableUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W13".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setHeadUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W14".equals(split1[0])) {//头像框
                            if (split1.length > 1)
                                newsBean.setHeadFrameUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W15".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setOtherTip(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W16".equals(split1[0])) {//是否使用红名
                            if (split1.length > 1) newsBean.setIsRedName(CommonUtils.nullToEmpty(split1[1]));
                        }
                    }
                    socketEvent.setNewsBean(newsBean);

                } else if (split[2].equals("S8")) {
                    EventBus.getDefault().post(new RoomChatS8Event(split[3]));
                    return;
                } else if (split[2].equals("T0")) {
                    // T0 stores the status; any value is posted at the end, but only "777" also
                    // sends a reply.
                    socketEvent.setStatusCode(split[3]);
                    if ("777".equals(split[3])) {
                        // Builds the reply from the stored user id. Example: id "12" gives
                        // "α|12-0|T0|777|γ", which ends with the same trailer used for inbound
                        // frames.
                        String idAndName = (String) SharedPrefsUtils.get("user_ID", "") + "-0|T0|777|γ";

                        String msg = "α|" + idAndName;
                        // Sent through sendCommand, so a failed write triggers a reconnect instead
                        // of a reply.
                        ChatSocketManager.getInstance().sendCommand(msg);
                    }
                } else if (split[2].equals("Y3")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("M13")) {
                    //刷新余额
                    SharedPrefsUtils.put("goldTotal", split[3]);
                    // M13 saves the payload as the gold total before posting CoinChange, so
                    // listeners that read preferences see the new value.
                    EventBus.getDefault().post(new CoinChange());
                    return;
                } else if (split[2].equals("Z3")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("M30")) {
                    // M30 reports a bag change of type 1 with the raw payload.
                    EventBus.getDefault().post(new BagChange(1, split[3]));
                    return;
                } else if (split[2].equals("M34")) {
                    try {
                        // M34 expects "a:b". A payload without a colon makes expIds[1] throw,
                        // which is caught, and nothing is posted.
                        String[] expIds = split[3].split(":");
                        EventBus.getDefault().post(new BagChange(2, expIds[0], expIds[1]));
                    } catch (Exception e) {
                    }
                    return;
                } else if (split[2].equals("Y2") || split[2].equals("Y9") || split[2].equals("Y10") || split[2].equals("Y11")) {
                    socketEvent.setMsg(split[3]);
                    // These four commands are handed to a background job queue with the event
                    // instead of being posted to EventBus.
                    MyApp.getInstance().getJobManager().addJobInBackground(new AllPushJob(socketEvent));
                    return;
                } else if (split[2].equals("A7")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("A8")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("A19")) {
                    EventBus.getDefault().post(new RoomChatA19Event(split[3]));
                    return;
                } else if (split[2].equals("A10")) {
                    EventBus.getDefault().post(new RoomChatA10Event(split[3]));
                    return;
                } else if (split[2].equals("A6")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("A17")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("A34")) {
                    // A34 payloads of six characters or fewer are dropped without any event.
                    if (split[3].length() <= 6) {
                        return;
                    }
                    // Larger A34 payloads are parsed like S5 minus the content and unescaping
                    // keys, then posted as a generic event.
                    socketEvent.setMsg(split[3]);
                    String msg = split[3];
                    SocketEvent.NewsBean newsBean = new SocketEvent.NewsBean();
                    String[] msgSplit = msg.split("-");
                    for (String item : msgSplit) {
                        String[] split1 = item.split("β");
                        if ("W8".equals(split1[0])) {//userId
                            if (split1.length > 1) newsBean.setUid(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W9".equals(split1[0])) {
                            newsBean.setCmd(split1[0]);
                            if (split1.length > 1) newsBean.setGiftId(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W7".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setTime(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W0".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setGiftCount(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W12".equals(split1[0])) {
                            if (split1.length > 1)
                                newsBean.setHonourableUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W13".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setHeadUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W14".equals(split1[0])) {//头像框
                            if (split1.length > 1)
                                newsBean.setHeadFrameUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W15".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setOtherTip(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W16".equals(split1[0])) {//是否使用红名
                            if (split1.length > 1) newsBean.setIsRedName(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W17".equals(split1[0])) {//接收人名字
                            if (split1.length > 1) newsBean.setRecName(CommonUtils.nullToEmpty(split1[1]));
                        }
                    }
                    socketEvent.setNewsBean(newsBean);
                } else if ("A38".equals(split[2]) ||
                        "A39".equals(split[2]) ||
                        "A40".equals(split[2])) {
                    // These three commands share one handling: the payload is stored as a status
                    // code and posted at the end.
                    socketEvent.setStatusCode(split[3]);
                } else if ("A22".equals(split[2])) {
                    socketEvent.setStatusCode(split[3]);
                } else if ("A23".equals(split[2])) {
                    socketEvent.setMsg(split[3]);
                } else if ("A24".equals(split[2])) {

                    socketEvent.setStatusCode(split[3]);
                } else if ("A26".equals(split[2])) {

                    socketEvent.setMsg(split[3]);  //msg
                } else if ("A21".equals(split[2])) {

                    socketEvent.setMsg(split[3]);  //msg
                } else if ("A25".equals(split[2])) {

                    socketEvent.setStatusCode(split[3]);
                } else if ("A27".equals(split[2])) {

                    socketEvent.setMsg(split[3]);  //msg
                } else if ("A2".equals(split[2])) {
                    // A2 uses the same decoration-only parse as S6 and then reaches the generic
                    // post.
                    socketEvent.setMsg(split[3]);//msg
                    String msg = split[3];
                    SocketEvent.NewsBean newsBean = new SocketEvent.NewsBean();
                    String[] msgSplit = msg.split("-");
                    for (String item : msgSplit) {
                        String[] split1 = item.split("β");

                        if ("W12".equals(split1[0])) {
                            if (split1.length > 1)
                                newsBean.setHonourableUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W13".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setHeadUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W14".equals(split1[0])) {//头像框
                            if (split1.length > 1)
                                newsBean.setHeadFrameUrl(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W15".equals(split1[0])) {
                            if (split1.length > 1) newsBean.setOtherTip(CommonUtils.nullToEmpty(split1[1]));
                        } else if ("W16".equals(split1[0])) {//是否使用红名
                            if (split1.length > 1) newsBean.setIsRedName(CommonUtils.nullToEmpty(split1[1]));
                        }
                    }
                    socketEvent.setNewsBean(newsBean);
                } else if ("A4".equals(split[2])) {
                    socketEvent.setStatusCode(split[3]);
                } else if ("A3".equals(split[2])) {
                    socketEvent.setStatusCode(split[3]);
                } else if ("A5".equals(split[2])) {
                    socketEvent.setStatusCode(split[3]);
                } else if ("A13".equals(split[2])) {
                    socketEvent.setMsg(split[3]);
                } else if ("A15".equals(split[2])) {
                    socketEvent.setMsg(split[3]);
                } else if ("A20".equals(split[2])) {
                    socketEvent.setMsg(split[3]);
                } else if ("S2".equals(split[2])) {
                    // S2 is only recognised inside this chain; it posts its own event and returns.
                    EventBus.getDefault().post(new S2Event(split[3]));
                    return;
                } else if ("A33".equals(split[2])) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("M3")) {
                    //魅力升级
                    try {
                        // M3 parses the payload as a level. A non-number, or a null user from the
                        // cache, throws and is swallowed, and the branch returns either way.
                        socketEvent.setStatusCode(split[3]);
                        int lev = Integer.parseInt(socketEvent.getStatusCode());
                        UserData userData = UserManager.getInstance().getUserData();
                        // Only a rise counts. Example: stored level 3 and payload "4" update the
                        // cache and queue dialog type 5; a second "4" changes nothing.
                        if (lev > userData.getUser_charm_lev_number()) {
                            userData.setUser_charm_lev_number(lev);
                            UserManager.getInstance().setUserData(userData);
                            if (MyApp.dialogQueue != null) {
                                MyApp.dialogQueue.offer(new DialogType(5, socketEvent));
                            }
                            // Shows the next queued dialog on the top activity even when the queue
                            // field is null.
                            DialogQueue.showNextDialog(ActivityUtils.getTopActivity());

                        }
                    } catch (Exception e) {

                    }
                    return;
                } else if (split[2].equals("M4")) {
                    //财富升级
                    try {
                        socketEvent.setStatusCode(split[3]);
                        int lev = Integer.parseInt(socketEvent.getStatusCode());
                        UserData userData = UserManager.getInstance().getUserData();
                        // M4 mirrors M3 for the treasure level with dialog type 6, but checks for
                        // a null user before comparing.
                        if (userData != null && lev > userData.getUser_treasure_lev_number()) {
                            userData.setUser_treasure_lev_number(lev);
                            UserManager.getInstance().setUserData(userData);
                            if (MyApp.dialogQueue != null) {
                                MyApp.dialogQueue.offer(new DialogType(6, socketEvent));
                            }
                            DialogQueue.showNextDialog(ActivityUtils.getTopActivity());

                        }
                    } catch (Exception e) {
                    }
                    return;
                } else if ("M43".equals(split[2])) {
                    EventBus.getDefault().post(new RoomChatM43Event(split[3]));
                    return;
                } else if ("M14".equals(split[2])) {//刷新钻石
                    // M14 stores the diamond total first and then posts it, matching the M13
                    // order.
                    SharedPrefsUtils.put("diamondTotal", split[3]);
                    EventBus.getDefault().post(new DemonEvent(split[3]));
                    return;
                } else if (split[2].equals("M32")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("M66")) {
                    socketEvent.setStatusCode(split[3]);
                }else if (split[2].equals("A32")) {
                    socketEvent.setStatusCode(split[3]);
                }else if(split[2].equals("A42")){
                    EventBus.getDefault().post(new A42Event(split[3]));
                    return;
                }else if(split[2].equals("A43")){
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("Y13")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("E0")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("E5")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("E1")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("E2")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("E6")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("E3")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N1")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N2")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N3")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N01")) {
                    EventBus.getDefault().post(new N01Event(split[3]));
                    return;
                } else if (split[2].equals("N20")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N22")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N4")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N14")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N0")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N5")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N66")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N13")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N6")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N12")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N77")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N17")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N7")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N00")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N15")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N21")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N31")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N8")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N9")) {
                    socketEvent.setStatusCode(split[3]);
                } else if (split[2].equals("N10")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N11")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("SN0") || split[2].equals("F7") || split[2].equals("F8") || split[2].equals("F9")) {
                    socketEvent.setMsg(split[3]);  //msg;
                    SocketEvent.NewsBean newsBean = new SocketEvent.NewsBean();
                    String msg = split[3];
                    String[] split1 = msg.split("-");
                    for (String s : split1) {
                        String[] split2 = s.split("β");
                        if ("W8".equals(split2[0])) {//userId
                            if (split2.length > 1) newsBean.setUid(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W7".equals(split2[0])) {
                            if (split2.length > 1) newsBean.setTime(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W12".equals(split2[0])) {
                            if (split2.length > 1) newsBean.setHonourableUrl(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W13".equals(split2[0])) {
                            if (split2.length > 1) newsBean.setHeadUrl(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W14".equals(split2[0])) {//头像框
                            if (split2.length > 1) newsBean.setHeadFrameUrl(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W15".equals(split2[0])) {
                            if (split2.length > 1) newsBean.setOtherTip(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W16".equals(split2[0])) {//是否使用红名
                            if (split2.length > 1) newsBean.setIsRedName(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W25".equals(split2[0])) {
                            if (split2.length > 1) newsBean.setShaiziCount(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W1".equals(split2[0])) {
                            if (split2.length > 1) newsBean.setContent(split2[1]);
                        }
                    }
                    socketEvent.setNewsBean(newsBean);
                } else if (split[2].equals("Time")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N30")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N32")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("N33")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("BX02")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("BX66")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("BX67")) {
                    EventBus.getDefault().post(new BagChange(3, split[3]));
                    return;
                } else if (split[2].equals("M52")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("M60")) {

                    // Payload "1" turns the stored gift flag off; any other value turns it on.
                    // Nothing is posted.
                    if ("1".equals(split[3])) {
                        SPUtils.getInstance().put("show_baiobai_gift", false);
                    } else {
                        SPUtils.getInstance().put("show_baiobai_gift", true);
                    }
                    return;
                } else if (split[2].equals("M63")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("M67")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("M64")) {
                    EventBus.getDefault().post(new M64Event(split[3]));
                    return;
                } else if (split[2].equals("M68")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("M69")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("M103")) {
                    // M103 posts its own event and then also reaches the generic post with the
                    // message set.
                    EventBus.getDefault().post(new MusicConfigEvent(split[3]));
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("A18")) {
                    socketEvent.setMsg(split[3]);
                    SocketEvent.NewsBean newsBean = new SocketEvent.NewsBean();
                    String msg = split[3];
                    String[] split1 = msg.split("-");
                    for (String s : split1) {
                        String[] split2 = s.split("β");
                        if ("W12".equals(split2[0])) {
                            if (split2.length > 1)
                                newsBean.setHonourableUrl(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W13".equals(split2[0])) {
                            if (split2.length > 1) newsBean.setHeadUrl(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W14".equals(split2[0])) {//头像框
                            if (split2.length > 1)
                                newsBean.setHeadFrameUrl(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W15".equals(split2[0])) {
                            if (split2.length > 1) newsBean.setOtherTip(CommonUtils.nullToEmpty(split2[1]));
                        } else if ("W16".equals(split2[0])) {//是否使用红名
                            if (split2.length > 1) newsBean.setIsRedName(CommonUtils.nullToEmpty(split2[1]));
                        }
                    }
                    socketEvent.setNewsBean(newsBean);
                } else if (split[2].equals("A14")) {
                    socketEvent.setMsg(split[3]);
                } else if (split[2].equals("M106")) {
                    EventBus.getDefault().post(new XingyunZhiEvent(split[3]));
                    return;
                } else if (split[2].equals("H20")) {
                    EventBus.getDefault().post(new H20Event(split[3]));
                    return;
                } else if (split[2].equals("M113")) {
                    // M113 posts an event without the payload.
                    EventBus.getDefault().post(new M113Event());
                    return;
                } else if (split[2].equals("G30")) {
                    // G30 posts its event and then falls through to the generic post as well, with
                    // no field set from the payload.
                    EventBus.getDefault().post(new G30Event(split[3]));
                } else if (split[2].equals("G31")) {
                    socketEvent.setMsg(split[3]);
                    // G31 wraps the whole SocketEvent with its message set instead of passing only
                    // the payload string.
                    EventBus.getDefault().post(new G31Event(socketEvent));
                    return;
                } else if (split[2].equals("G33")) {
                    EventBus.getDefault().post(new G33Event(split[3]));
                    return;
                } else if (split[2].equals("G40")) {
                    EventBus.getDefault().post(new G40Event(split[3]));
                    return;
                } else if (split[2].equals("G34")) {
                    EventBus.getDefault().post(new G34Event(split[3]));
                    return;
                } else if (split[2].equals("G35")) {
                    EventBus.getDefault().post(new G35Event(split[3]));
                    return;
                } else if (split[2].equals("G36")) {
                    EventBus.getDefault().post(new G36Event(split[3]));
                    return;
                } else if (split[2].equals("G37")) {
                    EventBus.getDefault().post(new G37Event(split[3]));
                    return;
                } else if (split[2].equals("G39")) {
                    EventBus.getDefault().post(new G39Event(split[3]));
                    return;
                } else if (split[2].equals("G32")) {
                    EventBus.getDefault().post(new G32Event(split[3]));
                    return;
                } else if (split[2].equals("M129")) {
                    EventBus.getDefault().post(new RoomChatM129Event(split[3]));
                    return;
                } else if (split[2].equals("M130")) {
                    EventBus.getDefault().post(new RoomChatM130Event(split[3]));
                    return;
                } else if (split[2].equals("M131")) {
                    EventBus.getDefault().post(new RoomChatM131Event(split[3]));
                    return;
                } else if (split[2].equals("M132")) {
                    EventBus.getDefault().post(new RoomChatM132Event(split[3]));
                    return;
                } else if (split[2].equals("M133")) {
                    EventBus.getDefault().post(new RoomChatM133Event(split[3]));
                    return;
                } else if (split[2].equals("M134")) {
                    EventBus.getDefault().post(new RoomChatM134Event(split[3]));
                    return;
                } else if (split[2].equals("M135")) {
                    EventBus.getDefault().post(new RoomChatM135Event(split[3]));
                    return;
                } else if (split[2].equals("V1")) {
                    EventBus.getDefault().post(new V1Event(split[3]));
                    return;
                } else if (split[2].equals("V2")) {
                    EventBus.getDefault().post(new V2Event(split[3]));
                    return;
                } else if (split[2].equals("V3")) {
                    EventBus.getDefault().post(new V3Event(split[3]));
                    return;
                } else if (split[2].equals("V4")) {
                    EventBus.getDefault().post(new V4Event(split[3]));
                    return;
                }
            }

            // Reached by every branch without a return, including S3, S7 and commands that match
            // no branch, which arrive with only the user name and command id filled in.
            EventBus.getDefault().post(socketEvent);

        }

    };

    /**
     * Send callbacks only log the packet hash, length and progress; none of them affects state.
     */
    private com.vilyever.socketclient.helper.SocketClientSendingDelegate sendListener = new com.vilyever.socketclient.helper.SocketClientSendingDelegate() {

        @Override
        public void onSendPacketBegin(final com.vilyever.socketclient.SocketClient client, final com.vilyever.socketclient.helper.SocketPacket sentData) {
            Logger.e("zs", "聊天室: onSendPacketBegin: " + sentData.hashCode() + "   " + sentData.getData().length);
        }

        @Override
        public void onSendPacketCancel(final com.vilyever.socketclient.SocketClient client, final com.vilyever.socketclient.helper.SocketPacket sentData) {
            Logger.e("zs", "聊天室: onSendPacketCancel: " + sentData.hashCode());
        }

        @Override
        public void onSendingPacketInProgress(final com.vilyever.socketclient.SocketClient client, final com.vilyever.socketclient.helper.SocketPacket sentData, final float progress, final int sendedLength) {
            Logger.e("zs", "聊天室: onSendingPacketInProgress: " + sentData.hashCode() + " : " + progress + " : " + sendedLength);
        }

        @Override
        public void onSendPacketEnd(final com.vilyever.socketclient.SocketClient client, final com.vilyever.socketclient.helper.SocketPacket sentData) {
            Log.e("zs", "聊天室: onSendPacketEnd: " + sentData.hashCode());
        }
    };

    /**
     * Receive callbacks only log; the frame content is handled in onResponse of the connection
     * delegate.
     */
    private com.vilyever.socketclient.helper.SocketClientReceivingDelegate receiveListener = new com.vilyever.socketclient.helper.SocketClientReceivingDelegate() {

        @Override
        public void onReceivePacketBegin(final com.vilyever.socketclient.SocketClient client, final com.vilyever.socketclient.helper.SocketResponsePacket response) {
            Log.e("zs", "聊天室: onReceivePacketBegin: " + response.hashCode());
        }

        @Override
        public void onReceivePacketEnd(final com.vilyever.socketclient.SocketClient client, final com.vilyever.socketclient.helper.SocketResponsePacket response) {
            Log.e("zs", "聊天室: onReceivePacketEnd: " + response.hashCode());
        }

        @Override
        public void onReceivePacketCancel(final com.vilyever.socketclient.SocketClient client, final com.vilyever.socketclient.helper.SocketResponsePacket response) {
            Log.e("zs", "聊天室: onReceivePacketCancel: " + response.hashCode());
        }

        @Override
        public void onReceivingPacketInProgress(final com.vilyever.socketclient.SocketClient client, final com.vilyever.socketclient.helper.SocketResponsePacket response, final float progress, final int receivedLength) {
            Log.e("zs", "聊天室: onReceivingPacketInProgress: " + response.hashCode() + " : " + progress + " : " + receivedLength);
        }
    };

}

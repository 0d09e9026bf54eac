/*
 * Keeps one shared chat connection over TCP. getSocket builds the socket client on first use from
 * the address given to setServer and registers three listeners, and connect starts it. Once
 * connected, the listener starts a periodic liveness check and sends a login command. The response
 * handler splits each '|'-separated message and routes login results, news pushes and other
 * commands to the event bus, preferences and a news cache. Shared flags link the reconnect loop,
 * the login timeout and the heartbeat check; call setServer before the first getSocket, because
 * the address is only read when the client is built.
 */
package com.elderix.project.hichat;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.chat.MessageSender;
import com.elderix.project.data.cache.NewsCache;
import com.elderix.project.event.HiChatLoginState;
import com.elderix.project.event.hichat.F4HiChatEvent;
import com.elderix.project.event.hichat.S8HiChatEvent;
import com.elderix.project.event.hichat.S9HiChatEvent;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.DeviceUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketManager;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.vilyever.socketclient.helper.SocketPacket;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HiChatManager {
    /**
     * Created eagerly when the class loads, so getInstance's null check never builds a second one.
     */
    private static HiChatManager instance = new HiChatManager();
    /**
     * Set to true only by disconnect; while true, neither onDisconnected nor its delayed task
     * reconnects.
     */
    private boolean closedByUser = false;
    private boolean reconnecting = false;
    /**
     * onDisconnected tests reconnectCount <= maxReconnectCount before each retry and the retry
     * task then increments it. Starting from 0, retries run at counts 0 through 10, so there are
     * up to eleven attempts before it stops at 11. heartbeatIntervalSeconds sets the
     * checkConnection period.
     */
    private int reconnectCount = 0,maxReconnectCount = 10,heartbeatIntervalSeconds = 60;
    /**
     * Makes checkConnection do nothing after disconnect; connect clears it again.
     */
    private boolean destroyed = false;
    /**
     * Set by onConnected and by every response, and cleared by each heartbeat tick. A tick that
     * finds it false means nothing arrived during a whole interval.
     */
    private boolean responseReceived = false;
    /**
     * Used as the login reply timeout (8000 ms), not for the socket connect itself.
     */
    private long connectTimeoutMillis = 8000;
    /**
     * Stops a second connect call from starting another connection while one is already in
     * progress.
     */
    private boolean connecting = false;
    private String ip,port;

    /**
     * Handles connection state changes and parses every incoming message.
     */
    private SocketClientDelegate connectionListener = new SocketClientDelegate() {
        @Override
        public void onConnected(final SocketClient client) {
            Logger.e("嗨聊：聊天室: onConnected");
            EventBus.getDefault().post(new HiChatLoginState(200));
            // The first heartbeat tick fires at once, so marking traffic here keeps that tick from
            // dropping a new connection.
            responseReceived = true;
            startHeartbeat();
            //登录
            sendLogin();
            // A successful connect ends the retry cycle, so the next disconnect gets a full set of
            // retries again.
            reconnecting = false;
            reconnectCount = 0;
            connecting = false;
        }

        @Override
        public void onDisconnected(final SocketClient client) {
            Logger.e("嗨聊：聊天室: onDisconnected");
            connecting = false;
            EventBus.getDefault().post(new HiChatLoginState(201));
            // Retries only when the disconnect was not requested through disconnect() and the
            // retry budget is not used up.
            if (!closedByUser && reconnectCount <= maxReconnectCount) {
                // Runs on a background thread so the 5-second wait does not block the caller.
                new AsyncTask<Void, Void, Void>() {
                    protected Void doInBackground(Void... params) {
                        try {
                            Thread.sleep(5000);//5s后重连
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // disconnect() nulls socket, so a later getSocket returns a new client;
                        // comparing with the captured client stops a stale one from reconnecting.
                        if (closedByUser || client != socket) return null;
                        reconnecting = true;
                        reconnectCount++;
                        client.connect();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                    }
                }.execute();
            }
        }

        @Override
        public void onResponse(SocketClient client, SocketResponsePacket msg) {
            Logger.e("嗨聊：onResponse: " + msg.getMessage());
            // Any message, even an empty one, counts as traffic for the heartbeat check.
            responseReceived = true;
            if (TextUtils.isEmpty(msg.getMessage())) return;
            // split takes a regex, so the pipe is escaped. Field 1 holds the sender, field 2 the
            // command and field 3 the payload; for example "x|42-a|S8|body" posts an S8 event
            // carrying "body". Messages with fewer than four fields are ignored.
            String[] eventsContent = msg.getMessage().split("\\|");
            if (eventsContent.length < 4)return;
            // Login reply; clearing loginPending stops the login timeout in sendLogin from
            // dropping the connection.
            if (eventsContent[2].equals("L1")) {
                loginPending = false;
                // A payload containing '-' counts as a successful login. When it splits into more
                // than six parts, the seventh part is stored as top_news_count.
                if (eventsContent[3].contains("-")){
                    String[] infos = eventsContent[3].split("-");
                    if (infos.length>6){
                        SPUtils.getInstance().put("has_top_news_count",true);
                        SPUtils.getInstance().put("top_news_count",infos[6]);
                    }
                    MessageSender.sendSignal(SPUtils.getInstance().getString("chat_room_id",""),"0");
                }else {
                    //登录失败
                    if (eventsContent[3].equals("201") || eventsContent[3].equals("202") || eventsContent[3].equals("203") || eventsContent[3].equals("204")) {
                        ToastUtils.showShort("账号或密码错误，登录嗨聊失败");
                    } else if (eventsContent[3].equals("205")) {
                        ToastUtils.showShort("强制断开链结，密码尝试过多");
                    } else if (eventsContent[3].equals("206")) {
                        ToastUtils.showShort("强制断开，多人上线被T");
                    } else if (eventsContent[3].equals("207")) {
                        ToastUtils.showShort("没有验证登陆，发送其它信息强制下线");
                    } else if (eventsContent[3].equals("208")) {
                        ToastUtils.showShort("闲置时间过长，不登陆，强制退出");
                    } else if (eventsContent[3].equals("209")) {
                        ToastUtils.showShort("没有版本号");
                    } else if (eventsContent[3].equals("210")) {
                        ToastUtils.showShort("没有设备号");
                    } else if (eventsContent[3].equals("211")) {
                        ToastUtils.showShort("数据格式错误");
                    } else if (eventsContent[3].equals("212")) {
                        ToastUtils.showShort("用户名ID非法");
                    } else if (eventsContent[3].equals("213")) {
                        ToastUtils.showShort("重复登陆");
                    } else if (eventsContent[3].equals("214")) {
                        ToastUtils.showShort("未登陆");
                    } else if (eventsContent[3].equals("215")) {
                        ToastUtils.showShort("未完善资料");
                    } else if (eventsContent[3].equals("216")) {
                        ToastUtils.showShort("登陆参数过多，检查：- 是否过多");
                    } else if (eventsContent[3].equals("217")) {
                        ToastUtils.showShort("用户名与密码不能相同/发送与接收者不能相同");
                    } else if (eventsContent[3].equals("218")) {
                        ToastUtils.showShort("不能请求其它用户数据");
                    } else if (eventsContent[3].equals("219")) {
                        ToastUtils.showShort("不能登陆机器人帐号");
                    } else if (eventsContent[3].equals("220")) {
                        ToastUtils.showShort("用户被禁止进入聊天室");
                    }else if (eventsContent[3].equals("222")){
                        ToastUtils.showShort("帐号被封，不能登陆");
                    }else if (eventsContent[3].equals("223")){
                        ToastUtils.showShort("IP不能登陆");
                    }else if (eventsContent[3].equals("224")){
                        ToastUtils.showShort("设备不能登陆");
                    }else if (eventsContent[3].equals("225")){
                        ToastUtils.showShort("帐号被注销，无法恢复");
                    }
                    // Disconnecting through disconnect() sets closedByUser, so a refused login
                    // does not loop into automatic reconnects.
                    HiChatManager.getInstance().disconnect();
                }

            } else if (eventsContent[2].equals("S8")) {
                EventBus.getDefault().post(new S8HiChatEvent(eventsContent[3]));
            } else if (eventsContent[2].equals("F4")) {
                EventBus.getDefault().post(new F4HiChatEvent(eventsContent[3]));
            }else if (eventsContent[2].equals("S5") || eventsContent[2].equals("D1")){
                SocketEvent.NewsBean newsBean  = new SocketEvent.NewsBean();
                newsBean.setSendCmd(eventsContent[2]);
                newsBean.setSendUserId(eventsContent[1].split("-")[0]);
                newsBean.splitData(eventsContent[3]);
                EventBus.getDefault().postSticky(newsBean);
                if (eventsContent[2].equals("S5")){
                    NewsCache.addNews(newsBean);
                }else if (eventsContent[2].equals("D1")){
                    NewsCache.setLastNews(newsBean);
                }
            }else if (eventsContent[2].equals("S9")){
                EventBus.getDefault().post(new S9HiChatEvent(eventsContent[3]));
            }
        }
    };
    /**
     * Only logs send progress; it takes no part in control flow.
     */
    private SocketClientSendingDelegate sendListener = new SocketClientSendingDelegate() {
        @Override
        public void onSendPacketBegin(SocketClient client, SocketPacket packet) {
            Logger.e("嗨聊: onSendPacketBegin: " + packet.hashCode());
        }

        @Override
        public void onSendPacketCancel(SocketClient client, SocketPacket packet) {
            Logger.e("嗨聊： onSendPacketCancel: " + packet.hashCode());
        }

        @Override
        public void onSendingPacketInProgress(SocketClient client, SocketPacket packet, float v, int i) {
            Logger.e("嗨聊： onSendingPacketInProgress: " + packet.hashCode() + " : " + v + " : " + i);
        }

        @Override
        public void onSendPacketEnd(SocketClient client, SocketPacket packet) {
            Logger.e("嗨聊： onSendPacketEnd: " + packet.hashCode());
        }
    };

    /**
     * Only logs receive progress; parsing happens in connectionListener.onResponse.
     */
    private SocketClientReceivingDelegate receiveListener = new SocketClientReceivingDelegate() {
        @Override
        public void onReceivePacketBegin(SocketClient client, SocketResponsePacket message) {
            Logger.e("嗨聊： onReceivePacketBegin: " + message.hashCode());
        }

        @Override
        public void onReceivePacketEnd(SocketClient client, SocketResponsePacket message) {
            Logger.e("嗨聊： onReceivePacketEnd: " + message.hashCode());
        }

        @Override
        public void onReceivePacketCancel(SocketClient client, SocketResponsePacket message) {
            Logger.e("嗨聊： onReceivePacketCancel: " + message.hashCode());
        }

        @Override
        public void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket message, float v, int i) {
            Logger.e("嗨聊： onReceivingPacketInProgress: " + message.hashCode() + " : " + v + " : " + i);
        }
    };

    /**
     * True from sending the login until an L1 reply arrives or the timeout fires.
     */
    private boolean loginPending;



    private HiChatManager() {
    }

    public static HiChatManager getInstance() {
        if (instance == null) {
            synchronized (SocketManager.class) {
                if (instance == null)
                    instance = new HiChatManager();
            }
        }
        return instance;
    }

    /**
     * Sends nothing when no stored phone is found, so without saved credentials the socket stays
     * connected but never logs in.
     */
    protected void sendLogin() {//验证登录
        String userId = (String) SharedPrefsUtils.get("user_phone","");
        String password = SharedPrefsUtils.getString("user_psd","");
        if (!TextUtils.isEmpty(userId)) {
            LoginSendData sendData = new LoginSendData(userId,password,DeviceUtils.getUuid(),"T1.0.0");
            //发送登录，等待返回
            loginPending = true;
            // new Handler() binds to the calling thread's Looper. After connectTimeoutMillis, a
            // login still pending makes it drop the socket with closedByUser false and the count
            // reset, so onDisconnected starts a fresh retry cycle.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loginPending) {
                        HiChatManager.this.getSocket().disconnect();
                        reconnectCount=0;
                        closedByUser=false;
                        loginPending=false;
                    }
                }
            }, connectTimeoutMillis);
            // The timer is armed before sending, so even a very fast L1 reply finds loginPending
            // already set and clears it.
            sendCommand(sendData.toString());
        }
    }

    /**
     * Clearing closedByUser and destroyed lets reconnects and heartbeat checks resume after an
     * earlier disconnect.
     */
    public void connect() {
        closedByUser = false;
        destroyed = false;
        if (!connecting) {
            connecting = true;
            Logger.e("嗨聊：连接socket");
            getSocket().connect();
        }
    }
    Disposable heartbeatDisposable;
    /**
     * Any previous subscription is disposed first, so repeated connects never stack several
     * timers. interval emits at 0 seconds and then every heartbeatIntervalSeconds, delivered on
     * the main thread.
     */
    public void startHeartbeat() {//开启心跳
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
        Observable.interval(0, heartbeatIntervalSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // The stored disposable is what stopHeartbeat and the next startHeartbeat
                    // cancel.
                    public void onSubscribe(Disposable d) {
                        heartbeatDisposable = d;
                    }
                    public void onNext(Long aLong) {
                        checkConnection();
                    }
                    public void onError(Throwable e) {                    }
                    public void onComplete() {}
                });
    }

    /**
     * Example with the 60-second period: the tick at 0 s sees the flag set by onConnected and
     * clears it. If no message arrives before 60 s, that tick drops the socket with closedByUser
     * false so the reconnect path runs. When the network is down it only shows a toast.
     */
    public void checkConnection() {
        if (destroyed)return;
        if (!responseReceived) {
            if (NetworkUtils.isAvailable()){
                reconnectCount = 0;
                closedByUser = false;
                getSocket().disconnect();
            }else {
                ToastUtils.showShort("嗨聊：网络异常");
            }
        }
        // Cleared on every tick, so each interval has to receive its own message.
        responseReceived = false;
    }

    public void stopHeartbeat() {
        if (heartbeatDisposable!=null && !heartbeatDisposable.isDisposed()){
            heartbeatDisposable.dispose();
        }
    }

    public boolean isConnected() {
        return getSocket().isConnected();
    }

    /**
     * Nulling socket makes the next getSocket build a fresh client with the current address. It
     * also makes any pending retry task see client != socket and stop.
     */
    public void disconnect() {
        getSocket().disconnect();
        closedByUser = true;
        destroyed = true;
        connecting = false;
        removeListeners();
        socket = null;
        EventBus.getDefault().post(new HiChatLoginState(201));
        stopHeartbeat();
    }

    /**
     * A null packet is taken as not sent. The retry count is reset, connect is tried, and the null
     * is still returned to the caller.
     */
    public SocketPacket sendCommand(String wrappedCmd) {
        Logger.e("嗨聊：发送指令");
        SocketPacket packet = getSocket().sendString(wrappedCmd);
        if (packet == null) {
            reconnecting = true;
            reconnectCount = 0;
            reconnectCount++;
            connect();//重新连接
            Logger.e("嗨聊：重连第" + reconnectCount + "次");
        }
        return packet;
    }

    /**
     * Called before the socket reference is dropped, so the old client no longer calls back into
     * this manager.
     */
    public void removeListeners() {//移除监听
        getSocket().removeSocketClientDelegate(connectionListener);
        getSocket().removeSocketClientSendingDelegate(sendListener);
        getSocket().removeSocketClientReceivingDelegate(receiveListener);
    }

    private SocketClient socket;

    /**
     * Builds and configures the client on first use or after disconnect. Address, charset, reader
     * and writer are set before the listeners are registered.
     */
    public SocketClient getSocket() {
        if (socket == null) {
            socket = new SocketClient();
            configureSocket(socket);
            setCharset(socket);
            configureReader(socket);
            configureWriter(socket);
            socket.registerSocketClientDelegate(connectionListener);
            socket.registerSocketClientSendingDelegate(sendListener);
            socket.registerSocketClientReceivingDelegate(receiveListener);
        }
        return socket;
    }
    /**
     * Only affects clients built afterwards; a client that already exists keeps its old address.
     */
    public void setServer(String ip,String port){
        this.ip = ip;
        this.port = port;
    }
    private void configureSocket(SocketClient client) {//设置
        Logger.e("ip = " + ip +", port = " + port);
        client.getAddress().setRemoteIP(ip);//服务器IP
        client.getAddress().setRemotePort(port);//服务器端口号
        // Connect timeout is 6000 ms. The library's own heartbeat sending is turned off; liveness
        // is checked by startHeartbeat instead.
        client.getAddress().setConnectionTimeout(6000);//连接超时
        client.getHeartBeatHelper().setHeartBeatInterval(8000);
        client.getHeartBeatHelper().setSendHeartBeatEnabled(false);
    }

    private void setCharset(SocketClient client) {
        client.setCharsetName("UTF-8");
    }

    private void configureReader(SocketClient client) {
        // Each incoming packet is read up to the UTF-8 bytes of the trailer "γ". Reading times out
        // after 120 s without data.
        client.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadToTrailer);
        client.getSocketPacketHelper().setReceiveTrailerData("γ".getBytes(Charset.forName("utf-8")));//消息结束符γ
        client.getSocketPacketHelper().setReceiveTimeout(120 * 1000);
        client.getSocketPacketHelper().setReceiveTimeoutEnabled(true);
    }

    private void configureWriter(SocketClient client) {//心跳
        // A send that takes longer than 30 s times out.
        client.getSocketPacketHelper().setSendTimeout(30 * 1000);
        client.getSocketPacketHelper().setSendTimeoutEnabled(true);
    }
}

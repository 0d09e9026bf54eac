/*
 * Keeps one persistent text socket connection to the server and turns each received frame into
 * app-wide EventBus events, stored settings, background jobs or queued dialogs. The constructor
 * builds three delegates, and getClient lazily creates and configures the socket client and
 * registers them; connect, sendCommand and the heartbeat check reach the client through it.
 * Incoming frames are split on the pipe character and routed by the command id in the third field.
 * Most routes post a specific event and return, while the rest fill a generic SocketEvent that is
 * posted at the end. Connection health is state shared by the delegates, the reconnect task and a
 * 60-second heartbeat: onResponse and onConnected set responseReceived, checkConnection consumes
 * it, and a silent interval forces a disconnect that onDisconnected turns into delayed reconnect
 * attempts, each followed by a login once connected.
 */
package com.elderix.tutuyue.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.dialog.SmashEggDialog;
import com.elderix.project.dialog.TaskRewardDialog;
import com.elderix.project.event.A36Event;
import com.elderix.project.event.BlackEvent;
import com.elderix.project.event.CallToSeiyuuEvent;
import com.elderix.project.event.CancelConcernEvent;
import com.elderix.project.event.CheckEditEvent;
import com.elderix.project.event.ConcernEvent;
import com.elderix.project.event.ConcernSuccEvent;
import com.elderix.project.event.CreateRoomEvent;
import com.elderix.project.event.DU1Event;
import com.elderix.project.event.DU2Event;
import com.elderix.project.event.DemonEvent;
import com.elderix.project.event.ExchangeGiftEvent;
import com.elderix.project.event.ExchangeTxtEvent;
import com.elderix.project.event.G6Event;
import com.elderix.project.event.GrabOrderEvent;
import com.elderix.project.event.H21Event;
import com.elderix.project.event.IdleAnchorEvent;
import com.elderix.project.event.InviteFriendTextEvent;
import com.elderix.project.event.InviteRecordEvent;
import com.elderix.project.event.J2Event;
import com.elderix.project.event.LiveStatusEvent;
import com.elderix.project.event.Love10Event;
import com.elderix.project.event.Love11Event;
import com.elderix.project.event.Love1Event;
import com.elderix.project.event.Love3Event;
import com.elderix.project.event.Love6Event;
import com.elderix.project.event.Love8Event;
import com.elderix.project.event.M101Event;
import com.elderix.project.event.M111Event;
import com.elderix.project.event.M117Event;
import com.elderix.project.event.M120Event;
import com.elderix.project.event.M127Event;
import com.elderix.project.event.M128Event;
import com.elderix.project.event.MatchResultEvent;
import com.elderix.project.event.NewWelfareEvent;
import com.elderix.project.event.P20Event;
import com.elderix.project.event.P21Event;
import com.elderix.project.event.P22Event;
import com.elderix.project.event.P23Event;
import com.elderix.project.event.R1Event;
import com.elderix.project.event.R20Event;
import com.elderix.project.event.R21Event;
import com.elderix.project.event.R22Event;
import com.elderix.project.event.ReceiveTonghuaEvent;
import com.elderix.project.event.RewardEvent;
import com.elderix.project.event.RewardHimEvent;
import com.elderix.project.event.S2Event;
import com.elderix.project.event.SetVoicePriceEvent;
import com.elderix.project.event.T0778Event;
import com.elderix.project.event.UpdateVoiceEvent;
import com.elderix.project.event.V5Event;
import com.elderix.project.event.X1Event;
import com.elderix.project.event.X5Event;
import com.elderix.project.util.RoomEnterHelper;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.DialogType;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.CallReCoredEnity;
import com.elderix.tutuyue.utils.job.AllPushJob;
import com.elderix.tutuyue.utils.job.MessageJob;
import com.elderix.tutuyue.utils.job.OrderNewsJob;
import com.elderix.tutuyue.utils.job.RewardJob;
import com.elderix.tutuyue.utils.job.SystemNewsJob;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Singleton owner of the socket client; the constructor is private, so callers always go through
 * getInstance.
 */
public class SocketManager {

    /**
     * Created eagerly when the class loads, and nothing in this class sets it back to null.
     */
    private static SocketManager INSTANCE = new SocketManager();
    /**
     * Built lazily by getClient and set to null by disconnect, so the next getClient call creates
     * and configures a new client.
     */
    private com.vilyever.socketclient.SocketClient client;
    /**
     * When true, onDisconnected schedules no retry. disconnect sets it; connect and
     * checkConnection clear it before opening or forcing a drop.
     */
    private boolean manualDisconnect = false; //是否主动断开连接
    /**
     * Read in onConnected: when true, login sends the stored credentials and the flag is cleared.
     * The reconnect task and a failed sendCommand set it.
     */
    private boolean needReconnect = false; //是否需要自动重连
    /**
     * Attempts made since the last successful connect; onConnected resets it to 0.
     */
    private int reconnectCount = 0;// 已重连次数
    /**
     * Because onDisconnected checks reconnectCount < maxReconnectCount + 1, the counts 0 through 5
     * pass. If every attempt ends in another onDisconnected, up to six delayed attempts run before
     * scheduling stops.
     */
    private final int maxReconnectCount = 5;
    /**
     * Period of the Rx heartbeat in startHeartbeat. The socket library's own heartbeat sending is
     * turned off in configureTimeouts.
     */
    private final int heartbeatIntervalSeconds = 60;

    /**
     * 心跳检测订阅
     */
    io.reactivex.disposables.Disposable heartbeatSubscription;
    /**
     * Set by disconnect and cleared by connect. While it is true, checkConnection returns at once,
     * so heartbeat ticks cannot force reconnects after a manual stop.
     */
    private boolean stopped = false;
    /**
     * 服务端是否已响应
     */
    private boolean responseReceived = false;
    private long connectTimeoutMs = 8000L;
    /**
     * 是否正在连接
     */
    private boolean connecting = false;

    /**
     * Double-checked creation under the class lock. Since INSTANCE is already set at class load,
     * calls normally take the plain return.
     */
    public static SocketManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SocketManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SocketManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Only builds the three delegates; no client exists yet. They must be assigned before the
     * first getClient call, because that call registers them on the new client.
     */
    private SocketManager() {
        //定义连接状态变化监听器
        connectListener = new com.vilyever.socketclient.helper.SocketClientDelegate() {
            @Override
            public void onConnected(com.vilyever.socketclient.SocketClient client) {
                Logger.e("zs","SocketClient: onConnected");
                SocketEvent socketEvent = new SocketEvent();
                socketEvent.setEventId(1);
                EventBus.getDefault().post(socketEvent);
                // A successful connect ends the retry sequence, so the next drop starts counting
                // from zero.
                reconnectCount = 0;
                // Marks the link as alive before startHeartbeat runs. Its first tick fires at once
                // and consumes this flag, so a fresh connection is not judged silent. The lock
                // pairs with the read-and-clear in checkConnection.
                synchronized (SocketManager.this) { responseReceived = true; }
                // Lets the next connect() call through, since connect returns early while this is
                // true.
                connecting = false;
                // startHeartbeat disposes any earlier subscription first, so repeated connects do
                // not stack timers.
                startHeartbeat();

                // Only connects that follow a retry task or a failed send log in here. A plain
                // connect() leaves the flag clear, so no login is sent for it.
                if (needReconnect) {
                    login();
                    needReconnect = false;
                }
            }

            @Override
            public void onDisconnected(com.vilyever.socketclient.SocketClient client) {
                Logger.e("zs","SocketClient: onDisconnected");
                SocketEvent socketEvent = new SocketEvent();
                socketEvent.setEventId(-1);
                EventBus.getDefault().post(socketEvent);
                // Cleared on a drop as well, so a failed or lost connection does not block later
                // connect() calls.
                connecting = false;
                // A drop caused by disconnect() is left alone. A drop forced by checkConnection
                // has this flag cleared beforehand, so it does retry.
                if (!manualDisconnect) {
                    // 主动断开连接时，不进行重连
                    if (reconnectCount < (maxReconnectCount + 1)) {
                        // Each retry runs on an AsyncTask, so the 5-second wait happens off the
                        // callback thread.
                        AsyncTask<Void, Void, Void> mReconnectTask = new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    // An interrupt only cuts the wait short; the attempt still
                                    // goes ahead.
                                    Thread.sleep(5 * 1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // 将网络连接状态的标记位needReconnect设置为true,表示需要重新连接
                                needReconnect = true;
                                // Counted before connecting, so the log shows 1 for the first
                                // retry.
                                reconnectCount++;
                                Logger.e("zs", "重连第" + reconnectCount + "次");
                                // Uses the client field directly, so the retry reuses the instance
                                // that already carries the configuration and the delegates.
                                client.connect();
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                            }
                        };
                        // execute() runs tasks on AsyncTask's serial executor, so retries from
                        // overlapping drops run one after another.
                        mReconnectTask.execute();

                    }
                }

            }

            // Handles one frame per call, cut at the trailer configured in configureFraming. Any
            // exception during routing is caught at the end and only printed, so one bad frame
            // does not stop later ones.
            @Override
            public void onResponse(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketResponsePacket packet) {
                Logger.e("zs","SocketClient: onResponse: " + packet.getMessage());
                /*
                 * 只要有数据返回就表示连接是通畅的
                 */
                synchronized (SocketManager.this) { responseReceived = true; }
                // An empty message still counts as liveness above but produces no event.
                if (!TextUtils.isEmpty(packet.getMessage())) {
                    try {
                        // The pipe is escaped because split takes a regex. Example: the frame
                        // "α|alice|C2|200|γ" gives the user name alice in split[1], the command id
                        // C2 in split[2] and the payload 200 in split[3].
                        String[] split = packet.getMessage().split("\\|");
                        // With fewer than four fields there is no payload, so a -2 event is posted
                        // and the frame is dropped.
                        if (split.length < 4) {
                            //异常情况,对方回传的消息格式不对
                            SocketEvent socketEvent = new SocketEvent();
                            socketEvent.setEventId(-2);
                            EventBus.getDefault().post(socketEvent);
                            return;
                        }

                        // Generic event for routes that do not return. It is posted with id 2 at
                        // the end of the chain.
                        SocketEvent socketEvent = new SocketEvent();
                        socketEvent.setEventId(2);
                        socketEvent.setUserName(split[1]);
                        socketEvent.setCmId(split[2]);
                        // For T0 the payload is a status code. The codes 777 and 778 are consumed
                        // here; any other code reaches the generic post with the status set.
                        if (split[2].equals("T0")) {
                            socketEvent.setStatusCode(split[3]);
                            if ("777".equals(split[3])) {
                                // Example: with user id 42 the reply is "α|42-0|T0|777|γ". It is
                                // sent back through sendCommand and is not posted as an event.
                                String msg = "α|" + UserManager.getInstance().getUserId() + "-0|T0|777|γ";
                                SocketManager.getInstance().sendCommand(msg);
                                return;
                            }
                            else if ("778".equals(split[3])) {
                                EventBus.getDefault().post(new T0778Event(split[3]));
                                return;
                            }
                        } else if (split[2].equals("L1")) {
                            // The L1 payload is split on dashes, and every part after the first is
                            // optional behind the length checks. Example: "200-42-abc-10-5" sets
                            // status 200 and user id 42, stores token abc, saves goldTotal 10 and
                            // diamondTotal 5, and leaves typeInfo unset.
                            String[] data = split[3].split("-");
                            socketEvent.setStatusCode(data[0]);
                            if (data.length > 1) {
                                socketEvent.setUseId(data[1]);
                            }
                            if (data.length > 2) {
                                socketEvent.setToken(data[2]);
                                // The token is set on the event and also persisted under
                                // user_token, so it stays available after the event is handled.
                                SharedPrefsUtils.put("user_token", data[2]);
                            }
                            if (data.length > 3) {
                                SharedPrefsUtils.put("goldTotal", data[3]);
                            }
                            if (data.length > 4) {
                                SharedPrefsUtils.put("diamondTotal", data[4]);
                            }
                            if (data.length > 5) {
                                socketEvent.setTypeInfo(data[5]);
                            }
                        } else if (split[2].equals("S2")) {
                            EventBus.getDefault().post(new S2Event(split[3]));
                            return;
                        } else if (split[2].equals("F4")) {
                            // Status routes like this one only fill the generic event; subscribers
                            // read the command id and status from it after the final post.
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("S1")) {
                            // S1 keeps the raw payload as msg and also parses it into a NewsBean.
                            // Items are separated by dashes, and each item is a key and a value
                            // split on β. Unknown keys are ignored, and a key with no value leaves
                            // its field unset.
                            socketEvent.setMsg(split[3]);
                            SocketEvent.NewsBean newsBean = new SocketEvent.NewsBean();
                            String[] newsData = split[3].split("-");
                            for (String newsDatum : newsData) {
                                // An item without β gives a one-element array, which each branch
                                // below checks before reading index 1.
                                String[] newData = newsDatum.split("β");
                                if ("W8".equals(newData[0])) {
                                    if (newData.length > 1) {
                                        newsBean.setUid(nullToEmpty(newData[1]));
                                    }
                                } else if ("W9".equals(newData[0])) {
                                    // W9 and the W1–W6/W11 group all write cmd, so when several
                                    // appear in one payload the last one parsed wins.
                                    newsBean.setCmd(newData[0]);
                                    if (newData.length > 1) {
                                        newsBean.setGiftId(nullToEmpty(newData[1]));
                                    }
                                } else if ("W7".equals(newData[0])) {
                                    // ObjectUtils.isNotEmpty rejects an empty value, so an empty
                                    // W7 leaves the time unset.
                                    if (newData.length > 1 && com.blankj.utilcode.util.ObjectUtils.isNotEmpty(newData[1])) {
                                        // A 13-character value is read as milliseconds and cut to
                                        // seconds by integer division, e.g. "1234567890123"
                                        // becomes "1234567890"; other lengths are kept as given. A
                                        // 13-character value that is not numeric throws, and the
                                        // outer catch drops the whole frame.
                                        if (newData[1].length() == 13) {
                                            long date = Long.parseLong(newData[1]) / 1000;
                                            newsBean.setTime(String.valueOf(date));
                                        } else {
                                            newsBean.setTime(nullToEmpty(newData[1]));
                                        }
                                    }
                                } else if ("W0".equals(newData[0])) {
                                    if (newData.length > 1) {
                                        newsBean.setGiftCount(nullToEmpty(newData[1]));
                                    }
                                } else if ("W12".equals(newData[0])) {
                                    if (newData.length > 1) {
                                        newsBean.setHonourableUrl(nullToEmpty(newData[1]));
                                    }
                                } else if ("W13".equals(newData[0])) {
                                    if (newData.length > 1) {
                                        newsBean.setHeadUrl(nullToEmpty(newData[1]));
                                    }
                                } else if ("W14".equals(newData[0])) {
                                    if (newData.length > 1) {
                                        newsBean.setHeadFrameUrl(nullToEmpty(newData[1]));
                                    }
                                } else if ("W15".equals(newData[0])) {
                                    if (newData.length > 1) {
                                        newsBean.setOtherTip(nullToEmpty(newData[1]));
                                    }
                                } else if ("W16".equals(newData[0])) {
                                    //是否红人
                                    if (newData.length > 1) {
                                        newsBean.setIsRedName(nullToEmpty(newData[1]));
                                    }
                                } else if ("W23".equals(newData[0])) {
                                    //抢红包描述
                                    if (newData.length > 1) {
                                        newsBean.setRedPacDesc(nullToEmpty(newData[1]));
                                    }
                                }  else if ("W24".equals(newData[0])) {
                                    //抢红包ID
                                    if (newData.length > 1) {
                                        newsBean.setRedPacID(nullToEmpty(newData[1]));
                                    }
                                }  else if ("W22".equals(newData[0])) {
                                    //抢红包结果
                                    if (newData.length > 1) {
                                        newsBean.setResult(nullToEmpty(newData[1]));
                                    }
                                } else if ("W1".equals(newData[0]) || "W2".equals(newData[0]) || "W3".equals(newData[0])
                                        || "W4".equals(newData[0]) || "W5".equals(newData[0]) || "W6".equals(newData[0])
                                        || "W11".equals(newData[0])) {
                                    newsBean.setCmd(newData[0]);
                                    if (newData.length > 1) {
                                        // Maps five substitute characters back to α, β, the pipe,
                                        // the dash and γ. These cannot appear raw in the payload
                                        // without breaking the splits above.
                                        newsBean.setContent(newData[1]
                                                .replace("δ", "α")
                                                .replace("ε", "β")
                                                .replace("ζ", "|")
                                                .replace("η", "-")
                                                .replace("θ", "γ")
                                        );
                                    }
                                }
                            }
                            socketEvent.setNewsBean(newsBean);
                            // S1 handling ends here: the event goes to a background MessageJob
                            // instead of the bus, and the return skips the generic post.
                            MyApp.getInstance().getJobManager()
                                    .addJobInBackground(new MessageJob(socketEvent));
                            return;

                        } else if (split[2].equals("J1")) {
                            // J1 is always consumed here. Only the payload 778 produces an event,
                            // and that event carries "J1" instead of the code.
                            if (split[3].equals("778")) {
                                EventBus.getDefault().post(new T0778Event("J1"));
                            }

                            return;
                        } else if (split[2].equals("Y2") || split[2].equals("Y9")
                                || split[2].equals("Y10") || split[2].equals("Y11")
                                || split[2].equals("Y8")) {
                            // These Y commands go to AllPushJob in the background and are not
                            // posted directly.
                            socketEvent.setMsg(split[3]);
                            MyApp.getInstance().getJobManager()
                                    .addJobInBackground(new AllPushJob(socketEvent));

                            return;
                        } else if (split[2].equals("C1")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("C2")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("Q1")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("S0")) {

                            // The payload goes unchanged into a CreateRoomEvent. Routes of this
                            // shape post one typed event and return, so the generic SocketEvent is
                            // never sent for them.
                            EventBus.getDefault().post(new CreateRoomEvent(split[3]));
                            return;
                        } else if (split[2].equals("Y3")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G1")) {
                            EventBus.getDefault().post(new ConcernSuccEvent(split[3]));

                            return;
                        } else if (split[2].equals("G2")) {
                            EventBus.getDefault().post(new CancelConcernEvent(split[3]));

                            return;

                        } else if (split[2].equals("G3")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G4")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G6")) {
                            EventBus.getDefault().post(new G6Event(split[3]));
                            return;
                        } else if (split[2].equals("Y5")) {
                            // Counts tips in SharedPreferences: the stored value, 0 when absent,
                            // goes up by one per Y5 frame, and the generic event is still posted
                            // afterwards.
                            int num =  SPUtils.getInstance().getInt("recentNewsTipCount", 0);
                            num = num+1;
                            SPUtils.getInstance().put("recentNewsTipCount", num);
                        } else if (split[2].equals("X1")) {
                            EventBus.getDefault().post(new X1Event(split[3]));
                            return;
                        } else if(split[2].equals("X5")){
                            // X5 is delivered twice: once as an X5Event and, because this branch
                            // does not return, once as the generic event with the status set.
                            EventBus.getDefault().post(new X5Event(split[3]));
                            socketEvent.setStatusCode(split[3]);
                        } else if(split[2].equals("X11")){
                            socketEvent.setStatusCode(split[3]);
                        }  else if (split[2].equals("X13")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("X9")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("X10")) {
                            socketEvent.setStatusCode(split[3]);
                        }  else if (split[2].equals("X14")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("X3")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("M88")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L2")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("M66")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("X17")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("M19") || split[2].equals("M20") || split[2].equals("M21")
                                || split[2].equals("M22") || split[2].equals("M23") || split[2].equals("M24")
                                || split[2].equals("M12")) {
                            // Order commands go to OrderNewsJob, and with no return here they are
                            // also posted as the generic event.
                            socketEvent.setMsg(split[3]);
                            MyApp.getInstance().getJobManager()
                                    .addJobInBackground(new OrderNewsJob(socketEvent));
                        } else if (split[2].equals("Z1") || split[2].equals("Z2")) {

                        } else if (split[2].equals("X7")) {
                            // 钻石改变
                            SharedPrefsUtils.put("diamondTotal", split[3]);
                            // X7 and M14 both store the diamond total and post a DemonEvent with
                            // the same payload. X6 and M13 likewise store goldTotal and post a
                            // CoinChange with no payload.
                            EventBus.getDefault().post(new DemonEvent(split[3]));
                            return;

                        } else if (split[2].equals("X6")) {
                            // 金币改变
                            SharedPrefsUtils.put("goldTotal", split[3]);
                            EventBus.getDefault().post(new CoinChange());
                            return;
                        } else if (split[2].equals("G18")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G17")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("R1")) {
                            EventBus.getDefault().post(new R1Event(split[3]));
                            return;
                        } else if (split[2].equals("X16")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("M13")) {
                            // 金币改变
                            SharedPrefsUtils.put("goldTotal", split[3]);
                            EventBus.getDefault().post(new CoinChange());
                            return;
                        } else if (split[2].equals("M14")) {
                            // 钻石改变
                            SharedPrefsUtils.put("diamondTotal", split[3]);
                            EventBus.getDefault().post(new DemonEvent(split[3]));
                            return;

                        } else if (split[2].equals("M30")) {
                            // 背包改变

                            EventBus.getDefault().post(new BagChange(1, split[3]));

                            return;

                        } else if (split[2].equals("M34")) {
                            // The payload is expected as two values joined by a colon. Without a
                            // colon, datas[1] throws, the local catch swallows it, and nothing is
                            // posted.
                            try {
                                String[] datas = split[3].split(":");
                                EventBus.getDefault().post(new BagChange(2, datas[0], datas[1]));
                            } catch (Exception e) {

                            }
                            return;
                        } else if (split[2].equals("M32")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("M5") || split[2].equals("M6") || split[2].equals("M7")
                                || split[2].equals("M17") || split[2].equals("M9") || split[2].equals("M10") || split[2].equals("M11")
                                || split[2].equals("M15")
                                || split[2].equals("Y6") || split[2].equals("Y7") || split[2].equals("M25") || split[2].equals("M16")
                                || split[2].equals("M45") || split[2].equals("M47") || split[2].equals("M48") || split[2].equals("M49")
                                || split[2].equals("M50") || split[2].equals("M51") || split[2].equals("M70") || split[2].equals("M116")
                                || split[2].equals("M119")
                        ) {
                            // These commands go to SystemNewsJob and are still posted as the
                            // generic event, because the branch has no return.
                            socketEvent.setMsg(split[3]);
                            MyApp.getInstance().getJobManager()
                                    .addJobInBackground(new SystemNewsJob(socketEvent));

                        } else if (split[2].equals("Z3")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("M35")) {

                            // BlackEvent carries no payload.
                            EventBus.getDefault().post(new BlackEvent());
                            return;

                        } else if (split[2].equals("H1")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("H2")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G13")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G7")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G8")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G9")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G10")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G11")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G0")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("G12") || split[2].equals("G15") || split[2].equals("G20") || split[2].equals("M80")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("A36")) {
                            EventBus.getDefault().post(new A36Event(split[3]));
                            return;
                        } else if (split[2].equals("A29")) {
                            EventBus.getDefault().post(new ConcernEvent(split[3]));
                            return;
                        }  else if (split[2].equals("A37")) {
                            // Concatenating with the empty string yields the payload string
                            // itself, so the status code is just the payload.
                            socketEvent.setStatusCode("" + split[3]);
                        }  else if (split[2].equals("M33")) {
                            socketEvent.setStatusCode("" + split[3]);
                        } else if (split[2].equals("M36")) {
                            // Dialog pushes are queued with a type number, and then the next
                            // queued dialog is shown on the top activity. The null check only
                            // skips the enqueue; the show call still runs.
                            if (MyApp.dialogQueue != null){
                                MyApp.dialogQueue.offer(new DialogType(4, split[3]));
                            }
                            DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
                            return;
                        } else if (split[2].equals("S10")) {
                            EventBus.getDefault().post(new ReceiveTonghuaEvent(split[3]));
                            return;
                        } else if (split[2].equals("Y12")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("M3")) {
                            try {
                                socketEvent.setStatusCode(split[3]);
                                // Charm level only moves upward. A payload of 7 against a stored 5
                                // saves 7 and queues dialog type 5, while 5 or lower changes
                                // nothing. A non-numeric payload or a missing user is silently
                                // ignored.
                                int level = Integer.parseInt(socketEvent.getStatusCode());
                                UserData userData = UserManager.getInstance().getUserData();
                                if (userData != null) {
                                    if (level > userData.getUser_charm_lev_number()) {
                                        userData.setUser_charm_lev_number(level);
                                        UserManager.getInstance().setUserData(userData);
                                        if (MyApp.dialogQueue != null) {
                                            MyApp.dialogQueue.offer(new DialogType(5, socketEvent));
                                        }
                                        DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
                                    }
                                }
                            } catch (Exception e) {

                            }
                            return;
                        } else if (split[2].equals("M4")) {
                            try {
                                socketEvent.setStatusCode(split[3]);
                                // Same upward-only rule as M3, applied to the treasure level, with
                                // dialog type 6.
                                int level = Integer.parseInt(socketEvent.getStatusCode());
                                UserData userData = UserManager.getInstance().getUserData();
                                if (userData != null) {
                                    if (level > userData.getUser_treasure_lev_number()) {
                                        userData.setUser_treasure_lev_number(level);
                                        UserManager.getInstance().setUserData(userData);
                                        if (MyApp.dialogQueue != null) {
                                            MyApp.dialogQueue.offer(new DialogType(6, socketEvent));
                                        }
                                        DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
                                    }
                                }
                            } catch (Exception e) {

                            }
                            return;
                        } else if (split[2].equals("L5")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("L3")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L7")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("DU2")) {
                            EventBus.getDefault().post(new DU2Event(split[3]));
                            return;
                        } else if (split[2].equals("L6")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L16")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L8")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L17")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L11")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L22")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L18")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L19")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L20")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L9")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("L10")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("M31")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("E0")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("E1")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("E4")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("E3")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("E2")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("W22")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("Y13")) {
                            socketEvent.setMsg(split[3]);
                        }  else if (split[2].equals("L23")) {

                            EventBus.getDefault().post(new InviteRecordEvent(split[3]));

                            return;
                        } else if (split[2].equals("E7")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("X91")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("R0")) {
                            // R0 is dropped without any event.
                            return;
                        } else if (split[2].equals("BX06")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("BX98")) {
                            socketEvent.setMsg(split[3]);
                        }else if (split[2].equals("R4")) {
                            socketEvent.setMsg(split[3]);
                        }else if (split[2].equals("R5")) {
                            socketEvent.setMsg(split[3]);
                        }else if (split[2].equals("M46")) {
                            EventBus.getDefault().post(new CheckEditEvent(split[3]));
                            return;
                        }else if (split[2].equals("X88")) {
                            socketEvent.setStatusCode(split[3]);
                        }else if (split[2].equals("M29")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("M60")) {

                            // Only the exact payload "1" turns the flag off. Any other value,
                            // including an unexpected one, turns it on.
                            if ("1".equals(split[3])) {
                                //1关 2开
                                SPUtils.getInstance().put("show_baiobai_gift", false);
                            } else {
                                //1关 2开
                                SPUtils.getInstance().put("show_baiobai_gift", true);
                            }

                            return;
                        } else if (split[2].equals("Y16")) {
                            socketEvent.setMsg(split[3]);
                        }else if (split[2].equals("M38")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("M39")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("M37")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("M62")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("M79")) {
                            socketEvent.setStatusCode(split[3]);
                            // Posts a CallReCoredEnity carrying the status code instead of the
                            // generic event.
                            EventBus.getDefault().post(new CallReCoredEnity(socketEvent.getStatusCode()));

                            return;
                        } else if (split[2].equals("M76")) {
                            socketEvent.setStatusCode(split[3]);
                        } else if (split[2].equals("M81")) {
                            socketEvent.setMsg(split[3]);
                        } else if (split[2].equals("M78")) {
                            EventBus.getDefault().post(new SetVoicePriceEvent(split[3]));
                            return;
                        }else if (split[2].equals("M77")) {
                            socketEvent.setStatusCode(split[3]);
                        }else if (split[2].equals("M71")) {
                            // With a dash, a first part other than "0" stores the flag and the
                            // second part, while "0" clears the flag; both cases then post a
                            // NewWelfareEvent. Without a dash nothing is stored, and the frame
                            // falls through to the generic post. A payload like "1-" splits into
                            // one element, so vips[1] throws and the outer catch drops the frame.
                            String vip = split[3];
                            if (vip.contains("-")) {
                                String[] vips = vip.split("-");
                                if (!vips[0].equals("0")) {
                                    SPUtils.getInstance().put("isFuli", true);
                                    SPUtils.getInstance().put("imgFuli", vips[1]);
                                } else {
                                    SPUtils.getInstance().put("isFuli", false);
                                }
                                EventBus.getDefault().post(new NewWelfareEvent(vips[0], vips[1]));
                                return;
                            }
                        }else if (split[2].equals("M72")) {
                            EventBus.getDefault().post(new IdleAnchorEvent(split[3]));
                            return;
                        }else if (split[2].equals("M90")) {
                            EventBus.getDefault().post(new ExchangeTxtEvent(split[3]));
                            return;
                        }else if (split[2].equals("Z11")) {
                            socketEvent.setMsg(split[3]);
                            // Z11, Z10 and Z12 call static handlers on SmashEggDialog directly
                            // instead of using the bus.
                            SmashEggDialog.onSocketEvent(socketEvent);

                            return;
                        }else if (split[2].equals("Z10")) {
                            socketEvent.setMsg(split[3]);
                            SmashEggDialog.onSmashResult(socketEvent);
                            return;
                        }else if (split[2].equals("Z12")) {
                            SmashEggDialog.updateSmashConfig(split[3]);
                            return;
                        } else if (split[2].equals("P13")) {
                            socketEvent.setMsg(split[3]);
                        }else if (split[2].equals("P10")) {
                            //匹配結果
                            EventBus.getDefault().post(new MatchResultEvent(split[3]));
                            return;
                        }else if (split[2].equals("P14")) {
                            socketEvent.setMsg(split[3]);
                            // P14 and P11 wrap the whole generic event, including user name and
                            // command id, rather than just the payload.
                            EventBus.getDefault().post(new CallToSeiyuuEvent(socketEvent));

                            return;
                        }else if (split[2].equals("P11")) {
                            socketEvent.setMsg(split[3]);
                            EventBus.getDefault().post(new GrabOrderEvent(socketEvent));

                            return;
                        } else if (split[2].equals("M100")) {
                            socketEvent.setMsg(split[3]);
                            // The msg set on the generic event is not used, because only the
                            // payload is posted in UpdateVoiceEvent.
                            EventBus.getDefault().post(new UpdateVoiceEvent(split[3]));
                            return;

                        } else if (split[2].equals("Love1")) {
                            // Codes 200 and 203 show a short toast first. Every Love1 code, these
                            // two included, is then posted as a Love1Event.
                            if (split[3].equals("200")) {
                                ToastUtils.showShort("喜欢");
                            } else if (split[3].equals("203")) {
                                ToastUtils.showShort("不能发送数字或字母");
                            }
                            EventBus.getDefault().post(new Love1Event(split[3]));

                            return;
                        } else if (split[2].equals("Love8")) {
                            EventBus.getDefault().post(new Love8Event(split[3]));

                            return;
                        } else if (split[2].equals("RL1")) {
                            if (MyApp.dialogQueue != null){
                                // RL1 to RL4 use dialog types 7, 9, 10 and 11, and each shows the
                                // queue right away.
                                MyApp.dialogQueue.offer(new DialogType(7, split[3]));
                            }
                            DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
                            return;
                        } else if (split[2].equals("Love6")) {
                            EventBus.getDefault().post(new Love6Event(split[3]));

                            return;
                        }else if (split[2].equals("Love9")) {
                        // Love9 only enqueues dialog type 8 and does not call showNextDialog, so
                        // the dialog waits until a later showNextDialog call.
                        if (MyApp.dialogQueue != null){
                            MyApp.dialogQueue.offer(new DialogType(8, split[3]));
                        }
                        return;
                    }  else if (split[2].equals("Love10")) {
                        EventBus.getDefault().post(new Love10Event(split[3]));

                        return;
                    }   else if (split[2].equals("RL2")) {
                        if (MyApp.dialogQueue != null){
                            MyApp.dialogQueue.offer(new DialogType(9, split[3]));
                        }

                        DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
                        return;
                    }  else if (split[2].equals("RL3")) {
                        if (MyApp.dialogQueue != null){
                            MyApp.dialogQueue.offer(new DialogType(10, split[3]));
                        }
                        DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
                        return;
                    } else if (split[2].equals("RL4")) {
                        if (MyApp.dialogQueue != null){
                            MyApp.dialogQueue.offer(new DialogType(11, split[3]));
                        }

                        DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
                        return;
                    } else if (split[2].equals("Love3")) {
                        // Love3 posts an event with no payload, but the length check above still
                        // requires a fourth field.
                        EventBus.getDefault().post(new Love3Event());

                        return;
                    } else if (split[2].equals("Love11")) {
                        EventBus.getDefault().post(new Love11Event(split[3]));
                        return;
                    } else if (split[2].equals("M102")) {
                            if (MyApp.dialogQueue != null){
                                // M102 uses dialog type 12, and M115 below uses 13.
                                MyApp.dialogQueue.offer(new DialogType(12, split[3]));
                            }
                        DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
                        return;
                    }else if (split[2].equals("M104")) {
                        //邀请好友
                        EventBus.getDefault().post(new InviteFriendTextEvent(split[3]));

                        return;
                    }else if (split[2].equals("M105") || split[2].equals("M125") ) {
                        // M105 and M125 become the same LiveStatusEvent carrying only the payload,
                        // so a subscriber cannot tell from the event which command arrived.
                        EventBus.getDefault().post(new LiveStatusEvent(split[3]));

                        return;
                    }else if (split[2].equals("M108")) {
                        //兑换礼物推送
                        EventBus.getDefault().post(new ExchangeGiftEvent(split[3]));

                        return;
                    }else if (split[2].equals("M107")) {
                        // Values are stored only when the payload has exactly three dash parts.
                        // For example, "a-3-10" saves 3 and 10 and ignores the first part; other
                        // shapes are dropped.
                        if (split[3].contains("-")) {
                            String[] vips = split[3].split("-");
                            if(vips.length == 3){
                                SPUtils.getInstance().put("xingyunzhi", vips[1]);
                                SPUtils.getInstance().put("xingyunzhiall", vips[2]);
                            }
                        }
                        return;
                    }else if (split[2].equals("X20")) {
                        //打赏自己
                        EventBus.getDefault().post(new RewardEvent(split[3]));
                        return;
                    }else if (split[2].equals("X21")) {
                        //打赏他人
                        EventBus.getDefault().post(new RewardHimEvent(split[3]));
                        return;
                    }else if (split[2].equals("M109")) {
                        String result = split[3];
                        socketEvent.setMsg(result);
                        // The reward payload goes to RewardJob in the background, and the return
                        // skips the generic post.
                        MyApp.getInstance().getJobManager()
                                .addJobInBackground(new RewardJob(socketEvent));                        return;
                    }else if (split[2].equals("P21")) {
                        EventBus.getDefault().post(new P21Event(split[3]));
                        return;
                    }else if (split[2].equals("P22")) {
                        EventBus.getDefault().post(new P22Event(split[3]));
                        return;
                    } else if (split[2].equals("P23")) {
                        EventBus.getDefault().post(new P23Event(split[3]));

                        return;
                    } else if (split[2].equals("P20")) {
                        EventBus.getDefault().post(new P20Event(split[3]));
                        return;
                    }  else if (split[2].equals("R20")) {
                        EventBus.getDefault().post(new R20Event(split[3]));
                        return;
                    }  else if (split[2].equals("R21")) {
                        EventBus.getDefault().post(new R21Event(split[3]));
                        return;
                    }   else if (split[2].equals("M111")) {
                        // Sets a boolean marker and stores the raw payload as the count string
                        // before posting M111Event.
                        SPUtils.getInstance().put("newTaskReadCount",true);
                        SPUtils.getInstance().put("newTaskReadNum", split[3]);
                        EventBus.getDefault().post(new M111Event());
                        return;
                    }  else if (split[2].equals("R22")) {
                        EventBus.getDefault().post(new R22Event(split[3]));
                        return;
                    } else if (split[2].equals("M110")) {
                        // The payload is an amount and a kind joined by a dash. The kind is
                        // checked against three fixed labels in order, the first two by contains
                        // and the last by exact match, giving reward types 2, 1 and 3. Any other
                        // kind shows nothing. A payload with no dash throws on datas[1] and is
                        // caught by the outer handler.
                        String datas[] = split[3].split("-");
                        if (datas[1].contains("钻石")) {
                            TaskRewardDialog.showTaskReward(2, datas[0]);
                        } else
                        if (datas[1].contains("金币")){
                            TaskRewardDialog.showTaskReward(1, datas[0]);
                        } else
                        if(datas[1].equals("礼物")) {
                            TaskRewardDialog.showTaskReward(3, datas[0]);
                        }
                        return;
                    }  else if (split[2].equals("S20")) {

                        // S20 and S21 both go to RoomEnterHelper together with the command id, so
                        // the helper receives which of the two arrived.
                        RoomEnterHelper.handleEnterResult(split[2], split[3]);
                        return;
                    } else if (split[2].equals("S21")) {
                        RoomEnterHelper.handleEnterResult(split[2], split[3]);
                        return;
                    } else if (split[2].equals("H21")) {
                        EventBus.getDefault().post(new H21Event(split[3]));

                        return;
                    } else if (split[2].equals("M115")) {
                            if (MyApp.dialogQueue != null){
                            MyApp.dialogQueue.offer(new DialogType(13, split[3]));
                            }
                        DialogQueue.showNextDialog(ActivityUtils.getTopActivity());
                        return;
                    }  else if(split[2].equals("M114")){
                        // Only codes 200 to 203 show a toast; any other code returns silently.
                        if (split[3].equals("200")) {
                            ToastUtils.showShort("操作成功");
                        } else
                        if (split[3].equals("201")){
                            ToastUtils.showShort("此公会没有邀请你。");
                        } else
                        if (split[3].equals("202")){
                            ToastUtils.showShort("工会ID错误");
                        }else
                        if (split[3].equals("203")){
                            ToastUtils.showShort("参数出错");
                        }
                        return;
                    }else if (split[2].equals("M118")){
                        // Stores the payload as AppConfig.pendingUrl without posting anything.
                        AppConfig.pendingUrl=split[3];
                        return;
                    } else if (split[2].equals("M117")) {
                        EventBus.getDefault().post(new M117Event(split[3]));
                        return;
                    } else if (split[2].equals("M101")) {
                        EventBus.getDefault().post(new M101Event(split[3]));
                        return;
                    }  else if (split[2].equals("M120")) {
                        EventBus.getDefault().post(new M120Event(split[3]));
                        return;
                    } else if (split[2].equals("J2")) {
                        EventBus.getDefault().post(new J2Event(split[3]));
                        return;
                    } else if (split[2].equals("M127")) {
                        EventBus.getDefault().post(new M127Event(split[3]));
                        return;
                    } else if (split[2].equals("DU1")) {
                        EventBus.getDefault().post(new DU1Event(split[3]));

                        return;
                    } else if (split[2].equals("M128")) {
                        EventBus.getDefault().post(new M128Event(split[3]));
                        return;
                    } else if (split[2].equals("V5")) {
                        EventBus.getDefault().post(new V5Event(split[3]));
                        return;
                    }
                        // Reached by routes that did not return and by any command id not matched
                        // above. Unknown commands therefore still arrive on the bus as generic
                        // events with only the user name and command id set.
                        EventBus.getDefault().post(socketEvent);
                    } catch (Exception e) {
                        // Any parsing failure, such as a missing dash part or a number that does
                        // not parse, is printed here, and the frame is dropped without an event.
                        e.printStackTrace();
                    }

                }
            }
        };

        //定义消息发送状态监听器
        sendListener = new com.vilyever.socketclient.helper.SocketClientSendingDelegate() {
            // The sending callbacks only log and do not change connection state.
            @Override
            public void onSendPacketBegin(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketPacket packet) {
                // Logs the raw packet bytes as a number list, which grows long for big commands.
                Logger.e("zs","SocketClient: onSendPacketBegin: " + packet.hashCode() + "   " + Arrays.toString(packet.getData()));
            }

            @Override
            public void onSendPacketCancel(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketPacket packet) {
                Logger.e("zs","SocketClient: onSendPacketCancel: " + packet.hashCode());
            }

            @Override
            public void onSendingPacketInProgress(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketPacket packet, float progress, int sendSize) {
                Logger.e("zs","SocketClient: onSendingPacketInProgress: " + packet.hashCode() + " : " + progress + " : " + sendSize);
            }

            @Override
            public void onSendPacketEnd(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketPacket packet) {
                Logger.e("zs","SocketClient: onSendPacketEnd: " + packet.hashCode());
            }
        };

        // The receiving callbacks also only log; the payload itself is handled in onResponse of
        // connectListener.
        receiveListener = new com.vilyever.socketclient.helper.SocketClientReceivingDelegate() {
            @Override
            public void onReceivePacketBegin(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketResponsePacket packet) {
                Logger.e("zs","SocketClient: onReceivePacketBegin: " + packet.hashCode());
            }

            @Override
            public void onReceivePacketEnd(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketResponsePacket packet) {
                Logger.e("zs","SocketClient: onReceivePacketEnd: " + packet.hashCode());
            }

            @Override
            public void onReceivePacketCancel(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketResponsePacket packet) {
                Logger.e("zs","SocketClient: onReceivePacketCancel: " + packet.hashCode());
            }

            @Override
            public void onReceivingPacketInProgress(com.vilyever.socketclient.SocketClient client, com.vilyever.socketclient.helper.SocketResponsePacket packet, float progress, int receiveSize) {
                Logger.e("zs","SocketClient: onReceivingPacketInProgress: " + packet.hashCode() + " : " + progress + " : " + receiveSize);
            }
        };
    }

    /**
     * Goes through getClient, so calling it after disconnect() creates a new, unconnected client.
     */
    public boolean isConnected() {
        return getClient().isConnected();
    }

    /**
     * A second call before onConnected or onDisconnected is ignored. Clearing manualDisconnect and
     * stopped re-enables automatic retries and heartbeat checks.
     */
    public void connect() {
        if (connecting) {
            return; // 已在进行连接
        }
        connecting = true;
        manualDisconnect = false;
        stopped = false;
        getClient().connect();
    }

    /**
     * Closes the socket first, then marks the stop as manual, detaches the delegates and drops the
     * client, so a later getClient builds a fresh one. It also posts a -1 event and disposes the
     * heartbeat.
     */
    public void disconnect() {
        getClient().disconnect();
        manualDisconnect = true;
        stopped = true;
        connecting = false;
        // 释放listeners
        removeListeners();
        // 释放client
        client = null;
        // Posted directly, so subscribers learn of the stop even though the delegates are already
        // detached.
        SocketEvent socketEvent = new SocketEvent();
        socketEvent.setEventId(-1);
        EventBus.getDefault().post(socketEvent);
        stopHeartbeat();
    }


    /**
     * Returns the library's packet. A null result is treated as a failed send: the next successful
     * connect logs in again, the retry counter restarts at one, and connect() is called. The
     * caller still receives null.
     */
    public com.vilyever.socketclient.helper.SocketPacket sendCommand(String command) {
        Logger.e("zs","发送指令：" + command);
        com.vilyever.socketclient.helper.SocketPacket response = getClient().sendString(command);
        if (response == null) {
            // Makes the next onConnected send the login.
            needReconnect = true;
            reconnectCount = 0;
            reconnectCount++;
            // connect() returns at once if a connect is already running, so repeated failed sends
            // do not start parallel connects.
            connect();
            Logger.e("zs", "重连第" + reconnectCount + "次");
        }
        return response;
    }

    /**
     * Assigned once in the constructor. getClient registers it on each new client, and
     * removeListeners detaches it.
     */
    private com.vilyever.socketclient.helper.SocketClientDelegate connectListener;

    private com.vilyever.socketclient.helper.SocketClientSendingDelegate sendListener;

    private com.vilyever.socketclient.helper.SocketClientReceivingDelegate receiveListener;

    /**
     * Uses getClient, so it acts on the current client and creates one when none exists.
     */
    public void removeListeners() {
        getClient().removeSocketClientDelegate(connectListener);
        getClient().removeSocketClientSendingDelegate(sendListener);
        getClient().removeSocketClientReceivingDelegate(receiveListener);
    }

    /**
     * Creates and configures the client on first use: address and timeouts, charset, framing, send
     * timeout, and then the three delegates. A client made elsewhere would receive no frames
     * through onResponse.
     */
    public com.vilyever.socketclient.SocketClient getClient() {
        if (client == null) {
            client = new com.vilyever.socketclient.SocketClient();
            configureTimeouts(client);
            // 字符集
            configureCharset(client);
            // 自动按尾部分帧
            configureFraming(client);
            configureSendTimeout(client);
            client.registerSocketClientDelegate(connectListener);
            client.registerSocketClientSendingDelegate(sendListener);
            client.registerSocketClientReceivingDelegate(receiveListener);
        }
        return client;
    }

    /**
     * Called from onConnected when needReconnect is set. It sends only when both the stored phone
     * and the stored password are non-empty; otherwise nothing is sent.
     */
    protected void login() {
        String account = SharedPrefsUtils.getString("user_phone", "");
        String password = SharedPrefsUtils.getString("user_psd", "");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            // The device UUID and a fixed client string are sent along with the credentials on
            // every login.
            LoginSendData loginSendData = new LoginSendData(account, password, DeviceUtils.getUuid(), "T1.0.0");
            // Goes through sendCommand, so a failed send here sets needReconnect again and
            // triggers another connect.
            sendCommand(loginSendData.toString());
        }

    }

    /**
     * 开启心跳检测
     */
    public void startHeartbeat() {
        // Disposes a running subscription first, so only one heartbeat timer exists at a time.
        if (heartbeatSubscription != null && !heartbeatSubscription.isDisposed()) {
            heartbeatSubscription.dispose();
        }
        //每60秒检查一次连接
        Observable.interval(0, heartbeatIntervalSeconds, TimeUnit.SECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // The disposable is kept so that stopHeartbeat and the next startHeartbeat
                        // can cancel this timer.
                        heartbeatSubscription = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks at 0, 60, 120 seconds and so on, and each check runs on the io
                        // scheduler. The first tick consumes the flag onConnected just set, so the
                        // first real test comes 60 seconds later and fails only if no frame
                        // arrived during that minute.
                        checkConnection();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 检查连接是否在存并恢复
     */
    public void checkConnection() {
        // After a manual disconnect the check does nothing.
        if (stopped) {
            return;
        }
        boolean received;
        // Reads and clears the flag in one locked step, so a response arriving between the read
        // and the reset is not lost. Each interval thus tests for at least one frame since the
        // previous tick.
        synchronized (this) {
            received = responseReceived;
            responseReceived = false;
        }
        if (!received) {
            // With the network up, a silent interval counts as a dead link: retries are re-enabled
            // from zero and the client is disconnected, so onDisconnected schedules the delayed
            // reconnect. With the network down, only a toast is shown and the socket is left as it
            // is.
            if (NetworkUtils.isAvailable()) {
                reconnectCount = 0;
                manualDisconnect = false;
                //网络正常，尝试重连
                getClient().disconnect();
            } else {
                ToastUtils.showShort("网络异常");
            }
        }
    }

    /**
     * 关闭心跳检测
     */
    public void stopHeartbeat() {
        // Does nothing when no timer was started or it is already disposed.
        if (heartbeatSubscription != null && !heartbeatSubscription.isDisposed()) {
            heartbeatSubscription.dispose();
        }
    }

    // ===================== 拆分配置 =====================
    private void configureTimeouts(com.vilyever.socketclient.SocketClient client) {
        // The server address is read from AppConfig when the client is built, so a change there
        // applies only to the next client that getClient creates.
        client.getAddress().setRemoteIP(AppConfig.mainIp);
        client.getAddress().setRemotePort(AppConfig.mainPort);
        // Connect timeout of 10 * 1000 = 10000 ms.
        client.getAddress().setConnectionTimeout(10 * 1000);
        client.getHeartBeatHelper().setHeartBeatInterval(10 * 1000L);
        // The library heartbeat interval is set, but sending is disabled; liveness is checked by
        // startHeartbeat instead.
        client.getHeartBeatHelper().setSendHeartBeatEnabled(false);
    }

    private void configureCharset(com.vilyever.socketclient.SocketClient client) {
        // Text charset for the client, matching the UTF-8 encoding of the trailer in
        // configureFraming.
        client.setCharsetName("UTF-8");
    }

    private void configureFraming(com.vilyever.socketclient.SocketClient client) {
        // With AutoReadToTrailer the reader collects bytes until the trailer sequence appears, so
        // each onResponse call handles one frame. The trailer is the UTF-8 encoding of γ, which is
        // two bytes.
        client.getSocketPacketHelper().setReadStrategy(com.vilyever.socketclient.helper.SocketPacketHelper.ReadStrategy.AutoReadToTrailer);
        client.getSocketPacketHelper().setReceiveTrailerData("γ".getBytes(Charset.forName("utf-8")));
        // Receive timeout of 2 * 60 * 1000 = 120000 ms, twice the heartbeat period.
        client.getSocketPacketHelper().setReceiveTimeout(2 * 60 * 1000L);
        client.getSocketPacketHelper().setReceiveTimeoutEnabled(true);
    }

    private void configureSendTimeout(com.vilyever.socketclient.SocketClient client) {
        // Send timeout of 10 * 1000 = 10000 ms.
        client.getSocketPacketHelper().setSendTimeout(10 * 1000L);
        client.getSocketPacketHelper().setSendTimeoutEnabled(true);
    }

    /**
     * Maps null to the empty string. Elements returned by split are never null, so parsed values
     * pass through unchanged.
     */
    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}

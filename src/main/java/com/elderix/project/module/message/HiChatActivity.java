/*
 * Runs a chat-room screen that shows cached and live room messages in a RecyclerView and sends
 * text and emoji commands over the HiChatManager socket. initView builds the input panel, the list
 * and its adapter, then replays NewsCache history. initData points HiChatManager at the host and
 * port saved in preferences and connects if it is not already connected. Incoming traffic arrives
 * as EventBus events on the main thread: SocketEvent.NewsBean items pass through convertNews and
 * become a pinned banner, a gift animation or a new list row, while S8, F4 and S9 events carry
 * status codes. The send paths and the status handlers share sendTime, sending and sendPending,
 * which throttle sends and block a second send until a reply, a timeout or a failed dispatch
 * clears them.
 */
package com.elderix.project.module.message;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.NewsCache;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.dialog.BalanceDialogHelper;
import com.elderix.project.event.hichat.F4HiChatEvent;
import com.elderix.project.event.hichat.S8HiChatEvent;
import com.elderix.project.event.hichat.S9HiChatEvent;
import com.elderix.project.hichat.HiChatManager;
import com.elderix.project.chat.MessageSender;
import com.elderix.project.module.live.HuibaoCenterActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ChatRoomMsgSendData;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.RoomGiftSendData;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyVipActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.mvpactivity.adapter.MessageAdapter;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.GiftShopDialog;
import com.elderix.tutuyue.widget.emoij.EmoticonSelectListener;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;
import com.elderix.tutuyue.widget.giftanim.CommonGiftAnimController;
import com.elderix.tutuyue.widget.input.MessageInputPanel;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives emoticon picks from the input panel through EmoticonSelectListener, because initView
 * registers this activity with inputPanel.setListener.
 */
public class HiChatActivity extends BaseActivity implements EmoticonSelectListener {
    @BindView(R.id.messageListView)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_head)
    CircleImageView imgHead;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Pinned top-message banner. Code here only ever makes it visible, from loadHistory or a D1
     * news event, and a tap on it opens the sender's profile through onClick.
     */
    @BindView(R.id.rel_top)
    RelativeLayout relTop;

    /**
     * Hint that updateScrollHint shows with the unread count; the scroll listener and a tap on the
     * hint hide it again.
     */
    @BindView(R.id.tv_scroll_last)
    TextView tvScrollLast;

    @BindView(R.id.rel_parent)
    RelativeLayout relParent;

    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;

    @BindView(R.id.iv_user_lev)
    ImageView ivUserLev;

    @BindView(R.id.iv_charm_lev)
    ImageView ivCharmLev;

    @BindView(R.id.iv_treasure_lev)
    ImageView ivTreasureLev;

    @BindView(R.id.editTextMessage)
    EditText editTextMessage;
    /**
     * Container in which giftAnimQueue draws gift combo animations.
     */
    @BindView(R.id.ll_parent)
    LinearLayout llParent;


    private MessageInputPanel inputPanel;
    private MessageAdapter chatAdapter;
    /**
     * Created in initView and added to relParent at runtime; it plays a gift's effect animation
     * and is cleared in onDestroy.
     */
    SvgaGiftAnimView svgaGiftAnimView;
    /**
     * Same list instance the adapter was built with, so add-then-notify calls update the rows, and
     * list indexes equal the adapter positions used by the scroll checks.
     */
    private List<MsgBean> messages = new ArrayList<>();
    /**
     * True from the moment a text or emoji is dispatched until a status event, the timeout or a
     * null sendCommand result clears it; while it is true, further sends are refused with a toast.
     */
    private boolean sending = false;

    /**
     * Posts delayed redraws of the list; its pending messages are removed and the field is set to
     * null in onDestroy.
     */
    private MessageRefreshHandler refreshHandler = new MessageRefreshHandler();
    /**
     * Count shown in the new-message hint, capped at 99 by updateScrollHint and reset to 0
     * whenever the list reaches its last row.
     */
    private int unreadCount = 0;
    private CommonGiftAnimController giftAnimQueue;

    @Override
    protected void initConfig(FeatureFlags flags) {
        super.initConfig(flags);
        flags.setEventBusEnabled(true);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_hi_chat;
    }

    /**
     * 是否是置顶确认消息
     */
    private boolean topConfirmed = false;


    /**
     * Order matters: the animation view, input panel, list and adapter are all set up before
     * loadHistory runs, because loadHistory fills messages and calls the adapter and scrollToLast.
     */
    @Override
    protected void initView() {
        setToolbarTitle("嗨聊大厅");

        svgaGiftAnimView = new SvgaGiftAnimView(MyApp.getInstance());
        relParent.addView(svgaGiftAnimView);

        // The callback turns typed text into a send with a message type: 0 for a normal message, 1
        // for a top message when preferences say prepaid top messages remain, and 2 for a top
        // message that must be bought first.
        inputPanel = new MessageInputPanel(this, new ArrayList<>(), new MessageInputPanel.InputPanelCallback() {
            @Override
            public void onSendText(String content) {

                // Empty text is refused here, before sendChatMessage, so it neither stamps
                // sendTime nor starts the 10 s throttle.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入消息");
                    return;
                }

                // Example: with top mode on and has_top_news_count stored as true, the text goes
                // out as type 1; with the flag false or never stored it goes out as type 2, and
                // sendChatMessage first asks the user to confirm the purchase.
                if (topNewsMode) {
                    boolean hasTopNews = SPUtils.getInstance().getBoolean("has_top_news_count", false);
                    if (hasTopNews) {
                        sendChatMessage(content, 1);
                    } else {
                        sendChatMessage(content, 2);
                    }
                } else {
                    sendChatMessage(content, 0);
                }
            }

            @Override
            public void onToutiaoToggled(boolean isToutiao) {
                // The hint reads the count last stored by the S9 handler; if nothing was ever
                // stored, the count part of the hint is empty.
                topNewsMode = isToutiao;
                if (topNewsMode) {
                    String topNewsCount = SPUtils.getInstance().getString("top_news_count", "");
                    editTextMessage.setHint("剩余" + topNewsCount + "条/10金币一条");
                } else {
                    editTextMessage.setHint("");
                }
            }

            @Override
            public void onPanelShown() {


            }
        }, true);


        // Routes emoticon picks to onEmoticonSelected.
        inputPanel.setListener(this);
        inputPanel.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.requestDisallowInterceptTouchEvent(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling closes the input panels so the list is not covered while
                // reading.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //表示非静止状态，隐藏底部区域的键盘
                    inputPanel.dismissPanels(false);
                }

                // 到达最后一个时，去掉“来新消息”的提示
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;

                    // Example: with 20 messages, reaching position 19 hides the hint and sets
                    // unreadCount to 0, so updateScrollHint starts counting again from 0.
                    if (messages.size() - 1 == layoutManager1.findLastVisibleItemPosition()) {
                        tvScrollLast.setVisibility(View.GONE);
                        unreadCount = 0;
                    }
                }
            }
        });
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Hands the messages list itself to the adapter rather than a copy.
        chatAdapter = new MessageAdapter(messages, this);
        mRecyclerView.setAdapter(chatAdapter);

        // Gift combos are drawn inside llParent.
        giftAnimQueue = new CommonGiftAnimController(this, llParent);


        // Left portraits belong to other senders and are looked up on the server, unless the name
        // is the anonymous marker, in which case a toast says the profile is hidden. Right
        // portraits open the current user's own card from UserManager data. Any exception, such as
        // a stale position or a null name, is swallowed and the tap does nothing.
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (view.getId() == R.id.message_item_portrait_left) {
                        if (!messages.get(position).getUserName().equals("匿名")) {
                            showUserProfile(messages.get(position).getUserSendId());
                        } else {
                            ToastUtils.showShort("对方设置匿名，您无法查看");
                        }
                    } else if (view.getId() == R.id.message_item_portrait_right) {
                        showUserInfoDialog(UserManager.getInstance().getUserData(), true);

                    }

                } catch (Exception ignore) {

                }
            }
        });
        // Runs last so the adapter and banner views already exist when cached messages are added.
        loadHistory();

    }

    /**
     * Replays cached NewsCache entries as list rows. Each entry is converted, filled with time,
     * uid, sender, current user and gift fields from the cache entry, and kept only when it has no
     * gift name. The last cached news then fills the pinned banner, and the adapter is refreshed
     * and scrolled to the end. Nothing at all happens when the cache is null or empty.
     */
    private void loadHistory() {
        // 读取缓存，显示历史消息
        List<SocketEvent.NewsBean> newsBeans = NewsCache.getNews();
        if (newsBeans != null && newsBeans.size() > 0) {
            for (int i = 0; i < newsBeans.size(); i++) {
                MsgBean msgBean = convertNews(newsBeans.get(i));
                // convertNews returns null when an entry cannot be parsed; those entries are
                // skipped.
                if (ObjectUtils.isEmpty(msgBean)) {
                    continue;
                }
                // History rows are marked shown up front, the same state refreshMessages later
                // applies to all rows.
                msgBean.setIsShow(true);

                msgBean.setSendTime(newsBeans.get(i).getTime());
                msgBean.setUid(newsBeans.get(i).getUid());
                msgBean.setUserSendId(newsBeans.get(i).getSendUserId());
                msgBean.setCurrentUserId(UserManager.getInstance().getUserId());

                msgBean.setGiftCount(newsBeans.get(i).getGiftCount());
                if (newsBeans.get(i).getRecName() != null) {
                    msgBean.setGiftRecName(newsBeans.get(i).getRecName());
                }

                // Gift entries are left out of history, matching the live handler, which sends
                // gifts to the combo animation instead of adding rows.
                if (ObjectUtils.isEmpty(msgBean.getGiftName())) {
                    messages.add(msgBean);
                }

            }

            // Unlike the live path, which pins only D1 news, the banner here takes the last cached
            // news whatever its command, as long as it converts.
            if (NewsCache.getLastNews() != null) {
                if (convertNews(NewsCache.getLastNews()) != null) {
                    relTop.setVisibility(View.VISIBLE);
                    topMessage = convertNews(NewsCache.getLastNews());
                    tvNickname.setText(topMessage.getUserName());
                    ImageLoader.load(this, topMessage.getHeadUrl(), imgHead);
                    tvMessage.setText(topMessage.getContent());
                    showUserBadges(topMessage.getOtherTip());
                }
            }


            // Passes the same list the adapter already holds, so this mainly triggers a full
            // redraw with the added rows.
            chatAdapter.setNewData(messages);
            scrollToLast();
        }
    }


    /**
     * Points HiChatManager at the host and port saved under chat_room_remote_ip and
     * chat_room_remote_port, both empty strings when never saved.
     */
    @Override
    protected void initData() {

        String serverIp = SPUtils.getInstance().getString("chat_room_remote_ip", "");

        String serverPort = SPUtils.getInstance().getString("chat_room_remote_port", "");

        HiChatManager.getInstance().setServer(serverIp, serverPort);
        Logger.e("ip = " + serverIp + ", port = " + serverPort);

        // connect() is skipped when isConnected() reports true.
        if (!HiChatManager.getInstance().isConnected()) {
            HiChatManager.getInstance().connect();
        }
    }

    /**
     * Handles room-entry status codes: 201 means the room is full, 208 a repeated entry and 209
     * not in the room, each shown as a toast. Messages containing "-" and any other code are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(S8HiChatEvent event) {
        if (!event.getMsg().contains("-")) {
            switch (event.getMsg()) {
                case "201":
                    ToastUtils.showShort("聊天室人员已满");
                    break;
                case "208":
                    ToastUtils.showShort("重复进入聊天室");
                    break;
                case "209":
                    ToastUtils.showShort("未进入聊天室");
                    break;
            }
        }
    }

    /**
     * Jumps without animation to the last row; used after history loads.
     */
    private void scrollToLast() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Time in milliseconds of the last send attempt that passed the throttle. Text and emoji sends
     * share it, and retries reset it to 0 to skip the 10 s wait.
     */
    private long sendTime;

    /**
     * Sends text as a W1 command after three gates in order: the 10 s throttle, the in-flight
     * check, and the one-time purchase confirmation for type 2. Because sendTime is stamped before
     * the in-flight check, an attempt refused because a send is pending still restarts the 10 s
     * window. Example: a send at t=0 passes; one at t=4 s is refused; one at t=11 s passes the
     * throttle and is stamped.
     */
    private void sendChatMessage(String content, int type) {
        if (System.currentTimeMillis() - sendTime < 10 * 1000) {
            ToastUtils.showShort("10s才能发送一次");
            return;
        }
        sendTime = System.currentTimeMillis();
        if (sending) {
            ToastUtils.showShort("消息正在发送中，请稍等");
            return;
        }

        // Only the first type-2 send in the activity's life shows the purchase dialog, because
        // topConfirmed is set before the dialog opens and nothing here clears it; after that,
        // type-2 sends go straight out, even if that first dialog was cancelled.
        if (!topConfirmed && type == 2) {
            topConfirmed = true;
            confirmTopNewsPurchase(content, type);
            return;
        }

        sending = true;
        // A fresh pendingMsg for each send; it carries the same uid, type and content as the
        // outgoing command.
        pendingMsg = new MsgBean();

        ChatRoomMsgSendData roomMsgSendData = new ChatRoomMsgSendData();
        // W1 is the command convertNews maps to newsType 0, the text row type.
        roomMsgSendData.setCmdType("W1");
        String tempContent = "";
        // Rewrites five characters one after another before sending: α to δ, β to ε, a pipe to ζ,
        // a hyphen to η and γ to θ. The pipe is escaped because replaceAll takes a regular
        // expression. Example: "a-b|c" becomes "aηbζc".
        tempContent = content.replaceAll("α", "δ");
        tempContent = tempContent.replaceAll("β", "ε");
        tempContent = tempContent.replaceAll("\\|", "ζ");
        tempContent = tempContent.replaceAll("-", "η");
        tempContent = tempContent.replaceAll("γ", "θ");

        roomMsgSendData.setContent(tempContent);
        // Sender id comes from SharedPrefsUtils under user_ID, or an empty string when it is
        // unset.
        roomMsgSendData.setSendUserId((String) SharedPrefsUtils.get("user_ID", ""));
        roomMsgSendData.setRecUserId("0");
        roomMsgSendData.setType(type);
        // The uid is built from the current time by formatDateShort and set on both the command
        // and pendingMsg.
        String uuid = CommonUtils.formatDateShort(System.currentTimeMillis());
        roomMsgSendData.setUid(uuid);


        //设置临时消息
        pendingMsg.setToutiaoType(type);
        pendingMsg.setContent(tempContent);
        // pendingMsg times are whole seconds as strings; for example, 12345 ms gives "12".
        pendingMsg.setSendTime("" + System.currentTimeMillis() / 1000);
        pendingMsg.setNewsType(0);
        pendingMsg.setUserSendId("0");
        pendingMsg.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));
        pendingMsg.setUid(uuid);
        showPendingMessage();

        // If no status event clears sendPending within 10 s, the posted task shows a timeout toast
        // and clears sending so the user can send again.
        sendPending = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sendPending) {
                    ToastUtils.showShort("发送消息超时");
                    resetSendState();
                    sendPending = true;
                    sending = false;
                }
            }
        }, 10 * 1000);


        // A null result from sendCommand is read as a dropped connection: sending is cleared at
        // once and a reconnecting toast is shown. The timeout posted above is not cancelled, so
        // its toast can still follow 10 s later unless a status event clears sendPending first.
        if (HiChatManager.getInstance().sendCommand(roomMsgSendData.toString()) == null) {
            sending = false;
            ToastUtils.showShort("嗨聊已断开,正在重连中。。。");
        }
    }

    /**
     * The confirm button sets sendTime to 0 because the call that opened this dialog already
     * stamped it; without the reset, the confirmed resend would hit the 10 s throttle. Cancelling
     * does nothing.
     */
    private void confirmTopNewsPurchase(String content, int type) {
        DialogUtils.showConfirmDialog(this,
                null,
                "确认花费10金币购买头条消息吗?",
                true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        sendTime = 0;
                        sendChatMessage(content, type);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    /**
     * 头条模式开关
     */
    private boolean topNewsMode;


    /**
     * 发送的临时消息
     */
    private MsgBean pendingMsg;

    /**
     * 是否有消息发送（等待服务器回调)
     */
    private boolean sendPending;

    /**
     * Sends the picked emoticon's group value string as an emoji message.
     */
    @Override
    public void onEmoticonSelected(TalkFaceBean.GiftValueBean emoticon) {
        //向服务器发送表情
        this.sendEmojiMessage(emoticon.getGroup_values());
    }

    /**
     * 发送表情
     */
    private void sendEmojiMessage(String emoji) {
        // Same 10 s throttle as text, using the shared sendTime, so an emoji right after a text is
        // refused too; the stamp again comes before the in-flight check.
        if (System.currentTimeMillis() - sendTime < 10 * 1000) {
            ToastUtils.showShort("10s才能发送一次");
            return;
        }
        sendTime = System.currentTimeMillis();

        if (sending) {
            ToastUtils.showShort("消息正在发送中，请稍等");
            return;
        }

        sending = true;
        pendingMsg = new MsgBean();
        ChatRoomMsgSendData roomMsgSendData = new ChatRoomMsgSendData();
        // W2 is the command convertNews maps to newsType 1, which pendingMsg also uses. Emoji
        // sends have no top-message type and no purchase step.
        roomMsgSendData.setCmdType("W2");


        //设置临时消息
        pendingMsg.setContent(emoji);
        pendingMsg.setIsSelf(true);
        pendingMsg.setSendTime("" + System.currentTimeMillis() / 1000);
        pendingMsg.setNewsType(1);
        pendingMsg.setUserSendId("0");
        pendingMsg.setToutiaoType(0);
        pendingMsg.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));


        String tempContent = "";
        // Same five-character rewrite as in sendChatMessage, but only the outgoing command gets
        // it; pendingMsg keeps the raw emoji string set above.
        tempContent = emoji.replaceAll("α", "δ");
        tempContent = tempContent.replaceAll("β", "ε");
        tempContent = tempContent.replaceAll("\\|", "ζ");
        tempContent = tempContent.replaceAll("-", "η");
        tempContent = tempContent.replaceAll("γ", "θ");


        roomMsgSendData.setContent(tempContent);
        roomMsgSendData.setSendUserId((String) SharedPrefsUtils.get("user_ID", ""));
        roomMsgSendData.setRecUserId("0");
        String uuid = CommonUtils.formatDateShort(System.currentTimeMillis());
        roomMsgSendData.setUid(uuid);
        pendingMsg.setUid(uuid);
        sendPending = true;
        showPendingMessage();

        // Emoji sends wait 12 s before the timeout toast, against 10 s for text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sendPending) {
                    ToastUtils.showShort("发送消息超时");
                    resetSendState();
                    sendPending = true;
                    sending = false;
                }
            }
        }, 12 * 1000);

        // Same dropped-connection handling as in sendChatMessage.
        if (HiChatManager.getInstance().sendCommand(roomMsgSendData.toString()) == null) {
            sending = false;
            ToastUtils.showShort("嗨聊已断开,正在重连中。。。");
        }
    }


    private void resetSendState() {

    }

    private void showPendingMessage() {

    }

    /**
     * Status replies after a send; every code first clears sendPending and sending. 300 resets the
     * input panel, 302 and 307 show toasts, 310 opens the VIP dialog, and 305 resends the panel's
     * current text with sendTime set to 0 so the throttle does not refuse it. Other codes only
     * clear the flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(F4HiChatEvent event) {
        resetSendState();
        sendPending = false;
        sending = false;

        switch (event.getMsg()) {
            case "300":
                // 重置消息输入面板
                inputPanel.reset(true);
                break;

            case "302":
                ToastUtils.showShort("失败时间戳不存在");
                break;


            case "305":
                sendTime = 0;
                if (topNewsMode) {
                    // In top mode the retry always uses type 2, unlike onSendText, which picks 1
                    // when prepaid top messages remain; type 2 goes through the topConfirmed gate
                    // in sendChatMessage.
                    sendChatMessage(inputPanel.getInputText(), 2);
                } else {
                    sendChatMessage(inputPanel.getInputText(), 0);
                }

                break;


            case "307":
                ToastUtils.showShort("背包余额不足");
                break;


            case "310":
                showVipRequiredDialog();
                break;
        }

    }

    /**
     * Offers to open MyVipActivity when a send needs VIP; cancelling does nothing.
     */
    private void showVipRequiredDialog() {
        DialogUtils.createConfirmDialog(this, "权限不足",
                "开通VIP才能发送此礼物哦", "确定", "取消",
                true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(MyVipActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    /**
     * Any message posted to it, whatever its what value, is logged and redraws the whole list
     * through refreshMessages; convertNews posts what 0 with a 2 s delay.
     */
    @SuppressLint("HandlerLeak")
    class MessageRefreshHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.e("handleMessage: " + msg.what);
            refreshMessages();
        }
    }

    /**
     * Message behind the pinned banner; onClick uses its isSelf flag and sender id to pick which
     * profile to show.
     */
    private MsgBean topMessage;

    /**
     * Routes each live news item. D1 news only replaces the pinned banner and never enters the
     * list. News with a gift name plays the gift animation. Anything else is appended as a row and
     * the scroll hint is updated. Any exception drops the item silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SocketEvent.NewsBean newsBean) {
        try {
            MsgBean msgBean = convertNews(newsBean);
            if (ObjectUtils.isEmpty(msgBean)) {
                return;
            }
            if ("D1".equals(newsBean.getSendCmd())) { //顶部公告
                relTop.setVisibility(View.VISIBLE);
                topMessage = msgBean;
                tvNickname.setText(msgBean.getUserName());
                ImageLoader.load(this, msgBean.getHeadUrl(), imgHead);
                tvMessage.setText(msgBean.getContent());
                showUserBadges(msgBean.getOtherTip());
            } else {

                // Copies routing fields from the raw news; the UserManager id set next replaces
                // the value convertNews read from SharedPrefsUtils.
                msgBean.setSendTime(newsBean.getTime());
                msgBean.setUid(newsBean.getUid());
                msgBean.setUserSendId(newsBean.getSendUserId());
                msgBean.setCurrentUserId(UserManager.getInstance().getUserId());

                msgBean.setGiftCount(newsBean.getGiftCount());
                if (newsBean.getRecName() != null) {
                    msgBean.setGiftRecName(newsBean.getRecName());
                }


                // Within this code, only W9 news gets a gift name, because convertNews sets it
                // only after a match in the gift table.
                if (!TextUtils.isEmpty(msgBean.getGiftName())) {
                    if (!TextUtils.isEmpty(msgBean.getGiftEffect())) {
                        // With an effect, the full animation plays in svgaGiftAnimView and the
                        // combo is shown as well; without one, only the combo shows.
                        svgaGiftAnimView.setDataAndStart(msgBean);

                        // multi_amount comes from parsing giftCount. A non-numeric or null count
                        // throws, and the outer catch then skips the combo after the effect has
                        // already started.
                        msgBean.setMulti_amount(Integer.valueOf(msgBean.getGiftCount()));
                        giftAnimQueue.showCombo(msgBean);
                        Log.e("zs", "礼物特效" + msgBean.getGiftEffect());
                    } else {
                        msgBean.setMulti_amount(Integer.valueOf(msgBean.getGiftCount()));
                        giftAnimQueue.showCombo(msgBean);
                    }
                } else {
                    messages.add(msgBean);
                    chatAdapter.notifyItemInserted(messages.size() - 1);
                    // Own messages always scroll to the bottom, because isSelf makes
                    // updateScrollHint take its scrolling branch.
                    updateScrollHint(msgBean.getUserSendId().equals(msgBean.getCurrentUserId()));
                }


            }
        } catch (Exception ignore) {

        }

    }


    /**
     * Builds a MsgBean from raw news, or returns null when any step throws, for example when
     * otherTip or sendUserId is null. The display name is the first comma field of otherTip, and
     * the whole otherTip is kept for showUserBadges. newsType follows the command: W1 0, W2 1, W3
     * 3, W4 4, W5 5, W6 6, W9 7, W11 8; other commands leave the MsgBean default.
     */
    private MsgBean convertNews(SocketEvent.NewsBean newsBean) {
        MsgBean msgBean = new MsgBean();


        try {

            String[] userAll = newsBean.getOtherTip().split(",");
            // Example: otherTip "nick,url1,url2" gives the name "nick"; an empty otherTip splits
            // into one empty field and so gives an empty name.
            String userInfo = userAll[0];

            msgBean.setHeadUrl(CommonUtils.nullToEmpty(newsBean.getHeadUrl()));
            if (ObjectUtils.isNotEmpty(userInfo)) {
                msgBean.setUserName(userInfo);
            } else {
                msgBean.setUserName("");
            }

            msgBean.setOtherTip(CommonUtils.nullToEmpty(newsBean.getOtherTip()));

            msgBean.setHeadFrameUrl(CommonUtils.nullToEmpty(newsBean.getHeadFrameUrl()));
            msgBean.setHonourableUrl(CommonUtils.nullToEmpty(newsBean.getHonourableUrl()));
            msgBean.setIsRedName(CommonUtils.nullToEmpty(newsBean.getIsRedName()));
            // Both callers replace this current-user id with UserManager's id.
            msgBean.setCurrentUserId((String) SharedPrefsUtils.get("user_ID", ""));
            msgBean.setUserSendId(newsBean.getSendUserId());
            msgBean.setIsRead(false);
            msgBean.setResult(CommonUtils.nullToEmpty(newsBean.getResult()));

            // isSelf compares the sender with UserManager's id; it decides the row side and what a
            // banner tap opens in onClick.
            if (newsBean.getSendUserId().equals(UserManager.getInstance().getUserId())) {
                msgBean.setIsSelf(true);
            } else {
                msgBean.setIsSelf(false);
            }

            msgBean.setContent(newsBean.getContent());

            if ("W1".equals(newsBean.getCmd())) {
                msgBean.setNewsType(0);
            } else if ("W2".equals(newsBean.getCmd())) {
                msgBean.setNewsType(1);

                // A W2 message that has a result and content naming a known guess game schedules a
                // list redraw in 2 s. Removing the pending message first collapses a burst into
                // one redraw 2 s after the last such message.
                if (!TextUtils.isEmpty(CommonUtils.nullToEmpty(newsBean.getResult())) &&
                        !TextUtils.isEmpty(CommonUtils.getGuessGameName(msgBean.getContent()))) {
                    refreshHandler.removeMessages(0);
                    refreshHandler.sendEmptyMessageDelayed(0, 2 * 1000);
                }
            }
            // These are separate ifs rather than else-ifs, but each command string matches at most
            // one branch, so the outcome is the same.
            if ("W3".equals(newsBean.getCmd())) {
                msgBean.setNewsType(3);
            }
            if ("W4".equals(newsBean.getCmd())) {
                msgBean.setNewsType(4);
            }
            if ("W5".equals(newsBean.getCmd())) {
                msgBean.setNewsType(5);
            }
            if ("W6".equals(newsBean.getCmd())) {
                msgBean.setNewsType(6);
            }
            if ("W9".equals(newsBean.getCmd())) {
                msgBean.setNewsType(7);
                // Scans every gift group loaded from the local gift table for an entry whose id,
                // as text, equals giftId. The break leaves only the inner loop, so later groups
                // are still scanned and a later match would overwrite the fields.
                List<Gift> giftList = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
                for (Gift gift : giftList) {
                    List<Gift.GiftValueBean> giftValueBeans = gift.getGift_value();
                    for (Gift.GiftValueBean giftValueBean : giftValueBeans) {
                        if (("" + giftValueBean.getId()).equals(newsBean.getGiftId())) {
                            msgBean.setGiftName(giftValueBean.getGift_name());
                            msgBean.setGiftPic(giftValueBean.getGift_iocn());
                            msgBean.setGiftEffect(giftValueBean.getGift_effects());
                            break;
                        }
                    }
                }
            }
            if ("W11".equals(newsBean.getCmd())) {
                msgBean.setNewsType(8);
            }

            return msgBean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every reply first clears sendPending and sending. A message with "-" stores its second part
     * as top_news_count and sets has_top_news_count to whether that part differs from "0".
     * Example: "x-3" stores "3", sets the flag and, in top mode, shows the count in the hint;
     * "x-0" clears the flag. Codes: 300 resets the panel, 305 and 307 resend, 309 opens recharge,
     * 310 and 313 open VIP prompts, 315 opens exchange. A malformed "x-" throws and is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(S9HiChatEvent event) {
        try {
            resetSendState();
            sendPending = false;
            sending = false;

            if (event.getMsg().contains("-")) {
                String[] strings = event.getMsg().split("-");
                SPUtils.getInstance().put("top_news_count", strings[1]);

                if (!strings[1].equals("0")) {
                    SPUtils.getInstance().put("has_top_news_count", true);
                } else {
                    SPUtils.getInstance().put("has_top_news_count", false);
                }


                if (topNewsMode) {
                    editTextMessage.setHint("剩余头条数" + strings[1]);
                } else {
                    editTextMessage.setHint("");
                }
            } else if (event.getMsg().equals("300")) {
                inputPanel.reset(true);
            } else if (event.getMsg().equals("302")) {
                ToastUtils.showShort("失败时间戳不存在");
            } else if (event.getMsg().equals("305")) {
                sendTime = 0;
                if (topNewsMode) {
                    sendChatMessage(inputPanel.getInputText(), 2);
                } else {
                    sendChatMessage(inputPanel.getInputText(), 0);
                }
            } else if (event.getMsg().equals("307")) {
                // Code 307 resets the throttle, marks prepaid top messages as available and, in
                // top mode, resends as type 1, so the resend skips the purchase dialog.
                sendTime = 0;
                SPUtils.getInstance().put("has_top_news_count", true);
                // Writes back the stored count unchanged, or "0" when none was stored.
                SPUtils.getInstance().put("top_news_count", SPUtils.getInstance()
                        .getString("top_news_count", "0"));
                if (topNewsMode) {
                    sendChatMessage(inputPanel.getInputText(), 1);
                } else {
                    sendChatMessage(inputPanel.getInputText(), 0);
                }

            } else if (event.getMsg().equals("309")) {
                // Code 309 opens the recharge dialog from BalanceDialogHelper.
                BalanceDialogHelper.showRechargeDialog();
            } else if (event.getMsg().equals("310")) {
                showVipRequiredDialog();
            } else if (event.getMsg().equals("313")) {
                showVipDialog("开通VIP才能发送此表情哦！");
            } else if (event.getMsg().equals("315")) {

                showExchangeDialog();
            }

        } catch (Exception ignore) {


        }

    }

    /**
     * Offers to open HuibaoCenterActivity for items that can only be exchanged; cancelling does
     * nothing.
     */
    private void showExchangeDialog() {
        DialogUtils.createConfirmDialog(this, "温馨提示", "此物品仅限兑换，是否兑换？",
                "前往兑换", "取消",
                true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(HuibaoCenterActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    /**
     * Same VIP prompt as showVipRequiredDialog, but with text from the caller and its own title
     * and button labels; used for code 313.
     */
    private void showVipDialog(String content) {
        DialogUtils.createConfirmDialog(this, "提示", content,
                "去开通", "取消",
                true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(MyVipActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    /**
     * Stops the gift animation and drops queued redraws; refreshHandler is set to null after its
     * pending messages are removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (svgaGiftAnimView != null) {
            svgaGiftAnimView.clear();
        }
        if (refreshHandler != null) {
            refreshHandler.removeMessages(0);
            refreshHandler = null;
        }
    }

    /**
     * 显示徽章
     */
    private void showUserBadges(String otherTip) {
        // Keeps only the otherTip fields that start with "http", which drops the leading name, and
        // maps how many there are onto the four badge views. 4 fills all of them; 3 fills sex,
        // charm and treasure and hides level; 2 fills sex and level; 1 fills sex; 0 or more than 4
        // hides all. Example: a name followed by three http fields hides the level badge. An empty
        // otherTip leaves the views as they were.
        if (!TextUtils.isEmpty(otherTip)) {
            List<String> badgesPic = new ArrayList<>();
            badgesPic.clear();
            String[] badgesUrls = otherTip.split(",");
            for (int i = 0; i < badgesUrls.length; i++) {
                if (!TextUtils.isEmpty(badgesUrls[i]) && (badgesUrls[i].startsWith("http") || badgesUrls[i].startsWith("https"))) {//有可能为空串
                    badgesPic.add(badgesUrls[i]);
                }
            }
            if (badgesPic.size() == 4) {
                ivUserSex.setVisibility(View.VISIBLE);
                ivUserLev.setVisibility(View.VISIBLE);
                ivCharmLev.setVisibility(View.VISIBLE);
                ivTreasureLev.setVisibility(View.VISIBLE);
                ImageLoader.load(this, badgesPic.get(0), ivUserSex);
                ImageLoader.load(this, badgesPic.get(1), ivUserLev);
                ImageLoader.load(this, badgesPic.get(2), ivCharmLev);
                ImageLoader.load(this, badgesPic.get(3), ivTreasureLev);
            } else if (badgesPic.size() == 3) {
                ivUserSex.setVisibility(View.VISIBLE);
                ivUserLev.setVisibility(View.GONE);
                ivCharmLev.setVisibility(View.VISIBLE);
                ivTreasureLev.setVisibility(View.VISIBLE);
                ImageLoader.load(this, badgesPic.get(0), ivUserSex);
                ImageLoader.load(this, badgesPic.get(1), ivCharmLev);
                ImageLoader.load(this, badgesPic.get(2), ivTreasureLev);
            } else if (badgesPic.size() == 2) {
                ivUserSex.setVisibility(View.VISIBLE);
                ivUserLev.setVisibility(View.VISIBLE);
                ivCharmLev.setVisibility(View.GONE);
                ivTreasureLev.setVisibility(View.GONE);
                ImageLoader.load(this, badgesPic.get(0), ivUserSex);
                ImageLoader.load(this, badgesPic.get(1), ivUserLev);
            } else if (badgesPic.size() == 1) {
                ivUserSex.setVisibility(View.VISIBLE);
                ivUserLev.setVisibility(View.GONE);
                ivCharmLev.setVisibility(View.GONE);
                ivTreasureLev.setVisibility(View.GONE);
                ImageLoader.load(this, badgesPic.get(0), ivUserSex);
            } else {
                ivUserSex.setVisibility(View.GONE);
                ivUserLev.setVisibility(View.GONE);
                ivCharmLev.setVisibility(View.GONE);
                ivTreasureLev.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Marks every row shown and redraws the full list; does nothing on an empty list. Only
     * MessageRefreshHandler calls it.
     */
    private void refreshMessages() {
        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setIsShow(true);
            }

            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 显示用户详情
     */
    private void showUserProfile(String userId) {
        // The signature is computed over a map that holds only userid and is then added to it, so
        // the order of these puts matters. The call is bound with bindUntilDestroy, the card opens
        // only for a non-empty user with a userid, and failures are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getRepository("Api/usereditall.aspx")
                .params(map)
                .bindLifecycle(bindUntilDestroy())
                .call(new LoadingDialogCallback<UserData>(this) {
                    @Override
                    public void onResult(UserData response) {
                        UserData user = response;
                        if (ObjectUtils.isNotEmpty(user) && ObjectUtils.isNotEmpty(user.getUserid())) {
                            showUserInfoDialog(user, false);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {

                    }
                });

    }

    @SuppressLint("SetTextI18n")
    private void showUserInfoDialog(UserData user, boolean isSelf) {
        DialogPlus dialog = ImageLoadHelper.buildImageRequestWithListener(this, R.layout.layout_user_info, Gravity.CENTER, true,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus clickedDialog, View view) {
                        switch (view.getId()) {
                            case R.id.img_host_head:
                            case R.id.rl_head_detail:
                            case R.id.iv_head_frmale:
                                CommonUtils.openUserProfile(HiChatActivity.this, user.getUserid());
                                clickedDialog.dismiss();
                                break;

                            case R.id.message:
                                Intent intent = new Intent(HiChatActivity.this, SingleMessageActivity.class);
                                intent.putExtra("send_user_id", user.getUserid());
                                intent.putExtra("send_user_name", user.getName_nike());
                                intent.putExtra("send_user_headurl", user.getUser_pic());
                                intent.putExtra("is_live", true);
                                ActivityUtils.startActivity(intent);
                                clickedDialog.dismiss();
                                clickedDialog.dismiss();
                                break;

                            case R.id.tv_gift:
                                showGiftShop(user);
                                clickedDialog.dismiss();
                                break;

                            case R.id.tv_user_aite:
                                editTextMessage.setText("@" + user.getName_nike());
                                editTextMessage.requestFocus();
                                KeyboardUtils.showSoftInput(editTextMessage);
                                clickedDialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                });

        View rootView = dialog.getHolderView();
        ImageView imgHostHead = rootView.findViewById(R.id.img_host_head);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        ImageView ivUserSex = rootView.findViewById(R.id.iv_user_sex);
        ImageView ivUserLev = rootView.findViewById(R.id.iv_user_lev);
        ImageView ivCharmLev = rootView.findViewById(R.id.iv_charm_lev);
        ImageView ivTreasureLev = rootView.findViewById(R.id.iv_treasure_lev);
        TextView tvId = rootView.findViewById(R.id.tv_id);
        TextView tvSign = rootView.findViewById(R.id.tv_sign);
        TextView tvMeiliCount = rootView.findViewById(R.id.tv_meili_count);
        TextView tvCaifuCount = rootView.findViewById(R.id.tv_caifu_count);
        TextView tvFansCount = rootView.findViewById(R.id.tv_fans_count);
        TextView tvUserMsg = rootView.findViewById(R.id.message);
        TextView tvGift = rootView.findViewById(R.id.tv_gift);
        ImageView ivLianggao = rootView.findViewById(R.id.iv_lianghao);
        ImageView ivHeadframe = rootView.findViewById(R.id.iv_head_frmale);
        TextView tvAite = rootView.findViewById(R.id.tv_user_aite);
        ImageLoader.load(HiChatActivity.this, user.getUser_pic(), imgHostHead);
        tvName.setText(user.getName_nike());
        // A login id that is neither empty nor "0" is shown with its marker icon; otherwise the
        // plain user id is shown and the icon is hidden.
        if (!TextUtils.isEmpty(user.getUserloginid()) && !user.getUserloginid().equals("0")) {
            ivLianggao.setVisibility(View.VISIBLE);
            tvId.setText("ID号：" + user.getUserloginid());
        } else {
            tvId.setText("ID号：" + user.getUserid());
            ivLianggao.setVisibility(View.GONE);
        }
        tvSign.setText(user.getUser_Signature());
        tvMeiliCount.setText(CommonUtils.formatWan(user.getUser_charm()));
        tvCaifuCount.setText(CommonUtils.formatWan(user.getUser_treasure()));
        tvFansCount.setText(user.getFans() + "");
        // Badge views are made visible only when a URL exists and are never hidden here, so their
        // default state comes from the layout.
        if (!TextUtils.isEmpty(user.getUser_sex_addres())) {
            ivUserSex.setVisibility(View.VISIBLE);
            ImageLoader.load(HiChatActivity.this, user.getUser_sex_addres(), ivUserSex);
        }
        if (!TextUtils.isEmpty(user.getUser_vip_pic_addres())) {
            ivUserLev.setVisibility(View.VISIBLE);
            ImageLoader.load(HiChatActivity.this, user.getUser_vip_pic_addres(), ivUserLev);
        }
        if (!TextUtils.isEmpty(user.getUser_charm_lev_addres())) {
            ivCharmLev.setVisibility(View.VISIBLE);
            ImageLoader.load(HiChatActivity.this, user.getUser_charm_lev_addres(), ivCharmLev);
        }
        if (!TextUtils.isEmpty(user.getUser_treasure_lev_addres())) {
            ivTreasureLev.setVisibility(View.VISIBLE);
            ImageLoader.load(HiChatActivity.this, user.getUser_treasure_lev_addres(), ivTreasureLev);
        }
        if (!TextUtils.isEmpty(user.getUser_employ_frame())) {
            ImageLoader.load(HiChatActivity.this, user.getUser_employ_frame(), ivHeadframe);
        }
        if (isSelf) {
            tvUserMsg.setVisibility(View.GONE);
            tvGift.setVisibility(View.GONE);
            tvAite.setVisibility(View.GONE);
        } else {
            tvUserMsg.setVisibility(View.VISIBLE);
            tvGift.setVisibility(View.VISIBLE);
            tvAite.setVisibility(View.VISIBLE);
        }
        dialog.show();

    }


    /**
     * Opens the gift shop for the chosen user unless the network is unavailable, passing the
     * user's picture and nickname as arguments.
     */
    protected void showGiftShop(UserData user) {
        if (!NetworkUtils2.isNetworkAvailable(HiChatActivity.this)) {
            ToastUtils.showShort("网络连接异常，请检查您的网络状态");
            return;
        }
        GiftShopDialog shopDialog = new GiftShopDialog();
        Bundle bundle = new Bundle();
        bundle.putString("head_url", user.getUser_pic());
        bundle.putString("nick_name", user.getName_nike());
        shopDialog.setArguments(bundle);
        shopDialog.setListener(new GiftShopDialog.GiftSendListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismissed() {

            }

            @Override
            public void onGiftSend(GiftShopDialog dialog, Gift.GiftValueBean giftData, String giftNum,
                                   String recUserInputId, String luckyStatus, boolean keepSend) {
                // Gifts where neither draw_probability_one nor base_number is 1 are sent at once
                // through MessageSender; if either is 1, a text input dialog opens first and the
                // gift is sent together with the typed words.
                if (giftData.getDraw_probability_one() != 1 && giftData.getBase_number() != 1) {

                    // Marks a gift as in flight; the F4 and S9 status handlers clear this flag.
                    sendPending = true;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sendPending) {
                                sendPending = true;
                            }
                        }
                    }, 10 * 1000);

                    String uuid = CommonUtils.formatDateShort(System.currentTimeMillis());
                    String userIdFrom = UserManager.getInstance().getUserId();

                    String recUserId = user.getUserid();
                    // Prefers gift_id and falls back to the numeric id when gift_id is empty.
                    String giftId = TextUtils.isEmpty(giftData.getGift_id()) ? giftData.getId() + "" : giftData.getGift_id() + "";
                    // giftNum must be numeric; otherwise Integer.valueOf throws out of the
                    // listener.
                    int giftNumInt = Integer.valueOf(giftNum);
                    // keepSend selects type 4 for a continued send and 1 for a single one;
                    // showGiftInputDialog uses the same mapping.
                    int giftType = keepSend ? 4 : 1;//连送类型

                    RoomGiftSendData data = new RoomGiftSendData(userIdFrom, recUserId, uuid, giftId, giftNumInt, giftType);
                    MessageSender.sendGift(data);


                    if (giftData.getBase_number() == 1) dialog.dismiss();


                } else {
                    showGiftInputDialog(giftData, giftNum, recUserInputId, luckyStatus, keepSend, true, user.getUserid());
                    // The shop stays open after the input dialog appears unless base_number is 1.
                    if (giftData.getBase_number() == 1) dialog.dismiss();
                }

            }

            @Override
            public void onRecharge() {
                // FLAG_ACTIVITY_CLEAR_TOP means that if a RechargeActivity is already in the task,
                // the activities above it are closed and that instance receives the intent.
                Intent rechargeIntent = new Intent(HiChatActivity.this, RechargeActivity.class);
                rechargeIntent.putExtra("is_live", true);
                startActivity(rechargeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        shopDialog.show(getSupportFragmentManager(), null);
    }


    /**
     * Asks for a message to send along with a gift. isToList picks the recipient: userId when
     * true, accid when false; showGiftShop passes true. The dialog spans the full display width,
     * ignores touches outside it, and can still be closed with back.
     */
    private void showGiftInputDialog(Gift.GiftValueBean giftDataBean, String giftNum, String accid, String result, boolean isComplate, boolean isToList, String userId) {
        final Dialog dialog = new Dialog(this, R.style.Custom_Progress2);
        dialog.setContentView(R.layout.edit_gaobai_view);
        final EditText etGaoBai = (EditText) dialog.findViewById(R.id.etit_gaobai);
        dialog.findViewById(R.id.easy_dialog_negative_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.easy_dialog_positive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isToList) {
                    sendPending = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sendPending) {
                                ToastUtils.showShort("发送礼物超时");
                                sendPending = true;
                            }
                        }
                    }, 10 * 1000);
                    String uuid = CommonUtils.formatDateShort(System.currentTimeMillis());
                    Logger.e("内容3 = " + etGaoBai.getText().toString());
                    // sendStatus gets the typed text, the sender, the recipient, a time-based uid,
                    // the gift id with the same gift_id fallback as onGiftSend, the count, and
                    // type 4 or 1.
                    MessageSender.sendStatus(
                            etGaoBai.getText().toString(),
                            UserManager.getInstance().getUserId(),
                            userId, uuid,
                            TextUtils.isEmpty(giftDataBean.getGift_id()) ? (giftDataBean.getId() + "") : giftDataBean.getGift_id() + "", giftNum, isComplate ? 4 : 1);
                    dialog.dismiss();
                } else {
                    String uuid = CommonUtils.formatDateShort(System.currentTimeMillis());
                    Logger.e("内容2 = " + etGaoBai.getText().toString());
                    MessageSender.sendStatus(
                            etGaoBai.getText().toString(),
                            UserManager.getInstance().getUserId(),
                            accid, uuid,
                            TextUtils.isEmpty(giftDataBean.getGift_id()) ? (giftDataBean.getId() + "") : giftDataBean.getGift_id() + "", giftNum, isComplate ? 4 : 1);
                    dialog.dismiss();
                }

            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Shows the new-message hint when messages.size() minus the value from findLastVisibleItemPosition() is greater than 2
     * and the message is not the user's own. Otherwise it hides the hint and smoothly scrolls to
     * the last row. Example: size 20 and findLastVisibleItemPosition() 15 give 5 > 2, so the hint is shown and the count
     * rises by one.
     */
    private void updateScrollHint(boolean isSelf) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        int size = messages.size();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        Logger.d("test", size + "," + linearLayoutManager.findFirstVisibleItemPosition() + "," + linearLayoutManager.findLastVisibleItemPosition());
        // Example: before a new row, the list has 19 items and position 18 is the last visible.
        // After adding, size is 20, and if the layout still reports 18 the gap is 2, which is not
        // above 2, so a reader at the bottom is scrolled along instead of counting.
        if (messages.size() - linearLayoutManager.findLastVisibleItemPosition() > 2 && !isSelf) {
            tvScrollLast.setVisibility(View.VISIBLE);

            if (unreadCount < 99) {
                ++unreadCount;
            }
            tvScrollLast.setText(unreadCount + "条新消息");
        } else {
            tvScrollLast.setVisibility(View.GONE);
            unreadCount = 0;
            // Scrolls to the adapter's last item, which is the last entry of messages because both
            // use the same list.
            mRecyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }


    @OnClick({R.id.rel_top, R.id.tv_scroll_last})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_top:
                // topMessage is set from the cached last news in loadHistory and from live D1
                // news. An own message opens the local dialog, while anyone else's is fetched from
                // the server.
                if (topMessage != null) {
                    if (topMessage.isSelf()) {
                        showUserInfoDialog(UserManager.getInstance().getUserData(), true);
                    } else {
                        showUserProfile(topMessage.getUserSendId());
                    }
                }
                break;
            // Scrolls to the newest row, hides the hint and resets its count.
            case R.id.tv_scroll_last:
                mRecyclerView.smoothScrollToPosition(messages.size() - 1);
                tvScrollLast.setVisibility(View.GONE);
                unreadCount = 0;
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {

    }

}

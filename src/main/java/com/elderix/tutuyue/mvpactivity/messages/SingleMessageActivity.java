/*
 * Runs a one-to-one chat screen with one peer, whose id, name and avatar arrive as intent extras.
 * Stored messages for that peer and the current user are loaded from the local database into
 * messageList, which the adapter is built over, and each socket event from the peer appends the
 * newest stored row. Text, image and sticker sends build pendingMsg, set awaitingReply and post a
 * delayed timeout; gift sends do the same. When a 300 status reaches the S2Event handler or
 * handleF4, saveSentMessage stores pendingMsg, updates the recent-conversation row and appends the
 * saved item. Red packet taps, the relationship header and the report, block and clear menu also
 * talk to the socket and update both database rows and the in-memory list.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.elderix.gen.MsgBeanDao;
import com.elderix.gen.RecentConnectNewsDao;
import com.elderix.gen.UserRelationsDataDao;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.BlackEvent;
import com.elderix.project.event.Love10Event;
import com.elderix.project.event.Love8Event;
import com.elderix.project.event.S2Event;
import com.elderix.project.model.data.LoveNewData;
import com.elderix.project.model.data.UserRelationsData;
import com.elderix.project.module.common.ShowImageDetailActivity;
import com.elderix.project.module.encounter.IntimacyActivity;
import com.elderix.project.module.live.HuibaoCenterActivity;
import com.elderix.project.module.mine.ReportActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.MsgSendData;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.bean.SkillUserDetailBean;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.BlackPersonCmd;
import com.elderix.tutuyue.bean.socket.GiftSendData;
import com.elderix.tutuyue.bean.socket.RedPacDetail;
import com.elderix.tutuyue.bean.socket.RedSendPacDetail;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.MessageAdapter;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyVipActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.mvpactivity.personpage.XiadanActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.MenuItem2;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.EasyListAlertDialog;
import com.elderix.tutuyue.widget.GiftShopDialog;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.widget.emoij.EmoticonSelectListener;
import com.elderix.tutuyue.widget.giftanim.CommonGiftAnimController;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;
import com.elderix.tutuyue.widget.input.CallAction;
import com.elderix.tutuyue.widget.input.MessageInputPanel;
import com.elderix.tutuyue.widget.input.PhotoAction;
import com.elderix.tutuyue.widget.input.RedPacketAction;
import com.elderix.tutuyue.widget.pulltorefresh.WrapContentLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

/**
 * getLayoutId reads the layout from this annotation on the runtime class, so it is what picks the
 * screen layout.
 */
@LayoutId(layoutId = R.layout.single_message_activity)
public class SingleMessageActivity extends BaseActivity implements EmoticonSelectListener {

    /**
     * Text for the confirm dialog in showActionConfirmDialog. The three fields are set from its
     * type argument and kept between calls, so a type other than 1 or 2 shows whatever the
     * previous call left, or nulls on the first call.
     */
    String message;
    String dialogConfirmText;
    String dialogCancelText;

    /**
     * Message list view. initView gives it a vertical WrapContentLinearLayoutManager and the
     * adapter over messageList, and both the scroll listener and scrollOrShowNewTip read its
     * visible positions.
     */
    @BindView(R.id.content_recycle)
    RecyclerView content_recycle;

    /**
     * Handed to CommonGiftAnimController in initView as its second argument; the combo gift
     * animations go through that controller.
     */
    @BindView(R.id.rel_parent)
    LinearLayout parent;

    /**
     * Intimacy bar plus its two labels below. The Love8Event handler hides all three for the
     * base-value group and fills them, with group colours, for the other three group names.
     */
    @BindView(R.id.progress_bar)
    ZzHorizontalProgressBar progress_bar;

    @BindView(R.id.tv_progress)
    TextView tv_progress;


    @BindView(R.id.tv_total_progress)
    TextView tvTotalProgress;

    /**
     * Shows either the intimacy value or the group key, chosen by the group name in the Love8Event
     * reply.
     */
    @BindView(R.id.tv_1)
    TextView textView1;

    /**
     * Holds the SVGA gift view that initView adds.
     */
    @BindView(R.id.rel_anim)
    RelativeLayout rel_anim;

    /**
     * Skill card. showSkillDetail makes it visible only after loadSkillInfo returns a bean whose
     * user_all_id is not "0"; a tap opens SkillUserDetailActivity with the three skill extras.
     */
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;

    @BindView(R.id.iv_skill_head)
    ImageView ivSkillHead;

    @BindView(R.id.tv_skill_name)
    TextView tvSkillName;

    @BindView(R.id.tv_skill_price)
    TextView tvSkillPrice;

    /**
     * Opens XiadanActivity with fields read straight from skillUserDetail, which only
     * showSkillDetail stores.
     */
    @BindView(R.id.tv_chat)
    TextView tvChat;

    /**
     * New-message tip. scrollOrShowNewTip shows it with unreadCount; a tap, or scrolling until the
     * last message is visible, hides it.
     */
    @BindView(R.id.tv_scroll_last)
    TextView tvScrollLast;

    /**
     * Relation header views. The Love8Event handler sizes the background, loads both avatars and
     * the level icon, and shows or hides rlRelation.
     */
    @BindView(R.id.iv_relation_bg)
    ImageView ivRelationBg;

    @BindView(R.id.iv_head_left)
    ImageView ivHeadLeft;

    @BindView(R.id.iv_head_right)
    ImageView ivHeadRight;

    @BindView(R.id.iv_love_level)
    ImageView ivLoveLevel;

    @BindView(R.id.rl_relation)
    RelativeLayout rlRelation;

    /**
     * Title bar. initView sets the peer's name, the back action and, when a peer id is present,
     * the more-options button.
     */
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;

    /**
     * Set on content_recycle in initView. The scroll listener and scrollOrShowNewTip fetch the
     * manager from the view rather than from this field.
     */
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * Built in initView with the actions from getActionList. Its send callback goes to
     * sendTextMessage, and a 300 status calls reset(true) on it.
     */
    private MessageInputPanel inputBar;
    /**
     * Fee line of the help dialog opened most recently. showHelpDialog sets it and handleE7 writes
     * the rate into it, so it keeps pointing at that view after the dialog closes.
     */
    private TextView feeText;
    /**
     * Peer details from the intent extras. They are shown in the title, stored on saved messages
     * and conversation rows, and passed to the gift dialog and the intimacy screen.
     */
    private String sendUserHeadFrameUrl = "";
    private MessageAdapter messageAdapter;
    private String sendUserHeadUrl = "", sendUserId = "", sendUserName = "";
    /**
     * Plays combo gift animations for gifts without an effect; created in initView.
     */
    private CommonGiftAnimController giftAnimManager;
    /**
     * Skill extras. loadSkillInfo runs only when all three are non-null, and the skill card and
     * order screen pass them on.
     */
    private String skill_id = null, user_id = null, skill_base_id = null;
    /**
     * The adapter is built over this same list, so every add, clear or field change here must be
     * followed by a notify or setNewData call to reach the screen.
     */
    private List<MsgBean> messageList = new ArrayList<>();
    /**
     * Picker result, also passed back to the picker as its preselection; uploadMedia sends only
     * the first entry.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Sent with each text and media command. confirmPaidMessage sets it to true, and nothing in
     * this class sets it back to false.
     */
    private boolean isNeedFee = false;
    /**
     * Gift picker, recreated on each gift button tap.
     */
    GiftShopDialog giftShopDialog;

    //待服务器确认的消息
    private MsgBean pendingMsg;
    /**
     * Set on the io thread before the history query and cleared only after a non-empty history is
     * shown, so with no stored messages it stays true.
     */
    public boolean isHistoryLoading = false;
    /**
     * Size of the loaded history, used to scroll to its last row: with 40 stored messages the list
     * scrolls to index 39.
     */
    private int position;

    //点击的是否为自己发出的红包
    private boolean isSelfRedPacket = false;
    /**
     * Together with isSelfRedPacket, set by the packet tap handler and read by handleE3Top, whose
     * reply carries no hint of which kind of tap asked for it.
     */
    private boolean isSelfPacketOpened = false;

    //是否存在亲密关系
    private boolean hasRelation = false;
    //是否请求亲密关系信息
    private boolean isRelationValid = true;
    /**
     * Count on the new-message tip. scrollOrShowNewTip raises it up to 99; it goes back to 0 when
     * the list is at the bottom or the tip is tapped.
     */
    private int unreadCount = 0;
    /**
     * Blocks a second text or media send while one is outstanding. Replies, timeouts, a failed
     * socket write, a disconnect, the block event and saveSentMessage all clear it.
     */
    private boolean isSending = false;
    /**
     * Skill data kept by showSkillDetail for the order screen opened from tvChat.
     */
    private SkillUserDetailBean skillUserDetail;
    /**
     * Plays gifts that carry an effect; created in initView and cleared in onDestroy.
     */
    SvgaGiftAnimView svgaGiftAnimView;
    /**
     * Each timeout checks only this flag, not which send set it, so a timeout posted by an earlier
     * send also ends a later send that is still pending.
     */
    private boolean awaitingReply;
    //发红包弹窗
    Dialog sendRedPacketDialog;
    /**
     * Picks the coin or the other help layout. showSendRedPacketDialog resets it to true each
     * time, and the two type labels change it.
     */
    private boolean isCoinPacket = true;
    /**
     * Allows one red packet command per opening of the send dialog; showSendRedPacketDialog sets
     * it and the send button clears it.
     */
    private boolean canSendRedPacket = false;
    /**
     * Holds the last history query result. loadRecentMessages clears the old list, replaces the
     * field, then appends messageList to it before copying it back.
     */
    private List<MsgBean> historyMessages = new ArrayList<>();
    /**
     * Description typed in the send dialog, kept until handleE0Top gets the packet id and passes
     * both to sendRedPacketMessage.
     */
    private String redPacketName;
    /**
     * Id of the packet last tapped or opened. handleE1Top and handleE3Top find the database row
     * and list item through this field.
     */
    private String redPacketId;
    /**
     * Makes handleE3Top show the expired dialog for a received packet; the tap handler sets it for
     * state 2 and handleE1Top clears it on a 200 status.
     */
    boolean isRedPacketExpired = false;
    /**
     * Created with the activity, so it runs on that thread. It applies delayed W22 results and
     * posts the delayed list work in loadLatestMessages and handleE2Top.
     */
    MessageHandler handler = new MessageHandler();

    /**
     * Permissions asked for before the voice call event is sent.
     */
    String[] recordPermissions = {"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE",
            "android.permission.MODIFY_AUDIO_SETTINGS"};

    @Override
    protected void initListener() {

    }

    /**
     * Installs the item click handler on messageAdapter, which initView creates. If the adapter is
     * still null, the empty catch swallows the exception and taps on list items do nothing.
     */
    @Override
    protected void initData() {

        try {
            // The third argument is the adapter position. It is used directly as an index into
            // messageList, which backs the adapter.
            messageAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int id) {
                    // Image messages, type 1, open the full-screen viewer with just this URL. When
                    // the message is marked shown and carries a non-empty result from handleW22,
                    // the tap does nothing.
                    if (view.getId() == R.id.message_item_thumb_thumbnail && messageList != null) {
                        MsgBean bean = messageList.get(id);
                        if (bean == null) return;
                        if (bean.getNewsType() == 1) {//图片展示
                            Bundle bundle = new Bundle();
                            ArrayList<String> stringArrayList = new ArrayList<>();
                            stringArrayList.add(bean.getContent());
                            if (!bean.getIsShow() || TextUtils.isEmpty(bean.getResult())) {
                                bundle.putStringArrayList("picUrls", stringArrayList);
                                bundle.putInt("position", 0);
                                ActivityUtils.startActivity(bundle, ShowImageDetailActivity.class);
                            }
                        }
                    }
                    // Red packet messages are type 19. Own packets ask for details with sendEvent3
                    // and leave handleE3Top to pick the dialog. For received ones, unopened shows
                    // the open dialog, expired asks for details, and opened shows a local dialog
                    // from the stored fields.
                    if (view.getId() == R.id.left_pac_bg) {
                        if (messageList == null) return;
                        MsgBean bean = messageList.get(id);
                        if (bean == null) return;
                        if (bean.getNewsType() != 19) return; // 是否是红包消息
                        // These flags stay in fields until the details reply arrives, because
                        // handleE3Top has nothing else to go on.
                        if (bean.isSelf()) {//点击的自己发出的红包
                            isSelfRedPacket = true;
                            if (bean.getRedPacketState() == 0) {//没人拆
                                isSelfPacketOpened = false;
                                redPacketId = bean.getRedPacID();
                                SocketCommands.sendEvent3(bean.getRedPacID());
                            } else if (bean.getRedPacketState() == 2) {
                                isSelfPacketOpened = false;
                                isRedPacketExpired = true;
                                redPacketId = bean.getRedPacID();
                                SocketCommands.sendEvent3(bean.getRedPacID());
                            } else if (bean.getRedPacketState() == 1) { // 已拆
                                isSelfPacketOpened = true;
                                SocketCommands.sendEvent3(bean.getRedPacID());
                            }
                        } else { // 接收的红包
                            isSelfRedPacket = false;
                            if (bean.getRedPacketState() == 0) {//没人拆
                                showOpenPacketDialog(bean.getRedPacID(), bean.getUserName(),
                                        bean.getRedPacDesc(), bean.getHeadUrl());
                            } else if (bean.getRedPacketState() == 2) {
                                //已过期
                                isRedPacketExpired = true;
                                // isRedPacketExpired, set above, makes handleE3Top show the
                                // expired dialog for this reply.
                                SocketCommands.sendEvent3(bean.getRedPacID());
                            } else if (bean.getRedPacketState() == 1) { // 已拆
                                // Shown from the local row with no server round trip, using the
                                // sum and time that handleE3Top stored when the packet was opened.
                                showReceivedPacketDialog(bean);
                            }
                        }
                    } else if (view.getId() == R.id.message_item_portrait_left) {
                        // A sender whose name is this literal is anonymous and their profile is
                        // not opened. The right portrait is always the current user's.
                        if (!messageList.get(id).getUserName().equals("匿名")) {
                            CommonUtils.openUserProfile(
                                    SingleMessageActivity.this,
                                    messageList.get(id).getUserSendId());
                        } else {
                            showToast("对方设置匿名，您无法查看");
                        }
                    } else if (view.getId() == R.id.message_item_portrait_right) {
                        CommonUtils.openUserProfile(
                                SingleMessageActivity.this,
                                messageList.get(id).getCurrentUserId());
                    } else if (view.getId() == R.id.vp) {
                        // Voice messages keep their audio URL in the content field.
                        if (messageList != null && messageList.get(id) != null) {
                            String playUrl = messageList.get(id).getContent();
                            if (ObjectUtils.isNotEmpty(playUrl)) {
                                playAudio(playUrl);
                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Any tap while audio is playing pauses it, whatever URL was tapped. Otherwise the URL and a
     * listener with empty callbacks are handed to the shared AudioPlayer instance.
     */
    private void playAudio(String playUrl) {
        if (!TextUtils.isEmpty(playUrl)) {
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().pauseAudio();
            } else {
                AudioPlayer.getInstance().setAudioUrl(playUrl);
                AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onProgress(String url, String timeLeft,
                                           int position, int duration) {
                    }
                });
            }
        }
    }

    /**
     * Dialog for opening a received packet. Tapping open closes it, arms a 10 s timeout and sends
     * the open command; handleE1Top clears awaitingReply when the reply comes.
     */
    private void showOpenPacketDialog(String redPacketId, String name, String desc, String headUrl) {
        final Dialog dialog = new Dialog(SingleMessageActivity.this,
                R.style.Custom_Progress);
        // The layout shows the sender's avatar, name and description. The open area starts the
        // request below, and the close icon or a touch outside dismisses the dialog.
        dialog.setContentView(R.layout.open_talkpacket_view);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CircleImageView img_head = dialog.findViewById(R.id.img_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        ImageLoader.load(this, headUrl, img_head);
        tv_desc.setText(desc);
        tv_name.setText(name);
        RelativeLayout frm_kai = dialog.findViewById(R.id.frm_kai);
        frm_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The timeout is posted before awaitingReply is set. Both happen within this
                // click on the main thread, so the flag is already true when the runnable runs.
                new Handler().postDelayed(this::onOpenTimeout, 10000);
                awaitingReply = true;
                SingleMessageActivity.this.redPacketId = redPacketId;
                // The open command carries the peer id and the packet id. handleE1Top answers it
                // and, on a 200 status, asks for details with sendEvent3.
                SocketCommands.sendChatEvent(sendUserId, redPacketId);
            }

            // Runs 10 s after the tap. If no E1 reply has cleared awaitingReply by then, it shows
            // a timeout toast and clears the flag.
            private void onOpenTimeout() {
                if (awaitingReply) {
                    showToast("打开红包超时");
                    dismissLoading();
                    awaitingReply = false;
                }
            }
        });
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Sized from ScreenUtil's cached screen size, 40 dp narrower and 150 dp shorter. On a 1080
        // x 1920 px screen where dip2px(40) is 120 and dip2px(150) is 450, that gives 960 x 1470.
        int fixWidth = ScreenUtil.screenWidth - ScreenUtil.dip2px(40);
        int fixHeight = ScreenUtil.screenHeight - ScreenUtil.dip2px(150);
        p.width = fixWidth;
        p.height = fixHeight;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        // The extras identify the peer. Without send_user_id the relation request and the
        // more-options button are skipped.
        Intent intent = getIntent();
        if (intent != null) {
            sendUserId = intent.getStringExtra("send_user_id");
            sendUserName = intent.getStringExtra("send_user_name");
            sendUserHeadUrl = intent.getStringExtra("send_user_headurl");
            sendUserHeadFrameUrl = intent.getStringExtra("send_user_headframeurl");
            skill_id = intent.getStringExtra("skill_id");
            user_id = intent.getStringExtra("user_id");
            skill_base_id = intent.getStringExtra("skill_base_id");
            // The skill card is requested only when all three skill extras are present.
            if (skill_id != null && user_id != null && skill_base_id != null) {
                loadSkillInfo();
            }
            isLive = intent.getBooleanExtra("is_live", false);
            if (ObjectUtils.isNotEmpty(sendUserId)) {
                // The relationship request is skipped once a 201-203 relation reply or a dissolve
                // has set isRelationValid to false.
                if (isRelationValid)
                    SocketCommands.sendLove8(sendUserId);
                titleLayout.setTitleRightImage(R.drawable.ic_more_black_option, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMoreOptionsDialog();
                    }
                });
            }

        }
        titleLayout.setBackgroundColor( DisplayUtil.getColor2(this, R.color.white));
        titleLayout.setTitleBackgroundColor(R.color.white)
                .setTitle(sendUserName)
                .setTitleTextColor(R.color.color_333333)
                .setBackTextAndIcon(R.string.empty,R.drawable.icon_base_back,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        // The panel's send callback goes to sendTextMessage; its two other hooks do nothing.
        inputBar = new MessageInputPanel(
                this,
                getActionList(),
                new MessageInputPanel.InputPanelCallback() {
                    @Override
                    public void onSendText(final String text) {
                        sendTextMessage(text);
                    }

                    @Override
                    public void onToutiaoToggled(boolean expanded) {
                    }

                    @Override
                    public void onPanelShown() {
                    }

                }, false);
        // Emoticon picks come back through onEmoticonSelected, which sends the value as a media
        // message.
        inputBar.setListener(this);

        //设置监听
        inputBar.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Vertical and not reversed, so index 0 is the oldest message, at the top.
        layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        content_recycle.setLayoutManager(layoutManager);
        content_recycle.requestDisallowInterceptTouchEvent(true);
        content_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager =
                        recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // When the last message index equals the layout manager's findLastVisibleItemPosition() value, the
                    // new-message tip is hidden and the unread count reset.
                    if (messageList.size() - 1 == manager.findLastVisibleItemPosition()) {
                        tvScrollLast.setVisibility(View.GONE);
                        unreadCount = 0;
                    }
                }
            }
        });
        content_recycle.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is built over messageList. The rest of this class changes messageList and
        // then notifies the adapter or passes the list to setNewData.
        messageAdapter = new MessageAdapter(messageList, this);
        content_recycle.setAdapter(messageAdapter);
        // History loads only after the adapter exists, because its callback notifies the adapter.
        loadRecentMessages();

        // The SVGA view gets the application context and sits in rel_anim. giftAnimManager gets
        // this activity and the parent container.
        svgaGiftAnimView = new SvgaGiftAnimView(MyApp.getInstance());
        rel_anim.addView(svgaGiftAnimView);
        giftAnimManager = new CommonGiftAnimController(this, parent);
    }

    /**
     * The map goes to buildSign2 before the sign key is added, so the sign is computed over
     * userid, browuserid and skill_id. Errors, failures and finish are ignored, so a failed
     * request leaves the card hidden.
     */
    private void loadSkillInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        map.put("browuserid", user_id);
        map.put("skill_id", skill_id);
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().
                fetchTypeSkill(map).
                compose(RxTransformers.applySchedulers()).subscribe(new BaseObserver(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(Object bean) {
                showSkillDetail((SkillUserDetailBean) bean);
            }

            @Override
            protected void onError(ApiException errorBean) {

            }

            @Override
            protected void onFail(int code, String error) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Returns without change for a null bean or a user_all_id of "0". Any exception while binding,
     * such as a null user_all_id, is swallowed.
     */
    protected void showSkillDetail(SkillUserDetailBean bean) {
        try {
            if (bean == null || bean.getUser_all_id().equals("0")) {
                return;
            }
            skillUserDetail = bean;
            llSkill.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedWithPlaceholder(this, skillUserDetail.getSkill_pic(),
                    ivSkillHead, 8, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
            tvSkillName.setText(skillUserDetail.getSkill_base_id_exp());
            tvSkillPrice.setText(skillUserDetail.getSkill_price() + "金币/局");
        } catch (Exception e) {

        }
    }

    /**
     * The database work runs on the io scheduler and the list is handed to the main thread. LATEST
     * backpressure is moot, since one list is emitted per call.
     */
    private void loadRecentMessages() {
        //加载历史消息
        io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<List<MsgBean>>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<List<MsgBean>> emitter) throws Exception {
                //清空未读消息
                List<RecentConnectNews> recentConnectNews =
                        DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao()
                                .queryBuilder()
                                .where(RecentConnectNewsDao.Properties.UserSendId.eq(sendUserId),
                                        RecentConnectNewsDao.Properties.CurrentUserId.eq(SharedPrefsUtils.getString("user_ID", ""))).list();
                // Subtracts this conversation's unread count from the global counter and floors it
                // at zero: 12 total with 5 here leaves 7, and 3 total with 5 here leaves 0. The
                // first matching row is then set to 0 and saved.
                if (recentConnectNews != null && recentConnectNews.size() > 0) {
                    int currentNewsCount =
                            (int) SharedPrefsUtils.get("secret_news_unread_count", 0) -
                                    recentConnectNews.get(0).getUnReadCount();
                    SharedPrefsUtils.put("secret_news_unread_count",
                            currentNewsCount <= 0 ? 0 : currentNewsCount);
                    recentConnectNews.get(0).setUnReadCount(0);
                    DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().update(recentConnectNews.get(0));
                }
                isHistoryLoading = true;
                if (historyMessages != null)
                    historyMessages.clear();
                // History for this peer and the current user, oldest first by sortpos.
                historyMessages = DaoManager.getInstance().getDaoSession().getMsgBeanDao().queryBuilder()
                        .where(MsgBeanDao.Properties.userSendId.eq(sendUserId),
                                MsgBeanDao.Properties.currentUserId.eq(SharedPrefsUtils.getString("user_ID", ""))).orderAsc(MsgBeanDao.Properties.sortpos).list();
                position = historyMessages.size();
                emitter.onNext(historyMessages);
            }
        }, io.reactivex.BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                updateHistory((List<MsgBean>) o);
                            }

                            public void updateHistory(List<MsgBean> msgBeans) throws Exception {
                                // With no stored rows nothing changes and isHistoryLoading stays
                                // true.
                                if (msgBeans.size() != 0) {
                                    // Messages already in messageList when the query returns, such
                                    // as ones appended by an incoming event, go after the history,
                                    // so they stay at the bottom.
                                    historyMessages.addAll(messageList);
                                    messageList.clear();
                                    messageList.addAll(historyMessages);
                                    messageAdapter.markTimeVisibility(messageList);
                                    messageAdapter.notifyDataSetChanged();
                                    // Scrolls to the last history row, position - 1. Items
                                    // appended at the end may lie below it.
                                    content_recycle.scrollToPosition(position - 1);
                                    isHistoryLoading = false;

                                }
                            }

                        }
                );
    }

    /**
     * Empty text gets a toast, and a send already in flight blocks this one. The message only goes
     * into pendingMsg here; it is stored and shown by saveSentMessage after a 300 status.
     */
    public void sendTextMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            showToast("输入消息为空");
            return;
        }

        if (isSending) {
            showToast("消息正在发送中，请稍等");
            return;
        }
        isSending = true;
        pendingMsg = new MsgBean();
        MsgSendData sendSecretData = new MsgSendData();
        sendSecretData.setCmdType("W1");
        sendSecretData.setNeedFee(isNeedFee);
        // pendingMsg keeps the original text, and that is what saveSentMessage stores.
        pendingMsg.setContent(text);
        pendingMsg.setSendTime(System.currentTimeMillis() / 1000 + "");
        pendingMsg.setNewsType(0);
        pendingMsg.setUserSendId(sendUserId);
        pendingMsg.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));
        // Only the outgoing payload is rewritten, one character at a time: α→δ, β→ε, '|'→ζ, '-'→η,
        // γ→θ, so "a-b" is sent as "aηb". The replies parsed in this class are split on '-'.
        sendSecretData.setContent(
                text.replaceAll("\u03B1", "\u03B4").
                        replaceAll("\u03B2", "\u03B5").
                        replaceAll("\\|", "\u03B6").
                        replaceAll("-", "\u03B7").
                        replaceAll("\u03B3", "\u03B8"));
        sendSecretData.setSendUserId((String) SharedPrefsUtils.get("user_ID", ""));
        sendSecretData.setRecUserId(sendUserId);
        // The same uid goes on the command and on pendingMsg. saveSentMessage stores it, and the
        // handler later matches a W22 result to the stored row by it.
        String uid = CommonUtils.formatDateShort(System.currentTimeMillis());
        sendSecretData.setUid(uid);
        pendingMsg.setUid(uid);
        // awaitingReply is shared by text, media, gift and
        // packet-open sends. Every reply handler clears it, and the timeout below acts only while
        // it is still set.
        awaitingReply = true;
        // Text sends time out after 10 s with no toast, only clearing the loading view and both
        // flags.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (awaitingReply) {
                    dismissLoading();
                    isSending = false;
                    awaitingReply = false;
                }
            }
        }, 10000);
        // A null return from sendCommand counts as a failed write. The loading view and isSending
        // are cleared at once and a reconnect starts, while awaitingReply stays set until the
        // timeout.
        if (SocketManager.getInstance().sendCommand(sendSecretData.toString()) == null) {
            dismissLoading();
            isSending = false;
            SocketManager.getInstance().connect();
        }
    }

    //发送多媒体消息
    private void showMediaChooser() {
        // Offers camera or gallery. Both routes come back through onActivityResult and end in
        // uploadMedia.
        EasyListAlertDialog dialog = new EasyListAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("拍照", new EasyListAlertDialog.ItemAction() {
            @Override
            public void onClick() {
                openCameraPicker();
            }
        });
        dialog.addItem("从手机相册选择", new EasyListAlertDialog.ItemAction() {
            @Override
            public void onClick() {
                openAlbumPicker();
            }
        });

        dialog.show();
    }

    /**
     * Captures one image with the camera, compressed and not cropped; onActivityResult matches
     * request code 909 for it.
     */
    private void openCameraPicker() {
        PictureSelector.create(SingleMessageActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .forResult(909);
    }

    /**
     * Gallery pick of one image. MULTIPLE mode is used, but maxSelectNum 1 keeps it to a single
     * image, and uploadMedia reads only index 0.
     */
    private void openAlbumPicker() {
        // Request code CHOOSE_REQUEST must match the album case in onActivityResult.
        PictureSelector.create(SingleMessageActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1).minSelectNum(0).imageSpanCount(4).selectionMode(PictureConfig.MULTIPLE).previewImage(true)
                .previewVideo(false).enablePreviewAudio(false).isCamera(false).isZoomAnim(true)
                .enableCrop(false).compress(true).synOrAsy(true).glideOverride(160, 160)
                .hideBottomControls(false).isGif(false).freeStyleCropEnabled(false).circleDimmedLayer(false).showCropFrame(false)
                .showCropGrid(false).openClickSound(false).selectionMedia(selectedMedia).previewEggs(true)
                .cropCompressQuality(90).minimumCompressSize(100).rotateEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The list for the input panel holds two actions, photo then red packet, in that order.
     */
    protected List<MenuItem2> getActionList() {
        List<MenuItem2> actionList = new ArrayList<>();

        final SingleMessageActivity activity = this;

        // Photo opens the camera or gallery chooser through onMediaClick.
        MenuItem2 item0 = new PhotoAction(() -> activity.onMediaClick());

        new CallAction(AVChatType.AUDIO, new PhotoAction.ClickCallback() {
            @Override
            public void click() {
                if (NetworkUtils2.isNetworkAvailable(SingleMessageActivity.this)) {
                    PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
                        @Override
                        public void onGranted() {
                            SocketCommands.sendCallEvent79(sendUserId);
                        }

                        @Override
                        public void onDenied(List<String> deniedList) {
                            Logger.e("onRequestPermissionFailure", deniedList.get(0));
                        }

                        @Override
                        public void onNeverAskAgain(List<String> deniedList) {
                            Logger.e("onRequestPermissionFailure", deniedList.get(0));
                        }
                    }, new com.tbruyelle.rxpermissions2.RxPermissions(SingleMessageActivity.this),
                            PermissionHelper.createErrorHandler(SingleMessageActivity.this),
                            recordPermissions);
                } else {
                    CommonUtils.showToast(SingleMessageActivity.this, R.string.network_is_not_available);
                }
            }
        });
        // Red packet opens the send dialog through onRedPacketClick.
        MenuItem2 item2 = new RedPacketAction(() -> activity.onRedPacketClick());

        actionList.add(item0);
        actionList.add(item2);
        return actionList;
    }

    private void onMediaClick() {
        showMediaChooser();
    }


    private void onRedPacketClick() {
        showSendRedPacketDialog();
    }


    /**
     * Each call builds a new dialog and re-arms canSendRedPacket, allowing one send per opening.
     * The type row and count field are hidden, leaving the coin amount and the description.
     */
    private void showSendRedPacketDialog() {
        isCoinPacket = true;
        canSendRedPacket = true;
        sendRedPacketDialog = new Dialog(SingleMessageActivity.this,
                R.style.Custom_Progress);
        sendRedPacketDialog.setContentView(R.layout.send_red_packet);
        ImageView img_help = sendRedPacketDialog.findViewById(R.id.img_help);
        ImageView img_back = sendRedPacketDialog.findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRedPacketDialog.dismiss();
            }
        });
        img_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog(isCoinPacket);
            }
        });
        TextView tv_renqi_tip = sendRedPacketDialog.findViewById(R.id.tv_renqi_tip);
        TextView tv_coin_packet = sendRedPacketDialog.findViewById(R.id.tv_coin_packet);
        TextView tv_renqi_packet = sendRedPacketDialog.findViewById(R.id.tv_renqi_packet);
        EditText edit_coin_count = sendRedPacketDialog.findViewById(R.id.edit_coin_count);
        EditText edit_packet_count = sendRedPacketDialog.findViewById(R.id.edit_packet_count);
        EditText edit_packet_name = sendRedPacketDialog.findViewById(R.id.edit_packet_name);
        LinearLayout ll_type = sendRedPacketDialog.findViewById(R.id.ll_type);
        LinearLayout rl_count = sendRedPacketDialog.findViewById(R.id.rl_count);
        TextView tv_coin = sendRedPacketDialog.findViewById(R.id.tv_coin);
        rl_count.setVisibility(View.GONE);
        ll_type.setVisibility(View.GONE);
        // The two type labels swap colours, hints and the extra tip, and set isCoinPacket, which
        // only picks the help layout here.
        tv_coin_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_coin_packet.setTextColor(getResources().getColor(R.color.color_333333));
                tv_renqi_packet.setTextColor(getResources().getColor(R.color.color_B0B0B0));
                edit_coin_count.setHint("不低于100金币");
                edit_packet_count.setHint("至少1个");
                tv_renqi_tip.setVisibility(View.GONE);
                isCoinPacket = true;
            }
        });
        tv_renqi_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_renqi_packet.setTextColor(getResources().getColor(R.color.color_333333));
                tv_coin_packet.setTextColor(getResources().getColor(R.color.color_B0B0B0));
                edit_coin_count.setHint("不低于500金币");
                edit_packet_count.setHint("不低于5个不大于50个");
                tv_renqi_tip.setVisibility(View.VISIBLE);
                isCoinPacket = false;
            }
        });
        // Balance text comes from the goldTotal preference, "0" when it is unset.
        tv_coin.setText("金币余额：" + SharedPrefsUtils.getString("goldTotal", "0"));
        View tv_send = sendRedPacketDialog.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount must be non-empty after trimming and not exactly "0"; "00" passes
                // this check. handleE0Top shows the same invalid-amount toast for status 210.
                if (!ObjectUtils.isEmpty(edit_coin_count.getText().toString().trim()) && !ObjectUtils.equals(edit_coin_count.getText().toString().trim(), "0")) {
                    if (ObjectUtils.isEmpty(edit_packet_name.getText().toString().trim())) {
                        ToastUtils.showShort("红包说明不能为空");
                        return;
                    }
                    // The name is kept for handleE0Top, which pairs it with the server's packet
                    // id. Clearing the flag blocks repeat taps until the dialog is opened again.
                    if (canSendRedPacket) {
                        redPacketName = edit_packet_name.getText().toString().trim();
                        SocketCommands.sendChatPair(sendUserId, edit_packet_name.getText().toString().trim(), edit_coin_count.getText().toString().trim());
                        canSendRedPacket = false;
                    }
                } else {
                    ToastUtils.showShort("请输入有效金币数");
                }

            }
        });

        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = sendRedPacketDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The send dialog takes ScreenUtil's full cached screen size.
        int fixWidth = ScreenUtil.screenWidth;
        int fixHeight = ScreenUtil.screenHeight;
        p.width = fixWidth;
        p.height = fixHeight;
        dialogWindow.setAttributes(p);
        sendRedPacketDialog.setCanceledOnTouchOutside(true);
        sendRedPacketDialog.setCancelable(true);
        sendRedPacketDialog.show();
    }

    /**
     * Picks the coin or the other layout from isCoinPacket, keeps its fee view in feeText and asks
     * the server for the rate with sendEvent7. handleE7 writes the rate into that view.
     */
    private void showHelpDialog(boolean isCoinPacket) {
        final Dialog dialog = new Dialog(SingleMessageActivity.this,
                R.style.Custom_Progress);
        if (isCoinPacket) {
            dialog.setContentView(R.layout.help_dialog);
        } else {
            dialog.setContentView(R.layout.help_renqidialog);
        }

        ImageView img_close = dialog.findViewById(R.id.img_close);
        feeText = dialog.findViewById(R.id.tv_fee);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Sent after feeText points at this dialog, so the reply updates the help text now on
        // screen.
        SocketCommands.sendEvent7();
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width is the display width from Display.getWidth; the height stays at the window's
        // existing value.
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    //从数据库加载最新一条消息
    private void loadLatestMessages() {
        // A one-slot array lets the io-thread code hand the row to the main-thread consumer,
        // because anonymous classes can only capture effectively final locals.
        final MsgBean[] latest = new MsgBean[1];
        io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<Integer> emitter) throws Exception {
                List<RecentConnectNews> recentConnectNews =
                        DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao()
                                .queryBuilder()
                                .where(RecentConnectNewsDao.Properties.UserSendId.eq(sendUserId),
                                        RecentConnectNewsDao.Properties.CurrentUserId.eq(UserManager.getInstance().getUserId())).list();
                // Same unread reset as loadRecentMessages, but the conversation row is looked up
                // by UserManager's user id.
                if (recentConnectNews != null && recentConnectNews.size() > 0) {
                    int currentNewsCount =
                            (int) SharedPrefsUtils.get("secret_news_unread_count", 0) -
                                    recentConnectNews.get(0).getUnReadCount();
                    SharedPrefsUtils.put("secret_news_unread_count",
                            currentNewsCount <= 0 ? 0 : currentNewsCount);
                    recentConnectNews.get(0).setUnReadCount(0);
                    DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().update(recentConnectNews.get(0));
                }
                // Reads only the newest row for this peer and the current user, by sortpos
                // descending.
                List<MsgBean> newList = DaoManager.getInstance().getDaoSession().getMsgBeanDao().queryBuilder()
                        .where(MsgBeanDao.Properties.userSendId.eq(sendUserId),
                                MsgBeanDao.Properties.currentUserId.eq(SharedPrefsUtils.getString("user_ID", ""))).orderDesc(MsgBeanDao.Properties.sortpos)
                        .offset(0).limit(1).list();
                if (newList != null && newList.size() > 0) {
                    // The row is handed to onLoaded, which appends it to messageList on the main
                    // thread.
                    latest[0] = newList.get(0);
                }
                // Emits 1 whether or not a row was found; the consumer checks latest[0].
                emitter.onNext(1);
            }
        }, io.reactivex.BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object object) throws Exception {
                        onLoaded((Integer) object);
                    }

                    public void onLoaded(Integer count) throws Exception {
                        if (latest[0] != null) {
                            messageList.add(latest[0]);
                        }
                        // The insert notice and syncMessageSenderInfo run even when no row was
                        // found, and syncMessageSenderInfo needs at least one message in the list.
                        messageAdapter.notifyItemInserted(messageList.size() - 1);
                        syncMessageSenderInfo();
                        scrollOrShowNewTip(false);
                        // Two seconds later every message in memory is marked shown, and so is
                        // every stored message row.
                        handler.postDelayed(this::markShown, 2000);
                    }

                    private void markShown() {
                        if (messageList != null && messageList.size() > 0) {
                            for (int i = 0; i < messageList.size(); i++) {
                                messageList.get(i).setIsShow(true);
                            }
                            // The query has no where clause, so it loads and updates all MsgBean
                            // rows of every conversation in one transaction, on the handler's
                            // thread.
                            List<MsgBean> list = DaoManager.getInstance().getDaoSession().getMsgBeanDao().queryBuilder().orderAsc(MsgBeanDao.Properties.sortpos).list();
                            if (ObjectUtils.isNotEmpty(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setIsShow(true);
                                }
                                DaoManager.getInstance().getDaoSession().getMsgBeanDao().updateInTx(list);
                            }
                            messageAdapter.setNewData(messageList);
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object object) throws Exception {
                        onLoadError((Throwable) object);
                    }

                    public void onLoadError(Throwable e) throws Exception {

                    }
                });
    }

    /**
     * Copies the name, avatar and frame of the newest message onto each message from the same side
     * and saves each row that passes the check. The newest message matches itself, so anyUpdate
     * ends true and the adapter is reset whenever the list is non-empty. An empty list makes the
     * first line throw.
     */
    private boolean syncMessageSenderInfo() {
        MsgBean newMsgInfo = messageList.get(messageList.size() - 1);
        boolean anyUpdate = false;
        for (MsgBean oldInfo : messageList) {
            if ((oldInfo.isSelf() && newMsgInfo.isSelf()) ||
                    (!oldInfo.isSelf() && !newMsgInfo.isSelf())) {
                if (!newMsgInfo.equals(oldInfo.getUserName())
                        || !newMsgInfo.equals(oldInfo.getHeadUrl())
                        || !newMsgInfo.equals(oldInfo.getHeadFrameUrl())) {
                    oldInfo.setUserName(newMsgInfo.getUserName());
                    oldInfo.setHeadUrl(newMsgInfo.getHeadUrl());
                    oldInfo.setHeadFrameUrl(newMsgInfo.getHeadFrameUrl());
                    DaoManager.getInstance().getDaoSession().getMsgBeanDao()
                            .update(oldInfo);
                }
                anyUpdate = true;
            }
        }
        if (anyUpdate) {
            messageAdapter.setNewData(messageList);
        }
        return anyUpdate;
    }

    @Override
    protected int getLayoutId() {
        return getClass().getAnnotation(LayoutId.class).layoutId();
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter; this screen calls the socket commands and the database directly.
        return null;
    }

    /**
     * Handles an incoming socket message after the base class: a gift animation for gift messages,
     * a relation refresh and a reload of the newest stored row.
     */
    @Override
    protected void recviceMsgResponce(SocketEvent socketEvent) {
        super.recviceMsgResponce(socketEvent);
        // Only events whose user name field equals the peer id are handled here; others get only
        // the base class handling.
        if (ObjectUtils.isNotEmpty(socketEvent.getUserName()) &&
                socketEvent.getUserName().equals(sendUserId)) {

            if (socketEvent.getMsgBean() != null &&
                    !TextUtils.isEmpty(socketEvent.getMsgBean().getGiftName())) {
                // Gifts with an effect play as SVGA. Others set multi_amount from the gift count,
                // which must parse as an integer, and play as a combo.
                if (!TextUtils.isEmpty(socketEvent.getMsgBean().getGiftEffect())) {
                    svgaGiftAnimView.setDataAndStart(socketEvent.getMsgBean());
                    Logger.e("zs", "礼物特效" + socketEvent.getMsgBean().getGiftEffect());
                } else {
                    socketEvent.getMsgBean().setMulti_amount(Integer.valueOf(socketEvent.getMsgBean().getGiftCount()));
                    giftAnimManager.showCombo(socketEvent.getMsgBean());
                }
            }
            if (ObjectUtils.isNotEmpty(sendUserId) && isRelationValid)
                SocketCommands.sendLove8(sendUserId);

            // The new message is read back from the database, not taken from the event.
            loadLatestMessages();
        }

    }

    @Override
    protected void onSocketLogin() {
        super.onSocketLogin();
    }

    @Override
    protected void onSocketDisconnected() {
        super.onSocketDisconnected();
        // Lets the user try again after a drop. awaitingReply and the loading view are left to the
        // timeout.
        isSending = false;
    }

    /**
     * Main-thread EventBus handler for send replies. It mirrors handleF4, which gets the same
     * status codes in a different field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(S2Event event) {
        // Any reply ends the pending send. The loading view and both flags are cleared before the
        // switch, so the delayed timeout posted at send time finds awaitingReply false and does
        // nothing.
        dismissLoading();
        awaitingReply = false;
        isSending = false;
        if (event.getMsg() == null) {
            return;
        }
        // Split on '-' with the status first. A 305 reply needs the coin cost as the second field:
        // "305-20" asks to confirm 20 coins, and a 305 without it throws.
        String[] codes = event.getMsg().split("-");

        switch (codes[0]) {
            case "300": {
                // Stores and appends pendingMsg through saveSentMessage and clears the input. The
                // name and avatar set below go on pendingMsg for the gift animation;
                // saveSentMessage reads the user data itself.
                saveSentMessage();
                inputBar.reset(true);
                UserData userData = getCurrentUser();
                pendingMsg.setHeadUrl(userData != null ? CommonUtils.nullToEmpty(userData.getUser_pic()) : "");
                pendingMsg.setUserName(userData != null ? CommonUtils.nullToEmpty(userData.getName_nike()) : "");
                if (!TextUtils.isEmpty(pendingMsg.getGiftName())) {
                    // A sent gift with an effect plays both the SVGA and the combo animation,
                    // while recviceMsgResponce plays one or the other for incoming gifts.
                    if (!TextUtils.isEmpty(pendingMsg.getGiftEffect())) {
                        svgaGiftAnimView.setDataAndStart(pendingMsg);
                        pendingMsg.setMulti_amount(Integer.valueOf(pendingMsg.getGiftCount()));
                        giftAnimManager.showCombo(pendingMsg);
                    } else {
                        pendingMsg.setMulti_amount(Integer.valueOf(pendingMsg.getGiftCount()));
                        giftAnimManager.showCombo(pendingMsg);
                    }
                }
                // The relation header is requested again after each confirmed send, unless
                // relation requests have been turned off.
                if (ObjectUtils.isNotEmpty(sendUserId) && isRelationValid)
                    SocketCommands.sendLove8(sendUserId);
                break;
            }


            //用户已不存在
            case "301":
                isSending = false;
                showToast("用户已不存在");
                break;

            //失败时间戳不存在
            case "302":
                isSending = false;
                showToast("失败时间戳不存在");
                break;

            //消息UID不存在
            case "303":
                isSending = false;
                showToast("消息UID不存在");
                break;

            //对方已开启消息免打扰
            case "304":
                isSending = false;
                showToast("对方已开启消息免打扰");
                break;

            //对方开启了消息收费
            case "305":
                isSending = false;
                confirmPaidMessage(codes[1]);
                break;

            //用户没有开启消息收费
            case "306":
                isSending = false;
                showToast("用户没有开启消息收费");
                break;

            //金币不足
            case "307": {
                isSending = false;
                showInsufficientBalance();
                break;
            }
            //礼物ID错误
            case "308": {
                isSending = false;
                showToast("礼物ID错误");
                break;
            }
            //礼物数量错误
            case "309":
                isSending = false;
                showToast("礼物数量错误");
                break;
            //开通VIP才能发送此礼物
            case "310": {
                isSending = false;
                showVipRequiredDialog("开通VIP才能发送此礼物哦！");
                break;
            }
            //无此礼物信息
            case "311":
                isSending = false;
                showToast("无此礼物信息");
                break;
            //开通VIP才能发送此表情
            case "312": {
                isSending = false;
                showVipRequiredDialog("开通VIP才能发送此表情哦！");
                break;
            }
            //私聊超限额
            case "313":
                // 313 and 315 do not reset isSending in the case; it was already cleared before
                // the switch.
                showActionConfirmDialog(2);
                break;
            //不让文字发数字和字母
            case "314":
                ToastUtils.showShort("与没有关系的用户不能发送数字或字母。");
                break;
            case "315":
                showActionConfirmDialog(1);
                break;

            default:
                isSending = false;
                break;
        }
    }

    /**
     * Type 1 opens HuibaoCenterActivity on confirm. Type 2 opens the VIP page on confirm, and on
     * cancel sends a relation request with sendLoveMessage.
     */
    private void showActionConfirmDialog(int type) {
        if (type == 1) {
            message = "此物品仅限兑换，是否兑换？";
            dialogCancelText = "取消";
            dialogConfirmText = "前往兑换";
        } else if (type == 2) {
            message = "发送私聊超限额了，与对方产生关系，或成为VIP可以解除限制。";
            dialogCancelText = "邂逅";
            dialogConfirmText = "去开通";
        }
        DialogUtils.createConfirmDialog(this, "温馨提示", message, dialogConfirmText,
                dialogCancelText, true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        if (type == 1) {
                            ActivityUtils.startActivity(HuibaoCenterActivity.class);
                        } else if (type == 2) {
                            ActivityUtils.startActivity(MyVipActivity.class);
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                        if (type == 2) {
                            SocketCommands.sendLoveMessage(sendUserId);
                        }
                    }
                }).show();
    }

    /**
     * Same status handling as the S2Event handler, but the status arrives in the status code
     * field. It is split on '-' and written back as status and message, so "305-20" becomes status
     * 305 with message 20.
     */
    @Override
    protected void handleF4(SocketEvent event) {
        super.handleF4(event);
        dismissLoading();
        awaitingReply = false;
        isSending = false;
        String[] codes = event.getStatusCode().split("-");
        if (codes.length > 0) {
            event.setStatusCode(codes[0]);
        }
        if (codes.length > 1) {
            event.setMsg(codes[1]);
        }
        String statusCode = event.getStatusCode();
        switch (statusCode) {
            case "300": {
                saveSentMessage();
                inputBar.reset(true);
                UserData userData = getCurrentUser();
                pendingMsg.setHeadUrl(userData != null ? CommonUtils.nullToEmpty(userData.getUser_pic()) : "");
                pendingMsg.setUserName(userData != null ? CommonUtils.nullToEmpty(userData.getName_nike()) : "");
                if (!TextUtils.isEmpty(pendingMsg.getGiftName())) {
                    if (!TextUtils.isEmpty(pendingMsg.getGiftEffect())) {
                        svgaGiftAnimView.setDataAndStart(pendingMsg);
                        pendingMsg.setMulti_amount(Integer.valueOf(pendingMsg.getGiftCount()));
                        giftAnimManager.showCombo(pendingMsg);
                    } else {
                        pendingMsg.setMulti_amount(Integer.valueOf(pendingMsg.getGiftCount()));
                        giftAnimManager.showCombo(pendingMsg);
                    }
                }
                if (ObjectUtils.isNotEmpty(sendUserId) && isRelationValid)
                    SocketCommands.sendLove8(sendUserId);
                break;
            }


            //用户已不存在
            case "301":
                isSending = false;
                showToast("用户已不存在");
                break;

            //失败时间戳不存在
            case "302":
                isSending = false;
                showToast("失败时间戳不存在");
                break;

            //消息UID不存在
            case "303":
                isSending = false;
                showToast("消息UID不存在");
                break;

            //对方已开启消息免打扰
            case "304":
                isSending = false;
                showToast("对方已开启消息免打扰");
                break;

            //对方开启了消息收费
            case "305":
                isSending = false;
                confirmPaidMessage(event.getMsg());
                break;

            //用户没有开启消息收费
            case "306":
                isSending = false;
                showToast("用户没有开启消息收费");
                break;

            //背包余额不足
            case "307": {
                // Unlike the S2Event handler, 307 here shows a bag-balance toast instead of the
                // recharge dialog, and 308 closes with no toast.
                showToast("背包余额不足");
                break;
            }
            case "308": {
                isSending = false;
                break;
            }
            //礼物数量错误
            case "309":
                isSending = false;
                showToast("礼物数量错误");
                break;
            //无此礼物信息
            case "311": {
                isSending = false;
                showToast("无此礼物信息");
                break;
            }

            default:
                isSending = false;
                break;
        }
    }

    /**
     * On confirm, isNeedFee is set and pendingMsg is resent. Type 1 goes through sendMediaMessage
     * and any other type through sendTextMessage; either one builds a new pendingMsg with a new
     * uid.
     */
    private void confirmPaidMessage(String coinCost) {
        DialogUtils.showConfirmDialog(this, null, "对方开启了消息付费，确认花费" +
                coinCost + "金币？", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                isNeedFee = true;
                if (pendingMsg.getNewsType() == 1) {//图片类消息
                    sendMediaMessage(pendingMsg.getContent());
                } else {
                    sendTextMessage(pendingMsg.getContent());
                }
            }

            @Override
            public void onNegativeClick() {
            }
        }).show();
    }

    /**
     * Offers RechargeActivity. It is used for a 307 send reply and a 202 red packet reply.
     */
    private void showInsufficientBalance() {
        DialogUtils.createConfirmDialog(this, "余额不足",
                "当前余额不足，是否前往充值", "前往", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        openActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    /**
     * Offers the VIP page, with the message passed in for gift (310) or emoticon (312) replies.
     */
    private void showVipRequiredDialog(String message) {
        DialogUtils.createConfirmDialog(this, "提示",
                message, "去开通", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        openActivity(MyVipActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show();
    }


    //耗时操作使用Rxjava
    private void saveSentMessage() {
        // Builds the stored copy of pendingMsg on the io thread, inserts it, updates or creates
        // the recent-conversation row and emits the item. The main-thread consumer then appends
        // it.
        Observable.create(new io.reactivex.ObservableOnSubscribe<MsgBean>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<MsgBean> emitter) throws Exception {
                MsgBean sendItem = new MsgBean();
                UserData userData = getCurrentUser();
                sendItem.setHeadUrl(userData != null ? CommonUtils.nullToEmpty(userData.getUser_pic()) : "");
                sendItem.setUserName(userData != null ? CommonUtils.nullToEmpty(userData.getName_nike()) : "");
                // Own messages are stored as read and self; syncMessageSenderInfo groups messages
                // by the self flag.
                sendItem.setIsRead(true);
                sendItem.setIsSelf(true);
                sendItem.setGiftRecName(pendingMsg.getGiftRecName());
                sendItem.setContent(pendingMsg.getContent());
                sendItem.setNewsType(pendingMsg.getNewsType());
                //如果时间为空
                if (TextUtils.isEmpty(pendingMsg.getSendTime())) {
                    sendItem.setSendTime(System.currentTimeMillis() / 1000 + "");
                } else {
                    sendItem.setSendTime(pendingMsg.getSendTime());
                }
                sendItem.setRedPacDesc(pendingMsg.getRedPacDesc());
                sendItem.setRedPacID(pendingMsg.getRedPacID());
                sendItem.setUid(pendingMsg.getUid());
                sendItem.setUserSendId(sendUserId);
                sendItem.setRecHeadUrl(sendUserHeadUrl);
                sendItem.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));
                sendItem.setGiftCount(pendingMsg.getGiftCount());
                sendItem.setGiftPic(pendingMsg.getGiftPic());
                sendItem.setGiftName(pendingMsg.getGiftName());
                sendItem.setGiftEffect(pendingMsg.getGiftEffect());
                // sortpos is in milliseconds here, and the history and latest-message queries
                // order by it. The conversation row below stores seconds instead.
                sendItem.setSortpos(System.currentTimeMillis());
                DaoManager.getInstance().getDaoSession().getMsgBeanDao().insert(sendItem);
                // isSending is cleared again, from the io thread, once the insert is done.
                isSending = false;
                List<RecentConnectNews> bean = DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().queryBuilder()
                        .where(RecentConnectNewsDao.Properties.UserSendId.eq(sendItem.getUserSendId()), RecentConnectNewsDao.Properties.CurrentUserId.eq(sendItem.getCurrentUserId())).list();
                if (bean != null && bean.size() > 0) {
                    RecentConnectNews recentConnectNews = bean.get(0);
                    int currentNewsCount =
                            (int) SharedPrefsUtils.get("secret_news_unread_count", 0) -
                                    recentConnectNews.getUnReadCount();
                    if (currentNewsCount <= 0) {
                        SharedPrefsUtils.put("secret_news_unread_count", 0);
                    } else {
                        SharedPrefsUtils.put("secret_news_unread_count", currentNewsCount);
                    }
                    recentConnectNews.setUnReadCount(0);
                    // The conversation row's command follows the message type: 0 gives W1, 1 gives
                    // W2, 7 gives W9, 19 gives W24. Other types leave the command unchanged on
                    // update and unset on insert.
                    if (sendItem.getNewsType() == 0) {
                        recentConnectNews.setCmd("W1");
                    } else if (1 == sendItem.getNewsType()) {
                        recentConnectNews.setCmd("W2");
                    } else if (7 == sendItem.getNewsType()) {
                        //礼物消息
                        recentConnectNews.setCmd("W9");
                    } else if (19 == sendItem.getNewsType()) {
                        //红包消息
                        recentConnectNews.setCmd("W24");
                    }
                    recentConnectNews.setUserName(sendUserName);
                    recentConnectNews.setGiftCount(sendItem.getGiftCount());
                    recentConnectNews.setLatestSendContent(sendItem.getContent());
                    if (TextUtils.isEmpty(sendItem.getSendTime())) {
                        recentConnectNews.setLatestSendTime(System.currentTimeMillis() / 1000 + "");
                    } else {
                        recentConnectNews.setLatestSendTime(sendItem.getSendTime());
                    }
                    recentConnectNews.setRedPacDesc(CommonUtils.nullToEmpty(sendItem.getRedPacDesc()));
                    recentConnectNews.setRedPacID(CommonUtils.nullToEmpty(sendItem.getRedPacID()));
                    recentConnectNews.setSortpos((int) (System.currentTimeMillis() / 1000));
                    DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().update(recentConnectNews);
                } else {
                    // With no row yet for this peer and user, a new one is inserted with unread 0
                    // and the peer's avatar from the intent extras.
                    RecentConnectNews recentConnectNews = new RecentConnectNews();
                    recentConnectNews.setUnReadCount(0);
                    recentConnectNews.setHeadUrl(sendUserHeadUrl);
                    recentConnectNews.setUserSendId(sendItem.getUserSendId());
                    recentConnectNews.setCurrentUserId(sendItem.getCurrentUserId());
                    if (sendItem.getNewsType() == 0) {
                        recentConnectNews.setCmd("W1");
                    } else if (1 == sendItem.getNewsType()) {
                        recentConnectNews.setCmd("W2");
                    } else if (7 == sendItem.getNewsType()) {
                        recentConnectNews.setCmd("W9");
                    } else if (19 == sendItem.getNewsType()) {
                        recentConnectNews.setCmd("W24");
                    }
                    recentConnectNews.setGiftCount(sendItem.getGiftCount());
                    recentConnectNews.setLatestSendContent(sendItem.getContent());
                    if (TextUtils.isEmpty(sendItem.getSendTime())) {
                        recentConnectNews.setLatestSendTime(System.currentTimeMillis() / 1000 + "");
                    } else {
                        recentConnectNews.setLatestSendTime(sendItem.getSendTime());
                    }
                    recentConnectNews.setRedPacDesc(CommonUtils.nullToEmpty(sendItem.getRedPacDesc()));
                    recentConnectNews.setRedPacID(CommonUtils.nullToEmpty(sendItem.getRedPacID()));
                    recentConnectNews.setUserName(sendUserName);
                    recentConnectNews.setSortpos((int) (System.currentTimeMillis() / 1000));
                    DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().insert(recentConnectNews);
                }
                emitter.onNext(sendItem);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSaved((MsgBean) o);
                    }

                    public void onSaved(MsgBean item) throws Exception {
                        // The saved item is appended, not pendingMsg. isSend true keeps the tip
                        // hidden and scrolls to the end.
                        messageList.add(item);
                        syncMessageSenderInfo();
                        scrollOrShowNewTip(true);
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSaveError((Throwable) o);
                    }

                    public void onSaveError(Throwable throwable) throws Exception {
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST comes from openAlbumPicker and 909 from openCameraPicker.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 相册选择回调
                if (selectedMedia.size() > 0) {
                    selectedMedia.clear();
                }
                selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                if (selectedMedia.size() == 0) {
                    return;
                }
                uploadMedia();
                break;
            case 909:
                // 拍照回调
                selectedMedia.clear();
                selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                if (selectedMedia.size() == 0) {
                    return;
                }
                uploadMedia();
                break;
        }
    }

    /**
     * Uploads the first selected image as multipart, with userid, a sign over the userid map and
     * types "1". The URL the server returns is then sent as a media message.
     */
    private void uploadMedia() {
        String user_id = (String) SharedPrefsUtils.get("user_ID", "");
        Map<String, String> params = new HashMap<>();
        params.put("userid", user_id);
        Map<String, okhttp3.RequestBody> map = new HashMap<>();
        map.put("userid", okhttp3.RequestBody.create(okhttp3.MultipartBody.FORM, user_id));
        map.put("sign", okhttp3.RequestBody.create(okhttp3.MultipartBody.FORM, CommonUtils.buildSign2(params)));
        map.put("types", okhttp3.RequestBody.create(okhttp3.MultipartBody.FORM, "1"));
        String filePath = selectedMedia.get(0).getPath();
        new File(filePath);
        okhttp3.MultipartBody request;
        try {
            // The inner body holds the file bytes. If reading or building fails, request is null
            // and the part below is built from it anyway.
            request = new okhttp3.MultipartBody.Builder().
                    setType(okhttp3.MultipartBody.FORM).
                    addFormDataPart("userid", user_id).
                    addFormDataPart("sign", CommonUtils.buildSign2(params)).
                    addPart(okhttp3.RequestBody.create(okhttp3.MediaType.parse("img")
                            , CommonUtils.readFileBytes(filePath))).
                    build();
        } catch (Exception e) {
            e.printStackTrace();
            request = null;
        }
        // The file name is talkVideo + seconds + a random number + the lowercased extension:
        // "/sd/a.JPG" at second 1000 with r = 345 gives "talkVideo1000345.jpg". A path with no dot
        // gives index -1, and the whole path becomes the extension.
        int index = filePath.lastIndexOf(".");
        String endStr = filePath.substring(index + 1).toLowerCase();
        // Math.random() is in [0, 1), so r ranges from 100 to 999.
        int r = (int) (Math.random() * 900 + 100);
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData
                ("img", "talkVideo" + (System.currentTimeMillis() / 1000) + r + "." + endStr, request);
        NetworkClient.getApiService().
                uploadImage(part, map).
                compose(RxTransformers.applySchedulers()).
                subscribe(new BaseObserver(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object bean) {
                        // On success the returned value is the image URL.
                        sendUploadedImage((String) bean);
                    }

                    @Override
                    protected void onError(ApiException errorBean) {
                        Logger.e("onError", errorBean.message);
                    }

                    @Override
                    protected void onFail(int code, String error) {
                        Logger.e("onFail", error);
                    }

                    protected void sendUploadedImage(String imageUrl) {
                        sendMediaMessage(imageUrl);
                    }

                    @Override
                    protected void onFinish() {
                        // The loading view is dismissed on finish, whether the upload worked or
                        // not.
                        dismissLoading();
                    }
                });

    }

    /**
     * Sends an uploaded image URL or an emoticon value as a type 1 message, using the same
     * pendingMsg, uid and substitution steps as sendTextMessage. Here the timeout is 12 s and
     * shows a toast, and a failed write only clears isSending.
     */
    private void sendMediaMessage(String path) {
        if (isSending) {
            showToast("消息正在发送中，请稍等");
            return;
        }
        isSending = true;
        pendingMsg = new MsgBean();
        //发送即生成uid
        MsgSendData sendSecretData = new MsgSendData();
        sendSecretData.setCmdType("W2");
        pendingMsg.setContent(path);
        pendingMsg.setIsSelf(true);
        pendingMsg.setSendTime(System.currentTimeMillis() / 1000 + "");
        pendingMsg.setNewsType(1);
        pendingMsg.setUserSendId(sendUserId);
        pendingMsg.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));
        sendSecretData.setContent(
                path.replaceAll("\u03B1", "\u03B4").
                        replaceAll("\u03B2", "\u03B5").
                        replaceAll("\\|", "\u03B6").
                        replaceAll("-", "\u03B7").
                        replaceAll("\u03B3", "\u03B8"));
        sendSecretData.setSendUserId((String) SharedPrefsUtils.get("user_ID", ""));
        sendSecretData.setRecUserId(sendUserId);
        String uid = CommonUtils.formatDateShort(System.currentTimeMillis());
        sendSecretData.setUid(uid);
        sendSecretData.setNeedFee(isNeedFee);
        pendingMsg.setUid(uid);
        awaitingReply = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (awaitingReply) {
                    showToast("发送消息超时");
                    dismissLoading();
                    isSending = false;
                    awaitingReply = false;
                }
            }
        }, 12 *
                1000);
        if (SocketManager.getInstance().sendCommand(sendSecretData.toString()) == null) {
            isSending = false;
        }
    }

    private boolean isLive;

    /**
     * Handles the tip, order, skill card and gift buttons. btn_red_packet is bound but has no
     * case, so its click does nothing here.
     */
    @OnClick({R.id.tv_scroll_last, R.id.tv_chat, R.id.ll_skill, R.id.btn_gift_call, R.id.btn_red_packet,})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_gift_call:

                if (!NetworkUtils2.isNetworkAvailable(this)) {
                    showToast("网络连接异常，请检查您的网络状态");
                    return;
                }
                // While the preference is true, which is the default, sendEvent60 goes out before
                // the fast-click check, so even a rejected double tap sends it.
                if(SPUtils.getInstance().getBoolean("show_baiobai_gift",true)){
                    SocketCommands.sendEvent60();
                }

                if (CommonUtils.isFastClick())
                    return;

                giftShopDialog = new GiftShopDialog();
                Bundle bundle = new Bundle();
                bundle.putString("head_url", sendUserHeadUrl);
                bundle.putString("nick_name", sendUserName);
                giftShopDialog.setArguments(bundle);
                giftShopDialog.setListener(new GiftShopDialog.GiftSendListener() {
                    @Override
                    public void onShow() {


                    }

                    @Override
                    public void onGiftSend(
                            GiftShopDialog dialog,
                            Gift.GiftValueBean info,
                            String num,
                            String userid,
                            String username,
                            boolean isBagGift) {

                        // A peer id of "0" cannot receive gifts; the report item refuses the same
                        // id.
                        if (sendUserId.equals("0")) {
                            ToastUtils.showShort("匿名用户无法接收礼物");
                            return;
                        }

                        // Gift sends time out after 12 s with no toast. This path does not set
                        // isSending.
                        awaitingReply = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (awaitingReply) {
                                    dismissLoading();
                                    isSending = false;
                                    awaitingReply = false;
                                }
                            }
                        }, 12 *
                                1000);

                        // Gift fields go on pendingMsg so that a 300 status can store the message
                        // and play its animation.
                        pendingMsg = new MsgBean();
                        String uid = CommonUtils.formatDateShort(System.currentTimeMillis());
                        pendingMsg.setUid(uid);
                        pendingMsg.setSendTime(System.currentTimeMillis() / 1000 + "");
                        pendingMsg.setNewsType(7);
                        pendingMsg.setIsSelf(true);
                        pendingMsg.setUserSendId(sendUserId);
                        pendingMsg.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));
                        pendingMsg.setGiftCount(num);
                        pendingMsg.setGiftRecName(sendUserName);
                        pendingMsg.setGiftName(info.getGift_name());
                        pendingMsg.setGiftPic(info.getGift_iocn());
                        pendingMsg.setGiftEffect(info.getGift_effects());
                        pendingMsg.setGiftCount(num);
                        // The gift id is gift_id when present, otherwise the numeric id. isBagGift
                        // sends 4, otherwise 1. num must parse as an integer.
                        SocketCommands.sendGift(
                                new GiftSendData((String) SharedPrefsUtils.get(
                                        "user_ID", ""),
                                        sendUserId,
                                        uid,
                                        isBagGift ? 4 : 1,
                                        TextUtils.isEmpty(info.getGift_id()) ? info.getId() + "" : info.getGift_id() + "",
                                        Integer.valueOf(num)));
                    }

                    @Override
                    public void onRecharge() {
                        // CLEAR_TOP returns to an existing RechargeActivity in the task rather
                        // than stacking a second one.
                        Intent intent = new Intent(SingleMessageActivity.this, RechargeActivity.class);
                        intent.putExtra("is_live", false);
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }

                    @Override
                    public void onDismissed() {

                    }

                });

                giftShopDialog.show(getSupportFragmentManager(), null);


                break;


            case R.id.ll_skill: {
                Bundle bundles = new Bundle();
                bundles.putString("skill_base_id", skill_base_id);
                bundles.putString("skill_id", skill_id);
                bundles.putString("user_id", user_id);
                ActivityUtils.startActivity(bundles, SkillUserDetailActivity.class);
                break;
            }
            case R.id.tv_chat: {
                Intent intent = new Intent(SingleMessageActivity.this, XiadanActivity.class);
                intent.putExtra("userId", user_id);
                intent.putExtra("skill_type", skillUserDetail.getSkill_base_id_exp());
                intent.putExtra("skill_price", skillUserDetail.getSkill_price());
                intent.putExtra("skillTypeBaseId", skill_base_id);
                intent.putExtra("skill_cover", skillUserDetail.getSkill_pic());
                startActivity(intent);
                break;
            }
            case R.id.tv_scroll_last:
                // Scrolls smoothly to the last message and resets the tip, as if the user had
                // scrolled to the bottom.
                content_recycle.smoothScrollToPosition(messageList.size() - 1);
                tvScrollLast.setVisibility(View.GONE);
                unreadCount = 0;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SVGA view, which was built with the application context.
        if (svgaGiftAnimView != null)
            svgaGiftAnimView.clear();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, bypassing the default back handling.
        finish();
    }

    @Override
    protected void handleZ3(SocketEvent bean) {
        super.handleZ3(bean);

        try {
            String[] parts = bean.getMsg().split("-");
            String msg = parts[0];
            String[] secondParts = msg.split("β");
            String msg2;
            if (secondParts.length > 1) {
                msg2 = secondParts[1];
            } else {
                msg2 = secondParts[0];
            }
            int userId = Integer.valueOf(msg2);
        } catch (Exception e) {
        }


    }

    @Override
    public void onEmoticonSelected(TalkFaceBean.GiftValueBean faceBean
    ) {
        // Emoticon picks reuse the media path: the group value is sent as the content of a type 1
        // message.
        sendMediaMessage(faceBean.getGroup_values());
    }


    @Override
    protected void handleY10(SocketEvent bean) {
        super.handleY10(bean);
    }

    /**
     * Bottom sheet with block, clear, dissolve, report and cancel. Dissolve shows only while
     * hasRelation is true.
     */
    private void showMoreOptionsDialog() {
        com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(this).setContentBackgroundResource(R.color
                .transparent).setOverlayBackgroundResource(R.color.transparent_40).setContentHolder(new
                com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_report_black)).setGravity(Gravity.BOTTOM).setCancelable(true).create();
        View view = dialog.getHolderView();
        dialog.show();
        view.findViewById(R.id.tv_black).setOnClickListener((view1) -> {
            confirmBlockUser();
            dialog.dismiss();
        });

        TextView tv_clear = view.findViewById(R.id.tv_clear);
        tv_clear.setVisibility(View.VISIBLE);
        view.findViewById(R.id.view_line2).setVisibility(View.VISIBLE);
        TextView tv_dissolve_relationship = view.findViewById(R.id.tv_dissolve_relationship);

        tv_dissolve_relationship.setVisibility(hasRelation ? View.VISIBLE : View.GONE);
        tv_dissolve_relationship.setOnClickListener(view1 -> {
            dialog.dismiss();
            confirmDissolveRelation();
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear deletes this peer's stored messages for the current user in one
                // transaction, then empties the list on screen.
                List<MsgBean> list = DaoManager.getInstance().getDaoSession().getMsgBeanDao().queryBuilder()
                        .where(MsgBeanDao.Properties.userSendId.eq(sendUserId),
                                MsgBeanDao.Properties.currentUserId.eq(SharedPrefsUtils.getString("user_ID", ""))).list();
                DaoManager.getInstance().getDaoSession().getMsgBeanDao().deleteInTx(list);
                try {
                    // The newest conversation row for the peer, matched by peer id only, gets an
                    // empty preview. When there is none, get(0) throws and the catch skips it.
                    RecentConnectNews news = DaoManager.getInstance()
                            .getDaoSession().getRecentConnectNewsDao().queryBuilder().where(RecentConnectNewsDao.Properties.UserSendId.eq(sendUserId)).orderDesc
                                    (RecentConnectNewsDao.Properties.Sortpos).list().get(0);
                    news.setLatestSendContent("");
                    DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().update(news);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                messageList.clear();
                messageAdapter.setNewData(messageList);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A peer id of "0" cannot be reported; the tap leaves the sheet open.
                if (sendUserId.equals("0")) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("reportId", "46");
                bundle.putString("reportUserId", sendUserId);
                ActivityUtils.startActivity(bundle, ReportActivity.class);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(view12 -> {
            dialog.dismiss();
        });
    }

    /**
     * On confirm, sends sendLove10 for the peer; the Love10Event handler shows the result.
     */
    private void confirmDissolveRelation() {
        DialogUtils.showConfirmDialog(this, "您确定要解除关系吗?", "解除关系将会清空亲密值且不可恢复。", true
                , new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        if (ObjectUtils.isNotEmpty(sendUserId)) {
                            SocketCommands.sendLove10(sendUserId);
                        }
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    /**
     * On confirm, sends the block command and shows the success toast right away, without waiting
     * for a reply.
     */
    private void confirmBlockUser() {
        DialogUtils.showConfirmDialog(this, "您确认要拉黑吗?", "拉黑将会取消你们的关注关系且无法私信", true
                , new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        //拉黑对方
                        SocketCommands.blockPerson(new BlackPersonCmd((String) SharedPrefsUtils.get("user_ID", ""), sendUserId + ""));
                        showToast("拉黑成功");
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    /**
     * Shows the blacklist toast and clears the loading view and both send flags, ending any
     * pending send.
     */
    @Subscribe
    public void onEventManThread(BlackEvent bean) {
        ToastUtils.showShort("已被对方加入黑名单");
        dismissLoading();
        isSending = false;
        awaitingReply = false;
    }

    /**
     * Reply to the send-packet command. It closes the send dialog first, so that dialog must have
     * been opened in this activity.
     */
    @Override
    public void handleE0Top(SocketEvent event) {
        super.handleE0Top(event);
        sendRedPacketDialog.dismiss();
        String[] codes = event.getStatusCode().split("-");
        String status = codes[0];
        // Status 200 carries the new packet id after '-': "200-abc" sends packet abc with
        // redPacketName as its description.
        if (status.equals("200")) {
            String packetId = codes[1];
            sendRedPacketMessage(redPacketName, packetId);
        } else if (status.equals("202")) {
            showInsufficientBalance();
        } else if (status.equals("203")) {
            ToastUtils.showShort("发送失败，接收者不正确");
        } else if (status.equals("204")) {
            ToastUtils.showShort("红包个数不正确");
        } else if (status.equals("205")) {
            ToastUtils.showShort("红包类型错误");
        } else if (status.equals("206")) {
            ToastUtils.showShort("文字说明过长");
        } else if (status.equals("208")) {
            ToastUtils.showShort("服务器错误");
        } else if (status.equals("210")) {
            ToastUtils.showShort("请输入有效金币数");
        }
    }

    /**
     * Prepares a type 19 pendingMsg with the description and packet id and sends it with
     * sendStatusEvent. No timeout is armed here; saveSentMessage stores the message when a 300
     * status arrives.
     */
    public void sendRedPacketMessage(String content, String redenverlopeId) {
        pendingMsg = new MsgBean();
        //发送即生成uid
        pendingMsg.setContent("");
        pendingMsg.setSendTime(System.currentTimeMillis() / 1000 + "");
        pendingMsg.setNewsType(19);
        pendingMsg.setUserSendId(sendUserId);
        pendingMsg.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));
        pendingMsg.setRedPacDesc(content);
        pendingMsg.setRedPacID(redenverlopeId);
        String uid = CommonUtils.formatDateShort(System.currentTimeMillis());
        pendingMsg.setUid(uid);
        SocketCommands.sendStatusEvent(SharedPrefsUtils.getString("user_ID", ""), sendUserId, uid, content, redenverlopeId);
    }

    /**
     * Reply to the open command. 200 clears the expired flag and asks for details, which
     * handleE3Top turns into the opened dialog. 202 moves the first matching row and list item to
     * state 2.
     */
    @Override
    public void handleE1Top(SocketEvent event) {
        super.handleE1Top(event);
        String status = event.getStatusCode();
        dismissLoading();
        awaitingReply = false;
        if ("200".equals(status)) {
            isRedPacketExpired = false;
            SocketCommands.sendEvent3(redPacketId);
        } else if ("201".equals(status)) {
            showToast("格式错误");
        } else if ("202".equals(status)) {
            showToast("红包已过期");
            List<MsgBean> beans = DaoManager.getInstance().getDaoSession().getMsgBeanDao().queryBuilder().where(MsgBeanDao.Properties.redPacId.eq(redPacketId)).list();
            if (ObjectUtils.isNotEmpty(beans)) {
                beans.get(0).setRedPacketState(2);
                DaoManager.getInstance().getDaoSession().getMsgBeanDao().update(beans.get(0));
            }
            //更新列表中的红包状态
            for (MsgBean bean : messageList) {
                if (redPacketId.equals(bean.getRedPacID())) {
                    bean.setRedPacketState(2);
                    messageAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void handleE4(SocketEvent event) {
        super.handleE4(event);
        String message = event.getMsg();
        RedPacDetail details;
        if (message.length() > 6) {
            details = new Gson().fromJson(message, RedPacDetail.class);
        }
    }


    @Override
    public void handleE3Top(SocketEvent event) {
        super.handleE3Top(event);
        String message = event.getMsg();
        RedSendPacDetail details;
        // Messages of 6 characters or fewer are ignored; only longer ones are parsed as JSON.
        if (message.length() > 6) {
            details = new Gson().fromJson(message, RedSendPacDetail.class);
            if (details != null) {
                // Own packet: already opened shows showMyPacketDialog, otherwise show_bit decides.
                // Received packet: the expired flag picks the expired dialog, otherwise the opened
                // dialog shows and the row is updated.
                if (isSelfRedPacket) {
                    if (isSelfPacketOpened) {
                        showMyPacketDialog(details); // 自己已打开
                    } else {
                        //点击的我自己的红包
                        if ("1".equals(details.getShow_bit())) {
                            showOpenedPacketDialog(details);
                            List<MsgBean> beans = DaoManager.getInstance().getDaoSession().getMsgBeanDao().queryBuilder().where(MsgBeanDao.Properties.redPacId.eq(redPacketId)).list();
                            if (ObjectUtils.isNotEmpty(beans)) {
                                beans.get(0).setRedPacketState(1);
                                beans.get(0).setRedPacCount(details.getBag_number() + "");
                                beans.get(0).setRedPacSumMoney(details.getSend_money() + "");
                                beans.get(0).setRedPacTime(DateUtils.getCurrentDateTime());
                                DaoManager.getInstance().getDaoSession().getMsgBeanDao().update(beans.get(0));
                                markRedPacketOpened(redPacketId);
                            }
                        } else {
                            showWaitingPacketDialog(details);
                        }
                    }
                } else if (isRedPacketExpired) {
                    showExpiredPacketDialog(details); // 已过期
                } else {
                    showOpenedPacketDialog(details);
                    // The count, sum and time stored here are what showReceivedPacketDialog reads
                    // on later taps of this packet.
                    List<MsgBean> beans = DaoManager.getInstance().getDaoSession().getMsgBeanDao().queryBuilder().where(MsgBeanDao.Properties.redPacId.eq(redPacketId)).list();
                    if (ObjectUtils.isNotEmpty(beans)) {
                        beans.get(0).setRedPacketState(1);
                        beans.get(0).setRedPacCount(details.getBag_number() + "");
                        beans.get(0).setRedPacSumMoney(details.getSend_money() + "");
                        beans.get(0).setRedPacTime(DateUtils.getCurrentDateTime());
                        DaoManager.getInstance().getDaoSession().getMsgBeanDao().update(beans.get(0));
                        markRedPacketOpened(redPacketId);
                    }
                }
            }
        }
    }

    /**
     * Shows sender, description and amount at full screen width and 150 dp less than screen
     * height, like the other detail dialogs.
     */
    private void showOpenedPacketDialog(RedSendPacDetail details) {
        final Dialog dialog = new Dialog(SingleMessageActivity.this,
                R.style.Custom_Progress);
        dialog.setContentView(R.layout.singlepacket_detail_view);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CircleImageView img_head = dialog.findViewById(R.id.img_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        TextView tv_coin = dialog.findViewById(R.id.tv_coin);
        ImageLoader.load(this, details.getSenduser_pic(), img_head);
        tv_name.setText(details.getSendusername());
        tv_desc.setText(details.getRed_bag_exp());
        tv_coin.setText(details.getSend_money() + "");
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int fixWidth = ScreenUtil.screenWidth;
        int fixHeight = ScreenUtil.screenHeight - ScreenUtil.dip2px(150);
        p.width = fixWidth;
        p.height = fixHeight;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void showExpiredPacketDialog(RedSendPacDetail details) {
        final Dialog dialog = new Dialog(SingleMessageActivity.this,
                R.style.Custom_Progress);
        dialog.setContentView(R.layout.timeoutpacket_detail_view);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CircleImageView img_head = dialog.findViewById(R.id.img_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        TextView tv_coin = dialog.findViewById(R.id.tv_coin);
        ImageLoader.load(this, details.getSenduser_pic(), img_head);
        tv_name.setText(details.getSendusername());
        tv_desc.setText(details.getRed_bag_exp());
        // The expired text always shows 0 claimed: bag_number 1 and 100 coins give 0/1 out of 100
        // coins.
        tv_coin.setText("该红包已过期，已领取0/" + details.getBag_number() + "共" + details.getSend_money() + "金币");
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int fixWidth = ScreenUtil.screenWidth;
        int fixHeight = ScreenUtil.screenHeight - ScreenUtil.dip2px(150);
        p.width = fixWidth;
        p.height = fixHeight;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void showWaitingPacketDialog(RedSendPacDetail details) {
        final Dialog dialog = new Dialog(SingleMessageActivity.this,
                R.style.Custom_Progress);
        dialog.setContentView(R.layout.wait_packet_detail_view);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CircleImageView img_head = dialog.findViewById(R.id.img_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        TextView tv_coin = dialog.findViewById(R.id.tv_coin);
        ImageLoader.load(this, details.getSenduser_pic(), img_head);
        tv_name.setText(details.getSendusername());
        tv_desc.setText(details.getRed_bag_exp());
        tv_coin.setText("红包金额" + details.getSend_money() + "金币,等待对方领取");
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int fixWidth = ScreenUtil.screenWidth;
        int fixHeight = ScreenUtil.screenHeight - ScreenUtil.dip2px(150);
        p.width = fixWidth;
        p.height = fixHeight;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * createtime is in seconds and is multiplied by 1000 for millis2String. getCurrentUser must
     * return a user, because its name is read directly.
     */
    private void showMyPacketDialog(RedSendPacDetail details) {
        final Dialog dialog = new Dialog(SingleMessageActivity.this,
                R.style.Custom_Progress);
        dialog.setContentView(R.layout.linqupacket_detail_view);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CircleImageView img_head = dialog.findViewById(R.id.img_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        TextView tv_coin = dialog.findViewById(R.id.tv_coin);
        ImageLoader.load(this, details.getSenduser_pic(), img_head);
        tv_name.setText(details.getSendusername());
        tv_desc.setText(details.getRed_bag_exp());
        tv_coin.setText("1个红包共" + details.getSend_money() + "金币");
        CircleImageView img_mine_head = dialog.findViewById(R.id.img_mine_head);
        TextView tv_send_name = dialog.findViewById(R.id.tv_send_name);
        TextView tv_send_time = dialog.findViewById(R.id.tv_send_time);
        TextView tv_rec_coin = dialog.findViewById(R.id.tv_rec_coin);
        tv_rec_coin.setText(details.getSend_money() + "");
        tv_send_time.setText(com.blankj.utilcode.util.TimeUtils.millis2String(Long.valueOf(details.getCreatetime()) * 1000));
        UserData data = getCurrentUser();
        tv_send_name.setText(data.getName_nike());
        ImageLoader.load(this, data.getUser_pic(), img_mine_head);
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int fixWidth = ScreenUtil.screenWidth;
        int fixHeight = ScreenUtil.screenHeight - ScreenUtil.dip2px(150);
        p.width = fixWidth;
        p.height = fixHeight;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Built only from the stored row: sender name, avatar and description, plus the sum and time
     * that handleE3Top saved when the packet was opened.
     */
    private void showReceivedPacketDialog(MsgBean bean) {
        final Dialog dialog = new Dialog(SingleMessageActivity.this,
                R.style.Custom_Progress);
        dialog.setContentView(R.layout.linqupacket_detail_view);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CircleImageView img_head = dialog.findViewById(R.id.img_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        TextView tv_coin = dialog.findViewById(R.id.tv_coin);
        ImageLoader.load(this, bean.getHeadUrl(), img_head);
        tv_name.setText(bean.getUserName());
        tv_desc.setText(bean.getRedPacDesc());
        tv_coin.setText("1个红包共" + bean.getRedPacSumMoney() + "金币");
        CircleImageView img_mine_head = dialog.findViewById(R.id.img_mine_head);
        TextView tv_send_name = dialog.findViewById(R.id.tv_send_name);
        TextView tv_send_time = dialog.findViewById(R.id.tv_send_time);
        TextView tv_rec_coin = dialog.findViewById(R.id.tv_rec_coin);
        tv_rec_coin.setText(bean.getRedPacSumMoney());
        tv_send_time.setText(bean.getRedPacTime());
        UserData data = getCurrentUser();
        tv_send_name.setText(data.getName_nike());
        ImageLoader.load(this, data.getUser_pic(), img_mine_head);
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int fixWidth = ScreenUtil.screenWidth;
        int fixHeight = ScreenUtil.screenHeight - ScreenUtil.dip2px(150);
        p.width = fixWidth;
        p.height = fixHeight;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The message is "result-uid". Any pending what-0 message is removed first, so of several
     * replies within 2 s only the last one is applied.
     */
    @Override
    public void handleW22(SocketEvent event) {
        super.handleW22(event);
        if (!TextUtils.isEmpty(event.getMsg())) {
            String[] sa = event.getMsg().split("-");
            if (sa.length > 1) {
                handler.removeMessages(0);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = sa;
                handler.sendMessageDelayed(msg, 2000);
            }
        }
    }

    /**
     * "redid-desc": marks the packet opened in the first matching row and in the list. 2.5 s later
     * it appends a type 20 notice with desc, which exists only in memory.
     */
    @Override
    public void handleE2Top(SocketEvent event) {
        super.handleE2Top(event);
        if (!TextUtils.isEmpty(event.getMsg())) {
            String[] sa = event.getMsg().split("-");
            if (sa.length > 1) {
                String redid = sa[0];
                String desc = sa[1];
                List<MsgBean> ms = DaoManager.getInstance().getDaoSession().getMsgBeanDao().queryBuilder().where(MsgBeanDao.Properties.redPacId.eq(redid)).list();
                if (ObjectUtils.isNotEmpty(ms)) {
                    ms.get(0).setRedPacketState(1);
                    DaoManager.getInstance().getDaoSession().getMsgBeanDao().update(ms.get(0));
                }
                markRedPacketOpened(redid);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MsgBean messageBack = new MsgBean();
                        messageBack.setContent(desc);
                        messageBack.setNewsType(20);
                        messageList.add(messageBack);
                        messageAdapter.notifyItemInserted(messageList.size() - 1);
                        scrollOrShowNewTip(false);
                    }
                }, 2500);
            }
        }
    }

    /**
     * If messageList's size exceeds manager.findLastVisibleItemPosition() by more than 2 and the message is not our own,
     * the tip is shown. For example, size 30 and findLastVisibleItemPosition() 25 show the tip. Otherwise the tip is
     * hidden, the count reset and the list scrolled to the last item.
     */
    private void scrollOrShowNewTip(boolean isSend) {
        RecyclerView.LayoutManager layoutManager =
                content_recycle.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int itemCount = messageList.size();
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            Logger.d("test", itemCount + "," + manager.findFirstVisibleItemPosition() +
                    "," + manager.findLastVisibleItemPosition());
            // For size 30 with the last visible index at 28, the difference 2 is not more than 2,
            // so the else branch scrolls to the adapter's last item.
            if (messageList.size() - manager.findLastVisibleItemPosition() > 2 && !isSend) {
                tvScrollLast.setVisibility(View.VISIBLE);
                // The count stops at 99, so the tip never shows more than 99.
                if (unreadCount < 99) {
                    unreadCount++;
                }
                tvScrollLast.setText(unreadCount + "条新消息");
            } else {
                tvScrollLast.setVisibility(View.GONE);
                unreadCount = 0;
                content_recycle.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Only the first list item with this id moves to state 1, and the whole adapter is refreshed.
     */
    private void markRedPacketOpened(String redid) {
        for (MsgBean bean : messageList) {
            if (redid.equals(bean.getRedPacID())) {
                bean.setRedPacketState(1);
                messageAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * what 0 carries the split W22 reply. It writes the result and the shown flag to the first
     * stored row with that uid, then to the list.
     */
    @SuppressLint("HandlerLeak")
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String[] sa = (String[]) msg.obj;
                String result = sa[0];
                String uid = sa[1];
                List<MsgBean> beans = DaoManager.getInstance().getDaoSession().getMsgBeanDao().queryBuilder().where(MsgBeanDao.Properties.uid.eq(uid)).list();
                if (ObjectUtils.isNotEmpty(beans)) {
                    beans.get(0).setResult(result);
                    beans.get(0).setIsShow(true);
                    DaoManager.getInstance().getDaoSession().getMsgBeanDao().update(beans.get(0));
                    updateMessageResult(result, uid);
                }
            }
        }
    }

    //更新检测结果
    private void updateMessageResult(String result, String uid) {
        // Updates every list item with the uid, not just the first, then passes the list to
        // setNewData.
        if (messageList != null && messageList.size() > 0) {
            for (int i = 0; i < messageList.size(); i++) {
                if (uid.equals(messageList.get(i).getUid())) {
                    messageList.get(i).setIsShow(true);
                    messageList.get(i).setResult(result);
                }
            }
            messageAdapter.setNewData(messageList);
        }
    }

    /**
     * Only the fee view of the help dialog opened last is updated. Before any help dialog it is
     * null and the reply is dropped.
     */
    @Override
    public void handleE7(SocketEvent event) {
        super.handleE7(event);
        if (feeText != null) {
            try {
                feeText.setText("1.金币红包可以在好友私信、直播间赠送，用户领取随机分配金额，系统抽取" + event.getMsg() +
                        "%手续费。");
            } catch (Exception e) {
            }
        }
    }

    @Subscribe
    public void onEventManThread(Love8Event bean) {
        try {
            String msg = bean.getMsg();
            // A 201, 202 or 203 reply hides the header and turns off later relation requests and
            // the dissolve menu item.
            if (msg.equals("201") || msg.equals("202") || msg.equals("203")) {
                if (rlRelation != null) {
                    rlRelation.setVisibility(View.GONE);
                }
                hasRelation = false;
                isRelationValid = false;
                return;
            }
            isRelationValid = true;

            // Any other message is parsed as JSON; every failure below is swallowed by the catch.
            LoveNewData data = new Gson().fromJson(msg, LoveNewData.class);

            //获取数据成功后显示亲密关系
            Logger.e("intimacy_number = " + data.getIntimacy_number() +
                    "\ngroup_name = " + data.getGroup_name() +
                    "\ngroup_key = " + data.getGroup_key());

            if (rlRelation != null) {
                int width = DisplayUtil.getScreenWidth();
                // Keeps a 375:145 ratio to the screen width: a 1080 px screen gives a height of
                // 1080 * 145 / 375 = 417 px.
                int height = DisplayUtil.getScreenWidth() * 145 / 375;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                ivRelationBg.setLayoutParams(layoutParams);
                rlRelation.setVisibility(View.VISIBLE);
                ImageLoader.load(this, data.getIntimacy_pic(), ivRelationBg);

                ImageLoader.loadCircle(this,
                        UserManager.getInstance().getUserData().getUser_pic(), ivHeadLeft);

                ImageLoader.loadCircle(this, sendUserHeadUrl, ivHeadRight);
                UserRelationsData userRelationsData = DaoManager.getInstance().getDaoSession().getUserRelationsDataDao().queryBuilder()
                        .where(UserRelationsDataDao.Properties.groupName.eq(data.getGroup_name()))
                        .where(UserRelationsDataDao.Properties.groupKey.eq(data.getGroup_key()))
                        .build()
                        .unique();
                // The total for the current level comes from the stored relations table. A missing
                // row or a value that is not a number throws, and the catch leaves hasRelation as
                // it was.
                int currentLveNewLevelSum = Integer.parseInt(userRelationsData.getGroup_values_one());// 当前等级一共多少数值

                // The base-value group shows only the value and a level icon from CommonUtils; the
                // three other group names show the bar, coloured per group.
                if (data.getGroup_name().equals("基础值")) {
                    textView1.setText("亲密值：" + data.getIntimacy_number());
                    progress_bar.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.GONE);
                    tvTotalProgress.setVisibility(View.GONE);
                    ivLoveLevel.setImageResource(CommonUtils.getLoveDrawableRes(Integer.parseInt(data.getIntimacy_number())));
                } else if (data.getGroup_name().equals("处CP")) {
                    textView1.setText(data.getGroup_key());
                    textView1.setTextColor(getResources().getColor(R.color.color_E76CFE));
                    ivLoveLevel.setImageResource(R.drawable.cp);
                    progress_bar.setVisibility(View.VISIBLE);
                    tv_progress.setVisibility(View.VISIBLE);
                    tvTotalProgress.setVisibility(View.VISIBLE);
                    // Integer percent: 150 out of 600 gives 25. The label below moves the same
                    // fraction of 200 dp, so if that is 600 px it shifts 150 px.
                    int progress = (Integer.valueOf(data.getIntimacy_number()) * 100) / currentLveNewLevelSum;
                    progress_bar.setProgress(progress);
                    progress_bar.setMax(100);
                    progress_bar.setGradientFrom(getResources().getColor(R.color.color_6D49E9));
                    progress_bar.setGradientTo(getResources().getColor(R.color.color_FE87FB));
                    progress_bar.setBorderColor(getResources().getColor(R.color.color_E76CFE));

                    tv_progress.setText(data.getIntimacy_number());
                    tv_progress.setTextColor(getResources().getColor(R.color.color_E76CFE));
                    tvTotalProgress.setTextColor(getResources().getColor(R.color.color_E76CFE));
                    tvTotalProgress.setText(currentLveNewLevelSum + "");
                    int intimacy = Integer.valueOf(data.getIntimacy_number());
                    float progress_number = DisplayUtil.dip2px(200.0F) * intimacy / currentLveNewLevelSum;
                    tv_progress.setTranslationX(progress_number);
                } else if (data.getGroup_name().equals("基友")) {
                    textView1.setText(data.getGroup_key());
                    textView1.setTextColor(getResources().getColor(R.color.color_41A1F7));
                    ivLoveLevel.setImageResource(R.drawable.jiyou);
                    progress_bar.setGradientFrom(getResources().getColor(R.color.color_42DFFE));
                    progress_bar.setGradientTo(getResources().getColor(R.color.color_14B2FC));
                    int progress = (Integer.valueOf(data.getIntimacy_number()) * 100) / currentLveNewLevelSum;
                    progress_bar.setProgress(progress);
                    progress_bar.setMax(100);
                    progress_bar.setBorderColor(getResources().getColor(R.color.color_41A1F7));

                    tv_progress.setText(data.getIntimacy_number());
                    tv_progress.setTextColor(getResources().getColor(R.color.color_41A1F7));
                    tvTotalProgress.setTextColor(getResources().getColor(R.color.color_41A1F7));
                    tvTotalProgress.setText(String.valueOf(currentLveNewLevelSum));
                    int intimacy = Integer.valueOf(data.getIntimacy_number());
                    float progress_number = DisplayUtil.dip2px(200.0F) * intimacy / currentLveNewLevelSum;
                    tv_progress.setTranslationX(progress_number);
                } else if (data.getGroup_name().equals("闺蜜")) {
                    textView1.setText(data.getGroup_key());
                    textView1.setTextColor(getResources().getColor(R.color.color_F95295));
                    int progress = (Integer.valueOf(data.getIntimacy_number()) * 100) / currentLveNewLevelSum;
                    progress_bar.setProgress(progress);
                    progress_bar.setMax(100);
                    progress_bar.setGradientFrom(getResources().getColor(R.color.color_FE448B));
                    progress_bar.setGradientTo(getResources().getColor(R.color.color_FF8E9B));
                    progress_bar.setBorderColor(getResources().getColor(R.color.color_F95295));

                    tv_progress.setText(data.getIntimacy_number());
                    tv_progress.setTextColor(getResources().getColor(R.color.color_F95295));
                    tvTotalProgress.setTextColor(getResources().getColor(R.color.color_F95295));
                    tvTotalProgress.setText(String.valueOf(currentLveNewLevelSum));
                    int intimacy = Integer.valueOf(data.getIntimacy_number());
                    float progress_number = DisplayUtil.dip2px(200.0F) * intimacy / currentLveNewLevelSum;
                    tv_progress.setTranslationX(progress_number);
                    ivLoveLevel.setImageResource(R.drawable.guimi);
                }
                rlRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundles = new Bundle();
                        bundles.putString("sendHeadUrl", sendUserHeadUrl);
                        bundles.putString("sendUserId", sendUserId);
                        ActivityUtils.startActivity(bundles, IntimacyActivity.class);
                    }
                });
            }
            // Reached only when the whole block ran without an exception, which is what shows the
            // dissolve item in the options sheet.
            hasRelation = true;
        } catch (Exception e) {
        }
    }

    /**
     * Reply to a dissolve. 200 hides the header and stops further relation requests; 202 means the
     * relation was already handled.
     */
    @Subscribe
    public void onEventManThread(Love10Event bean) {
        if (bean.getMsg().equals("200")) {
            ToastUtils.showShort("解除成功");
            if (rlRelation != null) {
                rlRelation.setVisibility(View.GONE);
            }
            hasRelation = false;
            isRelationValid = false;
        } else if (bean.getMsg().equals("202")) {
            ToastUtils.showShort("你已操作过此关系，不能再次操作");
        }
    }

}

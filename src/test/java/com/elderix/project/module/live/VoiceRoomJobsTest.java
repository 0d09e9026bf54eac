package com.elderix.project.module.live;

import static com.elderix.tutuyue.AppHost.accountFor;
import static com.elderix.tutuyue.AppHost.api;
import static com.elderix.tutuyue.AppHost.awaitText;
import static com.elderix.tutuyue.AppHost.findText;
import static com.elderix.tutuyue.AppHost.layOut;
import static com.elderix.tutuyue.AppHost.table;
import static com.elderix.tutuyue.AppHost.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.Peer;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.live.CreateRoomActivity;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Voice rooms: open my own room, list and enter a room, room chat both ways,
 * leave, a gift to a user on the mic and the room's gift record. The other member of a room is a
 * plain client of the backend's sockets (Peer). Each test is a new process and install (the AppHost rule).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceRoomJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * From the Live tab: not yet a host, apply; once the operator has made the user a host, open the room.
     * In it the host makes Bob a manager, Bob mutes Carol, the host lets her speak again.
     */
    @Test
    public void createMyRoomFromTheLiveTabAndManageIt() throws Exception {
        Map<String, Object> account = accountFor("13800000201"); // the profile has its photo and voice signature
        account.put("user_Sig_sound", "/files/voice.wav");
        account.put("user_detail", new java.util.ArrayList<>(java.util.Arrays.asList(java.util.Collections.singletonMap("detail_addres", "/files/me.png"))));
        FragmentActivity main = host.startAsNewUser("13800000201");
        AppHost.click(main, R.id.iv_live_bg);
        AppHost.click(main, R.id.iv_publish_live);
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick(); // 您还不是主播哦，是否前往申请？
        Activity apply = host.runUntil(com.elderix.tutuyue.mvpactivity.live.ApplyZhuboActivity.class, 10000);
        AppHost.click(apply, R.id.tv_apply);
        AppHost.settle();
        assertTrue(apply.isFinishing());
        assertEquals("1", account.get("user_announcer"));
        AppHost.review(AppHost.uid(), "host");
        AppHost.settle();
        AppHost.click(main, R.id.iv_publish_live);
        Activity create = host.runUntil(CreateRoomActivity.class, 10000);
        pickFirstThemeAndTopic(create);
        ((EditText) create.findViewById(R.id.edit_room_name)).setText("夜聊");
        AppHost.click(create, R.id.iv_cover);
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_list_view);
        options.performItemClick(null, 0, 0); // 拍照: the camera answers with its thumbnail
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, photo);
        AppHost.settle();
        AppHost.click(create, R.id.btn_begin);

        Activity room = host.runUntil(LivePlayNewActivity.class, 20000);
        String roomId = awaitEntered();
        Map<?, ?> listed = roomOf(roomId);
        assertEquals("交友#夜聊", listed.get("room_name"));
        assertTrue(((String) listed.get("room_pic")).contains("/files/"));
        assertTrue(room.findViewById(R.id.lin_text).isShown());
        assertEquals("交友#夜聊", ((TextView) room.findViewById(R.id.tv_nick_name)).getText().toString());

        // Bob and Carol come in; the host picks Bob from the members and makes him a manager
        Peer bob = Peer.login("13800000208", "Bob").withRoomSocket(), carol = Peer.login("13800000209", "Carol").withRoomSocket();
        bob.enterRoom(roomId);
        carol.enterRoom(roomId);
        View managers = menuPage((FragmentActivity) room, "管理员", "manager");
        managers.findViewById(R.id.lin_add_manger).performClick();
        AppHost.settle();
        DialogFragment add = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("manager").getChildFragmentManager().findFragmentByTag("");
        tapText(add.getDialog().getWindow().getDecorView(), "Bob");
        add.getDialog().findViewById(R.id.tv_ok).performClick();
        AppHost.settle();
        assertEquals(java.util.Collections.singleton(bob.uid), roomSet("roomAdmins", roomId));
        awaitText(managers, "Bob"); // listed again, as a manager
        assertEquals("管理员(1/10)", ((TextView) managers.findViewById(R.id.tv_count)).getText().toString());

        // Bob mutes Carol, who can't talk; the host lets her talk again from the mute list
        bob.room("A13", "0", carol.uid + "-5");
        assertEquals("200", bob.nextInRoom("A13", ""));
        carol.room("S5", "0", "W1β在吗-W7β1");
        assertEquals("311", carol.nextInRoom("S9", ""));
        View muted = menuPage((FragmentActivity) room, "禁言名单", "forbidden");
        tapText(muted, "Carol");
        assertTrue(roomSet("roomMuted", roomId).isEmpty());
        carol.room("S5", "0", "W1β在吗-W7β1");
        assertEquals("300", carol.nextInRoom("S9", ""));

        // The second of the operator's backgrounds, then a new name in the room's settings
        menuPage((FragmentActivity) room, "房间背景", null);
        Activity backgrounds = host.runUntil(com.elderix.tutuyue.mvpactivity.live.LiveBgActivity.class, 10000);
        RecyclerView pictures = backgrounds.findViewById(R.id.recycle_view);
        layOut(backgrounds);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        tapText(backgrounds.getWindow().getDecorView(), "上传");
        host.back();
        assertTrue(((String) roomOf(roomId).get("room_bg")).endsWith("room_bg_2.png"));
        for (int i = 0; i < 100 && !(room.findViewById(R.id.relroot).getBackground() instanceof android.graphics.drawable.BitmapDrawable); i++) AppHost.idle();
        assertTrue(room.findViewById(R.id.relroot).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        menuPage((FragmentActivity) room, "房间设置", null);
        Activity settings = host.runUntil(UpdateRoomConfigActivity.class, 10000);
        ((EditText) settings.findViewById(R.id.edit_room_name)).setText("夜谈");
        AppHost.click(settings, R.id.btn_begin);
        AppHost.settle();
        assertTrue(settings.isFinishing());
        assertEquals("交友#夜谈", roomOf(roomId).get("room_name"));
        host.back();
        // the same room as the list would give it with a name that has no topic: saved, it keeps that name
        Map<Object, Object> row = new java.util.HashMap<>(roomOf(roomId));
        row.put("room_name", "夜谈");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Activity plain = host.launch(new Intent(room, UpdateRoomConfigActivity.class)
                .putExtra("roomInfo", gson.fromJson(gson.toJson(row), com.elderix.tutuyue.bean.RoomListResponse.class)));
        AppHost.click(plain, R.id.btn_begin);
        AppHost.settle();
        assertEquals("夜谈", roomOf(roomId).get("room_name"));
        host.back();
        AppHost.screenshot(room, "LivePlayNewActivity_own_room");

        // the room's controls: the host takes a seat and plays a dice round
        layOut(room);
        ((RecyclerView) room.findViewById(R.id.recycle_mic)).getChildAt(0).findViewById(R.id.fl_head).performClick();
        waitForShown(room, R.id.recycle_mic, UserManager.getInstance().getUserData().getName_nike());
        AppHost.click(room, R.id.img_game_begin);
        for (int i = 0; i < 100 && !room.findViewById(R.id.img_game_yao).isShown(); i++) AppHost.idle();
        AppHost.click(room, R.id.img_game_yao);
        AppHost.click(room, R.id.img_game_end);
        AppHost.settle();
        awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "游戏结果");
        awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), UserManager.getInstance().getUserData().getName_nike()); // the one player
        assertEquals("胜利", ((Map<?, ?>) ((List<?>) ((Map<?, ?>) table("diceResults").get(roomId)).get("da_game_all")).get(0)).get("jieguo"));
        ShadowDialog.getLatestDialog().dismiss();
        // the number bomb: the host guesses where it is, and it goes off
        AppHost.click(room, R.id.tv_zdks);
        awaitText(room.getWindow().getDecorView(), "炸弹在 1 ~ 100 之间");
        AppHost.click(room, R.id.tv_zdzb);
        Dialog guess = ShadowDialog.getLatestDialog();
        edits(guess.getWindow().getDecorView()).get(0).setText(String.valueOf(((int[]) table("bombs").get(roomId))[0]));
        ((android.app.AlertDialog) guess).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "炸弹爆炸了");
        assertTrue(table("bombs").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        // a red packet for the room, which Bob opens; Carol's, which the host opens
        AppHost.click(room, R.id.view_pac);
        Dialog packet = ShadowDialog.getLatestDialog();
        List<EditText> fields = edits(packet.getWindow().getDecorView());
        fields.get(0).setText("100");
        fields.get(1).setText("2");
        ((android.app.AlertDialog) packet).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        String sent = bob.nextInRoom("S5", "W24β");
        bob.room("E1", "0", sent.substring(sent.indexOf("W24β") + 4).split("-")[0]);
        assertTrue(bob.nextInRoom("E1", "").startsWith("200-"));
        carol.room("E0", "0", "1-100-0-1");
        for (int i = 0; i < 100 && !room.findViewById(R.id.lin_packet).isShown(); i++) AppHost.idle();
        AppHost.click(room, R.id.lin_packet);
        AppHost.settle();
        awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "100"); // all of it, to the host
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1000L - 105 + 100, account.get("gold")); // the packet with the operator's 5% fee, Carol's packet

        // Carol gives the host two roses; the host leaves and sees the room's summary
        carol.room("S5", AppHost.uid(), "W9β1-W0β2-W7β1");
        assertEquals("300", carol.nextInRoom("S9", ""));
        room.onBackPressed();
        AppHost.settle();
        DialogFragment exit = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("exit");
        tapText(exit.getDialog().getWindow().getDecorView(), "退出房间");
        Activity end = host.runUntil(com.elderix.tutuyue.mvpactivity.live.LiveEndActivity.class, 10000);
        awaitText(end.getWindow().getDecorView(), "直播时长");
        assertEquals("2", ((TextView) end.findViewById(R.id.tv_zuanshi)).getText().toString());
        assertEquals("2", ((TextView) end.findViewById(R.id.tv_guanzhong)).getText().toString()); // Bob and Carol stayed
    }

    /** Opens a page of the room's menu; its dialog's view. */
    private View menuPage(FragmentActivity room, String item, String tag) throws Exception {
        AppHost.click(room, R.id.img_menu);
        AppHost.settle();
        DialogFragment menu = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("menu");
        tapText(menu.getDialog().getWindow().getDecorView(), item);
        AppHost.settle();
        return tag == null ? null : ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Enter Bob's room from the list, see his seat and talk, give him a gift, see the rankings and the gift record, leave. */
    @Test
    public void enterARoomFromTheListTalkGiveAndLeave() throws Exception {
        Peer bob = Peer.login("13800000202", "Bob").withRoomSocket();
        String roomId = bob.main("S0", "0", "[{\"room_name\":\"Bob的房间\",\"room_passwrod\":\"0\",\"room_type\":\"1\"}]", "S0").split("-")[2];
        bob.enterRoom(roomId);

        FragmentActivity main = host.startAsNewUser("13800000203");
        AppHost.click(main, R.id.iv_live_bg);
        AppHost.settle();
        tapText(main.getWindow().getDecorView(), "Bob的房间");
        Activity room = host.runUntil(LivePlayNewActivity.class, 20000);
        assertEquals(roomId, awaitEntered());
        assertTrue(bob.nextInRoom("S4", "").length() > 0);
        String me = AppHost.uid();
        assertTrue(membersOf(roomId).contains(me));

        // bob takes a seat and talks: the room shows both in its visible lists
        bob.room("A7", "0", "2-" + bob.uid);
        waitForShown(room, R.id.recycle_mic, "Bob");
        bob.room("S5", "0", "W1β晚上好-W7β1");
        waitForShown(room, R.id.messageListView, "晚上好");
        AppHost.screenshot(room, "LivePlayNewActivity_seats_and_chat");

        // a bomb round Bob started: the visitor may not end it, the round goes on
        bob.room("G30", "0", "2");
        for (int i = 0; i < 100 && !room.findViewById(R.id.tv_zd_end).isShown(); i++) AppHost.idle();
        AppHost.click(room, R.id.tv_zd_end);
        AppHost.waitForToast("无权限");
        assertTrue(room.findViewById(R.id.tv_zdzb).isShown());
        assertTrue(table("bombs").containsKey(roomId));
        bob.room("G35", "0", "0"); // its owner ends it
        for (int i = 0; i < 100 && room.findViewById(R.id.tv_zd_end).isShown(); i++) AppHost.idle();

        // the app -> bob
        AppHost.click(room, R.id.lin_text);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_text)).setText("你好-Bob");
        input.findViewById(R.id.btn_send).performClick();
        AppHost.settle();
        assertTrue(bob.nextInRoom("S5", "W1β你好ηBob").contains("W15β"));

        // the room's share (to the share stand-in), invite and rules controls
        AppHost.click(room, R.id.img_share);
        DialogFragment share = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("LivePlayNewActivity");
        share.getDialog().findViewById(R.id.rb1).performClick();
        AppHost.settle();
        assertNull(share.getDialog());
        AppHost.click(room, R.id.img_invite);
        host.runUntil(com.elderix.project.module.mine.InviteFriendActivity.class, 10000).finish();
        host.back();
        AppHost.click(room, R.id.img_rule);
        Activity rules = host.runUntil(com.elderix.tutuyue.mvpactivity.web.WebActivity2.class, 10000);
        String page = shadowOf((android.webkit.WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("room_game.html"));
        rules.finish();
        host.back();

        // A gift to Bob on the mic
        AppHost.click(room, R.id.img_gift);
        AppHost.settle();
        DialogFragment shop = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("gift");
        View root = shop.getDialog().getWindow().getDecorView();
        RecyclerView gifts = AppHost.giftGrid(shop, 1);
        AppHost.tap(gifts, gifts.getChildAt(0));
        RecyclerView onMic = root.findViewById(R.id.anchor_rv_avatar);
        assertEquals("全麦 and Bob", 2, onMic.getAdapter().getItemCount());
        onMic.scrollToPosition(1); // the row scrolls sideways to Bob
        layOut(root);
        onMic.findViewHolderForAdapterPosition(1).itemView.performClick();
        root.findViewById(R.id.btn_send).performClick();
        AppHost.settle();

        String gift = bob.nextInRoom("S5", "W9β");
        assertTrue(gift, gift.contains("W17βBob"));
        Map<String, Object> bobNow = accountFor("13800000202");
        long diamonds = (Long) bobNow.get("diamond");
        assertTrue(diamonds > 0);

        // with no gold left the room offers to recharge, and nothing is given
        accountFor("13800000203").put("gold", 0L);
        root.findViewById(R.id.btn_send).performClick();
        AppHost.settle();
        AppHost.waitForDialog("当前余额不足，是否前往充值");
        assertEquals(diamonds, bobNow.get("diamond"));
        ShadowDialog.getLatestDialog().dismiss();
        // the shop's gift is not sent from the bag's tab: a gift there has to be picked first
        tapText(root, "我的背包");
        root.findViewById(R.id.btn_send).performClick();
        AppHost.waitForToast("请选择礼物~");

        // the room's gift record lists it once the room has shown it (gifts are shown every 0.5 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForShown(room, R.id.messageListView, "打赏Bob玫瑰");
        AppHost.click(room, R.id.ic_gift_record);
        Activity record = host.runUntil(RoomGiftActivity.class, 10000);
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.messageListView)).getAdapter().getItemCount());
        waitForShown(record, R.id.messageListView, "Bob"); // the receiver
        waitForShown(record, R.id.messageListView, "玫瑰");
        record.finish();
        host.back();

        // The room's charm ranking has Bob first with the rose's worth
        AppHost.click(room, R.id.img_member1);
        AppHost.settle();
        DialogFragment ranks = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("panel");
        awaitText(ranks.getDialog().getWindow().getDecorView(), "魅力值:1");
        awaitText(ranks.getDialog().getWindow().getDecorView(), "Bob");
        ranks.dismiss();

        // minimised, the room stays joined as a bubble (FloatWindowService); a tap on it enters again
        room.onBackPressed();
        AppHost.settle();
        tapText(((DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("exit")).getDialog().getWindow().getDecorView(), "最小化");
        AppHost.runStartedServices();
        host.back();
        assertTrue(room.isFinishing() && membersOf(roomId).contains(me));
        View bubble = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.icon) != null && v.findViewById(R.id.close) != null) bubble = v;
        }
        bubble.performClick();
        room = host.runUntil(LivePlayNewActivity.class, 10000);
        assertEquals(roomId, awaitEntered());
        assertTrue(!FloatRoomWindow.getInstance().isShowing());

        room.onBackPressed();
        AppHost.settle();
        DialogFragment menu = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("exit");
        tapText(menu.getDialog().getWindow().getDecorView(), "退出房间");
        AppHost.settle();
        assertTrue(room.isFinishing());
        assertTrue(AppConfig.paramsMap.isEmpty());
        for (int i = 0; i < 100 && membersOf(roomId).contains(me); i++) AppHost.idle();
        assertEquals("[" + bob.uid + "]", membersOf(roomId).toString());
    }

    /** A locked room opens only with its password; in it, the lottery, its rules and its lucky list. */
    @Test
    public void aLockedRoomOpensWithItsPasswordThenTheLottery() throws Exception {
        Peer bob = Peer.login("13800000206", "Bob").withRoomSocket();
        String roomId = bob.main("S0", "0", "[{\"room_name\":\"密室\",\"room_passwrod\":\"123456\",\"room_type\":\"1\"}]", "S0").split("-")[2];

        FragmentActivity main = host.startAsNewUser("13800000207");
        AppHost.click(main, R.id.iv_live_bg);
        AppHost.settle();
        tapText(main.getWindow().getDecorView(), "密室");
        View decor = main.getWindow().getDecorView();
        EditText password = decor.findViewById(R.id.edit_room_psd);
        password.setText("654321");
        decor.findViewById(R.id.tv_sure).performClick();
        AppHost.settle();
        assertNull(shadowOf(main).peekNextStartedActivity());

        password.setText("123456");
        decor.findViewById(R.id.tv_sure).performClick();
        FragmentActivity room = (FragmentActivity) host.runUntil(LivePlayNewActivity.class, 20000);
        assertEquals(roomId, awaitEntered());

        // Search the songs, add one to the play list, play it
        View music = menuPage(room, "背景音乐", "music");
        AppHost.settle(); // the room answers M103 with its search address
        music.findViewById(R.id.tv_add).performClick();
        EditText keyword = music.findViewById(R.id.edit_content);
        keyword.setText("周杰伦");
        keyword.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        awaitText(music, "稻香");
        TextView add = ((View) awaitText(music, "晴天").getParent()).findViewById(R.id.iv_use);
        assertEquals("添加", add.getText().toString());
        add.performClick();
        AppHost.settle();
        awaitText(music, "已添加");
        music.findViewById(R.id.tv_add).performClick();
        AppHost.idle();
        music.findViewById(R.id.tv_diange).performClick();
        AppHost.settle();
        TextView play = ((View) awaitText(music, "晴天").getParent()).findViewById(R.id.iv_use);
        assertEquals("播放", play.getText().toString());
        play.performClick();
        AppHost.settle();
        assertTrue(AudioPlayer.getInstance().getAudioUrl().endsWith("/files/song0.wav")); // 晴天, as the backend serves it
        assertTrue(BaseLiveNewActivity.songList.get(0).isPlay());

        // One draw (20 gold, for the room's owner) wins a prize into the bag
        menuPage(room, "幸运抽奖", null);
        View lottery = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("panel")).getDialog().getWindow().getDecorView();
        lottery.findViewById(R.id.lin_1).performClick();
        AppHost.settle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了"); // the first draw's notice
        String me = AppHost.uid();
        Map<String, Object> account = accountFor("13800000207");
        for (int i = 0; i < 100 && (Long) account.get("gold") == 1000L; i++) AppHost.idle();
        assertEquals(980L, account.get("gold"));
        assertEquals(20L, accountFor("13800000206").get("diamond"));
        Map<?, ?> prize = (Map<?, ?>) ((List<?>) api("Api/LuckyList.aspx", "pageNum", "1", "numPerPage", "20").get("data")).get(0);
        Dialog won = null;
        for (int i = 0; i < 200 && won == null; i++, shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)), Thread.sleep(20)) { // the panel rolls
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.ll_view) != null) won = d;
        }
        assertNotNull("the prize is shown", won);
        won.findViewById(R.id.ll_view).performClick();

        // The rules from the operator, the lucky list with this draw's prize
        lottery.findViewById(R.id.iv_rule).performClick();
        AppHost.settle();
        awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2.每颗幸运星夺宝一次，奖品放入背包");
        ShadowDialog.getLatestDialog().dismiss();
        lottery.findViewById(R.id.iv_xymd).performClick();
        AppHost.settle();
        awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), prize.get("gift_name") + "x" + prize.get("get_gift_number"));
    }

    /** A masked party from the Mine tab, with Gus already in it; a gift in the hi-chat lobby; a treasure box. */
    @Test
    public void aMaskedPartyTheHiChatLobbyAndATreasureBox() throws Exception {
        Peer gus = Peer.login("13800000210", "Gus").withRoomSocket();
        String[] party = gus.main("M128", "0", "1", "M128").split("-");
        gus.enterRoom(party[5]);

        FragmentActivity main = host.startAsNewUser("13800000211");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_jiamian);
        Activity masked = host.runUntil(MaskedLiveActivity.class, 20000);
        String me = AppHost.uid();
        for (int i = 0; i < 100 && !membersOf(party[0]).contains(me); i++) AppHost.idle();
        assertTrue(membersOf(party[0]).contains(me));
        AppHost.settle();
        AppHost.screenshot(masked, "MaskedLiveActivity_party");
        assertEquals("Gus", ((TextView) masked.findViewById(R.id.masked_view1).findViewById(R.id.tv_nick)).getText().toString());
        assertTrue(((TextView) masked.findViewById(R.id.masked_view2).findViewById(R.id.tv_nick)).getText().toString().endsWith("(我)"));
        gus.room("S5", "0", "W1β有人吗-W7β1"); // the party's chat: Gus's line crosses the barrage
        TextView line = awaitText(masked.getWindow().getDecorView(), "有人吗");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // on its way across
        layOut(masked);
        View strip = masked.findViewById(R.id.barrageView);
        int[] at = new int[2], bounds = new int[2];
        line.getLocationInWindow(at);
        strip.getLocationInWindow(bounds);
        assertTrue(at[0] >= 0 && at[0] < 720 && at[1] >= bounds[1] && at[1] + line.getHeight() <= bounds[1] + strip.getHeight());
        AppHost.screenshot(masked, "MaskedLiveActivity_chat");

        // Ivy sits down too: the user's vote to kick Gus is one of the two needed; Ivy's is the second, and Gus is put out
        Peer ivy = Peer.login("13800000220", "Ivy").withRoomSocket();
        ivy.enterRoom(party[5]);
        View gusSeat = masked.findViewById(R.id.masked_view1);
        gusSeat.findViewById(R.id.iv_head).performClick();
        gusSeat.findViewById(R.id.iv_unlike).performClick();
        AppHost.waitForToast(AppHost.account(me).get("name_nike") + "投票请Gus离开（1/2）");
        AppHost.waitForText(masked, R.id.tv_piao, "+1"); // on Gus's seat, the first
        AppHost.screenshot(masked, "MaskedLiveActivity_vote");
        ivy.room("M129", "0", gus.uid);
        assertEquals("200", ivy.nextInRoom("M129", ""));
        gus.nextInRoom("M130", "200-" + gus.uid);
        AppHost.waitUntil(() -> gusSeat.findViewById(R.id.iv_2).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, gusSeat.findViewById(R.id.iv_2).getVisibility());

        // the user asks Ivy to elope: the room hears it, and the user's seats show the request waiting on Ivy's; her no clears it
        View ivySeat = masked.findViewById(R.id.masked_view3), asked = ivySeat.findViewById(R.id.ll_sb1);
        assertEquals("Ivy", ((TextView) ivySeat.findViewById(R.id.tv_nick)).getText().toString());
        ivySeat.findViewById(R.id.iv_head).performClick();
        ivySeat.findViewById(R.id.iv_siben).performClick();
        AppHost.waitUntil(() -> ((TextView) asked.findViewById(R.id.tv_oclock1)).length() > 0); // the user's 30 s counting down
        assertEquals(View.VISIBLE, asked.getVisibility());
        AppHost.screenshot(masked, "MaskedLiveActivity_elope_asked");
        ivy.room("M133", me, "0");
        assertEquals("200", ivy.nextInRoom("M133", ""));
        AppHost.waitUntil(() -> asked.getVisibility() == View.GONE);
        assertEquals(View.GONE, asked.getVisibility());

        // Ivy asks the user to elope; the user agrees: the pair is kept, both hear it, and the user leaves to call Ivy
        ivy.room("M131", "0", me);
        assertEquals("200", ivy.nextInRoom("M131", ""));
        waitForShown(masked, R.id.recyclerView, "Ivy想和你私奔");
        View waiting = masked.findViewById(R.id.masked_view2).findViewById(R.id.ll_sb1); // Ivy waits on the user's seat, her 30 s counting down
        AppHost.waitUntil(() -> ((TextView) waiting.findViewById(R.id.tv_oclock1)).length() > 0);
        assertEquals(View.VISIBLE, waiting.getVisibility());
        AppHost.screenshot(masked, "MaskedLiveActivity_elope");
        AppHost.row(findText(masked.findViewById(R.id.recyclerView), "Ivy想和你私奔")).findViewById(R.id.iv_agree).performClick();
        assertTrue(ivy.nextInRoom("M135", "\"accpet_userid\":\"" + me + "\"").contains("\"userid\":\"" + ivy.uid + "\""));
        AppHost.waitUntil(masked::isFinishing);
        assertTrue(masked.isFinishing());
        assertEquals(ivy.uid, ((Map<?, ?>) ((List<?>) AppHost.field(AppHost.store(), "eloped")).get(0)).get("userid"));
        masked.finish();
        host.back();

        // Hal talks in the hi-chat lobby; the user opens his card and gives him a gift
        Peer hal = Peer.login("13800000212", "Hal").withRoomSocket();
        hal.withRoomSocket(AppHost.backend().chatPort());
        hal.enterRoom("hichat");
        AppHost.click(main, R.id.iv_home_bg);
        AppHost.click(main, R.id.tv);
        Activity lobby = host.runUntil(com.elderix.project.module.message.HiChatActivity.class, 10000);
        AppHost.settle();
        hal.room("S5", "0", "W1β大家好-W7β1");
        waitForShown(lobby, R.id.messageListView, "大家好");
        ((EditText) lobby.findViewById(R.id.editTextMessage)).setText("我来了"); // one's own line
        lobby.findViewById(R.id.buttonSendMessage).performClick();
        waitForShown(lobby, R.id.messageListView, "我来了");
        AppHost.screenshot(lobby, "HiChatActivity_lobby");
        RecyclerView rows = lobby.findViewById(R.id.messageListView);
        for (int r = 0; r < rows.getChildCount(); r++) {
            if (findText(rows.getChildAt(r), "大家好") != null) rows.getChildAt(r).findViewById(R.id.message_item_portrait_left).performClick();
        }
        View card = null;
        for (int i = 0; i < 100 && card == null; i++, AppHost.idle()) card = lobby.getWindow().getDecorView().findViewById(R.id.tv_gift);
        card.performClick();
        AppHost.settle();
        DialogFragment shop = null;
        for (Fragment f : ((FragmentActivity) lobby).getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) shop = (DialogFragment) f;
        View root = shop.getDialog().getWindow().getDecorView();
        RecyclerView gifts = AppHost.giftGrid(shop, 1);
        AppHost.tap(gifts, gifts.getChildAt(0));
        root.findViewById(R.id.btn_send).performClick();
        AppHost.settle();
        Dialog words = ShadowDialog.getLatestDialog(); // a gift goes with a few words
        ((EditText) words.findViewById(R.id.etit_gaobai)).setText("送你");
        words.findViewById(R.id.easy_dialog_positive_btn).performClick();
        AppHost.settle();
        String gift = hal.nextInRoom("S5", "W9β");
        assertTrue(gift, gift.contains("W17βHal"));
        assertTrue((Long) accountFor("13800000212").get("diamond") > 0);
        lobby.finish();
        host.back();

        // the treasure box, in a room entered for it (Beach tab, lucky treasure: the hot rooms, type 86)
        String boxRoom = hal.main("S0", "0", "[{\"room_name\":\"宝箱房\",\"room_passwrod\":\"0\",\"room_type\":\"86\"}]", "S0").split("-")[2];
        hal.withRoomSocket().enterRoom(boxRoom); // its owner, Gus and Ivy in it: the fullest of the hot rooms, whatever rooms earlier tests left
        gus.enterRoom(boxRoom);
        ivy.enterRoom(boxRoom);
        AppHost.click(main, R.id.iv_beach_bg);
        AppHost.settle();
        AppHost.click(main, R.id.iv_lucky_treasure);
        Activity box = host.runUntil(LivePlayNewActivity.class, 20000);
        awaitEntered();
        long gold = (Long) accountFor("13800000211").get("gold");
        AppHost.click(box, R.id.btn_baoxiang_call);
        AppHost.waitUntil(() -> AppHost.bag(me) != null);
        assertEquals(gold - 50, accountFor("13800000211").get("gold"));
        assertEquals(1, AppHost.bag(me).size()); // one prize of the box

        // From the bag: the prize to Hal on the mic; the bag tab then shows one less of it (M34)
        hal.room("A7", "0", "1-" + hal.uid);
        waitForShown(box, R.id.recycle_mic, "Hal");
        AppHost.click(box, R.id.img_gift);
        AppHost.settle();
        DialogFragment panel = (DialogFragment) ((FragmentActivity) box).getSupportFragmentManager().findFragmentByTag("gift");
        View sheet = panel.getDialog().getWindow().getDecorView();
        tapText(sheet, "我的背包");
        String held = " x" + AppHost.bag(me).values().iterator().next();
        RecyclerView bag = AppHost.giftGrid(panel, 1);
        assertNotNull(findText(bag, held));
        AppHost.tap(bag, bag.getChildAt(0));
        ((RecyclerView) sheet.findViewById(R.id.anchor_rv_avatar)).findViewHolderForAdapterPosition(1).itemView.performClick();
        sheet.findViewById(R.id.btn_send).performClick();
        assertTrue(hal.nextInRoom("S5", "W9β").contains("W17βHal"));
        assertTrue("the bag tab shows the new count", AppHost.waitUntil(() -> AppHost.giftGrid(panel, 0) == null || findText(AppHost.giftGrid(panel, 0), held) == null));
    }

    private static void pickFirstThemeAndTopic(Activity create) throws Exception {
        ViewGroup themes = create.findViewById(R.id.recycle_view);
        layOut(create);
        themes.getChildAt(0).performClick();
        AppHost.settle();
        DialogFragment topics = (DialogFragment) ((FragmentActivity) create).getSupportFragmentManager().findFragmentByTag("");
        View root = topics.getDialog().getWindow().getDecorView();
        layOut(root);
        ((ViewGroup) root.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        root.findViewById(R.id.tv_sure).performClick();
        AppHost.settle();
    }

    private static String awaitEntered() throws Exception {
        for (int i = 0; i < 200 && AppConfig.paramsMap.isEmpty(); i++) AppHost.idle();
        assertEquals(1, AppConfig.paramsMap.size());
        return AppConfig.paramsMap.keySet().iterator().next();
    }

    /** Waits for a row of a list on the screen, laid out as the screen shows it, that shows the text inside the screen. */
    private static void waitForShown(Activity screen, int listId, String text) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < 100; i++) {
            layOut(screen);
            for (int r = 0; r < list.getChildCount(); r++) {
                int[] at = new int[2];
                TextView shown = findText(list.getChildAt(r), text);
                if (shown != null) shown.getLocationInWindow(at);
                if (shown != null && shown.getHeight() > 0 && at[1] >= 0 && at[1] + shown.getHeight() <= 1280) return;
            }
            AppHost.idle();
        }
        throw new AssertionError("no row on the screen shows: " + text);
    }

    private static List<EditText> edits(View v) {
        List<EditText> out = new java.util.ArrayList<>();
        if (v instanceof EditText) out.add((EditText) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(edits(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** One of the backend's room tables (managers, muted users) for a room. */
    private static java.util.Set<?> roomSet(String table, String roomId) throws Exception {
        java.util.Set<?> set = (java.util.Set<?>) table(table).get(roomId);
        return set == null ? java.util.Collections.emptySet() : set;
    }

    private static List<Object> membersOf(String roomId) throws Exception {
        List<Object> ids = new java.util.ArrayList<>();
        for (Object u : (List<?>) api("Api/roomuserlist.aspx", "roomid", roomId).get("data")) {
            ids.add(((Map<?, ?>) u).get("userid"));
        }
        return ids;
    }

    private static Map<?, ?> roomOf(String roomId) throws Exception {
        for (Object r : (List<?>) api("Api/roomtypeone.aspx", "userid", "0", "pageid", "1", "type_id", "").get("data")) {
            if (roomId.equals(((Map<?, ?>) r).get("room_id"))) return (Map<?, ?>) r;
        }
        throw new AssertionError("room " + roomId + " not listed");
    }
}

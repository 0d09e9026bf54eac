package com.elderix.project.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.data.cache.UserManager;
import com.elderix.project.widget.GiftShopGridFragment;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.live.CreateRoomActivity;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Voice rooms (jobs C1-C4, C11): open my own room, list and enter a room, room chat both ways,
 * leave, a gift to a user on the mic and the room's gift record. The other member of a room is a
 * plain client of the backend's sockets. Each test is a new process and install (newProcess/endProcess).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceRoomJobsTest {

    private final AppHost host = new AppHost();

    /**
     * C3 from the Live tab: not yet a host, apply; once the operator has made the user a host, open the room.
     * In it (C6, C7) the host makes Bob a manager, Bob mutes Carol, the host lets her speak again.
     */
    @Test
    public void createMyRoomFromTheLiveTabAndManageIt() throws Exception {
        Map<String, Object> account = accountOf("13800000201"); // the profile has its photo and voice signature
        account.put("user_Sig_sound", "/files/voice.wav");
        account.put("user_detail", new java.util.ArrayList<>(java.util.Arrays.asList(java.util.Collections.singletonMap("detail_addres", "/files/me.png"))));
        FragmentActivity main = host.startAsNewUser("13800000201");
        runStartedServices();
        AppHost.click(main, R.id.iv_live_bg);
        AppHost.click(main, R.id.iv_publish_live);
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick(); // 您还不是主播哦，是否前往申请？
        Activity apply = host.runUntil(com.elderix.tutuyue.mvpactivity.live.ApplyZhuboActivity.class, 10000);
        AppHost.click(apply, R.id.tv_apply);
        AppHost.settle();
        assertTrue(apply.isFinishing());
        assertEquals("1", account.get("user_announcer"));
        account.put("user_announcer", "2"); // the operator's review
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

        // C6: Bob and Carol come in; the host picks Bob from the members and makes him a manager
        Member bob = Member.logIn("13800000208", "Bob"), carol = Member.logIn("13800000209", "Carol");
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
        shown(managers, "Bob"); // listed again, as a manager

        // C7: Bob mutes Carol, who can't talk; the host lets her talk again from the mute list
        bob.room("A13", "0", carol.uid + "-5");
        assertEquals("200", bob.nextFrom("A13", ""));
        carol.room("S5", "0", "W1β在吗-W7β1");
        assertEquals("311", carol.nextFrom("S9", ""));
        View muted = menuPage((FragmentActivity) room, "禁言名单", "forbidden");
        tapText(muted, "Carol");
        assertTrue(roomSet("roomMuted", roomId).isEmpty());
        carol.room("S5", "0", "W1β在吗-W7β1");
        assertEquals("300", carol.nextFrom("S9", ""));

        // C8: the second of the operator's backgrounds, then a new name in the room's settings
        menuPage((FragmentActivity) room, "房间背景", null);
        Activity backgrounds = host.runUntil(com.elderix.tutuyue.mvpactivity.live.LiveBgActivity.class, 10000);
        RecyclerView pictures = backgrounds.findViewById(R.id.recycle_view);
        layOut(backgrounds.getWindow().getDecorView());
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        tapText(backgrounds.getWindow().getDecorView(), "上传");
        back();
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
        back();
        AppHost.screenshot(room, "LivePlayNewActivity_own_room");

        // the room's controls: the host takes a seat and plays a dice round
        layOut(room.getWindow().getDecorView());
        ((RecyclerView) room.findViewById(R.id.recycle_mic)).getChildAt(0).findViewById(R.id.fl_head).performClick();
        waitForShown(room, R.id.recycle_mic, UserManager.getInstance().getUserData().getName_nike());
        AppHost.click(room, R.id.img_game_begin);
        for (int i = 0; i < 100 && !room.findViewById(R.id.img_game_yao).isShown(); i++) AppHost.idle();
        AppHost.click(room, R.id.img_game_yao);
        AppHost.click(room, R.id.img_game_end);
        AppHost.settle();
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "游戏结果");
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), UserManager.getInstance().getUserData().getName_nike()); // the one player
        assertEquals("胜利", ((Map<?, ?>) ((List<?>) ((Map<?, ?>) storeTable("diceResults").get(roomId)).get("da_game_all")).get(0)).get("jieguo"));
        ShadowDialog.getLatestDialog().dismiss();
        // the number bomb: the host guesses where it is, and it goes off
        AppHost.click(room, R.id.tv_zdks);
        shown(room.getWindow().getDecorView(), "炸弹在 1 ~ 100 之间");
        AppHost.click(room, R.id.tv_zdzb);
        Dialog guess = ShadowDialog.getLatestDialog();
        edits(guess.getWindow().getDecorView()).get(0).setText(String.valueOf(((int[]) storeTable("bombs").get(roomId))[0]));
        ((android.app.AlertDialog) guess).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "炸弹爆炸了");
        assertTrue(storeTable("bombs").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        // a red packet for the room, which Bob opens; Carol's, which the host opens
        AppHost.click(room, R.id.view_pac);
        Dialog packet = ShadowDialog.getLatestDialog();
        List<EditText> fields = edits(packet.getWindow().getDecorView());
        fields.get(0).setText("100");
        fields.get(1).setText("2");
        ((android.app.AlertDialog) packet).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        String sent = bob.nextFrom("S5", "W24β");
        bob.room("E1", "0", sent.substring(sent.indexOf("W24β") + 4).split("-")[0]);
        assertTrue(bob.nextFrom("E1", "").startsWith("200-"));
        carol.room("E0", "0", "1-100-0-1");
        for (int i = 0; i < 100 && !room.findViewById(R.id.lin_packet).isShown(); i++) AppHost.idle();
        AppHost.click(room, R.id.lin_packet);
        AppHost.settle();
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "100"); // all of it, to the host
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1000L - 105 + 100, account.get("gold")); // the packet with the operator's 5% fee, Carol's packet

        // C11: Carol gives the host two roses; the host leaves and sees the room's summary
        carol.room("S5", UserManager.getInstance().getUserId(), "W9β1-W0β2-W7β1");
        assertEquals("300", carol.nextFrom("S9", ""));
        room.onBackPressed();
        AppHost.settle();
        DialogFragment exit = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("exit");
        tapText(exit.getDialog().getWindow().getDecorView(), "退出房间");
        Activity end = host.runUntil(com.elderix.tutuyue.mvpactivity.live.LiveEndActivity.class, 10000);
        shown(end.getWindow().getDecorView(), "直播时长");
        assertEquals("2", ((TextView) end.findViewById(R.id.tv_zuanshi)).getText().toString());
        assertEquals("2", ((TextView) end.findViewById(R.id.tv_guanzhong)).getText().toString()); // Bob and Carol stayed
    }

    /** The host destroys the screens that finished and resumes the one in front. */
    private void back() throws Exception {
        java.lang.reflect.Method reap = AppHost.class.getDeclaredMethod("reapFinished");
        reap.setAccessible(true);
        reap.invoke(host);
        AppHost.settle();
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

    /** C2, C4, C9, C11: enter Bob's room from the list, see his seat and talk, give him a gift, see the rankings and the gift record, leave. */
    @Test
    public void enterARoomFromTheListTalkGiveAndLeave() throws Exception {
        Member bob = Member.logIn("13800000202", "Bob");
        bob.main("S0", "0", "[{\"room_name\":\"Bob的房间\",\"room_passwrod\":\"0\",\"room_type\":\"1\"}]");
        String roomId = bob.next("S0").split("-")[2];
        bob.enterRoom(roomId);

        FragmentActivity main = host.startAsNewUser("13800000203");
        AppHost.click(main, R.id.iv_live_bg);
        AppHost.settle();
        tapText(main.getWindow().getDecorView(), "Bob的房间");
        Activity room = host.runUntil(LivePlayNewActivity.class, 20000);
        assertEquals(roomId, awaitEntered());
        assertTrue(bob.nextFrom("S4", "").length() > 0);
        String me = UserManager.getInstance().getUserId();
        assertTrue(membersOf(roomId).contains(me));

        // bob takes a seat and talks: the room shows both in its visible lists
        bob.room("A7", "0", "2-" + bob.uid);
        waitForShown(room, R.id.recycle_mic, "Bob");
        bob.room("S5", "0", "W1β晚上好-W7β1");
        waitForShown(room, R.id.messageListView, "晚上好");
        AppHost.screenshot(room, "LivePlayNewActivity_seats_and_chat");

        // the app -> bob
        AppHost.click(room, R.id.lin_text);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_text)).setText("你好-Bob");
        input.findViewById(R.id.btn_send).performClick();
        AppHost.settle();
        assertTrue(bob.nextFrom("S5", "W1β你好ηBob").contains("W15β"));

        // the room's share (to the share stand-in), invite and rules controls
        AppHost.click(room, R.id.img_share);
        DialogFragment share = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("LivePlayNewActivity");
        share.getDialog().findViewById(R.id.rb1).performClick();
        AppHost.settle();
        assertNull(share.getDialog());
        AppHost.click(room, R.id.img_invite);
        host.runUntil(com.elderix.project.module.mine.InviteFriendActivity.class, 10000).finish();
        back();
        AppHost.click(room, R.id.img_rule);
        Activity rules = host.runUntil(com.elderix.tutuyue.mvpactivity.web.WebActivity2.class, 10000);
        String page = shadowOf((android.webkit.WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("room_game.html"));
        rules.finish();
        back();

        // C4: a gift to Bob on the mic
        AppHost.click(room, R.id.img_gift);
        AppHost.settle();
        DialogFragment shop = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("gift");
        View root = shop.getDialog().getWindow().getDecorView();
        RecyclerView gifts = null;
        for (int i = 0; i < 100 && (gifts == null || gifts.getChildCount() == 0); i++) {
            AppHost.idle();
            layOut(root);
            gifts = giftGrid(shop);
        }
        View first = gifts.getChildAt(0);
        tap(gifts, first.getLeft() + first.getWidth() / 2f, first.getTop() + first.getHeight() / 2f);
        RecyclerView onMic = root.findViewById(R.id.anchor_rv_avatar);
        assertEquals("全麦 and Bob", 2, onMic.getAdapter().getItemCount());
        onMic.scrollToPosition(1); // the row scrolls sideways to Bob
        layOut(root);
        onMic.findViewHolderForAdapterPosition(1).itemView.performClick();
        root.findViewById(R.id.btn_send).performClick();
        AppHost.settle();

        String gift = bob.nextFrom("S5", "W9β");
        assertTrue(gift, gift.contains("W17βBob"));
        Map<String, Object> bobNow = accountOf("13800000202");
        long diamonds = (Long) bobNow.get("diamond");
        assertTrue(diamonds > 0);

        // with no gold left the room offers to recharge, and nothing is given
        accountOf("13800000203").put("gold", 0L);
        root.findViewById(R.id.btn_send).performClick();
        AppHost.settle();
        TextView msg = null;
        for (int i = 0; i < 50 && msg == null; i++, AppHost.idle()) msg = ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_message_text_view);
        assertEquals("当前余额不足，是否前往充值", msg.getText().toString());
        assertEquals(diamonds, bobNow.get("diamond"));
        ShadowDialog.getLatestDialog().dismiss();

        // the room's gift record (C11) lists it once the room has shown it (gifts are shown every 0.5 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForShown(room, R.id.messageListView, "打赏Bob玫瑰");
        AppHost.click(room, R.id.ic_gift_record);
        Activity record = host.runUntil(RoomGiftActivity.class, 10000);
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.messageListView)).getAdapter().getItemCount());
        waitForShown(record, R.id.messageListView, "Bob"); // the receiver
        waitForShown(record, R.id.messageListView, "玫瑰");
        record.finish();
        back();

        // C9: the room's charm ranking has Bob first with the rose's worth
        AppHost.click(room, R.id.img_member1);
        AppHost.settle();
        DialogFragment ranks = (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("panel");
        shown(ranks.getDialog().getWindow().getDecorView(), "魅力值:1");
        shown(ranks.getDialog().getWindow().getDecorView(), "Bob");
        ranks.dismiss();

        // minimised, the room stays joined as a bubble (FloatWindowService); a tap on it enters again
        room.onBackPressed();
        AppHost.settle();
        tapText(((DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("exit")).getDialog().getWindow().getDecorView(), "最小化");
        AppHost.runStartedServices();
        back();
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

    /** A locked room opens only with its password; in it, the lottery (C10), its rules and its lucky list (H7). */
    @Test
    public void aLockedRoomOpensWithItsPasswordThenTheLottery() throws Exception {
        Member bob = Member.logIn("13800000206", "Bob");
        bob.main("S0", "0", "[{\"room_name\":\"密室\",\"room_passwrod\":\"123456\",\"room_type\":\"1\"}]");
        String roomId = bob.next("S0").split("-")[2];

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

        // C5: search the songs, add one to the play list, play it
        View music = menuPage(room, "背景音乐", "music");
        AppHost.settle(); // the room answers M103 with its search address
        music.findViewById(R.id.tv_add).performClick();
        EditText keyword = music.findViewById(R.id.edit_content);
        keyword.setText("周杰伦");
        keyword.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        shown(music, "稻香");
        TextView add = ((View) shown(music, "晴天").getParent()).findViewById(R.id.iv_use);
        assertEquals("添加", add.getText().toString());
        add.performClick();
        AppHost.settle();
        shown(music, "已添加");
        music.findViewById(R.id.tv_add).performClick();
        AppHost.idle();
        music.findViewById(R.id.tv_diange).performClick();
        AppHost.settle();
        TextView play = ((View) shown(music, "晴天").getParent()).findViewById(R.id.iv_use);
        assertEquals("播放", play.getText().toString());
        play.performClick();
        AppHost.settle();
        assertTrue(AudioPlayer.getInstance().getAudioUrl().endsWith("/files/song0.wav")); // 晴天, as the backend serves it
        assertTrue(BaseLiveNewActivity.songList.get(0).isPlay());

        // C10: one draw (20 gold, for the room's owner) wins a prize into the bag
        runStartedServices();
        menuPage(room, "幸运抽奖", null);
        View lottery = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("panel")).getDialog().getWindow().getDecorView();
        lottery.findViewById(R.id.lin_1).performClick();
        AppHost.settle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了"); // the first draw's notice
        String me = UserManager.getInstance().getUserId();
        Map<String, Object> account = accountOf("13800000207");
        for (int i = 0; i < 100 && (Long) account.get("gold") == 1000L; i++) AppHost.idle();
        assertEquals(980L, account.get("gold"));
        assertEquals(20L, accountOf("13800000206").get("diamond"));
        Map<?, ?> prize = (Map<?, ?>) ((List<?>) Member.api("Api/LuckyList.aspx", "pageNum", "1", "numPerPage", "20").get("data")).get(0);
        Dialog won = null;
        for (int i = 0; i < 200 && won == null; i++, shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)), Thread.sleep(20)) { // the panel rolls
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.ll_view) != null) won = d;
        }
        assertNotNull("the prize is shown", won);
        won.findViewById(R.id.ll_view).performClick();

        // H7: the rules from the operator, the lucky list with this draw's prize
        lottery.findViewById(R.id.iv_rule).performClick();
        AppHost.settle();
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2.每颗幸运星夺宝一次，奖品放入背包");
        ShadowDialog.getLatestDialog().dismiss();
        lottery.findViewById(R.id.iv_xymd).performClick();
        AppHost.settle();
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), prize.get("gift_name") + "x" + prize.get("get_gift_number"));
    }

    /** C12: a masked party from the Mine tab, with Gus already in it; C13: a gift in the hi-chat lobby; a treasure box. */
    @Test
    public void aMaskedPartyTheHiChatLobbyAndATreasureBox() throws Exception {
        Member gus = Member.logIn("13800000210", "Gus");
        gus.main("M128", "0", "1");
        String[] party = gus.next(gus.mainSocket, "M128").split("-");
        gus.enterRoom(party[5]);

        FragmentActivity main = host.startAsNewUser("13800000211");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_jiamian);
        Activity masked = host.runUntil(MaskedLiveActivity.class, 20000);
        String me = UserManager.getInstance().getUserId();
        for (int i = 0; i < 100 && !membersOf(party[0]).contains(me); i++) AppHost.idle();
        assertTrue(membersOf(party[0]).contains(me));
        AppHost.settle();
        AppHost.screenshot(masked, "MaskedLiveActivity_party");
        assertEquals("Gus", ((TextView) masked.findViewById(R.id.masked_view1).findViewById(R.id.tv_nick)).getText().toString());
        assertTrue(((TextView) masked.findViewById(R.id.masked_view2).findViewById(R.id.tv_nick)).getText().toString().endsWith("(我)"));
        masked.finish();
        back();

        // C13: Hal talks in the hi-chat lobby; the user opens his card and gives him a gift
        Member hal = Member.logIn("13800000212", "Hal");
        hal.roomSocket = Member.connect(AppHost.backend().chatPort());
        Member.send(hal.roomSocket, "α|13800000212-0|L1|" + hal.password + "-uuid-T1.0.0|γ");
        Member.next(hal.roomSocket, "L1");
        hal.enterRoom("hichat");
        AppHost.click(main, R.id.iv_home_bg);
        AppHost.click(main, R.id.tv);
        Activity lobby = host.runUntil(com.elderix.project.module.message.HiChatActivity.class, 10000);
        AppHost.settle();
        hal.room("S5", "0", "W1β大家好-W7β1");
        waitForShown(lobby, R.id.messageListView, "大家好");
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
        RecyclerView gifts = null;
        for (int i = 0; i < 100 && (gifts == null || gifts.getChildCount() == 0); i++) {
            AppHost.idle();
            layOut(root);
            gifts = giftGrid(shop);
        }
        View first = gifts.getChildAt(0);
        tap(gifts, first.getLeft() + first.getWidth() / 2f, first.getTop() + first.getHeight() / 2f);
        root.findViewById(R.id.btn_send).performClick();
        AppHost.settle();
        Dialog words = ShadowDialog.getLatestDialog(); // a gift goes with a few words
        ((EditText) words.findViewById(R.id.etit_gaobai)).setText("送你");
        words.findViewById(R.id.easy_dialog_positive_btn).performClick();
        AppHost.settle();
        String gift = hal.nextFrom("S5", "W9β");
        assertTrue(gift, gift.contains("W17βHal"));
        assertTrue((Long) accountOf("13800000212").get("diamond") > 0);
        lobby.finish();
        back();

        // the treasure box, in a room entered for it (Beach tab, lucky treasure: the hot rooms, type 86)
        hal.main("S0", "0", "[{\"room_name\":\"宝箱房\",\"room_passwrod\":\"0\",\"room_type\":\"86\"}]");
        hal.next("S0");
        AppHost.click(main, R.id.iv_beach_bg);
        AppHost.settle();
        AppHost.click(main, R.id.iv_lucky_treasure);
        Activity box = host.runUntil(LivePlayNewActivity.class, 20000);
        awaitEntered();
        long gold = (Long) accountOf("13800000211").get("gold");
        AppHost.click(box, R.id.btn_baoxiang_call);
        for (int i = 0; i < 100 && storeTable("bags").get(me) == null; i++) AppHost.idle();
        assertEquals(gold - 50, accountOf("13800000211").get("gold"));
        assertEquals(1, ((Map<?, ?>) storeTable("bags").get(me)).size()); // one prize of the box
    }

    /** utilcode keeps the Application it first saw; a new process (test) has a new one. */
    @Before
    public void newProcess() {
        AppHost.newProcess();
    }

    /** The process ends with the test: its sockets close and the room it was in is forgotten. */
    @After
    public void endProcess() throws Exception {
        AppHost.endProcess();
    }

    // --- the host's part this class needs

    /** Runs the services the app started (IntentServices run on their worker thread). */
    private static void runStartedServices() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, next).create().startCommand(0, 1);
        }
        for (int i = 0; i < 60; i++) AppHost.idle();
    }

    private static void pickFirstThemeAndTopic(Activity create) throws Exception {
        ViewGroup themes = create.findViewById(R.id.recycle_view);
        layOut(create.getWindow().getDecorView());
        themes.getChildAt(0).performClick();
        AppHost.settle();
        DialogFragment topics = (DialogFragment) ((FragmentActivity) create).getSupportFragmentManager().findFragmentByTag("");
        View root = topics.getDialog().getWindow().getDecorView();
        layOut(root);
        ((ViewGroup) root.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        root.findViewById(R.id.tv_sure).performClick();
        AppHost.settle();
    }

    /** The first page of gifts: a GiftShopGridFragment under the shop's fragments. */
    private static RecyclerView giftGrid(Fragment parent) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof GiftShopGridFragment && f.getView() != null) {
                return firstRecycler(f.getView());
            }
            RecyclerView inner = giftGrid(f);
            if (inner != null) return inner;
        }
        return null;
    }

    private static RecyclerView firstRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = firstRecycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    private static void scrollLists(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) v.scrollBy(0, 300);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i));
    }

    /** A finger's tap (down, up) for views that read touches rather than clicks. */
    private static void tap(View v, float x, float y) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle();
    }

    private static String awaitEntered() throws Exception {
        for (int i = 0; i < 200 && AppConfig.paramsMap.isEmpty(); i++) AppHost.idle();
        assertEquals(1, AppConfig.paramsMap.size());
        return AppConfig.paramsMap.keySet().iterator().next();
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static TextView findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Waits for the text on the screen; the view that shows it. */
    private static TextView shown(View root, String text) throws Exception {
        TextView found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            layOut(root);
            found = findText(root, text);
            if (found == null && i % 10 == 9) scrollLists(root); // the user scrolls down
            AppHost.idle();
        }
        assertNotNull("shown: " + text, found);
        return found;
    }

    /** Taps the text as a user does: the nearest view that takes the click. */
    private static void tapText(View root, String text) throws Exception {
        View v = shown(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.settle();
    }

    /** Waits for a row of a list on the screen, laid out as the screen shows it, that shows the text inside the screen. */
    private static void waitForShown(Activity screen, int listId, String text) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < 100; i++) {
            layOut(screen.getWindow().getDecorView());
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

    /** A table of the backend's store, by room. */
    private static Map<?, ?> storeTable(String table) throws Exception {
        java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(AppHost.backend());
        java.lang.reflect.Field t = store.getClass().getDeclaredField(table);
        t.setAccessible(true);
        return (Map<?, ?>) t.get(store);
    }

    /** One of the backend's room tables (managers, muted users) for a room. */
    @SuppressWarnings("unchecked")
    private static java.util.Set<?> roomSet(String table, String roomId) throws Exception {
        java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(AppHost.backend());
        java.lang.reflect.Field t = store.getClass().getDeclaredField(table);
        t.setAccessible(true);
        java.util.Set<?> set = ((Map<String, java.util.Set<?>>) t.get(store)).get(roomId);
        return set == null ? java.util.Collections.emptySet() : set;
    }

    /** The backend's account of a phone number, made as its first login makes it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> accountOf(String phone) throws Exception {
        java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(AppHost.backend());
        java.lang.reflect.Method m = store.getClass().getDeclaredMethod("accountFor", String.class, boolean[].class);
        m.setAccessible(true);
        return (Map<String, Object>) m.invoke(store, phone, null);
    }

    private static List<Object> membersOf(String roomId) throws Exception {
        List<Object> ids = new java.util.ArrayList<>();
        for (Object u : (List<?>) Member.api("Api/roomuserlist.aspx", "roomid", roomId).get("data")) {
            ids.add(((Map<?, ?>) u).get("userid"));
        }
        return ids;
    }

    private static Map<?, ?> roomOf(String roomId) throws Exception {
        for (Object r : (List<?>) Member.api("Api/roomtypeone.aspx", "userid", "0", "pageid", "1", "type_id", "").get("data")) {
            if (roomId.equals(((Map<?, ?>) r).get("room_id"))) return (Map<?, ?>) r;
        }
        throw new AssertionError("room " + roomId + " not listed");
    }

    /** Another user, on the backend's main and room sockets as the app's frames go. */
    private static final class Member {
        String uid, password;
        Socket mainSocket, roomSocket;

        static Member logIn(String phone, String nick) throws Exception {
            api("Api/SMS/jumeng/cp_sendsms.aspx", "mobiles", phone, "typeid", "0");
            Map<?, ?> r = api("Api/UserLogin.aspx", "mobile", phone, "verifycode", AppHost.backend().smsCode(phone), "channelid", "1127");
            Member m = new Member();
            m.password = (String) ((Map<?, ?>) ((List<?>) new Gson().fromJson((String) r.get("data"), List.class)).get(0)).get("Password");
            m.mainSocket = connect(AppHost.backend().mainPort());
            send(m.mainSocket, "α|" + phone + "-0|L1|" + m.password + "-uuid-T1.0.0|γ");
            m.uid = next(m.mainSocket, "L1").split("-")[1];
            m.main("L2", "0", "1-" + nick + "-1995-05-20-0");
            m.roomSocket = connect(AppHost.backend().roomPort());
            send(m.roomSocket, "α|" + phone + "-0|L1|" + m.password + "-uuid-T1.0.0|γ");
            next(m.roomSocket, "L1");
            return m;
        }

        void main(String cmd, String to, String payload) throws Exception {
            send(mainSocket, "α|" + uid + "-" + to + "|" + cmd + "|" + payload + "|γ");
        }

        void room(String cmd, String to, String payload) throws Exception {
            send(roomSocket, "α|" + uid + "-" + to + "|" + cmd + "|" + payload + "|γ");
        }

        void enterRoom(String roomId) throws Exception {
            room("S8", roomId, "0-1");
            assertEquals("200", next(roomSocket, "S8"));
        }

        String next(String cmd) throws Exception {
            return next(cmd.equals("S0") ? mainSocket : roomSocket, cmd);
        }

        /** The next room frame with the command whose payload holds the text. */
        String nextFrom(String cmd, String text) throws Exception {
            String payload;
            do {
                payload = next(roomSocket, cmd);
            } while (!payload.contains(text));
            return payload;
        }

        static Socket connect(int port) throws Exception {
            Socket s = new Socket("127.0.0.1", port);
            s.setSoTimeout(10000);
            return s;
        }

        static void send(Socket s, String frame) throws Exception {
            s.getOutputStream().write(frame.getBytes(StandardCharsets.UTF_8));
        }

        /** The payload of the next frame with the command, read up to the trailer γ. */
        static String next(Socket s, String cmd) throws Exception {
            while (true) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                String text;
                do {
                    int b = s.getInputStream().read();
                    if (b < 0) throw new java.io.EOFException();
                    buf.write(b);
                    text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
                } while (!text.endsWith("γ"));
                String[] f = text.split("\\|");
                if (f[2].equals(cmd)) return f[3];
            }
        }

        /** A call of the backend's HTTP API, signed as the app signs it. */
        static Map<?, ?> api(String path, String... kv) throws Exception {
            Map<String, String> p = new TreeMap<>();
            for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
            FormBody.Builder form = new FormBody.Builder().add("sign", CommonUtils.buildSign2(p));
            for (Map.Entry<String, String> e : p.entrySet()) form.add(e.getKey(), e.getValue());
            Request request = new Request.Builder().url("http://127.0.0.1:" + AppHost.backend().httpPort() + "/" + path).post(form.build()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return new Gson().fromJson(response.body().string(), Map.class);
            }
        }
    }
}

package com.elderix.project.module.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.data.cache.UserManager;
import com.elderix.project.dialog.FishingBottleDialog;
import com.elderix.project.module.discovery.IDPhotosActivity;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Group B: the Beach tab (drifting bottle P20-P22, game rooms, blind date) and the ID-photo wall. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriftingBottleJobsTest {

    /** A fresh install in a new process (see HomeJobsTest). */
    @Before
    public void freshInstall() {
        AppHost.newProcess();
    }

    @After
    public void processEnds() throws Exception {
        AppHost.endProcess();
    }

    /** Another user throws a text bottle (P20); the app user opens the Beach tab, fishes (P22) and reads its text. */
    @Test
    public void fishesTheBottleAnotherUserThrew() throws Exception {
        try (Socket peer = peer("13800000231", "扔瓶人阿丙")) {
            assertEquals("200", frame(peer, "P20", "0-今晚的星星很亮-0"));
        }
        FragmentActivity main = new AppHost().startAsNewUser("13800000221");
        AppHost.click(main, R.id.iv_beach_bg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tab asks for the counts (P21) after 1.5 s
        Thread.sleep(5000); // the fishing guard takes taps 5 s (wall clock) after the last one
        AppHost.settle();
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_lao_count)).getText().toString());
        AppHost.click(main, R.id.ll_lao);
        AppHost.settle();
        DialogFragment dialog = null;
        for (int i = 0; dialog == null && i < 10; i++) { // the bottle opens once the fishing animation ends
            AppHost.settle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FishingBottleDialog) dialog = (DialogFragment) f;
            }
        }
        assertNotNull("the fished bottle opens", dialog);
        assertEquals("今晚的星星很亮", ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("扔瓶人阿丙", ((TextView) dialog.getDialog().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("4", ((TextView) main.findViewById(R.id.tv_lao_count)).getText().toString());
    }

    /** B9: the Beach tab's number bomb (S21, the room topic 数字炸弹) and 你画我猜 (a topic of type 467) open the game rooms other users opened. */
    @Test
    public void gameRoomsFromTheBeach() throws Exception {
        String bomb, draw;
        try (Socket peer = peer("13800000232", "炸弹房主"); Socket peer2 = peer("13800000233", "画画房主")) {
            bomb = frame(peer, "S0", "[{\"room_name\":\"数字炸弹#一起猜\",\"room_type\":\"3\"}]").split("-")[2];
            draw = frame(peer2, "S0", "[{\"room_name\":\"你画我猜#画个猫\",\"room_type\":\"467\"}]").split("-")[2];
        }
        AppHost host = new AppHost();
        FragmentActivity main = host.startAsNewUser("13800000222");
        AppHost.runStartedServices(); // the room types and topics (roombasekey) are cached
        AppHost.click(main, R.id.iv_beach_bg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.click(main, R.id.iv_bomb);
        Activity room = host.runUntil(LivePlayNewActivity.class, 20000);
        awaitMember(bomb);
        room.finish(); // the room goes on in the background, as from its float bubble
        Thread.sleep(1100); // no fast click
        AppHost.click(main, R.id.iv_dhs);
        android.app.Dialog leave = ShadowDialog.getLatestDialog(); // 进入这个房间将退出之前的房间?
        leave.findViewById(R.id.easy_dialog_positive_btn).performClick();
        host.runUntil(LivePlayNewActivity.class, 20000);
        awaitMember(draw);
        assertFalse("left the bomb room", members(bomb).contains(me()));
    }

    /** B10: the Beach tab's blind date (P10 with the first match price range) pairs the user with an online voice actor, who is rung (M79). */
    @Test
    public void blindDateRingsAnOnlineVoiceActor() throws Exception {
        try (Socket actor = peer("13800000234", "声优阿辛")) {
            get("Api/CallSound.aspx", "userid", uid(actor), "price_sound_call", "30", "city_like", "杭州");
            AppHost host = new AppHost();
            FragmentActivity main = host.startAsNewUser("13800000223");
            AppHost.runStartedServices(); // the match price ranges (Basekey sound_p_m) are cached
            AppHost.click(main, R.id.iv_beach_bg);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppHost.click(main, R.id.iv_blind);
            host.runUntil(com.elderix.project.module.home.MatchSeiyuuActivity.class, 10000);
            String ring = read(actor, "M62"); // the call the app placed once matched (P14 → M79)
            assertTrue(ring, ring.contains("\"userid\":\"" + me() + "\""));
            host.runUntil(com.elderix.tutuyue.mvpactivity.messages.AVChatActivity.class, 10000); // the call screen, ringing the actor
        }
    }

    /** B5: the Beach tab's encounter cards list the voice actors (soundlovemanwomen.aspx); a like is a confession (Love1) the liked user finds. */
    @Test
    public void encounterLikeReachesTheActor() throws Exception {
        try (Socket actor = peer("13800000236", "邂逅阿丑")) {
            get("Api/CallSound.aspx", "userid", uid(actor), "price_sound_call", "30", "city_like", "杭州");
            AppHost host = new AppHost();
            FragmentActivity main = host.startAsNewUser("13800000225");
            AppHost.click(main, R.id.iv_beach_bg);
            AppHost.click(main, R.id.iv_cp);
            Activity hall = host.runUntil(com.elderix.project.module.home.EncounterHallActivity.class, 10000);
            View card = null;
            for (int i = 0; i < 100 && card == null; i++) {
                AppHost.idle();
                card = findText(hall.getWindow().getDecorView(), "邂逅阿丑");
            }
            assertNotNull("the card shows the voice actor", card);
            AppHost.screenshot(hall, "DriftingBottle_encounter");
            Thread.sleep(1100); // no fast click
            AppHost.click(hall, R.id.iv_like);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card flies off, then the like is sent
            AppHost.settle();
            assertEquals("1", read(actor, "Love3")); // the liked user hears of it
            String notes = get("Api/relations/user_relations.aspx", "userid", uid(actor));
            assertTrue(notes, notes.contains("我喜欢你") && notes.contains("\"userid\":\"" + me() + "\""));
        }
    }

    /** B14: the ID-photo wall lists other users' ID photos; a like is counted (IDPhotosLove.aspx); one's own photo reads under review. */
    @Test
    public void idPhotoWallLike() throws Exception {
        try (Socket peer = peer("13800000235", "照片阿壬")) {
            get("Api/IDPhotosAdd.aspx", "userID", uid(peer), "photos", "http://images.example:8001/files/op/idphoto-8d6e63.png");
        }
        AppHost host = new AppHost();
        FragmentActivity main = host.startAsNewUser("13800000224");
        get("Api/IDPhotosAdd.aspx", "userID", me(), "photos", "http://images.example:8001/files/op/idphoto-5d4037.png"); // submitted before
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.click(main, R.id.ll_id_picture);
        Activity mine = host.runUntil(com.elderix.project.module.mine.IDPictureActivity.class, 10000);
        assertEquals("提交认证审核(审核中)", ((TextView) mine.findViewById(R.id.btn_authentication)).getText().toString());
        java.lang.reflect.Field state = com.elderix.libbase.base.BaseActivity.class.getDeclaredField("mStateView");
        state.setAccessible(true);
        assertEquals("the state is the content, no retry view over it", View.GONE, ((View) state.get(mine)).getVisibility());
        AppHost.screenshot(mine, "DriftingBottle_idPicture");
        mine.finish();
        Activity wall = host.launch(new Intent(ApplicationProvider.getApplicationContext(), IDPhotosActivity.class));
        RecyclerView list = wall.findViewById(R.id.rv);
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            AppHost.idle();
            row = findText(list, "照片阿壬");
        }
        assertNotNull("the wall lists the photo", row);
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.iv_like).performClick();
        AppHost.settle();
        AppHost.screenshot(wall, "DriftingBottle_idPhotos");
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like_num)).getText().toString());
        String wallNow = get("Api/GetIDPhotosList.aspx", "userID", me());
        assertTrue(wallNow, wallNow.contains("\"LoveNumber\":1") && wallNow.contains("\"IsLove\":1"));
    }

    private static String me() {
        return UserManager.getInstance().getUserId();
    }

    private static void awaitMember(String roomId) throws Exception {
        for (int i = 0; i < 100 && !members(roomId).contains(me()); i++) AppHost.idle();
        assertTrue("the backend has the user in room " + roomId, members(roomId).contains("\"userid\":\"" + me() + "\""));
    }

    private static String members(String roomId) throws Exception {
        return get("Api/roomuserlist.aspx", "roomid", roomId);
    }

    private static TextView findText(View v, String text) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        return find(v, text);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The peers' user ids, by their sockets. */
    private static final Map<Socket, String> UIDS = new HashMap<>();

    private static String uid(Socket peer) {
        return UIDS.get(peer);
    }

    /** A user made as the app makes one (SMS login, socket login, profile); the socket stays open. */
    private static Socket peer(String phone, String nick) throws Exception {
        get("Api/SMS/jumeng/cp_sendsms.aspx", "mobiles", phone, "typeid", "0");
        String password = get("Api/UserLogin.aspx", "mobile", phone, "verifycode", AppHost.backend().smsCode(phone), "channelid", "1127")
                .replaceAll("(?s).*Password[\\\\\":]+([^\\\\\"]+).*", "$1");
        Socket s = new Socket("127.0.0.1", AppHost.backend().mainPort());
        s.setSoTimeout(5000);
        s.getOutputStream().write(("α|" + phone + "-0|L1|" + password + "-peer-T1.0.0|γ").getBytes(StandardCharsets.UTF_8));
        String uid = read(s, "L1").split("-")[1];
        s.getOutputStream().write(("α|" + uid + "-0|L2|1-" + nick + "-1990-01-01-0|γ").getBytes(StandardCharsets.UTF_8));
        read(s, "L2");
        s.setTcpNoDelay(true);
        UIDS.put(s, uid);
        return s;
    }

    /** Sends the peer's command and returns the payload of its answer. */
    private static String frame(Socket s, String cmd, String payload) throws Exception {
        s.getOutputStream().write(("α|0-0|" + cmd + "|" + payload + "|γ").getBytes(StandardCharsets.UTF_8));
        return read(s, cmd);
    }

    private static String read(Socket s, String cmd) throws Exception {
        InputStream in = s.getInputStream();
        while (true) {
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            String got;
            do {
                int b = in.read();
                if (b < 0) throw new java.io.IOException("closed");
                buf.write(b);
                got = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            } while (!got.endsWith("γ"));
            String[] f = got.split("\\|");
            if (f[2].equals(cmd)) return f[3];
        }
    }

    /** A signed GET as the app's requests are signed (CommonUtils.buildSign2); returns the body. */
    private static String get(String path, String... kv) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        params.put("sign", CommonUtils.buildSign2(params));
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.backend().httpPort() + "/" + path + q).openConnection();
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}

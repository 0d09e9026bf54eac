package com.elderix.project.module.discovery;

import static com.elderix.tutuyue.AppHost.awaitText;
import static com.elderix.tutuyue.AppHost.get;
import static com.elderix.tutuyue.AppHost.row;
import static com.elderix.tutuyue.AppHost.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.dialog.FishingBottleDialog;
import com.elderix.project.module.discovery.IDPhotosActivity;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.Peer;
import com.elderix.tutuyue.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The Beach tab (drifting bottle P20-P22, game rooms, blind date) and the ID-photo wall. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriftingBottleJobsTest {

    /** Each test is a fresh install in a new process, which ends with it. */
    @Rule
    public final AppHost host = new AppHost();

    /** Another user throws a text bottle (P20); the app user opens the Beach tab, fishes (P22) and reads its text. */
    @Test
    public void fishesTheBottleAnotherUserThrew() throws Exception {
        try (Peer peer = Peer.login("13800000231", "扔瓶人阿丙")) {
            assertEquals("200", peer.main("P20", "0", "0-今晚的星星很亮-0", "P20"));
        }
        FragmentActivity main = host.startAsNewUser("13800000221");
        AppHost.click(main, R.id.iv_beach_bg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tab asks for the counts (P21) after 1.5 s
        Thread.sleep(5000); // the fishing guard takes taps 5 s (wall clock) after the last one
        AppHost.settle();
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_lao_count)).getText().toString());
        AppHost.screenshot(main, "DriftingBottle_beach");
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

    /** The Beach tab's number bomb (S21, the room topic 数字炸弹) and 你画我猜 (a topic of type 467) open the game rooms other users opened. */
    @Test
    public void gameRoomsFromTheBeach() throws Exception {
        String bomb, draw;
        try (Peer peer = Peer.login("13800000232", "炸弹房主"); Peer peer2 = Peer.login("13800000233", "画画房主")) {
            bomb = peer.main("S0", "0", "[{\"room_name\":\"数字炸弹#一起猜\",\"room_type\":\"3\"}]", "S0").split("-")[2];
            draw = peer2.main("S0", "0", "[{\"room_name\":\"你画我猜#画个猫\",\"room_type\":\"467\"}]", "S0").split("-")[2];
        }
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
        assertFalse("left the bomb room", members(bomb).contains(uid()));
    }

    /** The Beach tab's blind date (P10 with the first match price range) pairs the user with an online voice actor, who is rung (M79). */
    @Test
    public void blindDateRingsAnOnlineVoiceActor() throws Exception {
        try (Peer actor = Peer.login("13800000234", "声优阿辛")) {
            get("Api/CallSound.aspx", "userid", actor.uid, "price_sound_call", "30", "city_like", "杭州");
            AppHost.review(actor.uid, "voice");
                FragmentActivity main = host.startAsNewUser("13800000223");
            AppHost.runStartedServices(); // the match price ranges (Basekey sound_p_m) are cached
            AppHost.click(main, R.id.iv_beach_bg);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppHost.click(main, R.id.iv_blind);
            host.runUntil(com.elderix.project.module.home.MatchSeiyuuActivity.class, 10000);
            String ring = actor.next("M62"); // the call the app placed once matched (P14 → M79)
            assertTrue(ring, ring.contains("\"userid\":\"" + uid() + "\""));
            host.runUntil(com.elderix.tutuyue.mvpactivity.messages.AVChatActivity.class, 10000); // the call screen, ringing the actor
        }
    }

    /** The Beach tab's encounter cards list the voice actors (soundlovemanwomen.aspx); a like is a confession (Love1) the liked user finds. */
    @Test
    public void encounterLikeReachesTheActor() throws Exception {
        try (Peer actor = Peer.login("13800000236", "邂逅阿丑")) {
            get("Api/CallSound.aspx", "userid", actor.uid, "price_sound_call", "30", "city_like", "杭州");
            AppHost.review(actor.uid, "voice");
                FragmentActivity main = host.startAsNewUser("13800000225");
            AppHost.click(main, R.id.iv_beach_bg);
            AppHost.click(main, R.id.iv_cp);
            Activity hall = host.runUntil(com.elderix.project.module.home.EncounterHallActivity.class, 10000);
            awaitText(hall, "邂逅阿丑"); // the card shows the voice actor
            AppHost.screenshot(hall, "DriftingBottle_encounter");
            Thread.sleep(1100); // no fast click
            AppHost.click(hall, R.id.iv_like);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card flies off, then the like is sent
            AppHost.settle();
            assertEquals("1", actor.next("Love3")); // the liked user hears of it
            String notes = get("Api/relations/user_relations.aspx", "userid", actor.uid);
            assertTrue(notes, notes.contains("我喜欢你") && notes.contains("\"userid\":\"" + uid() + "\""));
        }
    }

    /** The ID-photo wall lists other users' ID photos; a like is counted (IDPhotosLove.aspx); one's own photo reads under review. */
    @Test
    public void idPhotoWallLike() throws Exception {
        try (Peer peer = Peer.login("13800000235", "照片阿壬")) {
            get("Api/IDPhotosAdd.aspx", "userID", peer.uid, "photos", "http://images.example:8001/files/op/idphoto-8d6e63.png");
        }
        FragmentActivity main = host.startAsNewUser("13800000224");
        get("Api/IDPhotosAdd.aspx", "userID", uid(), "photos", "http://images.example:8001/files/op/idphoto-5d4037.png"); // submitted before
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
        View row = row(awaitText(wall.findViewById(R.id.rv), "照片阿壬")); // the wall lists the photo
        row.findViewById(R.id.iv_like).performClick();
        AppHost.settle();
        AppHost.screenshot(wall, "DriftingBottle_idPhotos");
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like_num)).getText().toString());
        String wallNow = get("Api/GetIDPhotosList.aspx", "userID", uid());
        assertTrue(wallNow, wallNow.contains("\"LoveNumber\":1") && wallNow.contains("\"IsLove\":1"));
    }

    private static void awaitMember(String roomId) throws Exception {
        AppHost.waitUntil(() -> members(roomId).contains(uid()));
        assertTrue("the backend has the user in room " + roomId, members(roomId).contains("\"userid\":\"" + uid() + "\""));
    }

    private static String members(String roomId) throws Exception {
        return get("Api/roomuserlist.aspx", "roomid", roomId);
    }
}

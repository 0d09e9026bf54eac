package com.elderix.tutuyue.mvpactivity.mine;

import static com.elderix.tutuyue.AppHost.account;
import static com.elderix.tutuyue.AppHost.bag;
import static com.elderix.tutuyue.AppHost.field;
import static com.elderix.tutuyue.AppHost.layOut;
import static com.elderix.tutuyue.AppHost.moreView;
import static com.elderix.tutuyue.AppHost.operator;
import static com.elderix.tutuyue.AppHost.text;
import static com.elderix.tutuyue.AppHost.uid;
import static com.elderix.tutuyue.AppHost.waitUntil;
import static com.elderix.tutuyue.AppHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.module.mine.EditPersonActivity;
import com.elderix.project.module.mine.InviteFriendActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.Peer;
import com.elderix.tutuyue.mvpactivity.publish.PublishVideoActivity;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;

import java.io.File;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Engagement and profile jobs from the Mine tab: today's sign-in
 * in the task center, a task's go button to a video post and the task's reward claimed, the task rules, a new nickname
 * read back from the backend, a level-up after another user's gifts and the level screen, logging out from the
 * settings; and the operator's pushes on the main screen: the invite picture to the invite screen, a guild, golden eggs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void signInEditNicknameAndLogOut() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000404");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();

        // Today's sign-in in the task center
        AppHost.click(main, R.id.ll_task);
        Activity tasks = host.runUntil(TaskCenterActivity.class, 10000);
        RecyclerView days = tasks.findViewById(R.id.rv_sign_day);
        assertEquals(7, days.getAdapter().getItemCount());
        int shown = ((RecyclerView) tasks.findViewById(R.id.rv_daily)).getAdapter().getItemCount()
                + ((RecyclerView) tasks.findViewById(R.id.rv_novice)).getAdapter().getItemCount();
        assertEquals("the backend's four tasks", 4, shown);

        int today = (int) (System.currentTimeMillis() / 86400000L);
        int index = Math.floorMod(today + 3, 7);
        AppHost.screenshot(tasks);
        days.findViewHolderForAdapterPosition(index).itemView.performClick();
        for (int i = 0; i < 100 && !text(tasks, R.id.tv_sign_day).startsWith("已签到1/"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list reloads a second after the sign-in
            Thread.sleep(20);
        }
        assertEquals(1000L + 10L * (index + 1), account(uid()).get("gold"));
        assertEquals("已签到1/7天", text(tasks, R.id.tv_sign_day));

        // Tasks: the unfinished post task's go button leads to a video post; the task is then claimed
        TextView go = task(tasks, "发布一条动态");
        assertEquals("立即赚钱", go.getText().toString());
        go.performClick();
        AppHost.idle();
        tasks.getWindow().getDecorView().findViewById(R.id.img_video).performClick();
        Activity video = host.runUntil(PublishVideoActivity.class, 10000);
        ((EditText) video.findViewById(R.id.tv_voice_desc)).setText("骑行日记");
        layOut(video);
        ((RecyclerView) video.findViewById(R.id.dy_rv)).getChildAt(0).findViewById(R.id.fiv).performClick();
        File mp4 = new File(video.getCacheDir(), "ride.mp4");
        Files.write(mp4.toPath(), "\0\0\0\u0018ftypmp42 a short ride".getBytes("UTF-8"));
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(mp4.getPath()),
                android.media.MediaFormat.createVideoFormat("video/avc", 320, 240), "the ride, made smaller".getBytes("UTF-8")); // its one track, for the compression
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(mp4)));
        moreView(video.findViewById(R.id.title_publish)).performClick();
        waitUntil(video::isFinishing);
        host.back();
        for (int i = 0; i < 100 && !"领取".contentEquals(task(tasks, "发布一条动态").getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the finished task is pushed (M111), the list reloads a second later
            Thread.sleep(20);
        }
        long gold = (Long) account(uid()).get("gold");
        task(tasks, "发布一条动态").performClick();
        for (int i = 0; i < 100 && !"已完成".contentEquals(task(tasks, "发布一条动态").getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        AppHost.screenshot(tasks, "TaskCenterActivity_claimed");
        assertEquals("+20", ((TextView) tasks.getWindow().getDecorView().findViewById(R.id.tv_num)).getText().toString());
        assertEquals(gold + 20, account(uid()).get("gold"));
        String dynamics = String.valueOf(field(AppHost.store(), "dynamics"));
        assertTrue(dynamics.contains("骑行日记") && dynamics.contains("video_pic=http"));
        String sent = null; // the compressed video went up, not the picked file
        for (Map.Entry<String, Object> file : AppHost.table("files").entrySet()) {
            if (file.getKey().contains("talkVideo")) sent = new String((byte[]) file.getValue(), "UTF-8");
        }
        assertEquals("the ride, made smaller", sent);

        // The task rules page
        AppHost.click(tasks, R.id.tv_rule);
        Activity rules = host.runUntil(WebActivity2.class, 10000);
        String url = shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url.replaceAll("//[^/]+/", "//127.0.0.1:" + AppHost.backend().httpPort() + "/")).openConnection();
        try (Scanner in = new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(url, in.next().contains("任务规则"));
        }
        rules.finish();
        tasks.finish();
        host.back();

        // A new nickname, read back from the backend by the Mine tab
        AppHost.click(main, R.id.ll_top);
        Activity edit = host.runUntil(EditPersonActivity.class, 10000);
        AppHost.click(edit, R.id.ll_nick);
        EditNickActivity nick = (EditNickActivity) host.runUntil(EditNickActivity.class, 10000);
        ((EditText) nick.findViewById(R.id.edit_nick)).setText("山间晚风");
        nick.getToolbarRightView().performClick();
        AppHost.answer(edit, nick); // the host hands the editor's result back to the screen that asked for it
        assertEquals("山间晚风", text(edit, R.id.tv_nick));
        assertEquals("山间晚风", account(uid()).get("name_nike"));

        edit.finish();
        host.back();
        TextView mineNick = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mineNick = f.getView().findViewById(R.id.tv_nickname);
        }
        TextView shownNick = mineNick;
        waitUntil(() -> "山间晚风".contentEquals(shownNick.getText()));
        assertEquals("山间晚风", mineNick.getText().toString());

        // Another user's gifts (10 跑车, 1000 gold) raise my charm level (M3 popup) and the sender's wealth level (M4)
        try (Peer peer = Peer.login("13800000405")) {
            peer.send("α|" + peer.uid + "-" + uid() + "|F4|W9β3-W0β10|γ");
            assertEquals("2", peer.next("M4"));
        }
        View up = null;
        for (int i = 0; i < 100 && up == null; i++) {
            AppHost.idle();
            up = withText(main.getWindow().getDecorView(), "恭喜您魅力升到2级");
        }
        assertTrue("the charm level-up popup", up != null);
        up.performClick();
        AppHost.click(main, R.id.ll_level);
        Activity levels = host.runUntil(MineLevelActivity.class, 10000);
        ViewPager pager = levels.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        AppHost.settle();
        layOut(levels);
        AppHost.screenshot(levels);
        View charm = withText(pager, "1、成为主播礼物收益；\n2、成为技能达人接单；\n3、完成日常任务；\n4、点亮勋章。"); // the charm page's footer
        while (charm.getParent() != pager) {
            charm = (View) charm.getParent();
        }
        assertEquals("2", ((TextView) charm.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("1000", ((TextView) charm.findViewById(R.id.tv_current_num)).getText().toString());
        levels.finish();
        host.back();

        // settings: log out
        String me = uid();
        AppHost.click(main, R.id.ll_setting);
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.click(settings, R.id.btn_exit_app);
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick();
        Activity login = host.runUntil(LoginActivity2.class, 10000);

        assertEquals("", uid());
        assertTrue(main.isFinishing() && settings.isFinishing());
        Method online = StubServer.class.getDeclaredMethod("online", String.class);
        online.setAccessible(true);
        assertTrue("the main socket was closed", waitUntil(() -> !(Boolean) online.invoke(AppHost.backend(), me)));

        // logged in again, the app connects anew when the main socket drops
        AppHost.click(login, R.id.iv_phone_login);
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000404");
        AppHost.click(login, R.id.tv_get_code);
        ((EditText) login.findViewById(R.id.et_code)).setText(AppHost.smsCode("13800000404"));
        AppHost.click(login, R.id.tv_login);
        host.runUntil(MainNewActivity.class, 20000);
        assertTrue(waitUntil(() -> (Boolean) online.invoke(AppHost.backend(), me)));
        Object conn = ((Map<?, ?>) field(field(AppHost.backend(), "sockets"), "main")).get(me);
        ((java.net.Socket) field(conn, "socket")).close();
        assertTrue(waitUntil(() -> !(Boolean) online.invoke(AppHost.backend(), me)));
        for (int i = 0; i < 300 && !(Boolean) online.invoke(AppHost.backend(), me); i++) AppHost.idle(); // it waits 5 s
        assertTrue("logged in again on a new socket", (Boolean) online.invoke(AppHost.backend(), me));
    }

    /** The operator's pushes on the main screen: the invite picture to the invite screen, a guild, the golden eggs. */
    @Test
    public void operatorPushesInviteGuildAndGoldenEggs() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000406");
        String me = uid();
        String art = "http://apk.service.example:" + AppHost.backend().httpPort() + "/art/";

        operator(me, "M36", art + "ad_golden_eggs.webp"); // a picture the ad can't show is passed over
        operator(me, "M102", art + "invite_poster.png");
        waitFor(main, R.id.iv).performClick();
        Activity invite = host.runUntil(InviteFriendActivity.class, 10000);
        waitUntil(() -> text(invite, R.id.tv_content).contains("已邀请"));
        assertEquals("好友注册时填写你的邀请码，即成为你邀请的好友\n已邀请0位好友", text(invite, R.id.tv_content)); // M104
        ImageView poster = invite.findViewById(R.id.iv_pic);
        for (int i = 0; i < 100 && poster.getDrawable() == null; i++) {
            layOut(invite);
            AppHost.idle();
        }
        AppHost.screenshot(invite);
        assertTrue("the operator's poster", poster.getDrawable() != null);
        AppHost.click(invite, R.id.tv_wechat); // shared through Umeng, which answers that it is not available here
        invite.finish();
        host.back();

        operator(me, "M115", "8801-星光公会邀请你加入");
        waitFor(main, R.id.iv_sure).performClick();
        waitUntil(() -> "8801".equals(account(me).get("guild_id")));
        assertEquals("8801", account(me).get("guild_id"));
        assertTrue("操作成功", waitUntil(() -> toasted(main, "操作成功")));

        // the ad's close asks for the eggs' terms (Z12); the operator opens the game (Z11)
        operator(me, "M36", art + "ad_golden_eggs.png");
        waitFor(main, R.id.iv).performClick();
        for (int i = 0; i < 100 && main.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_outmost_container) != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the ad's closing animation
            layOut(main);
        }
        Thread.sleep(1100); // the game refuses to open within a second of a tap
        operator(me, "Z11", "000");
        TextView free = waitFor(main, R.id.tv_smash_cnt);
        assertEquals("免费次数1次", free.getText().toString());
        assertEquals("每次砸要10", ((TextView) waitFor(main, R.id.tv_smash_price)).getText().toString());
        RecyclerView eggs = waitFor(main, R.id.recycle_view);
        long gold = (Long) account(me).get("gold");
        for (int egg = 0; egg < 2; egg++) { // the first smash is free, the second costs 10 gold
            layOut(main);
            eggs.getChildAt(egg).performClick();
            int smashed = egg;
            waitUntil(() -> eggBoard(me)[smashed] != null);
            AppHost.settle();
            Map<?, ?> prize = eggBoard(me)[egg];
            long value = Long.parseLong(String.valueOf(prize.get("group_values_one")));
            if ("金币".equals(prize.get("group_values"))) {
                gold += value;
            } else {
                assertTrue("the gift is in the bag", bag(me).get(prize.get("group_key")) >= value);
            }
            gold -= egg == 0 ? 0 : 10;
            assertEquals(gold, account(me).get("gold"));
            layOut(main);
            eggs.getChildAt(egg).performClick(); // the opened egg shows its prize
            android.app.Dialog reward = ShadowDialog.getLatestDialog();
            assertEquals("金币".equals(prize.get("group_values")) ? "恭喜获得金币" : "恭喜获得礼物", ((TextView) reward.findViewById(R.id.tv_title)).getText().toString());
            reward.dismiss();
        }
        assertEquals("免费次数0次", free.getText().toString());
        AppHost.screenshot(main, "SmashEggDialog");
    }

    /** Whether a toast with the text was shown (utilcode's toasts carry their text in their view). */
    private static boolean toasted(Activity a, String text) {
        for (android.widget.Toast t : shadowOf(a.getApplication()).getShownToasts()) {
            if (t.getView() != null && text.contentEquals(((TextView) t.getView().findViewById(android.R.id.message)).getText())) return true;
        }
        return false;
    }

    /** The last view with the id in the window (a dialog laid over the screen is added last), once it is there. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T waitFor(Activity a, int id) throws Exception {
        for (int i = 0; i < 100; i++) {
            AppHost.idle();
            View found = last(a.getWindow().getDecorView(), id);
            if (found != null) return (T) found;
        }
        throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
    }

    private static View last(View v, int id) {
        for (int i = v instanceof android.view.ViewGroup ? ((android.view.ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = last(((android.view.ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return v.getId() == id && v.isShown() ? v : null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object>[] eggBoard(String uid) throws Exception {
        Object board = ((Map<String, Object>) field(field(AppHost.backend(), "sockets"), "eggBoards")).get(uid);
        return board == null ? new Map[9] : (Map<String, Object>[]) board;
    }

    /** The operation button of the task row with the name (novice and daily lists). */
    private static TextView task(Activity tasks, String name) {
        layOut(tasks);
        for (int list : new int[]{R.id.rv_novice, R.id.rv_daily}) {
            RecyclerView rv = tasks.findViewById(list);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_desc)).getText().toString().startsWith(name)) {
                    return rv.getChildAt(i).findViewById(R.id.tv_operation);
                }
            }
        }
        throw new AssertionError("no task " + name);
    }
}

package com.elderix.project.module.home;

import static com.elderix.tutuyue.AppHost.api;
import static com.elderix.tutuyue.AppHost.awaitText;
import static com.elderix.tutuyue.AppHost.find;
import static com.elderix.tutuyue.AppHost.findText;
import static com.elderix.tutuyue.AppHost.get;
import static com.elderix.tutuyue.AppHost.latestToast;
import static com.elderix.tutuyue.AppHost.layOut;
import static com.elderix.tutuyue.AppHost.row;
import static com.elderix.tutuyue.AppHost.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elderix.project.module.live.GoodVoiceActivity;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.Peer;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.main.SearchActivity;
import com.elderix.tutuyue.mvpactivity.main.SubFragment;
import com.elderix.tutuyue.mvpactivity.messages.AVChatActivity;
import com.elderix.tutuyue.mvpactivity.messages.GNewsDetailActivity;
import com.elderix.tutuyue.mvpactivity.messages.RookieBenefitsActivity;
import com.elderix.tutuyue.mvpactivity.mine.TypeActivity;
import com.elderix.project.module.discovery.OrderRewardActivity;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Home and discovery jobs: what another user made on the backend shows up for a new user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    /** Each test is a fresh install in a new process, which ends with it. */
    @Rule
    public final AppHost host = new AppHost();
    private final List<Peer> peers = new ArrayList<>();

    /** The other users log out (their sockets close) before the process ends. */
    @After
    public void peersLeave() throws Exception {
        for (Peer p : peers) p.close();
    }

    /** The Home tab's hot-room strip lists the room another user opened (Api/roomtype.aspx), its hi-chat the lobby's lines (message_data_cach.aspx). */
    @Test
    public void homeShowsTheBackendsRooms() throws Exception {
        Peer owner = peer("13800000211", "房主阿甲");
        room(owner, "阿甲的夜聊房", "1");
        owner.withRoomSocket(AppHost.backend().chatPort()).enterRoom("hichat");
        owner.room("S5", "0", "W1β今晚谁在-W7β1");
        FragmentActivity main = host.startAsNewUser("13800000201");
        AppHost.settle();
        AppHost.screenshot(main, "HomeJobs_home");
        View strip = main.findViewById(R.id.rv_live);
        layOut(strip);
        assertNotNull("the room strip shows the room", findText(strip, "#阿甲的夜聊房"));
        assertNotNull("the hi-chat shows the lobby's line", awaitText(main.findViewById(R.id.recycler), "房主阿甲：今晚谁在"));
    }

    /** Home's search box opens SearchActivity; a word finds the user by nickname and the room by name, and the room opens (Api/Search.aspx). */
    @Test
    public void searchFindsAUserAndARoom() throws Exception {
        String roomId = room(peer("13800000212", "搜索目标阿乙"), "阿乙的房", "1");
        FragmentActivity main = host.startAsNewUser("13800000202");
        AppHost.click(main, R.id.tv_search);
        Activity search = host.runUntil(SearchActivity.class, 10000);
        ((EditText) search.findViewById(R.id.edit_content)).setText("阿乙");
        AppHost.click(search, R.id.img_search);
        AppHost.settle();
        AppHost.screenshot(search, "HomeJobs_search");
        assertTrue(search.findViewById(R.id.gp_user).getVisibility() == View.VISIBLE);
        View users = search.findViewById(R.id.recycle_view_user);
        layOut(users);
        assertNotNull("the user list shows the nickname", findText(users, "搜索目标阿乙"));
        tapRow(search.findViewById(R.id.recycle_view_live), "阿乙的房");
        host.runUntil(LivePlayNewActivity.class, 20000);
        for (int i = 0; i < 100 && !get("Api/roomuserlist.aspx", "roomid", roomId).contains(uid()); i++) AppHost.idle();
        assertTrue("the backend has the user in the room", get("Api/roomuserlist.aspx", "roomid", roomId).contains("\"userid\":\"" + uid()));
    }

    /** The charm ranking ranks by gifts received (Api/rankcharm.aspx); the players footer lists a skill's players under tabs named by skill. */
    @Test
    public void rankingsAndPlaymates() throws Exception {
        Peer star = peer("13800000213", "魅力阿丙"), fan = peer("13800000214", "送礼阿丁");
        assertEquals("300", fan.main("S5", star.uid, "W9β4-W0β1", "S2")); // 城堡, 520 gold
        get("Api/SkillAdd_new.aspx", "userid", fan.uid, "skillID", "1", "skillPrice", "30", "selfIntroduce", "陪你开黑");
        FragmentActivity main = host.startAsNewUser("13800000203");
        AppHost.click(main, R.id.iv_rank);
        Activity rank = host.runUntil(RankActivity.class, 10000);
        TextView value = awaitText(rank, "魅力指数: 520");
        AppHost.screenshot(rank, "HomeJobs_rank");
        View row = row(value);
        assertEquals("1", ((TextView) row.findViewById(R.id.tvRank)).getText().toString());
        assertEquals("魅力阿丙", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        rank.finish();

        View more = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) more = more != null ? more : footer(f);
        more.performClick();
        Activity play = host.runUntil(FindPlayActivity.class, 10000);
        awaitText(play, "送礼阿丁");
        layOut(play);
        assertNotNull("tabs are named by skill", findText(play.findViewById(R.id.tabLayout), "游戏陪玩"));
        AppHost.screenshot(play, "HomeJobs_playmates");
    }

    /**
     * The reward hall lists another user's rewards; signing up to a skill reward needs that skill (308 → certify
     * prompt), to a confession reward it is stored (SignUpUser.aspx). Posting one's own reward: the order is stored, then
     * published and paid over X20; the hall lists it.
     */
    @Test
    public void rewardHallSignUpAndPostAReward() throws Exception {
        Peer boss = peer("13800000215", "悬赏阿戊");
        reward(boss, "1", "", "0", "已经选好了");
        reward(boss, "1", "", "0", "谁来唱首歌");
        reward(boss, "0", "1", "100", "上分来人");
        FragmentActivity main = host.startAsNewUser("13800000204");
        AppHost.click(main, R.id.viewFlipper);
        Activity hall = host.runUntil(RewardHallActivity.class, 10000);
        AppHost.screenshot(hall, "HomeJobs_rewardHall");
        signUp(hall, "上分来人");
        ((EditText) hall.findViewById(R.id.et_comment)).setText("我来带你");
        hall.findViewById(R.id.btn_comit).performClick();
        AppHost.settle();
        android.app.Dialog certify = ShadowDialog.getLatestDialog();
        assertEquals("no skill: the certify prompt", "你还未认证该技能，是否前往认证",
                ((TextView) certify.findViewById(R.id.easy_dialog_message_text_view)).getText().toString());
        certify.findViewById(R.id.easy_dialog_negative_btn).performClick();
        signUp(hall, "谁来唱首歌");
        ((EditText) hall.findViewById(R.id.et_comment)).setText("我来唱晴天");
        hall.findViewById(R.id.btn_comit).performClick();
        AppHost.settle();
        String ups = get("Api/SignUpUserList.aspx", "OrderID", orderOf("谁来唱首歌"), "IsSignUp", "1");
        assertTrue(ups, ups.contains("我来唱晴天") && ups.contains("\"UserID\":\"" + uid()));
        assertEquals("报名成功", latestToast());

        assertNull("none has ended yet: 已结束 shows no rows", findText(filter(hall, "已结束"), "谁来唱首歌"));
        filter(hall, "全部");
        Peer winner = peer("13800000219", "中选阿子"); // another user signed up and was rewarded (X21): it has ended
        get("Api/SignUpUser.aspx", "UserID", winner.uid, "OrderID", orderOf("已经选好了"), "IsSignUp", "1", "TypeID", "0", "Commentary", "我来");
        assertEquals("200", boss.main("X21", "0", orderOf("已经选好了") + "-" + winner.uid, "X21"));
        View rewards = filter(hall, "已结束"); // the ended reward alone
        assertNotNull(findText(rewards, "已经选好了"));
        assertNull(findText(rewards, "谁来唱首歌"));

        AppHost.click(hall, R.id.iv_rank); // 发布: the sheet's picture/text entry opens the order reward form
        hall.findViewById(R.id.rel_picture).performClick();
        Activity post = host.runUntil(OrderRewardActivity.class, 10000);
        AppHost.click(post, R.id.tv_skill_type);
        Activity types = host.runUntil(TypeActivity.class, 10000);
        tapRow(types.findViewById(R.id.recycle_view), "语音聊天");
        AppHost.answer(post, types);
        ((EditText) post.findViewById(R.id.et_level)).setText("钻石");
        ((EditText) post.findViewById(R.id.et_gold)).setText("12345678901");
        AppHost.click(post, R.id.tv_submit);
        assertEquals("金币范围在60~50000之间", latestToast());
        ((EditText) post.findViewById(R.id.et_gold)).setText("150");
        ((EditText) post.findViewById(R.id.edit_content)).setText("带我上王者");
        AppHost.click(post, R.id.tv_submit);
        assertTrue("published (X20 200): the form closes", AppHost.waitUntil(post::isFinishing));
        assertEquals(850.0, ((Map<?, ?>) api("Api/usereditall.aspx", "userid", uid()).get("data")).get("gold"));
        String mine = get("Api/RewardOrderList.aspx", "OrderID", orderOf("带我上王者"), "MyUserID", uid());
        assertTrue(mine, mine.contains("\"SkillName\":\"语音聊天\"") && mine.contains("\"Status\":\"0\""));
    }

    /** The Live tab's banners (Menureserve ad) open an announcement (news) and the Good Voice contest (typejump4). */
    @Test
    public void bannersOpenAnnouncementAndContest() throws Exception {
        Peer singer = peer("13800000216", "好声音阿己"), fan = peer("13800000217", "听众阿庚");
        get("Api/CallSound.aspx", "userid", singer.uid, "price_sound_call", "30", "city_like", "杭州");
        AppHost.review(singer.uid, "voice");
        room(singer, "阿己的歌房", "2");
        assertEquals("300", fan.main("S5", singer.uid, "W9β3-W0β2", "S2")); // 2 跑车, 200 gold
        for (Map<String, Object> round : (List<Map<String, Object>>) ((Map<?, ?>) AppHost.table("operator").get("basekey")).get("soundactivity")) {
            if (String.valueOf(round.get("id")).startsWith("860")) round.put("group_values_one", "1767225600"); // round 2 is open too
        }
        FragmentActivity main = host.startAsNewUser("13800000205");
        AppHost.click(main, R.id.iv_live_bg);
        AppHost.settle();
        AppHost.screenshot(main, "HomeJobs_banners");
        BGABanner banner = main.findViewById(R.id.banner);
        tapBanner(banner, 5); // 平台公告: a news link
        Activity news = host.runUntil(GNewsDetailActivity.class, 10000);
        assertEquals("平台公告", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) news.findViewById(R.id.tv_body)).getText().toString().startsWith("语音房间每晚八点"));
        news.finish();
        tapBanner(banner, 4); // 好声音
        Activity contest = host.runUntil(GoodVoiceActivity.class, 10000);
        View row = row(awaitText(contest, "好声音阿己"));
        assertEquals("200", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        AppHost.screenshot(contest, "HomeJobs_goodVoice");
        AppHost.click(contest, R.id.tv_gsb); // the total board, then round 2: the board stays the total one
        AppHost.settle();
        assertEquals("贡献值", ((TextView) row(awaitText(contest, "好声音阿己")).findViewById(R.id.tv_zhuli)).getText().toString());
        AppHost.click(contest, R.id.tv_btn2);
        AppHost.settle();
        assertEquals("贡献值", ((TextView) row(awaitText(contest, "好声音阿己")).findViewById(R.id.tv_zhuli)).getText().toString());
    }

    /**
     * SubFragment (only the unused home variants hold it; put on the main screen here) lists the voice actors
     * (Api/sound_call/soundcall.aspx); the rookie benefit (RookieBenefitsActivity, by its intent) deals the online ones
     * (pushuserid.aspx) and calls the top card.
     */
    @Test
    public void voiceActorListsAndRookieCall() throws Exception {
        Peer actor = peer("13800000218", "声优阿癸");
        get("Api/CallSound.aspx", "userid", actor.uid, "price_sound_call", "30", "city_like", "杭州");
        AppHost.review(actor.uid, "voice");
        FragmentActivity main = host.startAsNewUser("13800000206");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SubFragment.newInstance()).commitNow();
        awaitText(main, "声优阿癸");
        AppHost.screenshot(main, "HomeJobs_voiceActors");
        Activity rookie = host.launch(new Intent(main, RookieBenefitsActivity.class));
        awaitText(rookie, "声优阿癸");
        AppHost.screenshot(rookie, "RookieBenefitsActivity");
        AppHost.click(rookie, R.id.call);
        Activity call = host.runUntil(AVChatActivity.class, 10000);
        assertEquals(actor.uid, call.getIntent().getStringExtra("KEY_ACCOUNT"));
    }

    // --- what a user does on the screens

    private static void signUp(Activity hall, String reward) throws Exception {
        row(awaitText(hall.findViewById(R.id.recycle_view), reward)).findViewById(R.id.tv_baoming).performClick();
        AppHost.settle();
    }

    /** Picks a state in the reward hall's filter; the list of rewards, laid out. */
    private static View filter(Activity hall, String state) throws Exception {
        AppHost.click(hall, R.id.iv_filter);
        View filters = shadowOf(hall.getApplication()).getLatestPopupWindow().getContentView();
        layOut(filters);
        int states = find(filters, RecyclerView.class).getAdapter().getItemCount();
        findText(filters, state).performClick();
        AppHost.settle();
        assertEquals("the filter lists each state once", states, find(filters, RecyclerView.class).getAdapter().getItemCount());
        View rewards = hall.findViewById(R.id.recycle_view);
        layOut(rewards);
        return rewards;
    }

    /** Shows the banner's page and taps it, as a user does once the banner has turned to it. */
    private static void tapBanner(BGABanner banner, int page) throws Exception {
        AppHost.settle(); // the list's answers bound (a new binding puts the banner back on its first page)
        Thread.sleep(1100); // the banner takes no second tap within a second
        banner.setCurrentItem(page);
        View slide = banner.getItemImageView(page);
        slide.performClick();
        AppHost.idle();
    }

    /** The players footer ("more") of the Home tab's play list. */
    private static View footer(Fragment f) {
        if (f instanceof FindPlayTenFragment) {
            RecyclerView list = f.getView().findViewById(R.id.recyclerView_content);
            layOut(list); // as the screen shows it: the footer row ("更多") is the list's last
            return list.findViewById(R.id.tv);
        }
        View found = null;
        for (Fragment c : f.getChildFragmentManager().getFragments()) found = found != null ? found : footer(c);
        return found;
    }

    /** Taps the row of a list that shows the text. */
    private static void tapRow(View list, String text) throws Exception {
        row(awaitText(list, text)).performClick();
        AppHost.settle();
    }

    // --- the other users and the backend

    /** Another user, as the app makes one: SMS login, socket login, profile (L2); its main socket stays open. */
    private Peer peer(String phone, String nick) throws Exception {
        Peer p = Peer.login(phone, nick);
        peers.add(p);
        return p;
    }

    /** The peer's own room (S0); returns its id. */
    private static String room(Peer p, String name, String type) throws Exception {
        return p.main("S0", "0", "[{\"room_name\":\"" + name + "\",\"room_pic\":\"\",\"room_type\":\"" + type + "\"}]", "S0").split("-")[2];
    }

    /** A reward order the peer posts as the app does: stored (UserRewardOrder.aspx), then published over X20. */
    private static void reward(Peer p, String type, String skill, String gold, String text) throws Exception {
        String order = (String) api("Api/UserRewardOrder.aspx", "UserID", p.uid, "OrderTypeID", type, "SkillID", skill, "SkillLevel", "星耀", "ContentText", text,
                "GoldNumber", gold, "Sex", "2", "GiftID", "0".equals(type) ? "0" : "2", "GiftNumber", "0".equals(type) ? "0" : "5", "SignUpType", "1").get("msg");
        assertEquals("200", p.main("X20", "0", order, "X20"));
    }

    private static String orderOf(String text) throws Exception {
        return get("Api/RewardOrderList.aspx", "OrderState", "4").replaceAll("(?s).*\"OrderID\":\"(\\d+)\"[^}]*\"ContentText\":\"" + text + "\".*", "$1");
    }
}

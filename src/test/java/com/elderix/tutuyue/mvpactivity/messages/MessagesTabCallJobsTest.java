package com.elderix.tutuyue.mvpactivity.messages;

import static com.elderix.tutuyue.AppHost.api;
import static com.elderix.tutuyue.AppHost.withText;
import static com.elderix.tutuyue.Peer.personal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.call.ReceiveCallActivity;
import com.elderix.project.module.common.person.PersonCenterActivity;
import com.elderix.project.module.mine.BrowseActivity;
import com.elderix.project.module.message.CallRecordActivity;
import com.elderix.project.module.message.LoveNewsActivity;
import com.elderix.project.module.message.MessageInteractiveActivity;
import com.elderix.project.module.mine.InviteFriendActivity;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.Peer;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatCallWindow;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The Messages tab lists a conversation the other user started and opens it; Mine's
 * visitors list shows the other user's visit; the invited list shows who gave my code; a voice
 * call placed from the person page rings the other user and opens the call screen, and one the other
 * user places rings on the main screen's tabs and is answered. The other
 * user is a plain client of the backend stand-in. (One app start per test JVM.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTabCallJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void messagesTabListsTheConversationThenACallRingsTheVoiceActor() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000305");
        try (Peer peer = Peer.login("13800000306")) {
            String me = AppHost.uid();
            peer.send("α|" + peer.uid + "-" + me + "|S5|W1β在吗-W7β" + System.currentTimeMillis() / 1000 + "-W8βp1|γ");
            assertEquals("300", peer.next("S2"));
            AppHost.settle();

            AppHost.click(main, R.id.iv_news_bg);
            AppHost.settle();
            AppHost.screenshot(main, "MainNewActivity_News_conversation");
            RecyclerView list = main.findViewById(R.id.recycle_view);
            assertEquals("one conversation", 1, list.getAdapter().getItemCount());
            assertEquals("小鹿", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
            assertEquals("在吗", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());
            list.getChildAt(0).performClick();
            Activity chat = host.runUntil(SingleMessageActivity.class, 10000);
            assertTrue("the chat lists the message", ((RecyclerView) chat.findViewById(R.id.content_recycle)).getAdapter().getItemCount() >= 1);

            // The other user visits my page as PersonCenterActivity does; Mine's visitors list shows the visit.
            api("Api/personal.aspx", "browuserid", peer.uid, "userid", me);
            Intent visitors = new Intent(ApplicationProvider.getApplicationContext(), BrowseActivity.class);
            visitors.putExtra("type", 0); // MineFragment rl_visitors
            Activity browse = host.launch(visitors);
            AppHost.settle();
            AppHost.screenshot(browse, "BrowseActivity_visitors");
            RecyclerView rows = browse.findViewById(R.id.rv);
            assertTrue("the visitor's nick is shown", withText(rows.getChildAt(0), "小鹿") != null);

            // The other user gives my id as invite code on the first-login profile; my invited list shows it.
            peer.send("α|" + peer.uid + "-0|L2|1-小鹿-1996-01-02-" + me + "|γ");
            assertEquals("300", peer.next("L2"));
            Activity invite = host.launch(new Intent(ApplicationProvider.getApplicationContext(), InviteFriendActivity.class));
            AppHost.settle();
            AppHost.click(invite, R.id.tv_invite_list);
            AppHost.settle();
            AppHost.screenshot(invite, "InviteFriendActivity_list");
            assertTrue("the invited user is listed", withText(invite.findViewById(R.id.rv_invite), "小鹿") != null);
            assertTrue("with what the invite earned", withText(invite.findViewById(R.id.rv_invite), "+0") != null);

            // The other user is a voice actor at 10 gold a minute; the new user holds more.
            assertEquals("200", api("Api/CallSound.aspx", "userid", peer.uid, "price_sound_call", "10").get("code"));
            AppHost.review(peer.uid, "voice");
            Intent profile = new Intent(ApplicationProvider.getApplicationContext(), PersonCenterActivity.class);
            profile.putExtra("use_id", peer.uid);
            Activity person = host.launch(profile);
            AppHost.settle();
            Thread.sleep(1100); // CommonUtils.isFastClick
            person.findViewById(R.id.ll_call).performClick();
            Activity call = host.runUntil(AVChatActivity.class, 10000);
            assertTrue("the voice actor's phone rings", peer.next("M62").contains("\"userid\":\"" + me + "\""));

            // ... the voice actor answers; the caller hangs up after 2:34 and pays three started minutes
            peer.send("α|" + peer.uid + "-" + me + "|M79|" + me + "|γ");
            assertEquals("205", peer.next("M79"));
            AppHost.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(154));

            // the call minimised to its bubble (CallFloatWindowService) shows its time and comes back on a tap
            ShadowSettings.setCanDrawOverlays(true);
            AppHost.click(call, R.id.btn_min);
            host.runUntil(MainNewActivity.class, 10000);
            View bubble = null;
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
                if (v.findViewById(R.id.avchat_audio_time) != null) bubble = v;
            }
            assertEquals(View.VISIBLE, bubble.findViewById(R.id.avchat_audio_time).getVisibility());
            bubble.performClick();
            assertTrue("the same call screen", call == host.runUntil(AVChatActivity.class, 10000));
            assertTrue(!FloatCallWindow.getInstance().isShowing());
            AppHost.click(call, R.id.avchat_audio_hangup);
            AppHost.settle();
            Object length = callLength(me);
            assertEquals(970L, personal(peer.uid, me, "gold"));
            assertEquals(30L, personal(peer.uid, peer.uid, "diamond"));
            Thread.sleep(1100); // the user reads 通话结束 a moment, then closes it: its end is reported again, later
            AppHost.click(call, R.id.back);
            host.back();
            assertTrue(call.isDestroyed());
            assertEquals("the call keeps its length", length, callLength(me));

            // Call records: the answered call waits for a rating, which the caller gives from there
            AppHost.click(main, R.id.ll_call_record);
            Activity records = host.runUntil(CallRecordActivity.class, 10000);
            ((ViewPager) records.findViewById(R.id.viewpager)).setCurrentItem(3);
            AppHost.settle();
            AppHost.screenshot(records, "CallRecordActivity_unrated");
            View page = records.findViewById(R.id.viewpager);
            assertTrue("the call with the voice actor, not yet rated", withText(page, "小鹿") != null && withText(page, "去评价") != null);
            withText(page, "去评价").performClick();
            Activity rate = host.runUntil(CommentCallActivity.class, 10000);
            View star = rate.findViewById(R.id.star);
            star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, star.getWidth() * 0.7f, 5, 0));
            RecyclerView labels = rate.findViewById(R.id.recycle_view);
            labels.getChildAt(1).performClick();
            AppHost.click(rate, R.id.btn_commit);
            AppHost.settle();
            assertTrue("the rating is taken", rate.isFinishing());
            String calls = api("Api/sound_call/calltelallbrow.aspx", "userid", me, "typeid", "1").get("data").toString();
            assertTrue(calls, calls.contains("grate_bit=true") && calls.contains("user_grade=4") && calls.contains("sound_lable_id=2"));
            ((ViewPager) records.findViewById(R.id.viewpager)).setCurrentItem(0);
            AppHost.settle();
            AppHost.row(withText(page, "小鹿")).performClick(); // 通话详情: what the call cost and its rating
            Activity detail = host.runUntil(CallDetailActivity.class, 10000);
            AppHost.settle();
            AppHost.screenshot(detail, "CallDetailActivity");
            assertEquals("30金币", ((TextView) detail.findViewById(R.id.tv_coin)).getText().toString());
            assertEquals("4分很喜欢", ((TextView) detail.findViewById(R.id.tv_like)).getText().toString());

            // Incoming, on the main screen's tabs: the user, now a voice actor too, is called by the other user and answers
            for (Activity a : new Activity[]{detail, records, person}) a.finish();
            host.back();
            assertEquals("200", api("Api/CallSound.aspx", "userid", me, "price_sound_call", "10").get("code"));
            AppHost.review(me, "voice");
            assertEquals("200", peer.main("M79", me, me, "M79"));
            Activity ringing = host.runUntil(ReceiveCallActivity.class, 10000);
            assertEquals("小鹿", ((TextView) ringing.findViewById(R.id.tv_name)).getText().toString());
            AppHost.click(ringing, R.id.iv_accept);
            Activity answered = host.runUntil(AVChatActivity.class, 10000);
            assertEquals("the caller hears the answer", "205", peer.next("M79"));
            AppHost.settle();
            AppHost.click(answered, R.id.avchat_audio_hangup); // the callee's 通话详情 reads what the call brought
            AppHost.settle();
            answered.finish();
            AppHost.click(main, R.id.ll_call_record);
            records = host.runUntil(CallRecordActivity.class, 10000);
            AppHost.row(withText(records.findViewById(R.id.viewpager), "小鹿")).performClick();
            detail = host.runUntil(CallDetailActivity.class, 10000);
            AppHost.settle();
            AppHost.screenshot(detail, "CallDetailActivity_callee");
            assertEquals("10钻石", ((TextView) detail.findViewById(R.id.tv_coin)).getText().toString());
        }
    }

    /**
     * What other users do and what the operator decides reaches the Messages tab: an order paid for my skill
     * (M12), a sign-up to my reward order (M109), a confession (Love1), a skill review notice (operator entry, M7).
     * Each list shows its notice; liking the confession back opens the chat and the backend marks it read.
     */
    @Test
    public void noticesReachTheMessagesTab() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000307");
        try (Peer peer = Peer.login("13800000308")) {
            String me = AppHost.uid();
            api("Api/skilladd_new.aspx", "userid", me, "skillID", "1", "skillPrice", "10", "selfIntroduce", "陪聊");
            String order = (String) api("Api/PlaceOrder.aspx", "userid", me, "customerUserID", peer.uid, "skillType", "1", "number", "1",
                    "serviceTime", "2026-12-20 20:00").get("data");
            peer.send("α|" + peer.uid + "-0|X5|" + order + "|γ");
            assertEquals("500", peer.next("X5"));
            String reward = (String) api("Api/UserRewardOrder.aspx", "UserID", me, "OrderTypeID", "1", "GiftID", "2", "GiftNumber", "5",
                    "ContentText", "陪我聊天").get("msg");
            SocketCommands.sendEvent20(reward); // published over my socket, as the reward screens do with the id in msg
            AppHost.settle();
            api("Api/SignUpUser.aspx", "UserID", peer.uid, "OrderID", reward, "IsSignUp", "1", "Commentary", "我来");
            peer.send("α|" + peer.uid + "-" + me + "|Love1|我喜欢你|γ");
            assertEquals("200", peer.next("Love1"));
            AppHost.operator(me, "M7", "W1β你的技能审核通过");
            AppHost.settle();

            AppHost.click(main, R.id.iv_news_bg);
            AppHost.settle();
            AppHost.screenshot(main, "MainNewActivity_News_notices");
            assertEquals("1", ((TextView) main.findViewById(R.id.tv_sys_count)).getText().toString());
            assertEquals("1", ((TextView) main.findViewById(R.id.tv_interactive_count)).getText().toString());
            assertTrue(main.findViewById(R.id.iv_reward_dot).isShown());

            AppHost.click(main, R.id.ll_interactive);
            Activity interactive = host.runUntil(MessageInteractiveActivity.class, 10000);
            assertTrue("the sign-up", withText(interactive.findViewById(R.id.viewpager), "小鹿报名了你的悬赏") != null);
            ((ViewPager) interactive.findViewById(R.id.viewpager)).setCurrentItem(1);
            AppHost.settle();
            AppHost.screenshot(interactive, "MessageInteractiveActivity_orders");
            assertTrue("the paid order", withText(interactive.findViewById(R.id.viewpager), "订单[" + order + "]已支付，请及时接单已支付") != null);

            AppHost.click(main, R.id.ll_sys_news);
            Activity sys = host.runUntil(SysNewsActivity.class, 10000);
            assertTrue(withText(sys.findViewById(R.id.recycle_view), "你的技能审核通过") != null);

            AppHost.click(main, R.id.ll_love_news);
            Activity love = host.runUntil(LoveNewsActivity.class, 10000);
            RecyclerView confessions = love.findViewById(R.id.rv);
            assertTrue(withText(confessions, "小鹿") != null);
            confessions.getChildAt(0).findViewById(R.id.iv_like).performClick();
            host.runUntil(SingleMessageActivity.class, 10000);
            String notes = api("Api/relations/user_relations.aspx", "userid", me).get("data").toString();
            assertTrue(notes, notes.contains("read_bit=true") && notes.contains("intimacy_bool=true"));
        }
    }

    /** The length the backend keeps of the user's last call (Api/sound_call/calltelallbrow.aspx). */
    private static Object callLength(String me) throws Exception {
        return ((java.util.Map<?, ?>) ((java.util.List<?>) api("Api/sound_call/calltelallbrow.aspx", "userid", me, "typeid", "1").get("data")).get(0)).get("sound_call_time");
    }
}

/*
 * Drives the app's own user through its real screens under Robolectric, while a second account
 * (Peer) logs in separately and acts by sending socket frames, reading the app's answers back with
 * next(code). The AppHost rule starts the app as a fresh user, settles the main looper between
 * steps, and checks backend state through api() and personal(). Steps inside each test depend on
 * earlier ones: the block ends the follow made before it, and gold balances carry over from step
 * to step. Each Peer is opened in try-with-resources, so it is closed when its test ends.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import static com.elderix.tutuyue.AppHost.api;
import static com.elderix.tutuyue.AppHost.find;
import static com.elderix.tutuyue.AppHost.findText;
import static com.elderix.tutuyue.AppHost.latestToast;
import static com.elderix.tutuyue.AppHost.layOut;
import static com.elderix.tutuyue.AppHost.withText;
import static com.elderix.tutuyue.Peer.personal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.common.person.PersonCenterActivity;
import com.elderix.project.module.encounter.IntimacyActivity;
import com.elderix.project.module.message.ContactPersonActivity;
import com.elderix.project.module.mine.ReportActivity;
import com.elderix.tutuyue.mvpactivity.mine.BlackListActivity;
import com.elderix.tutuyue.mvpactivity.mine.SettingActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.Peer;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Social and messaging: the app's user is driven through its screens; the other user is a
 * plain client of the backend stand-in (HTTP login, then the main socket's frames).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagingJobsTest {

    /**
     * JUnit builds a new AppHost for each test; startAsNewUser, launch, runUntil and back are all
     * called on this instance.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * In the order a user takes them: the person page shows the other user and
     * their posts, follow reaches the backend, a report is stored, the page's chat button opens the chat
     * where a typed text reaches the other user and the reply is listed, red packets go both ways, a
     * block from the chat stops the other user's messages, and the black list in the settings lifts it.
     */
    @Test
    public void personPageFollowChatThenBlock() throws Exception {
        // Each test uses its own pair of phone numbers, so each one starts with two accounts that
        // share no earlier state.
        FragmentActivity main = host.startAsNewUser("13800000301");
        try (Peer peer = Peer.login("13800000302")) {
            String me = AppHost.uid();
            // The posts are created through the API before the page opens, so the page loads both
            // when it starts.
            api("Api/ReleaseDynamic.aspx", "userid", peer.uid, "body", "海边的日出", "dynamicType", "0");
            api("Api/ReleaseDynamic.aspx", "userid", peer.uid, "body", "晚风", "dynamicType", "0");
            Intent profile = new Intent(ApplicationProvider.getApplicationContext(), PersonCenterActivity.class);
            profile.putExtra("use_id", peer.uid);
            Activity person = host.launch(profile);
            AppHost.settle();
            assertEquals("小鹿", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());
            ((View) withText(person.findViewById(R.id.tabLayout), "动态").getParent()).performClick();
            AppHost.settle();
            AppHost.screenshot(person, "PersonCenterActivity_posts");
            // The posts tab is the second child of the ViewPager2; find returns the first
            // RecyclerView inside it.
            RecyclerView posts = (RecyclerView) find(((ViewGroup) person.findViewById(R.id.viewpager2)).getChildAt(1), RecyclerView.class);
            // Two posts plus one list-end row give 3 items.
            assertEquals("both posts and the list's end", 3, posts.getAdapter().getItemCount());
            // "晚风" was posted second, so a newest-first list shows it at row 0.
            assertTrue("the newest first", findText(posts.getChildAt(0), "晚风") != null);

            AppHost.click(person, R.id.ll_concern);
            AppHost.settle();
            // personal(me, peer.uid, field) reads the peer's userattention as the app user sees
            // it; the follow click sets it to 1.
            assertEquals(1L, personal(me, peer.uid, "userattention"));
            Activity again = host.launch(profile); // reopened, the page shows the user followed (A28 → A29)
            AppHost.settle();
            // A fresh launch of the same intent reloads the follow state, and a followed user's
            // follow label is hidden.
            assertEquals(View.GONE, again.findViewById(R.id.tv_guanzhu).getVisibility());
            again.finish();

            // Report from the page's more sheet; the text and a picture are required
            AppHost.click(person, R.id.iv_more);
            // The more sheet is drawn inside the activity's own decor view, so the report row is
            // found there.
            person.getWindow().getDecorView().findViewById(R.id.tv_report).performClick();
            Activity report = host.runUntil(ReportActivity.class, 10000);
            ((EditText) report.findViewById(R.id.edit_content)).setText("骚扰-发广告");
            // The first submit has text but no picture, so it is rejected with a toast before the
            // upload.
            AppHost.click(report, R.id.tv_toolbar_right);
            assertEquals("请上传举报图片！", latestToast());
            AppHost.click(report, R.id.iv_upload);
            AppHost.pickFromAlbum(report, "evidence.png");
            AppHost.click(report, R.id.tv_toolbar_right);
            AppHost.settle();
            assertEquals("举报成功", latestToast());
            assertTrue(report.isFinishing());
            String reports = api("operator/reports").get("data").toString();
            assertTrue(reports, reports.contains("report_userid=" + peer.uid) && reports.contains("body=骚扰-发广告"));

            // isFastClick rejects a click that comes within about a second of the last one;
            // waiting 1.1 s lets this click through.
            Thread.sleep(1100); // CommonUtils.isFastClick
            person.findViewById(R.id.ll_chat).performClick();
            Activity chat = host.runUntil(SingleMessageActivity.class, 10000);
            ((EditText) chat.findViewById(R.id.editTextMessage)).setText("晚上好-你在吗");
            AppHost.click(chat, R.id.buttonSendMessage);
            // The typed dash comes out as η in the W1 field, because the frames use '-' to
            // separate their fields.
            assertTrue(peer.next("S1").startsWith("W1β晚上好η你在吗"));
            AppHost.settle();
            RecyclerView list = chat.findViewById(R.id.content_recycle);
            int before = list.getAdapter().getItemCount();
            assertTrue("the sent message is listed", before >= 1);
            // The reply is stamped 600 s after the greeting so that the reopened history shows a
            // time label above it (checked at the end of this test).
            peer.send("α|" + peer.uid + "-" + me + "|S5|W1β收到-W7β" + (System.currentTimeMillis() / 1000 + 600) + "-W8βp1|γ"); // ten minutes on
            // The peer gets "300" on S2 when a message is delivered; compare "304" once the user
            // is blocked.
            assertEquals("300", peer.next("S2"));
            AppHost.settle();
            AppHost.settle();
            AppHost.screenshot(chat, "SingleMessageActivity_chat");
            assertEquals("the reply is listed", before + 1, list.getAdapter().getItemCount());

            // A red packet from the input panel's actions; the other user opens it, the sender hears of it
            AppHost.click(chat, R.id.buttonMoreFuntionInText);
            // The actions panel is the first GridView in the window, and item 1 opens the
            // red-packet dialog.
            GridView actions = find(chat.getWindow().getDecorView(), GridView.class);
            actions.performItemClick(actions.getChildAt(1), 1, 1);
            Dialog send = ShadowDialog.getLatestDialog();
            ((EditText) send.findViewById(R.id.edit_packet_name)).setText("恭喜发财");
            send.findViewById(R.id.tv_send).performClick();
            // Sending with a name but no coin count is refused with a toast.
            assertEquals("请输入有效金币数", latestToast());
            ((EditText) send.findViewById(R.id.edit_coin_count)).setText("200");
            send.findViewById(R.id.tv_send).performClick();
            AppHost.settle();
            // Keeps only the digits after W24β in the sent frame, which is the packet id the peer
            // then opens.
            String packet = peer.next("S1").replaceAll(".*W24β(\\d+).*", "$1");
            // The user starts with 1000 gold: 1000 − 200 − 10 (5% of 200) = 790.
            assertEquals("200 and the 5% fee", 790L, personal(peer.uid, me, "gold"));
            peer.send("α|" + peer.uid + "-" + me + "|E1|" + packet + "|γ");
            assertEquals("200", peer.next("E1"));
            // The peer also starts with 1000 gold, and 1000 + 200 = 1200 after opening the packet.
            assertEquals(1200L, personal(peer.uid, peer.uid, "gold"));
            AppHost.settle();
            // Moves the main looper clock 3 s, past the 2.5 s delay of the taken notice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the notice follows 2.5 s later
            // Scrolling to the last row and laying the view out binds the newest rows, so findText
            // can reach them.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layOut(chat);
            AppHost.screenshot(chat, "SingleMessageActivity_red_packet");
            assertTrue("the sender sees it taken", findText(list, "红包已领取") != null && findText(list, "小鹿领取了你的红包") != null);
            // ... and opens one the other user sent
            peer.send("α|" + peer.uid + "-" + me + "|E0|2-大吉大利-1-100|γ");
            // The second dash-separated field of the E0 answer is the new packet's id, which is
            // sent back as W24.
            String back = peer.next("E0").split("-")[1];
            peer.send("α|" + peer.uid + "-" + me + "|S1|W7β" + System.currentTimeMillis() / 1000 + "-W8βp3-W23β大吉大利-W24β" + back + "|γ");
            assertEquals("300", peer.next("S2"));
            AppHost.settle();
            AppHost.settle();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layOut(chat);
            // The peer's packet is the newest row, so its packet view is in the last child after
            // the scroll.
            list.getChildAt(list.getChildCount() - 1).findViewById(R.id.left_pac_bg).performClick();
            // Lets the open dialog appear before it is looked up.
            AppHost.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.frm_kai).performClick();
            AppHost.settle();
            assertEquals("100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_coin)).getText().toString());
            // 790 + 100 = 890 on the backend.
            assertEquals(890L, personal(peer.uid, me, "gold"));
            // The locally cached balance matches the backend's figure.
            assertEquals("890", SharedPrefsUtils.getString("goldTotal", ""));

            // The other user asks 20 gold a message (G17); the app asks before it pays, then the message goes out
            assertEquals("200", peer.main("G17", "0", "20-1", "G17"));
            ((EditText) chat.findViewById(R.id.editTextMessage)).setText("付费的问候");
            AppHost.click(chat, R.id.buttonSendMessage);
            // waitForDialog finds the confirm dialog by its text; the message is sent only after
            // the positive button is pressed.
            AppHost.waitForDialog("对方开启了消息付费，确认花费20金币？").findViewById(R.id.easy_dialog_positive_btn).performClick();
            assertTrue(peer.next("S1").startsWith("W1β付费的问候"));
            // 890 − 20 = 870 for the sender, while the peer's diamonds grow by 20.
            assertEquals(870L, personal(peer.uid, me, "gold"));
            assertEquals(20L, personal(peer.uid, peer.uid, "diamond"));
            // The cached balance is updated after the send, so the test waits for it before
            // reading it.
            AppHost.waitUntil(() -> "870".equals(SharedPrefsUtils.getString("goldTotal", "")));
            assertEquals("870", SharedPrefsUtils.getString("goldTotal", ""));

            AppHost.click(chat, R.id.iv_title_right);
            // The title menu is a sheet in the chat's decor view; its block row then opens a
            // confirm dialog.
            chat.getWindow().getDecorView().findViewById(R.id.tv_black).performClick(); // the DialogPlus sheet
            AppHost.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick();
            AppHost.settle();
            // The follow set earlier drops back to 0 once the user is blocked.
            assertEquals("a block ends the follow", 0L, personal(me, peer.uid, "userattention"));
            peer.send("α|" + peer.uid + "-" + me + "|S5|W1βhi-W7β" + System.currentTimeMillis() / 1000 + "-W8βp2|γ");
            assertEquals("the blocked user's message is refused", "304", peer.next("S2"));

            // The black list in the settings lifts the block
            AppHost.click(main, R.id.iv_mine_bg);
            AppHost.click(main, R.id.ll_setting);
            Activity settings = host.runUntil(SettingActivity.class, 10000);
            // The black list is opened from the settings screen, which is reached through the Mine
            // tab.
            AppHost.click(settings, R.id.tv_hmd);
            Activity black = host.runUntil(BlackListActivity.class, 10000);
            RecyclerView blocked = black.findViewById(R.id.recycle_view);
            assertTrue(findText(blocked, "小鹿") != null);
            // Waits out isFastClick again, because the settings clicks just came before this one.
            Thread.sleep(1100); // CommonUtils.isFastClick
            blocked.getChildAt(0).findViewById(R.id.btn_remove).performClick();
            AppHost.settle();
            // The adapter is read as a BaseQuickAdapter so its data list can be checked for the
            // removed row.
            assertTrue("the row goes", ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) blocked.getAdapter()).getData().isEmpty());
            peer.send("α|" + peer.uid + "-" + me + "|S5|W1βhi-W7β" + System.currentTimeMillis() / 1000 + "-W8βp4|γ");
            // The same S5 that was refused with "304" before now gets "300".
            assertEquals("messages pass again", "300", peer.next("S2"));

            // Opened again, the history shows the time of the reply sent ten minutes after the greeting
            chat.finish();
            // Waits out isFastClick before the page's chat button is used a second time.
            Thread.sleep(1100); // CommonUtils.isFastClick
            person.findViewById(R.id.ll_chat).performClick();
            RecyclerView history = host.runUntil(SingleMessageActivity.class, 10000).findViewById(R.id.content_recycle);
            AppHost.settle();
            history.scrollToPosition(1);
            layOut(history.getRootView());
            View reply = findText(history, "收到");
            while (reply.findViewById(R.id.message_item_time) == null) reply = (View) reply.getParent();
            // The label is shown because the reply came 600 s after the greeting.
            assertEquals(View.VISIBLE, reply.findViewById(R.id.message_item_time).getVisibility());
        }
    }

    /**
     * Customer service from the Mine tab; two users who talk and give a gift reach the
     * intimacy target, the relation dialog leads to the intimacy screen, a CP asked for and agreed to
     * is announced and listed among the contacts with the fans.
     */
    @Test
    public void customerServiceThenIntimacyToCpInContacts() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000313");
        try (Peer peer = Peer.login("13800000314")) {
            String me = AppHost.uid();
            AppHost.click(main, R.id.iv_mine_bg);
            // The customer-service entry opens the same chat screen, with the support account.
            AppHost.click(main, R.id.ll_kefu);
            Activity service = host.runUntil(SingleMessageActivity.class, 10000);
            ((EditText) service.findViewById(R.id.editTextMessage)).setText("我的金币没到账");
            AppHost.click(service, R.id.buttonSendMessage);
            AppHost.settle();
            // Only the user's own message is in this chat, so the list has exactly one item.
            assertEquals(1, ((RecyclerView) service.findViewById(R.id.content_recycle)).getAdapter().getItemCount());
            // The operator inbox for user 10000 keeps the raw W1 field, including its prefix.
            String inbox = api("operator/inbox", "userid", "10000").get("data").toString();
            assertTrue(inbox, inbox.contains("from=" + me) && inbox.contains("W1β我的金币没到账"));

            // Ten messages and a 10-gold gift bring the two to the base target (20): both hear RL1
            peer.send("α|" + peer.uid + "-" + me + "|G1|" + System.currentTimeMillis() / 1000 + "|γ");
            // Each of the ten messages gets its own id, q0 to q9, and each must be delivered with
            // "300".
            for (int i = 0; i < 10; i++) {
                peer.send("α|" + peer.uid + "-" + me + "|S5|W1β早" + i + "-W7β" + System.currentTimeMillis() / 1000 + "-W8βq" + i + "|γ");
                assertEquals("300", peer.next("S2"));
            }
            // The gift frame uses the next id, q10; per the comment above, it brings the running
            // total to the target of 20.
            peer.send("α|" + peer.uid + "-" + me + "|S5|W9β2-W0β1-W7β" + System.currentTimeMillis() / 1000 + "-W8βq10|γ");
            // The peer's RL1 carries the shared total, user_alllove 20.
            assertTrue(peer.next("RL1").contains("\"user_alllove\":\"20\""));
            AppHost.settle();
            // The relation dialog opened by RL1 is in the chat window's decor view; its button
            // opens the intimacy screen.
            service.getWindow().getDecorView().findViewById(R.id.tv_build).performClick();
            Activity intimacy = host.runUntil(IntimacyActivity.class, 10000);
            assertTrue("the relations may be asked for", intimacy.findViewById(R.id.ll_relations).isShown());
            AppHost.click(intimacy, R.id.tv_apply1);
            AppHost.settle();
            assertEquals("申请成功，等待对方确认", latestToast());
            // The CP request reaches the peer as Love9, starting with the requester's id.
            String ask = peer.next("Love9");
            assertTrue(ask, ask.startsWith(me + "-") && ask.contains("想和你处CP"));
            // The peer answers with Love7 and 1, and both sides then get RL2 with the new relation
            // name.
            peer.send("α|" + peer.uid + "-" + me + "|Love7|1|γ");
            assertTrue(peer.next("RL2").contains("初识CP"));
            AppHost.settle();
            // The relation label lives in the intimacy window's decor, which now reads 初识CP.
            assertEquals("初识CP", ((TextView) intimacy.getWindow().getDecorView().findViewById(R.id.tv_relation)).getText().toString());

            // The contacts list the CP and the fan
            AppHost.click(main, R.id.rl_concern);
            Activity contacts = host.runUntil(ContactPersonActivity.class, 10000);
            AppHost.screenshot(contacts, "ContactPersonActivity_relations");
            // Page 0 of the contacts lists the CP.
            assertTrue("the CP", findText(((ViewPager) contacts.findViewById(R.id.viewpager)).getChildAt(0), "小鹿") != null);
            ViewPager tabs = contacts.findViewById(R.id.viewpager);
            tabs.setCurrentItem(2);
            AppHost.settle();
            // Page 2 lists fans, and the peer counts as one.
            assertTrue("the fan", findText(tabs.getChildAt(2), "小鹿") != null);
            // Page 1 stays without the peer, because the user never followed the peer in this
            // test.
            assertFalse("not followed back", findText(tabs.getChildAt(1), "小鹿") != null);
        }
    }
}

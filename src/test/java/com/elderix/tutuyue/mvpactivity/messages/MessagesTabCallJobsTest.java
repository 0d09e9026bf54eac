package com.elderix.tutuyue.mvpactivity.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.common.person.PersonCenterActivity;
import com.elderix.project.module.mine.BrowseActivity;
import com.elderix.project.module.mine.InviteFriendActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Group D: the Messages tab (D8) lists a conversation the other user started and opens it; Mine's
 * visitors list (D11) shows the other user's visit; the invited list (D13) shows who gave my code; a voice
 * call placed from the person page (D5) rings the other user and opens the call screen. The other
 * user is a plain client of the backend stand-in. (One app start per test JVM.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTabCallJobsTest {

    @Test
    public void messagesTabListsTheConversationThenACallRingsTheVoiceActor() throws Exception {
        AppHost host = new AppHost();
        FragmentActivity main = host.startAsNewUser("13800000305");
        try (Peer peer = Peer.login("13800000306")) {
            String me = SharedPrefsUtils.getString("user_ID", "");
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

            // D11: the other user visits my page as PersonCenterActivity does; Mine's visitors list shows the visit.
            peer.call("Api/personal.aspx", "browuserid", peer.uid, "userid", me);
            Intent visitors = new Intent(ApplicationProvider.getApplicationContext(), BrowseActivity.class);
            visitors.putExtra("type", 0); // MineFragment rl_visitors
            Activity browse = host.launch(visitors);
            AppHost.settle();
            AppHost.screenshot(browse, "BrowseActivity_visitors");
            RecyclerView rows = browse.findViewById(R.id.rv);
            assertTrue("the visitor's nick is shown", shows(rows.getChildAt(0), "小鹿"));

            // D13: the other user gives my id as invite code on the first-login profile; my invited list shows it.
            peer.send("α|" + peer.uid + "-0|L2|1-小鹿-1996-01-02-" + me + "|γ");
            assertEquals("300", peer.next("L2"));
            Activity invite = host.launch(new Intent(ApplicationProvider.getApplicationContext(), InviteFriendActivity.class));
            AppHost.settle();
            AppHost.click(invite, R.id.tv_invite_list);
            AppHost.settle();
            AppHost.screenshot(invite, "InviteFriendActivity_list");
            assertTrue("the invited user is listed", shows(invite.findViewById(R.id.rv_invite), "小鹿"));

            // D5: the other user is a voice actor at 10 gold a minute; the new user holds more.
            assertEquals("200", peer.call("Api/CallSound.aspx", "userid", peer.uid, "price_sound_call", "10").get("code"));
            Intent profile = new Intent(ApplicationProvider.getApplicationContext(), PersonCenterActivity.class);
            profile.putExtra("use_id", peer.uid);
            Activity person = host.launch(profile);
            AppHost.settle();
            Thread.sleep(1100); // CommonUtils.isFastClick
            person.findViewById(R.id.ll_call).performClick();
            host.runUntil(AVChatActivity.class, 10000);
            assertTrue("the voice actor's phone rings", peer.next("M62").contains("\"userid\":\"" + me + "\""));
        }
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}

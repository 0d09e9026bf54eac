package com.elderix.tutuyue.mvpactivity.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.common.person.PersonCenterActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Group D (social and messaging): the app's user is driven through its screens; the other user is a
 * plain client of the backend stand-in (HTTP login, then the main socket's frames).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagingJobsTest {

    /**
     * D1, D2, D6, D3 in the order a user takes them: the person page shows the other user, follow
     * reaches the backend, the page's chat button opens the chat where a typed text reaches the other
     * user and the reply is listed, and a block from the person page stops the other user's messages.
     * (One app start per test JVM: the app keeps static state, so the jobs share one start.)
     */
    @Test
    public void personPageFollowChatThenBlock() throws Exception {
        AppHost host = new AppHost();
        host.startAsNewUser("13800000301");
        try (Peer peer = Peer.login("13800000302")) {
            String me = SharedPrefsUtils.getString("user_ID", "");
            Intent profile = new Intent(ApplicationProvider.getApplicationContext(), PersonCenterActivity.class);
            profile.putExtra("use_id", peer.uid);
            Activity person = host.launch(profile);
            AppHost.settle();
            assertEquals("小鹿", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());

            AppHost.click(person, R.id.ll_concern);
            AppHost.settle();
            assertEquals(1L, attention(peer, me));

            Thread.sleep(1100); // CommonUtils.isFastClick
            person.findViewById(R.id.ll_chat).performClick();
            Activity chat = host.runUntil(SingleMessageActivity.class, 10000);
            ((EditText) chat.findViewById(R.id.editTextMessage)).setText("晚上好-你在吗");
            AppHost.click(chat, R.id.buttonSendMessage);
            assertTrue(peer.next("S1").startsWith("W1β晚上好η你在吗"));
            AppHost.settle();
            RecyclerView list = chat.findViewById(R.id.content_recycle);
            int before = list.getAdapter().getItemCount();
            assertTrue("the sent message is listed", before >= 1);
            peer.send("α|" + peer.uid + "-" + me + "|S5|W1β收到-W7β" + System.currentTimeMillis() / 1000 + "-W8βp1|γ");
            assertEquals("300", peer.next("S2"));
            AppHost.settle();
            AppHost.settle();
            AppHost.screenshot(chat, "SingleMessageActivity_chat");
            assertEquals("the reply is listed", before + 1, list.getAdapter().getItemCount());

            AppHost.click(chat, R.id.iv_title_right);
            chat.getWindow().getDecorView().findViewById(R.id.tv_black).performClick(); // the DialogPlus sheet
            AppHost.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick();
            AppHost.settle();
            assertEquals("a block ends the follow", 0L, attention(peer, me));
            peer.send("α|" + peer.uid + "-" + me + "|S5|W1βhi-W7β" + System.currentTimeMillis() / 1000 + "-W8βp2|γ");
            assertEquals("the blocked user's message is refused", "304", peer.next("S2"));
        }
    }

    private static long attention(Peer peer, String viewer) throws Exception {
        Map<?, ?> p = (Map<?, ?>) peer.call("Api/personal.aspx", "browuserid", viewer, "userid", peer.uid).get("data");
        return ((Number) p.get("userattention")).longValue();
    }
}

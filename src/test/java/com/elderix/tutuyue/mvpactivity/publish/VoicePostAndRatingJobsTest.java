package com.elderix.tutuyue.mvpactivity.publish;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.home.DynamicActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.main.VoiceDetailActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Voice post (job E6): a user records a clip in PublishVoiceActivity (the recorder stand-in writes
 * silence), publishes it, and finds the voice post in the feed of DynamicActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoicePostAndRatingJobsTest {

    @Test
    public void recordAndPublishVoicePostThenSeeItInFeed() throws Exception {
        AppHost host = new AppHost();
        host.startAsNewUser("13800000501");
        String me = SharedPrefsUtils.getString("user_ID", "");

        Activity publish = host.launch(new Intent(ApplicationProvider.getApplicationContext(), PublishVoiceActivity.class));
        ((EditText) publish.findViewById(R.id.tv_voice_desc)).setText("听我唱一段");
        AppHost.click(publish, R.id.frm2);
        // the screen refuses a take shorter than 10 s: its timer counts real seconds
        long end = System.currentTimeMillis() + 11500;
        while (System.currentTimeMillis() < end) {
            AppHost.idle();
            Thread.sleep(100);
        }
        AppHost.click(publish, R.id.frm2);
        AppHost.settle();
        moreView(publish).performClick();
        AppHost.settle();
        for (int i = 0; i < 100 && !publish.isFinishing(); i++) {
            AppHost.idle();
        }
        assertTrue("the voice post was published and the screen closed", publish.isFinishing());

        String dynamics = ask("personaldynamic.aspx", "userid", me, "pageid", "1");
        assertTrue(dynamics, dynamics.contains("听我唱一段") && dynamics.contains("\"dynamic_type\":\"1\""));

        Activity feed = host.launch(new Intent(publish, DynamicActivity.class));
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            AppHost.idle();
            View root = feed.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            row = withText(root, "听我唱一段");
        }
        AppHost.screenshot(feed);
        assertTrue("the feed shows the voice post", row != null);

        // the clip plays in a bubble (FloatWindowVoiceService); a tap on the bubble opens the voice's page
        ShadowSettings.setCanDrawOverlays(true);
        View post = row;
        while (post.findViewById(R.id.lin_voice) == null) post = (View) post.getParent();
        post.findViewById(R.id.lin_voice).performClick();
        AppHost.runStartedServices();
        assertTrue(FloatVoiceWindow.getInstance().isShowing());
        assertTrue(AudioPlayer.getInstance().getAudioUrl(), AudioPlayer.getInstance().getAudioUrl().contains("/files/"));
        View bubble = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(feed.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.icon) != null && v.findViewById(R.id.close) != null) bubble = v;
        }
        bubble.performClick();
        Activity voice = host.runUntil(VoiceDetailActivity.class, 10000);
        String nick = ask("usereditall.aspx", "userid", me).replaceAll("(?s).*\"name_nike\":\"([^\"]*)\".*", "$1");
        assertTrue(((TextView) voice.findViewById(R.id.tv_name)).getText().toString().contains(nick));
    }

    private static View moreView(Activity publish) throws Exception {
        java.lang.reflect.Field f = ActivityTitle.class.getDeclaredField("moreView");
        f.setAccessible(true);
        return (View) f.get(publish.findViewById(R.id.title_publish));
    }

    private static View withText(View v, String text) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        } else if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        return null;
    }

    /** What the backend answers to a signed GET, as the app signs it. */
    private static String ask(String api, String... kv) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        p.put("sign", CommonUtils.buildSign2(p));
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.backend().httpPort() + "/Api/" + api + q).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}

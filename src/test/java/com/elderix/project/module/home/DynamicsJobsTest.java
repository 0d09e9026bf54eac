package com.elderix.project.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.common.ShowOneIamgeActivity;
import com.elderix.project.module.common.VideoActivity;
import com.elderix.project.module.common.person.DynamicDetailActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.publish.PublishPictureActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Dynamics (jobs E1-E4, E7): a user publishes a picture post, finds it in the feed of DynamicActivity,
 * opens it, comments on it and likes it, sees its picture full screen and opens another user's video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicsJobsTest {

    @Test
    public void publishPicturePostThenSeeItInFeedCommentAndLike() throws Exception {
        AppHost host = new AppHost();
        host.startAsNewUser("13800000301");
        String me = SharedPrefsUtils.getString("user_ID", "");

        Activity publish = host.launch(new Intent(ApplicationProvider.getApplicationContext(), PublishPictureActivity.class));
        ((EditText) publish.findViewById(R.id.tv_voice_desc)).setText("晚上一起开黑");
        pickPicture(publish, "sunrise.png");
        pickPicture(publish, "harbour.png");
        moreView(publish).performClick();
        AppHost.settle();
        for (int i = 0; i < 100 && !publish.isFinishing(); i++) {
            AppHost.idle();
        }
        assertTrue("the post was published and the screen closed", publish.isFinishing());

        // another user's video post, made through the backend's API
        Object store = store();
        java.lang.reflect.Method account = store.getClass().getDeclaredMethod("accountFor", String.class, boolean[].class);
        account.setAccessible(true);
        String other = String.valueOf(((Map<?, ?>) account.invoke(store, "13800000302", null)).get("userid"));
        String videoUrl = "http://127.0.0.1:8001/files/ride.mp4";
        ask("ReleaseDynamic.aspx", "userid", other, "dynamicType", "2", "dynamicUrl", videoUrl, "body", "山路骑行");

        Activity feed = host.launch(new Intent(publish, DynamicActivity.class));
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            AppHost.idle();
            layOut(feed);
            row = rowWithText(feed.getWindow().getDecorView(), "晚上一起开黑");
        }
        AppHost.screenshot(feed);
        assertTrue("the feed shows the new post", row != null);
        row.performClick();
        Activity detail = host.runUntil(DynamicDetailActivity.class, 20000);

        AppHost.click(detail, R.id.lin_comment);
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_text)).setText("我也来");
        input.findViewById(R.id.btn_send).performClick();
        AppHost.settle();
        AppHost.click(detail, R.id.lin_collect);
        AppHost.settle();
        layOut(detail);
        AppHost.screenshot(detail);
        String time = ((TextView) rowWithText(detail.getWindow().getDecorView(), "我也来").findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches("刚刚|\\d+秒前"));

        // E7: the post's picture full screen, then the video post's player from the feed
        rowWithText(detail.getWindow().getDecorView(), "晚上一起开黑").findViewById(R.id.iv_cover).performClick();
        Activity picture = host.runUntil(ShowOneIamgeActivity.class, 10000);
        String pic = picture.getIntent().getStringExtra("imgUrl");
        assertTrue(pic, pic.startsWith("http") && !pic.contains(",")); // the first picture: the viewers take one URL
        android.widget.ImageView photo = picture.findViewById(R.id.photoView);
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            layOut(picture); // Glide loads once the view has its size
            AppHost.idle();
        }
        AppHost.screenshot(picture);
        assertTrue("the picture is shown", photo.getDrawable() != null);
        picture.finish();
        detail.finish();
        layOut(feed);
        rowWithText(feed.getWindow().getDecorView(), "山路骑行").findViewById(R.id.iv_cover).performClick();
        Activity player = host.runUntil(VideoActivity.class, 10000);
        assertEquals(videoUrl, player.getIntent().getStringExtra("videoUrl"));

        String dynamics = ask("personaldynamic.aspx", "userid", me, "pageid", "1");
        assertTrue(dynamics, dynamics.contains("晚上一起开黑") && dynamics.contains("\"sum_comment\":\"1\"")
                && dynamics.contains("\"praise_number\":\"1\"") && dynamics.contains("\"skill_pic\":\"" + pic + "\""));
        String id = dynamics.replaceAll("(?s).*\"order_id\":\"([^\"]+)\".*", "$1");
        String comments = ask("usercommentall.aspx", "userid", me, "order_id", id, "page_id", "1");
        assertTrue(comments, comments.contains("我也来"));
    }

    /** Taps the add-picture cell, picks "from the album" and answers the picker with a PNG file. */
    private static void pickPicture(Activity publish, String name) throws Exception {
        layOut(publish);
        ViewGroup grid = publish.findViewById(R.id.dy_rv);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        AppHost.idle();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_list_view);
        items.performItemClick(items.getChildAt(1), 1, 1);
        AppHost.idle();
        Intent request = shadowOf(publish).getNextStartedActivityForResult().intent;
        File png = new File(publish.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xFFE8A33C);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(publish).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppHost.idle();
    }

    /** A layout pass at screen size, so lists bind their rows. */
    private static void layOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static View moreView(Activity publish) throws Exception {
        java.lang.reflect.Field f = ActivityTitle.class.getDeclaredField("moreView");
        f.setAccessible(true);
        return (View) f.get(publish.findViewById(R.id.title_publish));
    }

    /** The list row (child of a RecyclerView) holding a TextView with the text. */
    private static View rowWithText(View v, String text) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (v instanceof androidx.recyclerview.widget.RecyclerView && rowWithText(c, text) != null) {
                    return c;
                }
                View found = rowWithText(c, text);
                if (found != null) {
                    return found;
                }
            }
        } else if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        return null;
    }

    private static Object store() throws Exception {
        java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return f.get(AppHost.backend());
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

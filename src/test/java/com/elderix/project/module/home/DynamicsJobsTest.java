package com.elderix.project.module.home;

import static com.elderix.tutuyue.AppHost.awaitText;
import static com.elderix.tutuyue.AppHost.findText;
import static com.elderix.tutuyue.AppHost.get;
import static com.elderix.tutuyue.AppHost.layOut;
import static com.elderix.tutuyue.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.project.module.common.ShowOneIamgeActivity;
import com.elderix.project.module.common.VideoActivity;
import com.elderix.project.module.common.person.DynamicDetailActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.IndexDataResponse;
import com.elderix.tutuyue.mvpactivity.publish.PublishPictureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dynamics: a user publishes a picture post, finds it on Home's 在看 and in the feed of 动态广场,
 * opens it, comments on it and likes it, sees its picture full screen and opens another user's video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicsJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void publishPicturePostThenSeeItInFeedCommentAndLike() throws Exception {
        Activity main = host.startAsNewUser("13800000301");
        String me = AppHost.uid();

        Activity publish = host.launch(new Intent(ApplicationProvider.getApplicationContext(), PublishPictureActivity.class));
        ((EditText) publish.findViewById(R.id.tv_voice_desc)).setText("晚上一起开黑");
        pickPicture(publish, "sunrise.webp"); // a webp picture is refused, and its spinner closes
        AppHost.moreView(publish.findViewById(R.id.title_publish)).performClick();
        AppHost.settle();
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        AppHost.click(publish, R.id.ll_del);
        pickPicture(publish, "sunrise.png");
        pickPicture(publish, "harbour.png");
        AppHost.moreView(publish.findViewById(R.id.title_publish)).performClick();
        AppHost.settle();
        AppHost.waitUntil(publish::isFinishing);
        assertTrue("the post was published and the screen closed", publish.isFinishing());

        // another user's video post, made through the backend's API
        String other = String.valueOf(AppHost.accountFor("13800000302").get("userid"));
        String videoUrl = "http://127.0.0.1:8001/files/ride.mp4";
        get("Api/ReleaseDynamic.aspx", "userid", other, "dynamicType", "2", "dynamicUrl", videoUrl, "body", "山路骑行");

        ((View) findText(main.findViewById(R.id.tabLayout), "在看").getParent()).performClick(); // Home's 在看 shows the new post
        View list = row(awaitText(main, "晚上一起开黑"));
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        ((com.google.android.material.appbar.AppBarLayout) main.findViewById(R.id.app_bar_layout)).setExpanded(false, false); // scrolled to its end
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        layOut(main);
        AppHost.screenshot(main, "DynamicsJobs_watching");
        list.findViewById(R.id.tv).performClick(); // its 更多 footer opens 动态广场
        Activity feed = host.runUntil(DynamicActivity.class, 10000);
        View row = row(awaitText(feed, "晚上一起开黑")); // the feed shows the new post
        AppHost.screenshot(feed);
        RecyclerView posts = AppHost.find(feed.getWindow().getDecorView(), RecyclerView.class); // at its end the list loads its next page: each post once
        for (int i = 0; i < 5; i++, AppHost.settle()) { // scrolled to its end
            posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
            layOut(feed);
        }
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Object d : ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData()) ids.add(((IndexDataResponse) d).getOrder_id());
        assertEquals(ids.toString(), new java.util.HashSet<>(ids).size(), ids.size());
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
        String time = ((TextView) row(findText(detail.getWindow().getDecorView(), "我也来")).findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches("刚刚|\\d+秒前"));

        // The post's picture full screen, then the video post's player from the feed
        row(findText(detail.getWindow().getDecorView(), "晚上一起开黑")).findViewById(R.id.iv_cover).performClick();
        Activity picture = host.runUntil(ShowOneIamgeActivity.class, 10000);
        String pic = picture.getIntent().getStringExtra("imgUrl");
        assertTrue(pic, pic.startsWith("http") && !pic.contains(",")); // the first picture: the viewers take one URL
        android.widget.ImageView photo = picture.findViewById(R.id.photoView);
        AppHost.waitUntil(() -> { // Glide loads once the view has its size
            layOut(picture);
            return photo.getDrawable() != null;
        });
        AppHost.screenshot(picture);
        assertTrue("the picture is shown", photo.getDrawable() != null);
        picture.finish();
        detail.finish();
        layOut(feed);
        row(findText(feed.getWindow().getDecorView(), "山路骑行")).findViewById(R.id.iv_cover).performClick();
        Activity player = host.runUntil(VideoActivity.class, 10000);
        assertEquals(videoUrl, player.getIntent().getStringExtra("videoUrl"));

        String dynamics = get("Api/personaldynamic.aspx", "userid", me, "pageid", "1");
        assertTrue(dynamics, dynamics.contains("晚上一起开黑") && dynamics.contains("\"sum_comment\":\"1\"")
                && dynamics.contains("\"praise_number\":\"1\"") && dynamics.contains("\"skill_pic\":\"" + pic + "\""));
        String id = dynamics.replaceAll("(?s).*\"order_id\":\"([^\"]+)\".*", "$1");
        String comments = get("Api/usercommentall.aspx", "userid", me, "order_id", id, "page_id", "1");
        assertTrue(comments, comments.contains("我也来"));
    }

    /** Taps the add-picture cell, picks "from the album" and answers the picker with a PNG file. */
    private static void pickPicture(Activity publish, String name) throws Exception {
        layOut(publish);
        ViewGroup grid = publish.findViewById(R.id.dy_rv);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        AppHost.idle();
        AppHost.pickFromAlbum(publish, name);
    }
}

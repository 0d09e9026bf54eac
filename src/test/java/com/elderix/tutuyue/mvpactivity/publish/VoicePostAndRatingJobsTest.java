package com.elderix.tutuyue.mvpactivity.publish;

import static com.elderix.tutuyue.AppHost.account;
import static com.elderix.tutuyue.AppHost.answer;
import static com.elderix.tutuyue.AppHost.get;
import static com.elderix.tutuyue.AppHost.latestToast;
import static com.elderix.tutuyue.AppHost.moreView;
import static com.elderix.tutuyue.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.home.DynamicActivity;
import com.elderix.project.module.mine.BeVoiceActorActivity;
import com.elderix.project.module.mine.EditPersonActivity;
import com.elderix.project.module.mine.VoiceSettingActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.city.CityPickerActivity;
import com.elderix.tutuyue.mvpactivity.main.VoiceDetailActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditSignatureActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditVoiceActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditTalkPriceActivity;
import com.elderix.tutuyue.mvpactivity.mine.SettingActivity;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Voice post: a user records a clip in PublishVoiceActivity (the recorder stand-in writes
 * silence), publishes it, and finds the voice post in the feed of DynamicActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoicePostAndRatingJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void recordAndPublishVoicePostThenSeeItInFeed() throws Exception {
        host.startAsNewUser("13800000501");
        String me = AppHost.uid();

        Activity publish = host.launch(new Intent(ApplicationProvider.getApplicationContext(), PublishVoiceActivity.class));
        ((EditText) publish.findViewById(R.id.tv_voice_desc)).setText("听我唱一段");
        AppHost.click(publish, R.id.frm2); // a take discarded while recording is not kept
        AppHost.click(publish, R.id.frm_1);
        AppHost.settle();
        moreView(publish.findViewById(R.id.title_publish)).performClick();
        assertEquals("请录制音频", latestToast());
        AppHost.click(publish, R.id.frm2);
        // the screen refuses a take shorter than 10 s: its timer counts real seconds
        long end = System.currentTimeMillis() + 11500;
        while (System.currentTimeMillis() < end) {
            AppHost.idle();
            Thread.sleep(100);
        }
        AppHost.click(publish, R.id.frm2);
        AppHost.settle();
        moreView(publish.findViewById(R.id.title_publish)).performClick();
        AppHost.settle();
        waitUntil(publish::isFinishing);
        assertTrue("the voice post was published and the screen closed", publish.isFinishing());

        String dynamics = get("Api/personaldynamic.aspx", "userid", me, "pageid", "1");
        assertTrue(dynamics, dynamics.contains("听我唱一段") && dynamics.contains("\"dynamic_type\":\"1\""));

        Activity feed = host.launch(new Intent(publish, DynamicActivity.class));
        View row = AppHost.awaitText(feed, "听我唱一段"); // the feed shows the voice post
        AppHost.screenshot(feed);

        // the clip plays in a bubble (FloatWindowVoiceService); a tap on the bubble opens the voice's page
        ShadowSettings.setCanDrawOverlays(true);
        View post = row;
        while (post.findViewById(R.id.lin_voice) == null) post = (View) post.getParent();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // the served clip loads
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
        String nick = get("Api/usereditall.aspx", "userid", me).replaceAll("(?s).*\"name_nike\":\"([^\"]*)\".*", "$1");
        assertTrue(((TextView) voice.findViewById(R.id.tv_name)).getText().toString().contains(nick));

        // 开始 loads the clip and plays it; after 5 s a pause, then it plays on: some 55 s are left, not the whole minute
        AppHost.click(voice, R.id.frm2);
        AppHost.settle();
        assertTrue(AudioPlayer.getInstance().isPlaying());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        AppHost.click(voice, R.id.frm2);
        assertEquals("开始", AppHost.text(voice, R.id.tv_pause));
        AppHost.click(voice, R.id.frm2);
        AppHost.settle();
        assertTrue(AppHost.text(voice, R.id.tv_time), AppHost.text(voice, R.id.tv_time).startsWith("00:5"));
    }

    /**
     * A user whose profile has a voice signature and an album picture applies as a voice
     * actor (city, timbre, a first price of 15, a recorded voice, a signature, a cover and a QR code),
     * then sets a call price of 30 in the voice-actor settings (10 refused), then the message and call
     * prices (EditTalkPriceActivity, from the settings): each is stored where the app reads it.
     */
    @Test
    public void applyAsVoiceActorThenSetPrices() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000502");
        String me = AppHost.uid();
        String file = "http://127.0.0.1:" + AppHost.backend().httpPort() + "/files/";
        get("Api/UserInfoEdit.aspx", "userid", me, "voiceUrl", file + "sig.wav", "userPic", file + "album.png"); // edited earlier
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_top); // a look at the profile; back on Mine, the user is read again
        host.runUntil(EditPersonActivity.class, 10000).finish();

        AppHost.click(main, R.id.ll_sy);
        Activity apply = host.runUntil(BeVoiceActorActivity.class, 10000);
        AppHost.click(apply, R.id.ll_area);
        Activity city = host.runUntil(CityPickerActivity.class, 10000);
        ListView cities = city.findViewById(R.id.listview_all_city);
        cities.performItemClick(null, 1, 1);
        answer(apply, city);
        AppHost.click(apply, R.id.ll__timbre);
        Dialog timbres = ShadowDialog.getLatestDialog();
        RecyclerView rows = timbres.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        timbres.findViewById(R.id.tv_sure).performClick();
        AppHost.idle();
        ((EditText) apply.findViewById(R.id.edit_price)).setText("15");
        // the phone turns while the voice dialog is up: the dialog comes back with its limits
        org.robolectric.android.controller.ActivityController<BeVoiceActorActivity> turned = org.robolectric.Robolectric.buildActivity(BeVoiceActorActivity.class).setup();
        AppHost.click(turned.get(), R.id.ll_voice_sign);
        AppHost.settle();
        turned.recreate();
        assertEquals("录音时长为10~30秒", ((TextView) turned.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_time_desc)).getText().toString());
        turned.pause().stop().destroy();
        AppHost.click(apply, R.id.ll_voice_sign);
        AppHost.settle();
        Fragment voice = ((FragmentActivity) apply).getSupportFragmentManager().getFragments().get(0);
        voice.getView().findViewById(R.id.tv_begin).performClick();
        AppHost.idle(); // one tap per looper turn
        long end = System.currentTimeMillis() + 11500; // at least 10 s: the timer counts real seconds
        while (System.currentTimeMillis() < end) {
            AppHost.idle();
            Thread.sleep(100);
        }
        voice.getView().findViewById(R.id.tv_begin).performClick(); // stopped by hand
        AppHost.idle();
        // Recorded again up to the 30 s limit, where the timer stops it; that recording is saved
        voice.getView().findViewById(R.id.tv_retry).performClick();
        AppHost.idle();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        voice.getView().findViewById(R.id.tv_begin).performClick();
        RxJavaPlugins.setComputationSchedulerHandler(null);
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        AppHost.idle();
        voice.getView().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> ((TextView) apply.findViewById(R.id.tv_voice_desc)).length() > 0);
        AppHost.click(apply, R.id.ll_sign);
        Activity sign = host.runUntil(EditSignatureActivity.class, 10000);
        ((EditText) sign.findViewById(R.id.edit_sign)).setText("声音甜美");
        ((com.elderix.libbase.base.BaseActivity) sign).getToolbarRightView().performClick();
        answer(apply, sign);
        for (int id : new int[]{R.id.iv_cover, R.id.iv_qrcode}) {
            AppHost.click(apply, id);
            pickPicture(apply);
        }
        AppHost.click(apply, R.id.tv_submit);
        waitUntil(apply::isFinishing);
        assertEquals("提交成功，等待审核", latestToast());
        Map<String, Object> actor = account(me);
        assertEquals("15", actor.get("price_sound_call"));
        assertEquals("2", actor.get("sound_lable_id"));
        assertTrue(String.valueOf(actor.get("sound_pic")).contains("/files/"));

        // The voice-actor settings: a price outside 20-100 or not a number is refused, 30 is saved
        Thread.sleep(1100); // Mine ignores a second tap within a second
        AppHost.click(main, R.id.ll_sy_set);
        Activity settings = host.runUntil(VoiceSettingActivity.class, 10000);
        AppHost.settle();
        assertEquals("声音甜美", ((TextView) settings.findViewById(R.id.tv_sign)).getText().toString());
        assertTrue(((TextView) settings.findViewById(R.id.tv_accept_times)).getText().toString().startsWith("0次"));
        // a new voice: the recording starts while the screen is paused (as by the permission question) and goes on after
        AppHost.click(settings, R.id.ll_voice_sign);
        Activity record = host.runUntil(EditVoiceActivity.class, 10000);
        AppHost.click(record, R.id.frm2);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(record);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(record);
        assertEquals("完成", AppHost.text(record, R.id.tv_pause));
        record.finish();
        host.back();
        for (String price : new String[]{"10", ".", "30"}) {
            AppHost.click(settings, R.id.tv_sound_price);
            View dialog = settings.findViewById(R.id.et_price).getRootView();
            ((EditText) settings.findViewById(R.id.et_price)).setText(price);
            dialog.findViewById(R.id.tv_sure).performClick();
            AppHost.settle();
            if (!price.equals("30")) assertEquals("价格在20-100金币之间~", latestToast());
        }
        ((com.elderix.libbase.base.BaseActivity) settings).getToolbarRightView().performClick();
        waitUntil(settings::isFinishing);
        assertEquals("设置成功", latestToast());
        assertEquals("30", account(me).get("price_sound_call"));

        // Message and call prices from Mine's settings, each kept where the app reads it back
        AppHost.click(main, R.id.ll_setting);
        AppHost.click(host.runUntil(SettingActivity.class, 10000), R.id.tv_price);
        Activity prices = host.runUntil(EditTalkPriceActivity.class, 10000);
        ((EditText) prices.findViewById(R.id.edit_price)).setText("8");
        ((EditText) prices.findViewById(R.id.edit_price_voice)).setText("25");
        moreView(prices.findViewById(R.id.feed_title)).performClick();
        waitUntil(() -> "25".equals(account(me).get("price_sound_call")));
        AppHost.settle();
        assertEquals("设置成功", latestToast());
        assertEquals("25", account(me).get("price_sound_call"));
        assertTrue(get("Api/UserPrivateSet.aspx", "userid", me).contains("\"user_message_money\":\"8\""));
    }

    /** Answers the picture request the screen made (Android's picker) with a PNG the user picked. */
    private static void pickPicture(Activity caller) throws Exception {
        Intent request = Shadows.shadowOf(caller).getNextStartedActivity();
        java.io.File png = AppHost.png(caller, "picked" + System.nanoTime() + ".png");
        Shadows.shadowOf(caller).receiveResult(request, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        AppHost.settle();
    }
}

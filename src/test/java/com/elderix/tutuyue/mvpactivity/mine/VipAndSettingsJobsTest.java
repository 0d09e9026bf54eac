package com.elderix.tutuyue.mvpactivity.mine;

import static com.elderix.tutuyue.AppHost.account;
import static com.elderix.tutuyue.AppHost.bag;
import static com.elderix.tutuyue.AppHost.find;
import static com.elderix.tutuyue.AppHost.latestToast;
import static com.elderix.tutuyue.AppHost.moreView;
import static com.elderix.tutuyue.AppHost.uid;
import static com.elderix.tutuyue.AppHost.waitForDialog;
import static com.elderix.tutuyue.AppHost.waitForToast;
import static com.elderix.tutuyue.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elderix.project.module.common.person.PersonCenterActivity;
import com.elderix.project.module.live.HuibaoCenterActivity;
import com.elderix.project.module.live.MaskedLiveActivity;
import com.elderix.project.module.mine.EditPersonActivity;
import com.elderix.project.module.mine.YoungModeActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.widget.GiftShopDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Shadows;

/**
 * VIP and settings jobs: buying VIP through the H5 pay page stays unpaid, and a
 * privacy switch from the settings is sent over the socket and read back, youth mode (M120) turned
 * on with a PIN typed twice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipAndSettingsJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void privacySwitchIsConfirmedAndReadBack() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000611");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_setting);
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        AppHost.click(settings, R.id.tv_yinsi);
        Activity privacy = host.runUntil(PrivacyAndPrivilegesActivity.class, 10000);
        Switch roomList = privacy.findViewById(R.id.switch7);
        assertTrue(!roomList.isChecked());

        // a user's tap: pressed, then toggled; the switch settles on the backend's 200 (G0)
        roomList.setPressed(true);
        roomList.performClick();
        roomList.setPressed(false);
        waitUntil(() -> "1".equals(account(uid()).get("set_G0")));
        assertEquals("1", account(uid()).get("set_G0"));
        AppHost.settle();
        assertTrue(roomList.isChecked());

        // read back: back on the same settings, they load the flags again and hand them to a new privacy screen
        privacy.finish();
        host.back();
        AppHost.click(settings, R.id.tv_yinsi);
        Activity reread = host.runUntil(PrivacyAndPrivilegesActivity.class, 10000);
        assertTrue(((Switch) reread.findViewById(R.id.switch7)).isChecked());
        assertTrue(!((Switch) reread.findViewById(R.id.switch5)).isChecked());
    }

    @Test
    public void vipPurchaseStaysUnpaid() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000612");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_vip_center);
        Activity vip = host.runUntil(MyVipActivity.class, 10000);
        AppHost.settle();
        // the operator's tiers: platinum first, two of its four rights held
        assertEquals("会员权益（2/4）", text(vip, R.id.tv_member_num));
        AppHost.screenshot(vip, "MyVipActivity_tiers");
        AppHost.click(vip, R.id.tv_kaitong);
        Activity open = host.runUntil(OpenVIPActivity.class, 10000);
        AppHost.settle();
        assertEquals("30元/月", text(open, R.id.tv_day));
        AppHost.click(open, R.id.tv_sure);
        Activity pay = host.runUntil(LotteryActivity.class, 10000);
        AppHost.settle();
        Object vipBefore = account(uid()).get("user_vip_lev");

        // the pay page reports back through the app's JS bridge; the app then asks the backend (X3)
        Object bridge = Shadows.shadowOf(find(pay.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("appSdk");
        Method appPay = bridge.getClass().getMethod("appPay", int.class, Object.class);
        appPay.setAccessible(true);
        appPay.invoke(bridge, 200, null);
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick();
        waitForDialog("无此订单号，购买失败");
        assertEquals(vipBefore, account(uid()).get("user_vip_lev"));

        // The monthly cards' rewards (R4 silver, R5 gold) are refused too: no card was paid for
        for (String claim : new String[]{"Android_Lingqu_yinka", "Android_Lingqu_jinka"}) {
            Method m = bridge.getClass().getMethod(claim, String.class);
            m.setAccessible(true);
            m.invoke(bridge, "");
        }
        AppHost.settle();
        assertTrue(latestToast() == null || !latestToast().startsWith("领取成功"));
        assertTrue(bag(uid()) == null || bag(uid()).isEmpty());
    }

    @Test
    public void youthModeTurnsOnWithPin() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000613");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_setting);
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        AppHost.click(settings, R.id.tv_young_mode);
        Activity young = host.runUntil(YoungModeActivity.class, 10000);
        AppHost.settle();
        AppHost.click(young, R.id.tv_action);
        AppHost.settle();
        int[] fields = {R.id.et_pwd1, R.id.et_pwd2, R.id.et_pwd3, R.id.et_pwd4, R.id.et_pwd5, R.id.et_pwd6};
        for (int round = 0; round < 2; round++) { // the PIN, then its confirmation
            for (int i = 0; i < 6; i++) {
                EditText field = young.findViewById(fields[i]);
                field.requestFocus();
                field.setText(String.valueOf(i + 1));
            }
            AppHost.settle();
        }
        waitUntil(() -> Integer.valueOf(1).equals(account(uid()).get("mode_int")));
        assertEquals(1, account(uid()).get("mode_int"));
        assertEquals("123456", account(uid()).get("mode_passward"));
    }

    @Test
    public void shopDressAndDisplayedId() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000617");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_recharge_center);
        Activity shop = host.runUntil(ShoppingActivity.class, 10000);
        AppHost.settle();

        // A frame (100 gold for 7 days), a car the balance can't pay, then one it can, a pretty number
        tapItem(shop, 0);
        assertEquals("100/7天", text(shop, R.id.tv_price));
        tap(shop, R.id.tv_buy);
        waitForToast("购买成功");
        AppHost.click(shop, R.id.tv_2);
        tapItem(shop, 1);
        tap(shop, R.id.tv_buy);
        waitForDialog("当前余额不足，是否前往充值").dismiss();
        tapItem(shop, 0);
        tap(shop, R.id.tv_buy);
        waitForToast("购买成功！");
        AppHost.click(shop, R.id.tv_3);
        AppHost.settle();
        RecyclerView numbers = list(shop);
        assertEquals(2, numbers.getAdapter().getItemCount());
        numbers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buy).performClick();
        waitForToast("购买成功");
        AppHost.screenshot(shop, "ShoppingActivity_numbers");
        AppHost.click(shop, R.id.tv_4); // the MVP bundles: gifts into the bag
        tapItem(shop, 1); // 棒棒糖 x1
        assertEquals("10", text(shop, R.id.tv_price));
        tap(shop, R.id.tv_buy);
        waitUntil(() -> bag(uid()) != null);
        assertEquals(Integer.valueOf(1), bag(uid()).get("2"));
        assertEquals(1000L - 100 - 200 - 300 - 10, account(uid()).get("gold"));

        // The frame held is put on from the dressing room
        AppHost.click(shop, R.id.tv_more);
        Activity dress = host.runUntil(MyDressActivity.class, 10000);
        AppHost.settle();
        assertEquals(1, list(dress).getAdapter().getItemCount());
        assertEquals("装扮", text(dress, R.id.tv_check));
        AppHost.click(dress, R.id.tv_check);
        waitUntil(() -> "取消装扮".equals(text(dress, R.id.tv_check)));
        assertEquals("取消装扮", text(dress, R.id.tv_check));
        AppHost.screenshot(dress, "MyDressActivity_worn");
        assertEquals("1", account(uid()).get("wear_frame"));
        dress.finish();
        shop.finish();
        host.back();

        // The pretty number as the displayed id; only a VIP may show it
        AppHost.click(main, R.id.ll_top);
        Activity edit = host.runUntil(EditPersonActivity.class, 10000);
        AppHost.click(edit, R.id.ll_userid);
        Activity ids = host.runUntil(SetUserIdActivity.class, 10000);
        RecyclerView rows = list(ids);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2);
        AppHost.settle();
        AppHost.screenshot(ids, "SetUserIdActivity_numbers");
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        View save = ((ViewGroup) ids.findViewById(R.id.title_id)).getChildAt(2);
        save.performClick();
        waitForDialog("vip才能更新靓号哦").dismiss();
        account(uid()).put("user_vip_lev", "108"); // the backend's VIP, set by the test alone
        save.performClick();
        waitUntil(ids::isFinishing);
        assertEquals("666666", account(uid()).get("userloginid"));
    }

    @Test
    public void fragmentsExchangeForAGift() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000615");
        Map<String, Object> friend = AppHost.accountFor("13800000616");
        friend.put("name_nike", "阿竹");

        // Fragments (礼物碎片, gift 174) are bet in the masked party's chip game; none held, the MVP shop sells them
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_jiamian);
        Activity masked = host.runUntil(MaskedLiveActivity.class, 20000);
        waitUntil(() -> masked.findViewById(R.id.iv_enter).getVisibility() == View.VISIBLE); // V1: the game is open
        AppHost.click(masked, R.id.iv_enter);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_man).performClick();
        waitForDialog("碎片不足,请获取碎片").findViewById(R.id.easy_dialog_positive_btn).performClick(); // 去购买
        Activity shop = host.runUntil(ShoppingActivity.class, 10000);
        tapItem(shop, 2); // 礼物碎片 x100, 1 gold each
        assertEquals("100", text(shop, R.id.tv_price));
        tap(shop, R.id.tv_buy);
        waitForToast("购买成功！");
        assertEquals(Integer.valueOf(100), bag(uid()).get("174"));
        shop.finish();
        host.back();
        Thread.sleep(3100); // the bet button takes no tap within 3 s of the last one
        AppHost.click(masked, R.id.iv_enter);
        Dialog chips = ShadowDialog.getLatestDialog();
        chips.findViewById(R.id.btn_man).performClick(); // 50 on 男生, 50 on 女生: one of the two wins, twice the bet
        chips.findViewById(R.id.btn_woman).performClick();
        chips.findViewById(R.id.btn_begin).performClick();
        waitUntil(() -> !Integer.valueOf(100).equals(bag(uid()).get("174")));
        int held = bag(uid()).get("174");
        assertTrue("won: " + held, held >= 100);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // the reels stop
        AppHost.settle();
        assertEquals(String.valueOf(held), ((TextView) chips.findViewById(R.id.tv_chip_count)).getText().toString());
        AppHost.screenshot(masked, "MaskedLiveActivity_chips_won");
        ShadowDialog.getLatestDialog().dismiss(); // 恭喜获得
        chips.dismiss();
        masked.finish();
        host.back();

        // The exchange-only gift from the chat's gift panel is refused (S2 315) and leads to the exchange
        Intent profile = new Intent(ApplicationProvider.getApplicationContext(), PersonCenterActivity.class);
        profile.putExtra("use_id", String.valueOf(friend.get("userid")));
        Activity person = host.launch(profile);
        AppHost.settle();
        person.findViewById(R.id.ll_chat).performClick();
        FragmentActivity chat = (FragmentActivity) host.runUntil(SingleMessageActivity.class, 10000);
        Thread.sleep(1100); // CommonUtils.isFastClick
        AppHost.click(chat, R.id.btn_gift_call);
        AppHost.settle();
        DialogFragment panel = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) if (f instanceof GiftShopDialog) panel = (DialogFragment) f;
        View root = panel.getDialog().getWindow().getDecorView();
        RecyclerView gifts = AppHost.giftGrid(panel, 4);
        gifts.scrollToPosition(4); // the second row, as a user scrolls the grid
        AppHost.layOut(root);
        AppHost.tap(gifts, gifts.findViewHolderForAdapterPosition(4).itemView); // 星愿瓶, priced 0: only exchanged
        root.findViewById(R.id.btn_send).performClick();
        waitForDialog("此物品仅限兑换，是否兑换？").findViewById(R.id.easy_dialog_positive_btn).performClick();
        Activity exchange = host.runUntil(HuibaoCenterActivity.class, 10000);
        waitUntil(() -> String.valueOf(held).equals(text(exchange, R.id.tv_suipian_num)));
        assertEquals(String.valueOf(held), text(exchange, R.id.tv_suipian_num));

        // 20 fragments for the gift, into the bag
        tapItem(exchange, 0, R.id.iv_exchange);
        waitForDialog("确定要兑换星愿瓶吗？\n消耗碎片：20").findViewById(R.id.easy_dialog_positive_btn).performClick();
        waitUntil(() -> !Integer.valueOf(held).equals(bag(uid()).get("174")));
        assertEquals(Integer.valueOf(held - 20), bag(uid()).get("174"));
        assertEquals(Integer.valueOf(1), bag(uid()).get("5"));
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_view).performClick(); // the result; the bag reloads
        waitUntil(() -> String.valueOf(held - 20).equals(text(exchange, R.id.tv_suipian_num)));
        assertEquals(String.valueOf(held - 20), text(exchange, R.id.tv_suipian_num));
        AppHost.screenshot(exchange, "HuibaoCenterActivity_exchanged");
    }

    private static void tapItem(Activity a, int position, int child) throws Exception {
        AppHost.settle();
        list(a).findViewHolderForAdapterPosition(position).itemView.findViewById(child).performClick();
        AppHost.idle();
    }

    private static void tapItem(Activity a, int position) throws Exception {
        AppHost.settle();
        list(a).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle();
    }

    /** The list on screen (the shown tab's). */
    private static RecyclerView list(Activity a) {
        return list(a.getWindow().getDecorView());
    }

    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * In one session: a newer version on the backend (ver_audi 10080) is handed to
     * the updater, which reports it declined; two settings switches are stored and read back on
     * reopening; an empty feedback is refused, a full one stored; About shows the version; a login
     * status (LoginStateActivity, from the settings) is chosen and stored.
     */
    @Test
    public void updateSwitchesFeedbackAboutAndLoginState() throws Exception {
        FragmentActivity main;
        System.setProperty("stubserver.verAudi", "10080");
        try {
            main = host.startAsNewUser("13800000614");
            AppHost.runStartedServices(); // the operator's tables (basekey: login states) are cached
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); // MainNewActivity shows its queued dialogs after 5 s
            AppHost.settle();
        } finally {
            System.clearProperty("stubserver.verAudi");
        }
        // The update reached the updater and was declined; the dialog queue moved on
        Object updater = com.azhon.appupdate.manager.DownloadManager.getInstance(main);
        Field code = updater.getClass().getDeclaredField("apkVersionCode");
        code.setAccessible(true);
        assertEquals(10080, code.getInt(updater));
        for (com.elderix.tutuyue.bean.DialogType d : com.elderix.tutuyue.MyApp.dialogQueue) assertTrue(d.getType() != 2);

        // Push messages (G20) and do-not-disturb (M80) switched on
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_setting);
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        for (int id : new int[]{R.id.switch_message_send, R.id.switch_accept_phone}) {
            Switch sw = settings.findViewById(id);
            assertTrue(!sw.isChecked());
            sw.setPressed(true);
            sw.performClick();
            sw.setPressed(false);
        }
        waitUntil(() -> Boolean.TRUE.equals(account(uid()).get("user_service_state")));
        assertEquals(true, account(uid()).get("user_push_bit"));
        assertEquals(true, account(uid()).get("user_service_state"));

        // Feedback
        AppHost.click(settings, R.id.tv_feed_back);
        com.elderix.libbase.base.BaseActivity feedback = (com.elderix.libbase.base.BaseActivity) host.runUntil(FeedBackActivity.class, 10000);
        feedback.getToolbarRightView().performClick();
        AppHost.settle();
        assertEquals("反馈内容不能为空！", latestToast());
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("房间里听不到声音");
        ((EditText) feedback.findViewById(R.id.edit_account)).setText("13800000614");
        feedback.getToolbarRightView().performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", latestToast());
        assertTrue(String.valueOf(AppHost.field(AppHost.store(), "feedback")).contains("problem=房间里听不到声音"));
        host.back();

        // About us
        AppHost.click(settings, R.id.tv_about);
        Activity about = host.runUntil(AboutUsActivity.class, 10000);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(version != null);
        assertEquals("V" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.finish();
        settings.finish();
        host.back();

        // The switches read back: the settings reopened
        AppHost.click(main, R.id.ll_setting);
        Activity again = host.runUntil(SettingActivity.class, 10000);
        AppHost.settle();
        assertTrue(((Switch) again.findViewById(R.id.switch_message_send)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_accept_phone)).isChecked());
        assertTrue(!((Switch) again.findViewById(R.id.switch_message)).isChecked());

        // Login status
        AppHost.click(again, R.id.tv_login_state);
        Activity state = host.runUntil(LoginStateActivity.class, 10000);
        androidx.recyclerview.widget.RecyclerView rows = state.findViewById(R.id.recycle_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.idle();
        moreView(state.findViewById(R.id.feed_title)).performClick();
        waitUntil(() -> "2".equals(account(uid()).get("set_G18")));
        AppHost.settle();
        assertEquals("设置成功", latestToast());
        assertEquals("2", account(uid()).get("set_G18"));
    }

    /** The text of the view with this id that is on screen (the shown tab's, outside its list's rows). */
    private static String text(Activity a, int id) {
        return ((TextView) shown(a.getWindow().getDecorView(), id)).getText().toString();
    }

    private static void tap(Activity a, int id) throws InterruptedException {
        shown(a.getWindow().getDecorView(), id).performClick();
        AppHost.idle();
    }

    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = shown(((ViewGroup) v).getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }
}

package com.elderix.tutuyue.mvpactivity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.mine.MyBillActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Money jobs (jobs §2 G1, G2, G3, G5, G6, G7) from the Mine tab's wallet: the balances shown, a recharge
 * the pay page reports but the backend never confirms, the real name sent and read back, a withdraw
 * request, a diamond exchange, the bills.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest {

    private final AppHost host = new AppHost();

    /** One app start per test JVM (the app keeps static state), so the jobs run in one session. */
    @Test
    public void walletRechargeWithdrawAndExchange() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000401");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_wallet_center);
        Activity wallet = host.runUntil(MyWalletActivity.class, 10000);
        assertEquals("1000", text(wallet, R.id.tv_gold_count));
        assertEquals("0", text(wallet, R.id.tv_diamond_count));

        // G1: the pay page reports a payment through the app's JS bridge; the backend confirms no order (M88).
        AppHost.click(wallet, R.id.tv_recharge);
        Activity recharge = host.runUntil(RechargeActivity.class, 10000);
        assertEquals("1000", text(recharge, R.id.tv_balance));
        AppHost.click(recharge, R.id.tv_recharge);
        Activity pay = host.runUntil(LotteryActivity.class, 10000);
        Object bridge = shadowOf(webViewIn(pay.getWindow().getDecorView())).getJavascriptInterface("appSdk");
        Method appPay = bridge.getClass().getMethod("appPay", int.class, Object.class);
        appPay.setAccessible(true);
        appPay.invoke(bridge, 200, null);
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick();
        Dialog refused = null;
        for (int i = 0; i < 100 && refused == null; i++) {
            AppHost.idle();
            TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_message_text_view);
            if (msg != null && "无此订单号，购买失败".contentEquals(msg.getText())) refused = ShadowDialog.getLatestDialog();
        }
        assertTrue("the unconfirmed order is refused", refused != null);
        refused.findViewById(R.id.easy_dialog_positive_btn).performClick();
        assertTrue(pay.isFinishing());
        assertEquals(1000L, account(uid()).get("gold"));
        recharge.finish();
        back();

        // G5: name, ID number and both sides of the ID card (uploaded), sent for review
        AppHost.click(wallet, R.id.ll_shiming);
        Activity realName = host.runUntil(ShimingrenzhengActivity.class, 10000);
        ((EditText) realName.findViewById(R.id.edit_name)).setText("林青");
        ((EditText) realName.findViewById(R.id.edit_sfz)).setText("11010119900307123X");
        pickPhoto(realName, R.id.iv_zm);
        pickPhoto(realName, R.id.iv_fm);
        AppHost.click(realName, R.id.tv_submit);
        for (int i = 0; i < 100 && !realName.isFinishing(); i++) {
            AppHost.idle();
        }
        Map<String, Object> me = account(uid());
        assertEquals(1, me.get("audi_Authentication"));
        assertEquals("林青", me.get("user_true_name"));
        assertTrue(String.valueOf(me.get("reversepic")).contains("/files/"));
        back();

        // G3: the backend has reviewed the real name and the bank account, and holds received
        // diamonds; back on the Mine tab, the app loads the profile again (usereditall on resume).
        me.put("diamond", 3000L);
        me.put("audi_Authentication", 3);
        me.put("audi_bank", 3);
        wallet.finish();
        back();
        AppHost.click(main, R.id.ll_wallet_center);
        wallet = host.runUntil(MyWalletActivity.class, 10000);
        AppHost.click(wallet, R.id.tv_withdraw);
        Activity withdraw = host.runUntil(WithdrawActivity.class, 10000);
        ((EditText) withdraw.findViewById(R.id.edit_num)).setText("2000");
        AppHost.click(withdraw, R.id.tv_sure);
        waitFor(withdraw, R.id.tv_diamond_count, "钻石余额：1000");
        assertEquals("", text(withdraw, R.id.edit_num));
        assertEquals(1000L, account(uid()).get("diamond"));
        Map<?, ?> last = null;
        for (Object o : store("moneyLog", List.class)) {
            if (uid().equals(((Map<?, ?>) o).get("userid")) && "withdraw".equals(((Map<?, ?>) o).get("kind"))) last = (Map<?, ?>) o;
        }
        assertEquals("2000", last.get("money"));
        withdraw.finish();
        back();

        // G6, then G2 again: the wallet shows the balances the socket pushed.
        assertEquals("1000", text(wallet, R.id.tv_diamond_count));
        AppHost.click(wallet, R.id.tv_change);
        Activity exchange = host.runUntil(DiaExGoldCoinActivity.class, 10000);
        waitFor(exchange, R.id.tv_content, "1钻石=1金币"); // the rate the backend applies (M90)
        ((EditText) exchange.findViewById(R.id.edit_num)).setText("600");
        AppHost.click(exchange, R.id.tv_sure);
        waitFor(exchange, R.id.tv_diamond_count, "当前余额：400");
        assertEquals(1600L, account(uid()).get("gold"));
        exchange.finish();
        back();
        assertEquals("1600", text(wallet, R.id.tv_gold_count));
        assertEquals("400", text(wallet, R.id.tv_diamond_count));

        // G7: the bills, after a gift each way with another user
        Object st = store();
        Method accountFor = st.getClass().getDeclaredMethod("accountFor", String.class, boolean[].class);
        Method sendGift = st.getClass().getDeclaredMethod("sendGift", String.class, String.class, String.class, int.class, String.class);
        accountFor.setAccessible(true);
        sendGift.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Object> other = (Map<String, Object>) accountFor.invoke(st, "13800000499", null);
        other.put("name_nike", "阿竹");
        sendGift.invoke(st, other.get("userid"), uid(), "2", 3, null);
        sendGift.invoke(st, uid(), other.get("userid"), "1", 5, null);
        AppHost.click(wallet, R.id.ll_xf_record);
        FragmentActivity bills = (FragmentActivity) host.runUntil(MyBillActivity.class, 10000);
        AppHost.settle();
        ViewPager pages = bills.findViewById(R.id.viewpager);
        pages.setCurrentItem(1);
        assertEquals(Arrays.asList("600 已兑换为金币", "2000 提现审核中"), rows(bills, 1, R.id.tv_count, R.id.tv_status));
        pages.setCurrentItem(3);
        assertEquals(Arrays.asList("棒棒糖x3 +30 阿竹"), rows(bills, 3, R.id.tv_gift, R.id.tv_money, R.id.tv_nick));
        pages.setCurrentItem(4);
        assertEquals(Arrays.asList("玫瑰x5 1 阿竹"), rows(bills, 4, R.id.tv_gift, R.id.tv_money, R.id.tv_nick));
        AppHost.screenshot(bills, "MyBillActivity_sent");
        bills.finish();
        back();

        // G5: the reviewed real name opens as its detail, the ID number masked
        AppHost.click(wallet, R.id.ll_shiming);
        Activity detail = host.runUntil(ShimingrenzhengActivity.class, 10000);
        waitFor(detail, R.id.edit_name, "林青");
        assertEquals("110101********123X", text(detail, R.id.edit_sfz));
    }

    /** The rows the bill page at this position shows, each as its views' texts joined by spaces. */
    private static List<String> rows(FragmentActivity bills, int position, int... ids) throws Exception {
        AppHost.settle();
        View page = bills.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
        RecyclerView list = page.findViewById(R.id.rv);
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, 1200);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                TextView t = list.getChildAt(i).findViewById(id);
                if (t != null) row.append(row.length() == 0 ? "" : " ").append(t.getText());
            }
            if (row.length() > 0) out.add(row.toString());
        }
        return out;
    }

    /** Taps the picture, picks "from the album" and answers the picker with a PNG; the app uploads it. */
    private static void pickPhoto(Activity a, int id) throws Exception {
        AppHost.click(a, id);
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_list_view);
        View root = items.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        items.performItemClick(items.getChildAt(1), 1, 1);
        AppHost.idle();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        File png = new File(a.getCacheDir(), "id" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppHost.settle();
    }

    /** The host destroys the finished screens and resumes the one beneath. */
    private void back() throws Exception {
        Method reap = AppHost.class.getDeclaredMethod("reapFinished");
        reap.setAccessible(true);
        reap.invoke(host);
        AppHost.settle();
    }

    private static void waitFor(Activity a, int id, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !expected.equals(text(a, id)); i++) {
            AppHost.idle();
        }
        assertEquals(expected, text(a, id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String uid() {
        return UserManager.getInstance().getUserId();
    }

    private static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(String uid) throws Exception {
        return ((Map<String, Map<String, Object>>) store("users", Map.class)).get(uid);
    }

    private static Object store() throws Exception {
        Field f = StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return f.get(AppHost.backend());
    }

    /** A table of the backend stand-in's state. */
    private static <T> T store(String table, Class<T> type) throws Exception {
        Object st = store();
        Field t = st.getClass().getDeclaredField(table);
        t.setAccessible(true);
        return type.cast(t.get(st));
    }
}

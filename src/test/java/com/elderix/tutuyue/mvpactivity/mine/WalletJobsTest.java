package com.elderix.tutuyue.mvpactivity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Money jobs (jobs §2 G1, G2, G3, G6) from the Mine tab's wallet: the balances shown, a recharge
 * the pay page reports but the backend never confirms, a withdraw request, a diamond exchange.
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

        // G3: the backend has reviewed the real name and the bank account, and holds received
        // diamonds; back on the Mine tab, the app loads the profile again (usereditall on resume).
        Map<String, Object> me = account(uid());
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
        ((EditText) exchange.findViewById(R.id.edit_num)).setText("600");
        AppHost.click(exchange, R.id.tv_sure);
        waitFor(exchange, R.id.tv_diamond_count, "当前余额：400");
        assertEquals(1600L, account(uid()).get("gold"));
        exchange.finish();
        back();
        assertEquals("1600", text(wallet, R.id.tv_gold_count));
        assertEquals("400", text(wallet, R.id.tv_diamond_count));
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

    /** A table of the backend stand-in's state. */
    private static <T> T store(String table, Class<T> type) throws Exception {
        Field f = StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object st = f.get(AppHost.backend());
        Field t = st.getClass().getDeclaredField(table);
        t.setAccessible(true);
        return type.cast(t.get(st));
    }
}

package com.elderix.tutuyue.mvpactivity.mine;

import static com.elderix.tutuyue.AppHost.account;
import static com.elderix.tutuyue.AppHost.text;
import static com.elderix.tutuyue.AppHost.uid;
import static com.elderix.tutuyue.AppHost.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elderix.project.module.mine.MyBillActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Money jobs from the Mine tab's wallet: the balances shown, a recharge
 * the pay page reports but the backend never confirms, the real name sent and read back, a withdraw
 * request, a diamond exchange, the bills.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    /** One app start for the jobs, in one session. */
    @Test
    public void walletRechargeWithdrawAndExchange() throws Exception {
        FragmentActivity main = host.startAsNewUser("13800000401");
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_wallet_center);
        Activity wallet = host.runUntil(MyWalletActivity.class, 10000);
        assertEquals("1000", text(wallet, R.id.tv_gold_count));
        assertEquals("0", text(wallet, R.id.tv_diamond_count));

        // The pay page reports a payment through the app's JS bridge; the backend confirms no order (M88).
        AppHost.click(wallet, R.id.tv_recharge);
        Activity recharge = host.runUntil(RechargeActivity.class, 10000);
        assertEquals("1000", text(recharge, R.id.tv_balance));
        AppHost.click(recharge, R.id.tv_recharge);
        Activity pay = host.runUntil(LotteryActivity.class, 10000);
        WebView page = AppHost.find(pay.getWindow().getDecorView(), WebView.class);
        // A link on the pay page's own site opens in the page; one to another site opens outside it
        String own = shadowOf(page).getLastLoadedUrl().replaceAll("\\?.*", "") + "?step=2";
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, own);
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://web.example:8001/other.html");
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
        assertEquals("http://web.example:8001/other.html", shadowOf(pay).getNextStartedActivity().getDataString());
        Object bridge = shadowOf(page).getJavascriptInterface("appSdk");
        Method appPay = bridge.getClass().getMethod("appPay", int.class, Object.class);
        appPay.setAccessible(true);
        appPay.invoke(bridge, 200, null);
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.easy_dialog_positive_btn).performClick();
        AppHost.waitForDialog("无此订单号，购买失败").findViewById(R.id.easy_dialog_positive_btn).performClick();
        assertTrue(pay.isFinishing());
        assertEquals(1000L, account(uid()).get("gold"));
        recharge.finish();
        host.back();

        // Name, ID number and both sides of the ID card (uploaded), sent for review
        AppHost.click(wallet, R.id.ll_shiming);
        Activity realName = host.runUntil(ShimingrenzhengActivity.class, 10000);
        ((EditText) realName.findViewById(R.id.edit_name)).setText("林青");
        ((EditText) realName.findViewById(R.id.edit_sfz)).setText("11010119900307123X");
        AppHost.click(realName, R.id.iv_zm); // the ID card's front, then its back, from the album
        AppHost.pickFromAlbum(realName, "id_front.png");
        AppHost.click(realName, R.id.iv_fm);
        AppHost.pickFromAlbum(realName, "id_back.png");
        AppHost.click(realName, R.id.tv_submit);
        AppHost.waitUntil(realName::isFinishing);
        Map<String, Object> me = account(uid());
        assertEquals(1, me.get("audi_Authentication"));
        assertEquals("林青", me.get("user_true_name"));
        assertTrue(String.valueOf(me.get("reversepic")).contains("/files/"));
        host.back();

        // The backend has reviewed the real name and the bank account, and holds received
        // diamonds; back on the Mine tab, the app loads the profile again (usereditall on resume).
        me.put("diamond", 3000L);
        AppHost.operator(uid(), "M5", "W1β实名认证已通过");
        AppHost.api("Api/Financial.aspx", "userid", uid(), "cardnumber", "6222020012345678", "backaddress", "杭州西湖支行");
        AppHost.review(uid(), "bank");
        wallet.finish();
        host.back();
        AppHost.click(main, R.id.ll_wallet_center);
        wallet = host.runUntil(MyWalletActivity.class, 10000);
        AppHost.click(wallet, R.id.tv_withdraw);
        Activity withdraw = host.runUntil(WithdrawActivity.class, 10000);
        ((EditText) withdraw.findViewById(R.id.edit_num)).setText("99999999999999999999");
        AppHost.click(withdraw, R.id.tv_sure); // too long for a number: refused on the screen
        assertEquals("提现失败，请输入正确的数字", AppHost.latestToast());
        ((EditText) withdraw.findViewById(R.id.edit_num)).setText("000");
        AppHost.click(withdraw, R.id.tv_sure);
        assertEquals("提现金额必须大于0", AppHost.latestToast());
        ((EditText) withdraw.findViewById(R.id.edit_num)).setText("2000");
        AppHost.click(withdraw, R.id.tv_sure);
        waitForText(withdraw, R.id.tv_diamond_count, "钻石余额：1000");
        assertEquals("", text(withdraw, R.id.edit_num));
        assertEquals(1000L, account(uid()).get("diamond"));
        Map<?, ?> last = null;
        for (Object o : (List<?>) AppHost.field(AppHost.store(), "moneyLog")) {
            if (uid().equals(((Map<?, ?>) o).get("userid")) && "withdraw".equals(((Map<?, ?>) o).get("kind"))) last = (Map<?, ?>) o;
        }
        assertEquals("2000", last.get("money"));
        withdraw.finish();
        host.back();

        // The diamond exchange, then the wallet again: it shows the balances the socket pushed.
        assertEquals("1000", text(wallet, R.id.tv_diamond_count));
        AppHost.click(wallet, R.id.tv_change);
        Activity exchange = host.runUntil(DiaExGoldCoinActivity.class, 10000);
        waitForText(exchange, R.id.tv_content, "1钻石=1金币"); // the rate the backend applies (M90)
        ((EditText) exchange.findViewById(R.id.edit_num)).setText("99999999999999999999");
        AppHost.click(exchange, R.id.tv_sure);
        assertEquals("格式错误", AppHost.latestToast());
        ((EditText) exchange.findViewById(R.id.edit_num)).setText("600");
        AppHost.click(exchange, R.id.tv_sure);
        waitForText(exchange, R.id.tv_diamond_count, "当前余额：400");
        assertEquals(1600L, account(uid()).get("gold"));
        exchange.finish();
        host.back();
        assertEquals("1600", text(wallet, R.id.tv_gold_count));
        assertEquals("400", text(wallet, R.id.tv_diamond_count));

        // The bills, after a gift each way with another user
        Object st = AppHost.store();
        Method sendGift = st.getClass().getDeclaredMethod("sendGift", String.class, String.class, String.class, int.class, String.class);
        sendGift.setAccessible(true);
        Map<String, Object> other = AppHost.accountFor("13800000499");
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
        host.back();

        // The reviewed real name opens as its detail, the ID number masked
        AppHost.click(wallet, R.id.ll_shiming);
        Activity detail = host.runUntil(ShimingrenzhengActivity.class, 10000);
        waitForText(detail, R.id.edit_name, "林青");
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
}

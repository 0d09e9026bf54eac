package com.elderix.tutuyue.mvpactivity.personpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyOrderListActivity;
import com.elderix.tutuyue.mvpactivity.mine.OrderDetailActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.EasyAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Orders (jobs F1-F3): a buyer opens a player's skill card and orders the skill in XiadanActivity;
 * paying from a short balance stays unpaid (the recharge offer is declined), and the order shows in
 * MyOrderListActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest {

    private static final String SKILL = "1";

    @Test
    public void orderASkillWithShortBalanceStaysUnpaidAndShowsInOrderList() throws Exception {
        AppHost host = new AppHost();
        host.startAsNewUser("13800000401");
        String buyer = SharedPrefsUtils.getString("user_ID", "");
        String seller = newPlayerWithSkill("13800000402", "3000");

        Activity xiadan = order(host, seller);
        declineRecharge();
        Activity detail = host.runUntil(OrderDetailActivity.class, 20000);
        AppHost.settle();
        assertEquals("去支付", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
        // the unpaid order's pay button: the balance is still short, the screen offers a recharge, the order stays unpaid
        AppHost.click(detail, R.id.tv_order_status);
        declineRecharge();
        assertEquals("去支付", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());

        String answer = ask("orderlist.aspx", "userid", buyer);
        assertTrue(answer, answer.contains("\"order_state\":\"36\"") && answer.contains("\"accept_userid\":\"" + seller + "\""));
        String id = answer.replaceAll("(?s).*\"order_id\":\"([^\"]+)\".*", "$1");

        Activity list = host.launch(new Intent(xiadan, MyOrderListActivity.class));
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            AppHost.idle();
            AppHost.screenshot(list);
            row = withText(list.getWindow().getDecorView(), "订单号：" + id);
        }
        assertTrue("the order list shows the order", row != null);
    }

    /** Waits for the "balance too low" offer and declines it. */
    private static void declineRecharge() throws Exception {
        Dialog recharge = null;
        for (int i = 0; i < 100 && !(recharge instanceof EasyAlertDialog && recharge.isShowing()); i++) {
            AppHost.idle();
            recharge = ShadowDialog.getLatestDialog();
        }
        assertTrue("a short balance offers a recharge", recharge instanceof EasyAlertDialog && recharge.isShowing());
        recharge.findViewById(R.id.easy_dialog_negative_btn).performClick();
        AppHost.idle();
    }

    /** Opens the skill card as the find-play list does, taps its order button, picks a time and orders. */
    private static Activity order(AppHost host, String seller) throws Exception {
        Intent card = new Intent(ApplicationProvider.getApplicationContext(), SkillUserDetailActivity.class);
        card.putExtra("user_id", seller);
        card.putExtra("skill_id", SKILL);
        card.putExtra("skill_base_id", SKILL);
        Activity skill = host.launch(card);
        AppHost.settle();
        AppHost.click(skill, R.id.tv_order);
        Activity xiadan = host.runUntil(XiadanActivity.class, 20000);
        AppHost.click(xiadan, R.id.rl_time);
        AppHost.click(xiadan, R.id.btn_ok);
        AppHost.click(xiadan, R.id.btn_commit);
        return xiadan;
    }

    /** A second account made as the app makes one (SMS code, login, socket login), with a skill. */
    private static String newPlayerWithSkill(String phone, String price) throws Exception {
        ask("SMS/jumeng/cp_sendsms.aspx", "mobiles", phone, "typeid", "0");
        String login = ask("UserLogin.aspx", "mobile", phone, "verifycode", AppHost.backend().smsCode(phone), "channelid", "1127");
        String password = login.replaceAll("(?s).*Password\\\\?\":\\\\?\"([0-9A-Fa-f]+).*", "$1");
        String uid;
        try (Socket main = new Socket("127.0.0.1", AppHost.backend().mainPort())) {
            main.setSoTimeout(5000);
            main.getOutputStream().write(("α|" + phone + "-0|L1|" + password + "-uuid-T1.0.0|γ").getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            while (!new String(frame.toByteArray(), StandardCharsets.UTF_8).endsWith("γ")) {
                frame.write(main.getInputStream().read());
            }
            uid = new String(frame.toByteArray(), StandardCharsets.UTF_8).split("\\|")[3].split("-")[1];
        }
        String added = ask("SkillAdd_new.aspx", "userid", uid, "skillID", SKILL, "skillPrice", price, "selfIntroduce", "带你上分");
        assertTrue(added, added.contains("\"code\":\"200\""));
        return uid;
    }

    private static View withText(View v, String text) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        } else if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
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

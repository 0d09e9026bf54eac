package com.elderix.tutuyue.mvpactivity.personpage;

import static com.elderix.tutuyue.AppHost.account;
import static com.elderix.tutuyue.AppHost.findText;
import static com.elderix.tutuyue.AppHost.get;
import static com.elderix.tutuyue.AppHost.latestToast;
import static com.elderix.tutuyue.AppHost.moreView;
import static com.elderix.tutuyue.AppHost.text;
import static com.elderix.tutuyue.AppHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elderix.project.module.common.person.PersonCenterActivity;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.module.mine.BeGodManagementActivity;
import com.elderix.tutuyue.AppHost;
import com.elderix.tutuyue.Peer;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyOrderListActivity;
import com.elderix.tutuyue.mvpactivity.mine.OrderCommentActivity;
import com.elderix.tutuyue.mvpactivity.mine.OrderDetailActivity;
import com.elderix.tutuyue.widget.EasyAlertDialog;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Orders: a buyer opens a player's skill card and orders the skill in XiadanActivity;
 * paying from a short balance stays unpaid (the recharge offer is declined), and the order shows in
 * MyOrderListActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest {

    private static final String SKILL = "1";

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void orderASkillWithShortBalanceStaysUnpaidAndShowsInOrderList() throws Exception {
        host.startAsNewUser("13800000401");
        String buyer = AppHost.uid();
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

        String answer = get("Api/orderlist.aspx", "userid", buyer);
        assertTrue(answer, answer.contains("\"order_state\":\"36\"") && answer.contains("\"accept_userid\":\"" + seller + "\""));
        String id = answer.replaceAll("(?s).*\"order_id\":\"([^\"]+)\".*", "$1");

        Activity list = host.launch(new Intent(xiadan, MyOrderListActivity.class));
        assertTrue("the order list shows the order", AppHost.waitUntil(() -> {
            AppHost.screenshot(list);
            return findText(list.getWindow().getDecorView(), "订单号：" + id) != null;
        }));
    }

    /**
     * A paid order's detail screen follows the seller's acceptance (X9) on its own;
     * once the bought hour has passed the buyer rates it with a tag and four stars (the seller is
     * paid); the skill card then shows the order, the rating's tag and comment; the seller, logged in
     * on the app, sees the score in the skill management list.
     */
    @Test
    public void orderIsFollowedRatedAndShownOnTheCard() throws Exception {
        host.startAsNewUser("13800000403");
        String seller = newPlayerWithSkill("13800000404", "100");
        // The seller accepts on their phone; the open detail screen reloads by itself
        Activity detail = acceptedOrder(host, seller, "13800000404");
        String id = detail.getIntent().getStringExtra("orderId");
        assertEquals("确认完成", text(detail, R.id.tv_order_cancel));
        assertTrue(text(detail, R.id.tv_service_time), !text(detail, R.id.tv_service_time).contains("1970"));

        detail = afterTheHour(host, detail, id);
        assertEquals("服务完成, 去评价", text(detail, R.id.tv_order_status));

        // Rating with a tag and four stars
        AppHost.click(detail, R.id.tv_order_status);
        Activity comment = host.runUntil(OrderCommentActivity.class, 10000);
        RecyclerView tags = comment.findViewById(R.id.rv_tag);
        assertEquals("the operator's three tags", 3, tags.getAdapter().getItemCount());
        View submit = moreView(comment.findViewById(R.id.order_detail_title));
        ((EditText) comment.findViewById(R.id.edit_content)).setText("很耐心，声音好听");
        submit.performClick();
        AppHost.settle();
        assertEquals("请选择评价！", latestToast());
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.click(comment, R.id.iv_star4);
        submit.performClick();
        AppHost.waitUntil(comment::isFinishing);
        assertEquals("评论成功,等待审核！", latestToast());
        assertTrue(get("Api/orderone.aspx", "order_id", id).contains("\"order_state\":\"396\""));
        assertEquals(100L, account(seller).get("diamond"));

        // The skill card shows the accepted order, the tag given and the comment
        Activity card = openCard(host, seller);
        assertEquals("接单1次", text(card, R.id.tv_order_count));
        assertEquals("评论 (1)", text(card, R.id.tv_comment_count));
        assertEquals(1, ((ViewGroup) card.findViewById(R.id.flex_box)).getChildCount());
        assertTrue(text(card, R.id.tv_state), text(card, R.id.tv_state).matches("(在线|离线) \\| .+"));
        AppHost.screenshot(card, "SkillUserDetailActivity_rated");
        AppHost.idle();
        AppHost.screenshot(card, "SkillUserDetailActivity_rated");
        assertTrue(findText(card.getWindow().getDecorView(), "很耐心，声音好听") != null);

        // Once the operator has passed the skill, the seller's profile lists it under 技能
        AppHost.review(seller, "skill", SKILL);
        Activity person = host.launch(new Intent(card, PersonCenterActivity.class).putExtra("use_id", seller));
        AppHost.settle();
        ((View) withText(person.findViewById(R.id.tabLayout), "技能").getParent()).performClick();
        AppHost.settle();
        AppHost.screenshot(person, "PersonCenterActivity_skills");
        RecyclerView skills = null;
        for (Fragment f : ((FragmentActivity) person).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalSkillFragment) skills = AppHost.find(f.getView(), RecyclerView.class);
        }
        java.util.List<?> listed = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) skills.getAdapter()).getData();
        assertEquals("the skill, by its name in the operator's catalogue", 1, listed.size());
        assertEquals("游戏陪玩", ((com.elderix.tutuyue.bean.ServiceSkill) listed.get(0)).getSkill_base_id_exp());
        assertEquals("61", String.valueOf(((Map<?, ?>) AppHost.table("skills").get(seller + ":" + SKILL)).get("audit_state")));

        // The seller, on the app, sees the skill's score and orders in the skill management list
        AppHost.endProcess();
        AppHost.newProcess();
        AppHost sellerHost = new AppHost();
        sellerHost.launchApp();
        sellerHost.logIn("13800000404");
        sellerHost.completeProfile();
        FragmentActivity main = (FragmentActivity) sellerHost.runUntil(MainNewActivity.class, 20000);
        AppHost.click(main, R.id.iv_mine_bg);
        AppHost.settle();
        AppHost.click(main, R.id.ll_dsgl);
        Activity manage = sellerHost.runUntil(BeGodManagementActivity.class, 10000);
        assertTrue("the skill row shows its score", AppHost.waitUntil(() -> {
            AppHost.screenshot(manage);
            return findText(manage.getWindow().getDecorView(), "评分:4") != null;
        }));
        assertTrue(findText(manage.getWindow().getDecorView(), "接单量:1") != null);
    }

    /** Refund: once served, the buyer asks a refund (X13) and the seller agrees (X14): the buyer's gold comes back, the open order reads cancelled. */
    @Test
    public void aServedOrderIsRefundedWhenTheSellerAgrees() throws Exception {
        host.startAsNewUser("13800000405");
        String buyer = AppHost.uid();
        Object gold = account(buyer).get("gold");
        String seller = newPlayerWithSkill("13800000406", "100");
        Activity detail = acceptedOrder(host, seller, "13800000406");
        String id = detail.getIntent().getStringExtra("orderId");
        detail = afterTheHour(host, detail, id);

        assertEquals("申请退款", text(detail, R.id.tv_order_cancel));
        AppHost.click(detail, R.id.tv_order_cancel);
        AppHost.settle();
        assertEquals("申请退款成功，等待接单人确认", latestToast());
        assertTrue(get("Api/orderone.aspx", "order_id", id).contains("\"order_state\":\"375\""));

        assertEquals("500", sellerSends("13800000406", "X14", id + "-0"));
        AppHost.waitForText(detail, R.id.tv_order_status, "已取消");
        assertEquals("退款成功", latestToast());
        assertEquals(gold, account(buyer).get("gold"));
    }

    /** The buyer orders and pays; the seller accepts on their phone (X9) and the buyer's open detail screen follows. */
    private static Activity acceptedOrder(AppHost host, String seller, String sellerPhone) throws Exception {
        order(host, seller);
        Activity detail = host.runUntil(OrderDetailActivity.class, 20000);
        assertEquals("300", sellerSends(sellerPhone, "X9", detail.getIntent().getStringExtra("orderId") + "-1"));
        AppHost.waitForText(detail, R.id.tv_order_status, "服务中");
        return detail;
    }

    /** The bought hour passes (the backend's clock for this order); the buyer opens the order again. */
    private static Activity afterTheHour(AppHost host, Activity detail, String id) throws Exception {
        @SuppressWarnings("unchecked")
        Map<String, Object> held = (Map<String, Object>) AppHost.table("orders").get(id);
        held.put("start_time", ((Number) held.get("start_time")).longValue() - 3600);
        detail.finish();
        Activity again = host.launch(new Intent(detail, OrderDetailActivity.class).putExtra("orderId", id));
        AppHost.settle();
        return again;
    }

    /** A frame from a player's own phone (logged in on its main socket): the backend's answer, after the frames kept for the player while away. */
    private static String sellerSends(String phone, String cmd, String payload) throws Exception {
        try (Peer seller = Peer.connect(phone)) {
            return seller.main(cmd, "0", payload, cmd);
        }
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

    /** Opens the skill card as the find-play list does. */
    private static Activity openCard(AppHost host, String seller) throws Exception {
        Intent card = new Intent(ApplicationProvider.getApplicationContext(), SkillUserDetailActivity.class);
        card.putExtra("user_id", seller);
        card.putExtra("skill_id", SKILL);
        card.putExtra("skill_base_id", SKILL);
        Activity skill = host.launch(card);
        AppHost.settle();
        return skill;
    }

    /** Opens the skill card, taps its order button, picks a time and orders. */
    private static Activity order(AppHost host, String seller) throws Exception {
        Activity skill = openCard(host, seller);
        AppHost.click(skill, R.id.tv_order);
        Activity xiadan = host.runUntil(XiadanActivity.class, 20000);
        AppHost.click(xiadan, R.id.rl_time);
        // tomorrow at 23:59 first, then today again: the time booked is the one the wheels show
        turn(xiadan, R.id.loop_day, 1);
        turn(xiadan, R.id.loop_hour, 23);
        turn(xiadan, R.id.loop_min, 59);
        turn(xiadan, R.id.loop_day, 0);
        String shown = " " + shown(xiadan, R.id.loop_hour) + ":" + shown(xiadan, R.id.loop_min);
        AppHost.click(xiadan, R.id.btn_ok);
        assertTrue(text(xiadan, R.id.tv_service_time), text(xiadan, R.id.tv_service_time).endsWith(shown));
        AppHost.click(xiadan, R.id.btn_commit);
        return xiadan;
    }

    /** The user turns a wheel of the time picker to the row at this position. */
    private static void turn(Activity xiadan, int wheel, int position) throws Exception {
        Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        scroll.invoke(AppHost.find(xiadan.findViewById(wheel), NumberPicker.class), position, true);
        AppHost.idle();
    }

    /** The row a wheel of the time picker shows. */
    private static String shown(Activity xiadan, int wheel) {
        NumberPicker picker = AppHost.find(xiadan.findViewById(wheel), NumberPicker.class);
        return picker.getDisplayedValues()[picker.getValue()];
    }

    /** A second account made as the app makes one (SMS code, login, socket login), with a skill. */
    private static String newPlayerWithSkill(String phone, String price) throws Exception {
        String uid;
        try (Peer player = Peer.connect(phone)) {
            uid = player.uid;
        }
        String added = get("Api/SkillAdd_new.aspx", "userid", uid, "skillID", SKILL, "skillPrice", price, "selfIntroduce", "带你上分");
        assertTrue(added, added.contains("\"code\":\"200\""));
        return uid;
    }
}

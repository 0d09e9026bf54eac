/*
 * Runs a lucky-draw screen that sends draw requests through CommandSender.reportM66 with a count
 * of 1, 10 or 100 and reacts to SocketEvent replies on the main thread. An M32 reply carries panel
 * positions split by "-", which start the panel rolling and later tell it where to stop. When the
 * panel stops it calls stop(), which runs endDraw a second later. endDraw parses the gift string
 * that an earlier BagChange event left in `result`, updates the local bag table and shows the
 * result dialog, and closing that dialog clears `result`. A second dialog pages through the lucky
 * list over HTTP, sharing the page, loadingMore and luckyList fields across its requests.
 */
package com.elderix.tutuyue.mvpactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elderix.gen.ActiDataBeanDao;
import com.elderix.gen.BegResponseDao;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.request.JsonRequest;
import com.elderix.project.dialog.GiftTipDialogFragment;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.event.ShowTipEvent;
import com.elderix.project.event.XingyunZhiEvent;
import com.elderix.project.model.data.LuckyListData;
import com.elderix.project.model.data.SweepstakesrulesData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.module.live.HuibaoCenterActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.bean.ActiMoneyData;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.adapter.ActiDataAdapter;
import com.elderix.tutuyue.mvpactivity.mine.MyBagActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.CommandSender;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.LottrView.LuckyMonkeyPanelView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Set as the panel's listener in lazyLoad, so the panel's stop() callback is what ends each draw.
 */
public class NewLotteryFragment extends BaseFragment implements LuckyMonkeyPanelView.OnPanelStopListener {
    @BindView(R.id.iv_baoshi)
    ImageView ivBaoshi;
    @BindView(R.id.tv_xingyun_num)
    TextView tvXingyunNum;
    @BindView(R.id.tv_xingyun_all)
    TextView tvXingyunAll;
    @BindView(R.id.lucky_panel)
    LuckyMonkeyPanelView luckyPanel;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time_1_price)
    TextView tvTime1Price;
    @BindView(R.id.lin_1)
    ImageView iv1;
    @BindView(R.id.lin_10)
    ImageView iv10;
    @BindView(R.id.lin_100)
    ImageView iv100;
    @BindView(R.id.tv_jinbi_desc)
    TextView tvJinbiDesc;
    /**
     * Holds the gift string from the latest type-1 BagChange, either "id:num" or pairs joined by
     * commas, for example "12:1,15:3"; it is reset to "" when the result dialog closes or fails to
     * open.
     */
    private String result = "";
    /**
     * Posts the delayed panel-stop calls and the delayed endDraw; it is bound to the looper of the
     * thread that builds the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Copied from the HAS_FREE preference in lazyLoad; it decides whether a single-item result
     * shows gift tip 3 and whether onDestroy posts ShowTipEvent.
     */
    private boolean hasFree = false;
    /**
     * Set true when an M32 result starts the panel and false at the start of endDraw; while true,
     * draw clicks send no request.
     */
    private boolean drawing;
    /**
     * Picks how handleLuckyList treats a response: false replaces the adapter data with luckyList,
     * true appends the page; only loadLuckyList sets it to true.
     */
    private boolean loadingMore;
    /**
     * One-based page number for LuckyList requests; it goes up by one per response and resets to 1
     * when the list button is clicked.
     */
    private int page=1;
    /**
     * Collects rows that arrive while loadingMore is false; it is cleared together with the page
     * reset.
     */
    private List<MultiItemEntity> luckyList=new ArrayList<>();

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_lottery_fragment;
    }

    @Override
    protected void initView(View v) {
        // The @Subscribe methods below receive events only while registered, which lasts until
        // onDestroy.
        EventBus.getDefault().register(this);
        iv1.setSelected(true);
        iv10.setSelected(false);
        iv100.setSelected(false);
        // The free label shows only when the free flag is stored and gift tip 3 has not been shown
        // yet.
        if (SPUtils.getInstance().getBoolean("HAS_FREE", false) && !GiftTipDialogFragment.giftTip3Shown) {
            tvTime1Price.setText("免费抽x1");
        } else {
            tvTime1Price.setText("幸运星x1");
        }
        // Only the first ActiMoneyData row is used; when the table is empty the description keeps
        // its layout text.
        List<ActiMoneyData> list = DaoManager.getInstance().getDaoSession().getActiMoneyDataDao().loadAll();
        if (list != null && list.size() > 0) {
            ActiMoneyData data = list.get(0);
            tvJinbiDesc.setText(String.format("%s金币%s个幸运星,%s金币%s个幸运星,%s金币%s个幸运星", data.getOne_acti_money(),
                    data.getOne_acti(), data.getTwo_acti_money(), data.getTwo_acti(), data.getThree_acti_money(),
                    data.getThree_acti()));
        }
        // These are cached values shown at once; later socket events and XingyunZhiEvent update
        // the luck value.
        tvMoney.setText(SharedPrefsUtils.getString("goldTotal", "0"));
        tvXingyunNum.setText("当前幸运值" + SPUtils.getInstance().getString("xingyunzhi", "0"));
        tvXingyunAll.setText("满级幸运值" + SPUtils.getInstance().getString("xingyunzhiall", "0"));
        ivBaoshi.setImageResource(CommonUtils.getLuckDrawableRes(SPUtils.getInstance().getString("xingyunzhi", "0")));
    }

    @Override
    protected void lazyLoad() {
        // Rows are sorted by Group_order before they reach the panel, so the panel's item order
        // follows that column.
        List<ActiDataBean> list = DaoManager.getInstance().getDaoSession().getActiDataBeanDao().queryBuilder()
                .orderAsc(ActiDataBeanDao.Properties.Group_order)
                .list();
        luckyPanel.setItemRes(list);
        luckyPanel.setAnimListener(this);
        // Read here rather than in initView, so hasFree reflects the flag at lazy-load time.
        hasFree = SPUtils.getInstance().getBoolean("HAS_FREE", false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Posted after unregistering, so only other subscribers receive the event.
        if (hasFree && GiftTipDialogFragment.giftTip3Shown) {
            EventBus.getDefault().post(new ShowTipEvent());
        }
    }

    @OnClick({R.id.lin_1, R.id.lin_10, R.id.lin_100, R.id.iv_rule, R.id.iv_xymd, R.id.iv_huibao, R.id.iv_bag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bag:
                jumpTo(MyBagActivity.class);
                break;
            case R.id.iv_huibao:
                ActivityUtils.startActivity(HuibaoCenterActivity.class);
                break;
            case R.id.iv_rule:
                showRuleDialog();
                break;
            case R.id.iv_xymd:
                // Debounces the list button so rapid taps do not open several dialogs.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // Clearing the list and resetting the page first makes the new dialog request page
                // 1 into an empty list.
                luckyList.clear();
                page=1;
                showLuckyListDialog();
                break;
            case R.id.lin_1:
                //点击免费抽
                if (SPUtils.getInstance().getBoolean("firstDraw", true)) {
                    showDrawConfirm(1);
                    SPUtils.getInstance().put("firstDraw",false);
                    return;
                }
                // A draw still in progress blocks a new request before the debounce is even
                // checked.
                if (drawing) return;
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // The count goes out as the string "1"; the reply comes back as a SocketEvent
                // handled below.
                CommandSender.reportM66(UserManager.getInstance().getUserId(), String.valueOf(1));
                break;
            case R.id.lin_10:
                // Same sequence as lin_1, with count 10.
                if (SPUtils.getInstance().getBoolean("firstDraw", true)) {
                    showDrawConfirm(10);
                    SPUtils.getInstance().put("firstDraw",false);
                    return;
                }
                if (drawing) return;
                if (CommonUtils.isFastClick()) {
                    return;
                }
                CommandSender.reportM66(UserManager.getInstance().getUserId(), String.valueOf(10));
                break;
            case R.id.lin_100:
                // Same sequence as lin_1, with count 100.
                if (SPUtils.getInstance().getBoolean("firstDraw", true)) {
                    showDrawConfirm(100);
                    SPUtils.getInstance().put("firstDraw",false);
                    return;
                }
                if (drawing) return;
                if (CommonUtils.isFastClick()) {
                    return;
                }
                CommandSender.reportM66(UserManager.getInstance().getUserId(), String.valueOf(100));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLotteryrrResultEvent(SocketEvent event) {
        // Only event id 5 is handled; the command id then picks the branch.
        if (event.getEventId() == 5) {
            if (event.getCmId().equals("M32")) {
                Logger.error("中奖结果" + event.getMsg());
                // A result that arrives while the panel is still rolling is dropped, and drawing
                // is left as it was.
                if (luckyPanel.isRolling()) return;
                drawing = true;
                luckyPanel.startRolling();
                // A single value waits 1000 ms and stops at one index; several values stop as a
                // sequence after 100 ms when there are more than 3 of them, otherwise after 150
                // ms. For example, "4" waits 1000 ms, "2-5" waits 150 ms and "1-2-3-4" waits 100
                // ms.
                final String[] result = event.getMsg().split("-");
                if (result.length == 1) {
                    handler.postDelayed(() -> stopAtSingleResult(result), 1000);
                } else if (result.length > 1) {
                    handler.postDelayed(() -> stopAtMultiResults(result), result.length > 3 ? 100 : 150);
                }
                // Any draw result, paid or free, switches the free label back to the paid one.
                if (tvTime1Price.getText().equals("免费抽x1")) {
                    tvTime1Price.setText("幸运星x1");
                }
            } else if (event.getCmId().equals("M66")) {
                // Of the status codes listed, only "501" acts, by opening the recharge prompt; the
                // others do nothing.
                if (!TextUtils.isEmpty(event.getStatusCode())) {
                    switch (event.getStatusCode()) {
                        case "300":

                            break;
                        case "301":

                            break;
                        case "302":

                            break;
                        case "501":
                            if (event.getCmId().equals("M66")) {
                                showRechargeDialog();
                            }

                            break;
                        case "502":
                            break;
                    }
                }
            } else if (event.getCmId().equals("Z3")) {
                // The Z3 amount is only logged; the gold label is refreshed from preferences in
                // endDraw instead.
                Logger.error("金币数" + event.getMsg());
            }
        }
    }

    /**
     * The null check covers the delayed call running when the view field is null.
     */
    private void stopAtSingleResult(String[] result) {
        if (luckyPanel != null) {
            luckyPanel.setTargetIndex(Integer.parseInt(result[0]));
        }
    }

    /**
     * Hands the whole position array to the panel, which steps through it in order.
     */
    private void stopAtMultiResults(String[] result) {
        if (luckyPanel != null) {
            luckyPanel.setTargetSequence(result);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagChange(BagChange bagChange) {
        Log.e("zs", "背包发生变化");
        // Only type 1 is stored, replacing any earlier value. It must arrive before endDraw runs;
        // otherwise result is "", parts[1] throws and endDraw's catch only logs the exception.
        if (bagChange.getType() == 1) result = bagChange.getGiftList();
    }

    /*弹出金币不足对话框*/
    private void showRechargeDialog() {
        // The positive button opens RechargeActivity; the negative button only closes the prompt.
        DialogUtils.createConfirmDialog(getContext(),
                "夺宝提示", "当前余额不足，是否前往充值？", "前往", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        jumpTo(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    /**
     * Treats bagChange.getNum() as a change added to the stored count, where an empty count counts
     * as 0. Stored "3" plus "2" updates the row to "5"; stored "1" plus "-1" gives 0, which
     * deletes the row. A parse failure is swallowed and leaves the row unchanged.
     */
    private void updateBagGift(BagChange bagChange) {
        BegResponse response = DaoManager.getInstance().getDaoSession().getBegResponseDao().queryBuilder()
                .where(BegResponseDao.Properties.Gift_id.eq(bagChange.getGiftId())).unique();
        if (response != null) {
            try {
                int total = Integer.parseInt(TextUtils.isEmpty(response.getPrice_number()) ? "0" : response.getPrice_number()) + Integer.parseInt(bagChange.getNum());
                if (total <= 0) {
                    //删除这个礼物
                    DaoManager.getInstance().getDaoSession().getBegResponseDao().delete(response);
                } else {
                    // Recomputes the same sum as total, in the other order.
                    response.setPrice_number(String.valueOf(Integer.parseInt(bagChange.getNum()) + Integer.parseInt(TextUtils.isEmpty(response.getPrice_number()) ? "0" : response.getPrice_number())));
                    DaoManager.getInstance().getDaoSession().getBegResponseDao().update(response);
                }
            } catch (Exception e) {
            }
        } else {
            // The gift is not in the bag yet, so a row is built from the first catalog entry whose
            // id matches, and the method returns once that row is inserted.
            List<Gift> list = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            BegResponse begResponse = new BegResponse();
            for (Gift gift : list) {
                for (Gift.GiftValueBean bean : gift.getGift_value()) {
                    if ((bean.getId() + "").equals(bagChange.getGiftId())) {
                        begResponse.setGift_id(bean.getId() + "");
                        begResponse.setPrice_number(bagChange.getNum());
                        begResponse.setGfit_pic(bean.getGfit_pic());
                        begResponse.setGift_effects(bean.getGift_effects());
                        begResponse.setGift_iocn(bean.getGift_iocn());
                        // This branch has no try, so a non-numeric gift_money propagates to
                        // endDraw's catch; if no catalog id matches, nothing is inserted.
                        begResponse.setGift_money(Integer.parseInt(bean.getGift_money()));
                        begResponse.setGift_name(bean.getGift_name());
                        DaoManager.getInstance().getDaoSession().getBegResponseDao().insert(begResponse);
                        return;
                    }
                }
            }
        }

    }

    /**
     * Runs one second after the panel stops. drawing is cleared first, so new draws work even if
     * parsing fails. Each "id:num" pair is matched to its panel item for display and added to the
     * bag. For example, "12:1,15:3" yields up to two display items and two bag updates.
     */
    public void endDraw() {
        try {
            drawing = false;
            Logger.error("endDraw" + result);
            List<ActiDataBean> list = new ArrayList<>();
            if (!result.contains(",")) {
                String parts[] = result.split(":");
                String id = parts[0];
                String num = parts[1];
                List<ActiDataBean> list1 = DaoManager.getInstance().getDaoSession().getActiDataBeanDao().queryBuilder()
                        .where(ActiDataBeanDao.Properties.Gift_id.eq(id))
                        .list();
                // An id with no panel row is left out of the dialog, but the bag is still updated.
                if (list1 != null && list1.size() > 0) {
                    list1.get(0).setNumber(num);
                    list.add(list1.get(0));
                }
                updateBagGift(new BagChange(1, id, num));
            } else {
                String lotteryResult[] = result.split(",");
                for (int i = 0; i < lotteryResult.length; i++) {
                    String parts[] = lotteryResult[i].split(":");
                    String id = parts[0];
                    String num = parts[1];

                    List<ActiDataBean> list1 = DaoManager.getInstance().getDaoSession().getActiDataBeanDao().queryBuilder()
                            .where(ActiDataBeanDao.Properties.Gift_id.eq(id))
                            .list();
                    if (list1 != null && list1.size() > 0) {
                        list1.get(0).setNumber(num);
                        list.add(list1.get(0));
                    }

                    updateBagGift(new BagChange(1, id, num));
                }
            }

            // The gold label is refreshed from preferences, not from the draw result.
            showLotteryResultDialog(getContext(), list);
            if (tvMoney != null) {
                tvMoney.setText(SharedPrefsUtils.getString("goldTotal", "0"));
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }


    /**
     * Column count follows the item count: 1 item uses a linear list, 2 or 4 use 2 columns, 3, 5,
     * 6 or 9 use 3 columns, and 7, 8, 10, 11 or 12 use 4 columns. Any other count, including 0 or
     * more than 12, leaves the manager null.
     */
    private void showLotteryResultDialog(Context context, List<ActiDataBean> list) {
        try {
            Dialog dialog = new Dialog(context, R.style.Theme_dialog);
            dialog.setContentView(R.layout.dialog_lottery_result);

            // 根据手机屏幕的宽高进行适配
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = display.getWidth();// 弹出框的宽度和屏幕宽度一致
            dialog.getWindow().setAttributes(lp);

            RecyclerView recyclerView = dialog.findViewById(R.id.recycle_view);
            LinearLayout layout = dialog.findViewById(R.id.ll_view);


            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager manager = null;
            if (list.size() == 1) {
                manager = new LinearLayoutManager(context);
                if (!hasFree) {
                } else {
                    // Gift tip 3 is shown only for a single-item result when hasFree was true.
                    new GiftTipDialogFragment(3).show(getChildFragmentManager(), "tip3");
                }
            } else if (list.size() == 2 || list.size() == 4) {
                manager = new GridLayoutManager(context, 2);
            } else if (list.size() == 3 || list.size() == 9 || list.size() == 6 || list.size() == 5) {
                manager = new GridLayoutManager(context, 3);
            } else if (list.size() == 7 || list.size() == 11 || list.size() == 8 || list.size() == 12 || list.size() == 10) {
                manager = new GridLayoutManager(context, 4);
            }
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(new ActiDataAdapter(list));

            // Tapping the content view closes the dialog, and closing runs the listener that
            // clears result.
            layout.setOnClickListener(v -> dismissResultDialog(dialog, v));

            dialog.setCanceledOnTouchOutside(true);// 设置弹出框外部是否可以点击
            dialog.setCancelable(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing result here keeps the next endDraw from showing the same gifts
                    // again.
                    result = "";
                }
            });

            dialog.show();// 最后记得将弹出框显示
        } catch (Exception e) {
            // No dismiss listener runs when showing fails, so result is cleared here instead.
            result = "";
            Logger.error("Exception = " + e.getMessage());
        }
    }


    private static void dismissResultDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Called by the panel when its animation ends. The work is moved onto the UI thread and then
     * delayed 1000 ms before endDraw, so the result dialog opens one second after the panel stops.
     */
    @Override
    public void stop() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this::finishDraw, 1000);
            }

            private void finishDraw() {
                NewLotteryFragment.this.endDraw();
            }
        });
    }


    /**
     * The rule text comes from the first stored rules row: every "?" becomes "‱" and every "-"
     * starts a new line, so "a-b-c" shows as three lines. With no rows, the layout text stays.
     */
    private void showRuleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.customDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rule_invite, null);//获取自定义布局
        builder.setView(view);//设置对话框的布局
        AlertDialog alertDialog = builder.create();//生成最终的对话框
        View tvCancel = view.findViewById(R.id.tv_cancel);//得到控件
        TextView tvRule = view.findViewById(R.id.tv_cj_rules);//得到控件

        List<SweepstakesrulesData> list = DaoManager.getInstance().getDaoSession().getSweepstakesrulesDataDao()
                .loadAll();
        if (list != null && list.size() > 0) {
            {
                String[] texts = list.get(0).getCreate_sys()
                        .replaceAll("\\?", "‱").split("-");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < texts.length; i++) {
                    if (i == texts.length - 1) {
                        sb.append(texts[i]);
                    } else {
                        sb.append(texts[i]).append("\n");
                    }
                }
                tvRule.setText(sb.toString());
            }

        }


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(true);// 设置弹出框外部是否可以点击
        alertDialog.setCancelable(true);
        alertDialog.show();// 最后记得将弹出框显示
    }

    /**
     * Has no threadMode, so it runs on the posting thread under EventBus's default. It stores the
     * value first so that the drawable lookup reads the new value, and it null-checks the views in
     * case they are not bound.
     */
    @Subscribe
    public void onEventManThread(XingyunZhiEvent event) {
        SPUtils.getInstance().put("xingyunzhi", event.getMsg());
        if (tvXingyunNum != null) {
            tvXingyunNum.setText("当前幸运值" + event.getMsg());
        }
        if (ivBaoshi != null)
            ivBaoshi.setImageResource(CommonUtils.getLuckDrawableRes(SPUtils.getInstance().getString("xingyunzhi", "0")));
    }


    /**
     * Opens the list dialog and asks for the current page right away; the dialog shows before the
     * data arrives, and rows fill in when the response comes. Any exception while building it is
     * swallowed, so no dialog appears.
     */
    private void showLuckyListDialog() {
        try {
            Dialog dialog = new Dialog(getContext(), R.style.Theme_dialog);
            dialog.setContentView(R.layout.dialog_lucky);

            // 根据手机屏幕的宽高进行适配
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = display.getWidth();// 弹出框的宽度和屏幕宽度一致
            dialog.getWindow().setAttributes(lp);

            RecyclerView recyclerView = dialog.findViewById(R.id.recycle_view);
            ImageView ivExit = dialog.findViewById(R.id.iv_exit);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            MultiTypeListAdapter adapter=new MultiTypeListAdapter();
            recyclerView.setAdapter(adapter);

            // setLoadMore
            adapter.setOnLoadMoreListener(() -> loadLuckyList(adapter), recyclerView);

            dialog.setCanceledOnTouchOutside(true);// 设置弹出框外部是否可以点击
            dialog.setCancelable(true);

            ivExit.setOnClickListener(v -> dismissLuckyDialog(dialog,v));

            Map<String, String> map = new HashMap<>();
            map.put("pageNum", page + "");
            map.put("numPerPage", "20");
            // The sign is built from the map before it holds the sign key, so it covers pageNum
            // and numPerPage only.
            map.put("sign", CommonUtils.buildSign2(map));
            JsonRequest req = HttpClient.getRepository("Api/LuckyList.aspx")
                    .params(map);
            req.call(new ResultCallback<List<LuckyListData>>() {

                @Override
                public void onResult(List<LuckyListData> o) {
                    handleLuckyList(o);
                }

                public void handleLuckyList(List<LuckyListData> dataList) {
                    // page advances on every successful response. For example, a first page of 20
                    // rows moves page to 2 and keeps loading open, and a later page of 7 moves it
                    // to 3 and ends loading.
                    page++;
                    // loadingMore is read when the response arrives, so a first-page response that
                    // comes back after a load-more has begun is appended rather than replacing the
                    // list.
                    if (!loadingMore) {
                        luckyList.addAll(dataList);
                        adapter.setNewData(luckyList);
                    } else {
                        if (dataList.size() > 0) {
                            adapter.addData(dataList);
                        }
                    }
                    // A page shorter than 20 rows, the page size requested, tells the adapter
                    // there is nothing more to load.
                    if (dataList.size() < 20) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }

                @Override
                public void onFail(String errCode, String errMsg) {
                    ToastUtils.showShort(errMsg);
                }

                @Override
                public void onEmpty() {
                    ToastUtils.showShort("暂无幸运名单哦~");
                }
            });


            dialog.show();// 最后记得将弹出框显示
        } catch (Exception e) {
        }
    }

    /**
     * Sets loadingMore before sending, so this response and any later ones are appended rather
     * than replacing the list.
     */
    private void loadLuckyList(MultiTypeListAdapter adapter) {
        loadingMore=true;
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("numPerPage", "20");
        map.put("sign", CommonUtils.buildSign2(map));
        JsonRequest req = HttpClient.getRepository("Api/LuckyList.aspx")
                .params(map);
        req.call(new ResultCallback<List<LuckyListData>>() {

            @Override
            public void onResult(List<LuckyListData> o) {
                handleLuckyList(o);
            }

            public void handleLuckyList(List<LuckyListData> dataList) {
                page++;
                if (!loadingMore) {
                    luckyList.addAll(dataList);
                    adapter.setNewData(luckyList);
                } else {
                    if (dataList.size() > 0) {
                        adapter.addData(dataList);
                    }
                }
                if (dataList.size() < 20) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                ToastUtils.showShort(errMsg);
            }

            @Override
            public void onEmpty() {
                ToastUtils.showShort("暂无幸运名单哦~");
            }
        });
    }

    private static void dismissLuckyDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * The dialog has a single button, and the draw request with the given count is sent only from
     * that button.
     */
    private void showDrawConfirm(int times) {
        DialogUtils.showAlertDialog(getContext(),"夺宝提示", "20金币可购买1个幸运星送给房主,送夺宝1次;\n200金币可购买10个幸运星送给房主,送夺宝10次;\n" +
                "2000金币可购买100个幸运星送给房主,送夺宝100次。","知道了",false,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommandSender.reportM66(UserManager.getInstance().getUserId(), String.valueOf(times));
            }
        });
    }
}

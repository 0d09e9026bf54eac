/*
 * Lets the user place an order for another user's skill. initData reads the target user, skill,
 * price and cover from the launching Intent, and the AmountView buttons keep amount, the shown
 * count and totalPrice in step. A bottom dialog of three LoopView wheels fills serviceTime, and
 * the commit click checks that a skill and a time are chosen before placeOrder posts a signed form
 * and keeps the returned orderId. Later results arrive as EventBus events on the main thread;
 * these toast, send socket updates, offer recharge or open the order detail screen, using the
 * shared orderId and totalPrice.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.event.X1Event;
import com.elderix.project.event.X5Event;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.OrderDetailActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.mvpactivity.publish.ServiceSkillActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.AmountView;
import com.elderix.tutuyue.widget.loopview.LoopView;
import com.elderix.tutuyue.widget.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiadanActivity extends BaseActivity {

    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.tv_font_count)
    TextView tvFontCount;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.btn_skills)
    ImageView btnSkills;
    @BindView(R.id.tv_liuyan)
    TextView tvLiuyan;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_skill_name)
    TextView tv_skill_name;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Starts at 1, and the minus handler never lowers it below 1, so the order count sent in
     * placeOrder is at least 1.
     */
    int amount = 1;
    private String userId = "";
    private String skillName = "";
    private String skillTypeBaseId;
    private String serviceTime = "";
    private String skillCover;
    private String orderId;
    /**
     * Falls back to 0 in initData when the price extra is missing or not a number.
     */
    private double skillPrice;

    @Override
    protected void initConfig(FeatureFlags flags) {
        super.initConfig(flags);
        // Turned on so the two @Subscribe methods of this activity can receive events.
        flags.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.xiadan_activity;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            skillName = intent.getStringExtra("skill_type");
            skillTypeBaseId = intent.getStringExtra("skillTypeBaseId");
            // Double.parseDouble throws on a null extra and on text such as "abc"; both cases land
            // in the catch and leave the price at 0.
            try {
                String price = intent.getStringExtra("skill_price");
                skillPrice = Double.parseDouble(price);
            } catch (Exception e) {
                skillPrice = 0;
            }
            skillCover = intent.getStringExtra("skill_cover");
        }

        tvName.setText(skillName);
        tv_price.setText(skillPrice + "金币/30分钟");
        // The double is shown as concatenated, so a price of 15 with amount 1 shows "15.0金币".
        totalPrice = amount * skillPrice;
        tv_sum.setText(totalPrice + "金币");

        tv_skill_name.setText(skillName);
        ImageLoader.loadWithPlaceholder(this, skillCover, ivCover, R.drawable.icon_default_cover, R.drawable.icon_default_cover);

    }

    @Override
    protected void initListener() {
        tvRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows the current length against 50, e.g. "12/50"; no limit is enforced
                // here.
                int length = s.length();
                tvFontCount.setText(length + "/50");
            }
        });

        // The AmountView's own buttons are taken over so amount, the shown number and totalPrice
        // always change together.
        amountView.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floor of 1: a press at 1 changes nothing.
                if (amount == 1) {
                    return;
                }
                amount--;
                amountView.amountText.setText(amount + "");
                totalPrice = amount * skillPrice;
                tv_sum.setText(totalPrice + "金币");
            }
        });

        amountView.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound here; e.g. amount 3 at price 20.0 shows "60.0金币".
                amount++;
                amountView.amountText.setText(amount + "");
                totalPrice = amount * skillPrice;
                tv_sum.setText(totalPrice + "金币");
            }
        });
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单详情");
    }

    /**
     * Resets the three wheel positions so an earlier pick never carries into a new dialog.
     * hourItems and minuteItems are captured by the listeners below and cleared and refilled in
     * place, so the OK handler reads the same lists the wheels show.
     */
    private void showTimePicker() {
        dayIndex = 0;
        hourIndex = 0;
        minuteIndex = 0;
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.time_dilaog))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false).create();
        View contentView = dialog.getHolderView();
        dialog.show();
        LoopView loopDay = (LoopView) contentView.findViewById(R.id.loop_day);
        LoopView loopHour = (LoopView) contentView.findViewById(R.id.loop_hour);
        LoopView loopMinute = (LoopView) contentView.findViewById(R.id.loop_min);

        ArrayList<String> dayItems = new ArrayList<>();
        Date dateNow = new Date();
        // Three entries for i = 0..2, each a relative day word followed by the weekday name from
        // DateUtils.
        for (int i = 0; i <= 2; i++) {
            Date date = DateUtils.addDays(dateNow, i);
            Logger.e("fsdafdas   ===  " + date.getTime());
            String dayName = "";
            String day = "";
            if (i == 0) {
                dayName = "今天";
                day = DateUtils.getWeekdayName(new Date(date.getTime()));
            } else if (i == 1) {
                dayName = "明天";
                day = DateUtils.getWeekdayName(new Date(date.getTime()));
            } else {
                dayName = "后天";
                day = DateUtils.getWeekdayName(new Date(date.getTime()));
            }
            dayItems.add(dayName + " " + day);
        }
        loopDay.setItems(dayItems);
        loopDay.setInitPosition(0);
        loopDay.refreshItems();

        ArrayList<String> hourItems = new ArrayList<>();
        // dayIndex was just reset to 0, so on opening the hours always start at the current hour,
        // e.g. at 14:35 the list is 14 to 23.
        if (dayIndex == 0) {
            // 当前天
            int hours = CommonUtils.getHours();

            for (int i = hours; i < 24; i++) {
                if (i < 10) {
                    // Zero padding keeps two digits, e.g. 7 becomes "07"; the minute lists use the
                    // same rule.
                    hourItems.add("0" + i);
                } else {
                    hourItems.add(i + "");
                }
            }

        } else {
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hourItems.add("0" + i);
                } else {
                    hourItems.add(i + "");
                }
            }
        }
        loopHour.setItems(hourItems);
        loopHour.refreshItems();

        ArrayList<String> minuteItems = new ArrayList<>();
        // For today the minutes start at the current minute while the current hour is picked.
        // Other days get 00–59.
        if (dayIndex == 0) {
            int minutes = CommonUtils.getMinutes();
            for (int i = minutes; i < 60; i++) {
                if (i < 10) {
                    minuteItems.add("0" + i);
                } else {
                    minuteItems.add(i + "");
                }
            }
        } else {
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    minuteItems.add("0" + i);
                } else {
                    minuteItems.add(i + "");
                }
            }
        }

        loopMinute.setItems(minuteItems);
        loopMinute.refreshItems();

        loopDay.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Changing the day resets both other positions to 0 and rebuilds both lists: today
                // starts at the current hour and minute, the other days get 00–23 and 00–59.
                dayIndex = index;
                hourIndex = 0;
                minuteIndex = 0;
                // 根据index 重新设置 month 跟 day 的数据

                hourItems.clear();
                minuteItems.clear();
                if (dayIndex == 0) {
                    // 当前天
                    int hours = CommonUtils.getHours();

                    for (int i = hours; i < 24; i++) {
                        if (i < 10) {
                            hourItems.add("0" + i);
                        } else {
                            hourItems.add(i + "");
                        }
                    }

                    int minutes = CommonUtils.getMinutes();
                    for (int i = minutes; i < 60; i++) {
                        if (i < 10) {
                            minuteItems.add("0" + i);
                        } else {
                            minuteItems.add(i + "");
                        }
                    }

                } else {
                    for (int i = 0; i < 24; i++) {
                        if (i < 10) {
                            hourItems.add("0" + i);
                        } else {
                            hourItems.add(i + "");
                        }
                    }

                    for (int i = 0; i < 60; i++) {
                        if (i < 10) {
                            minuteItems.add("0" + i);
                        } else {
                            minuteItems.add(i + "");
                        }
                    }
                }
                // setInitPosition(0) keeps the shown positions in line with the hourIndex and
                // minuteIndex just reset to 0.
                loopMinute.setItems(minuteItems);
                loopMinute.setInitPosition(0);
                loopMinute.refreshItems();

                loopHour.setItems(hourItems);
                loopHour.setInitPosition(0);
                loopHour.refreshItems();


            }
        });

        loopHour.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stored as a position and resolved against hourItems only when OK is pressed.
                hourIndex = index;
                if (dayIndex == 0) {
                    // Only the current hour of today is limited to the minutes from now onward.
                    minuteItems.clear();
                    // At 14:35, position 0 (hour 14) gives minutes 35..59, while any later
                    // position such as 15 gives 00..59.
                    int start = index == 0 ? CommonUtils.getMinutes() : 0;
                    for (int i = start; i < 60; i++) {
                        if (i < 10) {
                            minuteItems.add("0" + i);
                        } else {
                            minuteItems.add(i + "");
                        }
                    }
                    // Reset because the minute list has just been rebuilt and may have changed
                    // length.
                    minuteIndex = 0;
                    loopMinute.setItems(minuteItems);
                    loopMinute.setInitPosition(0);
                    loopMinute.refreshItems();
                }
            }
        });

        loopMinute.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minuteIndex = index;
            }
        });

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds whole days of 86,400,000 ms to now; dayIndex 2 adds 172,800,000 ms, which
                // still fits in an int.
                String date = "";
                if (dayIndex == 0) {
                    date = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
                } else if (dayIndex == 1) {
                    date = DateUtils.formatMillis(System.currentTimeMillis() + 24 * 60 * 60 * 1000, "yyyy-MM-dd");
                } else if (dayIndex == 2) {
                    date = DateUtils.formatMillis(System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 2, "yyyy-MM-dd");
                }

                Logger.e(" indexYear = " + dayIndex + "  date = " + date);
                // hourIndex and minuteIndex are positions in the current lists, not clock values;
                // the result has the form "yyyy-MM-dd HH:mm".
                String hour = hourItems.get(hourIndex);
                String minute = minuteItems.get(minuteIndex);
                serviceTime = date + " " + hour + ":" + minute;

                tvServiceTime.setText(serviceTime);
                dialog.dismiss();
            }
        });
    }

    private void placeOrder() {
        // The form carries the target userId, the customer id kept under "user_ID", the skill id,
        // serviceTime, amount, the remark and the fixed payType "0" and initiatorPop "1".
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("customerUserID", SharedPrefsUtils.getString("user_ID", ""));
        params.put("skillType", skillTypeBaseId);
        params.put("serviceTime", serviceTime);
        params.put("number", amount + "");
        params.put("payType", "0");
        params.put("body", tvRemark.getText().toString());
        params.put("initiatorPop", "1");
        // sign is computed over the map as it stands, so it must remain the last put; a field
        // added after it is not part of the input to buildSign2.
        params.put("sign", CommonUtils.buildSign2(params));

        // Bound to the activity lifetime through bindUntilDestroy, with a loading dialog from
        // LoadingDialogCallback.
        HttpClient.getService("Api/PlaceOrder.aspx").params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new LoadingDialogCallback<String>(XiadanActivity.this) {
                    @Override
                    public void onResult(String responseBean) {
                        handleResult(responseBean);
                    }

                    @Override
                    public void onErrorDetail(ApiResponse apiResponse) {
                        // Code "200" arriving here is treated as success: the data is kept as
                        // orderId for the event handlers and sent over the socket. Any exception
                        // from that send is swallowed, so the toast and orderId still stand.
                        if (apiResponse.getCode().equals("200")) {
                            ToastUtils.showShort("下单成功！");
                            orderId = (String) apiResponse.getData();
                            try {
                                SocketCommands.sendStatusUpdate(UserManager.getInstance().getUserId(), userId, (String) apiResponse.getData());
                            } catch (Exception e) {
                            }
                        } else {
                            ToastUtils.showShort(apiResponse.getMsg());
                        }

                    }

                    @Override
                    public void onFail(String errMsg, String response) {
                        ToastUtils.showShort(response);
                    }

                    public void handleResult(String result) {
                    }
                });
    }

    /**
     * Wheel positions shared by the listeners and the OK handler in showTimePicker.
     */
    private int dayIndex = 0, hourIndex = 0, minuteIndex = 0;

    @OnClick({R.id.rl_skill, R.id.rl_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_skill:
                // Request code 1 is the one onActivityResult matches.
                Intent intent = new Intent(this, ServiceSkillActivity.class);
                intent.putExtra("user_id", userId);
                startActivityForResult(intent, 1);

                break;
            case R.id.rl_time:
                showTimePicker();
                break;

            case R.id.btn_commit:
                // Both checks must pass before any request is sent; serviceTime stays "" until OK
                // is pressed in the time dialog.
                if (TextUtils.isEmpty(skillTypeBaseId)) {
                    ToastUtils.showShort("请选择技能");
                    return;
                }
                if (TextUtils.isEmpty(serviceTime)) {
                    ToastUtils.showShort("请选择服务时间");
                    return;
                }

                placeOrder();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 is taken; anything else leaves the current skill as it
        // was. The total is recomputed with the current amount, e.g. amount 2 at a new price of
        // 30.0 gives 60.0.
        if (requestCode == 1 && resultCode == 2) {
            skillName = data.getStringExtra("skillType");
            skillPrice = Double.parseDouble(data.getStringExtra("skill_price"));
            skillTypeBaseId = data.getStringExtra("skillTypeBaseId");
            tv_skill_name.setText(skillName);
            tvName.setText(skillName);
            tv_price.setText(skillPrice + "金币/30分钟");
            totalPrice = amount * skillPrice;
            tv_sum.setText(totalPrice + "金币");

        }
    }


    /**
     * Reacts by message code; "300" also sends a socket update with orderId and totalPrice, so
     * both must already hold the placed order's values. The other listed codes only toast, and
     * unknown codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(X1Event event) {
        // 下单
        if (event.getMsg().equals("300")) {
            ToastUtils.showShort("下单成功");
            SocketCommands.sendPairUpdate(UserManager.getInstance().getUserId(), userId, orderId, String.valueOf(totalPrice));
        } else if (event.getMsg().equals("301")) {
            ToastUtils.showShort("订单编号格式错误");
        } else if (event.getMsg().equals("302")) {
            ToastUtils.showShort("该用户不存在");
        } else if (event.getMsg().equals("303")) {
            ToastUtils.showShort("用户关闭接单");
        }
    }

    /**
     * Kept equal to amount * skillPrice by every place that changes either value.
     */
    private double totalPrice;

    /**
     * "302" opens the recharge dialog; "500" opens the order detail for orderId after a one-second
     * pause and closes this screen; the other listed codes only toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(X5Event event) {
        // 支付
        if (event.getMsg().equals("301")) {
            ToastUtils.showShort("订单编号格式错误");
        } else if (event.getMsg().equals("302")) {
            // 余额不足
            showInsufficientBalanceDialog();
        } else if (event.getMsg().equals("500")) {
            ToastUtils.showShort("支付成功");
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            SystemClock.sleep(1000);
            ActivityUtils.startActivity(bundle, OrderDetailActivity.class);
            finish();
        } else if (event.getMsg().equals("501")) {
            ToastUtils.showShort("不允许修改订单状态");
        } else if (event.getMsg().equals("502")) {
            ToastUtils.showShort("金额与订单不符。");
        }
    }

    /**
     * The positive button opens recharge and leaves this screen open; the negative button opens
     * the order detail for orderId and finishes this screen.
     */
    private void showInsufficientBalanceDialog() {
        DialogUtils.createConfirmDialog(this, "余额不足", "当前余额不足，是否前往充值", "前往", "取消",
                true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {
                        // 跳到订单详情
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        ActivityUtils.startActivity(bundle, OrderDetailActivity.class);
                        finish();
                    }
                }).show();
    }
}

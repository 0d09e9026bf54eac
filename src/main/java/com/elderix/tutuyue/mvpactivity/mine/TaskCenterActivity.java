/*
 * Shows the user's task center: a cached diamond balance with a converted price label, a
 * seven-column sign-in calendar, and separate lists of novice and daily tasks. initData fetches
 * the sign-in days and the task list over HTTP, while sign-in, make-up sign-in and reward claims
 * go out through SocketCommands and their answers return as EventBus events (R20Event, R22Event,
 * M111Event, DemonEvent). Each successful answer reloads the affected lists after a one-second
 * delay. The unfolded flag, the signCount tally and the type field are shared between click
 * handlers and network callbacks. Task rows are routed by task_id, either to another screen or to
 * a socket report.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.event.DemonEvent;
import com.elderix.project.event.DriftingBottleEvent;
import com.elderix.project.event.JumpToDynamicEvent;
import com.elderix.project.event.JumpToGameEvent;
import com.elderix.project.event.M111Event;
import com.elderix.project.event.R20Event;
import com.elderix.project.event.R22Event;
import com.elderix.project.model.data.SoundpmData;
import com.elderix.project.model.data.TaskData;
import com.elderix.project.model.data.UserSignData;
import com.elderix.project.model.data.UserSignRewgetData;
import com.elderix.project.module.home.EncounterHallActivity;
import com.elderix.project.module.home.MatchSeiyuuActivity;
import com.elderix.project.module.mine.BeVoiceActorActivity;
import com.elderix.project.module.mine.EditPersonActivity;
import com.elderix.project.module.mine.IDPictureActivity;
import com.elderix.project.module.mine.SkillCertificationNewActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.adapter.TaskAdapter;
import com.elderix.tutuyue.mvpactivity.mine.adapter.UserSignAdapter;
import com.elderix.tutuyue.mvpactivity.publish.PublishPictureActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVideoActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVoiceActivity;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the item-click listener for the sign-in grid and as the child-click listener for both
 * task lists, so one handler pair serves three RecyclerViews.
 */
public class TaskCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.tv_unfold)
    TextView tvMore;
    @BindView(R.id.rv_sign_day)
    RecyclerView rvSignDay;
    @BindView(R.id.rv_novice)
    RecyclerView rvNovice;
    @BindView(R.id.rv_daily)
    RecyclerView rvDaily;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_zuanshi)
    TextView tvZuanshi;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sign_desc)
    TextView tvSignDesc;
    /**
     * Holds every sign-in day returned by user_sign_day.aspx; setLimited decides whether the grid
     * shows all days or a shortened set.
     */
    private UserSignAdapter signDayAdapter;
    /**
     * Both task lists use the same adapter class; onItemChildClick tells their rows apart only by
     * the TaskData they hold, not by which adapter sent the click.
     */
    private TaskAdapter noviceAdapter, dailyAdapter;
    /**
     * Starts true, so the calendar opens in limited mode with the "展开" label; each tap on
     * tv_unfold flips it and passes the new value to setLimited.
     */
    private boolean unfolded = true;
    private boolean isFirst = true;
    /**
     * Number of days whose sing_bit is "1" in the latest sign-in response. It is recounted from
     * zero on every successful load.
     */
    private int signCount = 0;
    /**
     * Reused buckets that are filled by loadTaskData: rows with task_type 0 go to novice, all
     * others go to daily.
     */
    private List<TaskData> daily = new ArrayList<>();
    private List<TaskData> novice = new ArrayList<>();

    @Override
    protected void initConfig(FeatureFlags flags) {
        super.initConfig(flags);
        // The toolbar is turned off because the layout draws its own title bar (rl_title). The
        // event-bus flag is turned on for the @Subscribe handlers below.
        flags.setToolbarEnabled(false);
        flags.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_task_center;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Makes the status bar transparent with dark-mode icons, then pushes rl_title down by the
        // status-bar height so the title isn't drawn under it.
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
    }

    @Override
    protected void initView() {
        // Shows the last stored diamond total, defaulting to "0", until a DemonEvent updates it.
        // The report-21 socket command that follows asks the server to refresh the sign-in state.
        String zuanShi = SharedPrefsUtils.getString("diamondTotal", "0");
        tvZuanshi.setText(zuanShi);
        tvPrice.setText("约" + CommonUtils.divideByTen(zuanShi) + "元");
        //签到
        SocketCommands.sendReport21();
        // Only the first cached UserSignRewgetData row is used for the sign-in description; when
        // the cache is empty, tv_sign_desc keeps its layout text.
        List<UserSignRewgetData> userSignRewgetDataList = DaoManager.getInstance().getDaoSession().getUserSignRewgetDataDao().loadAll();
        if (ObjectUtils.isNotEmpty(userSignRewgetDataList)) {
            UserSignRewgetData userSignRewgetData = userSignRewgetDataList.get(0);
            tvSignDesc.setText(userSignRewgetData.getGroup_values());
        }
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        rvSignDay.setHasFixedSize(true);
        // Seven columns give one calendar week per row. Vertical scrolling is disabled on all
        // three lists so they expand inside the parent layout rather than scrolling on their own.
        rvSignDay.setLayoutManager(new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        signDayAdapter = new UserSignAdapter();
        rvSignDay.setAdapter(signDayAdapter);
        signDayAdapter.setOnItemClickListener(this);
        rvNovice.setHasFixedSize(true);
        rvNovice.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        noviceAdapter = new TaskAdapter();
        rvNovice.setAdapter(noviceAdapter);
        // Task rows react only to child-view clicks (tv_operation), not to whole-row clicks.
        noviceAdapter.setOnItemChildClickListener(this);

        rvNovice.addItemDecoration(new ColorDividerDecoration(ColorUtils.getColor(R.color.line), 2));
        rvDaily.setHasFixedSize(true);
        rvDaily.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dailyAdapter = new TaskAdapter();
        rvDaily.setAdapter(dailyAdapter);

        rvDaily.addItemDecoration(new ColorDividerDecoration(ColorUtils.getColor(R.color.line), 2));
        dailyAdapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void initData() {
        // Both requests run in parallel. Whichever onComplete fires first calls showContent and
        // hides the loading view.
        showLoading();
        loadSignData();
        loadTaskData();
    }

    @OnClick({R.id.iv_back, R.id.tv_unfold, R.id.tv_rule, R.id.tv_zuanshi, R.id.tv_price})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //时间表
            case R.id.tv_unfold:
                // Flipping first and then calling setLimited keeps the adapter, the icon and the
                // label in sync. For example, from true, one tap gives false, which shows
                // ic_shrink and "收起".
                unfolded = !unfolded;
                signDayAdapter.setLimited(unfolded);
                Drawable drawable = getResources().getDrawable(unfolded ? R.drawable.ic_unfold : R.drawable.ic_shrink);
                // setCompoundDrawables draws a drawable using its current bounds, so without this
                // line the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMore.setCompoundDrawables(null, null, drawable, null);
                tvMore.setText(unfolded ? "展开" : "收起");
                break;
            //规则
            case R.id.tv_rule:
                // Opens the rules page in WebActivity2, passing the address under the "web_url"
                // key.
                Bundle bundle = new Bundle();
                bundle.putString("web_url", "http://apk.tasks.example:8001/api/advertis/15.html");
                ActivityUtils.startActivity(bundle, WebActivity2.class);
                break;
            case R.id.tv_zuanshi:
            case R.id.tv_price:
                ActivityUtils.startActivity(MyWalletActivity.class);
                break;
        }
    }


    private void loadSignData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        // The signature is built from the map before "sign" is added, so it covers only userid.
        // Any parameter put after this line would not be signed.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getRepository("Api/taskdate/user_sign_day.aspx").params(map).bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<UserSignData>>() {
                    @Override
                    public void onFail(String errorCode, String message) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs on both success and failure, so the loading view is cleared even
                        // when onFail does nothing.
                        showContent();
                        isFirst = false;
                    }

                    @Override
                    public void onResult(List<UserSignData> userSignDataList) {
                        if (ObjectUtils.isNotEmpty(userSignDataList)) {
                            // Recounted from zero on each load. For example, seven days with three
                            // "1" flags produce "已签到3/7天". An empty or null list skips this block
                            // and keeps the previous label and grid.
                            signCount = 0;
                            for (UserSignData userSignData : userSignDataList) {
                                if (userSignData.getSing_bit().equals("1")) {
                                    signCount++;
                                }
                            }
                            signDayAdapter.setNewData(userSignDataList);
                            // Reapplied after setNewData so the fresh data respects the current
                            // fold state.
                            signDayAdapter.setLimited(unfolded);
                            SpanUtils.with(tvSignDay).append("已签到").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                                    .append(signCount + "/" + userSignDataList.size()).setForegroundColor(ColorUtils.getColor(R.color.color_FFA303))
                                    .append("天").setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                                    .create();
                        }
                    }
                });
    }

    private void loadTaskData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        map.put("task_id", "0");
        // As in loadSignData, the signature covers userid and task_id ("0") because both are put
        // before sign.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getRepository("Api/taskdate/user_task_new_day.aspx").params(map).bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<TaskData>>() {

                    @Override
                    public void onFail(String errorCode, String message) {
                    }

                    @Override
                    public void onComplete() {
                        showContent();
                        isFirst = false;
                    }

                    @Override
                    public void onResult(List<TaskData> tasks) {
                        if (ObjectUtils.isNotEmpty(tasks)) {
                            // Cleared before refilling so reloads triggered by R22Event or
                            // M111Event do not append duplicates; an empty response skips this and
                            // keeps the old lists.
                            daily.clear();
                            novice.clear();
                            for (int i = 0; i < tasks.size(); i++) {
                                // Only task_type 0 marks a novice task; every other value,
                                // including unexpected ones, goes to daily.
                                if (tasks.get(i).getTask_type() == 0) {
                                    novice.add(tasks.get(i));
                                } else {
                                    daily.add(tasks.get(i));
                                }
                            }
                            noviceAdapter.setNewData(novice);
                            dailyAdapter.setNewData(daily);
                        }
                    }

                    @Override
                    public void onEmpty() {
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getData().get(position) instanceof UserSignData) {
            UserSignData userSignData = (UserSignData) adapter.getData().get(position);
            // An already-signed day only shows a toast. Otherwise sing_day is taken as seconds and
            // converted to milliseconds: if more than 24 hours (86,400,000 ms) have passed since
            // it, the make-up dialog opens; if not, report 20 is sent with "0". For example, with
            // sing_day 1,000 the cut-off is 1,000,000 + 86,400,000 = 87,400,000 ms.
            if (userSignData.getSing_bit().equals("1")) {
                ToastUtils.showShort("当日已签到");
            } else {
                //当前时间戳
                if (System.currentTimeMillis() > (userSignData.getSing_day() * 1000L) + (24 * 60 * 60 * 1000)) {
                    //补签
                    com.elderix.tutuyue.utils.ImageLoadHelper.buildImageRequest(this, R.layout.dialog_bu_sign,
                            Gravity.CENTER, true, new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View v) {
                                    switch (v.getId()) {
                                        case R.id.tv_sure:
                                            // The click only records the choice in the shared type
                                            // field; the socket call waits for onDismiss, so it is
                                            // sent after the dialog has closed.
                                            type = 2;
                                            //补签
                                            dialog.dismiss();
                                            break;
                                        case R.id.tv_cancel:
                                            type = 1;
                                            dialog.dismiss();
                                            break;
                                    }
                                }
                            }, new OnDismissListener() {
                                @Override
                                public void onDismiss(DialogPlus dialog) {
                                    // Report 20 with "1" is a make-up sign-in and is sent only
                                    // when tv_sure was chosen. Dismissing by cancel or any other
                                    // way leaves type at 1 and sends nothing.
                                    if (type == 2) {
                                        SocketCommands.sendReport20(userSignData.getSing_id(), "1");
                                    }
                                    // Reset after every dismiss so the next dialog starts without
                                    // a confirmed choice.
                                    type = 1;
                                }
                            }).show();
                } else {
                    //签到
                    SocketCommands.sendReport20(userSignData.getSing_id(), "0");
                }

            }
        }
    }

    @Subscribe
    public void onEventManThread(R20Event event) {
        // "200" means the sign-in worked: report 21 is sent again, and the calendar is reloaded
        // after 1000 ms. Every other code shown only raises a toast, and codes not listed are
        // ignored.
        if (event.getMsg().equals("200")) {
            SocketCommands.sendReport21();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadSignData();
                }
            }, 1000);
            return;
        }
        if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
            return;
        }
        if (event.getMsg().equals("202")) {
            ToastUtils.showShort("签到数据没有生成，需刷新数据");
            return;
        }
        if (event.getMsg().equals("203")) {
            ToastUtils.showShort("不能签到，日期已过，请用补签。");
            return;
        }
        if (event.getMsg().equals("204")) {
            ToastUtils.showShort("无需补签，参数错误");
            return;
        }
        if (event.getMsg().equals("205")) {
            ToastUtils.showShort("补签余额不足");
            return;
        }
        if (event.getMsg().equals("206")) {
            ToastUtils.showShort("重复签到");
            return;
        }
        if (event.getMsg().equals("207")) {
            ToastUtils.showShort("已经获取了奖励");
            return;
        }
        if (event.getMsg().equals("208")) {
            ToastUtils.showShort("未到签到时间哦");
        }
    }

    @Subscribe
    public void onEventMainThread(DemonEvent event) {
        // The message is the new diamond total and gets the same price formatting as initView, so
        // both labels change together.
        tvZuanshi.setText(event.getMsg());
        tvPrice.setText("约" + CommonUtils.divideByTen(event.getMsg()) + "元");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast and the task_id lookups run inside this try, so an exception from any of them
        // ends the click with no action.
        try {
            switch (view.getId()) {
                //任务
                case R.id.tv_operation: {
                    if (adapter.getData().get(position) instanceof TaskData) {
                        // A reward of 0 routes the user to where the task can be done. A non-zero
                        // reward instead allows a claim when get_reward is still 0.
                        TaskData taskData = (TaskData) adapter.getData().get(position);
                        //跳转
                        if (taskData.getReward() == 0) {
                            //跳转完善信息
                            if (taskData.getTask_id().equals("8") || taskData.getTask_id().equals("9")) {
                                ActivityUtils.startActivity(EditPersonActivity.class);
                            } else if (taskData.getTask_id().equals("16") || taskData.getTask_id().equals("3")) {
                                ActivityUtils.startActivity(EncounterHallActivity.class);
                            } else if (taskData.getTask_id().equals("17")) {
                                ActivityUtils.startActivity(IDPictureActivity.class);
                            } else if (taskData.getTask_id().equals("15")) {
                                ActivityUtils.startActivity(BeVoiceActorActivity.class);
                            } else if (taskData.getTask_id().equals("14")) {
                                ActivityUtils.startActivity(SkillCertificationNewActivity.class);
                            } else if (taskData.getTask_id().equals("1") || taskData.getTask_id().equals("2")) {
                                // These task ids hand control back to an earlier screen through an
                                // EventBus event and then close this activity, so the receiver
                                // must already be alive.
                                EventBus.getDefault().post(new DriftingBottleEvent());
                                finish();
                            } else if (taskData.getTask_id().equals("5")) {
                                // AppConfig.flagEnabled is set to false for task 5 and true for
                                // tasks 6, 7 and 13 before the same report-86 event is sent;
                                // unknown task ids fall through and do nothing.
                                AppConfig.flagEnabled = false;
                                reportDailyTask();
                            } else if (taskData.getTask_id().equals("6") || taskData.getTask_id().equals("7") || taskData.getTask_id().equals("13")) {
                                AppConfig.flagEnabled = true;
                                reportDailyTask();
                            } else if (taskData.getTask_id().equals("10")) {
                                EventBus.getDefault().post(new JumpToGameEvent());
                                finish();
                            } else if (taskData.getTask_id().equals("11") || taskData.getTask_id().equals("4")) {
                                showPublishDialog();
                            } else if (taskData.getTask_id().equals("12")) {
                                jumpToMatch();
                            } else if (taskData.getTask_id().equals("18")) {
                                EventBus.getDefault().post(new JumpToDynamicEvent());
                                finish();
                            }
                        } else {
                            // A claim is sent only while get_reward is 0. The answer arrives as
                            // R22Event, which reloads the task list on "200".
                            if (taskData.getGet_reward() == 0) {
                                SocketCommands.sendReport22(taskData.getTask_id());

                            }
                        }


                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    private void jumpToMatch() {
        // Uses only the first cached SoundpmData row. Nothing opens when the cache is empty or
        // that row's id is empty.
        List<SoundpmData> soundpmDataList = DaoManager.getInstance().getDaoSession().getSoundpmDataDao().loadAll();
        if (ObjectUtils.isEmpty(soundpmDataList)) {
            return;
        }
        String id = soundpmDataList.get(0).getId();
        if (ObjectUtils.isNotEmpty(id)) { //不为空字符串
            Bundle bundle = new Bundle();
            bundle.putString("matchId", id);
            ActivityUtils.startActivity(bundle, MatchSeiyuuActivity.class);
        }
    }

    @Subscribe
    public void onEventMainThread(M111Event event) {
        // Waits one second, then reloads both lists and asks for fresh sign-in state over the
        // socket.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSignData();
                loadTaskData();
                SocketCommands.sendReport21();
            }
        }, 1000);
    }

    @Subscribe
    public void onEventMainThread(R22Event event) {
        // "200" reloads only the task list, after 1000 ms, so claimed rewards show their new
        // state. Codes not listed here, such as "202", produce no feedback.
        if (event.getMsg().equals("200")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTaskData();
                }
            }, 1000);
            return;
        }
        if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
            return;
        }
        if (event.getMsg().equals("203")) {
            ToastUtils.showShort("已经领取过");
            return;
        }
        if (event.getMsg().equals("204")) {
            ToastUtils.showShort("没有完成，无法领取");
        }
    }

    /**
     * Shared by the make-up dialog's click and dismiss listeners: 2 means confirmed, 1 means not
     * confirmed. onDismiss resets it to 1.
     */
    int type = 1;

    private void showPublishDialog() {
        // Bottom sheet with three publish choices, one each for picture, voice and video.
        DialogPlus customDialog = com.elderix.tutuyue.utils.ImageLoadHelper.buildImageRequestWithListener(this, R.layout.dialog_fabu,
                Gravity.BOTTOM, true, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        switch (v.getId()) {
                            case R.id.img_picture:
                                ActivityUtils.startActivity(PublishPictureActivity.class);
                                break;
                            case R.id.image_voice:
                                ActivityUtils.startActivity(PublishVoiceActivity.class);
                                break;
                            case R.id.img_video:
                                ActivityUtils.startActivity(PublishVideoActivity.class);
                                break;
                            case R.id.img_back:
                                break;
                        }
                        // Runs after every click in the dialog, including img_back and any view
                        // not listed, so each tap closes the sheet.
                        dialog.dismiss();
                    }
                });
        customDialog.getHolderView();
        customDialog.show();
    }

    private void reportDailyTask() {
        // Sends event 86 over the socket; the AppConfig.flagEnabled value set just before the call
        // is the only difference between tasks 5, 6, 7 and 13.
        SocketCommands.sendEvent20Checked("86");
    }
}

/*
 * Shows the intimacy between the signed-in user and another user, and lets the user request a
 * relationship with them. initView stores the other user's id and avatar URL from the intent
 * extras, and initData sends the Love8 and Love11 socket commands when the id is present. The
 * Love8Event, Love6Event and Love11Event subscribers update the screen when their events arrive.
 * The Love8 handler parses the JSON into LoveNewData and reads the cached relation tables through
 * greenDAO to fill the progress bars and relation panels. Clicks on the three apply views send
 * Love6 with a cached relation row id, and the Love6 handler turns the status code that comes back
 * into a toast.
 */
package com.elderix.project.module.encounter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.elderix.gen.UserRelationsDataDao;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.Love11Event;
import com.elderix.project.event.Love6Event;
import com.elderix.project.event.Love8Event;
import com.elderix.project.model.data.LoveNewData;
import com.elderix.project.model.data.UserRelationsData;
import com.elderix.project.model.data.UserRelationsIconData;
import com.elderix.project.model.data.UserRelationsPicData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.Subscribe;

/**
 * 亲密值界面
 */
public class IntimacyActivity extends BaseActivity {

    @BindView(R.id.progress_bar)
    ZzHorizontalProgressBar progress_bar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_total_progress)
    TextView tvTotalProgress;
    @BindView(R.id.lin_today)
    LinearLayout lin_today;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /*每日亲密值*/
    @BindView(R.id.talk_bar)
    ZzHorizontalProgressBar talkBar;
    @BindView(R.id.gift_bar)
    ZzHorizontalProgressBar giftBar;
    @BindView(R.id.talk_progress)
    TextView talkProgress;
    @BindView(R.id.gift_progress)
    TextView giftProgress;
    @BindView(R.id.tv_1)
    TextView textView1;
    @BindView(R.id.iv_love_level)
    ImageView ivLoveLevel;
    @BindView(R.id.tv_qinmi_desc)
    TextView tvQinmiDesc;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_relation)
    RelativeLayout rlRelation;
    @BindView(R.id.ll_relations)
    LinearLayout llRelation;
    @BindView(R.id.tv_renzhengshu)
    TextView tvRzs;

    /* 背景图*/
    @BindView(R.id.iv_relation_bg)
    ImageView ivRelationBg;
    @BindView(R.id.iv_head_left)
    ImageView ivHeadLeft;
    @BindView(R.id.iv_head_right)
    ImageView ivHeadRight;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.iv_relation1)
    ImageView ivRelation1;
    @BindView(R.id.iv_relation2)
    ImageView ivRelation2;
    @BindView(R.id.iv_relation3)
    ImageView ivRelation3;
    /*申请*/
    @BindView(R.id.tv_apply1)
    TextView tvApply1;
    @BindView(R.id.tv_apply2)
    TextView tvApply2;
    @BindView(R.id.tv_apply3)
    TextView tvApply3;
    @BindView(R.id.iv_bg1)
    ImageView ivBg1;
    @BindView(R.id.iv_bg2)
    ImageView ivBg2;
    @BindView(R.id.iv_bg3)
    ImageView ivBg3;

    /**
     * Id of the other user, read from the extras; every socket command on this screen uses it, and
     * if it is empty initData sends nothing.
     */
    private String sendUserId;
    /**
     * Avatar URL of the other user, shown on the right-hand head of the relation banner.
     */
    private String sendHeadUrl;

    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
        // Turns on EventBus handling through the base activity's feature flags, so the three
        // @Subscribe handlers below can receive events.
        featureFlags.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_intimacy;
    }

    @Override
    protected void initView() {
        setToolbarTitle("亲密值");
        // If the extras are missing, both fields stay null and initData skips the requests.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sendHeadUrl = bundle.getString("sendHeadUrl");
            sendUserId = bundle.getString("sendUserId");
        }
    }

    @Override
    protected void initData() {
        if (ObjectUtils.isNotEmpty(sendUserId)) {
            // The Love8 request carries the other user's id, while Love11 takes no argument; the
            // Love8Event and Love11Event handlers below consume the results.
            SocketCommands.sendLove8(sendUserId);
            SocketCommands.sendLove11();
        }
    }

    @Subscribe
    public void onEventManThread(Love8Event event) {
        try {
            String msg = event.getMsg();
            // Status strings 201, 202 and 203 are not JSON, so the relation panel is hidden and
            // the method returns before parsing.
            if (msg.equals("201") || msg.equals("202") || msg.equals("203")) {
                if (rlRelation != null) {
                    rlRelation.setVisibility(View.GONE);
                }
                return;
            }
            LoveNewData data = new Gson().fromJson(msg, LoveNewData.class);
            if (data == null) {
                return;
            }
            if (rlRelation == null) {
                return;
            }
            // Any exception during parsing, the database lookup or layout ends the handler through
            // one of these catch blocks, leaving the views as they were.
            try {
                int width = DisplayUtil.getScreenWidth();
                // The background height scales with screen width at 145/375 of it; a 1080 px wide
                // screen gives 145 * 1080 / 375 = 417 px.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) (145 * (double) DisplayUtil.getScreenWidth() / 375));
                ivRelationBg.setLayoutParams(layoutParams);
                rlRelation.setVisibility(View.VISIBLE);
                ImageLoader.load(this,data.getIntimacy_pic(),ivRelationBg);
                // The left head is the signed-in user's picture and the right head is the other
                // user's, both loaded as circles.
                ImageLoader.loadCircle(this,UserManager.getInstance().getUserData().getUser_pic(),ivHeadLeft);
                ImageLoader.loadCircle(this,sendHeadUrl,ivHeadRight);
                // Looks up the cached relation row whose group name and key match the reply;
                // greenDAO's unique() returns null when nothing matches. group_values_one is then
                // read as the intimacy needed for the level and group_values_two as the daily cap.
                UserRelationsData userRelationsData = DaoManager.getInstance().getDaoSession().
                        getUserRelationsDataDao().queryBuilder().where(UserRelationsDataDao.Properties.groupName.eq(data.getGroup_name()))
                        .where(UserRelationsDataDao.Properties.groupKey.eq(data.getGroup_key())).build().unique();
                SpanUtils.with(tvQinmiDesc).append("今日亲密值").setForegroundColor(ColorUtils.getColor(R.color.color_2C2C2C)).setFontSize(15,
                        true).append("(每日亲密值上限为" + userRelationsData.getGroup_values_two() + ")").setForegroundColor(ColorUtils.getColor(R.color.color_999999)).setFontSize(12, true).create();
                // Parsed once here and used as the divisor for every relation progress bar below.
                int levelUpNeedLove = Integer.parseInt(userRelationsData.getGroup_values_one());
                // Only the 基础值 group whose intimacy has reached the threshold shows the
                // relation-choice row instead of the daily bars; every other case shows the daily
                // talk and gift bars.
                if (Double.parseDouble(data.getIntimacy_number())>=Double.parseDouble(userRelationsData.getGroup_values_one())&&data.getGroup_name().equals("基础值")) {
                    //基础值
                    llRelation.setVisibility(View.VISIBLE);
                    lin_today.setVisibility(View.GONE);
                } else {
                    llRelation.setVisibility(View.GONE);
                    // The talk bar has a fixed total of 10; message_love 7 gives 7 * 100 / 10 = 70
                    // percent and the label 7/10.
                    int talkProgressNum = data.getMessage_love() * 100 / 10;
                    talkBar.setProgress(talkProgressNum);
                    talkBar.setMax(100);
                    talkProgress.setText(data.getMessage_love() + "/10");
                    lin_today.setVisibility(View.VISIBLE);
                    // The gift total is the daily cap minus the talk bar's 10; a cap of 50 gives
                    // 40, so gift_love 12 gives 1200 / 40 = 30 percent and the label 12/40.
                    int giftProgressNum = data.getGift_love() * 100 / (Integer.parseInt(userRelationsData.getGroup_values_two()) - 10);
                    giftBar.setProgress(giftProgressNum);
                    giftBar.setMax(100);
                    giftProgress.setText(data.getGift_love() + "/" + (Integer.parseInt(userRelationsData.getGroup_values_two()) - 10));
                }
                // Elapsed seconds since createtime are divided by 86400 seconds per day, and 1 is
                // added; 172800 seconds gives the text 相识3天.
                tvTime.setText("相识" + String.valueOf((((System.currentTimeMillis() / 1000) - data.getCreatetime()) / (24 * 60 * 60) + 1)) + "天");
                // The group name selects one of four layouts. Any other name leaves the level
                // views as they were, apart from the visibility settings above.
                if (data.getGroup_name().equals("基础值")) {
                    textView1.setText("亲密值：" + data.getIntimacy_number());
                    // The level icon takes an integer intimacy, unlike the comparisons above,
                    // which use parseDouble; a decimal string throws here, and the catch stops the
                    // rest of the update.
                    ivLoveLevel.setImageResource(CommonUtils.getLoveDrawableRes(Integer.parseInt(data.getIntimacy_number())));
                    progress_bar.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.GONE);
                    tvTotalProgress.setVisibility(View.GONE);
                    // This repeats the threshold test from above, so llRelation stays visible only
                    // when the 基础值 intimacy reaches group_values_one.
                    if (Double.parseDouble(data.getIntimacy_number())>=Double.parseDouble(userRelationsData.getGroup_values_one())) {
                        llRelation.setVisibility(View.VISIBLE);
                        // Each of the three relation cards takes a third of the width left after
                        // 22 px of margins, and is 20 px taller than it is wide; a 1080 px screen
                        // gives 352 x 372.
                        int height = (DisplayUtil.getScreenWidth() - 22) / 3 + 20;
                        int width2 = (DisplayUtil.getScreenWidth() - 22) / 3;
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width2, height);
                        rl1.setLayoutParams(layoutParams1);
                        rl2.setLayoutParams(layoutParams1);
                        rl3.setLayoutParams(layoutParams1);
                        // Background pictures come from the cached pic table, matched by group key
                        // to the three card slots. Rows with other keys are skipped, and a later
                        // row with the same key loads over an earlier one.
                        List<UserRelationsPicData> list = DaoManager.getInstance().getDaoSession().getUserRelationsPicDataDao().loadAll();
                        if (ObjectUtils.isNotEmpty(list)) {
                            for (UserRelationsPicData picData : list) {
                                if (picData.getGroup_key().equals("处CP")) {
                                    ImageLoader.load(this,picData.getGroup_values(),ivBg1);
                                } else if (picData.getGroup_key().equals("基友")) {
                                    ImageLoader.load(this,picData.getGroup_values(),ivBg2);
                                } else if (picData.getGroup_key().equals("闺蜜")) {
                                    ImageLoader.load(this,picData.getGroup_values(),ivBg3);
                                }
                            }
                        }
                        // Relation icons are placed the same way, from the cached icon table into
                        // the matching card's icon view.
                        List<UserRelationsIconData> list2 = DaoManager.getInstance().getDaoSession().getUserRelationsIconDataDao().loadAll();
                        if (ObjectUtils.isNotEmpty(list2)) {
                            for (UserRelationsIconData iconData : list2) {
                                if (iconData.getGroup_key().equals("处CP")) {
                                    ImageLoader.load(this,iconData.getGroup_values(),ivRelation1);
                                } else if (iconData.getGroup_key().equals("基友")) {
                                    ImageLoader.load(this,iconData.getGroup_values(),ivRelation2);
                                } else if (iconData.getGroup_key().equals("闺蜜")) {
                                    ImageLoader.load(this,iconData.getGroup_values(),ivRelation3);
                                }
                            }
                        }
                    } else {
                        llRelation.setVisibility(View.GONE);
                    }
                } else if (data.getGroup_name().equals("处CP")){
                    //处CP关系
                    llRelation.setVisibility(View.GONE);
                    textView1.setText(data.getGroup_key());
                    textView1.setTextColor(getResources().getColor(R.color.color_E76CFE));
                    ivLoveLevel.setImageResource(R.drawable.cp);
                    progress_bar.setVisibility(View.VISIBLE);
                    tv_progress.setVisibility(View.VISIBLE);
                    tvTotalProgress.setVisibility(View.VISIBLE);
                    // The progress is the percentage of the level threshold; intimacy 300 with a
                    // threshold of 600 gives 300 * 100 / 600 = 50.
                    int progress = Integer.valueOf(data.getIntimacy_number()) * 100 / levelUpNeedLove;
                    progress_bar.setProgress(progress);
                    progress_bar.setMax(100);
                    progress_bar.setGradientFrom(getResources().getColor(R.color.color_6D49E9));
                    progress_bar.setGradientTo(getResources().getColor(R.color.color_FE87FB));
                    progress_bar.setBorderColor(getResources().getColor(R.color.color_E76CFE));
                    tv_progress.setText(data.getIntimacy_number());
                    tv_progress.setTextColor(getResources().getColor(R.color.color_E76CFE));
                    tvTotalProgress.setTextColor(getResources().getColor(R.color.color_E76CFE));
                    tvTotalProgress.setText(levelUpNeedLove + "");
                    int currentLovePercent = Integer.valueOf(data.getIntimacy_number());
                    // Moves the number label along a 200 dp track in proportion to the progress;
                    // with 300 of 600 and 200 dp equal to 600 px, the shift is 300 px.
                    float translationX = currentLovePercent * DisplayUtil.dip2px(200) / levelUpNeedLove;
                    tv_progress.setTranslationX(translationX);
                } else if (data.getGroup_name().equals("基友")) {
                    //基友
                    llRelation.setVisibility(View.GONE);
                    textView1.setText(data.getGroup_key());
                    textView1.setTextColor(getResources().getColor(R.color.color_41A1F7));
                    ivLoveLevel.setImageResource(R.drawable.jiyou);
                    // This uses the same percentage and label placement as the 处CP branch, with
                    // blue colours. Unlike that branch, this one does not change the visibility of
                    // the bar or its labels.
                    int progress = Integer.valueOf(data.getIntimacy_number()) * 100 / levelUpNeedLove;
                    progress_bar.setProgress(progress);
                    progress_bar.setMax(100);
                    progress_bar.setGradientFrom(getResources().getColor(R.color.color_42DFFE));
                    progress_bar.setGradientTo(getResources().getColor(R.color.color_14B2FC));
                    progress_bar.setBorderColor(getResources().getColor(R.color.color_41A1F7));
                    tv_progress.setText(data.getIntimacy_number());
                    tv_progress.setTextColor(getResources().getColor(R.color.color_41A1F7));
                    tvTotalProgress.setTextColor(getResources().getColor(R.color.color_41A1F7));
                    tvTotalProgress.setText(String.valueOf(levelUpNeedLove));
                    int currentLovePercent = Integer.valueOf(data.getIntimacy_number());
                    float translationX = currentLovePercent * DisplayUtil.dip2px(200) / levelUpNeedLove;
                    tv_progress.setTranslationX(translationX);
                } else if (data.getGroup_name().equals("闺蜜")) {
                    //闺蜜
                    llRelation.setVisibility(View.GONE);
                    textView1.setText(data.getGroup_key());
                    textView1.setTextColor(getResources().getColor(R.color.color_F95295));
                    // This uses the same percentage and label placement again, with pink colours,
                    // and the icon is set at the end of the branch.
                    int progress = Integer.valueOf(data.getIntimacy_number()) * 100 / levelUpNeedLove;
                    progress_bar.setProgress(progress);
                    progress_bar.setMax(100);
                    progress_bar.setGradientFrom(getResources().getColor(R.color.color_FE448B));
                    progress_bar.setGradientTo(getResources().getColor(R.color.color_FF8E9B));
                    progress_bar.setBorderColor(getResources().getColor(R.color.color_F95295));
                    tv_progress.setText(data.getIntimacy_number());
                    tv_progress.setTextColor(getResources().getColor(R.color.color_F95295));
                    tvTotalProgress.setTextColor(getResources().getColor(R.color.color_F95295));
                    tvTotalProgress.setText(String.valueOf(levelUpNeedLove));
                    int currentLovePercent = Integer.valueOf(data.getIntimacy_number());
                    float translationX = currentLovePercent * DisplayUtil.dip2px(200) / levelUpNeedLove;
                    tv_progress.setTranslationX(translationX);
                    ivLoveLevel.setImageResource(R.drawable.guimi);
                }
            } catch (Exception e) {
                return;
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * The tip view opens LoveTipActivity. Each apply view looks up the cached relation row for its
     * group name with groupOrder "0" and sends its id in a Love6 request for the other user; if no
     * row is found, nothing is sent.
     */
    @OnClick({R.id.tv_tip,R.id.tv_apply1, R.id.tv_apply2, R.id.tv_apply3})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
                ActivityUtils.startActivity(LoveTipActivity.class);
                break;
            case R.id.tv_apply1:
                    /*申请关系*/
                    UserRelationsData userRelationsData1 = DaoManager.getInstance().getDaoSession().
                            getUserRelationsDataDao().queryBuilder().where(UserRelationsDataDao.Properties.groupName.eq("处CP"))
                            .where(UserRelationsDataDao.Properties.groupOrder.eq("0")).unique();
                    if (userRelationsData1 != null) {
                        SocketCommands.sendLove6(sendUserId,userRelationsData1.getId());
                    }
                break;
            case R.id.tv_apply2:
                /*申请关系*/
                UserRelationsData userRelationsData2 = DaoManager.getInstance().getDaoSession().
                        getUserRelationsDataDao().queryBuilder().where(UserRelationsDataDao.Properties.groupName.eq("基友"))
                        .where(UserRelationsDataDao.Properties.groupOrder.eq("0")).unique();
                if (userRelationsData2 != null) {
                    SocketCommands.sendLove6(sendUserId,userRelationsData2.getId());
                }
                break;
            case R.id.tv_apply3:
                /*申请关系*/
                UserRelationsData userRelationsData3 = DaoManager.getInstance().getDaoSession().
                        getUserRelationsDataDao().queryBuilder().where(UserRelationsDataDao.Properties.groupName.eq("闺蜜"))
                        .where(UserRelationsDataDao.Properties.groupOrder.eq("0")).unique();
                if (userRelationsData3 != null) {
                    SocketCommands.sendLove6(sendUserId,userRelationsData3.getId());
                }
                break;
        }
    }

    @Subscribe
    public void onEventManThread(Love6Event event) {
        // Each known status code shows its own toast. Any other code, including an unknown one,
        // shows nothing.
        if (event.getMsg().equals("200")) {
            ToastUtils.showShort("申请成功，等待对方确认");
        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("你已经申请过关系,等待对方确认");
        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("关系数据有问题");
        } else if (event.getMsg().equals("205")) {
            ToastUtils.showShort("你已经申请了关系，无法再次申请");
        } else if (event.getMsg().equals("206")) {
            ToastUtils.showShort("对方已经有CP了，申请其它关系吧~");
        } else if (event.getMsg().equals("207")) {
            ToastUtils.showShort("基友关系已满");
        } else if (event.getMsg().equals("208")) {
            ToastUtils.showShort("闺蜜关系已满");
        }
    }

    @Subscribe
    public void onEventManThread(Love11Event event) {
        // An empty message is ignored, and the null check skips the update when the view is not
        // bound.
        if (ObjectUtils.isNotEmpty(event.getMsg())) {
            if (tvRzs != null) {
                tvRzs.setText(event.getMsg());
            }
        }
    }

}

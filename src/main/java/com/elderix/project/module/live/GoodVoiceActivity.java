/*
 * Shows a five-round contest page. initView reads a cached background record and a five-entry
 * schedule from the local database. It picks the round that the current time falls in and requests
 * that round's ranking list from the server. Round tabs let the user switch rounds once each has
 * started, and two list tabs switch between two ranking endpoints, each with its own ranking
 * background image. Every image is first looked for as a local file named by the MD5 of its URL,
 * and an active round drives a one-second countdown posted on ActivityHandler.
 */
package com.elderix.project.module.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.model.data.GoodVoiceData;
import com.elderix.project.model.data.SoundactivityBgData;
import com.elderix.project.model.data.SoundactivityData;
import com.elderix.project.module.live.adapter.GoodVoiceAdapter;
import com.elderix.project.util.DateUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description：好声音
 */
public class GoodVoiceActivity extends BaseActivity {
  @BindView(R.id.rv_novice) RecyclerView recyclerView;
  @BindView(R.id.iv_act_bg) ImageView ivActBg;//活动背景图
  @BindView(R.id.iv_bangdan) ImageView ivBangdan;//榜单图
  @BindView(R.id.iv_act_desc) ImageView ivActDesc;//活动说明图
  @BindView(R.id.tv_begin_desc) TextView tvBeginDesc;//开榜时间描述，会有倒计时、开榜时间、开榜结束三种状态
  @BindView(R.id.tv_begin_time) TextView tvBeginTime;//开榜时间：未开始、也结束
  @BindView(R.id.tv_countdown) TextView tvCountDown;//倒计时：进行中

  @BindView(R.id.tv_btn1) TextView tvBtn1;
  @BindView(R.id.tv_btn2) TextView tvBtn2;
  @BindView(R.id.tv_btn3) TextView tvBtn3;
  @BindView(R.id.tv_btn4) TextView tvBtn4;
  @BindView(R.id.tv_btn5) TextView tvBtn5;

  @BindView(R.id.tv_date1) TextView tvDate1;
  @BindView(R.id.tv_date2) TextView tvDate2;
  @BindView(R.id.tv_date3) TextView tvDate3;
  @BindView(R.id.tv_date4) TextView tvDate4;
  @BindView(R.id.tv_date5) TextView tvDate5;


  /**
   * Chooses the request id in loadRankings, the sorting of its response and the duplicate-tap
   * checks; setupRounds may move it to the live round before the first request is made.
   */
  private int actionId = 1;//当前选中的赛段，1-5
  private GoodVoiceAdapter adapter;
  private List<SoundactivityBgData> bgDataList;
  private List<SoundactivityData> scheduleList;
  /**
   * Screen width from DisplayUtil, read once in initView; showActivityDesc sizes the description
   * image from it, so it is 0 before then.
   */
  private int width=0;
  /**
   * Remaining seconds, decremented by each countdownTask run and reset by startCountdown.
   */
  private long countdownSeconds;//倒计时秒
  private ActivityHandler handler;//倒计时handler
  /**
   * Epoch times in seconds taken from the schedule entries; every comparison multiplies them by
   * 1000 to match System.currentTimeMillis, and they stay 0 when setupRounds does not run.
   */
  private long round1Start;//赛制时间
  private long round1End;
  private long round2Start;
  private long round2End;
  private long round3Start;
  private long round3End;
  private long round4Start;
  private long round4End;
  private long round5Start;
  private long round5End;

  @Override
  protected void initConfig(FeatureFlags config) {
    super.initConfig(config);
    // The base toolbar is hidden for this page through its FeatureFlags.
    config.setToolbarEnabled(false);// 重写 initConfig 为页面配置 !
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    //透明状态栏
    BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
    BarUtils.setStatusBarLightMode(this, false);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_good_voice;
  }

  /**
   * Picks the endpoint and rank background for round-tab taps: 1 uses soundactivityrank.aspx with
   * group_key, and 2 uses soundactivityuser.aspx with group_values_one.
   */
  private int tabType = 1;//1-实时榜单，2-总榜单,
  @Override
  protected void initView() {
    // Created before setupRounds, which may start the countdown and needs this handler to post on.
    handler=new ActivityHandler(this);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new GoodVoiceAdapter();
    recyclerView.setAdapter(adapter);
    width = DisplayUtil.getScreenWidth();

    // Only the first cached background record is ever used.
    bgDataList = DaoManager.getInstance().getDaoSession().getSoundactivityBgDataDao().loadAll();
    if (CollectionUtils.isNotEmpty(bgDataList)) {
      showActivityBg(bgDataList.get(0));//显示活动背景和榜单背景
    }
    scheduleList = DaoManager.getInstance().getDaoSession().getSoundactivityDataDao().loadAll();
    // setupRounds reads indexes 0 to 4 directly, so it only runs with exactly five entries;
    // otherwise every round time stays 0 and every round tab passes its start-time check.
    if (CollectionUtils.isNotEmpty(scheduleList)&&scheduleList.size()==5) {
      setupRounds(scheduleList);
    }
    // Runs after setupRounds so the first request uses the id of the live round; tabType is still
    // 1 here, so the live ranking endpoint is used.
    loadRankings("Api/taskdate/soundactivityrank.aspx");
  }

  /**
   * 显示活动背景
   */
  private void showActivityBg(SoundactivityBgData data) {
    // The cache file name is the MD5 of the image URL, the same scheme showRankBg and
    // showActivityDesc use, so an existing file is decoded directly.
    String path = AppConfig.imageDir + "/" + CommonUtils.md5(data.getGroup_name());
    if (new File(path).exists()) {
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      ivActBg.setImageBitmap(bitmap);
    } else{
      // Not on disk: show it through ImageLoader now and also start a download through
      // CommonUtils.downloadImage.
      ImageLoader.load(this, data.getGroup_name(), ivActBg);
      CommonUtils.downloadImage(this, data.getGroup_name(), false);
    }
    // The first rank background always comes from group_key, matching tabType 1.
    showRankBg(data.getGroup_key());
  }

  /**
   * 显示排行榜背景
   */
  private void showRankBg(String url) {
    String path = AppConfig.imageDir + "/" + CommonUtils.md5(url);
    if (new File(path).exists()) {
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      ivBangdan.setImageBitmap(bitmap);
    } else{
      ImageLoader.load(this, url, ivBangdan);
      CommonUtils.downloadImage(this, url, false);
    }
  }

  //控制赛制状态
  @OnClick({R.id.iv_active_rule,R.id.iv_back,R.id.tv_btn1,R.id.tv_btn2,R.id.tv_btn3,R.id.tv_btn4,R.id.tv_btn5,R.id.tv_syb,R.id.tv_gsb})
  public void onClickViewed(View view) {
    // Round tabs 2 to 5 refuse to open before their start time and show a toast with the formatted
    // start; tab 1 has no such check.
    switch (view.getId()) {
      case R.id.iv_active_rule://活动说明
        ActivityUtils.startActivity(GoodVoiceRulesActivity.class);
        break;
      case R.id.iv_back://返回
        finish();
        break;
      case R.id.tv_btn1:
        // This tab returns only if it is also visibly selected. When setupRounds selected no tab,
        // actionId is already 1, yet tab 1 can still be tapped to load its view.
        if (actionId == 1 && tvBtn1.isSelected()) return;//防止重复点击
        actionId = 1;
        clearTabSelection();
        tvBtn1.setSelected(true);
        tvDate1.setSelected(true);
        // Only the first schedule entry is read, so a non-empty list is enough here; the other
        // round tabs also check the size.
        if (CollectionUtils.isNotEmpty(scheduleList)) {
          showActivityDesc(scheduleList.get(0).getCreate_sys(),0);//显示活动说明图
        }
        // The request, the rank background and the round state all follow the current tabType, so
        // switching rounds keeps the chosen list tab.
        loadRankings(tabType == 2 ? "Api/taskdate/soundactivityuser.aspx" : "Api/taskdate/soundactivityrank.aspx");
        if (CollectionUtils.isNotEmpty(bgDataList)) showRankBg(tabType == 2 ? bgDataList.get(0).getGroup_values_one() : bgDataList.get(0).getGroup_key());//排行榜底图
        showRoundState(0);//本轮赛制状态
        break;
      case R.id.tv_btn2:
        // round2Start is in seconds. With no schedule loaded it is 0, so this check never blocks.
        if(System.currentTimeMillis()<round2Start*1000){
          ToastUtils.showShort("\u8be5\u8d5b\u6bb5\u5c06\u4e8e"+ DateUtils.formatDefault(round2Start*1000)+"\u5f00\u542f");
          return;
        }
        if (actionId == 2) return;//防止重复点击
        actionId = 2;
        clearTabSelection();
        tvBtn2.setSelected(true);
        tvDate2.setSelected(true);
        if (CollectionUtils.isNotEmpty(scheduleList) && scheduleList.size() > 1) {
          showActivityDesc(scheduleList.get(1).getCreate_sys(),1);//显示活动说明图
        }
        loadRankings(tabType == 2 ? "Api/taskdate/soundactivityuser.aspx" : "Api/taskdate/soundactivityrank.aspx");
        if (CollectionUtils.isNotEmpty(bgDataList)) showRankBg(tabType == 2 ? bgDataList.get(0).getGroup_values_one() : bgDataList.get(0).getGroup_key());//排行榜底图
        showRoundState(1);//本轮赛制状态
        break;
      case R.id.tv_btn3:
        if(System.currentTimeMillis()<round3Start*1000){
          ToastUtils.showShort("\u8be5\u8d5b\u6bb5\u5c06\u4e8e"+ DateUtils.formatDefault(round3Start*1000)+"\u5f00\u542f");
          return;
        }
        if (actionId == 3) return;//防止重复点击
        actionId = 3;
        clearTabSelection();
        tvBtn3.setSelected(true);
        tvDate3.setSelected(true);
        if (CollectionUtils.isNotEmpty(scheduleList) && scheduleList.size() > 2) {
          showActivityDesc(scheduleList.get(2).getCreate_sys(),2);//显示活动说明图
        }
        loadRankings(tabType == 2 ? "Api/taskdate/soundactivityuser.aspx" : "Api/taskdate/soundactivityrank.aspx");
        if (CollectionUtils.isNotEmpty(bgDataList)) showRankBg(tabType == 2 ? bgDataList.get(0).getGroup_values_one() : bgDataList.get(0).getGroup_key());//排行榜底图
        showRoundState(2);//本轮赛制状态
        break;
      case R.id.tv_btn4:
        if(System.currentTimeMillis()<round4Start*1000){
          ToastUtils.showShort("\u8be5\u8d5b\u6bb5\u5c06\u4e8e"+ DateUtils.formatDefault(round4Start*1000)+"\u5f00\u542f");
          return;
        }
        if (actionId == 4) return;//防止重复点击
        actionId = 4;
        clearTabSelection();
        tvBtn4.setSelected(true);
        tvDate4.setSelected(true);
        if (CollectionUtils.isNotEmpty(scheduleList) && scheduleList.size() > 3) {
          showActivityDesc(scheduleList.get(3).getCreate_sys(),3);//显示活动说明图
        }
        loadRankings(tabType == 2 ? "Api/taskdate/soundactivityuser.aspx" : "Api/taskdate/soundactivityrank.aspx");
        if (CollectionUtils.isNotEmpty(bgDataList)) showRankBg(tabType == 2 ? bgDataList.get(0).getGroup_values_one() : bgDataList.get(0).getGroup_key());//排行榜底图
        showRoundState(3);//本轮赛制状态
        break;
      case R.id.tv_btn5:
        if(System.currentTimeMillis()<round5Start*1000){
          ToastUtils.showShort("\u8be5\u8d5b\u6bb5\u5c06\u4e8e"+ DateUtils.formatDefault(round5Start*1000)+"\u5f00\u542f");
          return;
        }
        if (actionId == 5) return;//防止重复点击
        actionId = 5;
        clearTabSelection();
        tvBtn5.setSelected(true);
        tvDate5.setSelected(true);
        if (CollectionUtils.isNotEmpty(scheduleList) && scheduleList.size() > 4) {
          showActivityDesc(scheduleList.get(4).getCreate_sys(),4);//显示活动说明图
        }
        loadRankings(tabType == 2 ? "Api/taskdate/soundactivityuser.aspx" : "Api/taskdate/soundactivityrank.aspx");
        if (CollectionUtils.isNotEmpty(bgDataList)) showRankBg(tabType == 2 ? bgDataList.get(0).getGroup_values_one() : bgDataList.get(0).getGroup_key());//排行榜底图
        showRoundState(4);//本轮赛制状态
        break;
      case R.id.tv_syb://实时榜单
        // Switching the list tab keeps the current round; only the endpoint and the rank
        // background change.
        tabType = 1;
        loadRankings("Api/taskdate/soundactivityrank.aspx");
        if (CollectionUtils.isNotEmpty(bgDataList)) showRankBg(bgDataList.get(0).getGroup_key());//排行榜底图
        break;
      case R.id.tv_gsb://总榜单
        tabType = 2;
        loadRankings("Api/taskdate/soundactivityuser.aspx");
        if (CollectionUtils.isNotEmpty(bgDataList)) showRankBg(bgDataList.get(0).getGroup_values_one());//排行榜底图
        break;
    }
  }

  /**
   * 显示活动说明图
   */
  private void showActivityDesc(String url,int type){
    Logger.e("type = "+type);
    // For example, width 1080 with type 1 gives 1080 * 1390 / 750 = 2001 after integer division. A
    // type outside 0 to 4 leaves the height at 0.
    int height = 0;//按750设计稿宽度等比计算高度
    if(type==0){
      height = width * 1210 / 750;
    }else if (type==1){
      height = width * 1390 / 750;
    }else if (type==2){
      height = width * 1282 / 750;
    }else if (type==3){
      height = width * 1210 / 750;
    }else if (type==4){
      height = width * 1174 / 750;
    }
    // New LayoutParams give the view a fixed width-by-height box and carry no RelativeLayout rules
    // from the layout file.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
    ivActDesc.setLayoutParams(params);
    String path = AppConfig.imageDir + "/" + CommonUtils.md5(url);
    if (new File(path).exists()) {
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      ivActDesc.setImageBitmap(bitmap);
    } else{
      ImageLoader.load(this, url, ivActDesc);
      CommonUtils.downloadImage(this, url, false);
    }
  }

  /**
   * 显示赛制状态
   */
  private void setupRounds(List<SoundactivityData> list){
    // Clears every tab first so that at most one round ends up selected.
    clearTabSelection();
    // Each entry holds its start in group_values_one and its end in group_values_two as decimal
    // seconds; a non-numeric value throws NumberFormatException out of this method.
    round1Start = Long.parseLong(list.get(0).getGroup_values_one());
    round1End = Long.parseLong(list.get(0).getGroup_values_two());
    // The date labels show only the month and day of each round's start.
    tvDate1.setText(DateUtils.formatWithPattern(round1Start*1000,"MM.dd"));
    round2Start = Long.parseLong(list.get(1).getGroup_values_one());
    round2End = Long.parseLong(list.get(1).getGroup_values_two());
    tvDate2.setText(DateUtils.formatWithPattern(round2Start*1000,"MM.dd"));
    round3Start = Long.parseLong(list.get(2).getGroup_values_one());
    round3End = Long.parseLong(list.get(2).getGroup_values_two());
    tvDate3.setText(DateUtils.formatWithPattern(round3Start*1000,"MM.dd"));
    round4Start = Long.parseLong(list.get(3).getGroup_values_one());
    round4End = Long.parseLong(list.get(3).getGroup_values_two());
    tvDate4.setText(DateUtils.formatWithPattern(round4Start*1000,"MM.dd"));
    round5Start = Long.parseLong(list.get(4).getGroup_values_one());
    round5End = Long.parseLong(list.get(4).getGroup_values_two());
    tvDate5.setText(DateUtils.formatWithPattern(round5Start*1000,"MM.dd"));
    // Branches are checked in round order with inclusive bounds, so a moment equal to one round's
    // end and the next round's start picks the earlier round. A live round selects its tab, hides
    // the range text and counts down to that round's end.
    if(System.currentTimeMillis()>=round1Start*1000&&System.currentTimeMillis()<=round1End*1000){
      actionId = 1;
      tvDate1.setSelected(true);
      tvBtn1.setSelected(true);
      tvBeginDesc.setText("\u767e\u5f3a\u6d77\u9009\u5012\u8ba1\u65f6");
      tvBeginTime.setVisibility(View.GONE);
      showActivityDesc(list.get(0).getCreate_sys(),0);
      startCountdown(round1End);//获取倒计时时间，显示，并启动
      tvCountDown.setVisibility(View.VISIBLE);
    }else if(System.currentTimeMillis()>=round2Start*1000&&System.currentTimeMillis()<=round2End*1000){
      actionId = 2;
      tvBtn2.setSelected(true);
      tvDate2.setSelected(true);
      tvBeginDesc.setText("\u56db\u5341\u5f3a\u664b\u7ea7\u5012\u8ba1\u65f6");
      tvBeginTime.setVisibility(View.GONE);
      showActivityDesc(list.get(1).getCreate_sys(),1);
      startCountdown(round2End);//获取倒计时时间，显示，并启动
      tvCountDown.setVisibility(View.VISIBLE);
    }else if(System.currentTimeMillis()>=round3Start*1000&&System.currentTimeMillis()<=round3End*1000){
      actionId = 3;
      tvBtn3.setSelected(true);
      tvDate3.setSelected(true);
      tvBeginDesc.setText("\u5341\u516d\u5f3a\u664b\u7ea7\u5012\u8ba1\u65f6");
      tvBeginTime.setVisibility(View.GONE);
      showActivityDesc(list.get(2).getCreate_sys(),2);
      startCountdown(round3End);//获取倒计时时间，显示，并启动
      tvCountDown.setVisibility(View.VISIBLE);
    }else if(System.currentTimeMillis()>=round4Start*1000&&System.currentTimeMillis()<=round4End*1000){
      actionId = 4;
      tvBtn4.setSelected(true);
      tvDate4.setSelected(true);
      tvBeginDesc.setText("\u534a\u51b3\u8d5b\u5012\u8ba1\u65f6");
      tvBeginTime.setVisibility(View.GONE);
      showActivityDesc(list.get(3).getCreate_sys(),3);
      startCountdown(round4End);//获取倒计时时间，显示，并启动
      tvCountDown.setVisibility(View.VISIBLE);
    }else if(System.currentTimeMillis()>=round5Start*1000&&System.currentTimeMillis()<=round5End*1000){
      actionId = 5;
      tvBtn5.setSelected(true);
      tvDate5.setSelected(true);
      tvBeginDesc.setText("\u603b\u51b3\u8d5b\u5012\u8ba1\u65f6");
      tvBeginTime.setVisibility(View.GONE);
      showActivityDesc(list.get(4).getCreate_sys(),4);
      startCountdown(round5End);//获取倒计时时间，显示，并启动
      tvCountDown.setVisibility(View.VISIBLE);
    }else if(System.currentTimeMillis()>=round5End*1000){
      tvBeginDesc.setText("\u6bd4\u8d5b\u7ed3\u675f");
      tvBeginTime.setVisibility(View.VISIBLE);
      tvBeginTime.setText(DateUtils.formatWithPattern(round1Start*1000,"yyyy.MM.dd HH:mm")+"-"+DateUtils.formatWithPattern(round1End*1000,"yyyy.MM.dd HH:mm"));//开榜时间
      showActivityDesc(list.get(0).getCreate_sys(),0);
      tvCountDown.setVisibility(View.GONE);
    }else if(System.currentTimeMillis()<=round1Start*1000){
      tvBeginDesc.setText("\u6bd4\u8d5b\u65f6\u95f4");
      tvBeginTime.setVisibility(View.VISIBLE);
      tvBeginTime.setText(DateUtils.formatWithPattern(round1Start*1000,"yyyy.MM.dd HH:mm")+"-"+DateUtils.formatWithPattern(round1End*1000,"yyyy.MM.dd HH:mm"));//开榜时间
      showActivityDesc(list.get(0).getCreate_sys(),0);
      tvCountDown.setVisibility(View.GONE);
    }
  }


  /**
   * 赛制状态
   */
  private void showRoundState(int type){
    // type is a 0-based schedule index; an empty list or an index past its end makes the call do
    // nothing.
    if (CollectionUtils.isNotEmpty(scheduleList) && scheduleList.size() > type) {
      // Parses the schedule strings again on every call instead of using the cached round fields.
      if(System.currentTimeMillis()>=Long.parseLong(scheduleList.get(type).getGroup_values_one())*1000&&System.currentTimeMillis()<=Long.parseLong(scheduleList.get(type).getGroup_values_two())*1000){
        tvBeginTime.setVisibility(View.GONE);
        tvCountDown.setVisibility(View.VISIBLE);
        // The end is passed in seconds, as startCountdown expects.
        startCountdown(Long.parseLong(scheduleList.get(type).getGroup_values_two()));//获取倒计时时间，显示，并启动
      }else{
        tvBeginTime.setVisibility(View.VISIBLE);
        tvCountDown.setVisibility(View.GONE);
        tvBeginTime.setText(DateUtils.formatWithPattern(Long.parseLong(scheduleList.get(type).getGroup_values_one())*1000,"yyyy.MM.dd HH:mm")+"-"+DateUtils.formatWithPattern(Long.parseLong(scheduleList.get(type).getGroup_values_two())*1000,"yyyy.MM.dd HH:mm"));//开榜时间
      }
    }
  }

  /**
   * 倒计时
   */
  private void startCountdown(long endTime) {
    // Converts now to seconds so both sides share a unit. For example, an end 90 seconds away
    // gives 90, and the first tick one second later shows 89.
    countdownSeconds = endTime - System.currentTimeMillis() / 1000;
    // Nothing is posted when the end is not in the future.
    if (countdownSeconds>0){
      handler.removeCallbacks(countdownTask);//避免重复启动
      handler.postDelayed(countdownTask, 1000);
    }
  }

  /**
   * Runs on the handler's looper once per second. It decrements the count, redraws, then reposts
   * itself while time remains, so 0 is drawn once before it stops.
   */
  Runnable countdownTask = new Runnable() {
    @Override
    public void run() {
      int second_time = 1;
      countdownSeconds -= second_time;
      // The formatted text must split into at least four parts on the pattern below, or split[3]
      // throws ArrayIndexOutOfBoundsException.
      String timeStr = DateUtils.formatElapsed(countdownSeconds);
      // The four parts are drawn in order, each in larger text in color_5009B3 followed by a
      // smaller unit label. The null check skips drawing but still lets the tick repost.
      String[] split = timeStr.split("\uff1a");
      //倒计时显示
      if (tvCountDown!=null)
        SpanUtils.with(tvCountDown)
            .append(" " + split[0] + " ").setFontSize(10, true)
            .setForegroundColor(ColorUtils.getColor(R.color.color_5009B3))
            .append(" \u5929 ").setFontSize(8, true)
            .append(" " + split[1] + " ").setFontSize(10, true)
            .setForegroundColor(ColorUtils.getColor(R.color.color_5009B3))
            .append(" \u65f6 ").setFontSize(8, true)
            .append(" " + split[2] + " ").setFontSize(10, true)
            .setForegroundColor(ColorUtils.getColor(R.color.color_5009B3))
            .append(" \u5206 ").setFontSize(8, true)
            .append(" " + split[3] + " ").setFontSize(10, true)
            .setForegroundColor(ColorUtils.getColor(R.color.color_5009B3))
            .append(" \u79d2").setFontSize(8, true).create();
      // Rescheduling stops once the count reaches 0; onDestroy also removes any pending tick.
      if (countdownSeconds > 0) {
        handler.postDelayed(this, 1000);
      }
    }
  };

  /**
   * 清空状态
   */
  private void clearTabSelection(){
    // Resets every round tab and date label so the caller can then select exactly one.
    tvBtn1.setSelected(false);
    tvBtn2.setSelected(false);
    tvBtn3.setSelected(false);
    tvBtn4.setSelected(false);
    tvBtn5.setSelected(false);
    tvDate1.setSelected(false);
    tvDate2.setSelected(false);
    tvDate3.setSelected(false);
    tvDate4.setSelected(false);
    tvDate5.setSelected(false);
  }



  /**
   * 获取活动榜单
   */
  private void loadRankings(final String url) {
    // Maps actionId 1 to 5 onto request ids 859 to 863; any other value keeps 859.
    int activityID = 859;
    if (actionId == 1) {
      activityID = 859;
    } else if (actionId == 2) {
      activityID = 860;
    } else if (actionId == 3) {
      activityID = 861;
    } else if (actionId == 4) {
      activityID = 862;
    } else if (actionId == 5) {
      activityID = 863;
    }
    String userid = UserManager.getInstance().getUserId();
    Map<String, String> params = new HashMap<>();
    params.put("userid", userid);
    params.put("acti_id", String.valueOf(activityID));
    // The sign is computed before it is put into the map, so it covers only userid and acti_id.
    String sign = CommonUtils.buildSign2(params);
    params.put("sign", sign);
    // The request is bound to this activity's lifecycle until destroy.
    HttpClient.getRepository(url)
        .params(params)
        .bindLifecycle(bindUntilDestroy())
    .call(new LoadingDialogCallback<List<GoodVoiceData>>(this) {
      @Override
      public void onResult(List<GoodVoiceData> result) {
        showGoodVoiceList(result);
      }

      @Override
      public void onFail(String code, String message) {
        // A failed request empties the list rather than leaving the previous rankings on screen.
        List<GoodVoiceData> goodVoiceData = new ArrayList<>();
        adapter.setNewData(goodVoiceData);
      }

      /**
       * 显示排行榜
       */
      public void showGoodVoiceList(List<GoodVoiceData> goodVoiceData) {
        Logger.e("goodVoiceData length = "+goodVoiceData.size());
        // actionId is read when the response arrives, not when the request was sent, so a tab
        // switched during the request decides the sorting; the sort uses GoodVoiceData's natural
        // order.
        if(actionId==2){//四十强赛段排序
          Collections.sort(goodVoiceData);
        }
        // Assist mode is on only for the live ranking endpoint, compared by the exact URL string.
        adapter.setAssistMode(url.equals("Api/taskdate/soundactivityrank.aspx"));
        adapter.setNewData(goodVoiceData);
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removing the pending tick stops it from running and reposting after destruction; handler is
    // null only if initView never ran.
    if (handler!=null) {
      handler.removeCallbacks(countdownTask);
    }
  }

  /**
   * The queue for countdownTask, bound to the looper of the thread that builds it in initView; it
   * keeps the activity only through a WeakReference.
   */
  static class ActivityHandler extends Handler {
    // 使用WeakReference来避免内存泄漏
    private WeakReference<AppCompatActivity> activityRef;
    /**
     * 这里通过WeakReference获取Activity的引用
     */
    public ActivityHandler(AppCompatActivity activity) {
      activityRef = new WeakReference<AppCompatActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      final AppCompatActivity activity = activityRef.get();
    }
  }
}

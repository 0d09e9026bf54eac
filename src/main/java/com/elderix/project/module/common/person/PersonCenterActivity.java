/*
 * Shows one user's profile page. initData posts the viewer's and the viewed user's IDs with a
 * signature to the personal endpoint, and bindPersonalData fills the header, a photo/video pager
 * and three content tabs from the reply. When the viewer is looking at someone else, it also sends
 * several socket commands. EventBus subscribers in this class update shared fields such as
 * concerned, canConfess and liveStatusMsg. Button clicks read those fields to choose between
 * follow and unfollow, to allow a confession, to place a paid voice call or to join the user's
 * live room. AppConfig fields and the AudioPlayer singleton outlive this page, so it resets the
 * player on destroy and uses AppConfig.paramsMap to tell whether a room is already open.
 */
package com.elderix.project.module.common.person;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.BlackEvent;
import com.elderix.project.event.CancelConcernEvent;
import com.elderix.project.event.ConcernEvent;
import com.elderix.project.event.ConcernSuccEvent;
import com.elderix.project.event.LiveStatusEvent;
import com.elderix.project.event.Love1Event;
import com.elderix.project.event.Love8Event;
import com.elderix.project.model.data.PersonDynamicFragment;
import com.elderix.project.model.data.PersonalCenterData;
import com.elderix.project.model.data.VideoPicData;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.project.module.live.LivePushNewActivity;
import com.elderix.project.module.mine.AutoPicFragment;
import com.elderix.project.module.mine.ReportActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.socket.BlackPersonCmd;
import com.elderix.tutuyue.bean.socket.CallReCoredEnity;
import com.elderix.tutuyue.bean.socket.ConcernCmd;
import com.elderix.tutuyue.bean.socket.LookPersonCmd;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.mvpactivity.personpage.PersonalSkillFragment;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.elderix.tutuyue.widget.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Header and action views are injected by ButterKnife. Most are filled in bindPersonalData, while
 * some, such as llXiehou and ivGenfang, are changed only by the event handlers.
 */
public class PersonCenterActivity extends BaseActivity {
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView ivSex;
    @BindView(R.id.img_treasure_lev)
    ImageView ivTreasureLev;
    @BindView(R.id.img_charm_lev)
    ImageView ivCharmLev;

    @BindView(R.id.img_vip_lev)
    ImageView ivUserVipLev;
    @BindView(R.id.iv_lianghao)
    ImageView ivLianghao;

    /**
     * Tab content pager under the tab strip. The header media pager is a separate view, found by
     * ID in bindPersonalData.
     */
    @BindView(R.id.viewpager2)
    ViewPager mVpContent;
    @BindView(R.id.tabLayout)
    XTabLayout mXTabLayout;

    @BindView(R.id.toolbar_person)
    Toolbar detailToolbar;

    @BindView(R.id.tv_user_id)
    TextView tvUserId;

    @BindView(R.id.tv_caifu_count)
    TextView tvTreasureCount;
    @BindView(R.id.tv_meili_count)
    TextView tvCharmCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;

    @BindView(R.id.iv_add_concern)
    ImageView ivAddConcern;
    @BindView(R.id.ll_concern)
    LinearLayout llConcern;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.tv_call_fee)
    TextView tvCallFee;
    @BindView(R.id.tv_xiehou)
    TextView tvXiehou;
    @BindView(R.id.lin_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_voice_desc)
    TextView tvVoiceDura;
    @BindView(R.id.ll_xiehou)
    LinearLayout llXiehou;
    //用户数据
    private PersonalCenterData personalData;
    private String userName = "";
    /**
     * ID of the profile being viewed, read from the "use_id" extra. It is compared with
     * UserManager's ID to decide whether viewers are looking at their own page.
     */
    private String userId;
    /**
     * Whether the viewer follows this user. Only the concern event handlers change it, and the
     * ll_concern click reads it to choose between follow and unfollow.
     */
    private boolean concerned;

    /**
     * Tab titles in page order. Their count of three fixes the number of pages in mVpContent.
     */
    private String[] tabTitles = {"资料", "动态", "技能"};

    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.img_genf)
    ImageView ivGenfang;

    /**
     * Toolbar title, built from the nickname plus a suffix. It is shown only while the app bar is
     * more than half collapsed.
     */
    private String mTitle = "";

    /**
     * Starts true so the confession button works before any reply arrives. Love8Event and
     * Love1Event switch it, and the ll_xiehou click refuses with a toast while it is false.
     */
    private boolean canConfess = true;

    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        featureFlags.setToolbarEnabled(false);
        featureFlags.setEventBusEnabled(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Makes the status bar transparent so the header shows behind it, then pushes the toolbar
        // down by the status bar height so its icons are not covered.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent));
        BarUtils.addMarginTopEqualStatusBarHeight(detailToolbar);
    }

    @Override
    protected void initView() {

        // Installs detailToolbar as the action bar with a white back arrow and no title text, then
        // attaches the collapse listener. The viewed user's ID is read here because initData sends
        // it.
        setSupportActionBar(detailToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_base_back_white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        addAppBarListener();
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("use_id");
        }
    }

    private void addAppBarListener() {
        // Fades between two toolbar looks as the header collapses: white icons with no title for
        // the first half, dark icons with mTitle for the second half.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int absVerticalOffset = Math.abs(verticalOffset);
                // Background opacity follows the whole scroll range. With a total range of 400 and
                // an offset of -100, the white is drawn at 100/400 = 0.25 alpha.
                detailToolbar.setBackgroundColor(getColorWithAlpha(getResources().getColor(R.color.white), Math.abs(1f * verticalOffset) / appBarLayout.getTotalScrollRange()));

                // Half the range uses integer division, so a range of 401 gives 200. With half
                // 200, offset 100 gives alpha (200-100)/200 = 0.5 in the first branch, and offset
                // 300 gives (300-200)/200 = 0.5 in the second. At exactly 200 neither branch runs,
                // so the previous state stays.
                if (absVerticalOffset < appBarLayout.getTotalScrollRange() / 2) {
                    detailToolbar.setTitle("");
                    detailToolbar.setAlpha((appBarLayout.getTotalScrollRange() / 2 - (absVerticalOffset * 1f)) / (appBarLayout.getTotalScrollRange() / 2));
                    ivMore.setAlpha((appBarLayout.getTotalScrollRange() / 2 - (absVerticalOffset * 1f)) / (appBarLayout.getTotalScrollRange() / 2));
                    detailToolbar.setNavigationIcon(R.drawable.ic_base_back_white);
                    ivMore.setImageResource(R.drawable.more);
                } else if (absVerticalOffset > appBarLayout.getTotalScrollRange() / 2) {
                    float alpha = (absVerticalOffset - appBarLayout.getTotalScrollRange() / 2) * 1f / (appBarLayout.getTotalScrollRange() / 2);
                    detailToolbar.setTitle(mTitle);
                    detailToolbar.setAlpha(alpha);
                    ivMore.setAlpha(alpha);
                    ivMore.setImageResource(R.drawable.icon_more);
                    detailToolbar.setNavigationIcon(R.drawable.icon_base_back);
                }

            }
        });

    }

    /**
     * 颜色变透明
     */
    public int getColorWithAlpha(int colorId, float alphaPercentage) {
        // Keeps the RGB channels and scales only the existing alpha. The first argument is a
        // colour value, not a resource ID. For opaque white (alpha 255) and 0.25, the int cast
        // truncates 63.75 to 63.
        int r = Color.red(colorId);
        int g = Color.green(colorId);
        int b = Color.blue(colorId);
        int originalAlpha = Color.alpha(colorId);
        int newAlpha = (int) (originalAlpha * alphaPercentage);
        int newColor = Color.argb(newAlpha, r, g, b);
        return newColor;
    }

    @Override
    protected void initData() {
        // Shows the loading state, then requests the profile. The call is tied to the activity's
        // lifetime through bindUntilDestroy.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("browuserid", UserManager.getInstance().getUserId());
        params.put("userid", userId);
        // The signature is computed from the map while it holds only browuserid and userid. Any
        // new parameter must be put in before this line to be covered by it.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("Api/personal.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ApiCallback<PersonalCenterData>() {
                    @Override
                    public void onSuccess(PersonalCenterData data) {
                        onPersonalDataLoaded(data);
                    }

                    @Override
                    public void onError(ApiException error) {
                        // For codes 304, 302 and 301 it also sends event 93 about the viewed user,
                        // unless the viewers are on their own page. Every error ends in the retry
                        // state.
                        if (error.getCode().equals("304") || error.getCode().equals("302") || error.getCode().equals("301")) {
                            if (!userId.equals(UserManager.getInstance().getUserId())) {
                                SocketCommands.sendEvent93(userId);
                            }
                        }
                        showRetry();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onPersonalDataLoaded(PersonalCenterData info) {
                        // A reply without a user ID counts as a failure and gets the same event-93
                        // and retry handling. So bindPersonalData is only reached with data that
                        // has a user ID.
                        if (ObjectUtils.isNotEmpty(info) && ObjectUtils.isNotEmpty(info.getUserid())) {
                            showContent();
                            bindPersonalData(info);
                        } else {
                            if (!userId.equals(UserManager.getInstance().getUserId())) {
                                SocketCommands.sendEvent93(userId);
                            }
                            showRetry();
                        }
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_person_center;
    }


    @Override
    protected void onRetry() {
        // Retry reruns the whole request. A successful reply then rebuilds both pager adapters in
        // bindPersonalData.
        super.onRetry();
        initData();
    }

    /**
     * 绑定视图数据
     */
    private void bindPersonalData(PersonalCenterData info) {
        // Stored first so that the click handlers can read it. ll_chat, ll_call and tv_user_id
        // check it for null because a tap can come before the reply.
        this.personalData = info;
        // These socket commands are sent only on another user's page. Setting
        // AppConfig.currentPage to 1 here is what later lets the img_genf click proceed.
        if (!userId.equals(UserManager.getInstance().getUserId())) {
            SocketCommands.lookPerson(new LookPersonCmd(UserManager.getInstance().getUserId(), userId));
            SocketCommands.sendLove8(userId);
            AppConfig.currentPage = 1;
            SocketCommands.sendEvent105(userId);
        }

        // Any exception while binding is logged and turns the page into the retry state.
        try {
            mTitle = info.getName_nick() + "的主页";

            // On one's own page the follow, more, call and chat controls are hidden. On another
            // user's page the call button depends on getSound_user_bit being "1", and showing it
            // also asks for the floating-window permission when it is missing.
            if (userId.equals(UserManager.getInstance().getUserId())) {
                llConcern.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);
                llCall.setVisibility(View.GONE);
                llChat.setVisibility(View.GONE);
            } else {
                llConcern.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.VISIBLE);
                llChat.setVisibility(View.VISIBLE);
                SocketCommands.sendAccountAction28(userId);
                if (ObjectUtils.isNotEmpty(info.getSound_user_bit()) && info.getSound_user_bit().equals("1")) {
                    llCall.setVisibility(View.VISIBLE);
                    checkFloatPermission();
                } else {
                    llCall.setVisibility(View.GONE);
                }
            }

            userName = info.getName_nick();
            tvName.setText(info.getName_nick());
            // A name colour of 0 keeps color_333333; any other value uses color_name.
            if (info.getName_color() == 0) {
                tvName.setTextColor(ColorUtils.getColor(R.color.color_333333));
            } else {
                tvName.setTextColor(ColorUtils.getColor(R.color.color_name));
            }

            ImageLoader.load(this, info.getUser_sex_addres(), ivSex);

            if (ObjectUtils.isEmpty(info.getUser_vip_pic_addres())) {
                ivUserVipLev.setVisibility(View.GONE);
            } else {
                ivUserVipLev.setVisibility(View.VISIBLE);
                ImageLoader.load(this, info.getUser_vip_pic_addres(), ivUserVipLev);
            }
            ImageLoader.load(this, info.getUser_charm_lev_addres(), ivCharmLev);
            ImageLoader.load(this, info.getUser_treasure_lev_addres(), ivTreasureLev);

            // When the login ID passes CommonUtils.isValidId, it is shown with the ivLianghao
            // badge. Otherwise the plain user ID is shown and the badge is hidden.
            if (CommonUtils.isValidId(info.getUserloginid())) {
                ivLianghao.setVisibility(View.VISIBLE);
                tvUserId.setText(String.format("ID号：%s", info.getUserloginid()));
            } else {
                tvUserId.setText(String.format("ID号：%s", info.getUserid()));
                ivLianghao.setVisibility(View.GONE);
            }
            // Empty treasure or charm strings are shown as 0. The fan count is shown exactly as
            // returned.
            if (!TextUtils.isEmpty(info.getUser_treasure())) {
                tvTreasureCount.setText(String.format("财富 %s", info.getUser_treasure()));
            } else {
                tvTreasureCount.setText("财富 0");
            }
            if (!TextUtils.isEmpty(info.getUser_charm())) {
                tvCharmCount.setText(String.format("魅力 %s", info.getUser_charm()));
            } else {
                tvCharmCount.setText("魅力 0");
            }
            tvFansCount.setText(String.format("粉丝 %s", info.getAttention()));

            // The voice row appears whenever a voice URL exists. However, the AudioPlayer gets the
            // URL and listener here only when AppConfig.paramsMap is non-null and empty. Otherwise
            // the first lin_voice tap loads the URL and a later tap plays it.
            if (TextUtils.isEmpty(info.getUser_Sig_sound())) {
                llVoice.setVisibility(View.GONE);
            } else {
                llVoice.setVisibility(View.VISIBLE);
                if (AppConfig.paramsMap != null && AppConfig.paramsMap.size() == 0) {
                    AudioPlayer.getInstance().setAudioUrl(info.getUser_Sig_sound());
                    // onProgress saves its first string in voiceDuration and shows the second.
                    // onComplete puts the saved value back, which is the initial "0" if no
                    // progress arrived.
                    AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
                        @Override
                        public void onComplete() {
                            if (ObjectUtils.isNotEmpty(voiceDuration)) {
                                tvVoiceDura.setText(voiceDuration);
                            }
                        }

                        @Override
                        public void onProgress(String s, String s1, int i, int i1) {
                            if (ObjectUtils.isNotEmpty(s1)) {
                                voiceDuration = s;
                                tvVoiceDura.setText(s1);
                            }
                        }
                    });
                }
            }

            // Builds the header media list. An optional video comes first (type 0, with the
            // profile picture as its cover), then each detail photo as type 1. For example, a
            // video plus three photos gives four pages.
            List<VideoPicData> pics = new ArrayList<>();

            if (ObjectUtils.isNotEmpty(info.getUser_Sig_void())) {
                VideoPicData videoPicData = new VideoPicData();
                videoPicData.setType(0);
                videoPicData.setVideoUrl(info.getUser_Sig_void());
                videoPicData.setPicUrl(info.getUser_pic());
                pics.add(videoPicData);
            }
            List<PersonalCenterData.UserDetailBean> user_detail = info.getUser_detail();
            for (int i = 0; user_detail != null && i < user_detail.size(); i++) {
                VideoPicData videoPicData = new VideoPicData();
                videoPicData.setType(1);
                videoPicData.setPicUrl(user_detail.get(i).getDetail_addres());
                pics.add(videoPicData);
            }

            // If the layout has no header pager, the media pager and counter are skipped entirely.
            ViewPager vpPersonInfo = (ViewPager) findViewById(R.id.viewpager);
            if (vpPersonInfo != null) {
                if (ObjectUtils.isNotEmpty(pics)) {
                    tvCount.setVisibility(View.VISIBLE);
                    // The counter starts as "1/" plus the list size, for example "1/4".
                    // onPageSelected rewrites it as position + 1, so selecting index 2 shows
                    // "3/4".
                    tvCount.setText("1/" + pics.size());
                } else {
                    tvCount.setVisibility(View.GONE);
                }
                vpPersonInfo.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Each page is a new AutoPicFragment built from the type and URLs at that
                        // position. The captured list is not modified after binding.
                        return AutoPicFragment.newInstance(pics.get(position).getType(), pics.get(position).getPicUrl(), pics.get(position).getVideoUrl());
                    }

                    @Override
                    public int getCount() {
                        return pics.size();
                    }

                });
                vpPersonInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (ObjectUtils.isNotEmpty(pics))
                            tvCount.setText((position + 1) + "/" + pics.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

            }

            // getItem maps index 0 to the info tab with the whole data object and index 1 to the
            // dynamic list. Any other index goes to skills; both of these are keyed by user ID.
            mVpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    switch (position) {
                        case 0:
                            return InfoFragment.newInstance(info);
                        case 1:
                            return PersonDynamicFragment.getInstance(info.getUserid());
                        default:
                            return PersonalSkillFragment.newInstance(info.getUserid());
                    }
                }

                @Override
                public int getCount() {
                    return tabTitles.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabTitles[position];
                }
            });
            // Links the tab strip to mVpContent, which supplies its labels through getPageTitle.
            mXTabLayout.setupWithViewPager(mVpContent);
        } catch (Exception e) {
            Logger.error("bindPersonalData", String.valueOf(e));
            showRetry();
        }
    }


    @OnClick({R.id.ll_xiehou, R.id.tv_user_id, R.id.lin_voice, R.id.iv_more, R.id.ll_call, R.id.img_genf, R.id.ll_chat, R.id.ll_concern})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.img_genf:
                // Joining the live room proceeds only while AppConfig.currentPage is 1. If no live
                // status has been stored, the icon is hidden instead.
                if (AppConfig.currentPage != 1) {
                    return;
                }

                if (ObjectUtils.isEmpty(liveStatusMsg)) {
                    ivGenfang.setVisibility(View.GONE);
                    return;
                }

                AudioPlayer.getInstance().clear();
                // The live status is split on "-" and read by position, so it needs at least seven
                // fields. For "a-b-c-d-e-f-g", the server IP is b, port c, password d, service ID
                // f and room SDK ID g. Audio is cleared before the fast-click check, so even an
                // ignored tap stops playback.
                String[] split = liveStatusMsg.split("-");
                String jumpStatus = split[0];
                String serviceIp = split[1];
                String port = split[2];
                String password = split[3];
                String onlineNum = split[4];
                String serviceId = split[5];
                String roomSdkId = split[6];
                // 防止快速点击
                if (CommonUtils.isFastClick()) {
                    return;
                }

                // A non-empty AppConfig.paramsMap means a room is already open. If its first
                // non-null value differs from this room's SDK ID, the user is asked to leave that
                // room first. If it matches, the floating room window is removed and
                // LivePlayNewActivity is started.
                boolean enterHisRoom = false;
                if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
                    if (!roomSdkId.equals(CommonUtils.firstNonNullValue(AppConfig.paramsMap))) {
                        showEnterRoomDialog(password, serviceIp, port, serviceId);
                        return;
                    } else {
                        enterHisRoom = true;
                    }
                }

                if (!enterHisRoom) {
                    // With no room open, a password of "0" enters directly. Any other value asks
                    // for the password first.
                    if (password.equals("0")) {
                        Navigator.startCall(this, serviceIp, port, serviceId, password);
                    } else {
                        showRoomPasswordDialog(this, serviceIp, port, password, serviceId);
                    }
                } else {
                    FloatRoomWindow.getInstance().removeWindow(true);
                    ActivityUtils.startActivity(LivePlayNewActivity.class);
                }
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.lin_voice:
                // Toggles playback. A playing clip is paused. Otherwise the clip plays if the
                // player already holds this user's URL, or the URL is only loaded if the player
                // holds another one, which then needs a second tap.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().pauseAudio();
                } else {
                    if (AudioPlayer.getInstance().getAudioUrl().equals(personalData.getUser_Sig_sound())) {
                        AudioPlayer.getInstance().playAudio();
                    } else {
                        AudioPlayer.getInstance().setAudioUrl(personalData.getUser_Sig_sound());
                    }
                }
                break;
            case R.id.ll_call:

                // The call needs the microphone, so RECORD_AUDIO is requested first and the call
                // logic runs only in onGranted. Denial is only logged, with just the first denied
                // permission.
                PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
                    @Override
                    public void onGranted() {
                        try {
                            if (personalData == null) {

                                return;
                            }
                            // When the "isFuli" preference is true, the call request is sent
                            // without any balance check.
                            if (SPUtils.getInstance().getBoolean("isFuli", false)) {
                                SocketCommands.sendCallEvent79(personalData.getUserid());
                                return;
                            }

                            //判断用户余额是否可以语音(1分钟价格)
                            if (Double.parseDouble(SharedPrefsUtils.getString("goldTotal", "0")) > Double.parseDouble(personalData.getPrice_sound_call())) {

                                // Sent only when the stored gold total is strictly greater than
                                // the one-minute price. With goldTotal "10" and a price of "10",
                                // the balance dialog is shown instead. A missing or non-numeric
                                // price throws, and the catch shows the failure toast.
                                SocketCommands.sendCallEvent79(personalData.getUserid());

                            } else {
                                showInsufficientBalanceDialog();
                            }
                        } catch (Exception e) {
                            Logger.error("onGranted", String.valueOf(e));
                            ToastUtils.showShort("拨打失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        Logger.error("onRequestPermissionFailure", deniedPermissions.get(0));
                    }

                    @Override
                    public void onNeverAskAgain(List<String> neverAskAgainPermissions) {
                        Logger.error("onRequestPermissionFailure", neverAskAgainPermissions.get(0));
                    }
                }, new RxPermissions(this),
                        PermissionHelper.createErrorHandler(this),
                        recordPermissions);

                break;
            case R.id.ll_chat:
                // Opens a chat using the loaded nickname and picture. Nothing happens before the
                // profile has loaded.
                if (personalData != null)
                    Navigator.startChat(this, this.userId, personalData.getName_nick(), personalData.getUser_pic());
                break;
            case R.id.ll_concern:
                if (CommonUtils.isFastClick()) {
                    return;
                }

                // Follow or unfollow is chosen from concerned, which this click does not change.
                // The flag and icon change only when a concern event arrives.
                if (!concerned) {
                    SocketCommands.followPerson(new ConcernCmd(UserManager.getInstance().getUserId(), this.userId));
                } else {
                    SocketCommands.unfollowPerson(new ConcernCmd(UserManager.getInstance().getUserId(), this.userId));
                }
                break;

            case R.id.ll_xiehou:
                // Once canConfess is false, the confession dialog is refused with a toast.
                if (!canConfess) {
                    ToastUtils.showShort("今天已经邂逅过Ta了哦");
                    return;
                }
                showConfessionDialog(this.userId);
                break;

            case R.id.tv_user_id:
                // Copies personalData.getUserid() to the clipboard. Before the profile loads the
                // tap does nothing, and any exception is ignored.
                try {
                    if (personalData != null) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", personalData.getUserid()));
                        ToastUtils.showShort("ID复制成功");
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    private void showEnterRoomDialog(String password, String serviceIp, String port, String serviceId) {
        // Shown on the top activity rather than on this one. Confirming leaves the current room in
        // order: the exit command goes out over the chat socket before the socket is disconnected.
        // Live play or push screens and the floating window are closed before the new room is
        // entered.
        DialogUtils.showConfirmDialog(
                ActivityUtils.getTopActivity(),
                "",
                "进入这个房间将退出之前的房间?",
                false,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ExitChatRoomSendData exitChatRoomSendData = new ExitChatRoomSendData(SharedPrefsUtils.getString("user_ID", ""));
                        ChatSocketManager.getInstance().sendCommand(exitChatRoomSendData.toString());
                        if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                            ActivityUtils.finishActivity(LivePlayNewActivity.class);
                        }
                        if (ActivityUtils.isActivityExistsInStack(LivePushNewActivity.class)) {
                            ActivityUtils.finishActivity(LivePushNewActivity.class);
                        }
                        FloatRoomWindow.getInstance().removeWindow(true);
                        ChatSocketManager.getInstance().disconnect();
                        enterRoom(password, serviceIp, port, serviceId);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                })
                .show();
    }

    protected void enterRoom(String password, String serviceIp, String port, String serviceId) {
        // Clears AppConfig.paramsMap so no room counts as open. It then enters directly for
        // password "0" or asks for the password; exceptions here are swallowed.
        try {
            AppConfig.paramsMap.clear();
            if (password.equals("0")) {
                Navigator.startCall(this, serviceIp, port, serviceId, password);
            } else {
                showRoomPasswordDialog(this, serviceIp, port, password, serviceId);
            }
        } catch (Exception e) {
        }
    }

    private static void showRoomPasswordDialog(final Activity activity, final String serviceIp, final String port, final String password, final String serviceId) {

        // Static, so it works on whatever activity is passed in. The typed text is compared
        // locally with the room's password, and the call starts only on an exact match, after
        // finishing any existing live play screen.
        final DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_room_psd))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();

        View view = dialog.getHolderView();
        dialog.show();

        final EditText roomPsdEdit = (EditText) view.findViewById(R.id.edit_room_psd);

        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(roomPsdEdit.getText().toString())) {
                    ToastUtils.showShort("请输入房间密码");
                    return;
                }

                if (!password.equals(roomPsdEdit.getText().toString())) {
                    ToastUtils.showShort("房间密码错误");
                    return;
                }
                if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                    ActivityUtils.finishActivity(LivePlayNewActivity.class);
                }
                Navigator.startCall(activity, serviceIp, port, serviceId, password);
                dialog.dismiss();
            }
        });

        // Cancel only dismisses the dialog.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCallotherEvent(CallReCoredEnity recordEvent) {
        Logger.error("onReceiveCallotherEvent");
        // Runs on the main thread because it touches the UI. Codes 200 and 205 start the audio
        // call and 204 shows the recharge dialog. The other listed codes show a toast, and any
        // unlisted code is ignored.
        switch (recordEvent.getStautsCode()) {
            case "205":
            case "200":
                startAudioCall();
                break;
            case "201":
                ToastUtils.showShort("格式错误");
                break;
            case "202":
                ToastUtils.showShort("对方未认证声优，无法给对方打电话");
                break;
            case "203":
                ToastUtils.showShort("对方开起了请匆打扰");
                break;
            case "204":
                showInsufficientBalanceDialog();
                break;
            case "206":
                ToastUtils.showShort("用户正在通话中");
                break;
        }
    }

    private void showInsufficientBalanceDialog() {
        // Offers to open RechargeActivity. The negative button only closes the dialog.
        DialogUtils.createConfirmDialog(
                this, "余额不足", "当前拨打余额不足1分钟，请先充值", "前往", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    public void startAudioCall() {
        // 防止快速点击
        if (CommonUtils.isFastClick()) {
            return;
        }
        UserData user = UserManager.getInstance().getUserData();
        AppContextHolder.startCall(this, personalData.getUserid(), personalData.getName_nick(),
                personalData.getUser_pic(),
                AVChatType.AUDIO.getValue(),
                1,
                user != null ? CommonUtils.nullToEmpty(user.getName_nike()) : "",
                user != null ? CommonUtils.nullToEmpty(user.getUser_pic()) : "", personalData.getPrice_sound_call());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AudioPlayer is a singleton that outlives this activity, so the page resets it when
        // destroyed.
        AudioPlayer.getInstance().clear();
    }

    /**
     * 显示更多操作弹窗
     */
    private void showMoreDialog() {

        // Bottom sheet with block, report and cancel actions.
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_report_black))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();

        View view = dialog.getHolderView();
        dialog.show();

        // Blocking goes through a second confirmation before anything is sent.
        view.findViewById(R.id.tv_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拉黑
                confirmBlackUser();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No report screen opens when the user ID is "0". Otherwise ReportActivity
                // receives a fixed report type and this user's ID.
                if (userId.equals("0")) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("reportId", "44");
                bundle.putString("reportUserId", userId);
                ActivityUtils.startActivity(bundle, ReportActivity.class);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissMoreDialog(dialog, v));
    }

    private static void dismissMoreDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 拉黑
     */
    private void confirmBlackUser() {
        DialogUtils.showConfirmDialog(
                this,
                "您确认要拉黑吗?",
                "拉黑将会取消你们的关注关系且无法私信",
                true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // Sends the block command with the stored user_ID and the viewed ID. The
                        // success toast is shown as soon as the command is sent, without waiting
                        // for any reply.
                        SocketCommands.blockPerson(new BlackPersonCmd((String) SharedPrefsUtils.get("user_ID", ""), "" + userId));
                        ToastUtils.showShort("拉黑成功");
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                })
                .show();
    }

    @Subscribe
    public void onEventManThread(ConcernEvent event) {
        // Sets the follow state from a status code. "0" means not followed and shows the follow
        // prompt; any other code means followed. A missing code throws and is ignored.
        try {
            String stautsCode = event.getCode();
            if (stautsCode.equals("0")) {
                concerned = false;
                ivAddConcern.setImageResource(R.drawable.ic_add_concern);
                tvGuanzhu.setVisibility(View.VISIBLE);
            } else {
                concerned = true;
                tvGuanzhu.setVisibility(View.GONE);
                ivAddConcern.setImageResource(R.drawable.icon_concerned);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 取消关注成功
     */
    @Subscribe
    public void onEventManThread(CancelConcernEvent event) {
        Logger.error("CancelConcernEvent");

        // Only a "200" result counts. Other codes leave concerned and the icon unchanged.
        if (event.getCode().equals("200")) {
            concerned = false;
            ivAddConcern.setImageResource(R.drawable.ic_add_concern);
            ToastUtils.showShort("已取消");
            tvGuanzhu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关注成功
     */
    @Subscribe
    public void onEventManThread(ConcernSuccEvent event) {
        Logger.error("ConcernSuccEvent");
        // Only a "200" result marks the user as followed and hides the follow prompt.
        if (event.getCode().equals("200")) {
            concerned = true;
            ivAddConcern.setImageResource(R.drawable.icon_concerned);
            ToastUtils.showShort("已关注");
            tvGuanzhu.setVisibility(View.GONE);
        }
    }

    /**
     * Permissions requested before a voice call; only microphone access.
     */
    private String[] recordPermissions = {
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Playback label text saved by onProgress and restored by onComplete.
     */
    private String voiceDuration = "0";

    /**
     * 检查浮窗权限
     */
    private void checkFloatPermission() {
        // Requests the floating-window permission only when it is missing. Cancelling the request
        // is ignored.
        if (!FloatPermissionHelper.checkPermission(this)) {
            FloatPermissionHelper.requestPermission(this, new FloatPermissionHelper.PermissionCallback() {

                @Override
                public void cancel() {
                }
            });
        }
    }

    @Subscribe
    public void onEventManThread(Love8Event event) {
        // Controls the confession button. 201 or 202 shows it enabled, 203 shows it but refuses
        // taps, and 200 hides it. Any other message changes nothing, and a null message throws and
        // is ignored.
        try {
            String msg = event.getMsg();
            if (msg.equals("201") || msg.equals("202")) {
                canConfess = true;
                llXiehou.setVisibility(View.VISIBLE);
            } else if (msg.equals("203")) {
                canConfess = false;
                llXiehou.setVisibility(View.VISIBLE);
            } else if (msg.equals("200")) {
                llXiehou.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onEventManThread(Love1Event event) {
        // A "200" reply marks confession as used, so further taps are refused with a toast.
        if (event.getMsg().equals("200")) {
            canConfess = false;
        }
    }

    private void showConfessionDialog(String uid) {
        // Builds a full-width confession dialog for the given user. Sending needs non-blank
        // trimmed text; it sends that text over the socket, hides the keyboard and closes the
        // dialog. Touches outside do not close it, but the back key does.
        final Dialog dialog = new Dialog(this, R.style.Custom_Progress);
        dialog.setContentView(R.layout.dialog_confession);

        EditText editContent = (EditText) dialog.findViewById(R.id.edit_content);

        ImageView ivSend = (ImageView) dialog.findViewById(R.id.iv_send);
        ImageView ivCancel = (ImageView) dialog.findViewById(R.id.iv_cancel);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(editContent.getText().toString().trim())) {
                    ToastUtils.showShort("表白语不能为空哦！");
                    return;
                }
                SocketCommands.sendLoveText(uid, editContent.getText().toString().trim());
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                dialog.dismiss();
            }
        });
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.width = d.getWidth();
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Last dash-separated live status for this user. It is read by the img_genf click, which hides
     * the icon when it is empty.
     */
    private String liveStatusMsg;

    @Subscribe
    public void onEventManThread(final LiveStatusEvent msg) {
        // Messages containing "-" are stored, and they show the live icon unless
        // Navigator.isVersionChanged() is true. Any other message hides the icon but leaves the
        // stored string as it was.
        if (msg.getMsg().contains("-")) {
            if (!Navigator.isVersionChanged()) {
                ivGenfang.setVisibility(View.VISIBLE);
            }
            this.liveStatusMsg = msg.getMsg();
        } else {
            ivGenfang.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventManThread(BlackEvent Event) {
        // Hides the profile content, shows a toast and closes the page.
        rlPerson.setVisibility(View.GONE);
        ToastUtils.showShort("已被对方加入黑名单");
        finish();
    }
}

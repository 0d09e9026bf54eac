/*
 * Loads and shows one user's skill detail page. The skill, user and base-skill ids come from the
 * launching intent and go into a signed API request. A successful reply is stored in skillDetail,
 * and bindDetail fills the header, badges, price, tags, voice intro and comment list from it.
 * Follow state is never set locally: taps send socket commands, and the label changes only when
 * the matching event-bus events arrive. The voice intro uses the shared AudioPlayer singleton,
 * steered by the voicePlaying flag, and onDestroy clears that player.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.CancelConcernEvent;
import com.elderix.project.event.ConcernEvent;
import com.elderix.project.event.ConcernSuccEvent;
import com.elderix.project.module.common.ShowImageDetailActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.SkillUserDetailBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.ConcernCmd;
import com.elderix.tutuyue.bean.socket.GetCoinCmd;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.main.adapter.CommentAdapter;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.mvpactivity.personpage.XiadanActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.utils.JudgeNestedScrollView;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.widget.BiaoqianView2;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.StarBar;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.widget.giftanim.CommonGiftAnimController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@LayoutId(layoutId = R.layout.activity_skill_user_detail)
public class SkillUserDetailActivity extends BaseActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.gp_bot)
    Group gpBot;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.img_cover)
    ImageView img_cover;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_skill_level)
    ImageView ivSkillLevel;
    @BindView(R.id.iv_charm_lev)
    ImageView ivCharmLev;
    @BindView(R.id.iv_treasure_lev)
    ImageView ivTreasureLev;
    @BindView(R.id.tv_Id)
    TextView tvId;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.star)
    StarBar star;
    @BindView(R.id.tv_skill_price)
    TextView tvSkillPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_skill_name)
    TextView tvSkillName;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.comment_recycle_view)
    RecyclerView commentRecycleView;
    CommentAdapter commentAdapter;
    /**
     * initView hands this same list instance to the adapter, and bindDetail later appends to it. A
     * second bind would therefore duplicate every comment.
     */
    List<SkillUserDetailBean.UserComment> commentList = new ArrayList<>();
    @BindView(R.id.flex_box)
    FlexboxLayout flexBox;
    @BindView(R.id.gp_voice)
    Group gpVoice;
    @BindView(R.id.gp_about)
    Group gpAbout;
    @BindView(R.id.gp_comment)
    Group gpComment;
    @BindView(R.id.tv_voice_long)
    TextView tvVoiceLong;

    private String skill_id = "";
    private String user_id = "";
    private String skill_base_id = "";
    /**
     * Stays null until the detail request returns a real user. bindDetail, toggleVoice and the
     * cover, order and chat clicks all read it.
     */
    private SkillUserDetailBean skillDetail;
    /**
     * While true, every progress callback from the player pauses playback. bindDetail sets it
     * before the first toggle, and the voice click clears it.
     */
    private boolean voicePlaying;
    /**
     * Starts false, so a follow tap sends a follow command until a ConcernEvent reports otherwise.
     */
    private boolean concerned;
    MsgBean giftMsg = new MsgBean();
    private CommonGiftAnimController giftAnimView;
    /**
     * Reset to false whenever handleF4 receives a status reply.
     */
    private boolean giftBusy;

    @Override
    protected void initListener() {
        // When the intent is null, the id fields keep their empty defaults and the request below
        // still goes out with them.
        Intent intent = getIntent();
        if (intent != null) {
            skill_id = intent.getStringExtra("skill_id");
            user_id = intent.getStringExtra("user_id");
            skill_base_id = intent.getStringExtra("skill_base_id");
            // Compares the viewed user with the stored logged-in id. On your own page the bottom
            // action group and the follow button are hidden.
            if (user_id.equals(SharedPrefsUtils.getString("user_ID", ""))) {
                gpBot.setVisibility(View.GONE);
                tvConcern.setVisibility(View.GONE);
            }else {
                gpBot.setVisibility(View.VISIBLE);
                tvConcern.setVisibility(View.VISIBLE);
            }
        }
        // The detail request and the socket command both use user_id, and neither waits for the
        // other.
        loadDetail(user_id, skill_id);
        SocketCommands.sendAccountAction28(user_id);
    }

    private void loadDetail(String browUserId, String skillId) {
        // The loading indicator is dismissed in onFinish, whichever way the request ends.
        showLoading();
        Map<String , String> map = new HashMap<>();
        map.put("userid",(String) SharedPrefsUtils.get("user_ID" ,""));
        map.put("browuserid",browUserId);
        map.put("skill_id",skillId);
        // The sign is computed over the map as it stands at this point, so it must be put last.
        // Anything added afterwards would not be part of the signature.
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().fetchTypeSkill(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<SkillUserDetailBean>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(SkillUserDetailBean t) {
                        handleDetail(t);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        finish();
                    }

                    protected void handleDetail(SkillUserDetailBean detailBean) {
                        try {
                            // A user_all_id of "0" counts as no such user. A null id throws inside
                            // the try and ends in the same toast-and-finish path.
                            if (detailBean != null && !detailBean.getUser_all_id().equals("0")) {
                                skillDetail = detailBean;
                                bindDetail();
                            } else {
                                showToast("获取失败");
                                finish();
                            }
                        }catch (Exception e){
                            showToast("获取失败");
                            finish();
                        }

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        finish();
                    }

                    @Override
                    protected void onFinish() {
                        dismissLoading();
                    }
                });
    }

    private void bindDetail() {
        // Any exception stops binding at the failing step and is only printed, so later fields
        // keep their layout defaults. This relies on initView having created commentAdapter first.
        try {
            ImageLoader.loadWithPlaceholder(this,
                    skillDetail.getUser_pic(),
                    imgHead,
                    R.drawable.ic_default_head,
                    R.drawable.ic_default_head);
            ImageLoader.loadRoundedWithPlaceholder(this,
                    skillDetail.getSkill_pic(),
                    img_cover,
                    20,
                    R.drawable.icon_default_cover,
                    R.drawable.icon_default_cover);
            tvName.setText(skillDetail.getName_nick());
            // Each badge is loaded and shown only when the server sends its image address.
            // Otherwise the view keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(skillDetail.getUser_sex_addres())) {
                ImageLoader.load(this,
                        skillDetail.getUser_sex_addres(),
                        ivSex);
                ivSex.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(skillDetail.getUser_vip_pic_addres())) {
                ImageLoader.load(this,
                        skillDetail.getUser_vip_pic_addres(),
                        ivSkillLevel);
                ivSkillLevel.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(skillDetail.getUser_charm_lev_addres())) {
                ImageLoader.load(this,
                        skillDetail.getUser_charm_lev_addres(),
                        ivCharmLev);
                ivCharmLev.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(skillDetail.getUser_treasure_lev_addres())) {
                ImageLoader.load(this,
                        skillDetail.getUser_treasure_lev_addres(),
                        ivTreasureLev);
                ivTreasureLev.setVisibility(View.VISIBLE);
            }
            tvId.setText("/ID:" + skillDetail.getUser_all_id());
            if (skillDetail.getUser_Signature()==null || skillDetail.getUser_Signature().isEmpty()) {
                gpAbout.setVisibility(View.GONE);
            }
            tvAbout.setText(skillDetail.getUser_Signature());
            // login_time is in seconds and is scaled to milliseconds: "120" becomes 120000. A
            // non-numeric value throws NumberFormatException, and binding stops here.
            tvState.setText(skillDetail.getUser_login_state_exp() + " | " + DateUtils.formatSmartTime(Long.valueOf(skillDetail.getLogin_time())*1000, false));
            tvSkillName.setText(skillDetail.getSkill_base_id_exp());
            if (!TextUtils.isEmpty(skillDetail.getSkill_lev_exp())) {
                ImageLoader.load(this, skillDetail.getSkill_lev_exp(), imgLevel);
            }
            tvOrderCount.setText("接单" + skillDetail.getAccpet_order_number() + "次");
            int startCount = skillDetail.getUser_score();
            star.setClickAble(false);
            // The bar has five read-only stars filled to the integer score, so a score of 4 lights
            // four of them.
            star.setStarCount(5);
            star.setRating(startCount);
            tvSkillPrice.setText(skillDetail.getSkill_price() + "金币/小时");
            tvDesc.setText(skillDetail.getSkill_name());
            // The literal "0" is prefixed to whatever service_time holds.
            tvServiceTime.setText("周一至周日｜0" + skillDetail.getService_time() + "可接单");
            // The voice group is shown and the player prepared only when a sound URL is present.
            if (!TextUtils.isEmpty(skillDetail.getUser_Sig_sound())) {
                gpVoice.setVisibility(View.VISIBLE);
                // The flag makes the first progress callback pause playback again
                voicePlaying = true;
                toggleVoice();
            }
            if (skillDetail.getUser_comment() == null || skillDetail.getUser_comment().isEmpty()) {
                gpComment.setVisibility(View.GONE);
            }
            if (skillDetail.getUser_tag() != null) {
                // Each tag becomes one BiaoqianView2 appended to the flexbox. Views from an
                // earlier bind are not removed.
                for (SkillUserDetailBean.UserTagBean tag : skillDetail.getUser_tag()) {
                    BiaoqianView2 biaoqianView = new BiaoqianView2(this, tag.getTag_url(), tag.getTag_number());
                    flexBox.addView(biaoqianView);
                }
            }
            // The header count is the size of the comment list. The list is then appended to the
            // shared list, and the adapter is given that list again to refresh.
            tvCommentCount.setText("评论 (" + skillDetail.getUser_comment().size() + ")");
            commentList.addAll(skillDetail.getUser_comment());
            commentAdapter.setNewData(commentList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared player so playback, and the listener that writes into this page's
        // label, do not outlive the activity.
        AudioPlayer.getInstance().clear();
    }

    private void updateTitleStyle(boolean isTransparent) {
        // With true the bar is white, with the dark back icon and a #333 title. With false it is
        // transparent, with a white icon and title. initView passes true.
        titleLayout.setBackIcon(!isTransparent ? R.drawable.ic_base_back_white : R.drawable.icon_base_back);
        titleLayout.setTitleTextColor(!isTransparent ? R.color.white : R.color.color_333333);
        titleLayout.setBackgroundResource(!isTransparent ? R.color.transparent : R.color.white);
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        updateTitleStyle(true);
        // The back text is empty, and tapping back simply finishes the activity.
        titleLayout.setBackText("", view -> onBackClick(view)).setTitle("技能详情");
        scrollView.setNeedScroll(false);
        commentRecycleView.setHasFixedSize(true);
        commentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(commentList, this);
        commentRecycleView.setAdapter(commentAdapter);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        // Reads the layout id from this class's @LayoutId annotation, here
        // activity_skill_user_detail.
        return getClass().getAnnotation(LayoutId.class).layoutId();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        // The page has no presenter and calls the API and socket helpers directly.
        return null;
    }

    @OnClick({R.id.img_cover, R.id.img_head, R.id.iv_voice, R.id.tv_concern, R.id.tv_order,R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                CommonUtils.openUserProfile(this, user_id);
                break;
            case R.id.img_cover:
                ArrayList<String> datas = new ArrayList<>();
                // The image viewer opens with a one-item list holding the skill cover, starting at
                // position 0.
                datas.add(skillDetail.getSkill_pic());
                Bundle bundle = new Bundle();
                bundle.putInt("currentPosition", 0);
                bundle.putStringArrayList("picUrls", datas);
                ActivityUtils.startActivity(bundle, ShowImageDetailActivity.class);
                break;
            case R.id.tv_order:
                // Ordering needs loaded detail with start_bit true. Otherwise the toast says the
                // skill has been taken down.
                if (skillDetail != null && skillDetail.isStart_bit()) {
                    Intent intent = new Intent(this, XiadanActivity.class);
                    intent.putExtra("userId", user_id);
                    intent.putExtra("skill_type", skillDetail.getSkill_base_id_exp());
                    intent.putExtra("skill_price", skillDetail.getSkill_price());
                    intent.putExtra("skillTypeBaseId", skill_base_id + "");
                    intent.putExtra("skill_cover", skillDetail.getSkill_pic());
                    startActivity(intent);
                } else showToast("该技能已下架");
                break;

            case R.id.iv_voice:
                // Clearing the flag before toggling lets playback keep running instead of being
                // paused by the next progress callback.
                voicePlaying = false;
                toggleVoice();
                break;
            case R.id.tv_concern:
                // isFastClick drops rapid repeat taps. Which command is sent depends on concerned,
                // which changes only when a response event arrives.
                if (CommonUtils.isFastClick()) return;
                if (!concerned) {
                    SocketCommands.followPerson(new ConcernCmd((String) SharedPrefsUtils.get("user_ID", ""), user_id));
                } else {
                    SocketCommands.unfollowPerson(new ConcernCmd((String) SharedPrefsUtils.get("user_ID", ""), user_id));
                }
                break;
            case R.id.tv_chat:
                // Chat opens only after detail has loaded, since the nickname and head picture
                // come from it.
                if (skillDetail != null) {
                    Intent intent = new Intent(this, SingleMessageActivity.class);
                    intent.putExtra("send_user_id", user_id);
                    intent.putExtra("send_user_name", skillDetail.getName_nick());
                    intent.putExtra("send_user_headurl", skillDetail.getUser_pic());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * If the shared player is playing anything, it is paused. If not, it resumes when it already
     * holds this user's sound URL; otherwise it switches to that URL and installs a fresh
     * listener.
     */
    private void toggleVoice() {
        AudioPlayer player = AudioPlayer.getInstance();
        if (player.isPlaying()) {
            player.pauseAudio();
        } else {
            if (player.getAudioUrl().equals(skillDetail.getUser_Sig_sound())) {
                player.playAudio();
            } else {
                player.setAudioUrl(skillDetail.getUser_Sig_sound());
                player.setListener(new AudioEngine.AudioPlayerListener() {
                    @Override
                    public void onProgress(String url, String timeLeft, int position, int duration) {
                        Logger.error("allSec = " + url + ", nowSec = " + timeLeft);
                        if (tvVoiceLong != null && timeLeft != null && url != null) {
                            // When the time left reads "00:00" the label shows url, the first
                            // argument. Otherwise it shows the time left.
                            if (timeLeft.equals("00:00")) tvVoiceLong.setText(url);
                            else tvVoiceLong.setText(timeLeft);
                        }

                        // Checked on every tick, so playback stays paused while the flag holds,
                        // until the voice click clears it.
                        if (voicePlaying) player.pauseAudio();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    @Subscribe
    public void recConcernRsponse(ConcernSuccEvent event) {
        // Only code "200" marks the user as followed. Any other code leaves the state and label
        // unchanged.
        if ((event.getCode()).equals("200")) {
            concerned = true;
            tvConcern.setText("已关注");
            showToast("已关注");
        }
    }

    @Subscribe
    public void onEventManThread(CancelConcernEvent event) {
        // As with following, only "200" clears the follow state; other codes change nothing.
        if ((event.getCode()).equals("200")) {
            concerned = false;
            tvConcern.setText("关注");
            showToast("已取消");
        }
    }

    @Subscribe
    public void onEventManThread(ConcernEvent event) {
        try {
            // Code "0" means not followed, and any other code means followed. A null code throws,
            // is swallowed, and leaves the state unchanged.
            if ((event.getCode()).equals("0")) {
                concerned = false;
                tvConcern.setText("关注");
            } else {
                concerned = true;
                tvConcern.setText("已关注");
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void handleF4(SocketEvent event) {
        super.handleF4(event);
        dismissLoading();
        giftBusy = false;
        switch (event.getStatusCode()) {
            case "300":
                // On "300" a coin command with "0" is sent for the current user. A gift with a
                // named effect is only logged; otherwise the common animation plays if a
                // controller exists.
                SocketCommands.noOpCoin(new GetCoinCmd(UserManager.getInstance().getUserId(), "0"));
                if (!TextUtils.isEmpty(giftMsg.getGiftEffect())) {
                    Log.e("zs", "礼物特效" + giftMsg.getGiftEffect());
                } else if (giftAnimView != null) {
                    giftAnimView.showCommon(giftMsg);
                }
                break;
            // 301 means the user no longer exists, 307 means the backpack balance is too low, 308
            // and 309 mean a wrong gift count, and 311 means the gift is unknown.
            case "301":
                showToast("用户已不存在");
                break;
            case "307":
                showToast("背包余额不足");
                break;
            case "308":
            case "309":
                showToast("礼物数量错误");
                break;
            case "311":
                showToast("无此礼物信息");
                break;
        }
    }
}

/*
 * Gathers a reward order (skill, level, content, gold, a sex choice and a sign-up type) and posts
 * it to the order endpoint. Tapping the skill row opens TypeActivity for a result that sets
 * skillId and its label. Submit validates locally first. A successful HTTP reply only forwards its
 * message through SocketCommands.sendEvent20. The publish outcome comes later as a RewardEvent on
 * the event bus, which closes the screen on "200" or shows a toast or the recharge dialog
 * otherwise.
 */
package com.elderix.project.module.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.RewardEvent;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.mvpactivity.mine.TypeActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class OrderRewardActivity extends BaseActivity {

    /**
     * Set to 0, 1 or 2 by tv_male, tv_female and tv_buxian. It starts at 2 to match tv_buxian
     * being selected in initView.
     */
    private int sex = 2;
    /**
     * Both stay null until onActivityResult receives a skill, and until then submit stops at the
     * skill check.
     */
    private String skillId;
    private String skillTitle;
    /**
     * Set to 0, 1 or 2 by tv_type_voice, tv_type_txt and tv_type_buxian. The default of 2 matches
     * the preselected tv_type_buxian.
     */
    private int signUpType = 2;

    /**
     * 选择技能
     */
    @BindView(R.id.tv_skill_type)
    TextView mTvSkillType;

    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_buxian)
    TextView tvBuxian;
    @BindView(R.id.tv_type_voice)
    TextView tvTypeVoice;
    @BindView(R.id.tv_type_txt)
    TextView tvTypeTxt;
    @BindView(R.id.tv_type_buxian)
    TextView tvTypeBuxian;

    /**
     * 发单段位
     */
    @BindView(R.id.et_level)
    EditText etLevel;

    /**
     * 发单内容
     */
    @BindView(R.id.edit_content)
    EditText etContent;

    /**
     * 发单悬赏金额
     */
    @BindView(R.id.et_gold)
    EditText etGold;

    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
        // onEventManThread receives RewardEvent through the event bus, which this flag turns on
        // for the screen.
        featureFlags.setEventBusEnabled(true);
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单悬赏");

        // These initial selections mirror the defaults sex = 2 and signUpType = 2. Changing one
        // without the other leaves the highlighted choice and the sent value out of step.
        tvMale.setSelected(false);
        tvFemale.setSelected(false);
        tvBuxian.setSelected(true);

        tvTypeBuxian.setSelected(true);
        tvTypeTxt.setSelected(false);
        tvTypeVoice.setSelected(false);

    }

    @OnClick({R.id.tv_buxian, R.id.tv_female, R.id.tv_male, R.id.tv_skill_type, R.id.tv_submit,
            R.id.tv_type_buxian, R.id.tv_type_txt, R.id.tv_type_voice})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_buxian:
                sex = 2;
                tvMale.setSelected(false);
                tvFemale.setSelected(false);
                tvBuxian.setSelected(true);
                break;
            case R.id.tv_female:
                sex = 1;
                tvMale.setSelected(false);
                tvFemale.setSelected(true);
                tvBuxian.setSelected(false);
                break;
            case R.id.tv_male:
                sex = 0;
                tvMale.setSelected(true);
                tvFemale.setSelected(false);
                tvBuxian.setSelected(false);
                break;
            case R.id.tv_skill_type:
                Bundle bundle = new Bundle();
                bundle.putBoolean("needSure", false);
                bundle.putBoolean("isFromReward", true);
                // Request code 1 is matched in onActivityResult together with result code 2.
                ActivityUtils.startActivityForResult(bundle, this, TypeActivity.class, 1);
                break;
            case R.id.tv_submit:
                // Checks run in the order skill, level, gold. The first one that fails shows a
                // toast and returns without sending.
                if (ObjectUtils.isEmpty(skillId)) {
                    ToastUtils.showShort("请选择技能");
                    return;
                }
                if (ObjectUtils.isEmpty(getLevel())) {
                    ToastUtils.showShort("请填写段位");
                    return;
                }
                if (ObjectUtils.isEmpty(getGold())) {
                    ToastUtils.showShort("请填写悬赏金币");
                    return;
                }
                int gold;
                // Non-numeric or overflowing text becomes -1, so it fails the range check. For
                // example, "59", "50001" and "abc" are rejected, while "60" and "50000" pass.
                try {
                    gold = Integer.parseInt(getGold());
                } catch (NumberFormatException e) {
                    gold = -1;
                }
                if (gold < 60 || gold > 50000) {
                    ToastUtils.showShort("金币范围在60~50000之间");
                    return;
                }
                commit();
                break;
            case R.id.tv_type_buxian:
                signUpType = 2;
                tvTypeVoice.setSelected(false);
                tvTypeTxt.setSelected(false);
                tvTypeBuxian.setSelected(true);
                break;
            case R.id.tv_type_txt:
                signUpType = 1;
                tvTypeVoice.setSelected(false);
                tvTypeTxt.setSelected(true);
                tvTypeBuxian.setSelected(false);
                break;
            case R.id.tv_type_voice:
                signUpType = 0;
                tvTypeVoice.setSelected(true);
                tvTypeTxt.setSelected(false);
                tvTypeBuxian.setSelected(false);
                break;
            default:
                break;
        }
    }

    /**
     * SignUpType：0 语音，1 文字，2 不限
     */
    private void commit() {
        Map<String, String> params = new HashMap<>();
        params.put("UserID", UserManager.getInstance().getUserId());
        // Gift, video, picture, sound and mentioned-user fields are sent as fixed zero or empty
        // values.
        params.put("OrderTypeID", "0");
        params.put("SkillID", skillId);
        params.put("SkillLevel", getLevel());
        params.put("ContentText", getContent());
        // The trimmed gold text is sent as typed, not the parsed int.
        params.put("GoldNumber", getGold());
        params.put("Sex", sex + "");
        params.put("GiftID", "0");
        params.put("GiftNumber", "0");
        params.put("SignUpType", signUpType + "");
        params.put("Video", "");
        params.put("HintUserIDs", "");
        params.put("Picture", "");
        params.put("Sounds", "");
        params.put("SoundTimes", "0");
        // buildSign2 gets the map after every other field is in it.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getService("Api/UserRewardOrder.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new LoadingDialogCallback<Object>(this) {
                    @Override
                    public void onErrorDetail(ApiResponse<Object> response) {
                        // On success the message is only forwarded via sendEvent20, and the screen
                        // stays open until a RewardEvent with "200" arrives. Code "305" shows the
                        // recharge prompt; any other code shows the server message.
                        if (response.isSuccess()) {
                            SocketCommands.sendEvent20(response.getMsg());
                        } else if(response.getCode().equals("305")){
                            showRechargeDialog();
                        }else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }

                    @Override
                    public void onResult(Object data) {
                    }
                });
    }

    /**
     * 充值
     */
    private void showRechargeDialog() {
        DialogUtils.createConfirmDialog(this,
                "温馨提示", "当前余额不足，是否前往充值", "前往", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_live",true);
                        ActivityUtils.startActivity(bundle, RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    private String getLevel() {
        return etLevel.getText().toString().trim();
    }

    private String getContent() {
        return etContent.getText().toString().trim();
    }

    private String getGold() {
        return etGold.getText().toString().trim();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_reward;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 with a non-null intent supplies typeTitle and typeId. Any other result
        // leaves the previous skill in place.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                skillTitle = data.getStringExtra("typeTitle");
                skillId = data.getStringExtra("typeId");
                mTvSkillType.setText(skillTitle);
            }
        }
    }

    @Subscribe
    public void onEventManThread(RewardEvent event) {
        // "200" shows a success toast, sets result code 256 and closes the screen. "204" offers
        // recharge, like reply code "305". "201" to "207" otherwise map to toasts, and any other
        // message is ignored.
        if (event.getMsg().equals("200")) {
            ToastUtils.showShort("发布成功");
            setResult(256);
            finish();
        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("订单编号不存在");
        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("订单错误");
        } else if (event.getMsg().equals("204")) {
            showRechargeDialog();
        } else if (event.getMsg().equals("205")) {
            ToastUtils.showShort("发布订单悬赏金额不足基本值60金币");
        } else if (event.getMsg().equals("206")) {
            ToastUtils.showShort("发布告白悬赏礼物价值不能底于50");
        } else if (event.getMsg().equals("207")) {
            ToastUtils.showShort("礼物ID不存在");
        }
    }
}

/*
 * Shows the wallet screen. On every resume it reads the gold and diamond totals from shared
 * preferences, shows a yuan estimate from CommonUtils.divideByTen of the diamond total, and sets
 * the bank and real-name verification icons from the cached user data. Clicks open the recharge,
 * withdrawal, record and diamond-exchange screens. Both verification rows first require a bound
 * phone number, and financial verification also requires real-name status 3; showTipDialog offers
 * the missing step.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.login.BindPhoneActivity;
import com.elderix.project.module.mine.MyBillActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_gold_count)
    TextView tvGoldCount;
    @BindView(R.id.tv_diamond_count)
    TextView tvDiamondCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_caiwu)
    ImageView ivCaiwu;
    @BindView(R.id.iv_shiming)
    ImageView ivShiming;
    /**
     * Reloaded in every onResume, so the click checks use the user state as of the last time this
     * screen returned to the foreground.
     */
    private UserData userData;

    @Override
    protected void initView() {
        setToolbarTitle("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each total defaults to "0" when not stored. Reading them in onResume rather than
        // initView shows values changed by other screens on return.
        String goldTotal = SharedPrefsUtils.getString("goldTotal", "0");
        tvGoldCount.setText(goldTotal);
        String diamondTotal = SharedPrefsUtils.getString("diamondTotal", "0");
        tvDiamondCount.setText(diamondTotal);
        tvMoney.setText("≈" + CommonUtils.divideByTen(diamondTotal) + "元");

        userData=UserManager.getInstance().getUserData();
        // Status values 0 to 3 each pick an icon. Any other value leaves the icon as the layout
        // set it, and the real-name status below uses the same four icons.
        if(userData.getAudi_bank()==0){
            ivCaiwu.setImageResource(R.drawable.icon_wrz);
        }else  if(userData.getAudi_bank()==1){
            ivCaiwu.setImageResource(R.drawable.icon_ysq);
        }else  if(userData.getAudi_bank()==2){
            ivCaiwu.setImageResource(R.drawable.icon_bph);
        }else  if(userData.getAudi_bank()==3){
            ivCaiwu.setImageResource(R.drawable.icon_yrz);
        }

        if(userData.getAudi_Authentication()==0){
            ivShiming.setImageResource(R.drawable.icon_wrz);
        }else  if(userData.getAudi_Authentication()==1){
            ivShiming.setImageResource(R.drawable.icon_ysq);
        }else  if(userData.getAudi_Authentication()==2){
            ivShiming.setImageResource(R.drawable.icon_bph);
        }else  if(userData.getAudi_Authentication()==3){
            ivShiming.setImageResource(R.drawable.icon_yrz);
        }
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdraw, R.id.ll_red_record, R.id.ll_xf_record, R.id.ll_zuanshi, R.id.ll_shiming, R.id.ll_caiwu,R.id.tv_change})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge://充值
                ActivityUtils.startActivity(RechargeActivity.class);
                break;
            case R.id.tv_withdraw://提现
                ActivityUtils.startActivity(WithdrawActivity.class);
                break;
            case R.id.ll_red_record://红包记录
                ActivityUtils.startActivity(RedPkgRecordActivity.class);
                break;
            case R.id.ll_xf_record://消费记录
                ActivityUtils.startActivity(MyBillActivity.class);
                break;
            // Both the diamond row and the change button open the same exchange screen.
            case R.id.ll_zuanshi:
            case R.id.tv_change:
                //钻石兑换
                ActivityUtils.startActivity(DiaExGoldCoinActivity.class);
                break;
            case R.id.ll_shiming://实名认证
                // Without a phone number, type 3 asks the user to bind one first; otherwise
                // real-name verification opens directly.
                if (ObjectUtils.isEmpty(userData.getUser_mobile_phone())) {
                    showTipDialog(3,"当前未绑定手机号码，是否前往绑定？");
                } else {
                    goRealNameAuth();
                }


                break;
            case R.id.ll_caiwu://财务认证
                if (ObjectUtils.isEmpty(userData.getUser_mobile_phone())) {
                    showTipDialog(3,"当前未绑定手机号码，是否前往绑定？");
                } else if(userData.getAudi_Authentication() !=3)  {
                    showTipDialog(1,"实名认证通过才能财务认证哦");
                } else {
                    Bundle bundle=new Bundle();
                    // The current bank status is passed on as caiwu_auth_type for the verification
                    // screen.
                    bundle.putInt("caiwu_auth_type",userData.getAudi_bank());
                    ActivityUtils.startActivity(bundle,CaiwuRZActivity.class);
                }

                break;
        }
    }

    /**
     * 跳转实名认证
     */
    private void goRealNameAuth() {
        Bundle bundle=new Bundle();
        // The current real-name status is passed on as auth_type, and this helper is also the
        // target of the type 1 dialog.
        bundle.putInt("auth_type",userData.getAudi_Authentication());
        ActivityUtils.startActivity(bundle,ShimingrenzhengActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wallet;
    }

    /**
     * 弹窗
     * @param type 1 确认后跳转实名认证，3 确认后跳转绑定手机
     * @param content 提示内容
     */
    private void showTipDialog(final int type,String content) {
        DialogUtils.showConfirmDialog(this, "温馨提示", content,true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                // Only types 1 and 3 act on confirm; any other type, and any negative click, just
                // closes the dialog.
                if(type ==1){
                    goRealNameAuth();
                }else  if(type ==3){
                    ActivityUtils.startActivity(BindPhoneActivity.class);
                }

            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }
}

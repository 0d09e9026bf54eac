package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值：当前金币余额，充值在H5支付页（LotteryActivity）完成。
 * The pay page reports back through LotteryActivity (appPay, then the M88 socket check); the
 * balance shown here changes only when the socket pushes a new goldTotal (M13 → CoinChange).
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.recharge_title)
    ActivityTitle mTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Passed on to the pay page as LinkRouter does for its H5 pages.
     */
    private boolean isLive;

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("充值");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isLive = extras.getBoolean("is_live", false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        showBalance();
    }

    private void showBalance() {
        tvBalance.setText(SharedPrefsUtils.getString("goldTotal", "0"));
    }

    @OnClick({R.id.tv_recharge})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_recharge) {
            if (CommonUtils.isFastClick()) {
                return;
            }
            // type 0: after the page reports a payment, LotteryActivity asks the server (M88)
            // whether it was made; only the server's answer counts.
            Bundle bundle = new Bundle();
            bundle.putString("web_url", "http://service.example:8001/Api/Advertis/FirstPay.html?userid=" + UserManager.getInstance().getUserId());
            bundle.putBoolean("showTitle", true);
            bundle.putBoolean("is_live", isLive);
            bundle.putInt("type", 0);
            openActivity(LotteryActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CoinChange coinChange) {
        showBalance();
    }
}

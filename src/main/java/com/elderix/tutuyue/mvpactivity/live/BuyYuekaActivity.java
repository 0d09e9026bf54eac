package com.elderix.tutuyue.mvpactivity.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

/**
 * 购买月卡：opened by the monthly-card H5 page (Android_ToPay) with the goods name, the full price
 * and the price to pay. Paying goes to the H5 pay page in LotteryActivity with type 2;
 * LotteryActivity then asks the server (X88) whether the order was paid.
 */
public class BuyYuekaActivity extends BaseActivity {

    /**
     * H5 pay page; the order is passed in the query (userid, orderid, money, goodsName). The first
     * commit names only the host (as the Referer of WeChat pay pages), not this page.
     */
    private static final String PAY_PAGE = "http://api.pay.example/";

    @BindView(R.id.yueka_title)
    ActivityTitle mTitle;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;

    private String totalMoney = "";
    private String realMoney = "";
    private String goodsName = "";

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_yueka;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("购买月卡");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            totalMoney = extras.getString("totalMoney", "");
            realMoney = extras.getString("realMoney", "");
            goodsName = extras.getString("goodsName", "");
        }
        tvGoodsName.setText(goodsName);
        tvTotalMoney.setText("原价：" + totalMoney + "元");
        tvRealMoney.setText("实付：" + realMoney + "元");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_sure})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_sure) {
            if (CommonUtils.isFastClick()) {
                return;
            }
            String userId = UserManager.getInstance().getUserId();
            String orderId = userId + CommonUtils.formatDateShort(System.currentTimeMillis());
            Bundle bundle = new Bundle();
            bundle.putString("web_url", PAY_PAGE + "?userid=" + userId + "&orderid=" + orderId
                    + "&money=" + realMoney + "&goodsName=" + goodsName);
            bundle.putInt("type", 2);
            bundle.putString("orderid", orderId);
            bundle.putString("money", realMoney);
            openActivity(LotteryActivity.class, bundle);
        }
    }
}

package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

/**
 * 开通会员：MyVipActivity passes the chosen tier as "VipEntity". Buying goes to the H5 pay page
 * in LotteryActivity with type 1; LotteryActivity then asks the server (X3) whether the order was
 * paid, and only the server's answer counts.
 */
public class OpenVIPActivity extends BaseActivity {

    /**
     * H5 pay page; the order is passed in the query (userid, orderid, vipId, money). The first
     * commit names only the host (as the Referer of WeChat pay pages), not this page.
     */
    private static final String PAY_PAGE = "http://api.pay.example/";

    @BindView(R.id.vip_title)
    ActivityTitle mTitle;
    @BindView(R.id.iv_vip_pic)
    ImageView ivVipPic;
    @BindView(R.id.tv_day)
    TextView tvDay;

    private MyVipActivity.VipEntity vipEntity;

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("开通会员");
        vipEntity = (MyVipActivity.VipEntity) getIntent().getSerializableExtra("VipEntity");
        if (vipEntity == null) {
            return;
        }
        ImageLoader.loadRounded(this, vipEntity.getSpecialValues(), ivVipPic, 8);
        // As in MemberVipPicFragment: the tier already held shows its stop date (in seconds).
        if (vipEntity.getVipData() != null
                && TextUtils.equals(vipEntity.getVipId(), String.valueOf(vipEntity.getVipData().getVip_id()))) {
            try {
                tvDay.setText("您当前VIP到期日期：" + DateUtils.formatMillis(Long.parseLong(vipEntity.getVipData().getUser_vip_stopdate()) * 1000, "yyyy-MM-dd"));
            } catch (Exception e) {
                tvDay.setText("您当前VIP已到期");
            }
        } else {
            tvDay.setText(vipEntity.getGroupValues() + vipEntity.getGroupValuesOne());
        }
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
            if (vipEntity == null || CommonUtils.isFastClick()) {
                return;
            }
            String userId = UserManager.getInstance().getUserId();
            String orderId = userId + CommonUtils.formatDateShort(System.currentTimeMillis());
            Bundle bundle = new Bundle();
            bundle.putString("web_url", PAY_PAGE + "?userid=" + userId + "&orderid=" + orderId
                    + "&vipId=" + vipEntity.getVipId() + "&money=" + vipEntity.getGroupValues());
            bundle.putInt("type", 1);
            bundle.putString("orderid", orderId);
            bundle.putString("vipId", vipEntity.getVipId());
            openActivity(LotteryActivity.class, bundle);
        }
    }
}

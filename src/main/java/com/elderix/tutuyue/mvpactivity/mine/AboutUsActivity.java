/*
 * Fills a fixed-title screen with the app's name and version, read from the installed package.
 * There is no presenter, data load or listener, so all the work happens in initView.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.widget.ActivityTitle;

/**
 * 关于我们：app name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.about_title)
    ActivityTitle mTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is needed, because the screen sends no requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("关于我们");
        tvAppName.setText(AppUtils.getAppName());
        // The only change to the version name is the V put in front of it.
        tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}

package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.ActivityTitle;

/**
 * 申请主播：opened when the A36 host check answers "not a host". The application is sent over the
 * main socket (A37); the server's A37 answer (status code) decides what is shown. Whether the user
 * is a host afterwards is only ever known from the next A36 check.
 */
public class ApplyZhuboActivity extends BaseActivity {

    @BindView(R.id.apply_title)
    ActivityTitle mTitle;

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_zhubo;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("申请主播");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_apply})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_apply) {
            if (CommonUtils.isFastClick()) {
                return;
            }
            showLoading();
            SocketCommands.sendAccountAction37();
        }
    }

    @Override
    public void handleA37(SocketEvent socketEvent) {
        super.handleA37(socketEvent);
        dismissLoading();
        // "300" is the socket's usual "done" code; any other code leaves the application unsent.
        if ("300".equals(socketEvent.getStatusCode())) {
            ToastUtils.showShort("您已提交主播申请，正在审核中...");
            finish();
        } else {
            ToastUtils.showShort("申请失败，请稍后再试");
        }
    }
}

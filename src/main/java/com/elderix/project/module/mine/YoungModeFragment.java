/*
 * The content page of the youth-mode flow, which shows one of two modes by type. Type 0 offers to
 * turn the mode on and notes that a password must be set first. Any other value offers to turn it
 * off and shows a styled customer-service link. Clicks either post a YoungEvent for the hosting
 * activity or open a chat.
 */
package com.elderix.project.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.event.YoungEvent;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

public class YoungModeFragment extends BaseFragment {
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_pwd_tip)
    TextView tvPwdTip;

    private int type = 0;

    /**
     * The type travels in the arguments so initView can read it back, and setType can change it
     * later.
     */
    public static YoungModeFragment newInstance(int type) {
        Bundle args = new Bundle();
        YoungModeFragment fragment = new YoungModeFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        updateViews();
    }

    private void updateViews() {
        if (type == 0) {
            tvAction.setText("打开青少年模式");
            tvPwdTip.setText("开启前需设置独立密码");
        } else {
            tvAction.setText("关闭青少年模式");
            // Builds the tip as two spans, the second coloured and underlined so it reads as a
            // link.
            SpanUtils.with(tvPwdTip)
                    .append("如忘记密码请")
                    .append("联系客服")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_38A6FF))
                    .setUnderline()
                    .create();
        }
    }

    /**
     * Calls updateViews at once, so the bound text views must already exist.
     */
    public void setType(int type) {
        this.type = type;
        updateViews();
    }

    @OnClick({R.id.tv_action, R.id.tv_pwd_tip})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                // Posts the current type as the action. For example, type 1 posts YoungEvent(1),
                // which YoungModeActivity handles by opening the password page with type 1.
                if (type == 0) {
                    EventBus.getDefault().post(new YoungEvent(0));
                } else {
                    EventBus.getDefault().post(new YoungEvent(1));
                }
                break;
            case R.id.tv_pwd_tip:
                // The tip opens a chat only in close mode, where it is styled as a link.
                if (type == 1) {
                    CommonUtils.openChat(getContext(),
                            "10000", "官方客服",
                            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574503023602&di=469ac913e61861a389e1c5ec06d8bbb4&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F03%2F48%2F03%2F5badeda127840_610.jpg");
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_young_mode;
    }
}

/*
 * Hosts four call-record tabs, each a CallRecordFragment built for one list type, and handles
 * call-request status events delivered through EventBus. Statuses 200 and 205 are turned into a
 * CallOther event, which the fragment that sent the request uses to start the call. Other known
 * codes show a toast, and 204 offers a recharge dialog. Subscriptions depend on the EventBus flag
 * set in initConfig.
 */
package com.elderix.project.module.message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.socket.CallOther;
import com.elderix.tutuyue.bean.socket.CallReCoredEnity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallRecordActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private String[] titles = {"全部", "拨打", "接听", "未评价"};

    @Override
    protected void initView() {
        setToolbarTitle("通话记录");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragment types are position plus one, so the tabs get types 1 to 4. The fourth
                // tab gets type 4, which the fragment treats as its rating tab.
                return CallRecordFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With a limit equal to the tab count, every tab stays attached once created, so a
        // fragment keeps its loaded list when the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCallotherEvent(CallReCoredEnity enity) {
        // Status strings not listed here fall through and do nothing.
        switch (enity.getStautsCode()) {
            case "200":
            case "205":
                // The activity does not start the call itself. The fragment whose targetUserId is
                // set reacts to this event.
                EventBus.getDefault().post(new CallOther());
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

    /**
     * The positive button opens RechargeActivity. The negative handler is empty, so cancelling
     * only closes the dialog.
     */
    private void showInsufficientBalanceDialog() {
        DialogUtils.createConfirmDialog(this, "余额不足", "当前余额不足，是否前往充值", "前往", "取消", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                ActivityUtils.startActivity(RechargeActivity.class);
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_call_record;
    }

    @Override
    protected void initConfig(FeatureFlags flags) {
        // EventBus is enabled here so that the @Subscribe handler above can receive status events.
        flags.setEventBusEnabled(true);
    }
}

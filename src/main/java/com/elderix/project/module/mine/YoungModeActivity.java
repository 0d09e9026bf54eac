/*
 * Hosts the youth-mode flow, where a content page and a password page share one container. The
 * activity switches between them in response to YoungEvent actions, of which YoungModeFragment
 * posts 0 and 1, and tracks the visible page in currentFragment. An intent extra selects closing
 * mode, in which both pages start with type 1 and the title's return view is hidden. Action 2
 * enters closing mode at runtime. Back behaviour depends on currentFragment and isClosed together.
 */
package com.elderix.project.module.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.event.YoungEvent;
import com.elderix.project.hichat.HiChatManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.widget.ActivityTitle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YoungModeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_young)
    ActivityTitle              title;
    private YoungModeFragment contentFragment;
    private YoungModePwdFragment pwdFragment;

    private boolean isClosed = false;
    private Fragment          currentFragment;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Makes the status bar transparent with light-mode icons, and gives the title a top margin
        // equal to the bar's height so it sits below the bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent));
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(title);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or a false "is_closeed" extra leaves isClosed false and builds both
        // pages with type 0.
        if (bundle != null && bundle.getBoolean("is_closeed")) {
            isClosed = bundle.getBoolean("is_closeed");
            title.getReturnView().setVisibility(View.GONE);
            pwdFragment = YoungModePwdFragment.newInstance(1);
            contentFragment = YoungModeFragment.newInstance(1);
        } else {
            pwdFragment = YoungModePwdFragment.newInstance(0);
            contentFragment = YoungModeFragment.newInstance(0);
        }
        currentFragment = contentFragment;


        // Both fragments go into the same container, with position 0, the content page, matching
        // the starting value of currentFragment.
        loadMultipleRootFragment(R.id.fl_fragment_container, 0,
                contentFragment, pwdFragment);

        title.setReturnListener(this);
    }

    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        // Turns on the event bus for this activity. changeFragment is its only @Subscribe method.
        config.setEventBusEnabled(true);
        config.setToolbarEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(YoungEvent type) {
        // Actions 0 and 1 open the password page with that type. Action 2 switches to closing mode
        // on the content page and hides the return view. Any other action is ignored.
        switch (type.getAction()) {
            case 0:
                pwdFragment.setType(0);
                showHideFragment(pwdFragment);
                currentFragment = pwdFragment;
                break;
            case 1:
                pwdFragment.setType(1);
                showHideFragment(pwdFragment);
                currentFragment = pwdFragment;
                break;
            case 2:
                isClosed = true;
                title.getReturnView().setVisibility(View.GONE);
                contentFragment.setType(1);
                showHideFragment(contentFragment);
                currentFragment = contentFragment;
                break;
        }
    }

    @Override
    public void onHomeClick() {
        // In closing mode, leaving disconnects all three socket managers before ActivityUtils.finishAllActivities().
        // Otherwise only ActivityUtils.finishActivity(YoungModeActivity.class) runs. From the password page it returns to the
        // content page.
        if (currentFragment == contentFragment) {
            if (isClosed) {
                SocketManager.getInstance().disconnect();
                ChatSocketManager.getInstance().disconnect();
                HiChatManager.getInstance().disconnect();
                ActivityUtils.finishAllActivities();
            } else {
                ActivityUtils.finishActivity(YoungModeActivity.class);
            }
        } else {
            showHideFragment(contentFragment);
            currentFragment = contentFragment;
        }
    }

    /**
     * Follows the same logic as onHomeClick, but is reached from the title's return view through
     * onClick.
     */
    public void back() {
        if (currentFragment == contentFragment) {
            if (isClosed) {
                SocketManager.getInstance().disconnect();
                ChatSocketManager.getInstance().disconnect();
                HiChatManager.getInstance().disconnect();
                ActivityUtils.finishAllActivities();
            } else {
                ActivityUtils.finishActivity(YoungModeActivity.class);
            }
        } else {
            showHideFragment(contentFragment);
            currentFragment = contentFragment;
        }
    }

    @Override
    public void onClick(View v) {
        back();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_young_mode;
    }
}

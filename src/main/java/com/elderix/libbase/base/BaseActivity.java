/*
 * Gives every screen a shared frame: a base layout with a toolbar and a content area that receives
 * the subclass layout. It adds optional StateView overlays for loading, empty and retry, and
 * optional EventBus registration. onCreate drives a fixed sequence of hooks: initConfig first,
 * then presenter, views, data and listeners. Each instance is recorded in ActivityStack while
 * alive, and its FeatureFlags decide which features are set up and torn down.
 */
package com.elderix.libbase.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.nukc.stateview.StateView;
import com.elderix.tutuyue.R;
import com.elderix.libbase.activity.ActivityStack;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.dialog.LoadingDialog;
import com.elderix.libbase.dialog.LoadingDialogUtil;
import com.elderix.libbase.lifecycle.AndroidLifecycle;
import com.elderix.libbase.lifecycle2.LifecycleProvider;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends SupportActivity implements LifecycleProvider {
    protected StateView mStateView;
    protected View mRootView;
    protected Toolbar mToolbar;
    private TextView mRightView;
    private TextView mTitleView;
    private FrameLayout mContentContainer;
    private FeatureFlags mConfig;
    private Unbinder mUnbind;
    /**
     * Created at construction and tied to this activity; bindUntilDestroy uses it so Rx streams
     * end at ON_DESTROY.
     */
    private final com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.create(this);
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Flags are built and handed to initConfig before super.onCreate and before any view work,
        // because the toolbar, StateView and EventBus setup below all read them.
        mConfig = new FeatureFlags();
        initConfig(mConfig);
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
         // The shared base layout becomes the root. setupContentView inserts the subclass layout
         // before setContentView, so ButterKnife binds against the complete tree.
         mRootView = View.inflate(this, R.layout.activity_base, null);
        setupContentView();
        setContentView(mRootView);
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (mConfig.isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The hook order is fixed: a presenter exists before initView runs, and views exist before
        // initData and initListener.
        initPresenter();
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initConfig(FeatureFlags configurations) {
    }

    protected void initPresenter() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each window attach. It sets a white status bar with dark icons (light mode) and
        // pushes the toolbar down by the status bar height so it sits below it.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.white));
        if (mToolbar != null) {
            BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        }
        BarUtils.setStatusBarLightMode(this, true);
    }

    private void setupContentView() {
        try {
            initToolbar();
            mContentContainer = mRootView.findViewById(R.id.fl_base_content);
            // getLayout is inflated straight into fl_base_content with that container as parent,
            // so its root becomes a child there.
            View.inflate(this, getLayout(), mContentContainer);
            mUnbind = ButterKnife.bind(this, mRootView);
            if (mConfig.isStateViewEnabled()) {
                // The StateView covers only the content area, leaving the toolbar visible during
                // loading, empty or retry states.
                mStateView = StateView.inject(getContentContainer());
                mStateView.setOnRetryClickListener(this::onRetry);
            }
        } catch (Exception e) {
        }
    }

    protected void onRetry() {

    }

    protected ViewGroup getContentContainer() {
        return mContentContainer;
    }

    private void initToolbar() {
        mToolbar = mRootView.findViewById(R.id.toolbar);

        mTitleView = mToolbar.findViewById(R.id.tv_toolbar_center_title);
        mRightView = mToolbar.findViewById(R.id.tv_toolbar_right);
        mRightView.setOnClickListener(this::onRightViewClick);

        // When the flags disable the toolbar it is only hidden, and it never becomes the support
        // action bar, so it shows no up arrow.
        if (!mConfig.isToolbarEnabled()) {
            mToolbar.setVisibility(View.GONE);
            return;
        }

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.icon_base_back));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void onRightViewClick(View v) {
        onToolbarRightClick();
    }

    protected void onToolbarRightClick() {

    }

    protected void setToolbarTitle(String title) {
        // Null or empty titles are ignored, so a title cannot be cleared by passing an empty
        // string.
        if (mTitleView != null && !TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
    }

    protected void setToolbarRightText(String text) {
        // Makes the right-hand text visible on the first non-empty call; nothing here hides it
        // again.
        if (mRightView != null && !TextUtils.isEmpty(text)) {
            mRightView.setVisibility(View.VISIBLE);
            mRightView.setText(text);
        }
    }

    public TextView getToolbarRightView() {
        return mRightView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; it is routed to onHomeClick and reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onHomeClick();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void showLoading() {
        // mStateView exists only when isStateViewEnabled() was true and setup did not throw; otherwise
        // these calls do nothing.
        if (mStateView != null) {
            mStateView.showLoading();
        }
    }

    public void showEmpty() {
        if (mStateView != null) {
            mStateView.showEmpty();
        }
    }

    public void showRetry() {
        if (mStateView != null) {
            mStateView.showRetry();
        }
    }

    public void showContent() {
        if (mStateView != null) {
            mStateView.showContent();
        }
    }

    @Override
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilDestroy() {
        return provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration in onCreate; ButterKnife
        // bindings are released only after the superclass has finished.
        if (mConfig.isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (mUnbind != null) {
            mUnbind.unbind();
        }
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(getClass().getSimpleName());
    }

    /**
     * 显示Loading弹窗
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        // Any dialog already tracked is dismissed first, so only one is referenced. The new one is
        // shown with an empty message over ActivityUtils.getTopActivity(), which can be a
        // different activity from this one.
        mLoadingDialog = LoadingDialogUtil.showLoading(ActivityUtils.getTopActivity(), "");
    }

    public void dismissLoadingDialog() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Home (up) action hook: leaves the screen the way the toolbar's up arrow does. Screens
     * override it to run their own steps first or instead.
     */
    public void onHomeClick() {
        onBackPressedSupport();
    }
}

/*
 * Supplies the common fragment skeleton: it reads feature flags, registers with EventBus when
 * enabled, inflates and binds the subclass layout, and offers StateView helpers and Rx lifecycle
 * binding. Creation runs through fixed hooks: updateConfig in onCreate, initPresenter after
 * binding in onCreateView, then initView and lazyLoad once the activity is created.
 * setUserVisibleHint drives onVisible and onInvisible for pager-style visibility.
 */
package com.elderix.libbase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.nukc.stateview.StateView;
import com.elderix.libbase.config.BaseFeatureFlags;
import com.elderix.libbase.lifecycle.AndroidLifecycle;
import com.elderix.libbase.lifecycle2.LifecycleProvider;
import com.elderix.libbase.rx.RxLifecycles;

import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment that inflates the layout, binds views and, when stateViewEnabled is on, injects a
 * StateView over the root.
 */
public abstract class BaseFragment extends SupportFragment implements LifecycleProvider {

    private StateView mStateView;
    private Unbinder mUnbind;
    /**
     * Created in onCreateView, or lazily by the bind methods if they are called first; each new
     * view replaces it.
     */
    private com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> provider;

    private BaseFeatureFlags mConfig;
    /**
     * 判断Fragment是否可见
     */
    protected boolean isVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity base, the flags are built after super.onCreate; EventBus
        // registration follows straight from them.
        mConfig = new BaseFeatureFlags();
        updateConfig(mConfig);
        if (mConfig.isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        provider = AndroidLifecycle.create(this);
        // A layout id of 0 fails fast with a RuntimeException instead of inflating nothing.
        if (getLayout() == 0) {
            throw new RuntimeException("layout can not be 0...");
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(getLayout(), container, false);
        if (mConfig.isStateViewEnabled()) {
            mStateView = StateView.inject(view);
            mStateView.setOnRetryClickListener(this::onRetry);
        }
        mUnbind = ButterKnife.bind(this, view);
        initPresenter();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // lazyLoad runs here once views exist, and again from onVisible whenever the visibility
        // hint turns true. Implementations can therefore be invoked several times and must
        // tolerate repeats.
        initView();
        lazyLoad();
    }

    protected void updateConfig(BaseFeatureFlags configurations) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView, so onVisible and its lazyLoad may
        // run before views are bound and before initView.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 当前Fragment对用户可见时候的回调
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected void initPresenter() {
    }


    protected void lazyLoad() {
    }

    protected void onInvisible() {
    }

    protected void onRetry() {

    }

    public void showLoading() {
        if (mStateView != null) {
            mStateView.showLoading();
        }
    }

    public void showContent() {
        if (mStateView != null) {
            mStateView.showContent();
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

    /**
     * 绑定一个Disposable
     */
    public final void bindDisposable(Disposable disposible) {
        // Hands the disposable to the observer that RxLifecycles.getObserver returns for this
        // fragment's Lifecycle; removeDisposable takes it back out.
        RxLifecycles.getObserver(getLifecycle()).addDisposable(disposible);
    }

    /**
     * 解绑一个Disposable
     */
    public final void removeDisposable(Disposable disposible) {
        RxLifecycles.getObserver(getLifecycle()).removeDisposable(disposible);
    }

    @Override
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilDestroy() {
        // Lazy creation lets subscriptions be bound before onCreateView has run.
        if (provider == null) {
            provider = AndroidLifecycle.create(this);
        }
        return provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        if (provider == null) {
            provider = AndroidLifecycle.create(this);
        }
        return provider.bindUntilEvent(event);
    }

    @Override
    public void onDestroy() {
        if (mConfig.isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (mUnbind != null) {
            mUnbind.unbind();
        }
    }
}

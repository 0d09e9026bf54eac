/*
 * Base fragment that builds its view, binds ButterKnife views, and then calls initView and
 * lazyLoad. It tracks visibility through setUserVisibleHint. Loading dialogs and navigation go
 * through the host BaseActivity captured in onAttach and cleared in onDetach.
 */
package com.elderix.tutuyue.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {



    /*布局是否可见*/
    protected boolean isVisible;
    private Unbinder unbinder;
    /**
     * Set only when the attaching context is a BaseActivity; otherwise it stays null, and the
     * loading and jump helpers then get no host.
     */
    protected BaseActivity host;


    protected abstract void initView(View view);

    protected abstract View getContentView();

    /**
     * 加载数据，供子类实现
     */
    protected abstract void lazyLoad();

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            host = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from getContentView takes priority; a layout id of 0 means none. If both are
        // missing, nothing is bound and initView receives null.
        View view = getContentView();
        /*判断是否直接使用布局,或者等待动态添加view*/
        if (view == null && getLayoutId() != 0)
            view = inflater.inflate(getLayoutId(), container, false);
        if (view != null)
            unbinder = ButterKnife.bind(this, view);
        initView(view);
        // lazyLoad runs on every view creation and again from onVisible, so an implementation may
        // run several times for one fragment.
        lazyLoad();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            // A visible hint that arrives before the view exists only sets isVisible; loading then
            // happens in onCreateView.
            if (getView() != null)
                onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }


    public void showLoading() {
        if (host != null) {
            host.showLoading();
        }
    }

    public void hideLoading() {
        if (host != null) {
            host.dismissLoading();
        }
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }

    public BaseActivity getHostActivity() {
        return host;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound in onDestroy, not onDestroyView, so bindings outlive the view between
        // those two callbacks.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void jumpForResult(Class<?> clz, Bundle bundle, int requestCode) {
        com.elderix.tutuyue.widget.ActivityStarter.startActivity(host, clz, bundle,requestCode);
    }

    public void jump(Class<?> clz, Bundle bundle) {
        // Passes request code 0 to ActivityStarter.
        jumpForResult(clz, bundle,0);
    }

    public void jumpTo(Class<?> clz) {
        jump(clz, null);
    }
}

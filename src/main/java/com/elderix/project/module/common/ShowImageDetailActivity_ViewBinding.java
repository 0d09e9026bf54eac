/*
 * Binds the views in ShowImageDetailActivity's layout to its fields, and routes clicks on the
 * back, more and download views to onClickViewed. The constructor looks up each view and keeps the
 * three clickable views, so that unbind can detach their listeners. unbind clears the activity's
 * fields and those listeners, and a second call throws IllegalStateException.
 */
package com.elderix.project.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ShowImageDetailActivity_ViewBinding implements Unbinder {
    private ShowImageDetailActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131296852;
    private View view2131296981;
    private View view2131296901;

    @UiThread
    public ShowImageDetailActivity_ViewBinding(final ShowImageDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the view is absent or of another type, so a layout
        // change breaks binding at once.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // iv_more is both a field and a click source, so it is looked up once, cast, stored and
        // wired.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClickViewed'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view2131296981 = view;
        // Debouncing listeners drop rapid repeat taps before they reach onClickViewed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
        view2131296852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "method 'onClickViewed'");
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowImageDetailActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvCount = null;
        target.ivMore = null;
        target.tvHeight = null;

        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131296852.setOnClickListener(null);
        view2131296852 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
    }
}

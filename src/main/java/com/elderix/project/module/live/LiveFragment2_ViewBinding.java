/*
 * Binds LiveFragment2's tab layout, pager and status-bar spacer from the root view, and sends
 * clicks on the publish and search views to onClickViewed. The two clickable views are kept in
 * fields so that unbind can detach their listeners and null every bound reference.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class LiveFragment2_ViewBinding implements Unbinder {
    private LiveFragment2 target;

    /**
     * These are kept only so that unbind can remove the listeners it set.
     */
    private View publishLiveView;
    private View searchView;

    public LiveFragment2_ViewBinding(final LiveFragment2 target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tvStatusHeight = Utils.findRequiredViewAsType(source, R.id.tv_status_height, "field 'tvStatusHeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_publish_live, "method 'onClickViewed'");
        publishLiveView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickViewed'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        LiveFragment2 target = this.target;
        // Unbind works once: a second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.tvStatusHeight = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // captured target.
        publishLiveView.setOnClickListener(null);
        publishLiveView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}

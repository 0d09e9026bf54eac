/*
 * Binds MineLevelActivity's pager, back button and tab layout to its fields and routes debounced
 * back-button clicks to back(). unbind clears the three fields and the listener once, throwing on
 * a repeat call.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class MineLevelActivity_ViewBinding implements Unbinder {
    private MineLevelActivity target;

    /**
     * The only listener-bearing view; the constructor's local of the same name hides this field.
     */
    private View view;

    public MineLevelActivity_ViewBinding(final MineLevelActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The local view hides the field, so this. is required; without it the field stays null
        // and unbind fails when it detaches the listener.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
        MineLevelActivity target = this.target;
        // A second unbind throws because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.ivBack = null;
        target.xTabLayout = null;

        // No local exists here, so view is the field stored by the constructor.
        view.setOnClickListener(null);
        view = null;
    }
}

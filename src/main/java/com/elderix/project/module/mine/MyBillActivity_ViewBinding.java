/*
 * Finds viewpager and tabLayout under the given root view and assigns them to MyBillActivity's
 * fields. unbind sets them back to null, and it throws if called a second time.
 */
package com.elderix.project.module.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class MyBillActivity_ViewBinding implements Unbinder {
    private MyBillActivity target;

    public MyBillActivity_ViewBinding(MyBillActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
        MyBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeat call fails the check above.
        this.target = null;

        target.mViewPager = null;
        target.xTabLayout = null;
    }
}

/*
 * Looks up the tab layout and view pager by id in the inflated view and assigns them to the
 * activity's fields. unbind clears those fields and the stored target.
 */
package com.elderix.project.module.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class CallRecordActivity_ViewBinding implements Unbinder {
    private CallRecordActivity target;

    public CallRecordActivity_ViewBinding(CallRecordActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CallRecordActivity target = this.target;
        // The first unbind nulls target, so a second unbind throws IllegalStateException instead
        // of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}

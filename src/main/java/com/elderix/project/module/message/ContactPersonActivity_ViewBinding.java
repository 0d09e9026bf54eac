/*
 * Binds the view pager and tab layout from the inflated view to the activity's fields by id.
 * unbind clears them and the target, so a second unbind fails instead of running again.
 */
package com.elderix.project.module.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class ContactPersonActivity_ViewBinding implements Unbinder {
    private ContactPersonActivity target;

    public ContactPersonActivity_ViewBinding(ContactPersonActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'xTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
        ContactPersonActivity target = this.target;
        // A repeated unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.xTabLayout = null;
    }
}

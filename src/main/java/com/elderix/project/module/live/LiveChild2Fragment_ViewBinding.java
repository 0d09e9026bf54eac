/*
 * Binds LiveChild2Fragment's tab layout and view pager by finding each required view by id in
 * source and casting it to its field type. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.elderix.project.module.live;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;

public class LiveChild2Fragment_ViewBinding implements Unbinder {
	private LiveChild2Fragment target;

	public LiveChild2Fragment_ViewBinding(LiveChild2Fragment target, View source) {
		this.target = target;

		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		LiveChild2Fragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;
	}
}

/*
 * Binds HuibaoRecordActivity's toolbar and list fields by looking up each required view by id in
 * source and casting it to its field type. unbind nulls both fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.elderix.project.module.live;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class HuibaoRecordActivity_ViewBinding implements Unbinder {
	private HuibaoRecordActivity target;

	public HuibaoRecordActivity_ViewBinding(HuibaoRecordActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_huibao, "field 'mToolbar'", Toolbar.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		HuibaoRecordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mRecyclerView = null;
	}
}

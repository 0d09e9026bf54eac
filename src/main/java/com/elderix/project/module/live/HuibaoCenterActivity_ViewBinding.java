/*
 * Binds HuibaoCenterActivity's four annotated view fields. The constructor finds each view in
 * source by id and casts it, and Butter Knife's Utils raises an error naming the field when a view
 * is missing or has the wrong type. unbind nulls the fields and may run only once.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class HuibaoCenterActivity_ViewBinding implements Unbinder {
	private HuibaoCenterActivity target;

	public HuibaoCenterActivity_ViewBinding(HuibaoCenterActivity target, View source) {
		this.target = target;

		target.tvSuipianNum = Utils.findRequiredViewAsType(source, R.id.tv_suipian_num, "field 'tvSuipianNum'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_huibao, "field 'mToolbar'", Toolbar.class);
		target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_huibao_right, "field 'tvToolbarRight'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		HuibaoCenterActivity target = this.target;
		// A second unbind finds target already null and throws, so callers must unbind exactly
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSuipianNum = null;
		target.mToolbar = null;
		target.tvToolbarRight = null;
		target.mRecyclerView = null;
	}
}

/*
 * Butter Knife binding for PersonDynamicFragment: the constructor finds the content RecyclerView
 * and the SwipeRefreshLayout under the given root view and stores them in the fragment's fields,
 * and unbind sets those fields back to null.
 */
package com.elderix.project.model.data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class PersonDynamicFragment_ViewBinding implements Unbinder {

    private PersonDynamicFragment target;

    public PersonDynamicFragment_ViewBinding(PersonDynamicFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'rvContent'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PersonDynamicFragment target = this.target;
        // Clearing target first makes a second unbind call throw here instead of touching the
        // fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.mRefreshLayout = null;
    }
}

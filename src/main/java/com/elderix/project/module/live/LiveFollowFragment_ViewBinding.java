/*
 * Binds the follow list's RecyclerView and its SwipeRefreshLayout from a root view into a
 * LiveFollowFragment, and clears both references again on unbind.
 */
package com.elderix.project.module.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveFollowFragment_ViewBinding implements Unbinder {
    private LiveFollowFragment target;

    public LiveFollowFragment_ViewBinding(LiveFollowFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, so
        // the layout must contain both ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveFollowFragment target = this.target;
        // Unbind works once: target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}

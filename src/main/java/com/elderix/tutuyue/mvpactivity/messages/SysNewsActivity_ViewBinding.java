/*
 * Binds the activity's title, list and refresh views by id when constructed, and sets them back to
 * null on unbind.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.TitleLayout;

public class SysNewsActivity_ViewBinding implements Unbinder {
    private SysNewsActivity target;

    /**
     * findRequiredViewAsType throws if a view is missing from the layout or has the wrong type.
     */
    public SysNewsActivity_ViewBinding(SysNewsActivity target, View source) {
        this.target = target;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SysNewsActivity target = this.target;
        // target is cleared below, so a second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}

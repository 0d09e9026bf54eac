/*
 * Looks up the RecyclerView and SwipeRefreshLayout by id in the fragment's inflated view and
 * assigns them to its fields. unbind later clears both fields and the stored target, and refuses
 * to run a second time.
 */
package com.elderix.project.module.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class CallRecordFragment_ViewBinding implements Unbinder {
    private CallRecordFragment target;

    public CallRecordFragment_ViewBinding(CallRecordFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CallRecordFragment target = this.target;
        // Because target is nulled on the first call, calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}

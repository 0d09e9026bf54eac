/*
 * Connects SendRedPkgFragment's mRecyclerView field to the recycle_view view of the given layout
 * and clears it again on unbind.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class SendRedPkgFragment_ViewBinding implements Unbinder {
    private SendRedPkgFragment target;

    public SendRedPkgFragment_ViewBinding(SendRedPkgFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SendRedPkgFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

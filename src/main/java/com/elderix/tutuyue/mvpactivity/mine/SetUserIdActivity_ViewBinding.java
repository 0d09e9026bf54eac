/*
 * Connects SetUserIdActivity's mTitle and mRecyclerView fields to the title_id and recycle_view
 * views of the given layout, and nulls them again on unbind.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class SetUserIdActivity_ViewBinding implements Unbinder {
    private SetUserIdActivity target;

    public SetUserIdActivity_ViewBinding(SetUserIdActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'mTitle'", ActivityTitle.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SetUserIdActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call. Both fields are
        // nulled only after that check passes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;
    }
}

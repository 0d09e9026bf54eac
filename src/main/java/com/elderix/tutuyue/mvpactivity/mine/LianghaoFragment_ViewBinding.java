/*
 * Binds the grid's RecyclerView into LianghaoFragment by resource id and nulls it again on unbind.
 * A missing or wrongly typed view fails at bind time, and a second unbind throws.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LianghaoFragment_ViewBinding implements Unbinder {
    private LianghaoFragment target;

    public LianghaoFragment_ViewBinding(LianghaoFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LianghaoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

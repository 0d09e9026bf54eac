/*
 * Binds LiveBgActivity's recyclerView from the inflated layout when constructed and clears it on
 * unbind. Because unbind nulls target, a second call throws IllegalStateException instead of
 * running twice.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveBgActivity_ViewBinding implements Unbinder {
    private LiveBgActivity target;

    public LiveBgActivity_ViewBinding(LiveBgActivity target, View source) {
        this.target = target;

        // The id must exist in the source view with a RecyclerView type, otherwise binding fails
        // here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveBgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}

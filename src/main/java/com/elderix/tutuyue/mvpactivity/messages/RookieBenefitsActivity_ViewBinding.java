/*
 * Binds RookieBenefitsActivity's views from a source view and sends clicks on call_close and call
 * to its onViewClicked; unbind undoes all of it.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.TitleLayout;

public class RookieBenefitsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings are already gone.
     */
    private RookieBenefitsActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View callCloseView;
    private View callView;

    /**
     * Each required lookup fails if the id is missing or the view has the wrong type, so the
     * layout must contain all four views.
     */
    public RookieBenefitsActivity_ViewBinding(final RookieBenefitsActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
        view = Utils.findRequiredView(source, R.id.call_close, "field 'callClose' and method 'onViewClicked'");
        target.callClose = Utils.castView(view, R.id.call_close, "field 'callClose'", ImageView.class);
        callCloseView = view;
        // Clicks pass through a debouncing listener before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
        target.call = Utils.castView(view, R.id.call, "field 'call'", ImageView.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RookieBenefitsActivity target = this.target;
        // Unbinding a second time throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.callClose = null;
        target.call = null;
        target.recyclerView = null;

        // Removing the listeners stops these views from holding the activity through the captured
        // target.
        callCloseView.setOnClickListener(null);
        callCloseView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}

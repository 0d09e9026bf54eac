/*
 * Binds the views of the MatchSeiyuuActivity layout to the activity's fields and sends clicks on
 * the exit image and the match text to its onViewClicked method. The constructor looks up each
 * view by id and casts it to the field's type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind then nulls every field and can run only once, because a second
 * call finds target already cleared and throws.
 */
package com.elderix.project.module.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.SolarSystemView;

public class MatchSeiyuuActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private MatchSeiyuuActivity target;

    private View exitView;
    private View tvMatchView;

    public MatchSeiyuuActivity_ViewBinding(final MatchSeiyuuActivity target, View source) {
        this.target = target;

        View view;
        target.solarSystemView = Utils.findRequiredViewAsType(source, R.id.solarSystemView, "field 'solarSystemView'", SolarSystemView.class);
        target.frmImage = Utils.findRequiredViewAsType(source, R.id.frm_image, "field 'frmImage'", FrameLayout.class);
        target.imgMineHead = Utils.findRequiredViewAsType(source, R.id.img_mine_head, "field 'imgMineHead'", ImageView.class);
        // Looked up once as a plain view so the same instance is cast into the field, kept as
        // exitView and given the listener that unbind later removes.
        view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
        target.exit = Utils.castView(view, R.id.exit, "field 'exit'", ImageView.class);
        exitView = view;
        // Both clickable views share target.onViewClicked, which must tell them apart by the view
        // id it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onViewClicked'");
        target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);
        tvMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MatchSeiyuuActivity target = this.target;
        // Copying to a local and nulling the field first makes a repeated unbind fail at once
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.solarSystemView = null;
        target.frmImage = null;
        target.imgMineHead = null;
        target.exit = null;
        target.tvDesc = null;
        target.tvMatch = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the activity.
        exitView.setOnClickListener(null);
        exitView = null;
        tvMatchView.setOnClickListener(null);
        tvMatchView = null;
    }
}

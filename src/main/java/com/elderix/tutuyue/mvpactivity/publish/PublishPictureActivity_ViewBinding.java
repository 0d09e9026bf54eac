/*
 * Connects the layout to PublishPictureActivity. The constructor looks up each required view by
 * id, assigns it to the activity's annotated fields, and wires the skill row's click to
 * onViewClicked; unbind undoes all of that.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class PublishPictureActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private PublishPictureActivity activity;
    private View skillClickView;

    public PublishPictureActivity_ViewBinding(final PublishPictureActivity target, View source) {
        this.activity = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_publish, "field 'mTitle'", ActivityTitle.class);
        target.tvVoiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tvVoiceDesc'", EditText.class);
        target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_skill_type = Utils.findRequiredViewAsType(source, R.id.tv_skill_type, "field 'tv_skill_type'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_service_skill, "method 'onViewClicked'");
        this.skillClickView = view;
        // DebouncingOnClickListener forwards the click to onViewClicked while ignoring rapid
        // repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PublishPictureActivity target = this.activity;
        // A second unbind call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mTitle = null;
        target.tvVoiceDesc = null;
        target.tvFontCount = null;
        target.mRecyclerView = null;
        target.tv_skill_type = null;
        // Removing the listener drops that listener's reference to the activity.
        this.skillClickView.setOnClickListener(null);
        this.skillClickView = null;
    }
}

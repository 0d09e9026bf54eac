/*
 * Connects the activity's annotated fields and its click handler to views in the layout, and
 * undoes this in unbind. The constructor looks up each view by id, failing if a required view is
 * missing. It routes clicks on the cover image and the submit button to onClickViewed through
 * debouncing listeners. unbind clears the fields and listeners once; a second call throws.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class UpdateRoomConfigActivity_ViewBinding implements Unbinder {
    private UpdateRoomConfigActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View ivCoverView;
    private View btnBeginView;

    public UpdateRoomConfigActivity_ViewBinding(final UpdateRoomConfigActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the view is missing or has the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickViewed'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        ivCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.mEtRoomName = Utils.findRequiredViewAsType(source, R.id.edit_room_name, "field 'mEtRoomName'", EditText.class);
        // switch_psd fills aSwitchAiyi and switch_aiyi fills aSwitchPsd, matching the activity's
        // BindView annotations.
        target.aSwitchAiyi = Utils.findRequiredViewAsType(source, R.id.switch_psd, "field 'aSwitchAiyi'", Switch.class);
        target.mEtRoomDesc = Utils.findRequiredViewAsType(source, R.id.edit_room_desc, "field 'mEtRoomDesc'", EditText.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvTotalNum'", TextView.class);
        target.aSwitchPsd = Utils.findRequiredViewAsType(source, R.id.switch_aiyi, "field 'aSwitchPsd'", Switch.class);
        target.cardViewPsd = Utils.findRequiredViewAsType(source, R.id.card_view_psd, "field 'cardViewPsd'", CardView.class);
        target.mEtRoomPsd = Utils.findRequiredViewAsType(source, R.id.edit_room_psd, "field 'mEtRoomPsd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_begin, "method 'onClickViewed'");
        btnBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateRoomConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.ivCover = null;
        target.mEtRoomName = null;
        target.aSwitchAiyi = null;
        target.mEtRoomDesc = null;
        target.tvTotalNum = null;
        target.aSwitchPsd = null;
        target.cardViewPsd = null;
        target.mEtRoomPsd = null;

        // Removing the listeners drops the references to target held by the anonymous click
        // handlers.
        ivCoverView.setOnClickListener(null);
        ivCoverView = null;
        btnBeginView.setOnClickListener(null);
        btnBeginView = null;
    }
}

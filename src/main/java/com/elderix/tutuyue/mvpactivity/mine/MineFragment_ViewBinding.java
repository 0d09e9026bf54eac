/*
 * Binds a MineFragment to the views of its layout and wires up its click targets. The constructor
 * finds each view by resource id under source and assigns typed references to the fragment's
 * fields. It gives 23 views debouncing click listeners that all forward to target.onClickViewed,
 * and keeps those views in the viewN fields. unbind reverses this once, after construction: it
 * nulls the fragment's fields, detaches every listener, and throws if called again.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

/**
 * Each instance covers one bind cycle: the constructor does all lookups and listener setup, and
 * unbind undoes them exactly once.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that bindings
     * were already cleared.
     */
    private MineFragment target;

    /**
     * view2 through view24 keep the 23 views that received click listeners, in binding order, so
     * unbind can detach each one; views bound only to fields get no slot here.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    private View view14;
    private View view15;
    private View view16;
    private View view17;
    private View view18;
    private View view19;
    private View view20;
    private View view21;
    private View view22;
    private View view23;
    private View view24;

    /**
     * Every lookup searches source by id; the quoted description only feeds the exception message
     * when an id is absent or the view has another type, so a layout missing any of these ids
     * fails here instead of leaving a null field.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each view that needs a listener, so one lookup serves both the field cast and
        // the listener.
        View view;
        // Field-only bindings: looked up and cast in one call, with no listener and no viewN slot.
        target.tvConcernNum = Utils.findRequiredViewAsType(source, R.id.tv_concern_num, "field 'tvConcernNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.tvRecentVisitorsNum = Utils.findRequiredViewAsType(source, R.id.tv_recent_visitors_num, "field 'tvRecentVisitorsNum'", TextView.class);
        target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
        target.tvSignatureEmpty = Utils.findRequiredViewAsType(source, R.id.tv_signature_empty, "field 'tvSignatureEmpty'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.ivVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'ivVipLogo'", ImageView.class);
        target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
        target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        target.ivHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frmale, "field 'ivHeadFrame'", ImageView.class);
        target.ivLianghao = Utils.findRequiredViewAsType(source, R.id.iv_lianghao, "field 'ivLianghao'", ImageView.class);
        // ll_sy is both a field and a click target: found once, cast to LinearLayout for llSy,
        // then that same instance gets the listener and goes into view2.
        view = Utils.findRequiredView(source, R.id.ll_sy, "field 'llSy' and method 'onClickViewed'");
        target.llSy = Utils.castView(view, R.id.ll_sy, "field 'llSy'", LinearLayout.class);
        view2 = view;
        // The debouncing listener drops a click that arrives before the previous debounced click's
        // re-enable has run on the main thread, so a fast double tap calls onClickViewed once; the
        // suppression is shared by all such listeners, not kept per view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same onClickViewed, so the clicked view passed in
                // is the only thing that tells the 23 targets apart.
                target.onClickViewed(v);
            }
        });
        // Field-only like the lookups at the top; the order of lookups does not change what each
        // field receives.
        target.tvSoundState = Utils.findRequiredViewAsType(source, R.id.tv_sound_state, "field 'tvSoundState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sy_set, "field 'llSyset' and method 'onClickViewed'");
        target.llSyset = Utils.castView(view, R.id.ll_sy_set, "field 'llSyset'", LinearLayout.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.tvStatusHeight = Utils.findRequiredViewAsType(source, R.id.tv_status_height, "field 'tvStatusHeight'", TextView.class);
        // tv_task_dot is a TextView that is also clickable, so it gets both a field and a
        // listener, kept in view4.
        view = Utils.findRequiredView(source, R.id.tv_task_dot, "field 'tvTaskDot' and method 'onClickViewed'");
        target.tvTaskDot = Utils.castView(view, R.id.tv_task_dot, "field 'tvTaskDot'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dsgl, "field 'llDsgl' and method 'onClickViewed'");
        target.llDsgl = Utils.castView(view, R.id.ll_dsgl, "field 'llDsgl'", LinearLayout.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.tvGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tvGodName'", TextView.class);
        target.tvZhuanqian = Utils.findRequiredViewAsType(source, R.id.tv_zhuanqian, "field 'tvZhuanqian'", TextView.class);
        // Bound as a plain View with no cast, so red_visitors may be any view type in the layout.
        target.redVisitors = Utils.findRequiredView(source, R.id.red_visitors, "field 'redVisitors'");
        // From here on the views are click targets only: the fragment has no field for them, so
        // the viewN slot is the only reference kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_order_center, "method 'onClickViewed'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recharge_center, "method 'onClickViewed'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wallet_center, "method 'onClickViewed'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip_center, "method 'onClickViewed'");
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_concern, "method 'onClickViewed'");
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onClickViewed'");
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_visitors, "method 'onClickViewed'");
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_browse, "method 'onClickViewed'");
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top, "method 'onClickViewed'");
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_level, "method 'onClickViewed'");
        view15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yqjl, "method 'onClickViewed'");
        view16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClickViewed'");
        view17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClickViewed'");
        view18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClickViewed'");
        view19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_task, "method 'onClickViewed'");
        view20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClickViewed'");
        view21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_id_picture, "method 'onClickViewed'");
        view22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_use_help, "method 'onClickViewed'");
        view23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jiamian, "method 'onClickViewed'");
        view24 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    /**
     * Undoes the constructor: clears the 24 fragment fields, then detaches and forgets the 23
     * listeners.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work so the guard above trips on any later call, while
        // the local copy still serves this one.
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a hierarchy it has finished
        // with; fragment code that reads them after unbind sees null.
        target.tvConcernNum = null;
        target.tvFansNum = null;
        target.tvRecentVisitorsNum = null;
        target.tvBrowseNum = null;
        target.tvUserId = null;
        target.tvSignatureEmpty = null;
        target.tvSignature = null;
        target.ivHead = null;
        target.ivSex = null;
        target.ivVipLogo = null;
        target.ivCharmLev = null;
        target.ivTreasureLev = null;
        target.tvNickName = null;
        target.ivHeadFrame = null;
        target.ivLianghao = null;
        target.llSy = null;
        target.tvSoundState = null;
        target.llSyset = null;
        target.tvStatusHeight = null;
        target.tvTaskDot = null;
        target.llDsgl = null;
        target.tvGodName = null;
        target.tvZhuanqian = null;
        target.redVisitors = null;

        // Each listener is an anonymous class capturing target, so removing it cuts the views'
        // path back to the fragment. The constructor sets every viewN or throws, so none is null
        // on the first unbind.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        view14.setOnClickListener(null);
        view14 = null;
        view15.setOnClickListener(null);
        view15 = null;
        view16.setOnClickListener(null);
        view16 = null;
        view17.setOnClickListener(null);
        view17 = null;
        view18.setOnClickListener(null);
        view18 = null;
        view19.setOnClickListener(null);
        view19 = null;
        view20.setOnClickListener(null);
        view20 = null;
        view21.setOnClickListener(null);
        view21 = null;
        view22.setOnClickListener(null);
        view22 = null;
        view23.setOnClickListener(null);
        view23 = null;
        view24.setOnClickListener(null);
        view24 = null;
    }
}

/*
 * Connects InviteFriendActivity's annotated fields and click handlers to views found under a given
 * root view, and undoes that in unbind. The constructor looks up each required view by id and
 * assigns it to its field. For clickable views it also keeps a reference and installs a listener
 * that calls onClickViewed or onClick. unbind nulls the activity's fields, removes every listener,
 * and may run only once.
 */
package com.elderix.project.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second call is detected.
     */
    private InviteFriendActivity target;

    /**
     * These keep the clickable views so unbind can remove their listeners, including iv_code_bg
     * and the share buttons, which have no field in the activity.
     */
    private View viewTvInvite;
    private View viewTvInviteList;
    private View viewIvCodeBg;
    private View viewTvWechat;
    private View viewTvQq;
    private View viewTvWeixinCircle;

    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        // This variable is reused for each clickable lookup. The description strings only name the
        // field and method for the error raised when a view is missing or of the wrong type.
        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        // tv_invite is both a field and a click target, so it is found once as a plain View and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClickViewed'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        viewTvInvite = view;
        // A debouncing listener filters out repeated rapid clicks before forwarding the view to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_list, "field 'tvInviteList' and method 'onClickViewed'");
        target.tvInviteList = Utils.castView(view, R.id.tv_invite_list, "field 'tvInviteList'", TextView.class);
        viewTvInviteList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llIcon'", LinearLayout.class);
        target.rvInvite = Utils.findRequiredViewAsType(source, R.id.rv_invite, "field 'rvInvite'", RecyclerView.class);
        // The copy and share targets bind only a method, so they are kept here rather than
        // assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.iv_code_bg, "method 'onClick'");
        viewIvCodeBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
        viewTvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
        viewTvQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weixin_circle, "method 'onClick'");
        viewTvWeixinCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvCode = null;
        target.tvInvite = null;
        target.tvInviteList = null;
        target.tvEmpty = null;
        target.llIcon = null;
        target.rvInvite = null;

        // Each listener is removed before its reference is dropped, so the views stop pointing
        // back at the activity.
        viewTvInvite.setOnClickListener(null);
        viewTvInvite = null;
        viewTvInviteList.setOnClickListener(null);
        viewTvInviteList = null;
        viewIvCodeBg.setOnClickListener(null);
        viewIvCodeBg = null;
        viewTvWechat.setOnClickListener(null);
        viewTvWechat = null;
        viewTvQq.setOnClickListener(null);
        viewTvQq = null;
        viewTvWeixinCircle.setOnClickListener(null);
        viewTvWeixinCircle = null;
    }
}

/*
 * Wires LiveEndActivity's six views by id and routes clicks on tv_sure and tv_again to
 * onClickViewed through debouncing listeners. unbind nulls the activity's fields, detaches both
 * listeners and throws if called a second time.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LiveEndActivity_ViewBinding implements Unbinder {
    private LiveEndActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View sureView;
    private View againView;

    public LiveEndActivity_ViewBinding(LiveEndActivity target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        target.tvGuanzhong = Utils.findRequiredViewAsType(source, R.id.tv_guanzhong, "field 'tvGuanzhong'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.tvZuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zuanshi, "field 'tvZuanshi'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickViewed'");
        sureView = view;
        // The debouncing listener drops repeated rapid clicks, so a double tap does not run
        // onClickViewed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClickViewed'");
        againView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        LiveEndActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvNick = null;
        target.tvLiveTime = null;
        target.tvGuanzhong = null;
        target.tvFansNum = null;
        target.tvZuanshi = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views stop referencing it.
        sureView.setOnClickListener(null);
        sureView = null;
        againView.setOnClickListener(null);
        againView = null;
    }
}

/*
 * Binds the gift shop fragment's fields to views in its inflated layout and routes clicks on five
 * views to the fragment's onViewClicked, using ButterKnife helpers. The constructor does all
 * lookups and listener wiring at once, keeping the clickable views so their listeners can be
 * removed later. unbind reverses this: it nulls every bound field on the fragment, then detaches
 * and drops each stored click listener. One binding instance allows exactly one unbind; a second
 * call fails.
 */
package com.elderix.project.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elderix.tutuyue.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GiftRewardDialog$GiftShopFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private GiftRewardDialog.GiftShopFragment target;

    /**
     * Kept only so unbind can clear this view's click listener; the same holds for the other view
     * fields below.
     */
    private View viewTvRestMoney;

    private View viewTvRecharge;

    private View viewBtnSend;

    private View viewLinCount;

    private View viewTvDuihuan;

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type. The quoted
     * description names the field or method and goes into that error message.
     */
    public GiftRewardDialog$GiftShopFragment_ViewBinding(final GiftRewardDialog.GiftShopFragment target, View source) {
        this.target = target;

        View view;
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        // Looked up once and then used both as the field value and as a click source, so the field
        // and the listener sit on the same view.
        view = Utils.findRequiredView(source, R.id.tv_rest_money, "field 'tvRestMoney' and method 'onViewClicked'");
        target.tvRestMoney = Utils.castView(view, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
        viewTvRestMoney = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been processed, so rapid taps do not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        viewTvRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_count, "field 'linCount' and method 'onViewClicked'");
        target.linCount = Utils.castView(view, R.id.lin_count, "field 'linCount'", LinearLayout.class);
        viewLinCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycleViewGiftcount = Utils.findRequiredViewAsType(source, R.id.recycle_view_giftcount, "field 'recycleViewGiftcount'", RecyclerView.class);
        target.lin_gift_count = Utils.findRequiredViewAsType(source, R.id.lin_gift_count, "field 'lin_gift_count'", LinearLayout.class);
        target.imgGiftCount = Utils.findRequiredViewAsType(source, R.id.img_gift_count, "field 'imgGiftCount'", ImageView.class);
        target.etCusomizeNum = Utils.findRequiredViewAsType(source, R.id.edit_customize_num, "field 'etCusomizeNum'", EditText.class);
        target.tvCustomizeSure = Utils.findRequiredViewAsType(source, R.id.tv_customize_sure, "field 'tvCustomizeSure'", TextView.class);
        // This view has a click handler but no field on the fragment, so only the listener
        // reference is stored.
        view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'onViewClicked'");
        viewTvDuihuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called once, after the bound views are no longer needed; the fragment does this from
     * onDestroyView.
     */
    @Override
    public void unbind() {
        GiftRewardDialog.GiftShopFragment target = this.target;
        // The target is read into a local and cleared first, so a second call sees null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.indicator = null;
        target.tvRestMoney = null;
        target.llContent = null;
        target.flexBox = null;
        target.tvRecharge = null;
        target.btnSend = null;
        target.tvNum = null;
        target.linCount = null;
        target.recycleViewGiftcount = null;
        target.lin_gift_count = null;
        target.imgGiftCount = null;
        target.etCusomizeNum = null;
        target.tvCustomizeSure = null;

        // Removing listeners drops the anonymous classes' references to the fragment, so the views
        // no longer hold it after unbind.
        viewTvRestMoney.setOnClickListener(null);
        viewTvRestMoney = null;
        viewTvRecharge.setOnClickListener(null);
        viewTvRecharge = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewLinCount.setOnClickListener(null);
        viewLinCount = null;
        viewTvDuihuan.setOnClickListener(null);
        viewTvDuihuan = null;
    }
}

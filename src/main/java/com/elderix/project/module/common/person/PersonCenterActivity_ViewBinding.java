/*
 * Finds the person-center screen's views inside a source view, stores them in the fields of a
 * PersonCenterActivity, and sends taps on eight of them to that activity's single onClickViewed
 * method. The constructor does every lookup and listener hookup in one pass, so the layout must
 * already be inflated into source. Each clickable view is also kept in a private field of this
 * object. unbind later uses those fields to detach the listeners after the activity's own view
 * fields have been nulled. The binding is meant to be built once and unbound once: a second unbind
 * call throws IllegalStateException.
 */
package com.elderix.project.module.common.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.elderix.tutuyue.R;

public class PersonCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private PersonCenterActivity target;

    /**
     * Kept apart from target.tvUserId because unbind nulls the activity's fields first and still
     * needs this reference to remove the click listener. The seven fields below serve the same
     * purpose for the other clickable views.
     */
    private View viewUserId;

    private View viewVoice;

    private View viewConcern;

    private View viewMore;

    private View viewCall;

    private View viewChat;

    private View viewXiehou;

    private View viewGenfang;

    /**
     * source is the root searched for every id. Each required lookup fails with an exception if
     * the id is absent or the view has the wrong class. The description string, such as "field
     * 'tvName'", names the binding that failed in that message.
     */
    public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
        this.target = target;

        // A scratch reference reused for each clickable view. It holds the view between the
        // lookup, the cast into the activity field and the listener hookup.
        View view;
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'ivSex'", ImageView.class);
        target.ivUserVipLev = Utils.findRequiredViewAsType(source, R.id.img_vip_lev, "field 'ivUserVipLev'", ImageView.class);
        target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.img_charm_lev, "field 'ivCharmLev'", ImageView.class);
        target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.img_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
        // The lookup and the cast are done in two steps so the same uncast View can also be stored
        // in viewUserId and given a listener. Its description names both the field and the method,
        // so a failure points to both.
        view = Utils.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId' and method 'onClickViewed'");
        target.tvUserId = Utils.castView(view, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        viewUserId = view;
        // DebouncingOnClickListener is the library's click wrapper. It ignores a click that
        // arrives before the previous one's re-enable has run, so a quick double tap reaches
        // doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same method. The View passed in, with its id such
                // as R.id.tv_user_id, is the only thing that tells the activity which control was
                // tapped.
                target.onClickViewed(v);
            }
        });
        // A plain typed lookup with no listener. Only the eight views saved in the view fields
        // respond to clicks through this binding.
        target.ivLianghao = Utils.findRequiredViewAsType(source, R.id.iv_lianghao, "field 'ivLianghao'", ImageView.class);
        target.tvTreasureCount = Utils.findRequiredViewAsType(source, R.id.tv_caifu_count, "field 'tvTreasureCount'", TextView.class);
        target.tvCharmCount = Utils.findRequiredViewAsType(source, R.id.tv_meili_count, "field 'tvCharmCount'", TextView.class);
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_voice, "field 'llVoice' and method 'onClickViewed'");
        target.llVoice = Utils.castView(view, R.id.lin_voice, "field 'llVoice'", LinearLayout.class);
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.tvVoiceDura = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tvVoiceDura'", TextView.class);
        // The type check requires the view at R.id.viewpager2 to be an androidx ViewPager or a
        // subclass of it; otherwise construction fails here.
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'mVpContent'", ViewPager.class);
        target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mXTabLayout'", XTabLayout.class);
        target.ivAddConcern = Utils.findRequiredViewAsType(source, R.id.iv_add_concern, "field 'ivAddConcern'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_concern, "field 'llConcern' and method 'onClickViewed'");
        target.llConcern = Utils.castView(view, R.id.ll_concern, "field 'llConcern'", LinearLayout.class);
        viewConcern = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClickViewed'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClickViewed'");
        target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.tvCallFee = Utils.findRequiredViewAsType(source, R.id.tv_call_fee, "field 'tvCallFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClickViewed'");
        target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.detailToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_person, "field 'detailToolbar'", Toolbar.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvXiehou = Utils.findRequiredViewAsType(source, R.id.tv_xiehou, "field 'tvXiehou'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_xiehou, "field 'llXiehou' and method 'onClickViewed'");
        target.llXiehou = Utils.castView(view, R.id.ll_xiehou, "field 'llXiehou'", LinearLayout.class);
        viewXiehou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The field ivGenfang is bound to the id img_genf and is one of the eight views routed to
        // onClickViewed.
        view = Utils.findRequiredView(source, R.id.img_genf, "field 'ivGenfang' and method 'onClickViewed'");
        target.ivGenfang = Utils.castView(view, R.id.img_genf, "field 'ivGenfang'", ImageView.class);
        viewGenfang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // This is the last lookup. If any earlier required id is missing, the constructor throws
        // before it gets here, and the activity is left with only some fields set.
        target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    }

    /**
     * Reverses the constructor. It drops the activity's references to its views and detaches every
     * listener this binding added.
     */
    @Override
    public void unbind() {
        PersonCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call hits the check above and throws instead
        // of calling setOnClickListener on the view fields that were already nulled.
        this.target = null;

        target.appBarLayout = null;
        target.tvName = null;
        target.ivSex = null;
        target.ivUserVipLev = null;
        target.ivCharmLev = null;
        target.ivTreasureLev = null;
        target.tvUserId = null;
        target.ivLianghao = null;
        target.tvTreasureCount = null;
        target.tvCharmCount = null;
        target.tvFansCount = null;
        target.llVoice = null;
        target.tvVoiceDura = null;
        target.mVpContent = null;
        target.mXTabLayout = null;
        target.ivAddConcern = null;
        target.llConcern = null;
        target.tvGuanzhu = null;
        target.ivMore = null;
        target.llCall = null;
        target.tvCallFee = null;
        target.llChat = null;
        target.detailToolbar = null;
        target.tvCount = null;
        target.tvXiehou = null;
        target.llXiehou = null;
        target.ivGenfang = null;
        target.rlPerson = null;

        // Each anonymous listener captures the final target parameter. Clearing the listeners
        // stops the views from keeping the activity reachable after unbind.
        viewUserId.setOnClickListener(null);
        viewUserId = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewConcern.setOnClickListener(null);
        viewConcern = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewChat.setOnClickListener(null);
        viewChat = null;
        viewXiehou.setOnClickListener(null);
        viewXiehou = null;
        viewGenfang.setOnClickListener(null);
        viewGenfang = null;
    }
}

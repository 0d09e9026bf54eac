/*
 * Binds SingleMessageActivity's views from a source view into the activity's fields and sends
 * clicks on five of them to its onViewClicked; unbind clears every field and listener set here.
 * Three clickable views are fetched once and stored both in a field and in a private reference.
 * btn_gift_call and emoji_button get only a listener and are never assigned to a field. Binding
 * works once: after unbind, target is null and a second unbind throws.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.TitleLayout;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class SingleMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private SingleMessageActivity target;

    /**
     * References to the five clickable views, held only so that unbind can remove their listeners;
     * unbind relies on all five being non-null.
     */
    private View scrollLastView;
    private View skillView;
    private View chatView;
    private View giftCallView;
    private View emojiButtonView;

    /**
     * Lookups run one after another; a missing id or a mismatched type stops binding with an
     * exception and leaves the later fields unset.
     */
    public SingleMessageActivity_ViewBinding(final SingleMessageActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
        // The parent field takes the view with id rel_parent, which must be a LinearLayout.
        target.parent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'parent'", LinearLayout.class);
        target.rel_anim = Utils.findRequiredViewAsType(source, R.id.rel_anim, "field 'rel_anim'", RelativeLayout.class);
        target.rlRelation = Utils.findRequiredViewAsType(source, R.id.rl_relation, "field 'rlRelation'", RelativeLayout.class);
        target.ivRelationBg = Utils.findRequiredViewAsType(source, R.id.iv_relation_bg, "field 'ivRelationBg'", ImageView.class);
        target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'textView1'", TextView.class);
        target.ivLoveLevel = Utils.findRequiredViewAsType(source, R.id.iv_love_level, "field 'ivLoveLevel'", ImageView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.tv_total_progress, "field 'tvTotalProgress'", TextView.class);
        // Clickable views are fetched as plain Views first, so the same object serves the listener
        // and, after a type-checked cast, the field.
        view = Utils.findRequiredView(source, R.id.tv_scroll_last, "field 'tvScrollLast' and method 'onViewClicked'");
        target.tvScrollLast = Utils.castView(view, R.id.tv_scroll_last, "field 'tvScrollLast'", TextView.class);
        scrollLastView = view;
        // All five listeners forward to the same onViewClicked, which receives the clicked view to
        // tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_skill, "field 'llSkill' and method 'onViewClicked'");
        target.llSkill = Utils.castView(view, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
        skillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout's progress_bar must be a ZzHorizontalProgressBar from that library, or the
        // typed lookup fails.
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ZzHorizontalProgressBar.class);
        target.content_recycle = Utils.findRequiredViewAsType(source, R.id.content_recycle, "field 'content_recycle'", RecyclerView.class);
        target.ivSkillHead = Utils.findRequiredViewAsType(source, R.id.iv_skill_head, "field 'ivSkillHead'", ImageView.class);
        target.tvSkillName = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
        target.tvSkillPrice = Utils.findRequiredViewAsType(source, R.id.tv_skill_price, "field 'tvSkillPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two ids have no field on the activity; only the view reference is kept, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_gift_call, "method 'onViewClicked'");
        giftCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.emoji_button, "method 'onViewClicked'");
        emojiButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied locally and the field is nulled before clearing, so a repeated call
        // hits the null check and throws.
        SingleMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field on the activity is set to null, dropping its references to the
        // layout's views.
        target.titleLayout = null;
        target.parent = null;
        target.rel_anim = null;
        target.rlRelation = null;
        target.ivRelationBg = null;
        target.ivHeadLeft = null;
        target.ivHeadRight = null;
        target.textView1 = null;
        target.ivLoveLevel = null;
        target.tv_progress = null;
        target.tvTotalProgress = null;
        target.tvScrollLast = null;
        target.llSkill = null;
        target.progress_bar = null;
        target.content_recycle = null;
        target.ivSkillHead = null;
        target.tvSkillName = null;
        target.tvSkillPrice = null;
        target.tvChat = null;

        // Detaching each listener removes the link from the view back to the activity that the
        // anonymous listeners hold through target.
        scrollLastView.setOnClickListener(null);
        scrollLastView = null;
        skillView.setOnClickListener(null);
        skillView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        giftCallView.setOnClickListener(null);
        giftCallView = null;
        emojiButtonView.setOnClickListener(null);
        emojiButtonView = null;
    }
}

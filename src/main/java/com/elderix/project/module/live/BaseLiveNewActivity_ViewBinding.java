/*
 * Connects a BaseLiveNewActivity to the views of an already inflated layout and later releases
 * them, implementing ButterKnife's Unbinder. The constructor looks up each view by its R.id in the
 * given root, stores it in a field of the activity, and for clickable views installs a
 * DebouncingOnClickListener that forwards to the activity's onClickViewed. Each clickable view is
 * also kept in a private field here so that unbind can later detach its listener. unbind must be
 * called at most once: it clears the activity's view fields, removes every listener this class
 * set, and drops the references it holds.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.opensource.svgaplayer.SVGAImageView;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.MarqueeView;
import com.elderix.tutuyue.widget.drop.DropFake;
import com.elderix.tutuyue.widget.giftanim.NumberTextView;
import com.elderix.tutuyue.widget.squarprogress.SquareProgressView;

/**
 * An instance is the only handle that can undo these bindings, so whoever creates it must keep it
 * until unbind is called; dropping it leaves the listeners attached to the views.
 */
public class BaseLiveNewActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks bindings already cleared and
     * makes any further unbind call throw.
     */
    private BaseLiveNewActivity target;

    /**
     * Each view field below pairs with one listener installed in the constructor and exists only
     * so unbind can call setOnClickListener(null) on the same view; the activity's own fields
     * cannot be used for this, because unbind nulls them first and some clickable views have no
     * activity field at all.
     */
    private View viewTvScrollLast;

    private View viewAnchorIvHeadIcon;

    private View viewIvRoomAudioSwitch;

    private View viewImgGameRule;

    private View viewIvHistoryBtn;

    private View viewImgGameBegin;

    private View viewImgInvite;

    private View viewImgGameYao;

    private View viewImgGameEnd;

    private View viewLinPacket;

    private View viewIvHuaTong;

    private View viewImgMenu;

    private View viewImgMember1;

    private View viewImgMember2;

    private View viewImgMember3;

    private View viewImgGift;

    private View viewBtnConcern;

    private View viewLlHuati;

    private View viewTvZdzb;

    private View viewTvZdEnd;

    private View viewTvZdks;

    /**
     * From here on, the fields hold views that get a click listener but are never stored on the
     * activity, so these fields are the only reference kept to them.
     */
    private View viewMoreMember;

    private View viewLlOnlineCount;

    private View viewImgShare;

    private View viewLinText;

    private View viewViewPac;

    private View viewTvSecrettalk;

    private View viewBtnBaoxiangCall;

    private View viewIcGonggao;

    private View viewIcGiftRecord;

    /**
     * source must already contain every listed id, so this is built after the activity's layout is
     * inflated; a missing id or a view of the wrong class throws IllegalStateException at that
     * point, and bindings made before the failure stay set on the target.
     */
    public BaseLiveNewActivity_ViewBinding(final BaseLiveNewActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw View long enough to cast it for the
        // activity field and to keep it for listener removal.
        View view;
        // findRequiredViewAsType combines the lookup and the cast, and the quoted description only
        // feeds the exception message when the id is absent or the view is not a RecyclerView.
        target.recycleMic = Utils.findRequiredViewAsType(source, R.id.recycle_mic, "field 'recycleMic'", RecyclerView.class);
        target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
        // Lookup and cast are split here, unlike the plain fields above, because the uncast View
        // is needed twice more: once for the listener and once for the field that unbind uses.
        view = Utils.findRequiredView(source, R.id.tv_scroll_last, "field 'tvScrollLast' and method 'onClickViewed'");
        target.tvScrollLast = Utils.castView(view, R.id.tv_scroll_last, "field 'tvScrollLast'", TextView.class);
        viewTvScrollLast = view;
        // Every listener in this constructor calls the same onClickViewed, so the activity has to
        // tell the source apart, for example by v.getId(); the debouncing base class drops
        // repeated taps that arrive before it re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the final constructor parameter, not this.target, so clicks still
                // reach the activity after unbind nulls the field; only the
                // setOnClickListener(null) calls in unbind stop them.
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon' and method 'onClickViewed'");
        target.anchorIvHeadIcon = Utils.castView(view, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'", CircleImageView.class);
        viewAnchorIvHeadIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        // Field names and ids need not match: tv_id fills tvUserId. Renaming a layout id means
        // changing the R.id here, while renaming the field means changing the assignment target.
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvUserId'", TextView.class);
        target.tvMeiliCount = Utils.findRequiredViewAsType(source, R.id.tv_meili_count, "field 'tvMeiliCount'", TextView.class);
        target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", RecyclerView.class);
        // The id iv_close_room_audio_switch feeds the field ivRoomAudioSwitch, and this view also
        // routes to onClickViewed.
        view = Utils.findRequiredView(source, R.id.iv_close_room_audio_switch, "field 'ivRoomAudioSwitch' and method 'onClickViewed'");
        target.ivRoomAudioSwitch = Utils.castView(view, R.id.iv_close_room_audio_switch, "field 'ivRoomAudioSwitch'", ImageView.class);
        viewIvRoomAudioSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.relroot = Utils.findRequiredViewAsType(source, R.id.relroot, "field 'relroot'", ConstraintLayout.class);
        // NumberTextView comes from the app's giftanim widget package, so the layout must declare
        // that class, or a subclass of it, for the cast to pass.
        target.tv_shai_time = Utils.findRequiredViewAsType(source, R.id.tv_shai_time, "field 'tv_shai_time'", NumberTextView.class);
        target.rel_jiaopai_view = Utils.findRequiredViewAsType(source, R.id.rel_jiaopai_view, "field 'rel_jiaopai_view'", ConstraintLayout.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.tv_timer_packet = Utils.findRequiredViewAsType(source, R.id.tv_timer_packet, "field 'tv_timer_packet'", TextView.class);
        target.timer_packet_count = Utils.findRequiredViewAsType(source, R.id.timer_packet_count, "field 'timer_packet_count'", DropFake.class);
        // The id progress_bar fills quareProgress, while someprogress_bar is a second, separate
        // SquareProgressView. Swapping the two ids would bind each field to the other bar without
        // any error.
        target.quareProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'quareProgress'", SquareProgressView.class);
        target.someprogress_bar = Utils.findRequiredViewAsType(source, R.id.someprogress_bar, "field 'someprogress_bar'", SquareProgressView.class);
        target.fanpi_view = Utils.findRequiredViewAsType(source, R.id.fanpi_view, "field 'fanpi_view'", ConstraintLayout.class);
        target.pi_view = Utils.findRequiredViewAsType(source, R.id.pi_view, "field 'pi_view'", ConstraintLayout.class);
        target.kaipai_view = Utils.findRequiredViewAsType(source, R.id.kaipai_view, "field 'kaipai_view'", ConstraintLayout.class);
        target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", RelativeLayout.class);
        // img_rule must be a Button in the layout; changing it to an ImageView there makes
        // castView throw when the activity starts.
        view = Utils.findRequiredView(source, R.id.img_rule, "field 'imgGameRule' and method 'onClickViewed'");
        target.imgGameRule = Utils.castView(view, R.id.img_rule, "field 'imgGameRule'", Button.class);
        viewImgGameRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // btn_game_history is cast to ImageButton and stored as ivHistoryBtn.
        view = Utils.findRequiredView(source, R.id.btn_game_history, "field 'ivHistoryBtn' and method 'onClickViewed'");
        target.ivHistoryBtn = Utils.castView(view, R.id.btn_game_history, "field 'ivHistoryBtn'", ImageButton.class);
        viewIvHistoryBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.jiaodian_view = Utils.findRequiredViewAsType(source, R.id.jiaodian_view, "field 'jiaodian_view'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.img_game_begin, "field 'img_game_begin' and method 'onClickViewed'");
        target.img_game_begin = Utils.castView(view, R.id.img_game_begin, "field 'img_game_begin'", Button.class);
        viewImgGameBegin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_invite, "field 'img_invite' and method 'onClickViewed'");
        target.img_invite = Utils.castView(view, R.id.img_invite, "field 'img_invite'", Button.class);
        viewImgInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_game_yao, "field 'img_game_yao' and method 'onClickViewed'");
        // Unlike its neighbours img_game_begin and img_game_end, which are Buttons, img_game_yao
        // is cast to ImageView, so the layout's element type must match per view.
        target.img_game_yao = Utils.castView(view, R.id.img_game_yao, "field 'img_game_yao'", ImageView.class);
        viewImgGameYao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_game_end, "field 'img_game_end' and method 'onClickViewed'");
        target.img_game_end = Utils.castView(view, R.id.img_game_end, "field 'img_game_end'", Button.class);
        viewImgGameEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.someone_jiaopai_view = Utils.findRequiredViewAsType(source, R.id.someone_jiaopai_view, "field 'someone_jiaopai_view'", ConstraintLayout.class);
        target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBGABanner'", BGABanner.class);
        // lin_timer_packet is a ConstraintLayout Group, which has no children of its own; changing
        // its visibility changes the visibility of the views it references in the layout.
        target.lin_timer_packet = Utils.findRequiredViewAsType(source, R.id.lin_timer_packet, "field 'lin_timer_packet'", Group.class);
        // lin_packet is a FrameLayout container made clickable here, so a tap anywhere inside it
        // that no child consumes reaches onClickViewed.
        view = Utils.findRequiredView(source, R.id.lin_packet, "field 'lin_packet' and method 'onClickViewed'");
        target.lin_packet = Utils.castView(view, R.id.lin_packet, "field 'lin_packet'", FrameLayout.class);
        viewLinPacket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.tv_coin_packet_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_packet_name, "field 'tv_coin_packet_name'", TextView.class);
        target.tv_coin_packet_count = Utils.findRequiredViewAsType(source, R.id.tv_coin_packet_count, "field 'tv_coin_packet_count'", DropFake.class);
        // The id img_mic fills ivHuaTong.
        view = Utils.findRequiredView(source, R.id.img_mic, "field 'ivHuaTong' and method 'onClickViewed'");
        target.ivHuaTong = Utils.castView(view, R.id.img_mic, "field 'ivHuaTong'", ImageView.class);
        viewIvHuaTong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // tv_secrettalk_count only displays a count; the clickable tv_secrettalk is bound further
        // down without an activity field.
        target.tv_secrettalk_count = Utils.findRequiredViewAsType(source, R.id.tv_secrettalk_count, "field 'tv_secrettalk_count'", DropFake.class);
        view = Utils.findRequiredView(source, R.id.img_menu, "field 'img_menu' and method 'onClickViewed'");
        target.img_menu = Utils.castView(view, R.id.img_menu, "field 'img_menu'", ImageView.class);
        viewImgMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The three member avatars share the one handler, so onClickViewed has to distinguish
        // img_member1, img_member2 and img_member3 by id.
        view = Utils.findRequiredView(source, R.id.img_member1, "field 'imgMember1' and method 'onClickViewed'");
        target.imgMember1 = Utils.castView(view, R.id.img_member1, "field 'imgMember1'", CircleImageView.class);
        viewImgMember1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_member2, "field 'imgMember2' and method 'onClickViewed'");
        target.imgMember2 = Utils.castView(view, R.id.img_member2, "field 'imgMember2'", CircleImageView.class);
        viewImgMember2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_member3, "field 'imgMember3' and method 'onClickViewed'");
        target.imgMember3 = Utils.castView(view, R.id.img_member3, "field 'imgMember3'", CircleImageView.class);
        viewImgMember3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_gift, "field 'img_gift' and method 'onClickViewed'");
        target.img_gift = Utils.castView(view, R.id.img_gift, "field 'img_gift'", ImageView.class);
        viewImgGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_concern, "field 'btnConcern' and method 'onClickViewed'");
        target.btnConcern = Utils.castView(view, R.id.btn_concern, "field 'btnConcern'", Button.class);
        viewBtnConcern = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_huati, "field 'llHuati' and method 'onClickViewed'");
        target.llHuati = Utils.castView(view, R.id.ll_huati, "field 'llHuati'", LinearLayout.class);
        viewLlHuati = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zdzb, "field 'tvZdzb' and method 'onClickViewed'");
        target.tvZdzb = Utils.castView(view, R.id.tv_zdzb, "field 'tvZdzb'", TextView.class);
        viewTvZdzb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zd_end, "field 'tvZdEnd' and method 'onClickViewed'");
        target.tvZdEnd = Utils.castView(view, R.id.tv_zd_end, "field 'tvZdEnd'", TextView.class);
        viewTvZdEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zdks, "field 'tvZdks' and method 'onClickViewed'");
        target.tvZdks = Utils.castView(view, R.id.tv_zdks, "field 'tvZdks'", TextView.class);
        viewTvZdks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.llZdfw = Utils.findRequiredViewAsType(source, R.id.ll_zdfw, "field 'llZdfw'", LinearLayout.class);
        // The id tv_zdsz fills tvZdsi.
        target.tvZdsi = Utils.findRequiredViewAsType(source, R.id.tv_zdsz, "field 'tvZdsi'", TextView.class);
        // SVGAImageView comes from the svgaplayer library; it is only located here, and nothing in
        // this class starts or stops its animation.
        target.svgaZhadan = Utils.findRequiredViewAsType(source, R.id.svga_zhadan, "field 'svgaZhadan'", SVGAImageView.class);
        target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
        // The description names only the method because the activity has no field for more_member;
        // viewMoreMember is the sole reference kept to it.
        view = Utils.findRequiredView(source, R.id.more_member, "method 'onClickViewed'");
        viewMoreMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // Same pattern: ll_online_count is found only so that its taps reach onClickViewed.
        view = Utils.findRequiredView(source, R.id.ll_online_count, "method 'onClickViewed'");
        viewLlOnlineCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onClickViewed'");
        viewImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_text, "method 'onClickViewed'");
        viewLinText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // view_pac is handled the same way as the other click-only views, and a missing id still
        // throws.
        view = Utils.findRequiredView(source, R.id.view_pac, "method 'onClickViewed'");
        viewViewPac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secrettalk, "method 'onClickViewed'");
        viewTvSecrettalk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // btn_baoxiang_call is looked up with findRequiredView and never cast, so any View class
        // in the layout is accepted here.
        view = Utils.findRequiredView(source, R.id.btn_baoxiang_call, "method 'onClickViewed'");
        viewBtnBaoxiangCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_gonggao, "method 'onClickViewed'");
        viewIcGonggao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // Last click-only binding, and after it every view id this class touches has been
        // resolved; unbind removes this listener last.
        view = Utils.findRequiredView(source, R.id.ic_gift_record, "method 'onClickViewed'");
        viewIcGiftRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, so the owner should call it once, typically
     * when the activity is destroyed.
     */
    @Override
    public void unbind() {
        // The field is copied to a local so it can be cleared right away while the local is still
        // used to null the activity's fields.
        BaseLiveNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work so that a later unbind hits the null check above and
        // throws instead of repeating the cleanup.
        this.target = null;

        // Nulling these releases the activity's hold on the view tree; activity code that reads
        // one of these fields after unbind gets null and fails with a NullPointerException.
        target.recycleMic = null;
        target.tvRenqi = null;
        target.tvScrollLast = null;
        target.anchorIvHeadIcon = null;
        target.tvNickName = null;
        target.tvUserId = null;
        target.tvMeiliCount = null;
        target.messageListView = null;
        target.ivRoomAudioSwitch = null;
        target.relroot = null;
        target.tv_shai_time = null;
        target.rel_jiaopai_view = null;
        target.marqueeView = null;
        target.tv_timer_packet = null;
        target.timer_packet_count = null;
        target.quareProgress = null;
        target.someprogress_bar = null;
        target.fanpi_view = null;
        target.pi_view = null;
        target.kaipai_view = null;
        target.lin_bottom = null;
        target.imgGameRule = null;
        target.ivHistoryBtn = null;
        target.jiaodian_view = null;
        target.img_game_begin = null;
        target.img_invite = null;
        target.img_game_yao = null;
        target.img_game_end = null;
        target.someone_jiaopai_view = null;
        target.mBGABanner = null;
        target.lin_timer_packet = null;
        target.lin_packet = null;
        target.tv_coin_packet_name = null;
        target.tv_coin_packet_count = null;
        target.ivHuaTong = null;
        target.tv_secrettalk_count = null;
        target.img_menu = null;
        target.imgMember1 = null;
        target.imgMember2 = null;
        target.imgMember3 = null;
        target.img_gift = null;
        target.btnConcern = null;
        target.llHuati = null;
        target.tvZdzb = null;
        target.tvZdEnd = null;
        target.tvZdks = null;
        target.llZdfw = null;
        target.tvZdsi = null;
        target.svgaZhadan = null;
        target.tvClock = null;

        // Detaching each listener breaks the link from the view to the anonymous listener, which
        // holds the activity through its captured target; this uses the saved view fields because
        // the activity's fields were nulled above.
        viewTvScrollLast.setOnClickListener(null);
        viewTvScrollLast = null;
        viewAnchorIvHeadIcon.setOnClickListener(null);
        viewAnchorIvHeadIcon = null;
        viewIvRoomAudioSwitch.setOnClickListener(null);
        viewIvRoomAudioSwitch = null;
        viewImgGameRule.setOnClickListener(null);
        viewImgGameRule = null;
        viewIvHistoryBtn.setOnClickListener(null);
        viewIvHistoryBtn = null;
        viewImgGameBegin.setOnClickListener(null);
        viewImgGameBegin = null;
        viewImgInvite.setOnClickListener(null);
        viewImgInvite = null;
        viewImgGameYao.setOnClickListener(null);
        viewImgGameYao = null;
        viewImgGameEnd.setOnClickListener(null);
        viewImgGameEnd = null;
        viewLinPacket.setOnClickListener(null);
        viewLinPacket = null;
        viewIvHuaTong.setOnClickListener(null);
        viewIvHuaTong = null;
        viewImgMenu.setOnClickListener(null);
        viewImgMenu = null;
        viewImgMember1.setOnClickListener(null);
        viewImgMember1 = null;
        viewImgMember2.setOnClickListener(null);
        viewImgMember2 = null;
        viewImgMember3.setOnClickListener(null);
        viewImgMember3 = null;
        viewImgGift.setOnClickListener(null);
        viewImgGift = null;
        viewBtnConcern.setOnClickListener(null);
        viewBtnConcern = null;
        viewLlHuati.setOnClickListener(null);
        viewLlHuati = null;
        viewTvZdzb.setOnClickListener(null);
        viewTvZdzb = null;
        viewTvZdEnd.setOnClickListener(null);
        viewTvZdEnd = null;
        viewTvZdks.setOnClickListener(null);
        viewTvZdks = null;
        // The click-only views from here down can be reached only through these fields, so
        // skipping them would leave their listeners attached.
        viewMoreMember.setOnClickListener(null);
        viewMoreMember = null;
        viewLlOnlineCount.setOnClickListener(null);
        viewLlOnlineCount = null;
        viewImgShare.setOnClickListener(null);
        viewImgShare = null;
        viewLinText.setOnClickListener(null);
        viewLinText = null;
        viewViewPac.setOnClickListener(null);
        viewViewPac = null;
        viewTvSecrettalk.setOnClickListener(null);
        viewTvSecrettalk = null;
        viewBtnBaoxiangCall.setOnClickListener(null);
        viewBtnBaoxiangCall = null;
        viewIcGonggao.setOnClickListener(null);
        viewIcGonggao = null;
        // Runs after all other cleanup, so once unbind returns, no field of this binder refers to
        // a view.
        viewIcGiftRecord.setOnClickListener(null);
        viewIcGiftRecord = null;
    }
}

/*
 * Renders a list of Micinfo seats in one of three view types: types 0 and 1 share item_mic and are
 * filled by bindAnimatedMic, while type 2 uses item_mic2 and is filled by bindMicSeatLayout. Each
 * bind first cancels the Glide avatar request stored in img_mic1's tag by the previous bind. It
 * then sets the avatar, frame, name label, img_ping icon, the lin_meili block and the game widgets
 * from the item's fields. Recycling clears img_mic1 through Glide before the base adapter recycles
 * the holder. The shaiAnimation field is rewritten on every animated bind, so it only ever refers
 * to the row being bound.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.live.BaseLiveNewActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Micinfo;
import com.elderix.tutuyue.bean.socket.ShaiziResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

public class MicAdapter extends BaseQuickAdapter {

    /**
     * Background AnimationDrawable of img_shai_bg in the row currently being bound; it is
     * reassigned on each bindAnimatedMic call and only read within that call.
     */
    private AnimationDrawable shaiAnimation;

    /**
     * This override does not call super itself; clearMicImage does, after clearing the avatar, so
     * removing that call from clearMicImage would skip the base recycling.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        clearMicImage((BaseViewHolder) holder);
    }

    public MicAdapter() {
        // Starts with no data; items arrive later through the base adapter's data methods.
        super(null);
        // Maps each item to its own getItemType value, which selects the layout registered below.
        MultiTypeDelegate<Micinfo> provider = new MultiTypeDelegate() {
            @Override
            protected int getItemType(Object o) {
                return getMicItemType((Micinfo) o);
            }

            protected int getMicItemType(Micinfo micinfo) {
                return micinfo.getItemType();
            }
        };
        // Types 0 and 1 share item_mic and type 2 uses item_mic2, matching the cases in
        // bindMicItem.
        provider.registerItemType(0, R.layout.item_mic);
        provider.registerItemType(1, R.layout.item_mic);
        provider.registerItemType(2, R.layout.item_mic2);
        setMultiTypeDelegate(provider);
    }


    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        // Inflates whichever layout the delegate registered for view type i.
        View view = getItemView(getMultiTypeDelegate().getLayoutId(i), viewGroup);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        Micinfo item = (Micinfo) o;
        bindMicItem(holder, item);
    }

    protected void bindMicItem(BaseViewHolder holder, Micinfo item) {
        // An item type other than 0, 1 or 2 matches no case, so nothing is bound and the holder
        // keeps whatever it showed before.
        switch (item.getItemType()) {
            case 0:
            case 1:
                bindAnimatedMic(holder, item);
                break;
            case 2:
                bindMicSeatLayout(holder, item);
                break;
        }
    }

    private void bindMicSeatLayout(BaseViewHolder holder, Micinfo item) {
        // Every bind replaces rl_parent's params with wrap-content RelativeLayout params,
        // overriding the sizes declared in the inflated layout.
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View RelativeLayout_parent = holder.getView(R.id.rl_parent);
        RelativeLayout_parent.setLayoutParams(parentParams);

        ImageView img_mic1 = (ImageView) holder.getView(R.id.img_mic1);
        // Cancelling the previous item's request first stops a late callback from painting another
        // seat's avatar into this recycled row.
        clearPicTarget(img_mic1);
        // setGone(false) makes a view GONE, while setVisible(false) makes it INVISIBLE so it still
        // takes up space; with no avatar both the frame and the circle are hidden.
        if (TextUtils.isEmpty(item.getUserpic())) {
            holder.setGone(R.id.img_head_frame, false);
            holder.setVisible(R.id.circle, false);
        } else {
            holder.setVisible(R.id.circle, true);
            if (!TextUtils.isEmpty(item.getUser_employ_frame())) {
                holder.setGone(R.id.img_head_frame, true);
                ImageLoader.load(mContext, item.getUser_employ_frame(), (ImageView) holder.getView(R.id.img_head_frame));
            } else {
                holder.setGone(R.id.img_head_frame, false);
            }
        }
        // State is compared as a string; a value other than "0", "1" or "2" leaves the image and
        // name from the previous bind.
        switch (item.getState()) {
            case "0":
                if (item.isIsboss()) {
                    img_mic1.setImageResource(R.drawable.boss);
                    holder.setText(R.id.tv_mic1_name, "老板位");
                } else {
                    img_mic1.setImageResource(R.drawable.empty_mic);
                    // An empty seat whose weizi is "1" gets the host label; every other empty seat
                    // gets the invite label here, whereas the animated layout numbers them.
                    if (item.getWeizi().equals("1")) {
                        holder.setText(R.id.tv_mic1_name, "主持人");
                    } else {
                        holder.setText(R.id.tv_mic1_name, "邀请");
                    }
                }
                break;
            case "1":


                if (ObjectUtils.isEmpty(item.getUserpic())) {
                    img_mic1.setImageResource(R.drawable.empty_mic);
                } else {
                    // The avatar is requested twice: once through ImageLoader and once through
                    // Glide at 80 px. The Glide target is kept in the tag under R.id.img_mic1 so
                    // clearPicTarget can cancel it. On success it replaces the drawable and tags
                    // the view with this seat's weizi under img_pic_id.
                    ImageLoader.load(mContext, item.getUserpic(), img_mic1);
                    img_mic1.setTag(R.id.img_mic1, Glide.with(mContext).asDrawable().override(80)
                            .load(item.getUserpic())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    img_mic1.setImageDrawable(resource);
                                    img_mic1.setTag(R.id.img_pic_id, item.getWeizi());
                                }
                            }));

                }
                holder.setText(R.id.tv_mic1_name, item.getUsernmae());
                break;
            case "2":
                if (item.isIsboss()) {
                    img_mic1.setImageResource(R.drawable.boss);
                } else {
                    img_mic1.setImageResource(R.drawable.mic_lock);
                }
                holder.setText(R.id.tv_mic1_name, "已锁");
                break;
        }

        // A macsound of "1" hides img_ping; any other value shows it.
        if (item.getMacsound().equals("1")) {
            holder.setGone(R.id.img_ping, false);
        } else {
            holder.setGone(R.id.img_ping, true);
        }
        //魅力
        if (!SPUtils.getInstance().getBoolean("show_aiyi", true)) {
            // The block appears only when the "show_aiyi" preference is true (its default) and the
            // seat state is "1". The love count is turned into text by string concatenation.
            holder.setGone(R.id.lin_meili, false);
        } else {
            if (item.getState().equals("1")) {
                holder.setGone(R.id.lin_meili, true);
                holder.setText(R.id.tv_meili_count1, item.getLove_int() + "");
            } else {
                holder.setGone(R.id.lin_meili, false);
            }
        }
        // Seats with weizi up to 4 use tv_pos, ll_edit2 and iv_zb, and higher seats use
        // tv_pos_right, ll_edit1 and iv_zb_1. For example, weizi "3" shows "3" in tv_pos, while
        // "6" shows "6" in tv_pos_right. A weizi that is not numeric makes Integer.valueOf throw
        // NumberFormatException.
        if (Integer.valueOf(item.getWeizi()) <= 4) {
            // With no jiaopai user id, or the value "-1", both position labels are hidden.
            if (ObjectUtils.isEmpty(item.getJiaopaiUserId()) || item.getJiaopaiUserId().equals("-1")) {
                holder.setGone(R.id.tv_pos, false);
                holder.setGone(R.id.tv_pos_right, false);
            } else {
                holder.setGone(R.id.tv_pos, true);
                holder.setGone(R.id.tv_pos_right, false);

                holder.setText(R.id.tv_pos, item.getWeizi());
            }
            //交牌
            holder.setGone(R.id.ll_edit1, false);
            // Only game states 4 and 5 show ll_edit2; in every other state it stays INVISIBLE.
            if (item.getGameState() == 4 || item.getGameState() == 5) {
                holder.setGone(R.id.ll_edit2, true);


                // In state 4, the seat whose user is the jiaopai user shows iv_bi2 instead of a
                // count. Otherwise tv_num2 shows the jiaopai count, and a count of "0" hides the
                // whole block. For example, state 5 with count "3" shows "3".
                if (ObjectUtils.isNotEmpty(item.getJiaopaiUserId()) && item.getUserid().equals(item.getJiaopaiUserId()) && item.getGameState() == 4) {
                    holder.setGone(R.id.iv_bi2, true);
                    holder.setGone(R.id.tv_num2, false);
                } else {
                    holder.setGone(R.id.iv_bi2, false);
                    holder.setGone(R.id.tv_num2, true);

                    if (item.getJiaopaiNum().equals("0"))
                        holder.setVisible(R.id.ll_edit2, false);
                    else {
                        holder.setVisible(R.id.ll_edit2, true);
                        holder.setText(R.id.tv_num2, item.getJiaopaiNum());

                    }
                }

            } else {
                holder.setVisible(R.id.ll_edit2, false);
            }

            // iv_zb appears only when the game state is not 4 and state_se is 1; iv_zb_1 stays
            // hidden for these left-side seats.
            if (item.getGameState() != 4) {
                if (item.getState_se() == 1) {
                    holder.setVisible(R.id.iv_zb, true);
                    holder.setVisible(R.id.iv_zb_1, false);
                } else {
                    holder.setVisible(R.id.iv_zb, false);
                    holder.setVisible(R.id.iv_zb_1, false);
                }
            } else {
                holder.setVisible(R.id.iv_zb, false);
                holder.setVisible(R.id.iv_zb_1, false);
            }


        } else {
            // Mirror of the branch above for seats above 4, using the right-side and ll_edit1
            // views, while ll_edit2 is removed.
            holder.setGone(R.id.ll_edit2, false);
            if (ObjectUtils.isEmpty(item.getJiaopaiUserId()) || item.getJiaopaiUserId().equals("-1")) {
                holder.setGone(R.id.tv_pos, false);
                holder.setGone(R.id.tv_pos_right, false);
            } else {
                holder.setGone(R.id.tv_pos, false);
                holder.setGone(R.id.tv_pos_right, true);
                holder.setText(R.id.tv_pos_right, item.getWeizi());
            }
            //交牌
            if (item.getGameState() == 4 || item.getGameState() == 5) {
                holder.setGone(R.id.ll_edit1, true);

                if (ObjectUtils.isNotEmpty(item.getJiaopaiUserId()) && item.getUserid().equals(item.getJiaopaiUserId()) && item.getGameState() == 4) {
                    holder.setGone(R.id.iv_bi1, true);
                    holder.setGone(R.id.tv_num1, false);
                } else {
                    holder.setGone(R.id.iv_bi1, false);
                    holder.setGone(R.id.tv_num1, true);

                    if (item.getJiaopaiNum().equals("0"))
                        holder.setVisible(R.id.ll_edit1, false);
                    else {
                        holder.setVisible(R.id.ll_edit1, true);
                        holder.setText(R.id.tv_num1, item.getJiaopaiNum());
                    }
                }


            } else {
                holder.setVisible(R.id.ll_edit1, false);
            }

            if (item.getGameState() != 4) {
                if (item.getState_se() == 1) {
                    holder.setVisible(R.id.iv_zb_1, true);
                    holder.setVisible(R.id.iv_zb, false);
                } else {
                    holder.setVisible(R.id.iv_zb, false);
                    holder.setVisible(R.id.iv_zb_1, false);
                }
            } else {
                holder.setVisible(R.id.iv_zb, false);
                holder.setVisible(R.id.iv_zb_1, false);
            }

        }
        // Clicks on fl_head reach the adapter's child-click listener for either layout.
        holder.addOnClickListener(R.id.fl_head);

    }

    private void bindAnimatedMic(BaseViewHolder holder, Micinfo item) {
        ImageView img_mic1 = (ImageView) holder.getView(R.id.img_mic1);
        clearPicTarget(img_mic1);
        if (TextUtils.isEmpty(item.getUserpic())) {
            holder.setGone(R.id.img_head_frame, false);
            holder.setVisible(R.id.circle, false);
        } else {
            holder.setVisible(R.id.circle, true);
            if (!TextUtils.isEmpty(item.getUser_employ_frame())) {
                holder.setGone(R.id.img_head_frame, true);
                ImageLoader.load(mContext, item.getUser_employ_frame(), (ImageView) holder.getView(R.id.img_head_frame));
            } else {
                holder.setGone(R.id.img_head_frame, false);
            }
        }
        ImageView shaiBg = (ImageView) holder.getView(R.id.img_shai_bg);
        // A background that is not set gives null, and the null checks below then skip the
        // animation.
        shaiAnimation = (AnimationDrawable) shaiBg.getBackground();
        // Start only when it is not already running, so rebinding does not restart it. Stopping
        // selects frame 0, so the next start begins from the first frame.
        if (item.isShowYaoanim()) {
            if (shaiAnimation != null && !shaiAnimation.isRunning()) {
                shaiAnimation.start();
                shaiAnimation.setVisible(true, true);
            }
        } else {
            if (shaiAnimation != null && shaiAnimation.isRunning()) {
                shaiAnimation.stop();
                shaiAnimation.selectDrawable(0);
            }
        }

        switch (item.getState()) {
            case "0":
                if (item.isIsboss()) {
                    img_mic1.setImageResource(R.drawable.boss);
                    holder.setText(R.id.tv_mic1_name, "老板位");
                } else {
                    img_mic1.setImageResource(R.drawable.empty_mic);
                    if (item.getWeizi().equals("1")) {
                        holder.setText(R.id.tv_mic1_name, "主持人");
                    } else {
                        // Empty seats other than the host are labelled with weizi minus one, so
                        // weizi "3" becomes "2号位".
                        holder.setText(R.id.tv_mic1_name, (Integer.parseInt(item.getWeizi()) - 1) + "号位");
                    }
                }
                break;
            case "1":


                // Unlike the other layout, a missing user id also falls back to the empty-mic
                // image, even when a picture URL is present.
                if (ObjectUtils.isEmpty(item.getUserpic()) || ObjectUtils.isEmpty(item.getUserid())) {
                    img_mic1.setImageResource(R.drawable.empty_mic);
                } else {
                    ImageLoader.load(mContext, item.getUserpic(), img_mic1);
                    img_mic1.setTag(R.id.img_mic1, Glide.with(mContext).asDrawable().override(80)
                            .load(item.getUserpic())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    img_mic1.setImageDrawable(resource);
                                    img_mic1.setTag(R.id.img_pic_id, item.getWeizi());
                                }
                            }));

                }
                holder.setText(R.id.tv_mic1_name, item.getUsernmae());
                break;
            case "2":
                if (item.isIsboss()) {
                    img_mic1.setImageResource(R.drawable.boss);
                } else {
                    img_mic1.setImageResource(R.drawable.mic_lock);
                }
                holder.setText(R.id.tv_mic1_name, "已锁");
                break;
        }

        if (item.getMacsound().equals("1")) {
            holder.setGone(R.id.img_ping, false);
        } else {
            holder.setGone(R.id.img_ping, true);
        }
        //加时
        if (item.isAddTime()) {
            holder.setVisible(R.id.lin_addtime, true);
        } else {
            holder.setVisible(R.id.lin_addtime, false);
        }
        //魅力
        if (!SPUtils.getInstance().getBoolean("show_aiyi", true)) {
            holder.setGone(R.id.lin_meili, false);
        } else {
            if (item.getState().equals("1")) {
                holder.setGone(R.id.lin_meili, true);
                holder.setText(R.id.tv_meili_count1, item.getLove_int() + "");
            } else {
                holder.setGone(R.id.lin_meili, false);
            }
        }
        // Game state 0 hides the game area; states 1 and 2 show the start buttons; any other value
        // goes to the result branch.
        if (item.getGameState() == 0) {
            holder.setVisible(R.id.lin_game_view, false);
            holder.setGone(R.id.game_result, false);
            holder.setGone(R.id.img_kaipai_state, false);
        } else if (item.getGameState() == 1) {
            holder.setVisible(R.id.lin_game_view, true);
            holder.setVisible(R.id.lin_game_buttons, true);
            holder.setGone(R.id.game_result, false);
            // Only the logged-in user's own seat gets btn_go and btn_exit_game; every other seat
            // shows btn_game_begin.
            if (UserManager.getInstance().getUserId().equals(item.getUserid())) {
                holder.setGone(R.id.btn_go, true);
                holder.setGone(R.id.btn_exit_game, true);
                holder.setGone(R.id.btn_game_begining, false);
                holder.setGone(R.id.btn_game_begin, false);
                holder.setGone(R.id.btn_look_shai, false);
            } else {
                holder.setGone(R.id.btn_go, false);
                holder.setGone(R.id.btn_exit_game, false);
                holder.setGone(R.id.btn_game_begining, false);
                holder.setGone(R.id.btn_game_begin, true);
                holder.setGone(R.id.btn_look_shai, false);
            }
            holder.setGone(R.id.img_kaipai_state, false);

        } else if (item.getGameState() == 2) {
            holder.setGone(R.id.game_result, false);
            holder.setVisible(R.id.lin_game_view, true);
            holder.setVisible(R.id.lin_game_buttons, true);
            holder.setGone(R.id.btn_go, false);
            holder.setGone(R.id.btn_exit_game, false);
            holder.setGone(R.id.btn_game_begining, true);
            holder.setGone(R.id.btn_game_begin, false);
            holder.setGone(R.id.btn_look_shai, false);
            holder.setGone(R.id.img_kaipai_state, false);
        } else {
            // With a result present, showGameResult switches between the five dice images and the
            // btn_look_shai button. Without a result, the button row is INVISIBLE.
            if (item.getShaiziResult() != null) {
                if (item.isShowGameResult()) {
                    holder.setVisible(R.id.lin_game_buttons, false);
                    holder.setGone(R.id.btn_look_shai, false);

                    holder.setVisible(R.id.lin_game_view, false);
                    holder.setGone(R.id.game_result, true);
                    ShaiziResult shaiziResult = item.getShaiziResult();
                    // Each die value is mapped to its drawable by
                    // BaseLiveNewActivity.getDiceDrawable, one call per die.
                    holder.setImageResource(R.id.img_game_size1, BaseLiveNewActivity.getDiceDrawable(shaiziResult.getOne()));
                    holder.setImageResource(R.id.img_game_size2, BaseLiveNewActivity.getDiceDrawable(shaiziResult.getTwo()));
                    holder.setImageResource(R.id.img_game_size3, BaseLiveNewActivity.getDiceDrawable(shaiziResult.getThree()));
                    holder.setImageResource(R.id.img_game_size4, BaseLiveNewActivity.getDiceDrawable(shaiziResult.getFour()));
                    holder.setImageResource(R.id.img_game_size5, BaseLiveNewActivity.getDiceDrawable(shaiziResult.getFive()));
                } else {
                    holder.setVisible(R.id.lin_game_view, true);
                    holder.setGone(R.id.btn_go, false);
                    holder.setGone(R.id.btn_exit_game, false);
                    holder.setGone(R.id.btn_game_begining, false);
                    holder.setGone(R.id.btn_game_begin, false);
                    holder.setVisible(R.id.lin_game_buttons, true);
                    holder.setGone(R.id.btn_look_shai, true);
                    holder.setGone(R.id.game_result, false);
                }
            } else {
                holder.setGone(R.id.game_result, false);
                holder.setVisible(R.id.lin_game_view, true);
                holder.setVisible(R.id.lin_game_buttons, false);
            }
            // The kaipai badge is only set in this branch: 1 shows kaipai_ing, 2 shows bukai, and
            // any other value hides it. States 0 to 2 always hide the badge.
            if (item.getKaiPaiState() == 1) {
                holder.setGone(R.id.img_kaipai_state, true);
                holder.setImageResource(R.id.img_kaipai_state, R.drawable.kaipai_ing);
            } else if (item.getKaiPaiState() == 2) {
                holder.setGone(R.id.img_kaipai_state, true);
                holder.setImageResource(R.id.img_kaipai_state, R.drawable.bukai);
            } else {
                holder.setGone(R.id.img_kaipai_state, false);
            }
        }
        // Listeners are registered on every bind, even for buttons that are currently GONE;
        // BaseQuickAdapter routes their clicks to its child-click listener.
        holder.addOnClickListener(R.id.btn_go);
        holder.addOnClickListener(R.id.btn_look_shai);
        holder.addOnClickListener(R.id.btn_exit_game);
        holder.addOnClickListener(R.id.btn_add_10s);
        holder.addOnClickListener(R.id.fl_head);

    }

    public void clearMicImage(BaseViewHolder holder) {
        // Cancels whatever Glide loaded into img_mic1 through the view itself, such as the
        // ImageLoader request, before handing the holder to the base recycling.
        Glide.with(mContext).clear(((ImageView) holder.getView(R.id.img_mic1)));
        super.onViewRecycled(holder);
    }

    private void clearPicTarget(ImageView img_mic1) {
        // The tag holds the Target returned by into() in the bind methods. Resetting it to null
        // afterwards means a later bind will not clear the same Target again.
        Object picTarget = img_mic1.getTag(R.id.img_mic1);
        if (picTarget instanceof Target) {
            Glide.with(mContext).clear((Target<?>) picTarget);
        }
        img_mic1.setTag(R.id.img_mic1, null);
    }


}

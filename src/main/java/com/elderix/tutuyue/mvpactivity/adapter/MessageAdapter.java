/*
 * Binds chat messages (MsgBean) to rows of the item_message layout. Received messages are drawn on
 * the left and the user's own on the right. Within each side the news type picks the row: text,
 * thumbnail, gift card, red packet or the "vp" view; type 20 is shown as a centred tip. Whether a
 * row shows its time header depends on timeShownIds, which only markTimeVisibility fills. So
 * markTimeVisibility must run over the message list before rows are bound, or no time headers
 * appear. Rows are recycled, so each bind sets visibility, text and colours explicitly to clear
 * what the previous item left behind.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.ScreenUtil;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.MsgThumbImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 消息列表适配器
public class MessageAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    /**
     * Anchor for the time grouping: the most recent message in the last markTimeVisibility pass
     * whose time header was shown. Later messages are measured against it, not against the message
     * just before them.
     */
    private MsgBean lastBean;
    /**
     * Ids of messages whose time header is visible. Only setTimeShown changes it, and no code here
     * clears it, so ids from earlier passes stay unless the same id is visited again. Messages
     * that share an id share this state.
     */
    private Set<Long> timeShownIds = new HashSet<>();
    /**
     * Context handed to ImageLoader; mContext from the base class is used for resources and for
     * creating views.
     */
    private Context context;

    public MessageAdapter(List<MsgBean> data, Context context) {
        super(R.layout.item_message, data);
        this.context = context;

    }

    /**
     * Invoked once per row bind. A recycled holder keeps every view state from its previous item,
     * so each branch resets the views it uses.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {

        TextView content = helper.getView(R.id.nim_message_item_text_body);
        final CircleImageView leftImg = helper.getView(R.id.message_item_portrait_left);
        CircleImageView rightImg = helper.getView(R.id.message_item_portrait_right);
        final CircleImageView giftImg = helper.getView(R.id.img_gift_rec);
        ImageView img_gift_right = helper.getView(R.id.iv_gift_right);
        final MsgThumbImageView thumbImageView = helper.getView(R.id.message_item_thumb_thumbnail);
        // Registers these child views with the base adapter's child-click mechanism, so clicks on
        // the thumbnail, either avatar, the red packet or the vp view go to the adapter's child
        // click listener.
        helper.addOnClickListener(R.id.message_item_thumb_thumbnail);
        helper.addOnClickListener(R.id.message_item_portrait_left);
        helper.addOnClickListener(R.id.message_item_portrait_right);
        helper.addOnClickListener(R.id.left_pac_bg);
        helper.addOnClickListener(R.id.vp);
        LinearLayout messageBody = helper.getView(R.id.message_item_body);
        // Shows the header only if markTimeVisibility marked this message's id; rows never checked
        // by it have no header.
        if (isTimeShown(item)) {
            helper.setVisible(R.id.message_item_time, true);

            // A message with no send time is shown with the current time.
            if (TextUtils.isEmpty(item.getSendTime())) {
                helper.setText(R.id.message_item_time, DateUtils.formatSmartTime(System.currentTimeMillis(), false));

            } else {

                // sendTime is stored as whole seconds in a string and multiplied by 1000 for the
                // millisecond formatter; for example "1700000000" becomes 1700000000000 ms. A
                // non-numeric value throws NumberFormatException here, during binding.
                helper.setText(R.id.message_item_time, DateUtils.formatSmartTime(Long.parseLong(item.getSendTime()) * 1000, false));
            }
        } else {
            helper.setVisible(R.id.message_item_time, false);
        }
        FlexboxLayout flexboxLayout = helper.getView(R.id.flex_box_right);
        // Only the own-message branch adds badge images to this flexbox, so it is emptied on every
        // bind; otherwise badges from an earlier item would pile up on a recycled row.
        flexboxLayout.removeAllViews();


        // Received message: left avatar, nickname and info block are shown and the right-hand ones
        // are blanked or hidden.
        if (!item.isSelf()) {
            ImageLoader.loadWithPlaceholder(context, item.getHeadUrl(), leftImg, R.drawable.ic_default_head, R.drawable.ic_default_head);
            helper.setText(R.id.tv_nick_left, item.getUserName());
            helper.setText(R.id.tv_nick_right, "");
            helper.setVisible(R.id.message_item_portrait_left, true);
            helper.setVisible(R.id.message_item_portrait_right, false);
            helper.setVisible(R.id.fr_l, true);
            helper.setVisible(R.id.fr_r, false);
            helper.setVisible(R.id.ll_info_right, false);
            helper.setVisible(R.id.ll_info_left, true);
            helper.setVisible(R.id.vp, false);
            // Gift text colours are set on every bind because the own-message branch uses color_f2
            // for the same two views.
            helper.setTextColor(R.id.tv_gift_sum, mContext.getResources().getColor(R.color.text_gray));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));


            // Pushes the message body to the left edge of its FrameLayout parent; the own-message
            // branch uses the right edge.
            setLayoutGravity(messageBody, Gravity.LEFT);
            // Type 0 is plain text in a left bubble, black text, with more padding on the tail
            // side (15dp left, 10dp right); the right bubble mirrors this.
            if (item.getNewsType() == 0) {
                content.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.left_pac_bg, false);
                content.setBackgroundResource(R.drawable.nim_message_item_left_selector);
                content.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
                content.setTextColor(Color.BLACK);
                content.setText(item.getContent());
                helper.setVisible(R.id.message_item_thumb_thumbnail, false);
                helper.setVisible(R.id.message_item_content, true);
                helper.setVisible(R.id.lin_gift, false);


            } else if (item.getNewsType() == 1) {
                content.setVisibility(View.GONE);
                helper.setVisible(R.id.left_pac_bg, false);
                helper.setVisible(R.id.message_item_thumb_thumbnail, true);
                helper.setVisible(R.id.message_item_content, false);

                // The content is looked up as a guess-game name. A non-empty name, isShow set and
                // a non-empty result select a local asset; for a name n and result 3 the path is
                // ani_emoji/n_3.png.
                String name = CommonUtils.getGuessGameName(item.getContent());

                // Thumbnail is forced to a square of getThumbSize() pixels before an image is set,
                // so the asset and the loaded image get the same size.
                ViewGroup.LayoutParams params = thumbImageView.getLayoutParams();
                params.width = getThumbSize();
                params.height = getThumbSize();
                thumbImageView.setLayoutParams(params);
                if (!TextUtils.isEmpty(name) && item.getIsShow() && !TextUtils.isEmpty(item.getResult())) {
                    thumbImageView.setImageBitmap(CommonUtils.loadAssetBitmap(mContext, "ani_emoji/" + name + "_" + item.getResult() + ".png"));

                } else {

                    // Anything else treats the content as an image source for MsgThumbImageView,
                    // with the round background resource.
                    thumbImageView.loadImage(item.getContent(), getThumbSize(), getThumbSize(), getRoundBgRes());

                }
                helper.setVisible(R.id.lin_gift, false);

            } else if (item.getNewsType() == 7) {
                content.setVisibility(View.GONE);
                helper.setVisible(R.id.left_pac_bg, false);
                // Type 7 is a gift card: the recipient's name, "gift name xcount" (for example
                // "Rose x3") and the gift picture. The gift avatar uses the sender's head URL.
                helper.setBackgroundRes(R.id.lin_gift, R.drawable.nim_message_item_left_selector);
                helper.setVisible(R.id.message_item_thumb_thumbnail, false);
                helper.setVisible(R.id.message_item_content, true);
                helper.setText(R.id.tv_title, "送给 " + item.getGiftRecName());
                helper.setText(R.id.tv_gift_sum, item.getGiftName() + " x" + item.getGiftCount());

                ImageLoader.loadWithPlaceholder(context, item.getHeadUrl(), giftImg, R.drawable.ic_default_head, R.drawable.ic_default_head);
                ImageLoader.load(context, item.getGiftPic(), img_gift_right);
                helper.setVisible(R.id.lin_gift, true);

            } else if (item.getNewsType() == 19) {
                content.setVisibility(View.GONE);


                helper.setVisible(R.id.message_item_thumb_thumbnail, false);
                helper.setVisible(R.id.left_pac_bg, true);
                helper.setVisible(R.id.message_item_content, false);
                helper.setText(R.id.tv_redpac_desc, item.getRedPacDesc());
                // Red packet state 0 is claimable and uses pac_bg; 1 is claimed; every other
                // value, including negatives, is expired. States 1 and up share timeout_red_bg.
                if (item.getRedPacketState() == 0) {
                    helper.setBackgroundRes(R.id.left_pac_bg, R.drawable.pac_bg);
                    helper.setText(R.id.tv_redpac_state, "领取红包");
                } else if (item.getRedPacketState() == 1) {
                    helper.setText(R.id.tv_redpac_state, "红包已领取");
                    helper.setBackgroundRes(R.id.left_pac_bg, R.drawable.timeout_red_bg);
                } else {
                    helper.setText(R.id.tv_redpac_state, "红包已过期");
                    helper.setBackgroundRes(R.id.left_pac_bg, R.drawable.timeout_red_bg);
                }
                helper.setVisible(R.id.lin_gift, false);

            } else if (item.getNewsType() == 8) {
                content.setVisibility(View.GONE);
                helper.setVisible(R.id.left_pac_bg, false);
                helper.setVisible(R.id.message_item_thumb_thumbnail, false);
                helper.setVisible(R.id.message_item_content, false);
                // Type 8 shows only the vp view; the earlier reset at the top of this branch hides
                // it for the other types.
                helper.setVisible(R.id.vp, true);
            }


            // Head frames appear only on received messages; the own-message branch always hides
            // this view.
            if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
                helper.setVisible(R.id.img_head_frame, true);
                ImageLoader.load(context, item.getHeadFrameUrl(), helper.getView(R.id.img_head_frame));
            } else {
                helper.setVisible(R.id.img_head_frame, false);
            }
            // otherTip is a comma-separated list. Only non-empty entries starting with "http"
            // (which also covers "https") are kept as badge image URLs, in their original order.
            if (!TextUtils.isEmpty(item.getOtherTip())) {
                List<String> userTips = new ArrayList<>();
                userTips.clear();
                String[] tips = item.getOtherTip().split(",");
                for (int i = 0; i < tips.length; i++) {
                    if (!TextUtils.isEmpty(tips[i])) {
                        if (tips[i].startsWith("http") || tips[i].startsWith("https")) {
                            userTips.add(tips[i]);
                        }
                    }
                }
                // The number of kept URLs picks which of the four badge views are used, filled in
                // list order. For example, three URLs plus one non-URL entry give size 3, so sex,
                // charm and treasure are shown and user level is hidden.
                if (userTips.size() == 4) {
                    helper.setVisible(R.id.iv_user_sex, true);
                    helper.setVisible(R.id.iv_user_lev, true);
                    helper.setVisible(R.id.iv_charm_lev, true);
                    helper.setVisible(R.id.iv_treasure_lev, true);
                    ImageLoader.load(context, userTips.get(0), helper.getView(R.id.iv_user_sex));
                    ImageLoader.load(context, userTips.get(1), helper.getView(R.id.iv_user_lev));
                    ImageLoader.load(context, userTips.get(2), helper.getView(R.id.iv_charm_lev));
                    ImageLoader.load(context, userTips.get(3), helper.getView(R.id.iv_treasure_lev));

                } else if (userTips.size() == 3) {
                    helper.setVisible(R.id.iv_user_sex, true);
                    helper.setVisible(R.id.iv_user_lev, false);
                    helper.setVisible(R.id.iv_charm_lev, true);
                    helper.setVisible(R.id.iv_treasure_lev, true);
                    ImageLoader.load(context, userTips.get(0), helper.getView(R.id.iv_user_sex));
                    ImageLoader.load(context, userTips.get(1), helper.getView(R.id.iv_charm_lev));
                    ImageLoader.load(context, userTips.get(2), helper.getView(R.id.iv_treasure_lev));
                } else if (userTips.size() == 2) {
                    helper.setVisible(R.id.iv_user_sex, true);
                    helper.setVisible(R.id.iv_user_lev, true);
                    helper.setVisible(R.id.iv_charm_lev, false);
                    helper.setVisible(R.id.iv_treasure_lev, false);
                    ImageLoader.load(context, userTips.get(0), helper.getView(R.id.iv_user_sex));
                    ImageLoader.load(context, userTips.get(1), helper.getView(R.id.iv_user_lev));
                } else if (userTips.size() == 1) {
                    helper.setVisible(R.id.iv_user_sex, true);
                    helper.setVisible(R.id.iv_user_lev, false);
                    helper.setVisible(R.id.iv_charm_lev, false);
                    helper.setVisible(R.id.iv_treasure_lev, false);
                    ImageLoader.load(context, userTips.get(0), helper.getView(R.id.iv_user_sex));
                } else {
                    helper.setVisible(R.id.iv_user_sex, false);
                    helper.setVisible(R.id.iv_user_lev, false);
                    helper.setVisible(R.id.iv_charm_lev, false);
                    helper.setVisible(R.id.iv_treasure_lev, false);
                }
            } else {
                helper.setVisible(R.id.iv_user_sex, false);
                helper.setVisible(R.id.iv_user_lev, false);
                helper.setVisible(R.id.iv_charm_lev, false);
                helper.setVisible(R.id.iv_treasure_lev, false);
            }
        } else {
            // Own message: mirror of the received branch, with right-hand avatar and info block.
            ImageLoader.loadWithPlaceholder(context, item.getHeadUrl(), rightImg, R.drawable.ic_default_head, R.drawable.ic_default_head);
            helper.setText(R.id.tv_nick_right, item.getUserName());
            helper.setText(R.id.tv_nick_left, "");
            helper.setVisible(R.id.message_item_portrait_left, false);
            helper.setVisible(R.id.message_item_portrait_right, true);
            helper.setVisible(R.id.fr_l, false);
            helper.setVisible(R.id.fr_r, true);
            helper.setVisible(R.id.ll_info_right, true);
            helper.setVisible(R.id.ll_info_left, false);
            helper.setVisible(R.id.vp, false);
            helper.setTextColor(R.id.tv_gift_sum, mContext.getResources().getColor(R.color.color_f2));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_f2));
            // Own messages never show a head frame, so a recycled row from a received message
            // loses its frame here.
            helper.setVisible(R.id.img_head_frame, false);


            // Aligns the body to the right edge of its FrameLayout parent.
            setLayoutGravity(messageBody, Gravity.RIGHT);
            if (item.getNewsType() == 0) {
                content.setVisibility(View.VISIBLE);
                content.setBackgroundResource(R.drawable.nim_message_item_right_selector);
                content.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
                content.setTextColor(Color.WHITE);
                content.setText(item.getContent());
                helper.setVisible(R.id.message_item_thumb_thumbnail, false);
                helper.setVisible(R.id.message_item_content, true);
                helper.setVisible(R.id.lin_gift, false);
                helper.setVisible(R.id.left_pac_bg, false);
            } else if (item.getNewsType() == 1) {
                content.setVisibility(View.GONE);
                helper.setVisible(R.id.message_item_thumb_thumbnail, true);
                helper.setVisible(R.id.message_item_content, false);
                helper.setVisible(R.id.lin_gift, false);
                helper.setVisible(R.id.left_pac_bg, false);

                String name = CommonUtils.getGuessGameName(item.getContent());

                ViewGroup.LayoutParams params = thumbImageView.getLayoutParams();
                params.width = getThumbSize();
                params.height = getThumbSize();
                thumbImageView.setLayoutParams(params);
                if (!TextUtils.isEmpty(name) && item.getIsShow() && !TextUtils.isEmpty(item.getResult())) {
                    thumbImageView.setImageBitmap(CommonUtils.loadAssetBitmap(mContext, "ani_emoji/" + name + "_" + item.getResult() + ".png"));

                } else {
                    // Same guess-game asset rule as the left side; otherwise the content is loaded
                    // as a thumbnail image.
                    thumbImageView.loadImage(item.getContent(), getThumbSize(), getThumbSize(), getRoundBgRes());
                }

            } else if (item.getNewsType() == 7) {
                content.setVisibility(View.GONE);
                helper.setVisible(R.id.left_pac_bg, false);
                helper.setBackgroundRes(R.id.lin_gift, R.drawable.nim_message_item_right_selector);
                helper.setVisible(R.id.message_item_thumb_thumbnail, false);
                helper.setVisible(R.id.message_item_content, true);
                helper.setText(R.id.tv_title, "送给 " + item.getGiftRecName());
                Logger.e("送给对象为 = " + item.getGiftRecName());
                helper.setText(R.id.tv_gift_sum, item.getGiftName() + " x" + item.getGiftCount());
                ImageLoader.loadWithPlaceholder(context, item.getHeadUrl(), giftImg, R.drawable.ic_default_head, R.drawable.ic_default_head);
                ImageLoader.load(context, item.getGiftPic(), img_gift_right);
                helper.setVisible(R.id.lin_gift, true);
            } else if (item.getNewsType() == 19) {
                content.setVisibility(View.GONE);
                helper.setVisible(R.id.message_item_thumb_thumbnail, false);
                helper.setVisible(R.id.message_item_content, false);
                helper.setVisible(R.id.lin_gift, false);
                helper.setVisible(R.id.left_pac_bg, true);
                helper.setText(R.id.tv_redpac_desc, item.getRedPacDesc());
                if (item.getRedPacketState() == 0) {
                    helper.setBackgroundRes(R.id.left_pac_bg, R.drawable.pac_bg);
                    helper.setText(R.id.tv_redpac_state, "领取红包");
                } else if (item.getRedPacketState() == 1) {
                    helper.setBackgroundRes(R.id.left_pac_bg, R.drawable.timeout_red_bg);
                    helper.setText(R.id.tv_redpac_state, "红包已领取");
                } else {
                    helper.setBackgroundRes(R.id.left_pac_bg, R.drawable.timeout_red_bg);
                    helper.setText(R.id.tv_redpac_state, "红包已过期");
                }
            } else if (item.getNewsType() == 8) {
                content.setVisibility(View.GONE);
                helper.setVisible(R.id.left_pac_bg, false);
                helper.setVisible(R.id.message_item_thumb_thumbnail, false);
                helper.setVisible(R.id.message_item_content, false);
                helper.setVisible(R.id.vp, true);
            }

            // On the own side the badges are not fixed slots. Each URL entry gets a new ImageView,
            // 21dp high and as wide as its content, appended to the flexbox that was emptied at
            // the start of the bind.
            if (!TextUtils.isEmpty(item.getOtherTip())) {
                String[] tips = item.getOtherTip().split(",");
                for (int i = 0; i < tips.length; i++) {
                    if (!TextUtils.isEmpty(tips[i])) {
                        if (tips[i].startsWith("http") || tips[i].startsWith("https")) {
                            ImageView imageView = new ImageView(mContext);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    DisplayUtil.dip2px(21));
                            imageView.setLayoutParams(layoutParams);
                            ImageLoader.load(context, tips[i], imageView);
                            flexboxLayout.addView(imageView);
                        }
                    }
                }
            }

        }

        // Type 20 is a centred system tip and runs after the side branches. It hides the message
        // frames and name layout they set up and shows only the content as tip text.
        if (item.getNewsType() == 20) {
            helper.setVisible(R.id.message_item_tip, true);
            helper.setText(R.id.message_item_tip, item.getContent());
            helper.setVisible(R.id.fr_message, false);
            helper.setVisible(R.id.fr_l, false);
            helper.setVisible(R.id.fr_r, false);
            helper.setVisible(R.id.message_team_item_name_layout, false);
        } else {
            helper.setVisible(R.id.message_item_tip, false);
            helper.setVisible(R.id.fr_message, true);
            helper.setVisible(R.id.fr_l, true);
            helper.setVisible(R.id.fr_r, true);
            helper.setVisible(R.id.message_team_item_name_layout, true);
        }


    }


    /**
     * The view's layout params must be FrameLayout.LayoutParams, so its parent must be a
     * FrameLayout, or the cast throws ClassCastException. The existing params object is changed in
     * place and setLayoutParams is not called.
     */
    protected final void setLayoutGravity(View view, int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
    }

    /**
     * ************************************ 缩略图 **********************************
     */

    // 缩略图大小/背景
    public static int getThumbSize() {
        // 60dp converted to pixels for the current display; static so it can be used without an
        // adapter instance.
        return DisplayUtil.dip2px(60);
    }

    /**
     * Drawable passed to MsgThumbImageView.loadImage together with the thumbnail size.
     */
    private int getRoundBgRes() {
        return R.drawable.nim_message_item_round_bg;
    }

    /**
     * Lookup by id only, so the answer reflects the last markTimeVisibility pass that visited this
     * id.
     */
    public boolean isTimeShown(MsgBean message) {
        return timeShownIds.contains(message.get_id());
    }

    /**
     * Walks messages in list order, so the list should be sorted oldest first. The first message
     * always gets a header and becomes the anchor. With a 300-second threshold and messages at
     * 1000, 1200 and 1400 s, 1000 is shown, 1200 is hidden (200 after the anchor) and 1400 is
     * shown (400 after 1000).
     */
    public void markTimeVisibility(List<MsgBean> messages) {
        // Any exception, such as a non-numeric send time or a null list, stops the pass quietly.
        // Ids marked before the failure stay marked and later messages keep their old state.
        try {
            lastBean = null;
            for (MsgBean msg : messages) {
                if (shouldShowTime(msg, lastBean)) {
                    // The anchor moves only when a header is shown, so a run of closely spaced
                    // messages is measured from its first message.
                    lastBean = msg;
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Marks msg in timeShownIds and returns true when its header should be visible; returns false
     * after clearing the mark otherwise.
     */
    private boolean shouldShowTime(MsgBean msg, MsgBean anchor) {
        if (anchor == null) {
            // 第一条总是要显示时间
            setTimeShown(msg, true);
        } else {
            // An anchor with no send time counts as now, in seconds, matching the seconds unit of
            // stored send times.
            long time = 0;
            if (TextUtils.isEmpty(anchor.getSendTime())) {
                time = Long.parseLong(System.currentTimeMillis() / 1000 + "");
            } else {
                time = Long.parseLong(anchor.getSendTime());
            }
            long time2 = 0;
            // A message with no send time also counts as now, so it is compared against the anchor
            // as if just sent.
            if (TextUtils.isEmpty(msg.getSendTime())) {
                time2 = Long.parseLong(System.currentTimeMillis() / 1000 + "");
            } else {
                time2 = Long.parseLong(msg.getSendTime());
            }
            // Both times are in seconds. For example, an anchor at 1000 and a message at 1100 give
            // a gap of 100, which is compared with the interval in seconds (300 for five minutes).
            if (time2 - time < AppConfig.refreshIntervalMs / 1000) {
                // A message older than the anchor gives a negative gap, which is below the
                // threshold, so its header is hidden as well.
                setTimeShown(msg, false);
                return false;
            } else {
                setTimeShown(msg, true);
            }
        }
        return true;
    }

    /**
     * Adds or removes the id; removing also covers a message that was shown in an earlier pass but
     * now falls inside an anchor's window.
     */
    private void setTimeShown(MsgBean message, boolean shown) {
        if (shown) {
            timeShownIds.add(message.get_id());
        } else {
            timeShownIds.remove(message.get_id());
        }
    }

}

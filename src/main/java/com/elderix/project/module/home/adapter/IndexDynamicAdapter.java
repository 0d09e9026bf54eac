/*
 * Binds each IndexDataResponse post to a single-column home-feed row. A row shows the author's
 * name and badges, then either a cover frame sized from the post's scale or a voice chip, then an
 * optional skill offer with its price, counters, like state and relative time. Layout follows the
 * same steps as a two-column feed, but with one wide column. Taps on the skill offer, avatar,
 * voice chip, cover and like area are reported through the base adapter's item-child click
 * listener.
 */
package com.elderix.project.module.home.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.util.DateUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.IndexDataResponse;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;

import java.util.List;

public class IndexDynamicAdapter extends BaseQuickAdapter<IndexDataResponse, BaseViewHolder> {

    /**
     * Cover width in pixels for every row: the screen width less 83dp, set once per adapter. For
     * example, on a 1080px screen where dip2px(83) returns 249, the width is 831.
     */
    private int width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(83);

    public IndexDynamicAdapter(List<IndexDataResponse> data) {
        super(R.layout.item_dynamic_child1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexDataResponse item) {
        helper.setText(R.id.tv_nick, item.getName_nick());


        int coverWidth = 0, coverHeight = 0;

        if (TextUtils.isEmpty(item.getSkill_vod_sound())) {

            int heigh = 0, width2 = 0;
            // The scale is used as height over width. A scale of 0.5 with a width of 831 gives a
            // frame 831 wide and (int)(415.5 + 1) = 416 high; the added 1 rounds a fractional
            // height up.
            if (item.getScale() < 1 && item.getScale() > 0) {
                //横图
                width2 = width;
                heigh = (int) (width2 * item.getScale() + 1);
                // coverHeight and coverWidth carry the frame's height and width out of this block to size
                // the cover loads below. They stay 0 for voice entries, which load no cover.
                coverHeight = heigh;
                coverWidth = width2;
                heigh = (int) (width * item.getScale() + 1);
                width2 = width;


            } else if (item.getScale() > 1) { /* 竖图 */
                // A scale above 1 keeps the height at the full width and narrows the frame, so a
                // scale of 1.5 with a width of 831 gives a frame 554 wide and 831 high.
                width2 = (int) (width / item.getScale());
                heigh = width;
                coverHeight = heigh;
                coverWidth = width2;
                heigh = width;
                width2 = (int) (width / item.getScale());
            } else { /* 方图 */
                width2 = width;
                heigh = width;
                coverHeight = heigh;
                coverWidth = width2;
                heigh = width;
                width2 = width;
            }


            // Only non-voice posts get their frame resized here.
            helper.getView(R.id.relativelayout).setLayoutParams(new FrameLayout.LayoutParams(width2, heigh));
        }
        // A voice URL wins over a video picture, which wins over the skill picture. Every branch
        // sets all three visibilities because rows are recycled.
        if (!TextUtils.isEmpty(item.getSkill_vod_sound())) {
            helper.setVisible(R.id.card_view, false);
            helper.setVisible(R.id.iv_play, false);
            helper.setVisible(R.id.lin_voice, true);
            // The chip's text comes from the stored mp3 length, so no audio is fetched.
            helper.setText(R.id.tv_voice_desc, CommonUtils.formatSecondsWithUnit(item.getMp3_len()));
        } else if (!TextUtils.isEmpty(item.getVideo_pic())) {
            helper.setVisible(R.id.card_view, true);
            helper.setVisible(R.id.iv_play, true);
            helper.setVisible(R.id.lin_voice, false);
            ImageLoader.loadWithOverride(mContext, item.getVideo_pic(), helper.getView(R.id.iv_cover), R.drawable.nim_image_default, R.drawable.nim_image_default, coverWidth, coverHeight);
        } else {
            helper.setVisible(R.id.card_view, true);
            helper.setVisible(R.id.iv_play, false);
            helper.setVisible(R.id.lin_voice, false);
            ImageLoader.loadWithOverride(mContext, item.getSkill_pic(), helper.getView(R.id.iv_cover), R.drawable.nim_image_default, R.drawable.nim_image_default, coverWidth, coverHeight);
        }

        ImageLoader.loadCircle(mContext, item.getUser_pic(), helper.getView(R.id.iv_head));
        //内容
        if (TextUtils.isEmpty(item.getSkill_body())) {
            helper.setVisible(R.id.tv_desc, false);
        } else {
            helper.setVisible(R.id.tv_desc, true);
            helper.setText(R.id.tv_desc, item.getSkill_body());
        }
        // The sex icon is loaded without a visibility toggle, unlike the badges below, which are
        // hidden when their address is empty.
        ImageLoader.load(mContext, item.getUser_sex_addres(), helper.getView(R.id.iv_user_sex));

        if (ObjectUtils.isEmpty(item.getUser_vip_pic_addres())) {
            helper.setVisible(R.id.iv_user_lev, false);
        } else {
            helper.setVisible(R.id.iv_user_lev, true);
            ImageLoader.load(mContext, item.getUser_vip_pic_addres(), helper.getView(R.id.iv_user_lev));
        }

        if (ObjectUtils.isEmpty(item.getUser_charm_lev_addres())) {
            helper.setVisible(R.id.iv_charm_lev, false);
        } else {
            helper.setVisible(R.id.iv_charm_lev, true);
            ImageLoader.load(mContext, item.getUser_charm_lev_addres(), helper.getView(R.id.iv_charm_lev));
        }
        if (ObjectUtils.isEmpty(item.getUser_treasure_lev_addres())) {
            helper.setVisible(R.id.iv_treasure_lev, false);
        } else {
            helper.setVisible(R.id.iv_treasure_lev, true);
            ImageLoader.load(mContext, item.getUser_treasure_lev_addres(), helper.getView(R.id.iv_treasure_lev));
        }
        //技能
        if (ObjectUtils.isEmpty(item.getSkill_price()) || item.getSkill_price().equals("0")) {
            helper.setGone(R.id.ll_skill, false);
        } else {
            helper.setGone(R.id.ll_skill, true);
            helper.setText(R.id.tv_skill_name, item.getSkill_exp());
            helper.setText(R.id.tv_price, item.getSkill_price() + "币/30分钟");
        }
        //名字
        if (item.getName_color() == 0) {
            helper.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_333333));
        } else {
            helper.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_name));
        }
        //评论数
        helper.setText(R.id.tv_comment_num, item.getSum_comment());

        helper.setText(R.id.tv_dianzan_num, item.getPraise_number());
        helper.setText(R.id.tv_views_num, item.getLook_number());


        // A praise flag of 0 shows the plain like icon; any other value shows the checked one.
        if (item.getBool_praise() == 0) {
            helper.setImageResource(R.id.iv_zan, R.drawable.ic_dianzan);
        } else {
            helper.setImageResource(R.id.iv_zan, R.drawable.ic_dianzan_check);
        }
        // Seconds become milliseconds in long arithmetic, so large timestamps do not overflow an
        // int.
        helper.setText(R.id.tv_create_time, DateUtils.formatRelativeTime(item.getCreate_time() * 1000L));

        // Each registered child forwards its tap, with the row position, to the item-child click
        // listener.
        helper.addOnClickListener(R.id.ll_skill);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.lin_voice);
        helper.addOnClickListener(R.id.iv_cover);
        helper.addOnClickListener(R.id.ll_zan);

    }
}

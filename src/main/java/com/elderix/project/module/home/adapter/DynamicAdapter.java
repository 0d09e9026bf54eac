/*
 * Binds each DynamicData post to one row of a two-column feed. A row shows the author's name and
 * badges, then either a cover sized from the post's scale or a voice chip for audio posts, then
 * counters, like state, relative time and a review marker. The column width is fixed once in the
 * constructor. convert uses it to size the cover frame and passes the same size to the image
 * loader, so the decoded bitmap matches the frame. Taps on the voice chip and the cover are
 * reported through the base adapter's item-child click listener.
 */
package com.elderix.project.module.home.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.DynamicData;
import com.elderix.project.util.DateUtils;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicData, BaseViewHolder> {
    /**
     * Width of one column in pixels, shared by every row and set only in the constructor.
     */
    private int width;

    public DynamicAdapter(List<DynamicData> data) {
        super(R.layout.item_dynamic_child, data);
        // Two columns share the screen width minus a 16dp gap. For example, on a 1080px screen
        // where dip2px(16) returns 48, each column is (1080 - 48) / 2 = 516px.
        width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(16);
        width = width / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicData item) {
        helper.setText(R.id.tv_nick, item.getUser_nick());
        int coverWidth = 0, coverHeight = 0;

        if (TextUtils.isEmpty(item.getSkill_vod_sound())) {

            int heigh = 0, width2 = 0;
            // The scale is used as height over width. With a width of 516 and a scale of 0.5, the
            // frame is 516 wide and (int)(258 + 1) = 259 high; for a fractional product the added
            // 1 rounds the truncated height up.
            if (item.getScale() < 1 && item.getScale() > 0) {
                //横图
                width2 = width;
                heigh = (int) (width2 * item.getScale() + 1);
                // coverHeight and coverWidth carry the frame's height and width out of this block to size
                // the cover loads. They stay 0 for voice entries.
                coverHeight = heigh;
                coverWidth = width2;
                heigh = (int) (width * item.getScale() + 1);
                width2 = width;


            } else if (item.getScale() > 1) { /* 竖图 */
                // A scale above 1 keeps the height at the column width and narrows the frame, so a
                // scale of 2 with a width of 516 gives a frame 258 wide and 516 high.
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


            // The frame is resized only for non-voice posts, before the branch below picks which
            // of the cover card and the voice chip to show.
            helper.getView(R.id.relativelayout).setLayoutParams(new FrameLayout.LayoutParams(width2, heigh));
        }
        // Exactly one of three layouts is shown. A non-empty voice URL wins over a video picture,
        // and a post with neither falls back to the skill picture without the play icon. Each
        // branch sets all three visibilities because rows are recycled.
        if (!TextUtils.isEmpty(item.getSkill_vod_sound())) {
            helper.setVisible(R.id.card_view, false);
            helper.setVisible(R.id.iv_play, false);
            helper.setVisible(R.id.lin_voice, true);
            // The voice length comes from the item's stored mp3 length, so no audio is fetched to
            // show it.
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
        // Each badge image is hidden when its address is empty and loaded otherwise. Setting
        // visibility in both branches keeps a recycled row from showing another user's badge.
        if (ObjectUtils.isEmpty(item.getUser_sex_addres())) {
            helper.setVisible(R.id.iv_user_sex, false);
        } else {
            helper.setVisible(R.id.iv_user_sex, true);
            ImageLoader.load(mContext, item.getUser_sex_addres(), helper.getView(R.id.iv_user_sex));
        }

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

        // A praise flag of 0 shows the empty like icon; any other value shows the checked icon.
        if (item.getBool_praise() == 0) {
            helper.setImageResource(R.id.iv_zan, R.drawable.ic_dianzan);
        } else {
            helper.setImageResource(R.id.iv_zan, R.drawable.ic_dianzan_check);
        }
        // The creation time is read as seconds and scaled to milliseconds. The long literal makes
        // the product a long, because 1,700,000,000 seconds times 1000 would overflow an int.
        helper.setText(R.id.tv_create_time, DateUtils.formatRelativeTime(item.getCreate_time() * 1000L));

        // These registrations send taps on the voice chip and the cover to the adapter's
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.lin_voice);
        helper.addOnClickListener(R.id.iv_cover);

        // The review marker is shown only when the audit state is the string "0".
        if (item.getAudi_state().equals("0")) {
            helper.setVisible(R.id.iv_dy_sh, true);
        } else {
            helper.setVisible(R.id.iv_dy_sh, false);
        }

    }
}

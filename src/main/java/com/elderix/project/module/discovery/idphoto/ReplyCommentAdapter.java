/*
 * Shows reply comments (TwoData) in item_reward_reply_comment rows. BaseQuickAdapter calls convert
 * for each bound row. Each row gets the avatar and nickname, up to four badge images that are
 * shown only when their URL is non-empty, and one styled line. That line holds "回复", the
 * replied-to name, the reply text and a relative time.
 */
package com.elderix.project.module.discovery.idphoto;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.TwoData;
import com.elderix.project.util.DateUtils;
import com.elderix.tutuyue.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ReplyCommentAdapter extends BaseQuickAdapter<TwoData, BaseViewHolder> {
    /**
     * The row layout is fixed here. The given list is handed to the base adapter, which supplies
     * the item for each convert call.
     */
    public ReplyCommentAdapter(List<TwoData> data) {
        super(R.layout.item_reward_reply_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoData item) {
        // Loaded with no emptiness check, unlike the badges below.
        ImageLoader.load(mContext, item.getUserHeadPic(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getNickName());

        // Each badge is loaded only for a non-empty URL. Both branches set the view with setGone, true
        // or false, so a recycled row does not keep the previous item's state.
        if (ObjectUtils.isEmpty(item.getSexIcon())) {
            helper.setGone(R.id.iv_user_sex, false);
        } else {
            helper.setGone(R.id.iv_user_sex, true);
            ImageLoader.load(mContext, item.getSexIcon(), (ImageView) helper.getView(R.id.iv_user_sex));
        }

        if (ObjectUtils.isEmpty(item.getUserVIPIcon())) {
            helper.setGone(R.id.iv_user_lev, false);
        } else {
            helper.setGone(R.id.iv_user_lev, true);
            ImageLoader.load(mContext, item.getUserVIPIcon(), (ImageView) helper.getView(R.id.iv_user_lev));
        }

        if (ObjectUtils.isEmpty(item.getUserCharmVevIcon())) {
            helper.setGone(R.id.iv_charm_lev, false);
        } else {
            helper.setGone(R.id.iv_charm_lev, true);
            ImageLoader.load(mContext, item.getUserCharmVevIcon(), (ImageView) helper.getView(R.id.iv_charm_lev));
        }

        if (ObjectUtils.isEmpty(item.getUserTreasureLevIcon())) {
            helper.setGone(R.id.iv_treasure_lev, false);
        } else {
            helper.setGone(R.id.iv_treasure_lev, true);
            ImageLoader.load(mContext, item.getUserTreasureLevIcon(), (ImageView) helper.getView(R.id.iv_treasure_lev));
        }

        // Always made visible. The plain text set next is replaced by the span that create()
        // writes into the same view.
        helper.setGone(R.id.tv_content, true);
        helper.setText(R.id.tv_content, item.getCommentary());


        // In SpanUtils each setForegroundColor styles the segment just appended, and create() sets
        // the result on the TextView. With reply name "Ann" and commentary "hi" the text reads "回复
        // Ann ：hi" with the time appended directly after it. Only the time is drawn at 12 sp.
        // getCollectDate is multiplied by 1000L, turning seconds into milliseconds in long
        // arithmetic, so 90 becomes 90000.
        SpanUtils.with((TextView) helper.getView(R.id.tv_content))
                .append("回复")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .append(" " + item.getReplyNickName() + " ")
                .setForegroundColor(ColorUtils.getColor(R.color.color_96979C))
                .append("：" + item.getCommentary())
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .append(DateUtils.formatRelativeTime(item.getCollectDate() * 1000L))
                .setForegroundColor(ColorUtils.getColor(R.color.color_96979C))
                .setFontSize(12, true)
                .create();
    }
}

package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.widget.drop.DropFake;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent conversation row: name, last message preview, time, unread badge, head frame and up to
 * four tip icons.
 */
public class RecentNewsAdapter extends BaseQuickAdapter<RecentConnectNews, BaseViewHolder> {

    private Context context;

    public RecentNewsAdapter(List<RecentConnectNews> data, Context context) {
        super(R.layout.item_recent_news, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentConnectNews item) {

        helper.setText(R.id.tv_nickname, item.getUserName());

        // Only the exact string "1" picks app_color; any other value, including null, resets to
        // black so a recycled row loses a previous red name.
        if ("1".equals(item.getIsRedName())){
            helper.setTextColor(R.id.tv_nickname,mContext.getResources().getColor(R.color.app_color));
        }else {
            helper.setTextColor(R.id.tv_nickname,mContext.getResources().getColor(R.color.black));
        }
        String content = "[新消息]";
        // Only W1 shows the real message text; W9, W2 and W24 get fixed labels, and any other
        // code, including null, gets "[新消息]".
        if ("W1".equals(item.getCmd())) {
            helper.setText(R.id.tv_message, item.getLatestSendContent());
        } else if ("W9".equals(item.getCmd())) {

            helper.setText(R.id.tv_message, "礼物消息");
        } else if ("W2".equals(item.getCmd())) {
            helper.setText(R.id.tv_message, "[图片]");
        } else if ("W24".equals(item.getCmd())) {
            helper.setText(R.id.tv_message, "[红包消息]");
        } else {
            helper.setText(R.id.tv_message, content);
        }

        // The time is stored in seconds and converted to milliseconds, e.g. "60" becomes 60000L. A
        // null time leaves tv_date_time untouched; a non-numeric one throws.
        if (item.getLatestSendTime() != null) {

            helper.setText(R.id.tv_date_time, DateUtils.formatSmartTime(Long.parseLong(item.getLatestSendTime()) * 1000L, true));
        }

        // Zero hides the badge; above 99 the text is capped, e.g. 150 shows "99+" and 42 shows
        // "42".
        if (item.getUnReadCount() == 0) {
            helper.setGone(R.id.unread_number_tip, false);
        } else {
            if (item.getUnReadCount() > 99) {
                ((DropFake) helper.getView(R.id.unread_number_tip)).setText("99+");
            } else {
                ((DropFake) helper.getView(R.id.unread_number_tip)).setText(item.getUnReadCount() + "");
            }
            helper.setGone(R.id.unread_number_tip, true);
        }

        helper.setText(R.id.tv_nickname, item.getUserName());
        ImageLoader.loadWithPlaceholder(context,item.getHeadUrl(), (ImageView) helper.getView(R.id.img_head),R.drawable.ic_default_head,R.drawable.ic_default_head);



        if (!TextUtils.isEmpty(item.getHeadFrameUrl())) {
            helper.setGone(R.id.img_head_frame, true);
            ImageLoader.load(context,item.getHeadFrameUrl(), (ImageView) helper.getView(R.id.img_head_frame));
        }else {
            helper.setGone(R.id.img_head_frame, false);
        }
        // With an empty tip string the four icons are not touched here.
        if (!TextUtils.isEmpty(item.getOtherTip())) {
            // comma-separated icon URLs: sex, level, charm, treasure
            List<String> otherTip = new ArrayList<>();
            otherTip.clear();
            // Empty entries and entries not starting with "http" are dropped, so only the count of
            // kept URLs decides which slots show.
            String[] arr = item.getOtherTip().split(",");

            for (int i = 0; i < arr.length; i++) {
                if (TextUtils.isEmpty(arr[i])) {
                    continue;
                }
                if (arr[i].startsWith("http") || arr[i].startsWith("https")) {
                    otherTip.add(arr[i]);
                }
            }
            // 4 URLs fill sex, level, charm, treasure; 3 skip level; 2 fill sex and level; 1 fills
            // sex; 0 or more than 4 hide all. E.g. three URLs plus one empty entry give size 3, so
            // level stays hidden.
            if (otherTip.size() == 4) {
                helper.setGone(R.id.iv_user_sex, true);
                helper.setGone(R.id.iv_user_lev, true);
                helper.setGone(R.id.iv_charm_lev, true);
                helper.setGone(R.id.iv_treasure_lev, true);
                ImageLoader.load(context, otherTip.get(0), (ImageView) helper.getView(R.id.iv_user_sex));
                ImageLoader.load(context, otherTip.get(1), (ImageView) helper.getView(R.id.iv_user_lev));
                ImageLoader.load(context, otherTip.get(2), (ImageView) helper.getView(R.id.iv_charm_lev));
                ImageLoader.load(context, otherTip.get(3), (ImageView) helper.getView(R.id.iv_treasure_lev));
            } else if (otherTip.size() == 3) {
                helper.setGone(R.id.iv_user_sex, true);
                helper.setGone(R.id.iv_user_lev, false);
                helper.setGone(R.id.iv_charm_lev, true);
                helper.setGone(R.id.iv_treasure_lev, true);
                ImageLoader.load(context, otherTip.get(0), (ImageView) helper.getView(R.id.iv_user_sex));
                ImageLoader.load(context, otherTip.get(1), (ImageView) helper.getView(R.id.iv_charm_lev));
                ImageLoader.load(context, otherTip.get(2), (ImageView) helper.getView(R.id.iv_treasure_lev));
            } else if (otherTip.size() == 2) {
                helper.setGone(R.id.iv_user_sex, true);
                helper.setGone(R.id.iv_user_lev, true);
                helper.setGone(R.id.iv_charm_lev, false);
                helper.setGone(R.id.iv_treasure_lev, false);
                ImageLoader.load(context, otherTip.get(0), (ImageView) helper.getView(R.id.iv_user_sex));
                ImageLoader.load(context, otherTip.get(1), (ImageView) helper.getView(R.id.iv_user_lev));
            } else if (otherTip.size() == 1) {
                helper.setGone(R.id.iv_user_sex, true);
                helper.setGone(R.id.iv_user_lev, false);
                helper.setGone(R.id.iv_charm_lev, false);
                helper.setGone(R.id.iv_treasure_lev, false);
                ImageLoader.load(context, otherTip.get(0), (ImageView) helper.getView(R.id.iv_user_sex));
            } else {
                helper.setGone(R.id.iv_user_sex, false);
                helper.setGone(R.id.iv_user_lev, false);
                helper.setGone(R.id.iv_charm_lev, false);
                helper.setGone(R.id.iv_treasure_lev, false);
            }
        }
    }
}

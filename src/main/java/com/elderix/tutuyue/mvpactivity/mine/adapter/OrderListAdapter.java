/*
 * Fills one order row with two users' avatars and badges, the skill cover and the order text. Each
 * optional badge has a URL: an empty one hides the badge and a present one loads it. Both branches
 * always make a visibility call, so a recycled row never keeps a badge from an earlier order. Row
 * ids starting with user are filled from the Accpet fields, and ids starting with accept from the
 * plain fields, the same way for heads, nicknames and every badge.
 */
package com.elderix.tutuyue.mvpactivity.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.OrderListResponse;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListResponse, BaseViewHolder> {

    public OrderListAdapter(List<OrderListResponse> data) {
        super(R.layout.item_my_order_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse item) {
        // Avatars are cropped to a circle and show ic_default_head while loading and when loading
        // fails; the cover uses icon_default_cover in the same way.
        ImageLoader.loadCircleWithPlaceholder(mContext, item.getAccpet_user_pic(), (ImageView) helper.getView(R.id.iv_user_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        ImageLoader.loadCircleWithPlaceholder(mContext, item.getUser_pic(), (ImageView) helper.getView(R.id.iv_accept_user_head), R.drawable.ic_default_head, R.drawable.ic_default_head);
        ImageLoader.loadWithPlaceholder(mContext, item.getSkill_pic(), (ImageView) helper.getView(R.id.img_cover), R.drawable.icon_default_cover, R.drawable.icon_default_cover);

        helper.setText(R.id.tv_user_nick, item.getAccpet_name_nike());
        helper.setText(R.id.tv_accept_user_nick, item.getName_nike());
        // On the Accpet side, hidden badges use setGone, which takes them out of the layout so the
        // neighbouring views close up.
        if (TextUtils.isEmpty(item.getAccpet_user_sex_addres())) {
            helper.setGone(R.id.iv_user_sex, false);
        } else {
            helper.setGone(R.id.iv_user_sex, true);
            ImageLoader.load(mContext, item.getAccpet_user_sex_addres(), (ImageView) helper.getView(R.id.iv_user_sex));
        }

        if (TextUtils.isEmpty(item.getUser_sex_addres())) {
            helper.setGone(R.id.iv_accept_user_sex, false);
        } else {
            helper.setGone(R.id.iv_accept_user_sex, true);
            ImageLoader.load(mContext, item.getUser_sex_addres(), (ImageView) helper.getView(R.id.iv_accept_user_sex));
        }

        if (TextUtils.isEmpty(item.getAccpet_user_vip_pic_addres())) {
            helper.setGone(R.id.iv_user_vip_lev, false);
        } else {
            helper.setGone(R.id.iv_user_vip_lev, true);
            ImageLoader.load(mContext, item.getAccpet_user_vip_pic_addres(), (ImageView) helper.getView(R.id.iv_user_vip_lev));
        }


        // Unlike the badges above, this one hides with setVisible, so it becomes invisible but
        // still takes up its space in the row.
        if (TextUtils.isEmpty(item.getUser_vip_pic_addres())) {
            helper.setVisible(R.id.iv_accept_user_vip_lev, false);
        } else {
            helper.setVisible(R.id.iv_accept_user_vip_lev, true);
            ImageLoader.load(mContext, item.getUser_vip_pic_addres(), (ImageView) helper.getView(R.id.iv_accept_user_vip_lev));
        }

        if (TextUtils.isEmpty(item.getAccpet_user_charm_lev_addres())) {
            helper.setGone(R.id.iv_user_charm_lev, false);
        } else {
            helper.setGone(R.id.iv_user_charm_lev, true);
            ImageLoader.load(mContext, item.getAccpet_user_charm_lev_addres(), (ImageView) helper.getView(R.id.iv_user_charm_lev));
        }

        if (TextUtils.isEmpty(item.getUser_charm_lev_addres())) {
            helper.setVisible(R.id.iv_accept_user_charm_lev, false);
        } else {
            helper.setVisible(R.id.iv_accept_user_charm_lev, true);
            ImageLoader.load(mContext, item.getUser_charm_lev_addres(), (ImageView) helper.getView(R.id.iv_accept_user_charm_lev));
        }

        if (TextUtils.isEmpty(item.getAccpet_user_treasure_lev_addres())) {
            helper.setGone(R.id.iv_user_treasure_lev, false);
        } else {
            helper.setGone(R.id.iv_user_treasure_lev, true);
            ImageLoader.load(mContext, item.getAccpet_user_treasure_lev_addres(), (ImageView) helper.getView(R.id.iv_user_treasure_lev));
        }

        if (TextUtils.isEmpty(item.getUser_treasure_lev_addres())) {
            helper.setVisible(R.id.iv_accept_user_treasure_lev, false);
        } else {
            helper.setVisible(R.id.iv_accept_user_treasure_lev, true);
            ImageLoader.load(mContext, item.getUser_treasure_lev_addres(), (ImageView) helper.getView(R.id.iv_accept_user_treasure_lev));
        }

        helper.setText(R.id.tv_game_name, item.getSkill_base_id_exp());
        helper.setText(R.id.tv_order_id, "订单号：" + item.getOrder_id());
        // Price is per 30 minutes, so a skill_price of 20 shows 20币/30分钟. The total below comes
        // straight from all_price and is not computed here.
        helper.setText(R.id.tv_price, item.getSkill_price() + "币/30分钟");
        // Start and stop times are shown as given, joined by 至, with no formatting.
        helper.setText(R.id.tv_time, "预约时间：" + item.getSkill_time() + "至" + item.getStop_time());
        helper.setText(R.id.tv_num, "数量x" + item.getSkill_number());
        helper.setText(R.id.tv_total_price, "合计：" + item.getAll_price() + "金币");
        helper.setText(R.id.tv_status, item.getOrder_state_exp());
    }
}

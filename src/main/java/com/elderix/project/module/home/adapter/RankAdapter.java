/*
 * Binds each ranking entry to an item_rank row. The row shows the nickname, the rank number, a
 * charm or wealth score chosen by the type given at construction, a medal for the top three, and
 * avatar, sex, VIP and level badges loaded through ImageLoader. BaseQuickAdapter calls convert
 * once for each bound row.
 */
package com.elderix.project.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.RankData;
import com.elderix.tutuyue.R;

public class RankAdapter extends BaseQuickAdapter<RankData, BaseViewHolder> {

    /**
     * Set once in the constructor; convert reads it for every row to pick which score label to
     * write.
     */
    int type;

    //type为1魅力  2财富
    public RankAdapter(int type) {
        super(R.layout.item_rank);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankData data) {

        helper.setText(R.id.tv_nickname,data.getSend_name_nike());
        helper.setText(R.id.tvRank,String.valueOf(data.getRankid()));

        if (type == 1){
            helper.setText(R.id.tvValue,"魅力指数: "+ data.getSend_user_charm());
        }else if (type == 2){
            helper.setText(R.id.tvValue,"财富指数: "+ data.getSend_user_treasure());
        }

        // The rank id is compared as a string, so "1", "2" and "3" get gold, silver and bronze
        // medals. Any other rank, such as "4", sets resource 0, so a recycled row drops a medal
        // left from an earlier top-three item.
        switch (data.getRankid()) {
            default:
                helper.setImageResource(R.id.ivRank,0);
                break;
            case "1":
                helper.setImageResource(R.id.ivRank,R.drawable.ic_rank_jin);
                break;
            case "2":
                helper.setImageResource(R.id.ivRank,R.drawable.ic_rank_yin);
                break;
            case "3":
                helper.setImageResource(R.id.ivRank,R.drawable.ic_rank_tong);
                break;
        }

        ImageLoader.load(mContext, data.getSend_user_sex_addres(), (ImageView) helper.getView(R.id.iv_user_sex));
        ImageLoader.loadCircle(mContext, data.getSend_user_pic(), (ImageView) helper.getView(R.id.ivHead));

        // The badge is hidden when there is no VIP picture, so a recycled row does not keep
        // another user's badge.
        if (data.getSend_user_vip_pic_addres() == null || data.getSend_user_vip_pic_addres().isEmpty()) {
            helper.setVisible(R.id.iv_user_lev, false);
        }else{
            ImageLoader.load(mContext, data.getSend_user_vip_pic_addres(), (ImageView) helper.getView(R.id.iv_user_lev));
            helper.setVisible(R.id.iv_user_lev, true);
        }

        ImageLoader.load(mContext, data.getSend_user_treasure_lev_addres(), (ImageView) helper.getView(R.id.iv_treasure_lev));
        ImageLoader.load(mContext, data.getSend_user_charm_lev_addres(), (ImageView) helper.getView(R.id.iv_charm_lev));
    }
}

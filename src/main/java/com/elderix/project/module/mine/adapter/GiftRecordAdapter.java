/*
 * Fills each gift-record row: the name, amount and coin icon depend on the adapter's fixed type,
 * while time and gift text are set the same way for every row.
 */
package com.elderix.project.module.mine.adapter;

import com.elderix.project.model.data.GiftRecordData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 礼物明细
 */
public class GiftRecordAdapter extends BaseQuickAdapter<GiftRecordData, BaseViewHolder> {

    /**
     * Set once in the constructor; 0 selects the accept name and gift money, any other value the
     * send name and diamond earnings.
     */
    private int type;
    public GiftRecordAdapter(int type) {
        super(R.layout.item_gife_record);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftRecordData item) {
        if(type == 0){
            helper.setText(R.id.tv_nick, item.getAccept_name());
            helper.setText(R.id.tv_money, String.valueOf(item.getGift_money()));
            helper.setImageResource(R.id.iv_coin, R.drawable.icon_jb);
        }else{
            helper.setText(R.id.tv_nick, item.getSend_name());
            // Earnings always get a leading "+", so 12 shows as "+12".
            helper.setText(R.id.tv_money, "+"+item.getDiamond_earnings());
            helper.setImageResource(R.id.iv_coin, R.drawable.icon_zuanshi);
        }
        // createtime is taken as seconds; multiplying by the long 1000L yields milliseconds
        // without int overflow, since 1,700,000,000 × 1000 exceeds the int range.
        helper.setText(R.id.tv_time, DateUtils.formatMillis(item.getCreatetime()*1000L, "MM-dd HH:mm"));
        // The gift name and count are joined with "x", so "Rose" and 3 give "Rosex3".
        helper.setText(R.id.tv_gift,item.getGift_name()+"x"+item.getPrice_number());
    }
}

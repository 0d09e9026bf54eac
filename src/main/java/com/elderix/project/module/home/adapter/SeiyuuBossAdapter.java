/*
 * Binds each profile to a row with a rounded avatar, name, age, sex badge, signature and city, and
 * makes the talk button clickable. Any exception while binding is logged, and that row stays
 * partly filled.
 */
package com.elderix.project.module.home.adapter;

import android.widget.ImageView;

import com.elderix.project.model.data.SeiyuuBossData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.libbase.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SeiyuuBossAdapter extends BaseQuickAdapter<SeiyuuBossData, BaseViewHolder> {

    public SeiyuuBossAdapter(List<SeiyuuBossData> data) {
        super(R.layout.item_seiyuu_boss, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeiyuuBossData item) {
        try {
            ImageLoader.loadRoundedWithPlaceholder(mContext, item.getSound_pic(), (ImageView) helper.getView(R.id.iv_head), 8, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
            helper.setText(R.id.tv_username, item.getUsername());
            helper.setText(R.id.tv_age, item.getUser_age());
            // Only the exact string "1" shows the male badge; any other value shows the female
            // one, and a null value throws into the catch.
            if (item.getSex_bool().equals("1")) {
                helper.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
                helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_male_bg);
            } else {
                helper.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
                helper.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_female_bg);
            }
            helper.setText(R.id.tv_sign, item.getSound_gx_sing());
            helper.setText(R.id.tv_address, item.getLike_city());

            // Makes tv_talk report child clicks to the adapter's listener.
            helper.addOnClickListener(R.id.tv_talk);
        }catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}

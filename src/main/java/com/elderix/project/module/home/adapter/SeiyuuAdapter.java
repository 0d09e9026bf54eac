/*
 * Binds each voice profile to a card whose square cover is sized to about half the screen width.
 * The status is shown either as a clickable image, when its value is a URL, or as text with an
 * online or offline dot. The voice area is made clickable on every card, and the fragment handles
 * those clicks by view id.
 */
package com.elderix.project.module.home.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.project.model.data.SeiyuuData;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.libbase.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SeiyuuAdapter extends BaseQuickAdapter<SeiyuuData, BaseViewHolder> {

    /**
     * Screen width minus DisplayUtil.dip2px(24), halved: if that call gives 72 on a 1080-pixel
     * screen, each cover is 504 by 504.
     */
    private int width = (DisplayUtil.getScreenWidth()- DisplayUtil.dip2px(24)) / 2;
    public SeiyuuAdapter(List<SeiyuuData> data) {
        super(R.layout.item_seiyuu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeiyuuData item) {
        // Any exception is logged, and the views not set yet keep whatever a recycled holder
        // showed before.
        try {

            // Replaces the cover's layout params with new RelativeLayout params so that width and
            // height are both equal to the computed width.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,width);
            helper.getView(R.id.iv_skill_cover).setLayoutParams(layoutParams);
            ImageLoader.loadWithPlaceholder(mContext,item.getSound_pic(),(ImageView) helper.getView(R.id.iv_skill_cover),R.drawable.icon_default_cover,R.drawable.icon_default_cover);
            helper.setText(R.id.tv_nick,item.getUsername());
            helper.setText(R.id.tv_age,item.getUser_age());
            if (item.isUser_sex()){
                helper.setImageResource(R.id.iv_sex,R.drawable.ic_male_sex);
                helper.setBackgroundRes(R.id.ll_sex_bg,R.drawable.ic_male_bg);
            }else{
                helper.setImageResource(R.id.iv_sex,R.drawable.ic_female_sex);
                helper.setBackgroundRes(R.id.ll_sex_bg,R.drawable.ic_female_bg);
            }

            helper.setText(R.id.tv_price,item.getPrice_sound_call());
            // A status value starting with "http" is loaded as an image and made clickable; any
            // other value is shown as text.
            if (item.getOnline_exp().startsWith("http") || item.getOnline_exp().startsWith("https")){
                helper.setVisible(R.id.ll_status,false);
                helper.setVisible(R.id.iv_status,true);
                ImageLoader.load(mContext,item.getOnline_exp(),(ImageView)helper.getView(R.id.iv_status));
                helper.addOnClickListener(R.id.iv_status);
            }else{
                helper.setVisible(R.id.ll_status,true);
                helper.setVisible(R.id.iv_status,false);
                helper.setText(R.id.tv_login_state,item.getOnline_exp());
                // Only an exact match with the online text in the code gets the online dot; every
                // other text gets the offline one.
                if (item.getOnline_exp().equals("在线")){
                    helper.setImageResource(R.id.iv_online_state, R.drawable.ic_online_left);
                }else{
                    helper.setImageResource(R.id.iv_online_state, R.drawable.ic_offline_left);
                }

            }

            helper.setText(R.id.tv_sign,item.getSound_gx_sing());
            helper.setText(R.id.tv_voice_desc, CommonUtils.formatSecondsWithUnit(item.getSound_len_mp3()));

            // lab_text wins when it is non-empty; otherwise the user label image is loaded, even
            // if that is empty too.
            if (ObjectUtils.isNotEmpty(item.getLab_text())){
                ImageLoader.load(mContext,item.getLab_text(), (ImageView) helper.getView(R.id.iv_label));
            }else{
                ImageLoader.load(mContext,item.getUser_lab_text(), (ImageView) helper.getView(R.id.iv_label));
            }

            helper.addOnClickListener(R.id.lin_voice);
        }catch (Exception e){
            Logger.e(e.getMessage());
        }

    }
}

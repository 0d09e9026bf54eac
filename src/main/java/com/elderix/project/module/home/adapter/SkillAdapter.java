/*
 * Binds each skill offer to a row with a rounded avatar, name, sex icon, optional level image,
 * introduction and skill name. The chat button is made clickable so the adapter's child-click
 * listener can handle it.
 */
package com.elderix.project.module.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.elderix.project.model.data.SkillData;
import com.elderix.tutuyue.R;
import com.elderix.libbase.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SkillAdapter extends BaseQuickAdapter<SkillData, BaseViewHolder> {

    public SkillAdapter(List<SkillData> data) {
        super(R.layout.item_find_play, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillData item) {
        ImageLoader.loadRoundedWithPlaceholder(mContext, item.getUserpic(), (ImageView) helper.getView(R.id.iv_head), 8, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        helper.setText(R.id.tv_name,item.getNickName());
        ImageLoader.load(mContext,item.getSexIcon(),(ImageView) helper.getView(R.id.iv_sex));

        // The level image is hidden when there is no level value, so that a recycled row does not
        // keep an earlier level.
        if (!TextUtils.isEmpty(item.getSkill_lev())){
            helper.setVisible(R.id.iv_skill_level,true);
            ImageLoader.load(mContext, item.getSkill_lev(), (ImageView) helper.getView(R.id.iv_skill_level));
        }else{
            helper.setVisible(R.id.iv_skill_level,false);
        }

        helper.setText(R.id.tv_skill_introduce, item.getSelf_introduce());
        helper.setText(R.id.tv_skill_type,item.getSkill_name());

        // Registers tv_chat so its taps go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_chat);
    }
}

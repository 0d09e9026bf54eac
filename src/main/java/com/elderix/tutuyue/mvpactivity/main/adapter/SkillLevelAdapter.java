/*
 * Fills a layout_type row for each SkillLevStateBean. The icon is loaded from group_values_one and
 * the label is taken from group_values. It reuses the same row layout as SkillTypeAdapter, which
 * reads different fields for the same two views.
 */
package com.elderix.tutuyue.mvpactivity.main.adapter;

import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.SkillLevStateBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 用户技能等级适配器
 */
public class SkillLevelAdapter extends BaseQuickAdapter<SkillLevStateBean, BaseViewHolder> {
    public SkillLevelAdapter(List<SkillLevStateBean> sk) {
        super(R.layout.layout_type, sk);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillLevStateBean item) {
        ImageLoader.load(mContext,item.getGroup_values_one(),(ImageView) helper.getView(R.id.iv_type));
        helper.setText(R.id.tv_type_name, item.getGroup_values());
    }
}

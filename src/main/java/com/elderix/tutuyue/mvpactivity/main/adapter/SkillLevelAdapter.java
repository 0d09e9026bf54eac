package com.elderix.tutuyue.mvpactivity.main.adapter;

import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.baseKey.SkillLevStateBean;
import com.u5e31.u5e69.u5e69.u5e69.u5e31_2;
import com.u5e31.u5e69.u5e69.u5e69.u5e6a_2;

import java.util.List;

/**
 * 用户技能等级适配器
 */
public class SkillLevelAdapter extends u5e6a_2<SkillLevStateBean, u5e31_2> {
    public SkillLevelAdapter(List<SkillLevStateBean> sk) {
        super(R.layout.layout_type, sk);
    }

    /**
     * Each row shows the level icon from getGroup_values_one and the name from getGroup_values,
     * using the same layout_type as SkillTypeAdapter.
     */
    @Override
    protected void 幩(u5e31_2 helper, SkillLevStateBean item) {
        ImageLoader.load(mContext,item.getGroup_values_one(),(ImageView) helper.cl(R.id.iv_type));
        helper.幩(R.id.tv_type_name, item.getGroup_values());
    }
}

/*
 * Fills a layout_type row for each TypeBean, loading the icon from group_values and using
 * group_key as the label. The row's background and the state badge both depend on the item's
 * fields.
 */
package com.elderix.tutuyue.mvpactivity.main.adapter;

import android.widget.ImageView;

import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 用户技能类型选择适配器
 */
public class SkillTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    public SkillTypeAdapter(List<TypeBean> sk) {
        super(R.layout.layout_type, sk);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        //图片显示
        ImageLoader.load(mContext,item.getGroup_values(), (ImageView) helper.getView(R.id.iv_type));
        helper.setText(R.id.tv_type_name, item.getGroup_key());
        // Both branches set the background, so a recycled row does not keep the outline of a
        // previously checked item.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.ll_skill_item, R.drawable.shape_skill_type_line);
        } else {
            helper.setBackgroundColor(R.id.ll_skill_item, DisplayUtil.getColor2(mContext, R.color.app_white));
        }
        //认证状态（认证/审核）
        if (item.getAudit_state() == 61) {
            helper.setVisible(R.id.iv_state, true);
            helper.setImageResource(R.id.iv_state,R.drawable.icon_skill_renzheng);
        }else  if (item.getAudit_state() == 60){
            helper.setVisible(R.id.iv_state, true);
            helper.setImageResource(R.id.iv_state,R.drawable.icon_skill_shenhe);
        }else{
            helper.setVisible(R.id.iv_state, false);
        }

    }
}
